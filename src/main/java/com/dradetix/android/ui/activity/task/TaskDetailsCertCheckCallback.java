/*
 * Decides, from the user's list of third-party certifications, whether the task in bean may be
 * opened. If its platform counts as certified, it starts WebActivity with the task id; otherwise
 * it shows a confirm dialog whose action opens CertificationListActivity.
 */
package com.dradetix.android.ui.activity.task;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.entity.certification.ThirdCertificationBean;
import com.dradetix.android.entity.task.TaskDetailsForGoodsBean;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.certification.CertificationListActivity;
import com.dradetix.android.ui.dialog.ConfirmDialog;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ProgressView;
import com.dradetix.baseproject.utils.DensityUtils;

import java.util.List;

class TaskDetailsCertCheckCallback extends ActivityObserver<List<ThirdCertificationBean>> {
    final TaskDetailsActivity activity;
    final TaskDetailsForGoodsBean bean;
    TaskDetailsCertCheckCallback( TaskDetailsActivity activity, BaseView view,
            ProgressView progressView, TaskDetailsForGoodsBean bean){
        super(view, progressView);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    protected void onSuccess(List<ThirdCertificationBean> thirdCertificationBeans) {
        // Starts true, so an empty list, or a platform missing from the list, counts as certified.
        // Only an entry whose id equals the task's platform type and is not authorized flips it.
        // Example: a platform type "2" and an entry {id "2", auth false} gives false.
        boolean hasCert = true;
        for (ThirdCertificationBean certificationBean : thirdCertificationBeans) {
            if(!certificationBean.isAuth() && bean.getPlatform_type().equals(certificationBean.getId())){
                hasCert = false;
                break;
            }
        }
        if(hasCert) {
            // The task id is passed as the only element of the string array.
            WebActivity.start(activity, 1000, new String[]{bean.getId()});
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity, "请先进行认证",
                    () -> DensityUtils.startActivity(CertificationListActivity.class));
            confirmDialog.setConfirmText("去认证");
            confirmDialog.showDialog();
        }
    }
}
