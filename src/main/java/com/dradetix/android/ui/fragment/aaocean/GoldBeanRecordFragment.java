/*
 * Shows a paged list of gold bean records for one record type, which is passed in through the
 * fragment arguments. newInstance stores the type, and the list delegate reads it on every page
 * request to the wallet service. Each page that comes back goes to onDataLoaded with the refresh
 * flag. A failed request goes both to the observer's own error handling and to showLoadError. The
 * adapter binds each record's content, time, optional recipient account and signed amount into the
 * item layout.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.GoldBeanRecordBean;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GoldBeanRecordFragment extends ListFragment<GoldBeanRecordBean>
{
    /**
     * Reads the int stored under "type" by newInstance, so the fragment is meant to be created
     * through newInstance for its arguments to hold this key.
     */
    private int getType(){
        return getArguments().getInt("type");
    }

    /**
     * Puts the record type in the arguments bundle so the value is kept when the system recreates
     * the fragment.
     */
    public static GoldBeanRecordFragment newInstance(int type){
        GoldBeanRecordFragment fragment=new GoldBeanRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseRefreshListFragment<GoldBeanRecordBean> getListDelegate() {
        return new BaseRefreshListFragment<GoldBeanRecordBean>(){
            @Override
            protected void initLoadPage(View view) {
                super.initLoadPage(view);
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                return new CommonAdapter<GoldBeanRecordBean>(getContext(), R.layout.item_gold_bean_record,dataList) {
                    @Override
                    protected void convert(ViewHolder holder, GoldBeanRecordBean bean, int position) {
                       TextView tvTitle= (TextView) holder.getView(R.id.tv_title);
                       TextView tvTime= (TextView) holder.getView(R.id.tv_time);
                       TextView tvNumber= (TextView) holder.getView(R.id.tv_number);
                        tvTitle.setText(bean.getContent());
                        tvTime.setText(bean.getCreate_time());
                        TextView tvAccount=holder.getView(R.id.tv_account);
                        // TextUtils.isEmpty treats null and "" alike, so a record with no
                        // recipient name hides the account line with GONE, which also frees its
                        // space.
                        if (!TextUtils.isEmpty(bean.getTo_user_name())){
                            tvAccount.setVisibility(View.VISIBLE);
                            tvAccount.setText(getString(R.string.text_to_account,bean.getTo_user_name()));
                        }else {
                            tvAccount.setVisibility(View.GONE);
                        }

                        // Only the exact string "1" counts as an increase, and any other value,
                        // null included, is shown as a decrease. For number 20, type "1" gives
                        // "+20" with the view selected, and type "2" gives "-20" unselected, so
                        // the selected state marks the direction.
                        if ("1".equals(bean.getNumber_type())){//增加
                            tvNumber.setText("+"+bean.getNumber());
                            tvNumber.setSelected(true);
                        }else {
                            tvNumber.setText("-"+bean.getNumber());
                            tvNumber.setSelected(false);
                        }
                    }
                };
            }

            @Override
            public void loadData(boolean refresh) {
                // Requests the page given by the delegate's current index and size for this
                // fragment's type. The refresh flag is passed on to both callbacks so the delegate
                // can treat a refresh apart from a later page.
                ApiClient.getWalletService().getGoldBeanRecords(getType(),getPageIndex(),getPageSize())
                        .subscribe(new SuccessObserver<BaseResponse<List<GoldBeanRecordBean>>>(GoldBeanRecordFragment.this) {
                            @Override
                            protected void onSuccess(BaseResponse<List<GoldBeanRecordBean>> response) {
                                onDataLoaded(response.getData(),refresh);
                            }
                            @Override
                            public void onError(Throwable e) {
                                // The observer's own error handling runs first, and then the list
                                // shows its load-error state for this request.
                                super.onError(e);
                                showLoadError(e,refresh);
                            }
                        });
            }
        };
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgressBar(this);
    }

    @Override
    public void showProgressBar(String tips) {
        ProgressHelper.showProgressBar(this,tips);
    }
}
