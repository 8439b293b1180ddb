/*
 * Shows a merchant's task detail page: it reads a task goods id from the launching Intent, fetches
 * the task details from ApiService in initData, and fills the banner, text rows, step strip and
 * action buttons in setupData. refreshStatus then chooses which action buttons show from the order
 * status string. Their clicks go either to the edit screen or to a confirm dialog that calls
 * offline, publish or cancel. The loaded bean is kept as the title view's tag, which the share
 * button reads, so sharing does nothing until the fetch succeeds. The order-detail row opens the
 * order list for the same id.
 */
package com.dradetix.android.ui.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.request.BusinessTaskOrderIdRequest;
import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.android.entity.task.ShopPlatformBean;
import com.dradetix.android.entity.task.TaskDetailsForGoodsBean;
import com.dradetix.android.entity.task.TaskHallBean;
import com.dradetix.android.entity.task.TaskImgBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.ui.activity.TaskVideoActivity;
import com.dradetix.android.ui.activity.common.ImagePreviewActivity;
import com.dradetix.android.ui.activity.task.shop.TaskBusinessOrderListActivity;
import com.dradetix.android.ui.activity.task.shop.UpdateTaskActivity;
import com.dradetix.android.ui.adapter.banner.WithIconBannerAdapter;
import com.dradetix.android.ui.dialog.ConfirmDialog;
import com.dradetix.android.ui.dialog.share.TaskShareDialog;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.app.BaseDialog;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.utils.span.SpanUtils;
import com.dradetix.baseproject.util.span.ClickableLinkSpan;
import com.tbzj.uping.ocean.R;
import com.youth.banner.Banner;

import java.util.Locale;

/**
 * No field holds the loaded task except the tag on mTvTitle; the status handlers keep their own
 * captured references to the bean.
 */
public class TaskBusinessDetailsActivity extends TitleBarActivity {

