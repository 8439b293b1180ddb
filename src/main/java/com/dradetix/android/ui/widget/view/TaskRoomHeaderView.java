/*
 * A header for the task room that shows a completed/total task count, a four-column grid of seven
 * menu entries, and three image shortcuts. initView inflates the layout once per constructor,
 * builds the menu list, and binds it to a grid adapter; item clicks choose a target screen by
 * matching the entry's title text. refreshTaskBadge later flips the badge flag on the last menu
 * entry and rebinds the grid. setupCount replaces the placeholder count with real numbers and
 * colors the completed part.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.entity.common.MenuBean;
import com.dradetix.android.entity.task.TaskUpdateBean;
import com.dradetix.android.ui.activity.certification.CertificationListActivity;
import com.dradetix.android.ui.activity.task.MineTaskActivity;
import com.dradetix.android.ui.activity.task.NewGuideActivity;
import com.dradetix.android.ui.activity.task.follow.FollowTaskListActivity;
import com.dradetix.android.ui.activity.task.last.TaskLastActivity;
import com.dradetix.android.ui.activity.task.shop.TaskShopActivity;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.SpHelper;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.utils.span.SpanUtils;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TaskRoomHeaderView extends LinearLayout implements View.OnClickListener {
    public TaskRoomHeaderView(Context context) {
        super(context);

        initView();
    }

    public TaskRoomHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TaskRoomHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Grid of menu cells; it is only valid after initView, which every constructor calls.
     */
    RecyclerView rv;

    /**
     * Backing list shared by the adapter, the click handler and refreshTaskBadge, so the same
     * instances are mutated and rebound.
     */
    List<MenuBean> menuList = new ArrayList<>();

    TextView tvCount;

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_task_room_header, this);
        tvCount = findViewById(R.id.tv_count);

        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv.addItemDecoration(new GridInsetDecoration(4, DensityUtils.dp2px(getContext(), 14), true));
        // Placeholder shown until setupCount runs; the "-" parts are colored with the primary
        // color.
        String content = "-/-";
        tvCount.setText(SpanUtils.highlight(content,
                "-",
                getResources().getColor(R.color.colorPrimary)));

        findViewById(R.id.iv_new_guide).setOnClickListener(this);
        findViewById(R.id.iv_certificate).setOnClickListener(this);
        findViewById(R.id.iv_advert).setOnClickListener(this);

        // Icons pair with titleList by index and the loop runs over icoResList.length, so
        // titleList must be at least as long, or the loop throws.
        int[] icoResList = new int[] {
                R.mipmap.ic_task_room_zuixin, R.mipmap.ic_task_room_guanzhu, R.mipmap.ic_task_room_dianshagn, R.mipmap.ic_task_room_dianping,
                R.mipmap.ic_task_room_guanggao, R.mipmap.ic_task_room_xiazai, R.mipmap.ic_task_room_renwu
        };
        // These exact strings drive the click switch below, so renaming a title changes or breaks
        // its navigation.
        String[] titleList = new String[] {
                "最新", "关注", "电商", "点评", "广告", "下载", "任务"
        };
        menuList.clear();
        for (int i = 0; i < icoResList.length; i++) {
            menuList.add(new MenuBean(icoResList[i], titleList[i]));
        }
        CommonAdapter<MenuBean> adapter = new CommonAdapter<MenuBean>(getContext(), R.layout.item_task_menu, menuList) {
            @Override
            protected void convert(ViewHolder holder, MenuBean bean, final int position) {
                ((ImageView) holder.getView(R.id.iv)).setImageDrawable(getResources().getDrawable(bean.getResId()));
                holder.setText(R.id.tv, bean.getTitle());
                // INVISIBLE rather than GONE keeps the badge's space, so cells keep the same
                // layout whether or not a badge shows.
                holder.getView(R.id.v_badge).setVisibility(bean.isBadge() ? VISIBLE : INVISIBLE);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Class clz = null;
                // Only four titles map to screens; "点评", "广告" and "下载" fall into default, show a
                // toast and return before any activity is started.
                switch (menuList.get(position).getTitle()) {
                    case "最新":
                        clz = TaskLastActivity.class;
                        break;
                    case "关注":
                        clz = FollowTaskListActivity.class;
                        break;
                    case "电商":
                        clz = TaskShopActivity.class;
                        break;
                    case "任务": {
                        clz = MineTaskActivity.class;
                        // Opening the task entry records the current time under this key,
                        // alongside the visit.
                        SpHelper.getInstance().putLong("sp_task_saw_message_time", System.currentTimeMillis());
                        break;
                    }
                    default:
                        ToastUtils.showToast("暂未开放");
                        return;
                }
                DensityUtils.startActivity(clz);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        Class clz = null;
        switch (v.getId()) {
            case R.id.iv_new_guide:
                clz = NewGuideActivity.class;
                break;
            case R.id.iv_certificate:
                clz = CertificationListActivity.class;
                break;
            // No class is set here, so the null check below skips navigation and only the toast
            // appears.
            case R.id.iv_advert:
                ToastUtils.showToast(R.string.zanweikaifang);
                break;
        }
        if (clz != null) {
            DensityUtils.startActivity(clz);
        }
    }

    /**
     * The badge always goes to the last entry, which is "任务" in the current order; reordering the
     * arrays moves the badge to another entry.
     */
    public void refreshTaskBadge(boolean hasMessage) {
        // The size check avoids an index of -1 on an empty list; notifyDataSetChanged then rebinds
        // every cell so convert re-reads the flag.
        if (menuList.size() > 0) {
            menuList.get(menuList.size() - 1).setBadge(hasMessage);
            if (rv.getAdapter() != null) {
                rv.getAdapter().notifyDataSetChanged();
            }
        }
    }

    public void setupCount(TaskUpdateBean bean) {
        String content = bean.getAccomplish_number() + "";
        // For 3 done out of 10, this gives "3/10", and "3" is passed as the part to color; %d
        // needs an integer, hence the Integer conversion.
        String text = String.format(Locale.getDefault(), "%s/%d", content, Integer.valueOf(bean.getAll_number()));
        tvCount.setText(SpanUtils.highlight(text,
                content,
                getResources().getColor(R.color.colorPrimary)));
    }
}
