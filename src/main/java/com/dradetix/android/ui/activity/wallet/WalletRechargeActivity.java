/*
 * Runs the wallet top-up screen: the user enters an amount and picks one of three pay platforms,
 * and confirming asks the server for an order that is then handed to the Alipay or WeChat pay
 * helper. The outcome comes back as one of three broadcast actions, caught by a receiver
 * registered in initData and unregistered in onDestroy. The progress bar shown when the order
 * request starts is hidden on a request error or when a result broadcast arrives. The platforms
 * list is shared state: initPayWayList fills it, item clicks change the selected entry, and
 * confirm reads that selection.
 */
package com.dradetix.android.ui.activity.wallet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.PayPlatformBean;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.EditTextWithDel;
import com.dradetix.paylib.PayHelper;
import com.tbzj.uping.ocean.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class WalletRechargeActivity extends TitleBarActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.et_num)
    EditTextWithDel mEtNum;

    /**
     * Holds exactly one selected entry once initPayWayList has run, because the first entry starts
     * selected and each item click selects only the tapped one.
     */
    List<PayPlatformBean> platforms = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initData() {
        // These three actions are the ones payResultReceiver tells apart; an action added here but
        // not checked there would be reported as a cancel.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tbzj.uping.PAY_SUCCESS");
        intentFilter.addAction("com.tbzj.uping.PAY_ERROR");
        intentFilter.addAction("com.tbzj.uping.PAY_CANCEL");
        // From Android 13 a runtime receiver declares whether other apps may reach it; the pay
        // results come from this app only.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(payResultReceiver, intentFilter, android.content.Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, intentFilter);
        }
    }

    @Override
    protected void initView() {
        // 限制输入两位小数
        InputFilter[] filters = {new NumberScaleFilter(2), new InputFilter.LengthFilter(10)};
        // LengthFilter caps the field at 10 characters, decimal point included.
        mEtNum.setFilters(filters);
        // Focus is requested in a posted runnable so that it runs after the current setup work,
        // once the view is in place.
        mEtNum.post(() -> mEtNum.requestFocus());
        initPayWayList();
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // 充值
                PayPlatformBean payPlatformBean = getSelectedPayPlatform();
                // A null platform ends the click silently, with no message.
                if (payPlatformBean == null) {
                    return;
                }
                // An empty or unparsable amount leaves num at 0, so it gets the same
                // invalid-amount message as an entered zero; for example, "" and "." both end
                // here.
                double num = 0;
                try {
                    num = Double.parseDouble(mEtNum.getText().toString());
                } catch (Exception e) {
                }

                if (0 == num) {
                    ToastUtils.showToast("请输入正确的金额");
                    return;
                }
                // Amounts go to the server as whole cents, and they are rounded rather than cast
                // because the double product can fall just short: 19.99 * 100 is
                // 1998.9999999999998, which a cast would cut to 1998, while Math.round gives 1999.
                long creditCents = Math.round(num * 100);
                Observable observable = null;
                SuccessObserver observer = null;
                // The platform is picked by its label text, so these labels must match the ones
                // set in initPayWayList; the bank label matches neither branch and gets the
                // not-open message.
                if ("支付宝".equals(payPlatformBean.getText())) {
                    // 支付宝
                    observable = ApiService.getInstance().createAlipayOrder(creditCents)
                            .doOnSubscribe(disposable -> showProgressBar());
                    // On success the Alipay order string from the response is handed to PayHelper,
                    // and the progress bar stays up until the result broadcast hides it; an error
                    // hides it here.
                    observer = new SuccessObserver<BaseResponse<String>>(this) {
                        @Override
                        protected void onSuccess(BaseResponse<String> bean) {
                            PayHelper.payAlipay(WalletRechargeActivity.this, bean.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            WalletRechargeActivity.this.hideProgressBar();
                        }
                    };
                } else if ("微信".equals(payPlatformBean.getText())) {
                    // 微信
                    observable = ApiService.getInstance().createWechatOrder(creditCents)
                            .doOnSubscribe(disposable -> showProgressBar());
                    // The WeChat order comes back as a ready PayReq and is passed straight to
                    // PayHelper; errors hide the progress bar as in the Alipay branch.
                    observer = new SuccessObserver<PayReq>(this) {
                        @Override
                        protected void onSuccess(PayReq bean) {
                            PayHelper.payWeChat(WalletRechargeActivity.this, bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            WalletRechargeActivity.this.hideProgressBar();
                        }
                    };
                } else {
                    ToastUtils.showToast("暂未开放");
                    return;
                }
                // Subscribing starts the request and, through doOnSubscribe, shows the progress
                // bar; each confirm tap sends a new order request.
                observable.subscribe(observer);

                break;
        }
    }

    private PayPlatformBean getSelectedPayPlatform() {
        // Returns the first selected entry, or null when none is selected.
        for (PayPlatformBean bean : platforms) {
            if (bean.isSelected()) {
                return bean;
            }
        }
        return null;
    }

    private void initPayWayList() {
        // The three arrays are read by the same index, so entry i gets resId[i], resIdSelected[i]
        // and text[i]; they must keep the same length and order.
        int[] resId = {
                R.mipmap.ic_platform_wx,
                R.mipmap.ic_platform_zfb,
                R.mipmap.ic_platform_bank
        };
        int[] resIdSelected = {
                R.mipmap.ic_platform_wx_selected,
                R.mipmap.ic_platform_zfb_selected,
                R.mipmap.ic_platform_bank_selected
        };
        String[] text = {
                "微信",
                "支付宝",
                "银行卡"
        };
        for (int i = 0; i < resId.length; i++) {
            PayPlatformBean bean = new PayPlatformBean();
            bean.setResId(resId[i]);
            bean.setResIdSelected(resIdSelected[i]);
            bean.setText(text[i]);
            // Only index 0, WeChat, starts selected.
            bean.setSelected(i == 0);
            platforms.add(bean);
        }

        mRv.setLayoutManager(new LinearLayoutManager(this));
        final int colorNormal = Color.parseColor("#999999");
        final int colorSelected = getResources().getColor(R.color.colorPrimaryDark);
        // Each row takes its background, text colour, checkbox and logo from the entry's selected
        // flag, so redrawing the rows is enough to move the highlight.
        CommonAdapter<PayPlatformBean> adapter = new CommonAdapter<PayPlatformBean>(this, R.layout.item_pay_platform, platforms) {
            @Override
            protected void convert(ViewHolder holder, PayPlatformBean payPlatformBean, int position) {
                holder.getView(R.id.v_container)
                        .setBackground(ContextCompat.getDrawable(WalletRechargeActivity.this, payPlatformBean.isSelected() ?
                                R.drawable.bg_platform_way_selected : R.drawable.bg_platform_way_normal));
                holder.setText(R.id.tv_platform, payPlatformBean.getText());
                ((TextView) holder.getView(R.id.tv_platform)).setTextColor(payPlatformBean.isSelected() ? colorSelected : colorNormal);
                ((ImageView) holder.getView(R.id.iv_checkbox)).setImageDrawable(getResources().getDrawable(payPlatformBean.isSelected() ?
                        R.mipmap.ic_checkbox_selected_theme : R.mipmap.ic_checkbox_normal_gray));
                ((ImageView) holder.getView(R.id.iv_logo)).setImageDrawable(getResources().getDrawable(payPlatformBean.isSelected() ?
                        payPlatformBean.getResIdSelected() : payPlatformBean.getResId()));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Clearing every other entry while selecting the tapped one keeps a single
                // selection; notifyDataSetChanged redraws all rows because both the old row and
                // the new row change.
                for (int i = 0; i < platforms.size(); i++) {
                    platforms.get(i).setSelected(i == position);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRv.setAdapter(adapter);
    }

    /**
     * Each result broadcast hides the progress bar and shows a message. Success and error each get
     * their own message, and any other action, here only the cancel one, gets the cancel message.
     */
    BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideProgressBar();
            String action = intent.getAction();
            String msg;
            if ("com.tbzj.uping.PAY_SUCCESS".equals(action)) {
                msg = "充值成功";
            } else if ("com.tbzj.uping.PAY_ERROR".equals(action)) {
                msg = "充值失败";
            } else {
                msg = "充值取消";
            }
            ToastUtils.showToast(msg);
        }
    };

    @Override
    protected void onDestroy() {
        // This undoes the registration made in initData; without it the receiver would stay
        // registered after the screen is gone.
        unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }

    @Override
    public String setCenterTitle() {
        return "充值";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.show(this, msg);
    }
}
