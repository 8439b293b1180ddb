/*
 * Manages payout accounts, bills and recharge orders through the api-package WalletApi. The
 * integers 0, 1 and 2 stand for wechat, alipay and bank throughout. typeName turns them into
 * request strings, and getIncomeWayList stamps the same numbers back onto the beans it flattens
 * from the grouped response. Adding a wechat or alipay account first uploads an image through
 * FileUploader and only then calls addBank. Each request runs on the io scheduler and reports on
 * the Android main thread; unwrapping methods turn a failed response into
 * ServerCodeErrorException.
 */
package com.dradetix.android.repository;

import com.dradetix.android.api.WalletApi;
import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.BillListBean;
import com.dradetix.android.entity.wallet.WxPayInfo;
import com.dradetix.android.entity.wallet.way.AddIncomeWayReq;
import com.dradetix.android.entity.wallet.way.BankListBean;
import com.dradetix.android.entity.wallet.way.IncomeWayGroupBean;
import com.dradetix.android.entity.wallet.way.IncomeWayListBean;
import com.dradetix.baseproject.network.ServiceHolder;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class IncomeWayRepository extends ServiceHolder<WalletApi> {
    /**
     * Any other value, such as 5 or -1, falls through to an empty string.
     */
    private String typeName(int type) {
        if (type == 0) {
            return "wechat";
        } else if (1 == type) {
            return "alipay";
        } else if (2 == type) {
            return "bank";
        }
        return "";
    }
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Observable<BaseResponse> addIncomeWay(AddIncomeWayReq bean) {
        Map map = new HashMap<>();
        map.put("type", typeName(bean.type));
        map.put("truename", bean.realName);
        map.put("account", bean.account);
        map.put("pwd", bean.password);
        Observable observable;
        if (bean.type == 0 || 1 == bean.type) {
            // wechat and alipay ways upload the image first and send its result as "pic"
            observable =  ServiceFactory.get(FileUploader.class).uploadImage(bean.image)
                    .flatMap(url -> {
                        // The map is completed inside flatMap, so "pic" exists only after the
                        // upload has emitted; addBank is called once for each emitted url.
                        map.put("pic", url);
                        return getService().addBank(map);
                    });
        } else {
            // Every other type, including values typeName maps to an empty string, takes this
            // branch and sends bank_id and bankadd instead of an image.
            map.put("bank_id", bean.bank_id);
            map.put("bankadd", bean.bankadd);
            observable = getService().addBank(map);
        }
        // subscribeOn covers the whole chain, so the upload, or addBank for bank accounts, is
        // subscribed on the io scheduler unless it sets its own.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * amount is sent as String.valueOf(double): 10 becomes "10.0" and 0.5 stays "0.5". The
     * account's English type text and id identify the target.
     */
    public Observable<Object> withdraw(double amount, IncomeWayListBean way) {
        return getService()
                .withdraw(String.valueOf(amount), way.getTypeTextEn(), way.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
    /**
     * The chosen account's id and English type text tell deleteBank what to remove; raw response.
     */
    public Observable<BaseResponse> deleteIncomeWay(IncomeWayListBean bean) {
        return getService().deleteBank(bean.id, bean.getTypeTextEn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse<List<BankListBean>>> getBankList() {
        return getService().getBankList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both bounds are optional. A null startTime or endTime is passed on as null; otherwise the
     * millisecond value is rendered as year-month-day in the device's default time zone.
     */
    public Observable<List<BillListBean>> getBillList(long uid, int type, String keyword, Long startTime, Long endTime) {
        String start = null;
        String end = null;
        if (startTime != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            // Calendar.MONTH is zero-based, so index 0 plus 1 prints as 01, and %02d pads day 7 to
            // 07.
            start = String.format(Locale.getDefault(), "%d-%02d-%02d"
                    , calendar.get(Calendar.YEAR)
                    , calendar.get(Calendar.MONTH) + 1
                    , calendar.get(Calendar.DAY_OF_MONTH));
        }
        if (endTime != null) {
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(endTime);
            end = String.format(Locale.getDefault(), "%d-%02d-%02d"
                    , calendar2.get(Calendar.YEAR)
                    , calendar2.get(Calendar.MONTH) + 1
                    , calendar2.get(Calendar.DAY_OF_MONTH));
        }
        return getService()
                .getBills(uid, type, keyword, start, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Flattens the groups into one list ordered wechat, alipay, bank, setting each bean's type to
     * 0, 1 or 2 in place; bankOnly skips the first two groups, and a null group adds nothing.
     * Example: one wechat and two bank entries give three items typed 0, 2, 2, or two items typed
     * 2, 2 with bankOnly.
     */
    public Observable<List<IncomeWayListBean>> getIncomeWayList(boolean bankOnly) {
        return getService().getIncomeWays()
                .map(response -> {
                    if (!response.isSuccess()) {
                        // Built from the code and message rather than from the response object,
                        // unlike the other error paths in this class.
                        throw new ServerCodeErrorException(response.getCode(), response.getMessage());
                    }
                    List<IncomeWayListBean> list = new ArrayList<>();
                    if (response.isSuccess()) {
                        IncomeWayGroupBean groupBean = response.getData();
                        if (!bankOnly) {
                            if (groupBean.wechat != null) {
                                for (IncomeWayListBean bean : groupBean.wechat) {
                                    bean.setType(0);
                                    list.add(bean);
                                }
                            }
                        }
                        if (!bankOnly) {
                            if (groupBean.alipay != null) {
                                for (IncomeWayListBean bean : groupBean.alipay) {
                                    bean.setType(1);
                                    list.add(bean);
                                }
                            }
                        }
                        if (groupBean.bank != null) {
                            for (IncomeWayListBean bean : groupBean.bank) {
                                bean.setType(2);
                                list.add(bean);
                            }
                        }
                    }
                    return list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Sends the fixed order type string and "4" with uid; the caller reads the String payload and
     * checks success.
     */
    public Observable<BaseResponse<String>> createAlipayOrder(long uid) {
        return getService().createRecharge(
                "AlipayOrder",
                uid,
                "4"
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unwraps WxPayInfo and copies partner id, prepay id, package, nonce, timestamp and sign into
     * a WeChat SDK PayReq; a failed response throws before the payload is read.
     */
    public Observable<PayReq> createWechatOrder(long uid) {
        return getService().createWxRecharge(
                "WechatOrder",
                uid,
                "4")
                .map(new Function<BaseResponse<WxPayInfo>, PayReq>() {
                    @Override
                    public PayReq apply(@NonNull BaseResponse<WxPayInfo> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        WxPayInfo data = response.getData();
                        PayReq req = new PayReq();
                        req.partnerId = data.getPartnerid();
                        req.prepayId = data.getPrepayid();
                        req.packageValue = data.getPackagestr();
                        req.nonceStr = data.getNoncestr();
                        req.timeStamp = data.getTimestamp();
                        req.sign = data.getSign();
                        return req;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected Class<WalletApi> getServiceClass() {
        return WalletApi.class;
    }
}
