/*
 * Lists task orders page by page; each order row holds a nested list of receivers with their
 * status, countdown and action buttons. The list delegate fetches pages from ApiService. Whenever
 * the loaded list is non-empty, startCounting begins a one-second ticker that calls
 * updateLoadState on the delegate. Each order row builds its own child adapter for its receiving
 * list. The child rows choose which buttons to show from select_pay and order_status, and their
 * click handlers branch on the same fields to open WebActivity pages, the finish dialog or
 * confirmPay. countingDisposable is the one piece of state kept across loads, and it keeps a
 * single ticker running at a time.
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

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.request.BusinessTaskFinishOrderBean;
import com.dradetix.android.entity.task.TaskOrderBean;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.task.TaskDetailsActivity;
import com.dradetix.android.ui.dialog.PasswordDialog;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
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

public class TaskOrderListFragment extends ListFragment<TaskOrderBean> {

    public static TaskOrderListFragment newInstance(String taskId, int type) {
        TaskOrderListFragment fragment = new TaskOrderListFragment();
        Bundle args = new Bundle();
        args.putString("orderId", taskId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseRefreshListFragment<TaskOrderBean> getListDelegate() {
        return new BaseRefreshListFragment<TaskOrderBean>() {

            @Override
            public void loadData(boolean isRefresh) {
                // Requests the page index and size the delegate currently tracks, and passes
                // isRefresh through to onDataLoaded on success and to showLoadError on failure.
                ApiService.getInstance()
                        .getTaskOrderList(this.getPageIndex(), this.getPageSize())
                        .subscribe(new SuccessObserver<List<TaskOrderBean>>(TaskOrderListFragment.this) {
                            @Override
                            protected void onSuccess(List<TaskOrderBean> taskOrderBeans) {
                                onDataLoaded(taskOrderBeans, isRefresh);
                                // dataList is checked after onDataLoaded has run, so the ticker
                                // starts whenever any rows exist, even if this page came back
                                // empty. Each start replaces the previous ticker.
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
            public RecyclerView.Adapter createAdapter() {
                MultiItemTypeAdapter<TaskOrderBean> adapter
                        = new CommonAdapter<TaskOrderBean>(getContext(), R.layout.item_shop_order, this.getDataList()) {

                    @Override
                    protected void convert(ViewHolder holder, TaskOrderBean bean, final int position) {
                        // Every bind creates a fresh child adapter and layout manager for this
                        // row's RecyclerView, so a recycled row shows only the current order's
                        // receivers.
                        RecyclerView rv = holder.getView(R.id.rv_child);

                        holder.setText(R.id.tv_shop_name, bean.getTitle());
                        holder.setText(R.id.tv_create_time, bean.getCreate_time());

                        final CommonAdapter<TaskOrderBean.ReceivingListBean> childAdapter
                                = new CommonAdapter<TaskOrderBean.ReceivingListBean>(getContext(), R.layout.item_shop_order_child, new ArrayList<>()) {
                            @Override
                            protected void convert(ViewHolder holder1, final TaskOrderBean.ReceivingListBean bean, final int position1) {
                                ImageView iv_sex = holder1.getView(R.id.iv_sex);
                                TextView tv_countdown = holder1.getView(R.id.tv_countdown);
                                TextView tv_status = holder1.getView(R.id.tv_status);
                                TextView tv_action = holder1.getView(R.id.tv_action);
                                TextView tv_confirm = holder1.getView(R.id.tv_confirm);
                                TextView tv_order_no = holder1.getView(R.id.tv_order_no);
                                RelativeLayout rl_fast = holder1.getView(R.id.rl_fast);
                                RelativeLayout rl_order = holder1.getView(R.id.rl_order);
                                TextView tv_fast_no = holder1.getView(R.id.tv_fast_no);

                                holder1.setText(R.id.tv_user_name, bean.getUser_name());
                                holder1.setText(R.id.tv_user_level, "Lv." + bean.getGrade());
                                holder1.setText(R.id.tv_task, bean.getNumber());
                                holder1.setText(R.id.tv_action_time, bean.getCreate_time());
                                holder1.setText(R.id.tv_order_no, bean.getOut_trade_no());
                                holder1.setText(R.id.tv_fast_no, bean.getTracking_number());

                                MediaUtils.loadFileUrl(holder1.getView(R.id.iv_header), bean.getAvatar());
                                tv_status.setText(bean.getStatus_name());

                                //倒计时
                                TaskOrderBean.ReceivingListBean.AccomplishTime accomplish = bean.getAccomplishTime();

                                // The countdown is shown only for accomplish status "3". end_time
                                // is parsed as a decimal number and truncated, and now is the
                                // current time in seconds, so both use the same unit. Example:
                                // end_time "1000.9" gives 1000; with now at 940,
                                // formatDuration(940, 1000) is shown. If end_time fails to parse,
                                // endTime stays 0 and the countdown is hidden.
                                if (!TextUtils.isEmpty(accomplish.getStatus()) && accomplish.getStatus().equals("3")) {
                                    long endTime = 0L;
                                    long startTime = 0L;

                                    try {
                                        startTime = System.currentTimeMillis() / 1000;
                                        Double endTimeDouble = Double.parseDouble(accomplish.getEnd_time());
                                        endTime = endTimeDouble.longValue();
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }

                                    // The countdown is also hidden once now reaches the end time.
                                    // The text is computed from the clock at bind time, so it
                                    // changes only when the row is bound again.
                                    if (startTime != 0L && endTime != 0L && endTime > startTime) {
                                        tv_countdown.setVisibility(View.VISIBLE);
                                        tv_countdown.setText(AppHelper.formatDuration(startTime, endTime));
                                    } else {
                                        tv_countdown.setVisibility(View.GONE);
                                    }

                                } else {
                                    tv_countdown.setVisibility(View.GONE);
                                }

                                // Only "1" and "2" set an image. Any other value clears iv_sex.
                                switch (bean.getSex()) {
                                    case "1":
                                        iv_sex.setImageResource(R.mipmap.ic_meal);
                                        break;
                                    case "2":
                                        iv_sex.setImageResource(R.mipmap.ic_femeal);
                                        break;
                                    default:
                                        iv_sex.setImageDrawable(null);
                                        break;
                                }

                                // The tracking and order-number rows are hidden by checking the
                                // text just set on their TextViews, so an empty value hides the
                                // whole row.
                                if (TextUtils.isEmpty(tv_fast_no.getText().toString())) {
                                    rl_fast.setVisibility(View.GONE);
                                } else {
                                    rl_fast.setVisibility(View.VISIBLE);
                                }

                                if (TextUtils.isEmpty(tv_order_no.getText().toString())) {
                                    rl_order.setVisibility(View.GONE);
                                } else {
                                    rl_order.setVisibility(View.VISIBLE);
                                }

                                // Buttons depend on two fields. With select_pay "1", only
                                // order_status "3" shows them, as confirm completion and order
                                // dispute. Otherwise, status "2" shows order dispute plus confirm
                                // payment, and status "5" shows receipt dispute plus confirm
                                // completion. Every other combination hides both buttons.
                                if (bean.getSelect_pay().equals("1")) {
                                    switch (bean.getOrder_status()) {
                                        case "3":
                                            tv_action.setVisibility(View.VISIBLE);
                                            tv_confirm.setVisibility(View.VISIBLE);
                                            tv_confirm.setText("确认完成");
                                            tv_action.setText("订单有异议");
                                            break;
                                        default:
                                            tv_action.setVisibility(View.GONE);
                                            tv_confirm.setVisibility(View.GONE);
                                            break;
                                    }
                                } else {
                                    switch (bean.getOrder_status()) {
                                        case "2":
                                            tv_action.setVisibility(View.VISIBLE);
                                            tv_confirm.setVisibility(View.VISIBLE);
                                            tv_action.setText("订单有异议");
                                            tv_confirm.setText("确认支付");
                                            break;
                                        case "5":
                                            tv_action.setVisibility(View.VISIBLE);
                                            tv_confirm.setVisibility(View.VISIBLE);
                                            tv_action.setText("收货有异议");
                                            tv_confirm.setText("确认完成");
                                            break;
                                        default:
                                            tv_action.setVisibility(View.GONE);
                                            tv_confirm.setVisibility(View.GONE);
                                            break;
                                    }
                                }

                                // Follows the same branches as the visibility rules. The dispute
                                // page opens with request code 1001 and an array of id, is_dissent
                                // and a trailing "6", "9" or "8", chosen by select_pay and
                                // order_status. For select_pay "1" the status is not checked here,
                                // but the button is visible only at status "3".
                                tv_action.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if ("1".equals(bean.getSelect_pay())) {
                                            WebActivity.start(getActivity(), 1001, new String[]{bean.getId(), bean.getIs_dissent(), "6"});
                                        } else if ("2".equals(bean.getOrder_status())) {
                                            WebActivity.start(getActivity(), 1001, new String[]{bean.getId(), bean.getIs_dissent(), "9"});
                                        } else if ("5".equals(bean.getOrder_status())) {
                                            WebActivity.start(getActivity(), 1001, new String[]{bean.getId(), bean.getIs_dissent(), "8"});
                                        }
                                    }
                                });

                                // Confirm routes by the same fields. Finishing (select_pay "1" at
                                // status "3", or status "5" otherwise) asks for a password through
                                // showFinishOrderDialog. Status "2" without select_pay "1" goes to
                                // confirmPay.
                                tv_confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if ("1".equals(bean.getSelect_pay())) {
                                            switch (bean.getOrder_status()) {
                                                case "3":
                                                    showFinishOrderDialog(bean.getId());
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
                                            }
                                        }
                                    }
                                });

                                //单号复制
                                tv_order_no.setOnClickListener((v) -> {
                                    ToastUtils.copyText(tv_order_no.getText().toString());
                                    ToastUtils.showToast(R.string.text_copy_success);
                                });

                                tv_fast_no.setOnClickListener((v) -> {
                                    ToastUtils.copyText(tv_fast_no.getText().toString());
                                    ToastUtils.showToast(R.string.text_copy_success);
                                });
                            }
                        };

                        // Tapping a receiver row opens WebActivity with request code 1002 and that
                        // receiver's id as the only array element.
                        childAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                // The child list has no headers: the position indexes its data.
                                TaskOrderBean.ReceivingListBean bean = childAdapter.getDatas().get(position);
                                WebActivity.start(getActivity(), 1002, new String[]{bean.getId()});
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });

                        rv.setAdapter(childAdapter);
                        rv.setLayoutManager(new LinearLayoutManager(getContext()));

                        // The child adapter starts with an empty list, so clearing it, adding this
                        // order's receiving_list and notifying makes the child RecyclerView show
                        // exactly these receivers.
                        childAdapter.getDatas().clear();
                        childAdapter.getDatas().addAll(bean.getReceiving_list());
                        childAdapter.notifyDataSetChanged();
                    }
                };

                // Tapping an order row opens TaskDetailsActivity for that order's id, indexing
                // dataList by the adapter position.
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        //进入详情
                        TaskDetailsActivity.start(dataList.get(position).getId());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });

                return adapter;
            }
        };
    }

    /**
     * Handle of the running countdown ticker, captured in onSubscribe; it stays null until the
     * first non-empty load.
     */
    private Disposable countingDisposable = null;

    /**
     * 开始倒计时
     */
    private void startCounting() {
        // Disposes the previous ticker first, so repeated loads never leave two intervals ticking.
        if (countingDisposable != null && !countingDisposable.isDisposed()) {
            countingDisposable.dispose();
        }

        // interval emits 0, 1, 2 and so on, one per second; observeOn makes sure updateLoadState
        // is always called on the main thread.
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<Long>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The disposable is stored at subscription time, before the first tick, so
                        // the next startCounting can cancel this ticker.
                        countingDisposable = d;
                    }

                    @Override
                    protected void onSuccess(Long result) {
                        mListDelegate.updateLoadState();
                    }
                });
    }

    /**
     * The dialog collects a password. On submit, the order id and password go together in a
     * BusinessTaskFinishOrderBean to finishTaskOrder, and the response is handled by
     * TaskOrderListActionObserver, which receives this fragment for all three constructor
     * arguments.
     */
    public void showFinishOrderDialog(final String orderId) {
        final PasswordDialog passwordDialog
                = new PasswordDialog(getActivity(), "确认完成？",
                inputPassword -> {
                    ApiService.getInstance()
                            .finishTaskOrder(new BusinessTaskFinishOrderBean(orderId, inputPassword))
                            .subscribe(new TaskOrderListActionObserver(this, this, this));
                });
        passwordDialog.showDialog();
    }

    public void confirmPay(String orderId) {
        // Payment is confirmed in WebActivity, opened with request code 1004 and the order id as
        // the only array element.
        WebActivity.start(getActivity(), 1004, new String[]{orderId});
    }

    /**
     * Loading indicators are delegated to ProgressHelper with this fragment as the host.
     */
    @Override
    public void showProgressBar() {
        ProgressHelper.showLoading(this);
    }

    @Override
    public void showProgressBar(String text) {
        ProgressHelper.showLoadingWithText(this, text);
    }
}
