/*
 * Collects a confirmation for the receive id from the intent: free text plus up to four images.
 * Picked images come back in onActivityResult under request code 100 and are added to the upload
 * adapter. On confirm, any images are first uploaded with uploadAllToOss, and the returned URLs
 * are joined with commas. The text and URLs are then sent through requestConfirmSubmit. Without
 * images the request is sent at once with an empty URL string. A successful submit shows the
 * server message and closes the screen.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.request.BusinessConfirmSubmitRequest;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.ui.adapter.UploadImageAdapter;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

import java.util.ArrayList;
import java.util.List;

public class TaskShopConfirmActivity extends TitleBarActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_imgs)
    RecyclerView rvImgs;
    /**
     * Created in initView and holds the local image paths the user has picked.
     */
    private UploadImageAdapter mUploadImageAdapter;

    private String getReceiveId() {
        return getIntent().getStringExtra("receiveId");
    }

    /**
     * Puts the receive id under "receiveId" and starts the screen through
     * DensityUtils.launchIntent.
     */
    public static void start(Activity context, String receiveId) {
        Intent intent = new Intent(context, TaskShopConfirmActivity.class);
        intent.putExtra("receiveId", receiveId);
        DensityUtils.launchIntent(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_shop_confirm;
    }

    @Override
    protected void initView() {
        mUploadImageAdapter = new UploadImageAdapter(this, new ArrayList<>());
        // Caps the adapter at four images. Each pick then asks MediaUtils for at most
        // getUsableImageNumer images.
        mUploadImageAdapter.setMaxImageNumber(4);
        // The two click positions are ignored; every click opens the same multi-image picker.
        mUploadImageAdapter.setOnUploadImageClickListener((frompos, pos) ->
                MediaUtils.pickImagesWithLimit(this, null, mUploadImageAdapter.getUsableImageNumer()));
        // Two columns, so four images fill two rows.
        rvImgs.setLayoutManager(new GridLayoutManager(this, 2));
        rvImgs.setAdapter(mUploadImageAdapter);
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Captured at click time, so the later upload callback submits this text even if
                // the field is edited meanwhile. Empty text is not rejected here.
                String content = etContent.getText().toString();
                // 上传图片，获取url
                if (mUploadImageAdapter.getImageStrList().size() > 0) {
                    ApiService.getUploadService().uploadAllToOss(mUploadImageAdapter.getImageStrList())
                            .subscribe(new ActivityObserver<List<String>>(this, this) {
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }

                                @Override
                                protected void onSuccess(List<String> list) {
                                    // Builds a comma-separated string: the first URL has no
                                    // leading comma. For example ["a","b","c"] gives "a,b,c", and
                                    // an empty list gives "".
                                    String urls = "";
                                    for (String url : list) {
                                        urls = TextUtils.isEmpty(urls) ?
                                                urls + url : urls + "," + url;
                                    }
                                    BusinessConfirmSubmitRequest request = new BusinessConfirmSubmitRequest(getReceiveId(),
                                            content, urls);
                                    requestConfirmSubmit(request);
                                }
                            });
                } else {
                    // No images were picked, so the request is sent immediately with an empty URL
                    // string.
                    requestConfirmSubmit(new BusinessConfirmSubmitRequest(getReceiveId(),
                            content, ""));
                }
                break;
        }
    }

    /**
     * Success shows the server's message and closes the screen. Both the upload path and the
     * no-image path end here.
     */
    public void requestConfirmSubmit(BusinessConfirmSubmitRequest request) {
        ApiService.getTaskService().submitBusinessConfirm(request)
                .subscribe(new ActivityObserver<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        ToastUtils.showToast(response.getMessage());
                        finish();
                    }

                });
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Only request code 100 is handled; its paths come from MediaUtils.getPickedPaths.
            case 100:
                List<String> images = MediaUtils.getPickedPaths(requestCode, resultCode, data);
                // A null or empty result leaves the adapter unchanged.
                if (images != null && images.size() > 0) {
                    mUploadImageAdapter.addImages(images);
                }
                break;
            default:
                break;
        }
    }
}
