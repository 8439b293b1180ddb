/*
 * Lets the user write a reason and report one dynamic post to the server. The post arrives as a
 * serializable extra under key "data", which start sets. getCurrentDynamic rereads that extra from
 * the intent each time it is needed: first for the title in initView, then for the id in report. A
 * tap on the report button checks the text, sends it through DynamicRepository and closes the
 * screen once the request succeeds.
 */
package com.dradetix.android.ui.activity.social;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.repository.DynamicRepository;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.widget.view.UserInfoInroduceInputView;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

import java.util.Locale;

public class ReportDynamicActivity extends TitleBarActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_report_content)
    UserInfoInroduceInputView mEtReportContent;

    /**
     * Callers must pass the post to be reported, because initView reads its user without a null
     * check.
     */
    public static void start(Activity activity, DynamicListBean dynamicListBean) {
        Intent intent = new Intent(activity, ReportDynamicActivity.class);
        intent.putExtra("data", dynamicListBean);
        activity.startActivity(intent);
    }

    /**
     * Reads the extra from the intent on every call instead of keeping it in a field.
     */
    private DynamicListBean getCurrentDynamic() {
        return (DynamicListBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_dynamic;
    }

    @Override
    protected void initView() {
        // Puts the author's name into the single %s of the title pattern.
        mTvTitle.setText(String.format(Locale.getDefault(), "举报 %s 的动态", getCurrentDynamic().getUser().getName()));
        // Focus is requested in a posted runnable, so it runs after the input view is attached,
        // which lets its inner edit text take focus.
        mEtReportContent.post(new Runnable() {
            @Override
            public void run() {
                mEtReportContent.getEtContent().requestFocus();
            }
        });
    }

    @OnClick(R.id.tv_report)
    public void onViewClicked(View view) {
        // Only the report button is bound to this method, so every bound click passes this check.
        if (view.getId() == R.id.tv_report) {
            String text = mEtReportContent.getInputContent();
            // Null or empty text shows the prompt toast and sends nothing.
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showToastRes(R.string.qingshurujutiyuanyin);
                return;
            }
            report(text);
        }
    }

    private void report(String text) {
        // The post id is sent as a string. Only onSuccess is overridden, so ActivityObserver
        // handles every other outcome.
        ServiceFactory.create(DynamicRepository.class)
                .reportDynamic(String.valueOf(getCurrentDynamic().getId()), text)
                .subscribe(new ActivityObserver<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object o) {
                        ToastUtils.showToast("举报成功");
                        // The screen closes only on success, so a failed request leaves the typed
                        // reason in place for another try.
                        ReportDynamicActivity.this.finish();
                    }
                });

    }

    @Override
    public String setCenterTitle() {
        return "举报";
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showWithMessage(this, msg);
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
