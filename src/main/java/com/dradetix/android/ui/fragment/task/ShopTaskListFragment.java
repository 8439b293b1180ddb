package com.dradetix.android.ui.fragment.task;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.base.delegate.PagedListDelegate;
import com.dradetix.android.entity.request.BusinessTaskOrderIdRequest;
import com.dradetix.android.entity.task.ShopTaskListBean;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.ui.activity.task.TaskBusinessDetailsActivity;
import com.dradetix.android.ui.activity.task.shop.PayTaskOrderActivity;
import com.dradetix.android.ui.activity.task.shop.PublishTaskActivity;
import com.dradetix.android.ui.activity.task.shop.TaskBusinessOrderListActivity;
import com.dradetix.android.ui.activity.task.shop.UpdateTaskActivity;
import com.dradetix.android.ui.dialog.ConfirmDialog;
import com.dradetix.baseproject.app.BaseDialog;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.span.SpanUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

public class ShopTaskListFragment extends ListFragment<ShopTaskListBean> {

    public static ShopTaskListFragment newInstance(String type) {
        ShopTaskListFragment f = new ShopTaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        f.setArguments(bundle);
        return f;
    }

    private String getType() {
        return getArguments().getString("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_task_list;
    }

    @Override
    protected BaseRefreshListFragment<ShopTaskListBean> getListDelegate() {
        return new PagedListDelegate<ShopTaskListBean>() {
            @Override
            public RecyclerView.Adapter createAdapter() {
                MultiItemTypeAdapter<ShopTaskListBean> adapter = new CommonAdapter<ShopTaskListBean>(context, R.layout.item_task_order, dataList) {
                    @Override
                    protected void convert(ViewHolder holder, final ShopTaskListBean item, int position) {
                        FrameLayout flSaled = (FrameLayout) holder.getView(R.id.fl_saled);
                        TextView tvOption1 = (TextView) holder.getView(R.id.tv_action1);
                        TextView tvOption2 = (TextView) holder.getView(R.id.tv_action2);
                        TextView tvCount = (TextView) holder.getView(R.id.tv_count);
                        TextView tvPayStatus = (TextView) holder.getView(R.id.tv_pay_status);
                        TextView tvCreateTime = (TextView) holder.getView(R.id.tv_time);
                        tvCreateTime.setText("发布时间：" + item.getCreate_time());
                        holder.setText(R.id.tv_platform, item.getPlatform_name());
                        holder.setText(R.id.tv_type, item.getType_name());
                        holder.setText(R.id.tv_title, item.getTitle());
                        holder.setText(R.id.tv_type_name, String.format(Locale.getDefault(), "任务：%s", item.getType_name()));
                        TextView tvAward = (TextView) holder.getView(R.id.tv_reward);
                        String appendContent = "奖励：" + "¥" + item.getAward_number();
                        tvAward.setText(SpanUtils.highlight(appendContent, "¥" + item.getAward_number()
                                , Color.parseColor("#F85643")));
                        holder.setText(R.id.tv_count, item.getStatus_explain());
                        ImageView ivCover = holder.getView(R.id.iv_cover);
                        MediaUtils.loadFileUrl(ivCover, item.getUrl());
                        tvCreateTime.setSelected("1".equals(item.getIs_dissent()));
                        tvCount.setVisibility(View.VISIBLE);
                        flSaled.setVisibility(item.getRemain_numberInt() > 0 ? View.GONE : View.VISIBLE);
                        switch (item.getManage_status()) {
                            case "0":
                                if ("5".equals(item.getOrder_status())) {
                                    tvCount.setText("取消审核");
                                } else if ("0".equals(item.getPay_status())) {
                                    tvCount.setVisibility(View.GONE);
                                } else {
                                    tvCount.setText("审核中");
                                }
                                break;
                            case "1":
                                tvCount.setText(item.getStatus_explain());
                                break;
                            case "2":
                                tvCount.setText("不通过");
                                break;
                        }
                        View.OnClickListener payBtnClickListener = null;
                        String payInfoText = getString(R.string.text_format_pay_info, item.getPay_info());
                        if (item.getPay_status().equals("0")) {
                            tvPayStatus.setText("未支付" + payInfoText);
                            payBtnClickListener = v -> PayTaskOrderActivity.start(item);
                        } else {
                            tvPayStatus.setText("已支付" + payInfoText);
                            payBtnClickListener = v -> {
                            };
                        }
                        tvPayStatus.setOnClickListener(payBtnClickListener);

                        //改变Item显示内容
                        switch (item.getOrder_status()) {
                            case "1":
                                tvOption1.setVisibility(View.VISIBLE);
                                tvOption1.setText("编辑订单");
                                tvOption2.setVisibility(View.VISIBLE);
                                tvOption2.setText("发布下线");
                                break;
                            case "2":
                                tvOption1.setVisibility(View.VISIBLE);
                                tvOption2.setVisibility(View.GONE);
                                tvOption1.setText("发布下线");
                                break;
                            case "3":
                                tvOption1.setVisibility(View.VISIBLE);
                                tvOption2.setVisibility(View.GONE);
                                tvOption1.setText("发布上线");
                                break;
                            case "4":
                                tvOption1.setVisibility(View.VISIBLE);
                                if ("1".equals(item.getPay_status())) {
                                    tvOption2.setVisibility(View.VISIBLE);
                                    tvOption2.setText("取消审核");
                                } else {
                                    tvOption2.setVisibility(View.GONE);
                                }
                                tvOption1.setText("编辑订单");
                                break;
                            default:
                                tvOption1.setVisibility(View.GONE);
                                tvOption2.setVisibility(View.GONE);
                                break;
                        }

                        tvCreateTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TaskBusinessOrderListActivity.start(getActivity(), item.getId(), true);
                            }
                        });

                        tvOption1.setOnClickListener(v -> {
                            BaseDialog dialog = null;
                            switch (item.getOrder_status()) {
                                case "1":
                                case "4":
                                    UpdateTaskActivity.start(getActivity(), item.getId());
                                    break;
                                case "2":
                                    dialog = new ConfirmDialog(getActivity(), "确认发布下线？", () -> {
                                        ApiService.getInstance()
                                                .offlineTaskOrder(new BusinessTaskOrderIdRequest(item.getId()))
                                                .subscribe(new ShopTaskActionObserverA(ShopTaskListFragment.this, ShopTaskListFragment.this, ShopTaskListFragment.this));
                                    });
                                    break;
                                case "3":
                                    dialog = new ConfirmDialog(getActivity(), "确认发布上线？", () -> {
                                        ApiService.getInstance()
                                                .onlineTaskOrder(new BusinessTaskOrderIdRequest(item.getId()))
                                                .subscribe(new ShopTaskActionObserverB(ShopTaskListFragment.this, ShopTaskListFragment.this, ShopTaskListFragment.this));
                                    });
                                    break;
                            }
                            if (dialog != null) {
                                dialog.showDialog();
                            }

                        });
                        tvOption2.setOnClickListener(v -> {
                            BaseDialog dialog = null;
                            switch (item.getOrder_status()) {
                                case "1":
                                    dialog = new ConfirmDialog(getActivity(), "确认发布下线？", () -> {
                                        ApiService.getInstance()
                                                .offlineTaskOrder(new BusinessTaskOrderIdRequest(item.getId()))
                                                .subscribe(new ShopTaskActionObserverC(ShopTaskListFragment.this, ShopTaskListFragment.this, ShopTaskListFragment.this));
                                    });
                                    break;
                                case "4":
                                    dialog = new ConfirmDialog(getActivity(), "确认取消审核？", () -> {
                                        ApiService.getInstance()
                                                .cancelTaskOrderAudit(new BusinessTaskOrderIdRequest(item.getId()))
                                                .subscribe(new ShopTaskActionObserverD(ShopTaskListFragment.this, ShopTaskListFragment.this, ShopTaskListFragment.this));
                                    });
                                    break;
                            }
                            if (dialog != null) {
                                dialog.showDialog();
                            }
                        });
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        TaskBusinessDetailsActivity.start(dataList.get(position).getId());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return adapter;
            }

            @Override
            protected Observable<List<ShopTaskListBean>> getListObservable(boolean isRefresh) {
                return ApiService.getInstance()
                        .getShopTaskList(getPageIndex(), getPageSize(), getType());
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // 页面回复时重新刷新列表
        mListDelegate.retry();
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgressBar(this, msg);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgressBar(this);
    }

    @OnClick({R.id.iv_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_publish:
                //跳转到任务发布页
                DensityUtils.startActivity(PublishTaskActivity.class);
                break;
        }
    }
}
