/*
 * Lets the user send points from one of three balances to another account. initView starts a
 * combined load of the user's profile and the exchange config, and from the profile balances it
 * builds three account options, stores them as the tag of tvAccount and selects the first. The
 * chosen option lives in exchangeConfigItemBean, which the choose dialog can replace and the
 * confirm button reads. Typing an 11-character recipient looks up and shows that user's nickname.
 * A successful transfer reloads the balances and asks the host wallet activity to refresh.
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
import com.dradetix.android.entity.account.TheUserInfoBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.reward.ExchangeConfigItemBean;
import com.dradetix.android.ui.activity.aaocean.PointWalletActivity;
import com.dradetix.android.ui.dialog.ExchangeConfigChooseDialog;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointGiftFragment extends BaseFragment {

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_transfer_rate)
    TextView tvTransferRate;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_to_number)
    TextView tvToNumber;
    @BindView(R.id.et_to_account)
    EditText etToAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_to_account_nickname)
    TextView tvToAccountNickname;
    /**
     * Null until the first config load succeeds; confirm does nothing while it is null.
     */
    private ExchangeConfigItemBean exchangeConfigItemBean;
    /**
     * Handle of the latest nickname lookup, kept so that newer input or a shortened account can
     * cancel it.
     */
    private Disposable userDisposable = null;

    private void getExchangeConfig(){
        // zip waits for both requests and emits once, packing the profile and the config list into
        // a map under "user" and "configList" so one observer gets both.
        Observable.zip(ApiClient.getUserRepository().fetchUserInfo(),
                ApiClient.getWalletRepository().getExchangeConfig(), (userInfoBean, exchangeConfigs) -> {
                    Map<String,Object> map = new HashMap<>();
                    map.put("user",userInfoBean);
                    map.put("configList",exchangeConfigs);
                    return map;
                }).subscribe(new SuccessObserver<Map<String,Object>>(PointGiftFragment.this) {
            @Override
            protected void onSuccess(Map<String, Object> data) {
                UserInfoBean userInfoBean = (UserInfoBean) data.get("user");
                List<ExchangeConfigItemBean> originList = (List<ExchangeConfigItemBean>) data.get("configList");
                // The fetched config entries only decide whether any options are built; the three
                // options themselves are made from the profile balances, each with an exchange key
                // and a label showing that balance.
                if(originList.size()>0){
                    List<ExchangeConfigItemBean> list = new ArrayList<>();
                    list.add(new ExchangeConfigItemBean("gift_point",getString(R.string.text_account_with_number,"金贝账号",userInfoBean.getSea_point())));
                    list.add(new ExchangeConfigItemBean("gift_gold_bean",getString(R.string.text_account_with_number,"金豆账号",userInfoBean.getBean())));
                    list.add(new ExchangeConfigItemBean("gift_task_point",getString(R.string.text_account_with_number,"银贝账号",userInfoBean.getTask_point())));
                    // The option list is kept as the view tag so the choose dialog can read it
                    // later; before this load the tag is null and the dialog is not shown.
                    tvAccount.setTag(list);
                    if(list.size()>0){
                        switchAccount(list.get(0));
                    }
                }
            }
        });
    }

    private void getTheUserInfo(String account){
        // Cancelling the earlier lookup keeps a slow older reply from writing a stale nickname
        // over the current one.
        if(userDisposable!=null&&!userDisposable.isDisposed()){
            userDisposable.dispose();
        }
        ApiClient.getUserRepository().getOtherUserInfo(account).subscribe(new SuccessObserver<TheUserInfoBean>(this) {
            @Override
            protected void onSuccess(TheUserInfoBean data) {
                tvToAccountNickname.setText(data.getName());
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // onSubscribe runs when subscribe is called, before any reply arrives, so
                // userDisposable holds the request made last.
                userDisposable = d;
            }
        });
    }

    public static PointGiftFragment newInstance(){
        PointGiftFragment fragment = new PointGiftFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private void showPointAccountChooseDialog() {
        List<ExchangeConfigItemBean> configItemBeans = (List<ExchangeConfigItemBean>) tvAccount.getTag();
        if(configItemBeans!=null&&configItemBeans.size()>0){
            // Picking an option in the dialog goes through switchAccount, just as the first option
            // does after loading.
            new ExchangeConfigChooseDialog(getActivity(),configItemBeans,exchangeConfigItemBean -> switchAccount(exchangeConfigItemBean)).showDialog();
        }
    }

    private void switchAccount(ExchangeConfigItemBean itemBean) {
        this.exchangeConfigItemBean = itemBean;
        tvAccount.setText(exchangeConfigItemBean.getExchange_info());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_point_transfer2;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View v) {
        getExchangeConfig();
        // Mirrors the amount as typed into tvToNumber; no rate is applied here.
        etNumber.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                String number = etNumber.getText().toString();
                tvToNumber.setText(number);
            }
        });
        // setFilters replaces any filters already on the field; the length filter caps the amount
        // at 15 characters.
        InputFilter[] filters = {new NumberScaleFilter(2),new InputFilter.LengthFilter(15)};
        etNumber.setFilters(filters);
        etToAccount.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                String account = etToAccount.getText().toString();
                // Only an entry of exactly 11 characters triggers a lookup; any other length, such
                // as after deleting one digit, cancels a pending lookup and clears the nickname.
                if(TextUtils.isEmpty(account)||account.length()!=11){
                    if(userDisposable!=null&&!userDisposable.isDisposed()){
                        userDisposable.dispose();
                    }
                    tvToAccountNickname.setText("");
                }else{
                    getTheUserInfo(account);
                }
            }
        });
    }

    @OnClick({R.id.tv_confirm, R.id.rl_choose_account})
    public void onViewClicked(View view) {
        String toast;
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Checks run in the order amount, amount above zero, password, recipient, and the
                // first one that fails sets the toast; for example "0" parses to 0 and gets the
                // below-zero message.
                if(exchangeConfigItemBean==null){
                    return;
                }
                String number = etNumber.getText().toString();
                String toAccount = etToAccount.getText().toString();
                String password = etPassword.getText().toString();
                if(TextUtils.isEmpty(number)){
                    toast = getString(R.string.text_please_input_number);
                }else if(Double.parseDouble(number)<=0){
                    toast = getString(R.string.text_number_can_not_below_zero);
                }else if(TextUtils.isEmpty(password)){
                    toast = getString(R.string.text_please_input_deal_password);
                }else if(TextUtils.isEmpty(toAccount)){
                    toast = getString(R.string.text_please_input_account);
                }else{
                    String type = null;
                    // Maps the option key to the request type; any key other than the gold bean
                    // and point keys, including "gift_task_point", is sent as the task point type.
                    if("gift_gold_bean".equals(exchangeConfigItemBean.getExchange())){
                        type = ExchangeConfigItemBean.TYPE.TYPE_BEAN.getValue();
                    }else if("gift_point".equals(exchangeConfigItemBean.getExchange())){
                        type = ExchangeConfigItemBean.TYPE.TYPE_POINT.getValue();
                    }else{
                        type = ExchangeConfigItemBean.TYPE.TYPE_TASK_POINT.getValue();
                    }
                    ApiClient.getWalletRepository().reviseExchange(type,toAccount,Double.parseDouble(number),password)
                            .subscribe(new ActivityObserver<BaseResponse>(PointGiftFragment.this,this) {
                                @Override
                                protected void onSuccess(BaseResponse data) {
                                    ToastUtils.show(data.getMessage());
                                    // Reloading the config rebuilds the options with the new
                                    // balances and selects the first option again; the recipient
                                    // field is left as it is.
                                    getExchangeConfig();
                                    etNumber.setText("");
                                    etPassword.setText("");
                                    if(PointGiftFragment.this.getActivity() instanceof PointWalletActivity){
                                        PointWalletActivity activity = (PointWalletActivity) PointGiftFragment.this.getActivity();
                                        if(activity!=null){
                                            activity.refreshData();
                                        }
                                    }
                                }
                            });
                    // Returning here skips the toast below, which is reached only when a check
                    // failed.
                    return;
                }
                ToastUtils.show(toast);
                break;
            case R.id.rl_choose_account:
                showPointAccountChooseDialog();
                break;
        }
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this,msg);
    }

}
