/*
 * Shows the user's task orders as a paged, refreshable list. Each row's countdown, order-number
 * row and two buttons depend on the item's select_pay and order_status values. The list delegate
 * builds the adapter and loads pages from ApiService using the two type strings from the
 * arguments; after a successful load, a one-second timer keeps calling the delegate's
 * updateLoadState. Row buttons open confirm or input dialogs, or a web page, and each successful
 * request calls mListDelegate.retry() to reload the list. onResume reloads it as well.
 */
package com.dradetix.android.ui.fragment.task;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.request.ConfirmCollectRequest;
import com.dradetix.android.entity.request.TaskOrderIdRequest;
import com.dradetix.android.entity.request.TaskWriteOrderNumberRequest;
import com.dradetix.android.entity.request.TaskWriteTrackingNumberRequest;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.MineTaskItemBean;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.task.TaskDetailsActivity;
import com.dradetix.android.ui.dialog.ConfirmDialog;
import com.dradetix.android.ui.dialog.ExpressNumberDialog;
import com.dradetix.android.ui.dialog.InputDialog;
import com.dradetix.android.ui.dialog.OrderNumberDialog;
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

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 我的任务 list
 */
public class MineTaskFragment extends ListFragment<MineTaskItemBean> {

    /**
     * Handle of the running one-second interval subscription. It is assigned in onSubscribe and
     * disposed before startCounting starts a new timer, so repeated successful loads do not stack
     * several timers.
     */
    private Disposable countingDisposable = null;

