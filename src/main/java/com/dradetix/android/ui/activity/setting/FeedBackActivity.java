/*
 * Collects feedback text and an optional contact and submits them as one string through
 * AppConfigRepository.submitFeedback when the right title-bar action runs. Empty feedback stops at
 * a toast before any request is made. On success the screen shows a toast and closes; on failure
 * it stays open with the text kept. The binding class assigns both input views before any of these
 * methods read them.
 */
package com.dradetix.android.ui.activity.setting;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.dradetix.android.repository.AppConfigRepository;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.ui.widget.view.UserInfoInroduceInputView;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

/**
 * 意见反馈
 *
 */
public class FeedBackActivity extends TitleBarActivity {

    /**
     * Holds the feedback text. The contact field, when filled, is appended to it, since the
     * feedback request has no field of its own for it.
     */
    @BindView(R.id.et_feedback_content)
    UserInfoInroduceInputView mEtDynamicContent;
    /**
     * Optional contact field. Its text is trimmed and only used when something is left after
     * trimming.
     */
    @BindView(R.id.tv_feedback_contract)
    EditText mTvFeedbackContract;
    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this, msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "意见反馈";
    }

    /**
     * super runs first so the base title-bar behaviour still happens, even when validation below
     * rejects the input.
     */
    @Override
    public void setRightClick() {
        super.setRightClick();
        String input = mEtDynamicContent.getInputContent();
        // isEmpty is true for null as well as "", so neither case sends a request.
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showToast("请输入反馈内容");
            return;
        }

        // Example: contact " 123 " becomes "123", and the sent string is the feedback text, a
        // newline, then "联系方式：123". A contact of only spaces trims to "" and is dropped.
        String contact = mTvFeedbackContract.getText().toString().trim();
        if (!TextUtils.isEmpty(contact)) {
            input = input + "\n联系方式：" + contact;
        }

        ServiceFactory.get(AppConfigRepository.class)
                .submitFeedback(input)
                .subscribe(new ActivityObserver<Object>(this, this) {
                    // Only success is overridden, so errors go to ActivityObserver's own onError
                    // and the screen stays open with its input.
                    @Override
                    protected void onSuccess(Object bean) {
                        ToastUtils.showToast("提交成功");
                        FeedBackActivity.this.finish();
                    }
                });
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImage(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImage(this);
    }

    @Override
    public String setRightText() {
        return "提交";
    }
}
