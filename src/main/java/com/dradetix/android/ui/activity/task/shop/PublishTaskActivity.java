/*
 * Screen where a user fills in a product task (title, link, price, reward, count, description),
 * attaches up to five images or videos, picks a platform, task type and payment mode, and submits
 * it. Platform and task-type lists come from one task-hall request whose first entries become the
 * defaults, stored as view tags. Picked media paths live in mListData, which ends with an empty
 * "add" placeholder while there is room. The reward field is filled by a server lookup fired after
 * a pause in price typing. On submit, a successful publish opens the payment screen, and this
 * screen closes once payment reports RESULT_OK.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.request.BusinessTaskGetChargeRequest;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.PublishTaskBean;
import com.dradetix.android.entity.task.ShopPlatformBean;
import com.dradetix.android.entity.task.TaskChargeBean;
import com.dradetix.android.entity.task.TaskHallBean;
import com.dradetix.android.entity.task.TaskPayOrderBean;
import com.dradetix.android.entity.task.TaskTypeBean;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.FileUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.dradetix.baseproject.widget.dialog.BottomActionDialog;
import com.tbzj.uping.ocean.R;
import com.zhihu.matisse.MimeType;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PublishTaskActivity extends TitleBarActivity {

    /**
     * Span count for the media grid, also passed to the inset decoration so the spacing matches
     * the column layout.
     */
    public static final int ITEM_COLUMN = 2;
    /**
     * Cap on mListData entries; the empty placeholder is only appended while the list is shorter
     * than this, so a full list holds five real paths and no add tile.
     */
    public static final int MAX_SELECT_PHOTOS = 5;
    /**
     * When a result arrives with this code, its paths are read from the "data" string-list extra
     * instead of going through the picker helper.
     */
    public static final int REQ_CODE_FOR_CROP_IMAGES = 1004;
    /**
     * A RESULT_OK with this code closes the activity.
     */
    public static final int CODE_TO_PAY = 1000;


    @BindView(R.id.rv)
    RecyclerView mRvList;
    @BindView(R.id.tv_platform)
    TextView mTvPlatform;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_link)
    EditText mEtLink;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.et_reward)
    EditText mEtReward;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_check_capital)
    ImageView ivCheckCapital;
    @BindView(R.id.iv_check_point_to_point)
    ImageView ivCheckPointToPoint;

    /**
     * Main-thread handler used only to delay and cancel mRunnable.
     */
    private Handler mHandler = new Handler();
    // Fetches the reward amount for the entered price
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            String price = mEtPrice.getText().toString();
            // An empty price sends no request, so the reward keeps its previous value.
            if (!TextUtils.isEmpty(price)) {
                ApiService.getInstance().getChargeInfo(new BusinessTaskGetChargeRequest(price))
                        .subscribe(new SuccessObserver<BaseResponse<TaskChargeBean>>(PublishTaskActivity.this) {
                            @Override
                            protected void onSuccess(BaseResponse<TaskChargeBean> response) {
                                // Writing the reward does not trigger another lookup, because the
                                // text watcher is attached only to the price field.
                                mEtReward.setText(response.getData().getAward_number());
                            }
                        });
            }
        }
    };

    /**
     * Media paths in display order; an empty string marks the add tile, and notifyImageChange
     * keeps it as the last entry.
     */
    private List<String> mListData = new ArrayList<>();
    /**
     * Null until getTaskHall succeeds; the platform and type pickers read their choices from it.
     */
    private TaskHallBean taskHallInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_task;
    }

    @Override
    protected void initData() {
        // Starts the grid with only the add tile; the adapter must already be attached, because
        // notifyImageChange calls getAdapter() without a null check.
        notifyImageChange(null);
        ApiService.getInstance().getTaskHall()
                .subscribe(new ActivityObserver<TaskHallBean>(this, this) {
                    @Override
                    protected void onSuccess(TaskHallBean bean) {
                        taskHallInfo = bean;
                        // The first platform and the first type become the defaults, and the bean
                        // is kept as the view tag so submit can read its id.
                        if (taskHallInfo.getPlatform_data() != null && taskHallInfo.getPlatform_data().size() > 0) {
                            ShopPlatformBean shopPlatformBean = taskHallInfo.getPlatform_data().get(0);
                            mTvPlatform.setTag(shopPlatformBean);
                            mTvPlatform.setText(shopPlatformBean.getName());
                        }
                        if (taskHallInfo.getType_data() != null && taskHallInfo.getType_data().size() > 0) {
                            TaskTypeBean taskTypeBean = taskHallInfo.getType_data().get(0);
                            mTvType.setTag(taskTypeBean);
                            mTvType.setText(taskTypeBean.getName());
                        }
                        // Without both a platform and a type the form cannot be submitted, so the
                        // screen shows a toast and closes.
                        if (mTvPlatform.getTag() == null || mTvType.getTag() == null) {
                            ToastUtils.showToast("平台类型或者任务类型没有数据");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any load failure also closes the screen, after the observer's own error
                        // handling.
                        finish();
                    }
                });
    }

    @Override
    protected void initView() {
        mRvList.setLayoutManager(new GridLayoutManager(this, ITEM_COLUMN));
        // Ten dp of inset between cells; the false argument goes straight to GridInsetDecoration.
        mRvList.addItemDecoration(new GridInsetDecoration(ITEM_COLUMN, DensityUtils.dp2px(this, 10.0F), false));
        mRvList.setAdapter(getPicVideoAdapter());

        // Typing a price asks the server for the matching reward once the input pauses.
        mEtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The focus check skips changes the user did not type into this field. Each edit
                // cancels the pending lookup and re-posts it, so typing "1" then "12" within 500
                // ms sends one request, for "12".
                if (mEtPrice.hasFocus()) {
                    mHandler.removeCallbacks(mRunnable);
                    mHandler.postDelayed(mRunnable, 500);
                }
            }
        });

        // Point-to-point payment is the default, which makes submit send select_pay "2" unless the
        // capital row is tapped.
        ivCheckCapital.setSelected(false);
        ivCheckPointToPoint.setSelected(true);
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    private CommonAdapter<String> getPicVideoAdapter() {
        CommonAdapter<String> adapter = new CommonAdapter<String>(this, R.layout.item_send_dynamic_pic_video, mListData) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                // The empty placeholder shows the add icon; real paths load without cache.
                if (!TextUtils.isEmpty(item)) {
                    MediaUtils.loadWithoutCache((ImageView) holder.getView(R.id.iv), item);
                } else {
                    ((ImageView) holder.getView(R.id.iv)).setImageDrawable(ContextCompat.getDrawable(PublishTaskActivity.this, R.mipmap.ic_fabu));
                }
                // The play badge appears only on cells whose path resolves to a video MIME type.
                holder.setVisible(R.id.iv_video, MimeType.isVideo(FileUtils.getMimeType(item)));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // An empty entry is the "add" placeholder
                if (TextUtils.isEmpty(mListData.get(position))) {
                    // The list still holds the placeholder, hence the +1: with three paths the
                    // size is 4, so the limit is 5 - 4 + 1 = 2 more items.
                    int pickPhotoLimit = PublishTaskActivity.MAX_SELECT_PHOTOS - mListData.size() + 1;
                    // Once a video is present, only the image picker is offered; otherwise the
                    // mixed picker is used, with 1 passed as its last argument.
                    if (hasVideo()) {
                        MediaUtils.pickImagesWithLimit(PublishTaskActivity.this,
                                null, pickPhotoLimit);
                    } else {
                        MediaUtils.openAllTypePicker(PublishTaskActivity.this, null, pickPhotoLimit, 1);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long-pressing the add tile does nothing; for a real path the user confirms
                // before it is removed.
                String selelctPath = mListData.get(position);
                if (!TextUtils.isEmpty(selelctPath)) {
                    new AlertDialog.Builder(PublishTaskActivity.this, R.style.FixedAlertDialog)
                            .setTitle("提示")
                            .setMessage("是否删除选中图片？")
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // remove(Object) drops the first equal string, so if the same
                                    // path was added twice only one copy goes. notifyImageChange
                                    // then re-adds the placeholder if the list dropped below five.
                                    mListData.remove(selelctPath);
                                    notifyImageChange(null);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .create()
                            .show();
                }
                return false;
            }
        });

        return adapter;
    }

    /**
     * Scans real paths only and reports whether any has a video MIME type; the placeholder is
     * skipped.
     */
    private boolean hasVideo() {
        for (String item : mListData) {
            if (!TextUtils.isEmpty(item)) {
                if (MimeType.isVideo(FileUtils.getMimeType(item))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result of any request code changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == CODE_TO_PAY) {
            finish();
            return;
        }

        List<String> paths;
        // Paths from this request are appended without the video check below.
        if (requestCode == REQ_CODE_FOR_CROP_IMAGES) {
            paths = data.getStringArrayListExtra("data");
        } else {
            paths = MediaUtils.getPickedPaths(requestCode, resultCode, data);
            // An empty or missing pick leaves the list untouched.
            if (paths == null || paths.size() <= 0) {
                return;
            }

            boolean hasVideoInList = false;
            boolean hasVideoInChoose = false;
            for (String item : paths) {
                if (MimeType.isVideo(FileUtils.getMimeType(item))) {
                    hasVideoInChoose = true;
                    break;
                }
            }
            hasVideoInList = hasVideo();
            // A batch is rejected whole if it holds a video while the list already has one, so no
            // path from it is added.
            if (hasVideoInList && hasVideoInChoose) {
                ToastUtils.showToast("最多只能选择一个视频");
                return;
            }

        }

        // Appends the accepted paths and rebuilds the placeholder.
        notifyImageChange(paths);
    }

    // Drops the "add" placeholder, appends the new paths and re-adds the placeholder while there is room
    private void notifyImageChange(List<String> paths) {
        // Looks for the first empty entry, which is the placeholder; at most one is expected,
        // since only this method adds it.
        int tailIndex = -1;
        for (int i = 0; i < mListData.size(); i++) {
            if (TextUtils.isEmpty(mListData.get(i))) {
                tailIndex = i;
                break;
            }
        }
        if (-1 != tailIndex) {
            mListData.remove(tailIndex);
        }

        if (paths != null && paths.size() > 0) {
            mListData.addAll(paths);
        }

        // Example: with four real paths the size is 4, so the add tile returns; with five it does
        // not, and the grid shows no add cell.
        if (mListData.size() < MAX_SELECT_PHOTOS) {
            mListData.add("");
        }
        mRvList.getAdapter().notifyDataSetChanged();
    }

    private void showPlatformList() {
        // Reads taskHallInfo, which is only set after the initial load succeeds.
        if (taskHallInfo.getPlatform_data() != null && taskHallInfo.getPlatform_data().size() > 0) {
            BottomActionDialog<ShopPlatformBean> bottomActionDialog = new BottomActionDialog<ShopPlatformBean>(this);
            bottomActionDialog.setupData(taskHallInfo.getPlatform_data(), new BottomActionDialog.OnItemSelectListener<ShopPlatformBean>() {

                @Override
                public void onItemSelect(int position, ShopPlatformBean bean) {
                    // Replacing the tag is what changes the platform id sent on submit; the label
                    // only mirrors it.
                    mTvPlatform.setTag(bean);
                    mTvPlatform.setText(bean.getName());
                }
            });
            bottomActionDialog.showDialog();
        } else {
            ToastUtils.showToast("获取平台列表失败");
        }
    }

    private void showTaskTypeList() {
        if (taskHallInfo.getType_data() != null && taskHallInfo.getType_data().size() > 0) {
            BottomActionDialog<TaskTypeBean> bottomActionDialog = new BottomActionDialog<TaskTypeBean>(this);
            bottomActionDialog.setupData(taskHallInfo.getType_data(), new BottomActionDialog.OnItemSelectListener<TaskTypeBean>() {

                @Override
                public void onItemSelect(int position, TaskTypeBean bean) {
                    // As with platform, the tag carries the selected type's id into the published
                    // task.
                    mTvType.setTag(bean);
                    mTvType.setText(bean.getName());
                }
            });
            bottomActionDialog.showDialog();
        } else {
            ToastUtils.showToast("获取任务类型列表失败");
        }
    }


    @OnClick({R.id.tv_platform, R.id.tv_type, R.id.tv_confirm, R.id.ll_pay_type_capital, R.id.ll_pay_type_point_to_point})
    public void onClick(View view) {
        switch (view.getId()) {
            // The two payment rows act as a radio pair: tapping one selects its check icon and
            // clears the other.
            case R.id.ll_pay_type_capital:
                ivCheckCapital.setSelected(true);
                ivCheckPointToPoint.setSelected(false);
                break;
            case R.id.ll_pay_type_point_to_point:
                ivCheckCapital.setSelected(false);
                ivCheckPointToPoint.setSelected(true);
                break;
            case R.id.tv_platform:
                showPlatformList();
                break;
            case R.id.tv_type:
                showTaskTypeList();
                break;
            case R.id.tv_confirm:
                String title = mEtTitle.getText().toString();
                String link = mEtLink.getText().toString();
                String price = mEtPrice.getText().toString();
                String reward = mEtReward.getText().toString();
                String num = mEtNum.getText().toString();
                String content = mEtContent.getText().toString();

                // Tags set either by the initial load or by the pickers; initData closes the
                // screen when either list is empty.
                final ShopPlatformBean platformTag = (ShopPlatformBean) mTvPlatform.getTag();
                final TaskTypeBean taskTypeTag = (TaskTypeBean) mTvType.getTag();

                // All six text fields must be filled before any number is parsed.
                if (ToastUtils.isAnyEmpty(title, link, price, reward, num, content)) {
                    ToastUtils.showToast("请输入完整的信息");
                    return;
                } else {
                    try {
                        // Both amounts must be strictly positive: "0" or "0.00" is rejected, while
                        // "abc" throws and is reported by the catch below.
                        if (Double.parseDouble(price) <= 0.00d) {
                            ToastUtils.showToast("商品价格不能低于0");
                            return;
                        }
                        if (Double.parseDouble(reward) <= 0.00d) {
                            ToastUtils.showToast("奖励金额不能低于0");
                            return;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ToastUtils.showToast("请输入正确的金额");
                        return;
                    }

                    List<String> localePic = new ArrayList<>();
                    String validateVideo = null;
                    // Splits the real paths by MIME type into images and a video; if several
                    // videos were present, the last one wins. Paths that are neither are dropped.
                    for (String item : mListData) {
                        if (!TextUtils.isEmpty(item)) {
                            String mimeType = FileUtils.getMimeType(item);
                            if (MimeType.isImage(mimeType)) {
                                localePic.add(item);
                            } else if (MimeType.isVideo(mimeType)) {
                                validateVideo = item;
                            }
                        }
                    }
                    // At least one image is required; a task with only a video is refused.
                    if (localePic.size() == 0) {
                        ToastUtils.showToast("请至少上传一张图片");
                        return;
                    }
                    PublishTaskBean publishTaskBean = new PublishTaskBean();
                    publishTaskBean.setTitle(title);
                    publishTaskBean.setLink(link);
                    publishTaskBean.setGood_price(price);
                    publishTaskBean.setAward_number(reward);
                    publishTaskBean.setNumber(num);
                    publishTaskBean.setDescription(content);
                    publishTaskBean.setPlatform_type(platformTag.getId());
                    publishTaskBean.setTask_type(taskTypeTag.getId());
                    // Payment mode is sent as "1" for capital and "2" for point-to-point, based on
                    // which check icon is selected.
                    publishTaskBean.setSelect_pay(ivCheckCapital.isSelected() ? "1" : "2");
                    if (localePic.size() > 0) {
                        publishTaskBean.setLocalePic(localePic);
                    }
                    publishTaskBean.setLocaleVideo(validateVideo);

                    // The published task's pay-order response is handed to the payment screen,
                    // whose RESULT_OK is handled in onActivityResult.
                    ApiService.getInstance().publishTask(publishTaskBean)
                            .subscribe(new ActivityObserver<TaskPayOrderBean>(this, this) {
                                @Override
                                protected void onSuccess(TaskPayOrderBean bean) {
                                    // The payment screen is started with CODE_TO_PAY; this
                                    // screen closes when it reports RESULT_OK.
                                    PayTaskOrderActivity.startForResult(bean, CODE_TO_PAY);
                                }
                            });
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending price lookup so it cannot run after the activity is gone.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    @Override
    public String setCenterTitle() {
        return "上传作品";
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
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String content) {
        ProgressHelper.show(this, content);
    }

}