    /**
     * Stores both type strings in the arguments Bundle, and getTypeOne/getTypeTwo read them back.
     * Creating the fragment any other way leaves getArguments() null, and those getters would then
     * throw.
     */
    public static MineTaskFragment newInstance(String typeOne, String typeTwo){
        MineTaskFragment fragment = new MineTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeOne", typeOne);
        bundle.putString("typeTwo", typeTwo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseRefreshListFragment<MineTaskItemBean> getListDelegate() {
        // The delegate supplies the adapter and the paged loading. getDataList()/dataList is the
        // list that onDataLoaded fills and that both the adapter and the item-click handler index
        // into.
        return new BaseRefreshListFragment<MineTaskItemBean>() {

            @Override
            public RecyclerView.Adapter createAdapter() {
                // Binds every row with the item_mine_task layout. convert runs each time a
                // recycled ViewHolder is bound, so every path below sets visibility, text,
                // drawables and selected state explicitly; otherwise a row could keep another
                // item's buttons or icons.
                MultiItemTypeAdapter<MineTaskItemBean> adapter = new CommonAdapter<MineTaskItemBean>(
                        context, R.layout.item_mine_task, getDataList()) {
                    @Override
                    protected void convert(ViewHolder holder, MineTaskItemBean item, int position) {
                        TextView tvCountDown = (TextView) holder.getView(R.id.tv_countdown);
                        RelativeLayout rlOrder = (RelativeLayout) holder.getView(R.id.rl_order);
                        ImageView ivSex = (ImageView) holder.getView(R.id.iv_sex);
                        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
                        TextView tvAction = (TextView) holder.getView(R.id.tv_action);
                        TextView tvCancel = (TextView) holder.getView(R.id.tv_cancel_order);
                        TextView tvOrderNo = (TextView) holder.getView(R.id.tv_order_no);
                        holder.setText(R.id.tv_shop_name, item.getShop_name());
                        holder.setText(R.id.tv_create_time, item.getCreate_time());
                        holder.setText(R.id.tv_user_name, item.getTitle());
                        // The grade is shown with a "Lv." prefix, so a grade of 3 appears as
                        // "Lv.3".
                        holder.setText(R.id.tv_user_level, "Lv." + item.getGrade());
                        holder.setText(R.id.tv_task, item.getType_name());
                        holder.setText(R.id.tv_reward, "￥：" + item.getUser_award_number());
                        holder.setText(R.id.tv_action_time, item.getTime());
                        MediaUtils.loadFileUrl((ImageView) holder.getView(R.id.iv_header), item.getImg());
                        // Tapping the shop name opens a one-to-one chat with the item's p_user_id,
                        // unless that id belongs to the current user.
                        holder.getView(R.id.tv_shop_name).setOnClickListener(new
                                View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Compares the current user's numeric id with p_user_id
                                        // parsed as a long. For example, user id 42 and p_user_id
                                        // "42" give a toast and no chat.
                                        if (AppHelper.getUserInfo().getUser_id()
                                                == Long.parseLong(item.getP_user_id())){
                                            ToastUtils.show("不能和自己聊天");
                                            return;
                                        }
                                        ChatActivity.startSingleChat(MineTaskFragment.this.getActivity(), item.getP_user_id());
                                    }
                                });
                        holder.setText(R.id.tv_order_no, "" + item.getOut_trade_no());
                        MineTaskItemBean.AccomplishTimeBean accomplishTime =
                                item.getAccomplishTime();
                        // The countdown is considered only when accomplishTime exists and its
                        // status string equals "3". Every other case hides the countdown view in
                        // the else branch.
                        if (accomplishTime != null &&
                                !TextUtils.isEmpty(accomplishTime.getStatus()) &&
                                accomplishTime.getStatus().equals("3")){
                            // Zero marks "not parsed". If end_time fails to parse, payEndTime
                            // stays 0 and the check below hides the countdown instead of showing a
                            // wrong duration.
                            long currentTime = 0;
                            long payEndTime = 0;
                            try {
                                currentTime = System.currentTimeMillis() / 1000;
                                // Both values are in seconds. end_time is parsed as a decimal and
                                // truncated, so "1060.9" becomes 1060.
                                payEndTime = (long) Double.parseDouble(accomplishTime.getEnd_time());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            // The countdown is shown only while the end time is still in the
                            // future. With now = 1000 and end = 1060 the view is visible with
                            // formatDuration(1000, 1060); with end = 1000 it is hidden.
                            if (currentTime != 0 && payEndTime != 0 && payEndTime > currentTime){
                                tvCountDown.setVisibility(View.VISIBLE);
                                tvCountDown.setText(AppHelper.formatDuration(currentTime, payEndTime));
                            }else{
                                tvCountDown.setVisibility(View.GONE);
                                if ("2".equals(item.getSelect_pay())){
                                    if ("2".equals(item.getOrder_status())){
                                        tvCancel.setSelected(true);
                                    }
                                }else {
                                    if ("10".equals(item.getOrder_status())){
                                    }
                                }
                            }
                        }else{
                            tvCountDown.setVisibility(View.GONE);
                        }

                        // Sex "1" and "2" pick the two icons. Any other value clears the image, so
                        // a recycled row does not keep the previous item's icon.
                        switch (item.getSex()) {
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
                        tvStatus.setText(item.getStatus_name());
                        // The order-number row appears only when out_trade_no is non-empty. Within
                        // it, the trailing edit icon appears only for order status "2", the same
                        // status the click listener below accepts.
                        if (TextUtils.isEmpty(item.getOut_trade_no())){
                            rlOrder.setVisibility(View.GONE);
                        }else{
                            rlOrder.setVisibility(View.VISIBLE);
                            tvOrderNo.setText(item.getOut_trade_no());
                            if ("2".equals(item.getOrder_status())) {
                                // setCompoundDrawables draws nothing unless the drawable has
                                // bounds, so the bounds are set to the drawable's intrinsic
                                // minimum size first.
                                Drawable editableDrawable = MineTaskFragment.this.getResources().getDrawable(R.mipmap.ic_edit);
                                editableDrawable.setBounds(0, 0, editableDrawable.getMinimumWidth(), editableDrawable.getMinimumHeight());
                                tvOrderNo.setCompoundDrawables(null, null, editableDrawable, null);
                            }else{
                                // Clears the icon explicitly, because a recycled row may still
                                // carry the edit drawable from an item in status "2".
                                tvOrderNo.setCompoundDrawables(null, null, null, null);
                            }
                        }
                        // The listener is attached for every row but only acts for status "2". It
                        // opens the edit dialog prefilled with the current order number.
                        tvOrderNo.setOnClickListener(v -> {
                            if ("2".equals(item.getOrder_status())) {
                                showEditOrderNumberDialog(item.getId(), item.getOut_trade_no());
                            }
                        });
                        // Both buttons start selected on every bind. Only the status "2" case
                        // under non-"1" select_pay changes them, and the selected flag later gates
                        // the confirm-collect click (status "3") and the dissent click (status
                        // "2").
                        tvAction.setSelected(true);
                        tvCancel.setSelected(true);
                        // select_pay "1" and every other value use different status-to-button
                        // tables. For example, status "4" means delete here but comment in the
                        // other table, and statuses "3", "5" and "6" exist only in the other
                        // table.
                        if ("1".equals(item.getSelect_pay())) {
                            switch (item.getOrder_status()) {
                                case "1":
                                    // 填写订单号 取消订单
                                    tvAction.setVisibility(View.VISIBLE);
                                    tvCancel.setVisibility(View.VISIBLE);
                                    tvAction.setText(R.string.text_order_no);
                                    tvCancel.setText(R.string.text_cancel_order);
                                    break;
                                case "2":
                                    // 去评论
                                    tvAction.setVisibility(View.VISIBLE);
                                    tvCancel.setVisibility(View.GONE);
                                    tvAction.setText(R.string.text_to_comment);
                                    break;
                                case "4":
                                    // 删除订单
                                    tvAction.setVisibility(View.GONE);
                                    tvCancel.setVisibility(View.VISIBLE);
                                    tvCancel.setText(R.string.text_delete_order);
                                    break;
                                case "10":
                                    // 取消订单
                                    tvAction.setVisibility(View.GONE);
                                    tvCancel.setVisibility(View.VISIBLE);
                                    tvCancel.setText(R.string.text_cancel_order);
                                    break;
                                default:
                                    tvAction.setVisibility(View.GONE);
                                    tvCancel.setVisibility(View.GONE);
                                    break;
                            }
                        } else {
                            switch (item.getOrder_status()) {
                                case "1":
                                    // 填写订单号 取消订单
                                    tvAction.setVisibility(View.VISIBLE);
                                    tvCancel.setVisibility(View.VISIBLE);
                                    tvAction.setText(R.string.text_order_no);
                                    tvCancel.setText(R.string.text_cancel_order);
                                    break;
                                case "2":
                                    // 确认收款/收款异议，到达结束时间后才可提出异议
                                    tvAction.setVisibility(View.VISIBLE);
                                    tvCancel.setVisibility(View.VISIBLE);
                                    tvCancel.setText(R.string.text_collection_dissent);
                                    tvAction.setText(R.string.text_confirm_collect);
                                    // In this state the action button is shown as unselected. The
                                    // matching click handler below has no case for status "2", so
                                    // tapping it does nothing.
                                    tvAction.setSelected(false);
                                    // Dissent becomes selected only once the current time in
                                    // seconds reaches end_time. For example, now = 1000 with
                                    // end_time "1000" selects it, and end_time "1001" leaves it
                                    // unselected. A missing accomplishTime (NullPointerException)
                                    // or an unparsable value also leaves it unselected.
                                    try {
                                        if (System.currentTimeMillis() / 1000
                                                >= (long) Double.parseDouble(item.getAccomplishTime().getEnd_time())) {
                                            tvCancel.setSelected(true);
                                        } else {
                                            tvCancel.setSelected(false);
                                        }
                                    } catch (NumberFormatException | NullPointerException e) {
                                        e.printStackTrace();
                                        tvCancel.setSelected(false);
                                    }
                                    break;
                                case "3":
                                    // 确认收款/收款异议
                                    tvAction.setVisibility(View.VISIBLE);
                                    tvCancel.setVisibility(View.VISIBLE);
                                    tvCancel.setText(R.string.text_collection_dissent);
                                    tvAction.setText(R.string.text_confirm_collect);
                                    break;
                                case "4":
                                    // 去评论
                                    tvAction.setVisibility(View.VISIBLE);
                                    tvAction.setText(R.string.text_to_comment);
                                    tvCancel.setVisibility(View.GONE);
                                    break;
                                case "5":
                                    tvAction.setVisibility(View.GONE);
                                    tvCancel.setVisibility(View.GONE);
                                    break;
                                case "6":
                                    // 删除订单
                                    tvAction.setVisibility(View.GONE);
                                    tvCancel.setVisibility(View.VISIBLE);
                                    tvCancel.setText(R.string.text_delete_order);
                                    break;
                                case "10":
                                    // 取消订单
                                    tvAction.setVisibility(View.GONE);
                                    tvCancel.setVisibility(View.VISIBLE);
                                    tvCancel.setText(R.string.text_cancel_order);
                                    break;
                                default:
                                    tvAction.setVisibility(View.GONE);
                                    tvCancel.setVisibility(View.GONE);
                                    break;
                            }
                        }

                        // The click handler re-reads select_pay and order_status from the item
                        // captured for this bind. Each branch calls the dialog that matches the
                        // label set above; statuses with no case do nothing.
                        tvAction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("1".equals(item.getSelect_pay())) {
                                    switch (item.getOrder_status()) {
                                        case "1":
                                            // 填写订单号
                                            showInputOrderNumberDialog(item.getId());
                                            break;
                                        case "2":
                                            // 去评论
                                            showToCommentDialog(item.getId());
                                            break;
                                        case "4":
                                            // 删除订单
                                            showDeleteOrderDialog(item.getId());
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    switch (item.getOrder_status()) {
                                        case "1":
                                            // 填写订单号
                                            showInputOrderNumberDialog(item.getId());
                                            break;
                                        case "3":
                                            // 确认收款
                                            if (tvAction.isSelected()){
                                                showConfirmMakeCollections(item.getId());
                                            }
                                            break;
                                        case "4":
                                            // 去评论
                                            showToCommentDialog(item.getId());
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        });
                        // Mirrors the cancel-button labels above. Statuses "1" and "10" cancel,
                        // and "4" (select_pay "1") or "6" (other select_pay) delete.
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("1".equals(item.getSelect_pay())) {
                                    switch (item.getOrder_status()) {
                                        case "1":
                                            // 取消订单
                                            showCancelOrderDialog(item.getId());
                                            break;
                                        case "4":
                                            // 删除订单
                                            showDeleteOrderDialog(item.getId());
                                            break;
                                        case "10":
                                            // 取消订单
                                            showCancelOrderDialog(item.getId());
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    switch (item.getOrder_status()) {
                                        case "1":
                                            // 取消订单
                                            showCancelOrderDialog(item.getId());
                                            break;
                                        case "10":
                                            // 取消订单
                                            showCancelOrderDialog(item.getId());
                                            break;
                                        case "2":
                                            // In status "2" the dissent page opens only after the
                                            // end time, because selection was set from the
                                            // end_time comparison during bind.
                                            if (tvCancel.isSelected()) {
                                                // 收款异议
                                                showDissent(item.getId(), item.getIs_user_dissent());
                                            }
                                            break;
                                        case "3":
                                            // 收款异议
                                            showDissent(item.getId(), item.getIs_user_dissent());
                                            break;
                                        case "6":
                                            // 删除订单
                                            showDeleteOrderDialog(item.getId());
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        });
                    }
                };
                // A whole-row tap routes by numeric status: a web page for advanced orders,
                // otherwise the task details screen.
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The adapter position counts header rows, so the header count is
                        // subtracted. For example, one header and position 3 give dataList index
                        // 2.
                        MineTaskItemBean item = dataList.get(position - mListDelegate.getHeaderCount());
                        // Any status above 1 except 10 opens web page 1003 with the item id. For
                        // example, "3" opens the web page, while "1" or "10" open
                        // TaskDetailsActivity with order_id instead.
                        int status = Integer.valueOf(item.getOrder_status());
                        if (status > 1 && status != 10) {
                            WebActivity.start(MineTaskFragment.this.getActivity(), 1003, new String[]{item.getId()});
                        } else {
                            TaskDetailsActivity.start(MineTaskFragment.this.getActivity(), item.getOrder_id());
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return adapter;
            }

            @Override
            public void loadData(boolean isRefresh) {
                // Requests one page, using the delegate's page index and size plus the two type
                // strings from the arguments.
                ApiService.getInstance()
                        .getTaskList(getPageIndex(), getPageSize(), getTypeOne(), getTypeTwo())
                        .subscribe(new SuccessObserver<BaseResponse<List<MineTaskItemBean>>>(MineTaskFragment.this) {
                            @Override
                            protected void onSuccess(BaseResponse<List<MineTaskItemBean>> response) {
                                // Hands the page to the delegate together with isRefresh. The
                                // timer starts only when the resulting list has at least one item.
                                onDataLoaded(response.getData(), isRefresh);
                                if (dataList.size() > 0) {
                                    startCounting();
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // Lets the delegate show the load error for this refresh or
                                // load-more, then passes the error to the base observer's own
                                // handling.
                                showLoadError(t, isRefresh);
                                super.onError(t);
                            }
                        });
            }
        };
    }

    /**
     * Reads the value stored by newInstance. It depends on the arguments Bundle being present.
     */
    public String getTypeOne(){
        return getArguments().getString("typeOne");
    }

    public String getTypeTwo(){
        return getArguments().getString("typeTwo");
    }

    /**
     * Reloads the list each time the fragment resumes, including returns from the chat, web and
     * details screens it opens.
     */
    @Override
    public void onResume() {
        super.onResume();
        mListDelegate.retry();
    }

    /**
     * Asks for confirmation, sends cancelOrder with the item id, and reloads the list on success.
     * Nothing happens until the user confirms.
     */
    private void showCancelOrderDialog(String id) {
        new ConfirmDialog(getActivity(), getString(R.string.text_sure_confirm_cancel_order),
                () -> ApiService.getInstance()
                        .cancelOrder(new TaskOrderIdRequest(id))
                        .subscribe(new ActivityObserver<BaseResponse>(MineTaskFragment.this, MineTaskFragment.this) {
                            @Override
                            protected void onSuccess(BaseResponse response) {
                                mListDelegate.retry();
                            }
                        })).showDialog();
    }

    /**
     * After confirmation, sends confirmReceive with the item id and reloads the list on success.
     */
    private void showToCommentDialog(String id) {
        new ConfirmDialog(getActivity(), getString(R.string.text_confirm_receive_goods),
                () -> ApiService.getInstance()
                        .confirmReceive(new TaskOrderIdRequest(id))
                        .subscribe(new ActivityObserver<BaseResponse>(MineTaskFragment.this, MineTaskFragment.this) {
                            @Override
                            protected void onSuccess(BaseResponse response) {
                                mListDelegate.retry();
                            }
                        })).showDialog();
    }

    /**
     * Opens the order-number dialog for an existing number. The entered number is sent with
     * writeOrderNumber, the same request used for first entry, and the list reloads on success.
     */
    private void showEditOrderNumberDialog(String orderId, String orderNo) {
        OrderNumberDialog dialog = new OrderNumberDialog(getActivity(),
                getString(R.string.text_update_order_no),
                orderNumber -> ApiService.getInstance()
                        .writeOrderNumber(new TaskWriteOrderNumberRequest(orderId, orderNumber))
                        .subscribe(new ActivityObserver<BaseResponse>(MineTaskFragment.this, MineTaskFragment.this) {
                            @Override
                            protected void onSuccess(BaseResponse response) {
                                mListDelegate.retry();
                            }
                        }));
        // Prefills the current number before the dialog is shown, so the user edits it rather than
        // typing it again.
        dialog.setOrderNumber(orderNo);
        dialog.showDialog();
    }

    /**
     * First entry of an order number. Same request and reload as editing, but the dialog starts
     * empty and uses a different title.
     */
    private void showInputOrderNumberDialog(String id) {
        OrderNumberDialog dialog = new OrderNumberDialog(getActivity(),
                getString(R.string.text_please_input_order_no),
                orderNumber ->
                        ApiService.getInstance()
                                .writeOrderNumber(new TaskWriteOrderNumberRequest(id, orderNumber))
                                .subscribe(new ActivityObserver<BaseResponse>(MineTaskFragment.this, MineTaskFragment.this) {
                                    @Override
                                    protected void onSuccess(BaseResponse response) {
                                        mListDelegate.retry();
                                    }
                                }));
        dialog.showDialog();
    }

    /**
     * Opens an input dialog, then sends the entered text together with the item id as a
     * ConfirmCollectRequest.
     */
    private void showConfirmMakeCollections(String id) {

        InputDialog dialog = new InputDialog(getActivity(), false);
        dialog.setOnInputOkListener(new InputDialog.OnInputOkListener() {
            @Override
            public void onInputOk(String input) {
                ApiService.getInstance()
                        .confirmCollect(new ConfirmCollectRequest(id, input))
                        .subscribe(new ActivityObserver<BaseResponse>(MineTaskFragment.this, MineTaskFragment.this) {

                            @Override
                            protected void onSuccess(BaseResponse response) {
                                // Shows the server's message from the response before reloading
                                // the list.
                                ToastUtils.show(response.getMessage());
                                mListDelegate.retry();
                            }
                        });
            }
        });
        dialog.showDialog();
    }

    /**
     * After confirmation, sends deleteOrder with the item id and reloads the list on success.
     */
    private void showDeleteOrderDialog(String id) {

        new ConfirmDialog(getActivity(), getString(R.string.text_sure_delete_order),
                () -> ApiService.getInstance()
                        .deleteOrder(new TaskOrderIdRequest(id))
                        .subscribe(new ActivityObserver<BaseResponse>(MineTaskFragment.this, MineTaskFragment.this) {
                            @Override
                            protected void onSuccess(BaseResponse response) {
                                mListDelegate.retry();
                            }
                        })).showDialog();

    }

    /**
     * Collects a tracking number and a remark, sends both with the id in one writeTrackingNumber
     * request, and reloads the list on success.
     */
    private void showInputExpressNumberDialog(String id) {
        new ExpressNumberDialog(
                getActivity(),
                "请填写快递单号",
                (number, remark) ->
                        ApiService.getInstance()
                                .writeTrackingNumber(new TaskWriteTrackingNumberRequest(id, number, remark))
                                .subscribe(new ActivityObserver<BaseResponse>(MineTaskFragment.this, MineTaskFragment.this) {
                                    @Override
                                    protected void onSuccess(BaseResponse response) {
                                        mListDelegate.retry();
                                    }
                                })).showDialog();
    }
    /**
     * Opens web page 1005 with two arguments: the item id and the item's is_user_dissent value.
     */
    private void showDissent(String id, String isUserAppeal){
            WebActivity.start(getActivity(), 1005, new String[]{id, isUserAppeal});
    }

    /**
     * 每秒刷新列表，用于更新倒计时
     */
    private void startCounting() {
        // Disposes any live timer first, so each successful load restarts a single timer instead
        // of adding another.
        if (countingDisposable != null && !countingDisposable.isDisposed()) {
            countingDisposable.dispose();
        }
        // Observable.interval emits on RxJava's computation scheduler by default, so observeOn
        // moves every tick onto the Android main thread before the delegate is called.
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<Long>(MineTaskFragment.this) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Keeps the handle after calling super, so SuccessObserver still handles
                        // the disposable itself and the next startCounting can dispose this timer.
                        countingDisposable = d;
                    }

                    @Override
                    protected void onSuccess(Long aLong) {
                        // Each tick ignores its counter value (0, 1, 2, …) and only calls
                        // updateLoadState on the list delegate.
                        mListDelegate.updateLoadState();
                    }
                });
    }
    /**
     * Routes the progress indicator through ProgressHelper with this fragment.
     */
    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    /**
     * Same as the no-argument version, but passes a tip text for the indicator.
     */
    @Override
    public void showProgressBar(String tip) {
        ProgressHelper.show(this, tip);
    }
}
