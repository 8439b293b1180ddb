/*
 * Collects an account name and submits it through ApiService.certifyTb, closing the screen once
 * the request succeeds. The input field takes focus after layout. An empty entry is rejected with
 * a toast before any request is sent.
 */
package com.dradetix.android.ui.activity.certification.third;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.api.ApiService;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

public class TbCertificationActivity extends TitleBarActivity {

    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tb_certification;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Posting defers requestFocus until the view is attached and laid out, instead of
        // requesting it while the activity is still being set up.
        mEtAccount.post(new Runnable() {
            @Override
            public void run() {
                mEtAccount.requestFocus();
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                String account = mEtAccount.getText().toString();
                // Only an empty string is rejected; an entry made only of spaces passes and is
                // sent as is.
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showToast("请输入账号");
                    return;
                }
                // On failure the screen stays open with the entered text. Finishing on success
                // returns to the previous screen; when that is the certification list, its
                // onResume reloads the status.
                ApiService.getInstance().certifyTb(account).subscribe(new ActivityObserver<Object>(this,this) {
                    @Override
                    protected void onSuccess(Object o) {
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    public String setCenterTitle() {
        return "认证淘宝";
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this, msg);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }
}
