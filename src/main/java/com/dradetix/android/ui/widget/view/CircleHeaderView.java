/*
 * Shows a header with a horizontal list of circles plus "more" and "refresh" controls. initView
 * builds a RecyclerView whose adapter is bound to the circleList field itself, so setupData
 * refills that same list in place and notifies the adapter instead of creating a new one. Tapping
 * an item opens CircleDetailsActivity on the top activity, using the id at that position in
 * circleList. "More" opens AllCircleContainerActivity. "Refresh" only calls the registered
 * OnCircleRefreshListener, which leaves reloading to the caller, and the caller then passes the
 * result to setupData.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.ui.activity.circle.AllCircleContainerActivity;
import com.dradetix.android.ui.activity.circle.CircleDetailsActivity;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.utils.DensityUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CircleHeaderView extends LinearLayout implements View.OnClickListener {

    /**
     * Shared with the adapter, so it must be changed in place and not reassigned, or the adapter
     * would keep showing the old list.
     */
    List<CircleInfo> circleList = new ArrayList<>();

    RecyclerView rvJoined;

    OnCircleRefreshListener circleRefreshListener;

    public interface OnCircleRefreshListener {
        void onCircleRefresh();
    }

    public CircleHeaderView(Context context) {
        this(context, null);
    }

    public CircleHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_circle_header, this);
        rvJoined = findViewById(R.id.rv_joined);
        findViewById(R.id.tv_more).setOnClickListener(this);
        findViewById(R.id.tv_refresh).setOnClickListener(this);
        rvJoined.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        // Each row shows the avatar, the name and the post count; for example, a circle with 12
        // posts shows "帖子 12".
        MultiItemTypeAdapter<CircleInfo> adapter = new CommonAdapter<CircleInfo>(getContext(), R.layout.item_circle_horizontal, circleList) {

            @Override
            protected void convert(ViewHolder holder, CircleInfo item, int position) {
                MediaUtils.loadImage(holder.getView(R.id.iv_logo), item.getAvatar());
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_count, "帖子 " + item.getPosts_count());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes circleList directly, which holds because the list only
                // changes in setupData, together with notifyDataSetChanged.
                CircleDetailsActivity.start(ActivityStack.getInstance().getTopActivity(), circleList.get(position).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        rvJoined.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                DensityUtils.startActivityByClass(AllCircleContainerActivity.class);
                break;
            case R.id.tv_refresh:
                // With no listener set, a refresh tap does nothing.
                if (null != circleRefreshListener) circleRefreshListener.onCircleRefresh();
                break;
        }
    }

    public void setCircleRefreshListener(OnCircleRefreshListener listener) {
        this.circleRefreshListener = listener;
    }

    /**
     * Null or empty input clears the list, so the row becomes empty instead of keeping the
     * previous circles.
     */
    public void setupData(List<CircleInfo> data) {
        circleList.clear();
        if (data != null && data.size() > 0) {
            circleList.addAll(data);
        }
        // initView sets the adapter during construction, so this check passes unless the adapter
        // is later replaced with null.
        Objects.requireNonNull(rvJoined.getAdapter()).notifyDataSetChanged();
    }
}
