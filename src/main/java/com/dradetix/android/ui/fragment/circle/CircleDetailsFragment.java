/*
 * Shows one circle: a header with name, avatar, location, member and post counts, owner and
 * introduction, above a paged list of the circle's posts. newInstance stores the circle id and
 * CircleInfo in the arguments. initView fills the header from that CircleInfo once, while the list
 * delegate loads posts page by page with that id. Posts render through text or media item
 * delegates that share one action listener. The publish button checks membership, audit state,
 * role and disabled state, then either opens the post editor or shows a toast with the reason.
 */
package com.dradetix.android.ui.fragment.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.entity.circle.CircleJoinedBean;
import com.dradetix.android.entity.circle.CirclePostListBean;
import com.dradetix.android.repository.CircleRepository;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.ui.activity.circle.CircleDetailsActivity;
import com.dradetix.android.ui.activity.circle.CirclePostDetailsActivity;
import com.dradetix.android.ui.activity.markdown.PublishPostActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.adapter.circle.MediaPostDelegate;
import com.dradetix.android.ui.adapter.circle.PostItemDelegate;
import com.dradetix.android.ui.adapter.circle.TextPostDelegate;
import com.dradetix.android.ui.widget.view.ExpandableTextView;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;
import java.util.Locale;
import java.util.Random;

