/*
 * Shows a list of report categories at one of two levels, then sends the user on to the report
 * form. With no pid (read as 0) it loads the top-level menus for the given type; with pid > 0 it
 * loads the children of that pid. Tapping a top-level item fetches its children. If there are any,
 * it opens this screen again at the child level; if not, it opens ReportActivity with the item as
 * oneId and twoId 0. Tapping a child item opens ReportActivity with pid as oneId and the child as
 * twoId. The type and target_id extras are passed along at every step.
 */
package com.dradetix.android.ui.activity.report;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.repository.ReportRepository;
import com.dradetix.android.entity.report.ReportMenuBean;
import com.dradetix.android.ui.widget.view.ReportHeaderView;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

public class ReportMenuActivity extends ListActivity<ReportMenuBean> {

    // views
    private ReportHeaderView mReportHeaderView;

    /**
     * Writes neither pid nor target_id, so the screen opens at the top level and both values read
     * back as 0.
     */
    public static void start(Context context, int type){
        Intent intent = new Intent(context, ReportMenuActivity.class);
        intent.putExtra("type",type);
        DensityUtils.startIntent(intent);
    }


    /**
     * Opens the child level for pid without a target; target_id reads back as 0.
     */
    public static void start(Context context,int type,int pid){
        start(context, type, pid, 0L);
    }

    /**
     * Top-level entry for reporting one object: targetId (the dynamic's or task's id) is carried
     * through the menu levels to the report form, which sends it as reportable_id.
     */
    public static void startForTarget(Context context, int type, long targetId) {
        start(context, type, 0, targetId);
    }

    /**
     * Every start variant except the two-argument one ends up here and writes all three extras.
     */
    private static void start(Context context, int type, int pid, long targetId) {
        Intent intent = new Intent(context, ReportMenuActivity.class);
        intent.putExtra("pid",pid);
        intent.putExtra("type",type);
        intent.putExtra("target_id", targetId);
        DensityUtils.startIntent(intent);
    }

    /** Id of the reported object; 0 when the caller gave none. */
    private long getTargetId() {
        return getIntent().getLongExtra("target_id", 0L);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();

        // The header is added as the list's first row, which is why item click positions are
        // offset by one.
        mReportHeaderView = new ReportHeaderView(this);
        mListDelegate.addHeaderView(mReportHeaderView);
    }


    @Override
    protected BaseRefreshListFragment<ReportMenuBean> getListDelegate() {
        return new BaseRefreshListFragment<ReportMenuBean>() {

            @Override
            public RecyclerView.Adapter createAdapter() {

                // Each row shows only report_title; clicks are handled by the listener below.
                MultiItemTypeAdapter<ReportMenuBean> mAdapter = new CommonAdapter<ReportMenuBean>(ReportMenuActivity.this,
                        R.layout.item_report, getDataList()){

                    @Override
                    protected void convert(ViewHolder holder, ReportMenuBean report, int position) {


                        holder.setText(R.id.tv_title,report.getReport_title());

                    }
                };
                mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                        // position counts the header view, hence the offset
                        if (getPid()>0){
                            // Child level: pid is the chosen top-level category and the clicked
                            // item is the sub-category, sent as oneId and twoId.
                            ReportMenuBean reportMenuBean = dataList.get(position - 1);
                            ReportActivity.start(ReportMenuActivity.this,getType(),getPid(),reportMenuBean.getId(),reportMenuBean.getReport_title(),getTargetId());
                        }else{
                            ReportMenuBean reportMenuBean = dataList.get(position - 1);
                            // An extra request runs for each top-level tap. Its result is used
                            // only to decide between a deeper menu and the form; the next menu
                            // screen loads the child list again in loadData.
                            ServiceFactory.create(ReportRepository.class)
                                    .getReportMenusByType(reportMenuBean.getId()+"")
                                    .subscribe(new SuccessObserver<List<ReportMenuBean>>(ReportMenuActivity.this) {
                                        @Override
                                        protected void onSuccess(List<ReportMenuBean> bean) {
                                            // A null or empty child list means the item is a leaf,
                                            // so the form opens directly with twoId 0.
                                            // ReportActivity then uses oneId as the category.
                                            if (bean!=null && bean.size()>0){
                                                ReportMenuActivity.start(ReportMenuActivity.this,getType(),reportMenuBean.getId(),getTargetId());

                                            }else{
                                                ReportActivity.start(ReportMenuActivity.this,getType(),reportMenuBean.getId(),0,reportMenuBean.getReport_title(),getTargetId());
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }
                                    });
                        }

                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unhandled.
                        return false;
                    }
                });

                return mAdapter;
            }
            // Picks the endpoint from getPid: children of pid (passed as a string) when pid > 0,
            // else the top-level menus for the type. Both branches hand results to onDataLoaded
            // and errors to showLoadError with the same isRefresh flag.
            @Override
            public void loadData(boolean isRefresh) {
                Observable<List<ReportMenuBean>> observer;
                if (getPid()>0){
                     observer = ServiceFactory.create(ReportRepository.class)
                            .getReportMenusByType(getPid()+"");
                    observer.subscribe(new SuccessObserver<List<ReportMenuBean>>(ReportMenuActivity.this) {

                        @Override
                        protected void onSuccess(List<ReportMenuBean> bean) {
                            onDataLoaded(bean, isRefresh);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            showLoadError(e, isRefresh);
                        }
                    });

                }else {
                    observer = ServiceFactory.create(ReportRepository.class)
                            .getReportMenus(getType());
                    observer.subscribe(new SuccessObserver<List<ReportMenuBean>>(ReportMenuActivity.this) {

                        @Override
                        protected void onSuccess(List<ReportMenuBean> bean) {
                            onDataLoaded(bean, isRefresh);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            showLoadError(e, isRefresh);
                        }
                    });
                }
            }
        };
    }

    @Override
    public String setCenterTitle() {
        // A fixed title for every level, unlike ReportActivity, which takes its title from
        // TitleBarUtils.
        return "举报";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String tips) {
        ProgressHelper.show(this, tips);
    }



    /**
     * 0 (also the value when the extra is absent) marks the top level; any positive value marks
     * the child level for that parent id.
     */
    public int getPid() {
        return getIntent().getIntExtra("pid",0);
    }

    public int getType() {
        return getIntent().getIntExtra("type",0);
    }
}
