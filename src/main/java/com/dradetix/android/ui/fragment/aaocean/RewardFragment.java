/*
 * Shows the task reward screen: the user's task point balance and a list of reward tasks with
 * progress, each with a button that opens the matching screen. getTaskListFromService fetches user
 * info and the task list together and refills the adapter that initView created empty, so initView
 * must run first. Data reloads on every onResume and whenever the fragment is shown again. The
 * toolbar sits under the status bar, and its background fades in as the content scrolls.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.reward.TaskRewardItemBean;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.NavigationUtils;
import com.dradetix.android.ui.activity.aaocean.CPAAdvertActivity;
import com.dradetix.android.ui.activity.aaocean.InviteFriendActivity;
import com.dradetix.android.ui.activity.aaocean.MineTaskPointActivity;
import com.dradetix.android.ui.activity.aaocean.reward.RankActivity;
import com.dradetix.android.ui.activity.aaocean.reward.RewardVideoActivity;
import com.dradetix.android.ui.widget.StepProgressView;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.ActivityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_account_task_point)
    TextView tvAccountTaskPoint;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reward;
    }

    /**
     * zip emits once both requests succeed; the results are packed into a map under "user" and
     * "taskList", handed to the main thread, and the adapter's own list is replaced in place
     * rather than a new adapter being set.
     */
    public void getTaskListFromService() {
        Observable.zip(ApiClient.getUserRepository().fetchUserInfo(),
                ApiClient.getRewardRepository().getTaskRewardList(),
                (userInfoBean, taskRewardItemBeans) -> {
                    Map<String, Object> stringObjectMap = new HashMap<>();
                    stringObjectMap.put("user", userInfoBean);
                    stringObjectMap.put("taskList", taskRewardItemBeans.getData());
                    return stringObjectMap;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<Map<String, Object>>(this) {
                    @Override
                    protected void onSuccess(Map<String, Object> map) {
                        UserInfoBean infoBean = (UserInfoBean) map.get("user");
                        List<TaskRewardItemBean> list = (List<TaskRewardItemBean>) map.get("taskList");

                        // The balance line is rebuilt from the fresh user info on each load.
                        tvAccountTaskPoint.setText("银贝账户:" + infoBean.getTask_point());

                        CommonAdapter<TaskRewardItemBean> commonAdapter = (CommonAdapter<TaskRewardItemBean>) rvTask.getAdapter();
                        commonAdapter.getDatas().clear();
                        commonAdapter.getDatas().addAll(list);
                        commonAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void initView(View rootView) {
        // toolbarHeight covers the toolbar dimension plus the status bar; for example 144 px plus
        // a 72 px status bar gives 216 px, and the same value later caps the scroll fade.
        int statusBarHeight = ToastUtils.getStatusBarHeight(getActivity());

        int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height) + statusBarHeight;
        rlToolbar.getLayoutParams().height = toolbarHeight;
        //设置toolbar paddingTop为状态栏高度,避免toolbar和状态栏重合
        rlToolbar.setPadding(0, statusBarHeight, 0, 0);

        // Starts with an empty list; getTaskListFromService fills it.
        CommonAdapter<TaskRewardItemBean> commonAdapter = new CommonAdapter<TaskRewardItemBean>(getContext(), R.layout.item_task_ocean, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, TaskRewardItemBean bean, int position) {
                StepProgressView progressView = holder.getView(R.id.pb);
                holder.setText(R.id.tv_title, bean.getTitle());
                holder.setText(R.id.tv_number, "+" + bean.getAward_number());
                try {
                    // Progress is shown only when the target count is positive. A non-numeric
                    // count hides the progress and clears the count text.
                    int max = Integer.parseInt(bean.getNumber());
                    int current = Integer.parseInt(bean.getFinish_num());
                    if (max <= 0) {
                        progressView.setVisibility(View.GONE);
                    } else {
                        progressView.setVisibility(View.VISIBLE);
                        // For example number "5" and finish_num "2" give a five-step bar at step 2
                        // and the text 2/5.
                        progressView.setMaxAndCurrentStep(max, current);
                        holder.setText(R.id.tv_finish_number, current + "/" + max);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    progressView.setVisibility(View.GONE);
                    holder.setText(R.id.tv_finish_number, "");
                }
                // A listener is set on each bind, replacing the one left on a recycled row, so a
                // click uses this row's bean. An empty ad_mark opens the invite screen,
                // motivate_video opens the reward video for the task id, and any other mark does
                // nothing.
                holder.getView(R.id.tv_go).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(bean.getAd_mark())) {
                            //邀请好友
                            ActivityUtils.startActivity(InviteFriendActivity.class);
                        } else if ("motivate_video".equals(bean.getAd_mark())) {
                            //激励视频
                            RewardVideoActivity.start(getActivity(), bean.getId());
                        }
                    }
                });
            }
        };
        rvTask.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTask.setAdapter(commonAdapter);

        // View.setOnScrollChangeListener exists from API 23, so older devices keep the toolbar
        // background unchanged while scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int alpha;
                    // Alpha grows linearly with scroll up to the toolbar height; for example
                    // scrollY 108 with toolbarHeight 216 gives 255 × 0.5 = 127, and 216 or more
                    // gives 255.
                    if (scrollY >= toolbarHeight) {
                        alpha = 255;
                    } else {
                        alpha = (int) (255 * (scrollY * 1f / toolbarHeight));
                    }
                    //修改Toolbar背景色透明度
                    rlToolbar.setBackgroundColor(Color.argb(alpha, 0x00, 0x64, 0xff));
                }
            });
        }
    }

    /**
     * Empty; loading is driven by onResume and onHiddenChanged.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgressWithMessage(this, msg);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment is added and becoming visible, which covers show and hide
        // switching, where onResume is not called again.
        if (isAdded() && !hidden) {
            //界面Show后获取数据
            getTaskListFromService();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also reloads on each resume, so returning from a task screen shows a fresh balance and
        // progress.
        getTaskListFromService();
    }

    /**
     * Dispatches by view id; a click whose id has no case does nothing.
     */
    @OnClick({2131296807, 2131296781, 2131296822, 2131296806, 2131297579, 2131296686, 2131296773})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_rank:
                ActivityUtils.startActivity(RankActivity.class);
                break;
            case R.id.ll_task_point:
                ActivityUtils.startActivity(MineTaskPointActivity.class);
                break;
            case R.id.iv_cash_task:
                CPAAdvertActivity.start(mActivity, true);
                break;
            case R.id.iv_gold_bean_task:
                CPAAdvertActivity.start(mActivity, false);
                break;
            case R.id.iv_know_sea_pasture:
                //了解一亩海
                NavigationUtils.startKnowSeaPasture(mActivity);
                break;
            case R.id.iv_go_to_play:
                AppHelper.launchSeaPasture(mActivity);
                break;
            // Closes the host activity itself rather than only this fragment.
            case R.id.iv_back:
                mActivity.finish();
                break;
        }
    }
}
