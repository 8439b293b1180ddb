/*
 * Collects a typed reason and at least one picked image for a report, uploads the images, then
 * submits the report and closes. initView shows the reason text passed in by start and sets up the
 * image grid, whose add tile opens the image picker; onActivityResult appends the picked paths to
 * the same adapter. A confirm click runs report(), which requires non-empty text, then
 * uploadImage(), which requires at least one image. The report request is sent only after the
 * image upload succeeds, using the returned URLs plus the ids that start put into the launch
 * Intent.
 */
package com.dradetix.android.ui.activity.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.repository.ReportRepository;
import com.dradetix.android.entity.report.ReportBean;
import com.dradetix.android.entity.report.ReportRequestBean;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.ui.adapter.UploadImageAdapter;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends TitleBarActivity {


    @BindView(R.id.rv_imgs)
    RecyclerView rvImgs;
    // views
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;


    /**
     * Holds the picked local image paths. The picker result adds to it, uploadImage reads from it,
     * and getUsableImageNumer caps how many more images the picker may return.
     */
    private UploadImageAdapter mUploadImageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        // If the "reason" extra is missing, getReason returns null and string concatenation shows
        // the text "null" after the prefix.
        tvReason.setText("举报理由："+getReason());

        mUploadImageAdapter = new UploadImageAdapter(this, new ArrayList<>());
        // Each tap on the add tile asks the picker for no more images than the grid still has room
        // for.
        mUploadImageAdapter.setOnUploadImageClickListener((v, pos)-> {
            MediaUtils.pickImagesWithLimit(this, null,
                    mUploadImageAdapter.getUsableImageNumer());
        });

        // Three images per row.
        rvImgs.setLayoutManager(new GridLayoutManager(this,3));
        rvImgs.setAdapter(mUploadImageAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks are dropped here, before any paths are read from data.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            // Only request code 100 is handled. Any other code falls to default and changes
            // nothing.
            case 100:
                List<String> images = MediaUtils
                        .getPickedPaths(requestCode, resultCode, data);
                // A null or empty result leaves the adapter as it was.
                if (images != null && images.size() > 0) {
                    mUploadImageAdapter.addImages(images);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both views are bound to this method, but only tv_confirm acts; a tv_reason click reaches
     * default and does nothing.
     */
    @OnClick({R.id.tv_confirm, R.id.tv_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_confirm:
                report();
                break;

            default:
                break;

        }
    }


    private void report(){
        // TextUtils.isEmpty only checks for zero length, so a reason made only of spaces passes
        // this check.
        if (TextUtils.isEmpty(etReason.getText().toString())){
            ToastUtils.showToast("请输入原因");
            return;
        }else{
            uploadImage();
        }
    }


    /**
     * These extras are read back by getType, getOneId, getTwoId, getReason and getTargetId. Any
     * missing number extra reads back as 0.
     */
    public static void start(Context context,int type,int oneId,int twoId,String reason,long targetId){
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("target_id",targetId);
        intent.putExtra("type",type);
        intent.putExtra("oneId",oneId);
        intent.putExtra("twoId",twoId);
        intent.putExtra("reason",reason);
        DensityUtils.startIntent(intent);
    }

    private String getReason(){
        return getIntent().getStringExtra("reason");
    }

    private int getType(){
        return getIntent().getIntExtra("type",0);
    }


    /** Id of the reported object (dynamic or task). */
    private long getTargetId(){
        return getIntent().getLongExtra("target_id",0L);
    }

    private int getOneId(){
        return getIntent().getIntExtra("oneId",0);
    }

    private int getTwoId(){
        return getIntent().getIntExtra("twoId",0);
    }



    /**
     * Runs two requests in a chain: upload the images, then submit the report inside the upload's
     * onSuccess. A failed upload therefore never submits a report.
     */
    private void uploadImage(){
        if (mUploadImageAdapter.getImageStrList().size()>0){
            ApiService.getInstance().uploadImages(mUploadImageAdapter.getImageStrList())
                    .subscribe(new ActivityObserver<List<String>>(this,this) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        protected void onSuccess(List<String> bean) {

                            // join the uploaded image urls with commas
                            String imvStr = "";
                            // Builds a comma-separated string without a leading comma: for
                            // ["a","b","c"], i=0 gives "a", then "a,b", then "a,b,c". An empty
                            // result list leaves imvStr as "".
                            for (int i = 0; i < bean.size(); i++){
                                imvStr = TextUtils.isEmpty(imvStr)?imvStr+bean.get(i) : imvStr + "," + bean.get(i);
                            }

                            // reportable_id is the reported object; the category is the chosen
                            // child reason, or the top-level reason when it has no children
                            // (twoId 0).
                            ReportRequestBean reportRequestBean = new ReportRequestBean(getTargetId(),getType(),
                                    getTwoId()==0?getOneId():getTwoId(),etReason.getText().toString(),
                                    imvStr);
                            // The report is sent with the current user's id. On success the server
                            // message is shown and the screen closes; on error the observer's
                            // default handling runs and the form stays open.
                            ServiceFactory.create(ReportRepository.class)
                                    .submitReport(AppHelper.getUserId(),reportRequestBean)
                                    .subscribe(new ActivityObserver<ReportBean>(ReportActivity.this,ReportActivity.this) {
                                        @Override
                                        protected void onSuccess(ReportBean bean) {
                                            // Appending "" turns a null message into the text
                                            // "null" instead of passing null to the toast.
                                            ToastUtils.showToast(bean.getMessage()+"");
                                            ReportActivity.this.finish();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }
                                    });
                        }
                    });
        }else{
            // With no images nothing is uploaded or submitted, so a report cannot be sent without
            // at least one image.
            ToastUtils.showToast("请先选择图片");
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
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String tips) {
        ProgressHelper.show(this, tips);
    }

}
