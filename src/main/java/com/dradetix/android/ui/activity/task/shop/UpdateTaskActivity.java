/*
 * Loads an existing shop task, fills the publish form with it, and lets the user edit and resubmit
 * it. initData fetches the task detail. setupData fills the fields, rebuilds the media grid and
 * locks fields according to pay and manage status. getTaskType then matches the task's platform
 * and type ids against the task hall lists. The grid is backed by mListData, with an empty-path
 * placeholder kept at its end by notifyImageChange, and picker results arrive through
 * onActivityResult. Confirm validates the form, deletes any removed uploaded images first, then
 * sends the update and reloads. Price edits are debounced for 500 ms before the reward is fetched.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dradetix.android.entity.task.ShopPlatformBean;
import com.dradetix.android.entity.task.TaskChargeBean;
import com.dradetix.android.entity.task.TaskHallBean;
import com.dradetix.android.entity.task.TaskImgBean;
import com.dradetix.android.entity.task.TaskTypeBean;
import com.dradetix.android.entity.task.TaskUpdateDetailsForGoodsBean;
import com.dradetix.android.entity.task.UpdateTaskBean;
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

/**
 * Reuses the publish-task layout; initView relabels its confirm button and hides its tip so it
 * serves as an edit screen.
 */
public class UpdateTaskActivity extends TitleBarActivity {

    /**
     * Column count for the media grid, shared by the layout manager and the inset decoration so
     * the spacing matches the columns.
     */
    private static final int ITEM_COLUMN = 2;