    /**
     * Each banner page is a TaskImgBean, with an optional video entry put first by setupData.
     */
    @BindView(R.id.banner)
    Banner<TaskImgBean, WithIconBannerAdapter<TaskImgBean>> mBanner;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_reward)
    TextView mTvReward;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_dec)
    TextView mTvDec;
    @BindView(R.id.ll_step_container)
    LinearLayout mLlStepContainer;
    @BindView(R.id.line_step)
    View lineStep;
    @BindView(R.id.tv_step_text)
    TextView mTvStepText;
    @BindView(R.id.fl_step_container)
    FrameLayout mFlStepContainer;
    @BindView(R.id.tv_action1)
    TextView mTvAction1;
    @BindView(R.id.tv_action2)
    TextView mTvAction2;
    /**
     * Shows the same completed/total count as mTvNum, with a different prefix and no coloring.
     */
    @BindView(R.id.tv_num2)
    TextView tvNum2;

    /**
     * 商家任务ID
     */
    private static final String TASK_GOODS_ID = "task_goods_id";
    /**
     * 任务详情
     */
    private static final String TASK_DATA = "task";

    /**
     * Launches from whichever activity ActivityStack reports on top, so callers need no context;
     * if that is null, the call does nothing.
     */
    public static void start(String id) {
        start(ActivityStack.getInstance().getTopActivity(), id);
    }

    /**
     * A null context returns silently, and only the task goods id goes into the Intent, so the
     * details are always loaded from the network.
     */
    public static void start(Activity context, String id) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, TaskBusinessDetailsActivity.class);
        starter.putExtra(TASK_GOODS_ID, id);
        context.startActivity(starter);
    }

    /**
     * Read from the Intent on every call rather than cached; it is also passed to the order list
     * screen.
     */
    private String getTaskGoodsId() {
        return getIntent().getStringExtra(TASK_GOODS_ID);
    }

    private TaskDetailsForGoodsBean getTaskData() {
        return (TaskDetailsForGoodsBean) getIntent().getSerializableExtra(TASK_DATA);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_business_details;
    }

    @Override
    protected void initView() {

    }

    /**
     * Loading starts here; initView has nothing to set up for this screen.
     */
    @Override
    protected void initData() {
        getNetData();
    }

    /**
     * 获取网络数据
     */
    final void getNetData() {
        ApiService.getInstance()
                  .getTaskDetails(getTaskGoodsId())
                  .subscribe(new ActivityObserver<TaskDetailsForGoodsBean>(this, this) {

                      @Override
                      protected void onSuccess(TaskDetailsForGoodsBean data) {
                          setupData(data);
                      }
                  });
    }

    private void setupData(TaskDetailsForGoodsBean data) {
        // Stored so setRightClick can find the loaded task when the share icon is tapped.
        mTvTitle.setTag(data);
        // A non-empty video URL is inserted at index 0 of the bean's own image list and marked as
        // video, so the banner's first page is the video. For example, a video plus 3 images gives
        // 4 pages, and page 0 opens TaskVideoActivity.
        if (!TextUtils.isEmpty(data.getVideo())) {
            data.getImg().add(0, new TaskImgBean("video", data.getVideo(), true));
        }
        mBanner.setAdapter(new WithIconBannerAdapter<>(data.getImg()))
               .setOnBannerListener((obj, position) -> {
                   TaskImgBean bean = (TaskImgBean) obj;
                   if (bean.isVideo()) {
                       // 视频页面
                       TaskVideoActivity.start(this, bean.getImg());
                   }
                   else {
                       // 图片查看
                       ImagePreviewActivity.start(this, mBanner, new String[]{bean.getImg()});
                   }
               });

        mTvTitle.setText(data.getTitle());
        String link = data.getLink();
        // Only the link part of the label gets the clickable span; the click reads the link from
        // the bean again and opens it through ToastUtils.openUrl.
        mTvLink.setText(SpanUtils.linkSpan(String.format(Locale.getDefault(), "链接：%s", link),
                link,
                Color.BLACK, new ClickableLinkSpan() {
                    @Override
                    public void onClick(View widget) {
                        super.onClick(widget);
                        ToastUtils.openUrl(data.getLink());
                    }
                }));

        // Appending "" turns the number into the exact text that colorSpan must find inside the
        // label to color it; the reward row below works the same way.
        String price = data.getGood_price() + "";
        mTvPrice.setText(SpanUtils.colorSpan(String.format(Locale.getDefault(), "商品价格：¥%s", price),
                price, Color.parseColor("#F85643")));

        String reward = data.getUser_award_number() + "";
        mTvReward.setText(SpanUtils.colorSpan(String.format(Locale.getDefault(), "奖      励：¥%s", reward),
                reward, Color.parseColor("#F85643")));

        // Progress is real_count/number, so 3 of 10 participants shows "3/10".
        String num = String.format(Locale.getDefault(), "%d/%d", data.getReal_count(), data.getNumber());
        mTvNum.setText(SpanUtils.colorSpan(String.format(Locale.getDefault(), "人      数：%s", num),
                num, Color.BLACK));

        tvNum2.setText(String.format(Locale.getDefault(), "已完成 %d/%d", data.getReal_count(), data.getNumber()));

        String description = data.getDescription();
        mTvDec.setText(SpanUtils.colorSpan(String.format(Locale.getDefault(), "任务内容：%s", description),
                description, Color.BLACK));

        String order_code = data.getOrder_code();
        mTvOrderNo.setText(SpanUtils.colorSpan(String.format(Locale.getDefault(), "订单编号：%s", order_code),
                order_code, Color.BLACK));
        // Tapping the order number copies it and shows a success toast; an empty or null code does
        // nothing.
        mTvOrderNo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(data.getOrder_code())) {
                            return;
                        }
                        ToastUtils.copyText(data.getOrder_code());
                        ToastUtils.showToast(R.string.text_copy_success);
                    }
                });

        // Cleared first so that loading again does not stack a second set of step views.
        mLlStepContainer.removeAllViews();
        for (int i = 0; i < data.getStep().size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_task_step_item, null);
            // Width 0 with weight 1 gives every step an equal share of the row's width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            view.setLayoutParams(params);
            // The first step sits at the start edge, the last at the end and any middle ones are
            // centred, so 3 steps give start, centre, end. A single step takes the i == 0 branch
            // and sits at the start.
            int gravity = Gravity.CENTER;
            if (i == 0) {
                gravity = Gravity.CENTER_VERTICAL;
            }
            else if (i == (data.getStep().size() - 1)) {
                gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            }
            ((LinearLayout) view).setGravity(gravity);
            ImageView iv = view.findViewById(R.id.iv);
            MediaUtils.loadImage(iv, data.getStep().get(i).getImage());
            TextView tv = view.findViewById(R.id.tv);
            tv.setText(data.getStep().get(i).getName());
            mLlStepContainer.addView(view);
        }

        // With no steps, the label, the container and the divider are hidden; nothing in this
        // class makes them visible again.
        if (data.getStep().size() <= 0) {
            mTvStepText.setVisibility(View.GONE);
            mFlStepContainer.setVisibility(View.GONE);
            lineStep.setVisibility(View.GONE);
        }

        refreshStatus(data);
    }

    private void refreshStatus(TaskDetailsForGoodsBean data) {
        // order_status must not be null, since a switch on a null String throws
        // NullPointerException.
        TaskDetailsForGoodsBean.StatusDataBean statusData = data.getStatus_data();
        String orderStatus = statusData.getOrder_status();
        // Maps "1" to "4" onto flags 0 to 3; any other value leaves -1, and the default branch
        // then hides both buttons.
        int statusFlag = -1;
        switch (orderStatus) {
            case "1":
                statusFlag = 0;
                break;
            case "2":
                statusFlag = 1;
                break;
            case "3":
                statusFlag = 2;
                break;
            case "4":
                statusFlag = 3;
                break;
        }
        switch (statusFlag) {
            // Status "1" shows one button labelled "Edit order".
            case 0:
                mTvAction1.setVisibility(View.VISIBLE);
                mTvAction2.setVisibility(View.GONE);
                mTvAction1.setText("编辑订单");
                break;
            // Status "2" shows "Take offline", and status "3" below shows "Publish online".
            case 1:
                mTvAction1.setVisibility(View.VISIBLE);
                mTvAction2.setVisibility(View.GONE);
                mTvAction1.setText("发布下线");
                break;
            case 2:
                mTvAction1.setVisibility(View.VISIBLE);
                mTvAction2.setVisibility(View.GONE);
                mTvAction1.setText("发布上线");
                break;
            // Status "4" shows "Edit order", plus a second "Cancel review" button only when
            // pay_status is exactly "1".
            case 3:
                mTvAction1.setVisibility(View.VISIBLE);
                if ("1".equals(data.getPay_status())) {
                    mTvAction2.setVisibility(View.VISIBLE);
                    mTvAction2.setText("取消审核");
                }
                else {
                    mTvAction2.setVisibility(View.GONE);
                }
                mTvAction1.setText("编辑订单");
                break;
            default:
                mTvAction1.setVisibility(View.GONE);
                mTvAction2.setVisibility(View.GONE);
                break;
        }
        // The click reads the status again and uses its own numbering: "1" and "4" open
        // UpdateTaskActivity, "2" asks to take the task offline and "3" asks to publish it. These
        // actions match the labels set above, and any other status does nothing.
        mTvAction1.setOnClickListener(v -> {
            String orderStatusLocal = statusData.getOrder_status();
            int statusFlagLocal = -1;
            switch (orderStatusLocal) {
                case "1":
                    statusFlagLocal = 0;
                    break;
                case "2":
                    statusFlagLocal = 2;
                    break;
                case "3":
                    statusFlagLocal = 3;
                    break;
                case "4":
                    statusFlagLocal = 1;
                    break;
            }
            BaseDialog dialog;
            switch (statusFlagLocal) {
                case 0:
                case 1:
                    UpdateTaskActivity.start(this, data.getId());
                    break;
                case 2:
                    // The request is built and sent only after the user confirms the dialog.
                    dialog = new ConfirmDialog(this,
                            "确认发布下线？",
                            () -> ApiService.getInstance()
                                            .offline(new BusinessTaskOrderIdRequest(data.getId()))
                                            .subscribe(new TaskBusinessActionCallback(this, this, this)));
                    dialog.showDialog();
                    break;
                case 3:
                    dialog = new ConfirmDialog(this,
                            "确认发布上线？",
                            () -> ApiService.getInstance()
                                            .publish(new BusinessTaskOrderIdRequest(data.getId()))
                                            .subscribe(new TaskBusinessUpdateCallback(this, this, this)));
                    dialog.showDialog();
                    break;
            }

        });
        // The second button acts only for status "4", asking to confirm before the cancel request
        // is sent.
        mTvAction2.setOnClickListener(v -> {
            String orderStatusLocal = statusData.getOrder_status();
            int statusFlagLocal = -1;
            switch (orderStatusLocal) {
                case "4":
                    statusFlagLocal = 0;
                    break;
            }
            BaseDialog dialog;
            switch (statusFlagLocal) {
                case 0:
                    dialog = new ConfirmDialog(this,
                            "确认取消审核？",
                            () -> ApiService.getInstance()
                                            .cancel(new BusinessTaskOrderIdRequest(data.getId()))
                                            .subscribe(new TaskBusinessCancelCallback(this, this, this)));
                    dialog.showDialog();
                    break;
            }

        });
    }

    @Override
    public String setCenterTitle() {
        return "任务详情";
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getBackIcon(this);
    }

    @Override
    public int setRightImg() {
        return R.mipmap.ic_share;
    }

    /**
     * Sharing needs the bean tagged in setupData, so a tap before the details load is ignored.
     */
    @Override
    public void setRightClick() {
        super.setRightLeftClick();
        // 获取分享信息
        TaskDetailsForGoodsBean taskBean = (TaskDetailsForGoodsBean) mTvTitle.getTag();
        if (taskBean == null) {
            return;
        }
        ApiService.getInstance()
                  .getTaskHall()
                  .subscribe(new ActivityObserver<TaskHallBean>(this, this) {
                      @Override
                      protected void onSuccess(TaskHallBean data) {
                          // Resolves the task's type name by comparing task_type with each
                          // platform id, and the first match wins. It stays null when type_data is
                          // null, task_type is empty or no id matches.
                          String name = null;
                          if (data.getType_data() != null) {
                              for (ShopPlatformBean bean : data.getType_data()) {
                                  if (!TextUtils.isEmpty(taskBean.getTask_type()) &&
                                          taskBean.getTask_type().equals(bean.getId())) {
                                      name = bean.getName();
                                      break;
                                  }
                              }
                          }

                          // The share dialog gets a list item built from the detail bean, with the
                          // resolved type name, which may be null.
                          TaskListBean taskListBean = new TaskListBean(taskBean);
                          taskListBean.setType_name(name);
                          new TaskShareDialog(TaskBusinessDetailsActivity.this, taskListBean).showDialog();
                      }
                  });
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Opens the order list for the same task goods id, passing false as the third argument.
     */
    @OnClick({R.id.ll_task_order_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_task_order_detail:
                TaskBusinessOrderListActivity.start(this, getTaskGoodsId(), false);
                break;
        }
    }

    /**
     * Both progress overrides route to ProgressHelper with this activity.
     */
    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.show(this, msg);
    }
}
