/*
 * Converts a point balance into a CNY exchange request. getExchangeConfig fetches the user profile
 * and the exchange settings together, picks the "point_to_cny" entry and passes it to
 * switchAccount, which stores it and fills the account and rate labels. Until that entry is
 * stored, the text watcher shows no converted amount and confirm does nothing. Confirm validates
 * the typed amount and posts the exchange, then clears the form and reloads the settings so the
 * balance in the account label is current.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.callback.SimpleTextWatcher;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.reward.ExchangeConfigItemBean;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.repository.HttpRepository;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.PreciseMath;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.tbzj.uping.ocean.R;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointTransferActivity extends TitleBarActivity {

    @BindView(R.id.tv_account) TextView tvAccount;
    @BindView(R.id.tv_transfer_rate) TextView tvTransferRate;
    @BindView(R.id.et_number) EditText etNumber;
    @BindView(R.id.tv_to_account) TextView tvToAccount;
    @BindView(R.id.tv_number_to) TextView tvNumberTo;

    /**
     * Null until a "point_to_cny" entry is found; the watcher and the confirm handler both return
     * early while it is null.
     */
    private ExchangeConfigItemBean exchangeConfigItemBean;
    private UserInfoBean userInfoBean;

    private void getExchangeConfig() {
        Observable<UserInfoBean> userInfoBeanObservable = HttpRepository.getUserRepository().fetchUserInfo();
        Observable<List<ExchangeConfigItemBean>> listObservable = HttpRepository.getRewardRepository().getExchangeConfig();
        // zip emits only once both requests have produced a value, and it puts the profile and the
        // config list into one map under the keys "user" and "configList".
        Observable
                .zip(userInfoBeanObservable, listObservable,
                        (userInfoBean1, exchangeConfigItemBeans) -> {
                            Map<String, Object> map = new HashMap<>();
                            map.put("user", userInfoBean1);
                            map.put("configList", exchangeConfigItemBeans);
                            return map;
                        })
                .subscribe(new SuccessObserver<Map<String, Object>>(this) {
                    @Override
                    protected void onSuccess(Map<String, Object> objectMap) {
                        // These keys must match the ones used in the zip function above, or the
                        // lookups return null.
                        userInfoBean = (UserInfoBean) objectMap.get("user");
                        List<ExchangeConfigItemBean> configList =
                                (List<ExchangeConfigItemBean>) objectMap.get("configList");
                        // Only the first "point_to_cny" entry is used because the break ends the
                        // search; if no entry matches, the previous selection stays as it was.
                        if (configList.size() > 0) {
                            // 金贝账号
                            for (ExchangeConfigItemBean configItemBean : configList) {
                                if (configItemBean.getExchange()
                                        .equals("point_to_cny")) {
                                    // The account label is rebuilt with the current point balance
                                    // before switchAccount shows it in tvAccount.
                                    configItemBean.setExchange_info(
                                            getString(R.string.text_account_with_number,
                                                    "金贝账号",
                                                    userInfoBean.getSea_point()));
                                    switchAccount(configItemBean);
                                    break;
                                }
                            }
                        }
                    }
                });

    }

    @Override
    protected void initView() {
        // The request starts before the cached profile is read below, and its callback replaces
        // userInfoBean when the fetched profile arrives.
        getExchangeConfig();

        userInfoBean = AppHelper.getUserInfo();
        etNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped, so the converted amount is not cleared here; the confirm
                // success path clears tvNumberTo itself.
                String number = etNumber.getText().toString();
                if (!TextUtils.isEmpty(number)) {
                    if (exchangeConfigItemBean == null) {
                        return;
                    }
                    try {
                        // Both the input and the config's ratio are parsed. Input "12.5" with
                        // ratio "0.8" shows the product 10 as text from
                        // PreciseMath.multiplyToString. A value that fails to parse, such as a
                        // lone ".", leaves the previous label.
                        double price = Double.parseDouble(number);
                        String ratio = exchangeConfigItemBean.getRatio();
                        double ratioValue = Double.parseDouble(ratio);
                        String toNumber = PreciseMath.multiplyToString(price, ratioValue);
                        tvNumberTo.setText(toNumber);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // 限制小数点输入
        InputFilter[] filters = {
                new NumberScaleFilter(2),
                new InputFilter.LengthFilter(15),
        };
        // setFilters replaces any filters set earlier, so both filters must be listed together
        // here; LengthFilter caps the text at 15 characters.
        etNumber.setFilters(filters);
    }


    @Override
    public String setCenterTitle() {
        return "提现到钱包";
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
    public void showProgressBar(String msg) {
        ProgressHelper.showLoadingMessage(this, msg);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showLoading(this);
    }


    @OnClick({R.id.tv_account, R.id.rl_choose_account, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // With no selected config there is no platform to send, so the tap is ignored
                // without a message.
                if (exchangeConfigItemBean == null) {
                    return;
                }
                String number = etNumber.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.showToast(getString(R.string.text_please_input_number));
                    return;
                }
                // The checks run in order: empty text, then text that does not parse, then a value
                // that is not positive. "0" parses but fails the check that the amount is above
                // zero, while "0.01" goes on.
                double amount;
                try {
                    amount = Double.parseDouble(number);
                } catch (NumberFormatException e) {
                    ToastUtils.showToast(getString(R.string.text_please_input_number));
                    return;
                }
                if (amount <= 0) {
                    ToastUtils.showToast(getString(R.string.text_number_can_not_below_zero));
                    return;
                }
                // The request is sent from the point type to the CNY type, using the platform of
                // the selected config.
                String exchangeFrom = ExchangeConfigItemBean.TYPE.TYPE_POINT.getValue();
                String exchangeTo = ExchangeConfigItemBean.TYPE.TYPE_CNY.getValue();
                HttpRepository.getRewardRepository().exchangeReward(exchangeFrom, exchangeTo,
                        Double.parseDouble(number), exchangeConfigItemBean.getPlatform())
                        .subscribe(new ActivityObserver<BaseResponse>(this, this) {
                            @Override
                            protected void onSuccess(BaseResponse baseResponse) {
                                // Clearing etNumber fires the watcher, which skips empty text, so
                                // tvNumberTo has to be cleared directly. Reloading the config
                                // afterwards refreshes the balance shown in tvAccount.
                                ToastUtils.showToast(baseResponse.getMessage());
                                etNumber.setText("");
                                tvNumberTo.setText("");
                                getExchangeConfig();
                            }
                        });
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_transfer;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    /**
     * Storing the config enables conversion and confirm. The unit label is set only for
     * "point_to_cny" and is empty otherwise. The rate text is formatted from "1", that unit, the
     * ratio and the balance label. If the amount field has text, the cursor moves to its end.
     */
    private void switchAccount(ExchangeConfigItemBean configItemBean) {
        exchangeConfigItemBean = configItemBean;
        tvAccount.setText(configItemBean.getExchange_info());
        String unit1 = "";
        if ("point_to_cny".equals(configItemBean.getExchange())) {
            unit1 = "金贝账号";
        }
        tvTransferRate.setText(getString(R.string.text_transfer_point_rate_explain, "1",
                unit1, configItemBean.getRatio(), "账号余额"));
        if (!TextUtils.isEmpty(etNumber.getText().toString())) {
            etNumber.setSelection(etNumber.getText().toString().length());
        }
    }
}
