/*
 * Binds CreateChatGroupActivity's annotated fields to views found under the given root. It routes
 * clicks on the cover frame, location card, next button and organization card to onViewClicked
 * through debouncing listeners. The four clickable views are kept here so unbind can detach their
 * listeners. unbind clears every bound field and listener and works once; a second call throws.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class CreateChatGroupActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CreateChatGroupActivity target;

  private View viewGroupFace;

  private View viewCardLocation;

  private View viewBtNext;

  private View viewCardOrg;

  @UiThread
  public CreateChatGroupActivity_ViewBinding(final CreateChatGroupActivity target, View source) {
    this.target = target;

    View view;
    target.mIvGroupFace = Utils.findRequiredViewAsType(source, R.id.iv_group_face, "field 'mIvGroupFace'", ImageView.class);
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // binding stops at the first missing view.
    view = Utils.findRequiredView(source, R.id.fl_group_face, "field 'mFlGroupFace' and method 'onViewClicked'");
    target.mFlGroupFace = Utils.castView(view, R.id.fl_group_face, "field 'mFlGroupFace'", FrameLayout.class);
    viewGroupFace = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'mEtGroupName'", EditText.class);
    target.mRvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'mRvClassify'", RecyclerView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_location, "field 'mCardLocation' and method 'onViewClicked'");
    target.mCardLocation = Utils.castView(view, R.id.card_location, "field 'mCardLocation'", CardView.class);
    viewCardLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvInviteUser = Utils.findRequiredViewAsType(source, R.id.tv_invite_user, "field 'mTvInviteUser'", TextView.class);
    target.mRvInviteUser = Utils.findRequiredViewAsType(source, R.id.rv_invite_user, "field 'mRvInviteUser'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onViewClicked'");
    target.mBtNext = Utils.castView(view, R.id.bt_next, "field 'mBtNext'", Button.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'mTvOrg'", TextView.class);
    // The organization card has a click handler but no field, so it is looked up without a cast
    // and kept only for unbind.
    view = Utils.findRequiredView(source, R.id.card_org, "method 'onViewClicked'");
    viewCardOrg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateChatGroupActivity target = this.target;
    // Fails fast on a second unbind instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGroupFace = null;
    target.mFlGroupFace = null;
    target.mEtGroupName = null;
    target.mRvClassify = null;
    target.mTvLocation = null;
    target.mCardLocation = null;
    target.mTvInviteUser = null;
    target.mRvInviteUser = null;
    target.mBtNext = null;
    target.mTvOrg = null;

    // Detaching the listeners drops their references to the activity held in target.
    viewGroupFace.setOnClickListener(null);
    viewGroupFace = null;
    viewCardLocation.setOnClickListener(null);
    viewCardLocation = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewCardOrg.setOnClickListener(null);
    viewCardOrg = null;
  }
}
