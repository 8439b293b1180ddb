/*
 * Converts a balance from one reward account into another: the user picks a target account, then a
 * source exchange config, enters an amount and submits it to the reward repository.
 * getExchangeConfig loads user info and exchange configs together, labels each config with the
 * matching balance, and splits them into two lists. Those lists are kept as view tags: on
 * tvAccount for the task point target and on etNumber for the integral target. switchAccount makes
 * one config current and refreshes the rate line and converted amount. The target held in
 * exchangeToAccountBean decides which tag list the dialogs and the default selection use, so
 * initView must set it before the configs load.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.callback.SimpleTextWatcher;
import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.reward.ExchangeConfigItemBean;
import com.dradetix.android.entity.reward.ExchangeToAccountBean;
import com.dradetix.android.ui.activity.aaocean.PointWalletActivity;
import com.dradetix.android.ui.dialog.ExchangeAccountChooseDialog;
import com.dradetix.android.ui.dialog.ExchangeConfigChooseDialog;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.android.util.PreciseMath;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分转化
 *
 */
public class PointTransferFragment extends BaseFragment {
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_to_account)
    TextView tvToAccount;
    @BindView(R.id.tv_transfer_rate)
    TextView tvTransferRate;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_number_to)
    TextView tvNumberTo;

    /**
     * Source config currently selected; it stays null until switchAccount first runs, which is why
     * the text watcher and the confirm handler check it.
     */
    private ExchangeConfigItemBean exchangeConfigItemBean;
    /**
     * Target account currently selected; initView sets it to the first entry of toAccountList, and
     * only the target dialog replaces it.
     */
    private ExchangeToAccountBean exchangeToAccountBean;
    /**
     * The two fixed target choices, filled once in initView; only the first starts flagged as
     * chosen.
     */
    List<ExchangeToAccountBean> toAccountList = new ArrayList<>();

    /**
     * Creates the fragment with an empty argument bundle; no arguments are read back anywhere.
     */
    public static PointTransferFragment newInstance() {
        PointTransferFragment fragment = new PointTransferFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_point_transfer;
    }

    private void getExchangeConfig() {
        // zip waits for both requests and emits once, packing the two results into a map under the
        // keys "user" and "configList" that onSuccess reads back by the same keys.
        Observable.zip(ApiClient.getUserRepository().fetchUserInfo(), ApiClient.getRewardRepository().getExchangeConfig(),
                (userInfoBean, list) -> {
                    Map<String, Object> stringObjectMap = new HashMap<>();
                    stringObjectMap.put("user", userInfoBean);
                    stringObjectMap.put("configList", list);
                    return stringObjectMap;
                })
                .subscribe(new SuccessObserver<Map<String, Object>>(this) {
                    @Override
                    protected void onSuccess(Map<String, Object> map) {
                        UserInfoBean infoBean = (UserInfoBean) map.get("user");
                        List<ExchangeConfigItemBean> list = (List<ExchangeConfigItemBean>) map.get("configList");
                        // An empty config list leaves the tags, the account label and the current
                        // selection unchanged.
                        if (list.size() > 0) {
                            List<ExchangeConfigItemBean> pointList = new ArrayList<>();
                            List<ExchangeConfigItemBean> scoreList = new ArrayList<>();
                            for (ExchangeConfigItemBean bean : list) {
                                String info;
                                // Each known exchange code gets a label naming the source account
                                // and the user's balance in it; for example bean_to_integral gets
                                // the 金豆账号 label filled with getBean().
                                if (bean.getExchange().equals("point_to_task_point")) {
                                    info = getString(R.string.text_account_with_number, "金贝账号", infoBean.getSea_point());
                                } else if (bean.getExchange().equals("bean_to_task_point")) {
                                    info = getString(R.string.text_account_with_number, "金豆账号", infoBean.getBean());
                                } else if (bean.getExchange().equals("bean_to_integral")) {
                                    info = getString(R.string.text_account_with_number, "金豆账号", infoBean.getBean());
                                } else if (bean.getExchange().equals("point_to_integral")) {
                                    info = getString(R.string.text_account_with_number, "金贝账号", infoBean.getSea_point());
                                } else if (bean.getExchange().equals("task_point_to_integral")) {
                                    info = getString(R.string.text_account_with_number, "银贝账号", infoBean.getTask_point());
                                } else {
                                    // Unknown exchange codes are dropped, so they reach neither
                                    // list and get no label.
                                    continue;
                                }
                                bean.setExchange_info(info);

                                // The three *_to_integral codes go to scoreList; the two
                                // *_to_task_point codes go to pointList.
                                if (bean.getExchange().equals("point_to_integral")
                                        || bean.getExchange().equals("bean_to_integral")
                                        || bean.getExchange().equals("task_point_to_integral")) {
                                    scoreList.add(bean);
                                } else {
                                    pointList.add(bean);
                                }
                            }
                            // The dialogs and the target switch reach the lists only through these
                            // tags; a reload after a transfer overwrites both.
                            tvAccount.setTag(pointList);
                            etNumber.setTag(scoreList);
                            // Selects the first source of the chosen target (task point sources for
                            // the task point target, integral sources otherwise).
                            List<ExchangeConfigItemBean> targetList = exchangeToAccountBean.getType()
                                    .equals(ExchangeConfigItemBean.TYPE.TYPE_TASK_POINT.getValue()) ? pointList : scoreList;
                            if (targetList.size() > 0) {
                                switchAccount(targetList.get(0));
                            }
                        }
                    }
                });
    }

    /**
     * 选择兑换积分或转化成银贝的账号
     */
    private void showPointAccountChooseDialog() {
        // A null tag (configs not loaded yet) or an empty list shows no dialog at all.
        List<ExchangeConfigItemBean> accountList = (List<ExchangeConfigItemBean>) tvAccount.getTag();
        if (accountList != null && accountList.size() > 0) {
            // Choosing an entry in the dialog hands it to switchAccount.
            new ExchangeConfigChooseDialog(getActivity(), accountList, this::switchAccount)
                    .showDialog();
        }
    }

    /**
     * 选择用银贝兑换积分的账号
     */
    private void showOutPointAccountChooseDialog() {
        // Same as the task point case, but reads the integral sources from the etNumber tag.
        List<ExchangeConfigItemBean> accountList = (List<ExchangeConfigItemBean>) etNumber.getTag();
        if (accountList != null && accountList.size() > 0) {
            new ExchangeConfigChooseDialog(getActivity(), accountList, this::switchAccount)
                    .showDialog();
        }
    }

    /**
     * 选择转入账号
     */
    private void showToAccountChooseDialog() {
        new ExchangeAccountChooseDialog(getActivity(), toAccountList, new ExchangeAccountChooseDialog.ExchangeAccountChooseListener() {
            @Override
            public void onChoose(ExchangeToAccountBean exchangeToAccountBean1) {
                // The new target is stored before switchAccount runs, because switchAccount picks
                // the unit names from it.
                exchangeToAccountBean = exchangeToAccountBean1;
                tvToAccount.setText(exchangeToAccountBean.getName());
                //拿到需要转入此账号的转换配置列表
                List<ExchangeConfigItemBean> accountList;
                if (exchangeToAccountBean.getType().equals(ExchangeConfigItemBean.TYPE.TYPE_TASK_POINT.getValue())) {
                    //转入银贝账号则获取转换配置中出账号列表为金贝账号和金豆账号的数据
                    accountList = (List<ExchangeConfigItemBean>) tvAccount.getTag();
                } else {
                    //否则获取转换配置中出账号列表为银贝账号和我的一亩海
                    accountList = (List<ExchangeConfigItemBean>) etNumber.getTag();
                }
                // The first source of the new target becomes current and is flagged chosen, and
                // the rest are unflagged so the source dialog shows one selection; a null list
                // (configs not loaded) keeps the previous source.
                for (int i = 0; accountList != null && i < accountList.size(); i++) {
                    ExchangeConfigItemBean itemBean = accountList.get(i);
                    if (i == 0) {
                        itemBean.setChoose(true);
                        exchangeConfigItemBean = accountList.get(i);
                        switchAccount(exchangeConfigItemBean);
                    } else {
                        itemBean.setChoose(false);
                    }
                }
            }
        }).showDialog();
    }

    //选择转换账号
    private void switchAccount(ExchangeConfigItemBean bean) {
        // Stores bean as the current source, shows its label, and rebuilds the rate line from the
        // current target and bean's exchange code; for example with the integral target and
        // point_to_integral the line reads 1 金贝 to getRatio() 积分.
        exchangeConfigItemBean = bean;
        tvAccount.setText(bean.getExchange_info());

        String unit1;
        String unit2;
        // Units follow the target type first, then the exchange code; an unmatched code falls to
        // the last branch, 金贝 for the task point target and 银贝 for the integral target.
        if (ExchangeConfigItemBean.TYPE.TYPE_TASK_POINT.getValue().equals(exchangeToAccountBean.getType())) {
            if ("bean_to_task_point".equals(bean.getExchange())) {
                unit1 = "金豆";
            } else {
                unit1 = "金贝";
            }
            unit2 = "银贝";
        } else {
            if ("bean_to_integral".equals(bean.getExchange())) {
                unit1 = "金豆";
            } else if ("point_to_integral".equals(bean.getExchange())) {
                unit1 = "金贝";
            } else {
                unit1 = "银贝";
            }
            unit2 = "积分";
        }
        tvTransferRate.setText(getString(R.string.text_transfer_point_rate_explain,
                "1", unit1, bean.getRatio(), unit2));

        // Setting the same text back fires afterTextChanged, which recomputes the converted amount
        // with the new ratio; setText puts the cursor at the start, so it is moved back to the end
        // when there is text.
        String text = etNumber.getText().toString();
        etNumber.setText(text);
        if (!TextUtils.isEmpty(etNumber.getText().toString())) {
            etNumber.setSelection(etNumber.getText().toString().length());
        }
    }

    @Override
    protected void initView(View rootView) {
        InputFilter[] filters = {
                new NumberScaleFilter(2), //最大小数位长度
                new InputFilter.LengthFilter(15)  //最大长度
        };
        etNumber.setFilters(filters);

        // Recomputes the converted amount on each edit as input times the current ratio; for
        // example 12.5 with ratio "0.8" gives 10 via PreciseMath. Empty input or no selected
        // source leaves tvNumberTo as it was, and a non-numeric input or ratio is only logged.
        etNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String numberStr = etNumber.getText().toString();
                if (!TextUtils.isEmpty(numberStr) && exchangeConfigItemBean != null) {
                    try {
                        double numberFrom = Double.parseDouble(numberStr);
                        double ratio = Double.parseDouble(exchangeConfigItemBean.getRatio());
                        String numberTo = PreciseMath.multiplyToString(numberFrom, ratio);
                        tvNumberTo.setText(numberTo);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        //转入账号列表
        toAccountList.add(new ExchangeToAccountBean(ExchangeConfigItemBean.TYPE.TYPE_TASK_POINT.getValue(), "银贝", true));
        toAccountList.add(new ExchangeToAccountBean(ExchangeConfigItemBean.TYPE.TYPE_INTEGRAL.getValue(), "我的一亩海", false));
        // The default target is the task point entry, the one built with its chosen flag set to
        // true.
        exchangeToAccountBean = toAccountList.get(0);
        // Loaded once the default target is set, which picks the sources the answer selects from.
        getExchangeConfig();
    }

    /**
     * Nothing is loaded here; loading starts from initView.
     */
    @Override
    protected void initData() {

    }

    /**
     * Progress display is handed to ProgressHelper with this fragment as owner.
     */
    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgressWithMessage(this, msg);
    }

    /**
     * Bound through the view binding class; ll_transfer_text is bound too but has no case below,
     * so its click does nothing.
     */
    @OnClick({R.id.rl_choose_account, R.id.rl_to_account,
            R.id.tv_confirm, R.id.ll_transfer_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_account:
                // The source dialog offers only the sources that can feed the current target.
                if (exchangeToAccountBean.getType().equals(ExchangeConfigItemBean.TYPE.TYPE_TASK_POINT.getValue())) {
                    showPointAccountChooseDialog();
                } else {
                    showOutPointAccountChooseDialog();
                }
                break;
            case R.id.rl_to_account:
                //选择转入账号
                showToAccountChooseDialog();
                break;
            case R.id.tv_confirm:
                // Nothing is sent until a source config has been selected.
                if (exchangeConfigItemBean == null) {
                    return;
                }
                String numberStr = etNumber.getText().toString();
                if (TextUtils.isEmpty(numberStr)) {
                    ToastUtils.showToast(getString(R.string.text_please_input_number));
                    return;
                }
                double number;
                try {
                    // The amount must parse and be above zero; each failure shows a toast and
                    // sends nothing.
                    number = Double.parseDouble(numberStr);
                } catch (NumberFormatException e) {
                    ToastUtils.showToast(getString(R.string.text_please_input_number));
                    return;
                }
                if (number <= 0) {
                    ToastUtils.showToast(getString(R.string.text_number_can_not_below_zero));
                    return;
                }
                String typeFrom;
                String typeTo;
                // Maps the target and exchange code to account type values along the same branches
                // as switchAccount; for example the integral target with task_point_to_integral
                // sends TYPE_TASK_POINT to TYPE_INTEGRAL.
                if (ExchangeConfigItemBean.TYPE.TYPE_TASK_POINT.getValue().equals(exchangeToAccountBean.getType())) {
                    if ("bean_to_task_point".equals(exchangeConfigItemBean.getExchange())) {
                        typeFrom = ExchangeConfigItemBean.TYPE.TYPE_BEAN.getValue();
                    } else {
                        typeFrom = ExchangeConfigItemBean.TYPE.TYPE_POINT.getValue();
                    }
                    typeTo = ExchangeConfigItemBean.TYPE.TYPE_TASK_POINT.getValue();
                } else {
                    if ("bean_to_integral".equals(exchangeConfigItemBean.getExchange())) {
                        typeFrom = ExchangeConfigItemBean.TYPE.TYPE_BEAN.getValue();
                    } else if ("point_to_integral".equals(exchangeConfigItemBean.getExchange())) {
                        typeFrom = ExchangeConfigItemBean.TYPE.TYPE_POINT.getValue();
                    } else {
                        typeFrom = ExchangeConfigItemBean.TYPE.TYPE_TASK_POINT.getValue();
                    }
                    typeTo = ExchangeConfigItemBean.TYPE.TYPE_INTEGRAL.getValue();
                }
                // The amount is parsed again from the same text, so it equals number; the platform
                // comes from the chosen config.
                ApiClient.getRewardRepository().exchangeReward(typeFrom,
                        typeTo,
                        Double.parseDouble(numberStr),
                        exchangeConfigItemBean.getPlatform())
                        .subscribe(new ActivityObserver<BaseResponse>(this, this) {
                            @Override
                            protected void onSuccess(BaseResponse data) {
                                ToastUtils.showToast(data.getMessage());
                                // On success the input and result are cleared, configs and
                                // balances reload (which reselects the first source of the current
                                // target), and a hosting PointWalletActivity refreshes its own
                                // data.
                                etNumber.setText("");
                                tvNumberTo.setText("");
                                getExchangeConfig();
                                if (getActivity() instanceof PointWalletActivity) {
                                    PointWalletActivity activity = (PointWalletActivity) getActivity();
                                    if (activity != null) {
                                        activity.refreshData();
                                    }
                                }
                            }
                        });
                break;
        }
    }

}
