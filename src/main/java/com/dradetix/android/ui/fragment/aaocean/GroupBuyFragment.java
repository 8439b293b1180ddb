/*
 * Shows a banner of stored adverts above a load-more list of group-buy goods, plus a row of
 * shortcut views that open other screens. The list delegate pulls pages from the group-buy service
 * with its page index and size. It binds each item's cover, name, price, points, stock, join count
 * and up to four joiner avatars, and a tap opens a web page for that goods id. Pull-to-refresh and
 * dividers are off and only load-more paging is on. The banner is filled once in initView from
 * AdvertManager, and onClick maps each shortcut id to a web code, a launcher call or an activity
 * class.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.SimpleData;
import com.dradetix.android.entity.groupby.GroupBuyListBean;
import com.dradetix.android.entity.objectbox.UPAdvertListBean;
import com.dradetix.android.base.delegate.PagedListDelegate;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.util.manager.AdvertManager;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.aaocean.InviteFriendActivity;
import com.dradetix.android.ui.activity.aaocean.reward.FreeTravelActivity;
import com.dradetix.android.ui.activity.aaocean.reward.RewardOceanActivity;
import com.dradetix.android.ui.adapter.banner.CommBannerAdapter;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.DensityUtils;
import com.tbzj.uping.ocean.R;
import com.youth.banner.Banner;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

public class GroupBuyFragment extends ListFragment<GroupBuyListBean> {
    /**
     * Bound from R.id.banner by GroupBuyFragment_ViewBinding, and shows UPAdvertListBean items
     * through CommBannerAdapter.
     */
    @BindView(R.id.banner)
    Banner<UPAdvertListBean, CommBannerAdapter<UPAdvertListBean>> banner;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_buy;
    }

    @Override
    protected BaseRefreshListFragment<GroupBuyListBean> getListDelegate() {
        return new PagedListDelegate<GroupBuyListBean>() {
            @Override
            protected Observable<List<GroupBuyListBean>> getListObservable(boolean refresh) {
                return ApiClient.getGroupBuyService().getGroupBuyList(getPageIndex(), getPageSize());
            }

            @Override
            public boolean isRefreshEnabled() {
                return false;
            }

            @Override
            public boolean isShowDivider() {
                return false;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return true;
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                MultiItemTypeAdapter<GroupBuyListBean> adapter = new CommonAdapter<GroupBuyListBean>(context, R.layout.item_group_buy, dataList) {
                    @Override
                    protected void convert(ViewHolder holder, GroupBuyListBean bean, int position) {
                        MediaUtils.loadFileUrl((ImageView) holder.getView(R.id.iv_cover), bean.getGoods_thumb());
                        holder.setText(R.id.tv_name, bean.getGoods_name());
                        holder.setText(R.id.tv_price, "¥" + bean.getShop_price());
                        holder.setText(R.id.tv_point, "未抽中获得" + bean.getPoint() + "金贝");
                        holder.setText(R.id.tv_kc, "库存：" + bean.getGoods_number());
                        holder.setText(R.id.tv_cy, bean.getJoin_num() + "人参与");
                        // All four avatar slots are hidden first because item views are reused.
                        // Without this, a row with fewer joiners would keep avatars left over from
                        // an earlier row.
                        holder.setVisible(R.id.iv1, false);
                        holder.setVisible(R.id.iv2, false);
                        holder.setVisible(R.id.iv3, false);
                        holder.setVisible(R.id.iv4, false);
                        // Slots fill in list order. With two joiners, iv1 and iv2 are shown and
                        // iv3 and iv4 stay hidden. A null list shows no avatars, and joiners past
                        // the fourth are not shown.
                        List<SimpleData> join_user = bean.getJoin_user();
                        if (join_user != null) {
                            if (join_user.size() > 0) {
                                holder.setVisible(R.id.iv1, true);
                                MediaUtils.loadImage((ImageView) holder.getView(R.id.iv1), join_user.get(0).getData());
                            }
                            if (join_user.size() > 1) {
                                holder.setVisible(R.id.iv2, true);
                                MediaUtils.loadImage((ImageView) holder.getView(R.id.iv2), join_user.get(1).getData());
                            }
                            if (join_user.size() > 2) {
                                holder.setVisible(R.id.iv3, true);
                                MediaUtils.loadImage((ImageView) holder.getView(R.id.iv3), join_user.get(2).getData());
                            }
                            if (join_user.size() > 3) {
                                holder.setVisible(R.id.iv4, true);
                                MediaUtils.loadImage((ImageView) holder.getView(R.id.iv4), join_user.get(3).getData());
                            }
                        }
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The position indexes dataList directly, so the tapped row's goods id is
                        // passed as the single argument to the web screen opened with code 11102.
                        String goodsId = dataList.get(position).getGoods_id();
                        WebActivity.start(11102, new String[]{goodsId});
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

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Fills the banner once, from the advert list AdvertManager holds when the view is built.
        List<UPAdvertListBean> troveAdvertListBeans = AdvertManager.getInstance().getAdvertList();
        banner.setAdapter(new CommBannerAdapter<UPAdvertListBean>(troveAdvertListBeans));
    }

    @OnClick({R.id.itv_dy, R.id.itv_hf, R.id.itv_wm, R.id.itv_chwl, R.id.itv_rw, R.id.tv_invite, R.id.v_take, R.id.tv_travel})
    public void onClick(View view) {
        // Only the three activity cases assign this, and each then breaks to the shared start
        // call. Every other case returns first, so the start call never sees the variable unset.
        Class targetClass;
        switch (view.getId()) {
            // Each of the four web shortcuts opens WebActivity with its own fixed code and returns
            // without reaching the activity start below.
            case R.id.itv_dy:
                WebActivity.start(11200);
                return;
            case R.id.itv_wm:
                WebActivity.start(11201);
                return;
            case R.id.itv_hf:
                WebActivity.start(11202);
                return;
            case R.id.itv_chwl:
                WebActivity.start(11203);
                return;
            case R.id.v_take:
                // This target is launched through AppHelper with the host activity rather than by
                // class, so this case also returns early.
                AppHelper.launchSeaPasture(mActivity);
                return;
            case R.id.tv_invite:
                targetClass = InviteFriendActivity.class;
                break;
            case R.id.itv_rw:
                targetClass = RewardOceanActivity.class;
                break;
            case R.id.tv_travel:
                targetClass = FreeTravelActivity.class;
                break;
            default:
                return;
        }
        // Starts the activity class picked by the tv_invite, itv_rw or tv_travel case.
        DensityUtils.startActivity(targetClass);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgressBar(this);
    }

    @Override
    public void showProgressBar(String tips) {
        ProgressHelper.showProgressBar(this, tips);
    }

}
