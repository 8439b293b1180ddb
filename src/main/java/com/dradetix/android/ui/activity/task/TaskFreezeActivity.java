package com.dradetix.android.ui.activity.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.entity.account.freeze.FreezeBean;
import com.dradetix.android.entity.account.freeze.FreezeItemBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.ui.dialog.UnfreezeDialog;
import com.dradetix.android.ui.widget.view.FreezeHeaderView;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * Freeze records list with a FreezeHeaderView on top, which holds the date filter and the wallet
 * summary. Items are FreezeItemBean, shown in one flat list without paging.
 */
public class TaskFreezeActivity extends ListActivity<FreezeItemBean> {
    private FreezeHeaderView headerView;

    /**
     * Shows the result of an unfreeze request in a dialog with a single button. On success the
     * list is reloaded before the dialog opens, so it appears over refreshed data. The confirm
     * callback is empty, so the dialog only informs.
     */
    private void showFreezeResultDialog(boolean isSuccess, String message) {
        if (isSuccess) {
            mListDelegate.reload();
        }
        UnfreezeDialog dialog = new UnfreezeDialog(this, isSuccess ? "解冻成功" : "解冻失败", message,
                new UnfreezeDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }
                });
        dialog.hideCancelButton();
        dialog.setConfirmText("知道了");
        dialog.showDialog();
    }

    /**
     * Asks for confirmation and then calls unfreeze with the item id. Both the success path and
     * the error path end in showFreezeResultDialog, so either outcome produces a result dialog.
     */
    private void showUnfreezeDialog(final String id) {
        UnfreezeDialog dialog = new UnfreezeDialog(this, "确认解冻", "是否确认解冻",
                new UnfreezeDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ApiService.getInstance().unfreeze(id).subscribe(new ActivityObserver<BaseResponse>(TaskFreezeActivity.this, TaskFreezeActivity.this) {
                            @Override
                            protected void onSuccess(BaseResponse response) {
                                showFreezeResultDialog(true, response.getMessage());
                            }

                            @Override
                            public void onError(Throwable e) {
                                showFreezeResultDialog(false, e.getMessage());
                            }
                        });

                    }
                });
        dialog.showDialog();
    }

    @Override
    protected BaseRefreshListFragment<FreezeItemBean> getListDelegate() {
        return new BaseRefreshListFragment<FreezeItemBean>() {


            @Override
            public RecyclerView.Adapter createAdapter() {
                // Each row binds one FreezeItemBean and builds a nested list of its receiving
                // records.
                MultiItemTypeAdapter<FreezeItemBean> multiItemTypeAdapter = new CommonAdapter<FreezeItemBean>(TaskFreezeActivity.this, R.layout.item_freeze, getDataList()) {

                    @Override
                    protected void convert(ViewHolder holder, final FreezeItemBean freezeItemBean, int position) {
                        TextView tvShowMore = holder.getView(R.id.tv_show_more);
                        TextView tvUnFreeze = holder.getView(R.id.tv_unfreeze);
                        TextView tvUnFreeze2 = holder.getView(R.id.tv_unfreeze2);

                        // The "" + prefix turns any value, including null, into text before
                        // setText is called.
                        holder.setText(R.id.tv_title, "" + freezeItemBean.getName());
                        holder.setText(R.id.tv_time, "" + freezeItemBean.getCreate_time());
                        holder.setText(R.id.tv_number, "" + freezeItemBean.getAll_number());
                        holder.setText(R.id.tv_total, "￥" + freezeItemBean.getRemain_number());
                        RecyclerView rv = holder.getView(R.id.rv);
                        // A new child adapter is created on every bind, so a recycled row never
                        // keeps the records of the item it showed before.
                        CommonAdapter<FreezeItemBean.ReceivingDataBean> adapter = new CommonAdapter<FreezeItemBean.ReceivingDataBean>(mContext, R.layout.item_freeze_child, new ArrayList<>()) {
                            @Override
                            protected void convert(ViewHolder holder, FreezeItemBean.ReceivingDataBean receivingDataBean, int position) {
                                MediaUtils.loadImage(holder.getView(R.id.iv_header), receivingDataBean.getAvatar());
                                holder.setText(R.id.tv_number, "" + receivingDataBean.getUser_num());
                                holder.setText(R.id.tv_time, "" + receivingDataBean.getCreate_time());
                            }
                        };
                        rv.setLayoutManager(new LinearLayoutManager(mContext));
                        // a click on a child row opens the detail of the parent item
                        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position1) {
                                // This uses the parent row's position from convert, not position1,
                                // so tapping any child row looks up the parent item.
                                // getHeaderCount() is subtracted to turn the adapter position into
                                // a dataList index.
                                FreezeItemBean bean = dataList.get(position - getHeaderCount());
                                // Only items whose is_receiving is "0" open the detail screen.
                                // Clicks on other items do nothing.
                                if ("0".equals(bean.getIs_receiving())) {
                                    TaskFreezeDetailActivity.start(TaskFreezeActivity.this, bean.getId());
                                }
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position1) {
                                return false;
                            }
                        });
                        rv.setAdapter(adapter);
                        // At most the first three receiving records are shown, so five records
                        // display records 0 to 2. tv_show_more is visible whenever at least one
                        // record exists. A null or empty list hides tv_show_more and leaves the
                        // child list empty.
                        if (freezeItemBean.getReceiving_data() != null && freezeItemBean.getReceiving_data().size() > 0) {
                            adapter.getDatas().clear();
                            // addAll copies the elements of the subList view into the adapter's
                            // own list. Later changes to that list therefore do not touch the
                            // bean.
                            adapter.getDatas().addAll(freezeItemBean.getReceiving_data().subList(0, freezeItemBean.getReceiving_data().size() <= 3 ? freezeItemBean.getReceiving_data().size() : 3));
                            adapter.notifyDataSetChanged();
                            tvShowMore.setVisibility(View.VISIBLE);
                        } else {
                            tvShowMore.setVisibility(View.GONE);
                        }
                        // Exactly one of the two unfreeze buttons is visible. tv_unfreeze2 is
                        // shown when is_receiving is "0", and tv_unfreeze in every other case.
                        if ("0".equals(freezeItemBean.getIs_receiving())) {
                            tvUnFreeze.setVisibility(View.GONE);
                            tvUnFreeze2.setVisibility(View.VISIBLE);
                        } else {
                            tvUnFreeze.setVisibility(View.VISIBLE);
                            tvUnFreeze2.setVisibility(View.GONE);
                        }
                        // Both buttons share this listener and open the same confirmation for the
                        // item captured in this bind.
                        View.OnClickListener onClickListeners = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.tv_unfreeze2:
                                    case R.id.tv_unfreeze:
                                        showUnfreezeDialog(freezeItemBean.getId());
                                        break;
                                }
                            }
                        };
                        tvUnFreeze.setOnClickListener(onClickListeners);
                        tvUnFreeze2.setOnClickListener(onClickListeners);
                    }

                };
                // Tapping a parent row follows the same rule as tapping a child row: only items
                // with is_receiving "0" open the detail.
                multiItemTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        FreezeItemBean bean = dataList.get(position - getHeaderCount());
                        if ("0".equals(bean.getIs_receiving())) {
                            TaskFreezeDetailActivity.start(TaskFreezeActivity.this, bean.getId());
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return multiItemTypeAdapter;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return false;
            }

            @Override
            public void loadData(boolean isRefresh) {
                // The range is read from the header on every request, so a retry after a filter
                // change uses the new dates.
                Long startTime = headerView.getFirstFilterTime();
                Long endTime = headerView.getLastFilterTime();
                ApiService.getInstance().getFreezeList(startTime, endTime)
                        .subscribe(new SuccessObserver<BaseResponse<FreezeBean>>(TaskFreezeActivity.this) {
                            @Override
                            protected void onSuccess(BaseResponse<FreezeBean> baseResponse) {
                                // The list is handed to the delegate first. The header summary is
                                // then filled from freeze_wallet in the same response.
                                onDataLoaded(baseResponse.getData().getFreezeWalletList(), isRefresh);
                                headerView.setupData(baseResponse.getData().getFreeze_wallet());
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // After the base observer handles the error, showLoadError puts
                                // the list into its error state.
                                showLoadError(e, isRefresh);
                            }
                        });

            }
        };
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.theme_color));
        // The header is created in code and added to the list. A date filter change calls retry,
        // which runs loadData again with the header's new range.
        headerView = new FreezeHeaderView(this);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mListDelegate.addHeaderView(headerView);
        headerView.setDateFilterListener(new FreezeHeaderView.OnDateFilterListener() {
            @Override
            public void onDateFilter() {
                mListDelegate.retry();
            }
        });

    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "冻结详情";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getDefaultRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getDefaultRightLeftImg(this);
    }


    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressWithText(this, message);
    }
}
