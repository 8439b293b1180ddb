/*
 * Lists the members of the user's team for one cert value, filling each row with name, grade, join
 * time, certification state, direct and total member counts, masked phone and avatar. The list
 * delegate requests rows from getTeamMembers using the cert argument and the delegate's page index
 * and size, passing each result to onDataLoaded or showLoadError along with isRefresh. Load-more
 * is reported as disabled, and initView and initData add nothing to the base fragment's behaviour.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.account.MineTeamItemBean;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.android.observer.SuccessObserver;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TeamFragment extends ListFragment<MineTeamItemBean> {

    /**
     * cert is passed unchanged to getTeamMembers. Create the fragment only through this method,
     * because getCert() reads the arguments bundle.
     */
    public static TeamFragment newInstance(int cert) {
        TeamFragment fragment = new TeamFragment();
        Bundle args = new Bundle();
        args.putInt("cert", cert);
        fragment.setArguments(args);
        return fragment;
    }

    private int getCert() {
        // Defaults to 0 when no cert was stored under the key.
        return getArguments().getInt("cert", 0);
    }

    @Override
    protected BaseRefreshListFragment<MineTeamItemBean> getListDelegate() {
        return new BaseRefreshListFragment<MineTeamItemBean>() {
            @Override
            public RecyclerView.Adapter createAdapter() {
                return new CommonAdapter<MineTeamItemBean>(TeamFragment.this.getContext(), R.layout.item_team,
                        dataList) {
                    @Override
                    protected void convert(ViewHolder holder, MineTeamItemBean bean,
                            int position) {
                        TextView tvCertRealName = holder.getView(R.id.tv_cert_real_name);
                        holder.setText(R.id.tv_nickname, bean.getName());
                        holder.setText(R.id.tv_level, bean.getGrade_info());
                        holder.setText(R.id.tv_time, bean.getCreated_at());
                        // Certification counts as true only for the exact string "1"; any other
                        // value, including null, shows as uncertified, e.g. "0" gives 未认证.
                        holder.setText(R.id.tv_cert, "1".equals(bean.getIs_certification()) ? "已认证" : "未认证");
                        if ("1".equals(bean.getIs_certification())) {
                            tvCertRealName.setText("已实名");
                            // Selected state is true only for certified members and is reset to
                            // false in the else branch, because holders are recycled and would
                            // otherwise keep the previous row's state.
                            tvCertRealName.setSelected(true);
                        } else {
                            tvCertRealName.setText("未实名");
                            tvCertRealName.setSelected(false);
                        }
                        holder.setText(R.id.tv_cert_real_name, "1".equals(bean.getIs_certification()) ? "已实名" : "未实名");
                        // Appending an empty string converts each count to the String that setText
                        // takes.
                        holder.setText(R.id.tv_team_direct_member_number, bean.getDirect_num() + "");
                        holder.setText(R.id.tv_team_member_number, bean.getTeam_num() + "");
                        // The masked phone is always shown with a "TEL:" prefix.
                        holder.setText(R.id.tv_phone, "TEL:" + bean.getPhone_mask());
                        MediaUtils.loadAvatar((ImageView)holder.getView(R.id.iv_header),
                                bean.getAvatar());
                        holder.getView(R.id.tv_nickname)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                    }
                };
            }

            @Override
            public void loadData(boolean isRefresh) {
                ApiClient.getAccountService().getTeamMembers(getCert(), getPageIndex(), getPageSize())
                        .subscribe(new SuccessObserver<List<MineTeamItemBean>>(TeamFragment.this) {
                            // SuccessObserver handles the error first; showLoadError then receives
                            // isRefresh so the delegate knows whether a refresh or a page load
                            // failed.
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                showLoadError(e, isRefresh);
                            }

                            @Override
                            protected void onSuccess(List<MineTeamItemBean> list) {
                                onDataLoaded(list, isRefresh);
                            }
                        });
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return false;
            }
        };
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void showProgressBar() {
        // Both progress overloads hand display to ProgressHelper with this fragment as owner, the
        // second adding a hint message.
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String hintMsg) {
        ProgressHelper.showProgressWithHint(this, hintMsg);
    }

}
