/*
 * Lists topics by rank. A PagedListDelegate fetches pages of the social service's talk list. Its
 * CommonAdapter binds each row's title and a 1-based rank number, colouring the first three ranks
 * differently from the rest. Tapping a row opens TopicDetailsActivity for that bean. The delegate
 * holds the paging position and dataList, the list that both the adapter and the click listener
 * read.
 */
package com.dradetix.android.ui.activity.social.topic;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.base.delegate.PagedListDelegate;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.social.TalkListBean;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

public class TopicListActivity extends ListActivity<TalkListBean> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_list;
    }

    @Override
    protected BaseRefreshListFragment<TalkListBean> getListDelegate() {
        return new PagedListDelegate<TalkListBean>() {
            @Override
            protected Observable<List<TalkListBean>> getListObservable(boolean isRefresh) {
                // isRefresh is not used here; which page loads depends only on the page index and
                // size the delegate holds when it calls this.
                return ApiService.getSocialService().loadTalkList(getPageIndex(), getPageSize());
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                // The four colours are parsed once per adapter and captured as finals by the
                // anonymous adapter, not parsed again on every bind.
                final int firstColor = Color.parseColor("#FD4D31");
                final int secondColor = Color.parseColor("#FF7805");
                final int thridColor = Color.parseColor("#FCA34A");
                final int otherColor = Color.parseColor("#999999");

                // The adapter is given dataList, the same list the click listener indexes, so a
                // row's position and the bean it opens refer to one list.
                MultiItemTypeAdapter<TalkListBean> adapter = new CommonAdapter<TalkListBean>
                        (context, R.layout.item_topic_list, dataList) {

                    @Override
                    protected void convert(ViewHolder holder, TalkListBean talkListBean, int position) {
                        holder.setText(R.id.tv_title, talkListBean.getTitle());

                        TextView tvRank = (TextView) holder.getView(R.id.tv_rank);
                        // The rank is the position plus one, so adapter position 0 shows "1".
                        tvRank.setText(String.valueOf(position + 1));
                        // Positions 0, 1 and 2 each get their own colour, and every later position
                        // gets otherColor; for example, position 5 shows rank "6" in otherColor.
                        tvRank.setTextColor(position == 0
                                ? firstColor
                                : 1 == position
                                ? secondColor
                                : 2 == position
                                ? thridColor : otherColor);
                    }
                };

                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The position indexes dataList directly. Any header or extra row in front
                        // of the data would shift which topic opens.
                        TopicDetailsActivity.start(dataList.get(position));
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unconsumed, so they get no special
                        // handling here.
                        return false;
                    }
                });

                return adapter;
            }
        };
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.colorPrimaryDark);
    }

    @Override
    public String setCenterTitle() {
        return "热门话题";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImage(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImage(this);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String desc) {
        ProgressHelper.show(this, desc);
    }
}
