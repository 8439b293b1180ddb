/*
 * Lets the user choose an organization from a paged list and returns it to the caller. start
 * launches the screen for a result. The anonymous list delegate fetches pages of organizations
 * from ChatGroupService and shows each name. Tapping a row puts that organization in the "data"
 * extra, sets RESULT_OK and finishes. Backing out without a tap returns RESULT_CANCELED, the
 * Activity default.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.entity.im.OrgListBean;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.List;

public class SelectOrgActivity extends ListActivity<OrgListBean> {

    /**
     * The caller gets requestCode back unchanged in onActivityResult, so it can match the result
     * to this pick.
     */
    public static void start(Activity activity, int requestCode){
        Intent intent = new Intent(activity, SelectOrgActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected BaseRefreshListFragment<OrgListBean> getListDelegate() {
        return new BaseRefreshListFragment<OrgListBean>() {

            @Override
            public RecyclerView.Adapter createAdapter() {
                // The adapter is built on the delegate's dataList, which is also the list the
                // click handler indexes.
                MultiItemTypeAdapter<OrgListBean> adapter = new CommonAdapter<OrgListBean>(context, R.layout.item_org_list, dataList) {
                    @Override
                    protected void convert(ViewHolder holder, OrgListBean bean, int position) {
                        holder.setText(R.id.tv_name, bean.getName());
                    }
                };

                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        Intent intent = new Intent();
                        // The cast throws ClassCastException at run time if OrgListBean does not
                        // implement Serializable.
                        intent.putExtra("data", (Serializable) dataList.get(position));
                        // The result belongs to the outer activity, not to the delegate, hence the
                        // qualified this.
                        SelectOrgActivity.this.setResult(RESULT_OK, intent);
                        SelectOrgActivity.this.finish();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return adapter;
            }

            @Override
            public void loadData(boolean refresh) {

                // The first argument is a row offset, not a page number. A refresh starts at 0,
                // and a further load starts after the rows already held. For example, with 20 rows
                // loaded the next request starts at 20 and asks for getPageSize() more.
                ServiceFactory.create(ChatGroupService.class)
                        .getOrgList(refresh ? 0 : dataList.size(), getPageSize(), null)
                        .subscribe(new SuccessObserver<List<OrgListBean>>(SelectOrgActivity.this) {
                            @Override
                            public void onError(Throwable e) {
                                // The base observer handles the error first, and then the delegate
                                // shows it with the same refresh flag.
                                super.onError(e);
                                showLoadError(e, refresh);
                            }

                            @Override
                            protected void onSuccess(List<OrgListBean> data) {
                                // The flag of this request tells onDataLoaded whether the data
                                // answers a refresh or a further load.
                                onDataLoaded(data, refresh);
                            }
                        });


            }
        };
    }


    @Override
    public String setCenterTitle() {
        return "选择组织";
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
    public void showProgressBar(String msg) {
        ProgressHelper.showWithMessage(this, msg);
    }
}
