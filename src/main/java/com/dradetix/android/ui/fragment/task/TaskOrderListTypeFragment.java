/*
 * Shows one order and the people who took it, as a list whose single outer row holds a nested
 * list. Each load fetches one TaskOrderBean for the order id and type given to newInstance and
 * wraps it in a one-element list. Each child row picks its buttons from select_pay and
 * order_status. Their handlers open web pages, the reject or confirm screens, a payment page, or a
 * password dialog that calls finishOrder. Every successful load restarts a one-second ticker that
 * calls updateLoadState on the list delegate. The delegate's retry runs on every resume and
 * whenever the fragment is shown again.
 */
package com.dradetix.android.ui.fragment.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.request.BusinessTaskFinishOrderBean;
import com.dradetix.android.entity.task.TaskOrderBean;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.task.shop.TaskShopConfirmActivity;
import com.dradetix.android.ui.activity.task.shop.TaskShopRejectActivity;
import com.dradetix.android.ui.dialog.PasswordDialog;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TaskOrderListTypeFragment extends ListFragment<TaskOrderBean> {

    /**
     * Handle of the one-second ticker from startCounting. It is kept so a restart can dispose the
     * previous ticker before subscribing a new one, and it stays null until the first successful
     * load.
     */
    private Disposable countingDisposable = null;

    /**
     * Reads the type stored by newInstance. getArguments() is null for an instance made with the
     * plain constructor, so the fragment must be created through newInstance before any load runs.
     */
    private int getType() {
        return getArguments().getInt("type");
    }

    /**
     * Both values are passed unchanged to getTaskOrder in loadData, and getOrderId reads orderId
     * back.
     */
    public static TaskOrderListTypeFragment newInstance(String orderId, int type) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putInt("type", type);
        TaskOrderListTypeFragment fragment = new TaskOrderListTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseRefreshListFragment<TaskOrderBean> getListDelegate() {
        return new BaseRefreshListFragment<TaskOrderBean>() {

            @Override
            public RecyclerView.Adapter createAdapter() {
                // Outer adapter over the delegate's dataList. After a load that list holds the
                // single order, so this adapter binds one row.
                MultiItemTypeAdapter adapter = new CommonAdapter<TaskOrderBean>(TaskOrderListTypeFragment.this.getContext(), R.layout
                        .item_shop_order, getDataList()) {

                    @Override
                    protected void convert(ViewHolder holder, TaskOrderBean order, int i) {
                        RecyclerView childRecycler = holder.getView(R.id.rv_child);

                        holder.setText(R.id.tv_shop_name, order.getShop_name());
                        holder.setText(R.id.tv_create_time, order.getCreate_time());

                        // A new child adapter is built on every bind, so the nested list never
                        // keeps rows or listeners from an order that a recycled row showed before.
                        CommonAdapter<TaskOrderBean.ReceivingListBean> childAdapter = new CommonAdapter<TaskOrderBean
                                .ReceivingListBean>(TaskOrderListTypeFragment.this.getContext(), R.layout.item_shop_order_child, new ArrayList<>()) {

                            @Override
                            protected void convert(ViewHolder viewHolder, TaskOrderBean.ReceivingListBean bean, int i) {
                                ImageView ivSex = viewHolder.getView(R.id.iv_sex);
                                TextView tvCountdown = viewHolder.getView(R.id.tv_countdown);
                                TextView tvStatus = viewHolder.getView(R.id.tv_status);
                                TextView tvAction = viewHolder.getView(R.id.tv_action);
                                TextView tvConfirm = viewHolder.getView(R.id.tv_confirm);
                                TextView tvOrderNo = viewHolder.getView(R.id.tv_order_no);

                                RelativeLayout rlFast = viewHolder.getView(R.id.rl_fast);
                                RelativeLayout rlOrder = viewHolder.getView(R.id.rl_order);
                                TextView tvFastNo = viewHolder.getView(R.id.tv_fast_no);

                                viewHolder.setText(R.id.tv_user_name, bean.getRetailers_name());
                                // The grade is shown with an "Lv." prefix: grade 3 shows as Lv.3.
                                viewHolder.setText(R.id.tv_user_level, "Lv." + bean.getGrade());
                                viewHolder.setText(R.id.tv_task, bean.getNumber());
                                viewHolder.setText(R.id.tv_action_time, bean.getCreate_time());
                                viewHolder.setText(R.id.tv_fast_no, bean.getTracking_number());

                                MediaUtils.loadFileUrl((ImageView) viewHolder.getView(R.id.iv_header), order.getUrl());

                                tvStatus.setText(bean.getStatus_name());

                                // Listeners are set again on every bind because views are
                                // recycled, and each handler captures this row's bean. Tapping the
                                // name opens a single chat with the row's user. If that user id,
                                // parsed as a long, equals the logged-in user's id, only a toast
                                // is shown instead.
                                viewHolder.getView(R.id.tv_user_name).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (AppHelper.getUserInfo().getUser_id() == (Long.parseLong(bean.getUser_id()))) {
                                            ToastUtils.showToast("不能和自己聊天");
                                            return;
                                        }
                                        ChatActivity.startSingleChat(getActivity(), bean.getUser_id());
                                    }
                                });

                                // The countdown shows only when the accomplish status is exactly
                                // "3". An empty status or any other value hides it.
                                TaskOrderBean.ReceivingListBean.AccomplishTime accomplishTime = bean.getAccomplishTime();
                                if (TextUtils.isEmpty(accomplishTime.getStatus()) || !accomplishTime.getStatus().equals("3")) {
                                    tvCountdown.setVisibility(View.GONE);
                                } else {
                                    // Both times are in seconds, and any fraction in end_time is
                                    // dropped by the double parse and long cast. A
                                    // NumberFormatException leaves finishTime at 0, which the
                                    // check below treats as no deadline, so the view is hidden.
                                    // Example: with now at 1000, end_time "1090.5" gives 1090 >
                                    // 1000, so the view shows formatDuration(1000, 1090). With
                                    // end_time "990" the view is hidden.
                                    long nowTime = 0;
                                    long finishTime = 0;
                                    try {
                                        nowTime = System.currentTimeMillis() / 1000;
                                        finishTime = (long) Double.parseDouble(accomplishTime.getEnd_time());
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    if (nowTime != 0 && finishTime != 0 && finishTime > nowTime) {
                                        tvCountdown.setVisibility(View.VISIBLE);  //计时间
                                        tvCountdown.setText(AppHelper.formatDuration(nowTime, finishTime));
                                    } else {
                                        tvCountdown.setVisibility(View.GONE);
                                    }
                                }
                                // Only "1" and "2" set an icon. Any other value clears the
                                // image the recycled view already had.
                                switch (bean.getSex()) {
                                    case "1":
                                        ivSex.setImageResource(R.mipmap.ic_meal);
                                        break;
                                    case "2":
                                        ivSex.setImageResource(R.mipmap.ic_femeal);

                                        break;
                                    default:
                                        ivSex.setImageDrawable(null);
                                        break;
                                }
                                // Reads back the text set from the tracking number above, so this
                                // step must stay after that setText. An empty tracking number
                                // hides the whole tracking row.
                                if (TextUtils.isEmpty(tvFastNo.getText().toString())) {
                                    rlFast.setVisibility(View.GONE);
                                } else {
                                    rlFast.setVisibility(View.VISIBLE);
                                }
                                // The trade-number row is shown only when the bean has a trade
                                // number, and its text is set only in that case.
                                if (TextUtils.isEmpty(bean.getOut_trade_no())) {
                                    rlOrder.setVisibility(View.GONE);
                                } else {
                                    rlOrder.setVisibility(View.VISIBLE);
                                    tvOrderNo.setText(bean.getOut_trade_no());
                                }
                                // Buttons depend on both fields. With select_pay "1", only
                                // order_status "3" and "10" show them; otherwise only "2", "5" and
                                // "10" do. Each visible case sets both labels, so a recycled row
                                // never keeps old text. Every other status hides both buttons, so
                                // the click handlers below only matter for these statuses.
                                if (bean.getSelect_pay().equals("1")) {
                                    switch (bean.getOrder_status()) {
                                        case "3":
                                            tvAction.setVisibility(View.VISIBLE);
                                            tvConfirm.setVisibility(View.VISIBLE);
                                            tvAction.setText("订单有异议");
                                            tvConfirm.setText("确认完成");
                                            break;
                                        case "10":
                                            tvAction.setVisibility(View.VISIBLE);
                                            tvConfirm.setVisibility(View.VISIBLE);
                                            tvAction.setText("驳回");
                                            tvConfirm.setText("确认");
                                            break;
                                        default:
                                            tvAction.setVisibility(View.GONE);
                                            tvConfirm.setVisibility(View.GONE);
                                            break;
                                    }
                                } else {
                                    switch (bean.getOrder_status()) {
                                        case "2":
                                            tvAction.setVisibility(View.VISIBLE);
                                            tvConfirm.setVisibility(View.VISIBLE);
                                            tvAction.setText("订单有异议");
                                            tvConfirm.setText("确认支付");
                                            break;
                                        case "5":
                                            tvAction.setVisibility(View.VISIBLE);
                                            tvConfirm.setVisibility(View.VISIBLE);
                                            tvAction.setText("收货有异议");
                                            tvConfirm.setText("确认完成");
                                            break;
                                        case "10":
                                            tvAction.setVisibility(View.VISIBLE);
                                            tvConfirm.setVisibility(View.VISIBLE);
                                            tvAction.setText("驳回");
                                            tvConfirm.setText("确认");
                                            break;
                                        default:
                                            tvAction.setVisibility(View.GONE);
                                            tvConfirm.setVisibility(View.GONE);
                                            break;
                                    }
                                }
                                // Dispatch follows the labels above. Status "2" or "3" opens the
                                // web page with code 1001, the bean's id and its dissent flag,
                                // passing "6" when select_pay is "1" and "9" otherwise. Status "5"
                                // passes "8", and status "10" opens the reject screen.
                                tvAction.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if ("2".equals(bean.getOrder_status()) || "3".equals(bean.getOrder_status())) {
                                            if ("1".equals(bean.getSelect_pay())) {
                                                WebActivity.start(getActivity(), 1001
                                                        , bean.getId(), bean.getIs_dissent(), "6");
                                            } else {
                                                if ("2".equals(bean.getOrder_status()) || "3".equals(bean.getOrder_status())) {
                                                    WebActivity.start(getActivity(), 1001
                                                            , bean.getId(), bean.getIs_dissent(), "9");
                                                }
                                            }
                                        } else if ("5".equals(bean.getOrder_status())) {
                                            WebActivity.start(getActivity(), 1001
                                                    , bean.getId(), bean.getIs_dissent(), "8");
                                        } else if ("10".equals(bean.getOrder_status())) {
                                            TaskShopRejectActivity.start(getActivity(), bean.getId());

                                        }

                                    }
                                });

                                // With select_pay "1", status "3" asks for the password to finish
                                // the order and "10" opens the confirm screen. Otherwise "2" opens
                                // the payment page through confirmPay, "5" asks for the password
                                // and "10" opens the confirm screen. Any other status does
                                // nothing, which matches the hidden button.
                                tvConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if ("1".equals(bean.getSelect_pay())) {
                                            switch (bean.getOrder_status()) {
                                                case "3":
                                                    showFinishOrderDialog(bean.getId());
                                                    break;
                                                case "10":
                                                    TaskShopConfirmActivity.start(getActivity(), bean.getId());
                                                    break;
                                            }
                                        } else {
                                            switch (bean.getOrder_status()) {
                                                case "2":
                                                    confirmPay(bean.getId());
                                                    break;
                                                case "5":
                                                    showFinishOrderDialog(bean.getId());
                                                    break;
                                                case "10":
                                                    TaskShopConfirmActivity.start(getActivity(), bean.getId());
                                                    break;
                                            }


                                        }

                                    }
                                });

                                // Both numbers copy the text currently shown in the view, then
                                // show a success toast.
                                tvOrderNo.setOnClickListener(v -> {
                                    ToastUtils.copyToClipboard(tvOrderNo.getText().toString());
                                    ToastUtils.showToast(R.string.text_copy_success);
                                });
                                tvFastNo.setOnClickListener(v -> {
                                    ToastUtils.copyToClipboard(tvFastNo.getText().toString());
                                    ToastUtils.showToast(R.string.text_copy_success);
                                });
                            }
                        };
                        // Tapping a child row opens the web page with code 1002 and that row's id.
                        childAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                                // The child list has no headers: the position indexes its data.
                                TaskOrderBean.ReceivingListBean bean = childAdapter.getDatas().get(position);
                                WebActivity.start(getActivity(), 1002
                                        , bean.getId());
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });
                        // The adapter's own backing list is cleared and refilled, then notified,
                        // so the rows show the order's receiving list. addAll throws if
                        // getReceiving_list returns null.
                        childRecycler.setAdapter(childAdapter);
                        childRecycler.setLayoutManager(new LinearLayoutManager(TaskOrderListTypeFragment.this.getContext()));
                        childAdapter.getDatas().clear();
                        childAdapter.getDatas().addAll(order.getReceiving_list());
                        childAdapter.notifyDataSetChanged();
                    }
                };
                // Taps on the outer row are ignored; all actions live on the child rows.
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int i) {
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                        return false;
                    }
                });
                return adapter;
            }

            @Override
            public void loadData(boolean isRefresh) {
                // The service returns one order rather than a page, so it is wrapped in a
                // one-element list for onDataLoaded.
                ApiService.getInstance()
                        .getTaskOrder(getOrderId(), getType())
                        .subscribe(new SuccessObserver<TaskOrderBean>(TaskOrderListTypeFragment.this) {
                            @Override
                            protected void onSuccess(TaskOrderBean taskOrderBean) {
                                List<TaskOrderBean> data = new ArrayList<>();
                                data.add(taskOrderBean);
                                onDataLoaded(data, isRefresh);
                                // The ticker starts only once the list holds data, and it is
                                // restarted after every such load.
                                if (dataList.size() > 0) {
                                    startCounting();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                showLoadError(e, isRefresh);
                            }
                        });
            }

            @Override
            public boolean isLoadMoreEnabled() {
                // The whole order arrives in one response, so there is no further page to fetch.
                return false;
            }
        };
    }

    /**
     * Opens the web page with code 1004 for the order id. It is reached from the confirm button
     * when select_pay is not "1" and the status is "2".
     */
    public void confirmPay(String orderId) {
        WebActivity.start(getActivity(), 1004, orderId);
    }

    /**
     * Disposing first keeps a single ticker alive: loads repeat on every resume and reshow, and
     * each would otherwise add another. Observable.interval emits on RxJava's computation
     * scheduler by default, so observeOn moves each tick to the main thread before updateLoadState
     * runs. The countdown text reads the clock only when child rows bind.
     */
    private void startCounting() {
        if (this.countingDisposable != null && !this.countingDisposable.isDisposed()) {
            this.countingDisposable.dispose();
        }
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<Long>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is stored at subscription time, because subscribe with an
                        // observer returns nothing.
                        super.onSubscribe(d);
                        countingDisposable = d;
                    }

                    @Override
                    protected void onSuccess(Long aLong) {
                        mListDelegate.updateLoadState();
                    }
                });
    }

    public String getOrderId() {
        return getArguments().getString("orderId");
    }

    /**
     * Calls retry when the fragment is shown again after being hidden. The isAdded check skips the
     * call while the fragment is detached.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isAdded() && !hidden) {
            mListDelegate.retry();
        }
    }

    /**
     * Calls retry on every resume, including the first, so each return to the foreground goes
     * through the delegate again.
     */
    @Override
    public void onResume() {
        super.onResume();
        mListDelegate.retry();
    }

    /**
     * Shows a password dialog, and the entered password goes to finishOrder together with the
     * order id. Inside the lambda, this is the fragment, so all three observer arguments are this
     * fragment.
     */
    public void showFinishOrderDialog(String orderId) {
        new PasswordDialog(getActivity(), "确认完成？", password -> {
            ApiService.getInstance()
                    .finishOrder(new BusinessTaskFinishOrderBean(orderId, password))
                    .subscribe(new TaskOrderListTypeActionObserver(TaskOrderListTypeFragment.this, this, this));
        }).showDialog();
    }

    /**
     * Both overloads show progress through ProgressHelper, with this fragment as host.
     */
    @Override
    public void showProgressBar() {
        ProgressHelper.showProgressBar(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressBar(this, message);
    }

}
