/*
 * Builds a task list header with an advert banner, a section showing up to two featured tasks and
 * a horizontal list of further tasks. initView wires the click targets and a recycler adapter over
 * styTaskList, and fills the banner once from the adverts AdvertManager holds at that moment.
 * setup0YuanGou and setupShiTiYan later show or hide their sections from the lists they get.
 * Clicks open the type list with a type code, or the details of the task stored in a row's tag.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.entity.objectbox.UPAdvertListBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.util.manager.AdvertManager;
import com.dradetix.android.ui.activity.task.TaskDetailsActivity;
import com.dradetix.android.ui.activity.task.shop.TaskListForDsTypeActivity;
import com.dradetix.android.ui.adapter.banner.CommBannerAdapter;
import com.tbzj.uping.ocean.R;
import com.youth.banner.Banner;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaskListForDsHeaderView extends LinearLayout implements View.OnClickListener {

    Banner<UPAdvertListBean, CommBannerAdapter<UPAdvertListBean>> banner;
    LinearLayout ll0;
    LinearLayout ll01;
    ImageView iv01;
    TextView tv01;
    LinearLayout ll02;
    ImageView iv02;
    TextView tv02;
    LinearLayout llSty;
    RecyclerView rvSty;

    /**
     * The adapter is built over this very list, so setupShiTiYan changes it in place and notifies
     * instead of replacing it.
     */
    List<TaskListBean> styTaskList =  new ArrayList<>();

    public TaskListForDsHeaderView(Context context) {
        super(context);
        initView();
    }

    public TaskListForDsHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TaskListForDsHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The VERTICAL constant is inherited from LinearLayout, so this sets an ordinary vertical
        // orientation.
        this.setOrientation(ReportHeaderView.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_task_list_for_ds_header, this);

        banner = findViewById(R.id.banner);
        ll0 = findViewById(R.id.ll_0);
        ll01 = findViewById(R.id.ll_01);
        ll02 = findViewById(R.id.ll_02);
        iv01 = findViewById(R.id.iv_01);
        tv01 = findViewById(R.id.tv_01);
        iv02 = findViewById(R.id.iv_02);
        tv02 = findViewById(R.id.tv_02);
        llSty = findViewById(R.id.ll_sty);
        rvSty = findViewById(R.id.rv_sty);

        ll0.setOnClickListener(this);
        ll01.setOnClickListener(this);
        ll02.setOnClickListener(this);
        llSty.setOnClickListener(this);

        rvSty.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        CommonAdapter<TaskListBean> adapter = new CommonAdapter<TaskListBean>(getContext(), R.layout.item_sty, styTaskList) {
            @Override
            protected void convert(ViewHolder holder, TaskListBean bean, int position) {
                ImageView iv = holder.getView(R.id.iv);
                MediaUtils.loadFileUrl(iv, bean.getImg());
                // The price is shown after a yuan sign, and tapping an item opens that task's
                // details by id.
                holder.setText(R.id.tv, "¥" + bean.getGoods_price());

                holder.getConvertView().setOnClickListener((v)-> {
                    TaskDetailsActivity.start(bean.getId());
                });
            }
        };

        rvSty.setAdapter(adapter);

        // Read only here; nothing in this view reloads the banner later.
        List<UPAdvertListBean> advertList = AdvertManager.getInstance().getAdvertList();

        // With no adverts the banner takes no space at all.
        if (advertList != null && advertList.size() > 0) {
            banner.setVisibility(VISIBLE);
            banner.setAdapter(new CommBannerAdapter(advertList));
        } else {
            banner.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int type = -1;
        switch (v.getId()) {
            // No break: ll_0 sets type 0 and falls into the ll_sty case, where the -1 check keeps
            // that 0; ll_sty alone gets type 1.
            case R.id.ll_0:
                type = 0;
            case R.id.ll_sty:
                if (type == -1) {
                    type = 1;
                }
                TaskListForDsTypeActivity.start(type);
                break;
            case R.id.ll_01:
                // The tag is set by setup0YuanGou; it is null until then, so the click does
                // nothing.
                TaskListBean  bean01 = (TaskListBean  ) ll01.getTag();
                if (bean01 != null) {
                    TaskDetailsActivity.start(bean01.getId());
                }
                break;
            case R.id.ll_02:
                TaskListBean  bean02 = (TaskListBean) ll02.getTag();
                if (bean02 != null) {
                    TaskDetailsActivity.start(bean02.getId());
                }
                break;
        }
    }

    /**
     * An empty list hides the whole section. Otherwise both rows are first made invisible, keeping
     * their space, then filled from the first one or two items; items past the second are ignored.
     * With one item only ll01 shows, and an invisible ll02 gets no clicks even if it still holds
     * an earlier tag.
     */
    public void setup0YuanGou(List<TaskListBean> list) {
        if (list.size() > 0) {
            ll0.setVisibility(VISIBLE);
        } else {
            ll0.setVisibility(GONE);
        }

        if (ll0.getVisibility() == VISIBLE) {

            ll01.setVisibility(INVISIBLE);
            ll02.setVisibility(INVISIBLE);

            if (list.size() > 0) {
                TaskListBean bean = list.get(0);
                ll01.setTag(bean);
                ll01.setVisibility(VISIBLE);
                MediaUtils.loadFileUrl(iv01, bean.getImg());
                tv01.setText(bean.getTitle());
            }
            if (list.size() > 1) {
                TaskListBean bean = list.get(1);
                ll02.setTag(bean);
                ll02.setVisibility(VISIBLE);
                MediaUtils.loadFileUrl(iv02, bean.getImg());
                tv02.setText(bean.getTitle());
            }
        }
    }

    /**
     * An empty list hides the section and leaves styTaskList unchanged; otherwise the list
     * contents are replaced and the adapter redraws them.
     */
    public void setupShiTiYan(List<TaskListBean> list) {
        if (list.size() > 0) {
            llSty.setVisibility(VISIBLE);
        } else {
            llSty.setVisibility(GONE);
        }

        if (llSty.getVisibility() == VISIBLE) {
            styTaskList.clear();
            styTaskList.addAll(list);
            rvSty.getAdapter().notifyDataSetChanged();
        }
    }
}