public class CircleDetailsFragment extends ListFragment<CirclePostListBean> {
    @BindView(R.id.tv_circle_subscrib)
    CheckBox mTvCircleSubscrib;
    @BindView(R.id.iv_circle_head)
    ImageView mIvCircleHead;
    @BindView(R.id.tv_dynamic_count)
    TextView mTvCirclePostCount;
    @BindView(R.id.tv_circle_name)
    TextView mTvCircleName;
    @BindView(R.id.tv_type)
    TextView mTvCirclePostOrder;
    @BindView(R.id.tv_circle_title)
    TextView mTvCircleTitle;
    @BindView(R.id.tv_circle_member)
    TextView mTvCircleMember;
    @BindView(R.id.tv_circle_dec)
    TextView mTvCircleDec;
    @BindView(R.id.tv_circle_owner)
    TextView mTvOwnerName;
    @BindView(R.id.tv_introduce_content)
    ExpandableTextView mTvCircleIntroduce;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.tv_circle_tag)
    TextView mTvCircleFounder;

    /**
     * The values travel in the arguments so they survive fragment re-creation; getCircleId and
     * getCircleInfo read back the same two keys.
     */
    public static CircleDetailsFragment newInstance(long circleId, CircleInfo info) {
        CircleDetailsFragment fragment = new CircleDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("circleId", circleId);
        bundle.putSerializable("info", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Bundle.getLong returns 0 when the key is absent.
     */
    private long getCircleId(){
        return getArguments().getLong("circleId");
    }

    private CircleInfo getCircleInfo() {
        return (CircleInfo) getArguments().getSerializable("info");
    }

    /**
     * Fills the header; the subscribe checkbox is hidden as soon as any joined record exists,
     * whatever its audit state.
     */
    private void setCircleData(CircleInfo info) {
        CircleJoinedBean joined = info.getJoined();
        boolean isJoined = joined != null;
        mTvCircleSubscrib.setVisibility(isJoined ?View.GONE:View.VISIBLE);
        mTvCircleTitle.setText(info.getName());
        MediaUtils.loadFileUrl(mIvCircleHead, info.getAvatar());
        mTvCircleName.setText(info.getName());
        String info_location = info.getLocation();
        // A null or empty location is replaced by a random entry from the default array, so each
        // time the header is filled the shown place may differ.
        if (TextUtils.isEmpty(info_location)) {
            String[] locations = mActivity.getResources().getStringArray(R.array.default_location_array);
            int index = new Random().nextInt(locations.length);
            info_location = locations[index];
        }
        mTvCircleDec.setText(String.format(Locale.getDefault(), getString(R.string.circle_detail_location), info_location));
        mTvCircleMember.setText(String.format(Locale.getDefault(), getString(R.string.circle_detail_usercount), info.getUsers_count()));
        mTvCirclePostCount.setText(String.format(Locale.getDefault(), getString(R.string.circle_detail_postcount), info.getPosts_count()));
        // The owner name is set only when both founder and its user exist; otherwise the layout's
        // text stays.
        if (info.getFounder() != null && info.getFounder().getUser() != null) {
            mTvOwnerName.setText(info.getFounder().getUser().getName());
        }
        if(info.getFounder()!=null) {
            // The founder tag is hidden when the current user is the founder.
            mTvCircleFounder.setVisibility(info.getFounder().getUser_id() == AppHelper.getUserId() ?View.GONE:View.VISIBLE);
        }
        mTvCircleIntroduce.setText(info.getSummary());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_details;
    }

    @Override
    protected BaseRefreshListFragment<CirclePostListBean> getListDelegate() {
        return new BaseRefreshListFragment<CirclePostListBean>() {

            @Override
            public RecyclerView.Adapter createAdapter() {
                // Both item delegates work over the delegate's shared dataList; the adapter picks
                // the matching delegate for each post.
                MultiItemTypeAdapter<CirclePostListBean> adapter = new MultiItemTypeAdapter<>(context, dataList);
                TextPostDelegate textPostDelegate = new TextPostDelegate(context);
                MediaPostDelegate mediaPostDelegate = new MediaPostDelegate(context);
                adapter.addItemViewDelegate(textPostDelegate);
                adapter.addItemViewDelegate(mediaPostDelegate);
                // The circle API has no post like endpoint, so like and more stay without action.
                PostItemDelegate.PostActionListener actionListener = new PostItemDelegate.PostActionListener() {
                    // One listener is shared by both delegates, so avatar and comment taps behave
                    // the same for text and media posts.
                    @Override
                    public void onAvatarClick(int pos, CirclePostListBean mItem) {
                        PersonalCenterActivity.start(mActivity, mItem.getUser());
                    }

                    @Override
                    public void onLikeClick(int pos, CirclePostListBean mItem, View view) {
                    }

                    @Override
                    public void onCommentClick(int pos, CirclePostListBean mItem) {
                        CirclePostDetailsActivity.start(mItem);
                    }

                    @Override
                    public void onMoreClick(int pos, CirclePostListBean mItem, View view) {
                    }
                };
                textPostDelegate.setActionListener(actionListener);
                mediaPostDelegate.setActionListener(actionListener);

                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Adapter positions include header rows, so the header count is
                        // subtracted; with one header, position 1 maps to dataList index 0.
                        CirclePostDetailsActivity.start(dataList.get(position - getHeaderCount()));
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });

                return adapter;
            }

            @Override
            public void loadData(final boolean isRefresh) {
                ServiceFactory.create(CircleRepository.class)
                        .getCirclePosts(getCircleId(), getPageSize(), (getPageIndex() - 1) * getPageSize(), "latest_post")
                        .subscribe(new SuccessObserver<List<CirclePostListBean>>(listDecorator) {

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                // The failure and the refresh flag go to the base list after the
                                // observer's own error handling.
                                showLoadError(t, isRefresh);
                            }

                            @Override
                            protected void onSuccess(List<CirclePostListBean> data) {
                                onDataLoaded(data, isRefresh);
                            }
                        });
            }

        };
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The header reads the CircleInfo from the arguments only here, so list refreshes do not
        // update it.
        setCircleData(getCircleInfo());
    }

    @OnClick({R.id.iv_back, R.id.iv_serach, R.id.iv_setting, R.id.iv_share ,R.id.iv_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mActivity.onBackPressed();
                break;
            case R.id.iv_publish:
                String tip;
                // The checks run in order: not joined, rejected, under review, then whether the
                // member's role is among the circle's posting permissions.
                if(getCircleInfo().getJoined() ==null){
                    tip = "需要先加入才可发帖";
                }else if(getCircleInfo().getJoined().getAudit()==CircleJoinedBean.AuditStatus.REJECTED.value){
                    tip = "你的加入申请被拒绝了";
                }else if(getCircleInfo().getJoined().getAudit()==CircleJoinedBean.AuditStatus.REVIEWING.value){
                    tip = "申请审核中";
                }else if(getCircleInfo().getPermissions().contains(getCircleInfo().getJoined().getRole())){
                    if(getCircleInfo().getJoined().getDisabled() == CircleJoinedBean.DisableStatus.NORMAL.value){
                        PublishPostActivity.start(getCircleInfo());
                    }
                    return;
                }else if("blacklist".equals(getCircleInfo().getJoined().getRole())) {
                    tip = "你被管理员加入到了黑名单";
                }else if(getCircleInfo().getPermissions().contains("administrator")){
                    tip = "仅社主和管理员可以发帖";
                }else{
                    tip = "仅社主可以发帖";
                }
                ToastUtils.show(tip);
                break;
            case R.id.iv_serach:
                break;
            case R.id.iv_setting:
                // The settings panel lives in CircleDetailsActivity, so other hosts ignore this
                // tap.
                if (mActivity instanceof CircleDetailsActivity) {
                    ((CircleDetailsActivity) mActivity).showCircleMoreInfo();
                }
                break;
            case R.id.iv_share:
                break;
            default:
        }
    }



    //============ progress ============//

    @Override
    public void showProgressBar() {
        // Both progress overrides route through ProgressHelper, bound to this fragment.
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String info) {
        ProgressHelper.show(this, info);
    }

}
