/*
 * Binds circles to item_circle_list rows: cover, name, highlighted post and member counts, a role
 * badge and a join control. A row tap opens the circle's detail screen. The adapter registers
 * itself as its own item click listener in the constructor. Join and exit requests go through
 * ApiService. On success the tapped CircleInfo is edited in place (its joined record and member
 * count) and notifyDataSetChanged makes convert read the new state. headersCount must equal the
 * number of rows placed before the data, so that tap positions map to list indices.
 */
package com.dradetix.android.ui.adapter.circle;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.entity.circle.CircleJoinedBean;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.ui.activity.circle.CircleDetailsActivity;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.util.TextUtil;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.util.SpannableBuilder;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 *
 * description：圈子列表适配器
 */
public class CircleListAdapter extends CommonAdapter<CircleInfo>
        implements MultiItemTypeAdapter.OnItemClickListener {
    /**
     * Subtracted from click positions to get a data index; it stays 0 unless setHeadersCount is
     * called.
     */
    private int headersCount = 0;

    public CircleListAdapter(Context context, List<CircleInfo> datas) {
        super(context, R.layout.item_circle_list, datas);
        // Sends row taps to onItemClick below.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(ViewHolder holder, CircleInfo item, int position) {
        ImageView ivImg = holder.getView(R.id.iv_circle_cover);
        TextView tvName = holder.getView(R.id.tv_circle_name);
        TextView tvPosCount = holder.getView(R.id.tv_circle_feed_count);
        TextView tvFollowCount = holder.getView(R.id.tv_circle_follow_count);
        MediaUtils.loadFileUrl(ivImg, item.getAvatar());
        tvName.setText(item.getName());

        String cFeedCountStr = TextUtil.formatWanCount(item.getPosts_count());
        // The formatted count sits between the markers set next. The highlight colour applies to
        // that part and the normal colour to the label.
        SpannableBuilder cFeedCountStrSpan = SpannableBuilder.create(mContext.getString(R.string.tiezi) + " <" + cFeedCountStr + ">");
        cFeedCountStrSpan.setMarkers("<>");
        cFeedCountStrSpan.setHighlightColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
        cFeedCountStrSpan.setNormalColor(ContextCompat.getColor(mContext, R.color.normal_for_assist_text));
        tvPosCount.setText(cFeedCountStrSpan.build());

        String followCountStr = TextUtil.formatWanCount(item.getUsers_count());
        SpannableBuilder followCountStrSpan = SpannableBuilder.create(mContext.getString(R.string.chengyuan) + " <" + followCountStr + ">");
        followCountStrSpan.setMarkers("<>");
        followCountStrSpan.setHighlightColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
        followCountStrSpan.setNormalColor(ContextCompat.getColor(mContext, R.color.normal_for_assist_text));
        tvFollowCount.setText(followCountStrSpan.build());

        // 是否已加入圈子且审核通过
        boolean hasJoined = item.getJoined() != null && item.getJoined().getAudit() == CircleJoinedBean.AuditStatus.PASS.value;
        TextView tvRole = holder.getView(R.id.tv_role);
        // Hidden first on every bind so a reused row loses an earlier badge. Only founders and
        // administrators of a joined, approved circle get one.
        tvRole.setVisibility(View.GONE);
        if (hasJoined){
            // The constant is on the left of equals, so a null role falls through to the hidden
            // branch.
            if (item.getJoined() != null && CircleInfo.CircleRole.FOUNDER.value.equals(item.getJoined().getRole())){//创建者
                tvRole.setVisibility(View.VISIBLE);
                tvRole.setBackgroundResource(R.drawable.shape_bg_circle_radus_gold);
                tvRole.setText(R.string.shezhu);
            } else if (item.getJoined() != null && CircleInfo.CircleRole.ADMINISTRATOR.value.equals(item.getJoined().getRole()) ){//管理员
                tvRole.setVisibility(View.VISIBLE);
                tvRole.setText(R.string.guanliyuan);
                tvRole.setBackgroundResource(R.drawable.shape_bg_circle_radus_gray);
            } else {
                tvRole.setVisibility(View.GONE);
            }
        }

        TextView tvSubFrame = holder.getView(R.id.tv_circle_subscrib_frame);
        CheckBox cbSub = holder.getView(R.id.tv_circle_subscrib);
        // For joined circles the checkbox is hidden, so the checked state and joined label set
        // next are not seen.
        cbSub.setVisibility(hasJoined ? View.GONE : View.VISIBLE);
        cbSub.setChecked(hasJoined);
        cbSub.setText(mContext.getString(hasJoined ? R.string.yijiaru : R.string.jiaru));
        // The checkbox only shows state; the join action is bound to tvSubFrame instead.
        cbSub.setEnabled(false);
        // The frame shows only when the circle's audit is 1 and the user has not joined, so taps
        // on it always start with joined false.
        tvSubFrame.setVisibility(item.getAudit() == 1 && !hasJoined ? View.VISIBLE : View.GONE);
        tvSubFrame.setOnClickListener(v -> dealCircleJoinOrExit(position,item));
    }

    /**
     * 圈子加入、退出操作处理
     */
    private void dealCircleJoinOrExit(int pos, CircleInfo mItem) {
        // The request's observer is tied to the activity on top of the stack, and the cast
        // requires it to be a BaseActivity.
        BaseActivity activity = (BaseActivity)ActivityStack.getInstance().getTopActivity();
        boolean joined = mItem.getJoined() != null && mItem.getJoined().getAudit() == CircleJoinedBean.AuditStatus.PASS.value;
        // The second argument is true when not joined (join) and false when joined (exit).
        ApiService.getInstance().joinOrExitCircle(mItem.getId(),joined ? false : true)
                .subscribe(new ActivityObserver<Object>(activity,activity) {

                    @Override
                    protected void onSuccess(Object data) {
                        if (joined){ //当前是已经加入的，退出圈子
                            // Exit drops the joined record and lowers users_count by one.
                            mItem.setJoined(null);
                            mItem.setUsers_count(mItem.getUsers_count()-1);
                        } else {//当前是未加入的，加入圈子
                            // For PRIVATE or PAID circles the item stays unjoined locally and the
                            // count is unchanged.
                            if (CircleInfo.CirclePayMode.PRIVATE.value.equals(mItem.getMode()) || CircleInfo.CirclePayMode.PAID.value.equals(mItem.getMode()) ){
                                //不做处理
                            } else {
                                // Other modes get a local member record for the current user with
                                // audit 1 and a member count raised by one, so the row redraws
                                // without a refetch.
                                CircleJoinedBean circleJoinedBean = new CircleJoinedBean("member");
                                circleJoinedBean.setUser_id((int) AppHelper.getUserId());
                                circleJoinedBean.setUser(AppHelper.getUserInfo());
                                circleJoinedBean.setGroup_id(mItem.getId().intValue());
                                circleJoinedBean.setAudit(1);
                                mItem.setJoined(circleJoinedBean);
                                mItem.setUsers_count(mItem.getUsers_count()+1);
                            }
                        }
                        // Redraws every row, so the changed item is bound again.
                        notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Converts an adapter position to a data index: with 1 header, tapped position 3 reads
        // index 2. A wrong headersCount reads the wrong item or goes out of range.
        int realPosition = position - headersCount;
        CircleInfo item = getDatas().get(realPosition);
        CircleDetailsActivity.start(ActivityStack.getInstance().getTopActivity(),item.getId());
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    /**
     * Must be kept equal to the real header count before rows are tapped.
     */
    public void setHeadersCount(int headersCount) {
        this.headersCount = headersCount;
    }
}
