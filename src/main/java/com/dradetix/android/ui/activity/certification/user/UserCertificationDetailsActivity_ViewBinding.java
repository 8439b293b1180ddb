/*
 * Binds the views of UserCertificationDetailsActivity. The constructor finds each view by id in
 * the given root and stores it in the matching activity field, failing if one is missing or has
 * the wrong type. unbind clears those fields and its own reference and throws if called twice. The
 * fields cover a status hint, a personal group with name, ID and phone, a company group with
 * address, name, principal, principal ID and phone, a description and two images.
 */
package com.dradetix.android.ui.activity.certification.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class UserCertificationDetailsActivity_ViewBinding implements Unbinder {
    private UserCertificationDetailsActivity detailsActivity;

    /**
     * Must run on the UI thread, and view must be a root that contains every id below, otherwise
     * findRequiredViewAsType throws.
     */
    @UiThread
    public UserCertificationDetailsActivity_ViewBinding(UserCertificationDetailsActivity activity, View view) {
        this.detailsActivity = activity;

        detailsActivity.mTvStatusHint = Utils.findRequiredViewAsType(view, R.id.tv_status_hint, "field 'mTvStatusHint'", TextView.class);
        detailsActivity.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        detailsActivity.mTvIdCard = Utils.findRequiredViewAsType(view, R.id.tv_id_card, "field 'mTvIdCard'", TextView.class);
        detailsActivity.mTvIdPhone = Utils.findRequiredViewAsType(view, R.id.tv_id_phone, "field 'mTvIdPhone'", TextView.class);
        // The LinearLayout containers are bound as well as the text views inside them, so the
        // activity can reach each group as a whole.
        detailsActivity.mLlPersonage = Utils.findRequiredViewAsType(view, R.id.ll_personage, "field 'mLlPersonage'", LinearLayout.class);
        detailsActivity.mTvCompanyAddress = Utils.findRequiredViewAsType(view, R.id.tv_company_address, "field 'mTvCompanyAddress'", TextView.class);
        detailsActivity.mTvCompanyName = Utils.findRequiredViewAsType(view, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        detailsActivity.mTvCompanyPrincipal = Utils.findRequiredViewAsType(view, R.id.tv_company_principal, "field 'mTvCompanyPrincipal'", TextView.class);
        detailsActivity.mTvCompanyPrincipalIdCard = Utils.findRequiredViewAsType(view, R.id.tv_company_principal_id_card, "field 'mTvCompanyPrincipalIdCard'", TextView.class);
        detailsActivity.mTvCompanyPrincipalPhone = Utils.findRequiredViewAsType(view, R.id.tv_company_principal_phone, "field 'mTvCompanyPrincipalPhone'", TextView.class);
        detailsActivity.mLlCompany = Utils.findRequiredViewAsType(view, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
        detailsActivity.mTvDescription = Utils.findRequiredViewAsType(view, R.id.tv_description, "field 'mTvDescription'", TextView.class);
        detailsActivity.mIvPicOne = Utils.findRequiredViewAsType(view, R.id.iv_pic_one, "field 'mIvPicOne'", ImageView.class);
        detailsActivity.mIvPicTwo = Utils.findRequiredViewAsType(view, R.id.iv_pic_two, "field 'mIvPicTwo'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UserCertificationDetailsActivity activity = this.detailsActivity;
        // The reference is cleared on the first call, so a repeated unbind fails here instead of
        // silently doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.detailsActivity = null;

        // Nulling every field drops the activity's references to the views, so after unbind a read
        // of any of these fields returns null.
        activity.mTvStatusHint = null;
        activity.mTvName = null;
        activity.mTvIdCard = null;
        activity.mTvIdPhone = null;
        activity.mLlPersonage = null;
        activity.mTvCompanyAddress = null;
        activity.mTvCompanyName = null;
        activity.mTvCompanyPrincipal = null;
        activity.mTvCompanyPrincipalIdCard = null;
        activity.mTvCompanyPrincipalPhone = null;
        activity.mLlCompany = null;
        activity.mTvDescription = null;
        activity.mIvPicOne = null;
        activity.mIvPicTwo = null;
    }

}
