/*
 * Shows one task's details and lets the signed-in user act on it. The task id comes from a
 * deep-link `taskId` query parameter or an `id` extra, and `initData` fetches the details. If the
 * order has moved past the states this screen handles, the user is sent to a web page instead.
 * Otherwise `setupData` fills the banner, text rows, step strip and other-tasks fragment, then
 * calls `refreshStatus`, which rebinds the two action buttons from the status stored in `mStatus`.
 * The loaded bean is kept as the title's tag for sharing, the publisher's user id as the chat
 * view's tag, and `onNewIntent` reloads everything for a new intent.
 */
package com.dradetix.android.ui.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.request.TaskOrderIdRequest;
import com.dradetix.android.entity.request.TaskWriteOrderNumberRequest;
import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.android.entity.task.TaskDetailsForGoodsBean;
import com.dradetix.android.entity.task.TaskHallBean;
import com.dradetix.android.entity.task.TaskImgBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.entity.task.TaskStatusBean;
import com.dradetix.android.entity.task.TaskTypeBean;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.ui.activity.TaskVideoActivity;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.common.ImagePreviewActivity;
import com.dradetix.android.ui.activity.report.ReportMenuActivity;
import com.dradetix.android.ui.adapter.banner.WithIconBannerAdapter;
import com.dradetix.android.ui.dialog.ConfirmDialog;
import com.dradetix.android.ui.dialog.OrderNumberDialog;
import com.dradetix.android.ui.dialog.share.TaskShareDialog;
import com.dradetix.android.ui.fragment.task.TaskDetailsFragment;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.util.span.ClickableLinkSpan;
import com.dradetix.baseproject.utils.span.SpanUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.tbzj.uping.ocean.R;
import com.youth.banner.Banner;

import log.util.LogUtils;

import java.util.ArrayList;
import java.util.Locale;

public class TaskDetailsActivity extends TitleBarActivity {

