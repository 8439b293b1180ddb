/*
 * Collects a rejection reason for the receive id from the intent and submits it as a
 * BusinessRejectSubmitRequest. An empty reason is refused with a toast and sends nothing. A
 * successful submit shows the server's message and closes the screen.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.request.BusinessRejectSubmitRequest;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

public class TaskShopRejectActivity extends TitleBarActivity {
    @BindView(R.id.et_content)
    EditText etContent;

    private String getReceiveId() {
        return getIntent().getStringExtra("receiveId");
    }
    /**
     * Puts the receive id under "receiveId" and starts the screen through
     * DensityUtils.launchIntent.
     */
    public static void start(Activity context, String receiveId) {
        Intent intent = new Intent(context, TaskShopRejectActivity.class);
        intent.putExtra("receiveId", receiveId);
        DensityUtils.launchIntent(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_shop_reject;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Turning off horizontal scrolling lets a long reason wrap onto new lines instead of
        // scrolling sideways.
        etContent.setHorizontallyScrolling(false);
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                String content = etContent.getText().toString();
                // TextUtils.isEmpty rejects only zero-length text, so a reason of only spaces,
                // such as "  ", still passes.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请输入驳回理由");
                    return;
                }
                BusinessRejectSubmitRequest request = new BusinessRejectSubmitRequest(getReceiveId(),
                        content, "");
                ApiService.getTaskService().rejectBusinessSubmit(request)
                        .subscribe(new ActivityObserver<BaseResponse>(this, this) {
                            @Override
                            protected void onSuccess(BaseResponse response) {
                                // Only on success does the screen close; the entered reason stays
                                // in place otherwise.
                                ToastUtils.showToast(response.getMessage());
                                finish();
                            }

                        });
                break;
        }
    }

    @Override
    public String setCenterTitle() {
        return TitleBarUtils.getCenterTitle(this);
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
        ProgressHelper.showProgressWithMessage(this, msg);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }
}
