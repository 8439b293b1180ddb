/*
 * Connects UserCertificationDetailsActivity to its layout. The constructor assigns each of the 14
 * bound fields by looking up a required view of the expected type, and unbind sets the same 14
 * fields back to null. Unlike the verification screen's binding, no click listener is attached
 * here, so unbind has no listener to detach.
 */
package com.dradetix.android.ui.activity.aaocean.certificate;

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
    /**
     * Set by the constructor and cleared by unbind; null marks bindings that are already released.
     */
    private UserCertificationDetailsActivity target;

    /**
     * Must run on the UI thread after the layout is inflated into source. findRequiredViewAsType
     * throws when an id is missing or its view has another type, and the quoted field text names
     * the field in that error. All 14 lookups run in order, and the first failing one stops the
     * rest.
     */
    @UiThread
    public UserCertificationDetailsActivity_ViewBinding(UserCertificationDetailsActivity target, View source) {
        this.target = target;

        target.mTvStatusHint = Utils.findRequiredViewAsType(source, R.id.tv_status_hint, "field 'mTvStatusHint'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mTvIdCard'", TextView.class);
        target.mTvIdPhone = Utils.findRequiredViewAsType(source, R.id.tv_id_phone, "field 'mTvIdPhone'", TextView.class);
        target.mLlPersonage = Utils.findRequiredViewAsType(source, R.id.ll_personage, "field 'mLlPersonage'", LinearLayout.class);
        target.mTvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'mTvCompanyAddress'", TextView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mTvCompanyPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_company_principal, "field 'mTvCompanyPrincipal'", TextView.class);
        target.mTvCompanyPrincipalIdCard = Utils.findRequiredViewAsType(source, R.id.tv_company_principal_id_card, "field 'mTvCompanyPrincipalIdCard'", TextView.class);
        target.mTvCompanyPrincipalPhone = Utils.findRequiredViewAsType(source, R.id.tv_company_principal_phone, "field 'mTvCompanyPrincipalPhone'", TextView.class);
        target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
        target.mIvPicOne = Utils.findRequiredViewAsType(source, R.id.iv_pic_one, "field 'mIvPicOne'", ImageView.class);
        target.mIvPicTwo = Utils.findRequiredViewAsType(source, R.id.iv_pic_two, "field 'mIvPicTwo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCertificationDetailsActivity target = this.target;
        // A second unbind throws instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to its views, so later code in the
        // activity must not touch them without binding again.
        target.mTvStatusHint = null;
        target.mTvName = null;
        target.mTvIdCard = null;
        target.mTvIdPhone = null;
        target.mLlPersonage = null;
        target.mTvCompanyAddress = null;
        target.mTvCompanyName = null;
        target.mTvCompanyPrincipal = null;
        target.mTvCompanyPrincipalIdCard = null;
        target.mTvCompanyPrincipalPhone = null;
        target.mLlCompany = null;
        target.mTvDescription = null;
        target.mIvPicOne = null;
        target.mIvPicTwo = null;
    }
}
