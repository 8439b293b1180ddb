/*
 * Shows one type of record as a paged, refreshable list. newInstance stores the type in the
 * arguments and getType reads it back. The list delegate's loadData sends that type, along with
 * the delegate's page index and page size, to the wallet service, then hands the page to
 * onDataLoaded or the error to showLoadError with the same refresh flag. Each row shows the
 * content, the time, an optional recipient line and a signed amount.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.MinePointRecordBean;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MinePointFragment extends ListFragment<MinePointRecordBean> {

    public static MinePointFragment newInstance(int type) {

        MinePointFragment fragment = new MinePointFragment();

        Bundle bundle = new Bundle();
        // getType reads this "type" key. A fragment created without newInstance has no arguments,
        // so getType fails with NullPointerException.
        bundle.putInt("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected BaseRefreshListFragment<MinePointRecordBean> getListDelegate() {
        return new BaseRefreshListFragment<MinePointRecordBean>() {
            @Override
            public RecyclerView.Adapter createAdapter() {
                return new CommonAdapter<MinePointRecordBean>(MinePointFragment.this.getContext(),
                        R.layout.item_gold_bean_record, dataList) {
                    @Override
                    protected void convert(ViewHolder holder, MinePointRecordBean bean, int position) {
                        TextView tvTitle = holder.getView(R.id.tv_title);
                        TextView tvTime = holder.getView(R.id.tv_time);
                        TextView tvNumber = holder.getView(R.id.tv_number);
                        tvTitle.setText(bean.getContent());
                        tvTime.setText(bean.getCreate_time());
                        TextView tvAccount = holder.getView(R.id.tv_account);
                        // The recipient line is shown only when a recipient name is present and is
                        // set to GONE otherwise. Both branches set visibility because rows are
                        // recycled.
                        if (!TextUtils.isEmpty(bean.getTo_user_name())) {
                            tvAccount.setVisibility(View.VISIBLE);
                            tvAccount.setText(MinePointFragment.this.getString(R.string.text_to_account, bean.getTo_user_name()));
                        } else {
                            tvAccount.setVisibility(View.GONE);
                        }
                        // A number type of "1" gets a "+" prefix and sets the view selected; any
                        // other value, including null, gets "-" and unselected. For example,
                        // number "20" with type "1" shows "+20". Setting selected in both branches
                        // also resets recycled rows.
                        if ("1".equals(bean.getNumber_type())) {
                            tvNumber.setText("+" + bean.getNumber());
                            tvNumber.setSelected(true);
                        } else {
                            tvNumber.setText("-" + bean.getNumber());
                            tvNumber.setSelected(false);
                        }
                    }
                };
            }

            @Override
            public void loadData(final boolean refresh) {
                ApiClient.getWalletService().getMinePointRecords(MinePointFragment.this.getType(),
                        getPageIndex(),
                        getPageSize())
                        .subscribe(new SuccessObserver<BaseResponse<List<MinePointRecordBean>>>(MinePointFragment.this) {
                            @Override
                            protected void onSuccess(BaseResponse<List<MinePointRecordBean>> response) {
                                // The refresh flag given to loadData is passed on unchanged, here
                                // and in onError.
                                onDataLoaded(response.getData(), refresh);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // super.onError runs SuccessObserver's own error handling first;
                                // showLoadError then reports the failure to the list delegate.
                                super.onError(throwable);
                                showLoadError(throwable, refresh);
                            }
                        });
            }
        };
    }

    private int getType() {
        return getArguments().getInt("type");
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String s) {
        ProgressHelper.showProgressWithMessage(this, s);
    }
}