    /**
     * Fragment tag that lets a reload find the fragment already added, so it refreshes that list
     * instead of stacking a second fragment.
     */
    private static final String FRAGMENT_TAG_FOR_OTHER_TASK = "fra_other_task";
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
    @BindView(R.id.tv_dec)
    TextView mTvDec;
    @BindView(R.id.ll_step_container)
    LinearLayout mLlStepContainer;
    @BindView(R.id.tv_step_text)
    TextView mTvStepText;
    @BindView(R.id.fl_step_container)
    FrameLayout mFlStepContainer;
    @BindView(R.id.tv_action1)
    TextView mTvAction1;
    @BindView(R.id.tv_action2)
    TextView mTvAction2;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.tv_chat)
    TextView tvChat;

    /**
     * User's relation to the task from the last `refreshStatus`; the button lambdas read it when
     * clicked, not when bound.
     */
    private TaskStatusBean mStatus;

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    /**
     * The deep-link `taskId` query parameter takes priority whenever the intent carries a data
     * URI. Only when reading it throws is the error logged and the `id` extra used, so a URI
     * without `taskId` yields null rather than the extra.
     */
    final String getTaskGoodsId() {
        if (getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    return uri.getQueryParameter("taskId");
                } catch (Exception e) {
                    LogUtils.error(e);
                }
            }
        }

        return getIntent().getStringExtra("id");
    }

    @Override
    public String setCenterTitle() {
        return "任务详情";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_details;
    }

    /**
     * Closes the screen when `AppHelper.checkLogin(true)` reports no login.
     */
    @Override
    protected void initView() {
        // 未登录直接退出
        if (!AppHelper.checkLogin(true)) {
            finish();
        }

    }

    /**
     * Taken order with status "1" shows cancel plus write-order-number, and status "10" shows
     * cancel only. Any other taken status hides both buttons and drops their listeners. A task not
     * taken shows collect/uncollect and claim, and claim is selectable and clickable only while
     * the remaining count is above zero, e.g. 0 left disables it.
     */
    final void refreshStatus(TaskDetailsForGoodsBean result) {
        mStatus = result.getUser_data();
        if (mStatus != null && mStatus.hasTakenOrder()) {
            // 已领取
            mTvAction2.setSelected(true);
            mTvAction2.setClickable(true);
            if ("1".equals(mStatus.getOrder_status())) {
                // 待写订单号
                mTvAction1.setVisibility(View.VISIBLE);
                mTvAction2.setVisibility(View.VISIBLE);
                mTvAction1.setText(getString(R.string.text_cancel_order));
                mTvAction2.setText(getString(R.string.text_order_no));
                mTvAction1.setOnClickListener(view -> showCancelOrderDialog(mStatus.getReceiving_id()));
                mTvAction2.setOnClickListener(view -> showInputOrderNumberDialog(mStatus.getReceiving_id()));
            } else if ("10".equals(mStatus.getOrder_status())) {
                // 允许撤销订单
                mTvAction1.setVisibility(View.VISIBLE);
                mTvAction2.setVisibility(View.GONE);
                mTvAction1.setText(getString(R.string.text_cancel_order));
                mTvAction1.setOnClickListener(view -> showCancelOrderDialog(mStatus.getReceiving_id()));
            } else {
                // 不再显示按钮
                mTvAction1.setVisibility(View.GONE);
                mTvAction2.setVisibility(View.GONE);
                mTvAction1.setOnClickListener(null);
                mTvAction2.setOnClickListener(null);
            }
        } else {
            // An empty status bean is stored back into the result so later callbacks that receive
            // `result` find non-null user data.
            if (mStatus == null) {
                result.setUser_data(mStatus = new TaskStatusBean());
            }
            // 未领取
            boolean hasCollect = mStatus.hasCollect();
            mTvAction2.setVisibility(View.VISIBLE);
            mTvAction1.setText(hasCollect ? "取消收藏" : "收藏");
            mTvAction2.setText("领取");

            mTvAction1.setOnClickListener(view -> ApiService.getTaskApi().submitPayment(getTaskGoodsId(), !hasCollect).subscribe(new TaskDetailsCollectCallback(this, this, this, result,hasCollect)));
            // Claiming first loads the third-party certification list;
            // `TaskDetailsCertCheckCallback` receives the details bean to carry the flow on.
            mTvAction2.setOnClickListener(view -> ApiService.getInstance().getThirdCertificationList().subscribe(new TaskDetailsCertCheckCallback(this, this, this,result)));
            mTvAction2.setSelected(result.getRealRemainNumber() > 0);
            mTvAction2.setClickable(result.getRealRemainNumber() > 0);
        }
    }

    @Override
    protected void initData() {
        ApiService.getTaskApi().getTaskDetails(getTaskGoodsId())
                .subscribe(new ActivityObserver<TaskDetailsForGoodsBean>(this, this) {
                    @Override
                    protected void onSuccess(TaskDetailsForGoodsBean data) {
                        // Only a non-empty status is parsed. A missing user block or empty status
                        // renders the page as not taken.
                        if (data.getUser_data() != null && !TextUtils.isEmpty(data.getUser_data().getOrder_status())) {
                            try {
                                int state = Integer.parseInt(data.getUser_data().getOrder_status());
                                // 其他订单状态改为打开网页
                                if (state > 1 && state != 10) {
                                    WebActivity.start(1003, data.getUser_data().getReceiving_id());
                                    finish();
                                } else {
                                    setupData(data);
                                    toTop();
                                }
                            } catch (NumberFormatException e) {
                                finish();
                                ToastUtils.showToast("订单状态异常");
                            }
                        } else {
                            setupData(data);
                            toTop();
                        }
                    }
                });
    }

    /**
     * The bean is stored as the title's tag first so sharing can reach it. `refreshStatus` runs
     * last, after every view is filled.
     */
    private void setupData(TaskDetailsForGoodsBean data) {
        mTvTitle.setTag(data);

        tvChat.setTag(data.getUser_data() != null ? data.getUser_data().getP_user_id() : null);

        TaskDetailsFragment f = (TaskDetailsFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_FOR_OTHER_TASK);
        // The other-task list is copied into a new `ArrayList` (empty when null) because that is
        // the type the fragment factory and refresh take.
        ArrayList<TaskDetailsForGoodsBean> otherTasks = data.getOther_task() == null
                ? new ArrayList<>() : new ArrayList<>(data.getOther_task());
        if (f == null) {
            f = TaskDetailsFragment.newInstance(otherTasks);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, f, FRAGMENT_TAG_FOR_OTHER_TASK)
                    .commitAllowingStateLoss();
        } else {
            f.refreshTaskList(otherTasks);
        }

        // 轮播图
        if (!TextUtils.isEmpty(data.getVideo())) {
            data.getImg().add(0, new TaskImgBean("video", data.getVideo(), true));
        }
        mBanner.setAdapter(new WithIconBannerAdapter<>(data.getImg()));
        mBanner.setOnBannerListener((data1, position) -> {
            TaskImgBean bean = (TaskImgBean) data1;
            if (bean.isVideo()) {
                TaskVideoActivity.start(this, bean.getImg());
            } else {
                ImagePreviewActivity.start(this, mBanner, new String[]{bean.getImg()});
            }
        });

        mTvTitle.setText(data.getTitle());
        // 链接
        String left = "链接：";
        String right = data.getLink();
        // Only the link part after the label is highlighted and clickable; tapping it copies the
        // link to the clipboard.
        mTvLink.setText(SpanUtils.highlightClickable(
                String.format(Locale.getDefault(), "%s%s", left, right),
                right,
                Color.BLACK,
                new ClickableLinkSpan() {
                    @Override
                    public void onClick(View view) {
                        super.onClick(view);
                        ToastUtils.copyToClipboard(data.getLink());
                    }
                }
        ));

        // Price and reward rows highlight just the amount after the label, in the same color.
        left = "商品价格：";
        right = "¥" + data.getGood_price();
        mTvPrice.setText(SpanUtils.highlight(
                String.format(Locale.getDefault(), "%s%s", left, right),
                right,
                Color.parseColor("#F85643")
        ));

        left = "奖      励：";
        right = "¥" + data.getUser_award_number();
        mTvReward.setText(SpanUtils.highlight(
                String.format(Locale.getDefault(), "%s%s", left, right),
                right,
                Color.parseColor("#F85643")
        ));

        left = "人      数：";
        // Shows remaining over total, e.g. 3 left of 10 gives "3/10".
        right = String.format(Locale.getDefault(), "%d/%d", data.getRealRemainNumber(), data.getNumber());
        mTvNum.setText(SpanUtils.highlight(
                String.format(Locale.getDefault(), "%s%s", left, right),
                right,
                Color.BLACK
        ));

        left = "任务内容：";
        right = data.getDescription();
        mTvDec.setText(SpanUtils.highlight(
                String.format(Locale.getDefault(), "%s%s", left, right),
                right,
                Color.BLACK
        ));

        // Old step views are removed so a reload does not append a second set.
        mLlStepContainer.removeAllViews();
        for (int i = 0; i < data.getStep().size(); i++) {
            View item = LayoutInflater.from(this).inflate(R.layout.view_task_step_item, null);
            // Zero width with weight 1 splits the row equally among the steps.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            item.setLayoutParams(params);
            int gravity = Gravity.CENTER;
            // First step hugs the start, last step the end, middle ones centered; with a single
            // step the first branch wins, so it sits at the start.
            if (i == 0) {
                gravity = Gravity.CENTER_VERTICAL;
            } else if (i == data.getStep().size() - 1) {
                gravity = Gravity.CENTER_VERTICAL | Gravity.END;
            }
            ((LinearLayout) item).setGravity(gravity);

            MediaUtils.loadImage(item.findViewById(R.id.iv), data.getStep().get(i).getImage());
            ((TextView) item.findViewById(R.id.tv)).setText(data.getStep().get(i).getName());
            mLlStepContainer.addView(item);
        }
        // With no steps, both the step heading and its container are hidden.
        if (data.getStep().size() <= 0) {
            mTvStepText.setVisibility(View.GONE);
            mFlStepContainer.setVisibility(View.GONE);
        }

        refreshStatus(data);
    }

    /**
     * The parameter holds the receiving id. Confirming sends the cancel request, and
     * `TaskDetailsReloadCallback` handles the response.
     */
    private void showCancelOrderDialog(String orderNumber) {
        new ConfirmDialog(this, getString(R.string.text_sure_confirm_cancel_order),
                () -> ApiService.getInstance().cancelOrder(new TaskOrderIdRequest(orderNumber)).subscribe(new TaskDetailsReloadCallback(this, this, this))).showDialog();
    }

    private void showInputOrderNumberDialog(String orderNumber) {
        // Sends the receiving id together with the number the user typed;
        // `TaskDetailsRestartCallback` handles the response.
        OrderNumberDialog dialog = new OrderNumberDialog(this, getString(R.string.text_please_input_order_no), orderNo -> ApiService.getTaskApi().writeOrderNumber(new TaskWriteOrderNumberRequest(orderNumber, orderNo)).subscribe(new TaskDetailsRestartCallback(this, this, this)));
        dialog.showDialog();
    }

    /**
     * The activity argument is ignored; launching goes through the application context.
     */
    public static void start(Activity activity, String id) {
        start(id);
    }

    /**
     * Puts the id in the `id` extra, which `getTaskGoodsId` reads when no data URI is present.
     */
    public static void start(String id) {
        Intent intent = new Intent(ActivityStack.getInstance().getApplication(), TaskDetailsActivity.class);
        intent.putExtra("id", id);
        DensityUtils.startActivity(intent);
    }

    /**
     * Resets the app bar offset to 0 (fully expanded) after new data loads; nothing happens if its
     * behavior is not an `AppBarLayout.Behavior`.
     */
    private void toTop() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppbarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    @Override
    public int setRightImg() {
        return R.mipmap.ic_report;
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        ReportMenuActivity.start(this, 4);
    }

    @Override
    public int setRightLeftImg() {
        return R.mipmap.ic_share;
    }

    /**
     * Does nothing until details have loaded (title tag null). Otherwise it fetches the task hall
     * to map the task's type id to a type name, which stays null when the type is empty or
     * unmatched, then opens the share dialog.
     */
    @Override
    public void setRightLeftClick() {
        super.setRightLeftClick();

        TaskDetailsForGoodsBean data = (TaskDetailsForGoodsBean) mTvTitle.getTag();
        if (data == null) {
            return;
        }

        ApiService.getTaskApi().getTaskHall().subscribe(new ActivityObserver<TaskHallBean>(this, this) {
            @Override
            protected void onSuccess(TaskHallBean result) {
                // 任务类型名称
                String typeName = null;
                if (result.getType_data() != null) {
                    for (TaskTypeBean bean : result.getType_data()) {
                        if (!TextUtils.isEmpty(data.getTask_type()) && data.getTask_type().equals(bean.getId())) {
                            typeName = bean.getName();
                            break;
                        }
                    }
                }

                TaskListBean task = new TaskListBean(data);
                task.setType_name(typeName);
                new TaskShareDialog(TaskDetailsActivity.this, task).showDialog();
            }
        });

    }

    /**
     * `setIntent` must run before `initData` so `getTaskGoodsId` reads the new intent's id.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }

    /**
     * Opens a single chat with the publisher stored in the chat view's tag. An empty tag does
     * nothing, and the user's own id shows a toast instead.
     */
    @OnClick(R.id.tv_chat)
    public void onViewClicked() {
        String pUserId = (String) tvChat.getTag();

        if (TextUtils.isEmpty(pUserId)) return;

        long target_user_id = Long.parseLong(pUserId);

        if (AppHelper.getUserInfo().getUser_id() == target_user_id) {
            ToastUtils.showToast("不能和自己聊天");
            return;
        }
        ChatActivity.startSingleChat(this, target_user_id);
    }

    /**
     * Both progress overrides route through `ProgressHelper` for this activity.
     */
    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showWithText(this, msg);
    }
}
