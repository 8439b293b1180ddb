/*
 * Shows a paged list of task point records for one record type, which is passed in through the
 * fragment arguments. newInstance stores the type. The list delegate from getListDelegate reads it
 * on each load, sends it with the current page index and size to the wallet service, and hands the
 * returned list or the error back to the delegate. Each row shows the record's text, time, an
 * optional recipient and a signed amount.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.MineTaskPointRecordBean;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MineTaskPointRecordFragment extends ListFragment<MineTaskPointRecordBean> {

    /**
     * Reads the type saved by newInstance, so the fragment must be built through newInstance for
     * the arguments Bundle to exist when a load runs.
     */
    private int getType() {
        return getArguments().getInt("type");
    }

    public static MineTaskPointRecordFragment newInstance(int type){
        MineTaskPointRecordFragment mineTaskPointRecordFragment = new MineTaskPointRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        mineTaskPointRecordFragment.setArguments(bundle);
        return mineTaskPointRecordFragment;
    }

    /**
     * The delegate owns dataList and the paging state; the adapter below renders dataList, and
     * loadData fills it through onDataLoaded.
     */
    @Override
    protected BaseRefreshListFragment<MineTaskPointRecordBean> getListDelegate() {
        return new BaseRefreshListFragment<MineTaskPointRecordBean>() {

            @Override
            public RecyclerView.Adapter createAdapter() {
                return new CommonAdapter<MineTaskPointRecordBean>(MineTaskPointRecordFragment.this.getContext(), R.layout.item_gold_bean_record, dataList) {
                    @Override
                    protected void convert(ViewHolder holder, MineTaskPointRecordBean item, int position) {
                        TextView tv_title = holder.getView(R.id.tv_title);
                        TextView tv_time = holder.getView(R.id.tv_time);
                        TextView tv_number = holder.getView(R.id.tv_number);
                        tv_title.setText(item.getContent());
                        tv_time.setText(item.getCreate_time());
                        TextView tv_account = holder.getView(R.id.tv_account);
                        // The recipient line appears only when the record names a target user;
                        // otherwise it is GONE and takes no space in the row.
                        if(!TextUtils.isEmpty(item.getTo_user_name())){
                            tv_account.setVisibility(View.VISIBLE);
                            tv_account.setText(MineTaskPointRecordFragment.this.getString(R.string.text_to_account,item.getTo_user_name()));
                        }else{
                            tv_account.setVisibility(View.GONE);
                        }
                        //1 是收入，其他是支出
                        if("1".equals(item.getNumber_type())){
                            // Income gets a plus sign and the selected state, so state-dependent
                            // styling can tell it apart; for example number "5" shows "+5" with
                            // number_type "1" and "-5" with "2".
                            tv_number.setText("+"+item.getNumber());
                            tv_number.setSelected(true);
                        }else{
                            tv_number.setText("-"+item.getNumber());
                            tv_number.setSelected(false);
                        }
                    }
                };
            }

            @Override
            public void loadData(boolean isRefresh) {
                // The type is read from the arguments at call time, and the page index and size
                // come from the delegate, so refresh and load-more share this one request.
                ApiClient.getWalletService().getTaskPointRecords(MineTaskPointRecordFragment.this.getType(),getPageIndex(),getPageSize())
                        .subscribe(new SuccessObserver<BaseResponse<List<MineTaskPointRecordBean>>>(MineTaskPointRecordFragment.this) {
                            @Override
                            protected void onSuccess(BaseResponse<List<MineTaskPointRecordBean>> response) {
                                // isRefresh is passed through so the delegate can tell a first
                                // page from a following page.
                                onDataLoaded(response.getData(),isRefresh);
                            }

                            @Override
                            public void onError(Throwable t) {
                                // The parent observer handles the error first, then the delegate
                                // shows the list's error state for this load.
                                super.onError(t);
                                showLoadError(t,isRefresh);
                            }
                        });
            }
        };
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this,msg);
    }

}
