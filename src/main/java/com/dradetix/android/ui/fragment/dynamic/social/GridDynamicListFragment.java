/*
 * Shows posts as a two-column staggered grid of cards and leaves getDynamicListObservable to
 * subclasses. getListDelegate returns a DynamicListDelegate whose request, adapter, item spacing
 * and layout manager are all defined here. The adapter and the spacing both read the delegate's
 * dataList and headerFooterWrapper, so header rows are offset wherever positions are mapped. Each
 * card shows its text, like count and like state, and author. When the post has media, it also
 * shows a cover image or video thumbnail sized to the column width, falling back to the forwarded
 * post's media.
 */
package com.dradetix.android.ui.fragment.dynamic.social;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.ForwardData;
import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.android.entity.social.VideoBean;
import com.dradetix.android.ui.activity.social.DynamicDetailsActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.dynamic.DynamicListDelegate;
import com.dradetix.android.ui.fragment.dynamic.DynamicListFragment;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.richeditext.RichParserManager;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

/**
 * 网格展式的列表
 */
public abstract class GridDynamicListFragment extends DynamicListFragment {
    /**
     * Each call builds a new delegate. Its anonymous methods use the fragment's mActivity for
     * sizing and navigation.
     */
    @Override
    protected BaseRefreshListFragment<DynamicListBean> getListDelegate() {
        return new DynamicListDelegate() {
            @Override
            protected Observable<List<DynamicListBean>> requestDynamicList(long lastId, int page, int pageSize) {
                // The delegate's lastId, page and pageSize are passed unchanged to the subclass.
                return getDynamicListObservable(lastId, page, pageSize);
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                // The column width is the screen width minus a 10dp margin on each side and a 10dp
                // middle gap, halved. On a 1080px screen at 3x density this gives (1080 - 30*2 -
                // 30) / 2 = 495px, which matches the insets in createItemDecoration.
                int imgWidth = (DensityUtils.getScreenWidth(mActivity) - DensityUtils.dip2px(mActivity, 10) * 2
                        - DensityUtils.dip2px(mActivity, 10)) / 2;

                MultiItemTypeAdapter<DynamicListBean> adapter = new CommonAdapter<DynamicListBean>(
                        mActivity, R.layout.item_grid_dynamic_list, dataList) {
                    @Override
                    protected void convert(ViewHolder helper, DynamicListBean item, int position) {
                        // Empty content hides the text view. That visibility is then read back to
                        // decide whether the rich text needs parsing at all.
                        helper.getView(R.id.tv_content).setVisibility(TextUtils.isEmpty(item.getFeed_content()) ? View.GONE : View.VISIBLE);
                        if (helper.getView(R.id.tv_content).getVisibility() == View.VISIBLE) {
                            ((TextView) helper.getView(R.id.tv_content)).setText(RichParserManager.getManager().parseStr2Spannable(mContext, item.getFeed_content()));
                        }
                        // tv_zan shows the like count, and its selected state shows whether the
                        // post has been liked. A tap passes the row position and the item to
                        // onLikeClick.
                        helper.setText(R.id.tv_zan, item.getFeedLikeCount());
                        helper.getView(R.id.tv_zan).setSelected(item.isHas_digg());
                        helper.getView(R.id.tv_zan).setOnClickListener(v -> onLikeClick(position, item, v));
                        UserInfoBean user = item.getUser();
                        // Rows are recycled, so the no-user branch must clear the name, avatar and
                        // click listeners left over from an earlier item.
                        if (null != user) {
                            helper.setText(R.id.tv_name, user.getName());
                            MediaUtils.loadImageDefault((ImageView) helper.getView(R.id.iv_head), user.getAvatar());
                            View.OnClickListener clickListener = v -> PersonalCenterActivity.start(mActivity, user);
                            helper.getView(R.id.iv_head).setOnClickListener(clickListener);
                            helper.getView(R.id.tv_name).setOnClickListener(clickListener);
                        } else {
                            helper.setText(R.id.tv_name, "");
                            ((ImageView) helper.getView(R.id.iv_head)).setImageDrawable(null);
                            helper.getView(R.id.iv_head).setOnClickListener(null);
                            helper.getView(R.id.tv_name).setOnClickListener(null);
                        }
                        ImageBean cover = item.getImageCover();
                        VideoBean video = item.getVideo();
                        ForwardData data = item.getForward_data();
                        // The post's own media wins. Otherwise the forwarded post's first image
                        // and its video fill in separately.
                        if (null == cover && null != data && null != data.getImg() && data.getImg().size() > 0)
                            cover = data.getImg().get(0);
                        if (null == video && null != data && null != data.getVideo())
                            video = data.getVideo();
                        // INVISIBLE rather than GONE keeps the forward icon's space in the card
                        // layout.
                        helper.getView(R.id.iv_forward).setVisibility(null == data ? View.INVISIBLE : View.VISIBLE);
                        if (null == cover && null == video) {
                            helper.getView(R.id.iv_cover).setVisibility(View.GONE);
                            helper.getView(R.id.iv_video).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.iv_cover).setVisibility(View.VISIBLE);
                            helper.getView(R.id.iv_video).setVisibility(View.VISIBLE);
                            // The cover image sets the height when present. Otherwise video is
                            // certainly non-null, because the branch above handled the case where
                            // both are null.
                            int h = null != cover ? cover.getDisplayHeight(imgWidth) : video.getDisplayHeight(imgWidth);
                            String url = null != cover ? cover.getImgUrl() : video.getCoverUrl();
                            ImageView ivCover = helper.getView(R.id.iv_cover);
                            ViewGroup.LayoutParams layoutParams = ivCover.getLayoutParams();
                            layoutParams.width = imgWidth;
                            layoutParams.height = h;
                            // The existing layout params are edited in place, so requestLayout is
                            // needed for the new width and height to take effect.
                            ivCover.requestLayout();
                            MediaUtils.loadRounded(ivCover, url, DensityUtils.dip2px(mContext, 4));
                            // The play icon made visible above is hidden again when the card has
                            // only an image.
                            helper.getView(R.id.iv_video).setVisibility(null == video ? View.INVISIBLE : View.VISIBLE);
                        }
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Adapter positions count header rows, so the header count is subtracted
                        // to index dataList. With one header, position 3 opens dataList[2].
                        DynamicDetailsActivity.start(mActivity, dataList.get(position - headerFooterWrapper.getHeadersCount()));
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });
                return adapter;
            }

            @Override
            public RecyclerView.ItemDecoration createItemDecoration() {
                // space is the 10dp outer margin, and vSpace is half of the 10dp gap, so two
                // neighbouring columns add up to the full gap.
                int space = DensityUtils.dip2px(mActivity, 10);
                int vSpace = DensityUtils.dip2px(mActivity, 10) / 2;
                return new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int itemPosition = parent.getChildLayoutPosition(view);
                        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                        // Header rows get no side or bottom inset. The super call has already
                        // zeroed the rect, so their top inset stays 0 as well.
                        if (itemPosition < headerFooterWrapper.getHeadersCount()) {
                            outRect.left = 0;
                            outRect.right = 0;
                            outRect.bottom = 0;
                        } else {
                            // Span 0 gets the full margin on its left and half the gap on its
                            // right, and span 1 mirrors this. The cast above relies on the
                            // staggered layout manager created below.
                            if (0 == lp.getSpanIndex() % 2) {
                                outRect.left = space;
                                outRect.right = vSpace;
                            } else {
                                outRect.left = vSpace;
                                outRect.right = space;
                            }
                            // Every card gets a top gap of vSpace*2. When the 10dp pixel value is
                            // odd, this is one pixel less than space, because of the earlier
                            // integer halving.
                            outRect.top = vSpace * 2;
                        }
                    }
                };
            }

            @Override
            public RecyclerView.LayoutManager createLayoutManager() {
                // Two vertical spans, which is what both imgWidth and the span-index check in the
                // decoration assume.
                return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            }
        };
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.show(this, msg);
    }
}
