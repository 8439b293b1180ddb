/*
 * Connects UserInfoActivity to its layout. The constructor finds the avatar image and the five
 * profile rows, stores them in the activity's fields, and sends clicks on those rows and on the
 * head area to onViewClicked. The clickable views are also kept here, so unbind can detach every
 * listener and then clear the activity's fields.
 */
package com.dradetix.android.ui.activity.account;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.CombinationButton;
import com.tbzj.uping.ocean.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity, and is set to null by unbind; that null is how a repeated unbind is
   * detected.
   */
  private UserInfoActivity target;

  private View viewNick;

  private View viewQrcode;

  private View viewSex;

  private View viewLocation;

  private View viewSign;

  private View viewHead;

  /**
   * Each required lookup throws if the id is missing from the layout, and its description string
   * names the field or method that needed the view. The avatar is bound as a field only, and
   * ll_head only for clicks.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The avatar image gets no click listener here; taps on the surrounding ll_head area reach
    // onViewClicked instead.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cb_nick, "field 'mCbNick' and method 'onViewClicked'");
    target.mCbNick = Utils.castView(view, R.id.cb_nick, "field 'mCbNick'", CombinationButton.class);
    viewNick = view;
    // The debouncing listener drops rapid repeat taps, so one double tap does not open two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_qrcode, "field 'mCbQrcode' and method 'onViewClicked'");
    target.mCbQrcode = Utils.castView(view, R.id.cb_qrcode, "field 'mCbQrcode'", CombinationButton.class);
    viewQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_sex, "field 'mCbSex' and method 'onViewClicked'");
    target.mCbSex = Utils.castView(view, R.id.cb_sex, "field 'mCbSex'", CombinationButton.class);
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_location, "field 'mCbLocation' and method 'onViewClicked'");
    target.mCbLocation = Utils.castView(view, R.id.cb_location, "field 'mCbLocation'", CombinationButton.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_sign, "field 'mCbSign' and method 'onViewClicked'");
    target.mCbSign = Utils.castView(view, R.id.cb_sign, "field 'mCbSign'", CombinationButton.class);
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_head has no field in the activity, so it is kept only in viewHead, which unbind uses to
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears all six activity view fields and removes all six click listeners, so the views no
   * longer hold on to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mCbNick = null;
    target.mCbQrcode = null;
    target.mCbSex = null;
    target.mCbLocation = null;
    target.mCbSign = null;

    // Listeners are removed through the saved views rather than through the activity fields, which
    // were just set to null, and this also covers ll_head, which has no field.
    viewNick.setOnClickListener(null);
    viewNick = null;
    viewQrcode.setOnClickListener(null);
    viewQrcode = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
  }
}
