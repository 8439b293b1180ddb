/*
 * Connects MineFragment to its layout. The constructor finds each view by id in the source view,
 * casts it to the field's type and assigns it to the fragment. Eleven ids also get a click
 * listener that forwards to the fragment's single onClick. Those views are kept in this object so
 * that unbind can detach the listeners later. It must be built once the layout exists and unbound
 * once; a second unbind throws.
 */
package com.dradetix.android.ui.fragment.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.baseproject.widget.TitleBar;
import com.tbzj.uping.ocean.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private MineFragment target;

  /**
   * These references exist only so unbind can remove the click listeners; several ids, such as
   * card_user, have no field in the fragment.
   */
  private View viewTvPublish;

  private View viewTvFollow;

  private View viewTvFans;

  private View viewCbVersion;

  private View viewCardUser;

  private View viewCbSettings;

  private View viewCbCertification;

  private View viewCbWallet;

  private View viewCbFeedback;

  private View viewCbInvite;

  private View viewCbOption;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The typed lookup also checks the view's class, so a layout widget of another type fails here
    // instead of at first use.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mPbCredit = Utils.findRequiredViewAsType(source, R.id.pb_credit, "field 'mPbCredit'", ProgressBar.class);
    target.mTvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'mTvCredit'", TextView.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
    target.mTvCreditValue = Utils.findRequiredViewAsType(source, R.id.tv_credit_value, "field 'mTvCreditValue'", TextView.class);
    // Finding the view and casting it separately lets one view become both the field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish' and method 'onClick'");
    target.mTvPublish = Utils.castView(view, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    viewTvPublish = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a
    // double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onClick'");
    target.mTvFollow = Utils.castView(view, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    viewTvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'mTvFans' and method 'onClick'");
    target.mTvFans = Utils.castView(view, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    viewTvFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_version, "field 'mCbVersion' and method 'onClick'");
    target.mCbVersion = Utils.castView(view, R.id.cb_version, "field 'mCbVersion'", CombinationButton.class);
    viewCbVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // card_user gets only a listener; onClick tells it apart by its view id.
    view = Utils.findRequiredView(source, R.id.card_user, "method 'onClick'");
    viewCardUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_settings, "method 'onClick'");
    viewCbSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_certification, "method 'onClick'");
    viewCbCertification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wallet, "method 'onClick'");
    viewCbWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_feedback, "method 'onClick'");
    viewCbFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cb_invite is bound like the others, so its clicks also reach the fragment's onClick.
    view = Utils.findRequiredView(source, R.id.cb_invite, "method 'onClick'");
    viewCbInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_option, "method 'onClick'");
    viewCbOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable for the clearing below after the field is set to
    // null.
    MineFragment target = this.target;
    // Unbinding twice throws, which also guards against using the views after they are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of the fragment's view fields throws NullPointerException until a new
    // binding is made.
    target.mTitleBar = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvLevel = null;
    target.mPbCredit = null;
    target.mTvCredit = null;
    target.mTvTop = null;
    target.mTvCreditValue = null;
    target.mTvPublish = null;
    target.mTvFollow = null;
    target.mTvFans = null;
    target.mCbVersion = null;

    // Each listener holds the fragment, so removing it breaks the view-to-fragment reference once
    // the views are released.
    viewTvPublish.setOnClickListener(null);
    viewTvPublish = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewTvFans.setOnClickListener(null);
    viewTvFans = null;
    viewCbVersion.setOnClickListener(null);
    viewCbVersion = null;
    viewCardUser.setOnClickListener(null);
    viewCardUser = null;
    viewCbSettings.setOnClickListener(null);
    viewCbSettings = null;
    viewCbCertification.setOnClickListener(null);
    viewCbCertification = null;
    viewCbWallet.setOnClickListener(null);
    viewCbWallet = null;
    viewCbFeedback.setOnClickListener(null);
    viewCbFeedback = null;
    viewCbInvite.setOnClickListener(null);
    viewCbInvite = null;
    viewCbOption.setOnClickListener(null);
    viewCbOption = null;
  }
}