    @BindView(R.id.rv)
    RecyclerView mRvList;

    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.tv_platform)
    TextView mTvPlatform;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.et_link)
    EditText mEtLink;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.et_reward)
    TextView mEtReward;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.et_content)
    EditText mEtContent;

    @BindView(R.id.ll_pay_type_capital)
    LinearLayout llPayTypeCapital;
    @BindView(R.id.iv_check_capital)
    ImageView ivCheckCapital;
    @BindView(R.id.ll_pay_type_point_to_point)
    LinearLayout llPayTypePointToPoint;
    @BindView(R.id.iv_check_point_to_point)
    ImageView ivCheckPointToPoint;
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;

    /**
     * Created during field initialisation on the thread that builds the activity, so posted
     * runnables run there; its pending runnable is removed in onDestroy.
     */
    private Handler mHandler = new Handler();

    /**
     * Platform and type lists from the task hall, set by getTaskType and read by the two
     * bottom-sheet pickers.
     */
    private TaskHallBean taskHallInfo;
    /**
     * Reads the price text when it runs, not when it is posted, so only the value left after the
     * last keystroke in the 500 ms window is sent.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            String price = mEtPrice.getText().toString();
            getTaskCharge(price);
        }
    };
    /**
     * Grid entries in display order; while fewer than five entries exist, an empty-path
     * placeholder sits at the end and acts as the add button.
     */
    private List<MediaItem> mListData = new ArrayList<>();
    /**
     * Uploaded items the user removed; their paths go to deleteImages before the update, and
     * setupData clears the list on every reload.
     */
    private List<MediaItem> mDeleteList = new ArrayList<>();

    /**
     * Latest detail from the server; its pay_status and manage_status decide whether the form and
     * the media grid accept edits.
     */
    private TaskUpdateDetailsForGoodsBean mTaskDetailsForGoodsBean;

    /**
     * The id goes in the "id" extra, which getTaskGoodsId reads back; a null activity is silently
     * ignored.
     */
    public static void start(Activity activity, String id) {
        if (null != activity) {
            Intent intent = new Intent(activity, UpdateTaskActivity.class);
            intent.putExtra("id", id);
            activity.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_task;
    }

    @Override
    protected void initData() {
        // Only the detail request starts here; the task hall request is chained after it so the
        // platform and type lookups can compare against the loaded detail.
        getTaskDetailForUpdate();
    }

    @Override
    protected void initView() {
        mTvConfirm.setText("确认");
        mTvTip.setVisibility(View.GONE);

        mRvList.setLayoutManager(new GridLayoutManager(this, ITEM_COLUMN));
        mRvList.addItemDecoration(new GridInsetDecoration(ITEM_COLUMN, DensityUtils.dp2px(this, 10.0F), false));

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
                // Only edits made while the price field has focus schedule a lookup, so text set
                // from code while focus is elsewhere sends no request.
                if (mEtPrice.hasFocus()) {
                    // Removing the pending runnable before reposting restarts the 500 ms wait, so
                    // typing "120" quickly sends one request for "120" instead of three.
                    mHandler.removeCallbacks(mRunnable);
                    mHandler.postDelayed(mRunnable, 500);
                }
            }
        });
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    /**
     * setupData calls this on every load, building a new adapter over the shared mListData so the
     * click rules match the latest status.
     */
    private CommonAdapter<MediaItem> getPicVideoAdapter() {
        CommonAdapter adapter = new CommonAdapter<MediaItem>(this, R.layout.item_send_dynamic_pic_video, mListData) {

            @Override
            protected void convert(ViewHolder holder, MediaItem data, int position) {
                // An empty path marks the placeholder slot, which is drawn with the add icon
                // instead of a loaded file.
                if (!TextUtils.isEmpty(data.getPath())) {
                    MediaUtils.loadFileUrl(holder.getView(R.id.iv), data.getPath());
                } else {
                    ((ImageView) holder.getView(R.id.iv)).setImageDrawable(ContextCompat.getDrawable(UpdateTaskActivity.this, R.mipmap.ic_fabu));
                }
                holder.setVisible(R.id.iv_video, data.isVideo);
            }
        };
        // The click and long-click listener is attached only when the task is unpaid (pay_status
        // "0") or manage_status is "2"; otherwise null is passed and the grid is view-only.
        adapter.setOnItemClickListener(mTaskDetailsForGoodsBean != null && ("0".equals(mTaskDetailsForGoodsBean.getPay_status())
                || "2".equals(mTaskDetailsForGoodsBean.getManage_status())) ? new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // Tapping a filled item does nothing; only the placeholder opens a picker.
                MediaItem mediaItem = mListData.get(position);
                if (TextUtils.isEmpty(mediaItem.getPath())) {
                    // The size includes the placeholder, so this equals the free slots: two images
                    // plus the placeholder give size 3 and count 5 - 3 + 1 = 3, which is five
                    // minus the two real items.
                    int count = 5 - mListData.size() + 1;
                    // Once the grid holds a video, only images may be picked; otherwise the picker
                    // that accepts any media type is opened.
                    if (hasVideo()) {
                        MediaUtils.pickImagesWithLimit(UpdateTaskActivity.this, null, count);
                    } else {
                        MediaUtils.openAllTypePicker(UpdateTaskActivity.this, null, count, 1);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long-pressing a real item asks for confirmation before removing it; the
                // placeholder is ignored.
                MediaItem mediaItem = mListData.get(position);
                if (!TextUtils.isEmpty(mediaItem.getPath())) {
                    new AlertDialog.Builder(UpdateTaskActivity.this, R.style.FixedAlertDialog).setTitle("提示").setMessage("是否删除选中图片？").setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only items already on the server need a delete request; locally
                            // picked items are simply dropped from the list.
                            if (mediaItem.isUploaded) {
                                mDeleteList.add(mediaItem);
                            }
                            mListData.remove(mediaItem);
                            // Passing null only re-normalises the placeholder: removing one of
                            // five real items leaves four, so a placeholder is appended again.
                            notifyImageChange(null);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
                }
                return false;
            }
        } : null);
        return adapter;
    }

    /**
     * Each successful load runs setupData and then getTaskType; a successful update also calls
     * this to refresh the form from the server.
     */
    private void getTaskDetailForUpdate() {
        ApiService.instance().getTaskDetailForUpdate(getTaskGoodsId())
                .subscribe(new ActivityObserver<TaskUpdateDetailsForGoodsBean>(UpdateTaskActivity.this, UpdateTaskActivity.this) {
                    @Override
                    protected void onSuccess(TaskUpdateDetailsForGoodsBean dataBean) {
                        setupData(dataBean);
                        getTaskType();
                    }
                });
    }

    private void getTaskType() {
        ApiService.instance().getTaskHall().subscribe(new ActivityObserver<TaskHallBean>(UpdateTaskActivity.this, UpdateTaskActivity.this) {
            @Override
            protected void onSuccess(TaskHallBean dataBean) {
                UpdateTaskActivity.this.taskHallInfo = dataBean;

                // Finds the platform whose id equals the task's platform_type and stores that bean
                // in the view tag, which confirm later reads for the id.
                if (taskHallInfo.getPlatform_data() != null && taskHallInfo.getPlatform_data().size() > 0 && mTaskDetailsForGoodsBean != null) {
                    for (ShopPlatformBean bean : taskHallInfo.getPlatform_data()) {
                        if (bean.getId().equals(mTaskDetailsForGoodsBean.getPlatform_type())) {
                            mTvPlatform.setTag(bean);
                            mTvPlatform.setText(bean.getName());
                            break;

                        }
                    }
                }

                // The task type is resolved the same way, against task_type.
                if (taskHallInfo.getType_data() != null && taskHallInfo.getType_data().size() > 0 && mTaskDetailsForGoodsBean != null) {
                    for (TaskTypeBean bean : taskHallInfo.getType_data()) {
                        if (bean.getId().equals(mTaskDetailsForGoodsBean.getTask_type())) {
                            mTvType.setTag(bean);
                            mTvType.setText(bean.getName());
                            break;
                        }
                    }
                }

                // If either id has no match in the hall lists, its tag stays null and the screen
                // closes, because confirm reads both tags.
                if (mTvPlatform.getTag() == null || mTvType.getTag() == null) {
                    ToastUtils.show("平台类型或者任务类型没有数据");
                    finish();
                }

            }

            // Any failure loading the hall lists also closes the screen, after the base observer
            // has handled the error.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                finish();
            }
        });
    }

    private String getTaskGoodsId() {
        return getIntent().getStringExtra("id");
    }

    /**
     * Used to enforce a single video: it narrows the picker and rejects a second video pick.
     */
    private boolean hasVideo() {
        for (MediaItem item : mListData) {
            if (item.isVideo) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results from any request are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 1000 is the request code passed to PayTaskOrderActivity.startForResult, so a successful
        // payment closes this screen.
        if (requestCode == 1000) {
            finish();
            return;
        }
        List<MediaItem> imgList;
        // Every other code except 1004 is treated as a media picker result and parsed by
        // MediaUtils; 1004 instead carries a path list in the "data" extra.
        if (requestCode != 1004) {
            List<String> pathList = MediaUtils.getPickedPaths(requestCode, resultCode, data);
            imgList = new ArrayList<>();
            if (pathList == null || pathList.size() <= 0) {
                return;
            }
            boolean hasVideo = hasVideo();
            boolean isVideo = false;
            // Keeps only the first video among the picked paths: picking [image, video, image]
            // yields just the video, and the images are discarded.
            for (String path : pathList) {
                if (MimeType.isVideo(FileUtils.getMimeType(path))) {
                    isVideo = true;
                    imgList.add(new MediaItem(true, false, path));
                    break;
                }
            }
            // The whole pick is rejected when the grid already holds a video and the new pick
            // contains one too.
            if (hasVideo && isVideo) {
                ToastUtils.show("最多只能选择一个视频");
                return;
            }
            if (!isVideo) imgList = new ArrayList<>();
            // Without a video, every picked path is added as a local, not-yet-uploaded image.
            if (!isVideo) {
                for (String path : pathList) {
                    imgList.add(new MediaItem(false, false, path));
                }
            }
        } else {
            List<String> changedImages = data.getStringArrayListExtra("data");
            imgList = new ArrayList<>();
            // Each returned path is wrapped as a local image, so confirm sends it as a local
            // picture.
            for (String path : changedImages) {
                imgList.add(new MediaItem(false, false, path));
            }
        }
        // New items are appended after the existing ones, and the placeholder is moved back to the
        // end.
        notifyImageChange(imgList);
    }

    /**
     * 用于修改图片或者视频后调用
     *
     * @param pathList
     */
    private void notifyImageChange(List<MediaItem> pathList) {
        // Removes the first placeholder so new items land before it, appends them, then adds a
        // placeholder back only while fewer than five entries remain. For example, [a, b,
        // placeholder] plus [c, d] becomes [a, b, c, d, placeholder]. The limit here only governs
        // the placeholder; the number of items added is bounded by the count given to the picker.
        int removeIndex = -1;
        for (int i = 0; i < mListData.size(); i++) {
            if (TextUtils.isEmpty(mListData.get(i).getPath())) {
                removeIndex = i;
                break;
            }
        }
        if (-1 != removeIndex) {
            mListData.remove(removeIndex);
        }

        if (null != pathList && pathList.size() > 0) {
            mListData.addAll(pathList);
        }
        if (mListData.size() < 5) {
            MediaItem item = new MediaItem(false, false, "");
            mListData.add(item);
        }
        // setupData installs the adapter before its first call here.
        mRvList.getAdapter().notifyDataSetChanged();
    }

    /**
     * 禁用不可再修改的控件
     */
    private void setUnActionStatus() {
        // Called from setupData when the task is paid and manage_status is not "2"; title, content
        // and the media rules set in the adapter are handled separately.
        setUnActionStatus(mTvPlatform);
        setUnActionStatus(mTvType);
        setUnActionStatus(mEtLink);
        setUnActionStatus(mEtPrice);
        setUnActionStatus(mEtNum);
        setUnActionStatus(mEtReward);
        // Clearing the compound drawables removes the side icons from the two picker fields so
        // they no longer look selectable.
        mTvPlatform.setCompoundDrawables(null, null, null, null);
        mTvType.setCompoundDrawables(null, null, null, null);
        llPayTypeCapital.setClickable(false);
        llPayTypePointToPoint.setClickable(false);
    }

    /**
     * Disabled fields are greyed so the locked state is visible.
     */
    private void setUnActionStatus(TextView textView) {
        textView.setEnabled(false);
        textView.setTextColor(getResources().getColor(R.color.text_color_gray));
    }

    @OnClick({R.id.tv_platform, R.id.tv_type, R.id.tv_confirm, R.id.tv_to_pay, R.id.ll_pay_type_capital, R.id.ll_pay_type_point_to_point})
    public void onClick(View view) {
        switch (view.getId()) {
            // The two pay rows act as a radio pair; confirm reads the capital row's selection back
            // as "1" or "2".
            case R.id.ll_pay_type_capital:
                ivCheckCapital.setSelected(true);
                ivCheckPointToPoint.setSelected(false);
                break;
            case R.id.ll_pay_type_point_to_point:
                ivCheckCapital.setSelected(false);
                ivCheckPointToPoint.setSelected(true);
                break;
            case R.id.tv_to_pay:
                // Request code 1000 is matched in onActivityResult, which closes this screen after
                // a successful payment.
                PayTaskOrderActivity.startForResult(mTaskDetailsForGoodsBean.getTaskPayOrderBean(), 1000);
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
                ShopPlatformBean platformBean = (ShopPlatformBean) mTvPlatform.getTag();
                TaskTypeBean taskTypeBean = (TaskTypeBean) mTvType.getTag();
                // All six text fields must be non-empty before any numeric check runs; each failed
                // check breaks out of the switch without submitting.
                if (ToastUtils.isAnyEmpty(title, link, price, reward, num, content)) {
                    ToastUtils.show("请输入完整的信息");
                    break;
                }
                // Price and reward must parse as numbers above zero: "0" and "-1" are rejected
                // with their own message, and text such as "1.2.3" lands in the catch.
                try {
                    if (Double.parseDouble(price) <= 0) {
                        ToastUtils.show("商品价格不能低于0");
                        break;
                    }
                    if (Double.parseDouble(reward) <= 0) {
                        ToastUtils.show("奖励金额不能低于0");
                        break;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ToastUtils.show("请输入正确的金额");
                    break;
                }
                // At least one non-video item with a path is required, so a video alone is not
                // enough.
                List<String> strList = new ArrayList<>();
                for (MediaItem item : mListData) {
                    if (!TextUtils.isEmpty(item.getPath()) && !item.isVideo) {
                        strList.add(item.getPath());
                    }
                }
                if (strList.size() == 0) {
                    ToastUtils.show("请至少上传一张图片");
                    break;
                }
                final UpdateTaskBean b = new UpdateTaskBean();
                b.setTitle(title);
                b.setLink(link);
                b.setGood_price(price);
                b.setAward_number(reward);
                b.setNumber(num);
                b.setDescription(content);
                // The ids come from the beans that getTaskType or the bottom-sheet pickers stored
                // in the view tags.
                b.setPlatform_type(platformBean.getId());
                b.setTask_type(taskTypeBean.getId());
                // "1" when the capital row is selected, otherwise "2"; this matches how setupData
                // reads select_pay.
                b.setSelect_pay(ivCheckCapital.isSelected() ? "1" : "2");
                b.setOrder_id(mTaskDetailsForGoodsBean.getId());

                String video = null;
                List<String> localePics = new ArrayList<>();
                List<String> uploadedPics = new ArrayList<>();
                String uploadedVideo = null;
                // Splits the grid by whether each item is already on the server and by kind,
                // skipping the placeholder.
                for (MediaItem item : mListData) {
                    if (TextUtils.isEmpty(item.getPath())) continue;
                    if (item.isUploaded) {
                        if (!item.isVideo) {
                            uploadedPics.add(item.getPath());
                        } else {
                            uploadedVideo = item.getPath();
                        }
                    } else {
                        if (!item.isVideo) {
                            localePics.add(item.getPath());
                        } else {
                            video = item.getPath();
                        }
                    }
                }
                // Picture lists are set only when non-empty, while both video fields are always
                // set, with null when there is no video.
                if (localePics.size() > 0) b.setLocalePic(localePics);
                b.setLocaleVideo(video);
                if (uploadedPics.size() > 0) b.setUploadedPic(uploadedPics);
                b.setUploadedVideo(uploadedVideo);

                // When uploaded items were removed, the delete must succeed before the update is
                // sent, so a failed delete sends no update. The reload after success runs
                // setupData, which clears mDeleteList.
                if (mDeleteList.size() > 0) {
                    List<String> deletePaths = new ArrayList<>();
                    for (MediaItem item : mDeleteList) {
                        deletePaths.add(item.getPath());
                    }
                    ApiService.instance().deleteImages(getTaskGoodsId(), deletePaths).subscribe(new ActivityObserver<String>(UpdateTaskActivity.this, UpdateTaskActivity.this) {
                        @Override
                        protected void onSuccess(String s) {
                            ApiService.instance().updateTask(b).subscribe(new ActivityObserver<BaseResponse>(UpdateTaskActivity.this, UpdateTaskActivity.this) {
                                @Override
                                protected void onSuccess(BaseResponse dataBean) {
                                    ToastUtils.show(dataBean.getMessage());
                                    getTaskDetailForUpdate();
                                }
                            });
                        }
                    });
                } else {
                    // With nothing to delete, the update is sent directly and the form is reloaded
                    // on success.
                    ApiService.instance().updateTask(b).subscribe(new ActivityObserver<BaseResponse>(UpdateTaskActivity.this, UpdateTaskActivity.this) {
                        @Override
                        protected void onSuccess(BaseResponse dataBean) {
                            ToastUtils.show(dataBean.getMessage());
                            getTaskDetailForUpdate();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Resets per-load state: it stores the detail, drops pending deletions and installs a fresh
     * adapter before any list changes.
     */
    private void setupData(TaskUpdateDetailsForGoodsBean taskUpdateDetailsForGoodsBean) {
        mTaskDetailsForGoodsBean = taskUpdateDetailsForGoodsBean;
        mDeleteList.clear();
        mRvList.setAdapter(getPicVideoAdapter());
        // select_pay "1" selects the capital row; any other value, null included, selects the
        // point-to-point row.
        if ("1".equals(taskUpdateDetailsForGoodsBean.getSelect_pay())) {
            ivCheckCapital.setSelected(true);
            ivCheckPointToPoint.setSelected(false);
        } else {
            ivCheckPointToPoint.setSelected(true);
            ivCheckCapital.setSelected(false);
        }
        // An unpaid task shows the pay button and keeps every field editable; a paid task locks
        // the locked-down fields unless manage_status is "2".
        if ("0".equals(mTaskDetailsForGoodsBean.getPay_status())) {
            tvToPay.setVisibility(View.VISIBLE);
        } else {
            tvToPay.setVisibility(View.GONE);
            if (!"2".equals(taskUpdateDetailsForGoodsBean.getManage_status())) {
                setUnActionStatus();
            }
        }
        mEtTitle.setText(taskUpdateDetailsForGoodsBean.getTitle());
        mEtLink.setText(taskUpdateDetailsForGoodsBean.getLink());
        mEtPrice.setText(taskUpdateDetailsForGoodsBean.getGood_price());
        // Focus moves to the title with the cursor at its end; getTitle() must return non-null
        // here for length() to work.
        mEtTitle.setFocusableInTouchMode(true);
        mEtTitle.setFocusable(true);
        mEtTitle.setSelection(taskUpdateDetailsForGoodsBean.getTitle().length());
        mEtTitle.requestFocus();
        mEtReward.setText(taskUpdateDetailsForGoodsBean.getAward_number());
        // Concatenating with an empty string turns the number into text for setText.
        mEtNum.setText(taskUpdateDetailsForGoodsBean.getNumber() + "");
        mEtContent.setText(taskUpdateDetailsForGoodsBean.getDescription());

        String video = null;
        List<TaskImgBean> imgList = taskUpdateDetailsForGoodsBean.getImg();
        List<MediaItem> itemList = new ArrayList<>();
        // Only the first video entry with a non-empty image path is used, and it is added before
        // the images, so on a load the video leads the grid.
        if (mTaskDetailsForGoodsBean.getVideo() != null && mTaskDetailsForGoodsBean.getVideo().size() > 0) {
            for (TaskImgBean bean : mTaskDetailsForGoodsBean.getVideo()) {
                if (!TextUtils.isEmpty(bean.getImage())) {
                    video = bean.getImage();
                    MediaItem item = new MediaItem(true, true, video);
                    itemList.add(item);
                    break;
                }
            }
        }
        // The list is cleared before notifyImageChange so the reloaded items replace the old ones
        // instead of being added to them; getImg() must be non-null for the loop below.
        mListData.clear();
        for (TaskImgBean bean : imgList) {
            MediaItem item = new MediaItem(false, true, bean.getImage());
            itemList.add(item);
        }
        notifyImageChange(itemList);
    }

    /**
     * Needs taskHallInfo from getTaskType; the chosen bean overwrites both the tag and the text
     * that confirm reads.
     */
    private void showPlatformList() {
        if (taskHallInfo.getPlatform_data() != null && taskHallInfo.getPlatform_data().size() > 0) {
            BottomActionDialog<ShopPlatformBean> platformBeanBottomDialog = new BottomActionDialog<>(UpdateTaskActivity.this);
            platformBeanBottomDialog.setupData(taskHallInfo.getPlatform_data(), (position, bean) -> {
                mTvPlatform.setTag(bean);
                mTvPlatform.setText(bean.getName());
            });
            platformBeanBottomDialog.showDialog();
        } else {
            ToastUtils.show("获取平台列表失败");
        }
    }

    /**
     * Works like showPlatformList, but for the task type list and mTvType.
     */
    private void showTaskTypeList() {
        if (taskHallInfo.getType_data() != null && taskHallInfo.getType_data().size() > 0) {
            BottomActionDialog<TaskTypeBean> typeBeanBottomDialog = new BottomActionDialog<>(UpdateTaskActivity.this);
            typeBeanBottomDialog.setupData(taskHallInfo.getType_data(), new BottomActionDialog.OnItemSelectListener<TaskTypeBean>() {
                @Override
                public void onItemSelect(int position, TaskTypeBean bean) {
                    mTvType.setTag(bean);
                    mTvType.setText(bean.getName());
                }
            });
            typeBeanBottomDialog.showDialog();
        } else {
            ToastUtils.show("获取任务类型列表失败");
        }
    }

    /**
     * Sends the raw price text, and the returned award_number replaces the reward field's text.
     */
    private void getTaskCharge(String price) {
        BusinessTaskGetChargeRequest request = new BusinessTaskGetChargeRequest(price);
        ApiService.instance().getTaskCharge(request).subscribe(new SuccessObserver<BaseResponse<TaskChargeBean>>(UpdateTaskActivity.this) {
            @Override
            protected void onSuccess(BaseResponse<TaskChargeBean> response) {
                mEtReward.setText(response.getData().getAward_number());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending debounced lookup so it cannot run after the activity is destroyed.
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public String setCenterTitle() {
        return "编辑作品";
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.show(this, msg);
    }

    /**
     * One grid entry; an empty path marks the placeholder. isUploaded marks items loaded from the
     * server, which are the only ones added to mDeleteList and sent as uploaded paths. The outer
     * class reads the flags directly.
     */
    private static class MediaItem {
        private boolean isVideo = false;
        private boolean isUploaded = false;
        private String path;

        public MediaItem(boolean isVideo, boolean isUploaded, String path) {
            this.isVideo = isVideo;
            this.isUploaded = isUploaded;
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }
}
