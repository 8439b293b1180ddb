/*
 * Connects MineFragment to its inflated layout. The constructor looks up each view by id, assigns
 * the fragment's view fields and attaches a click listener that forwards to onViewClicked for
 * every id in its @OnClick list. Views that carry a listener are also kept in private fields so
 * that unbind can detach them. unbind reverses all of this and may run only once; a second call
 * throws IllegalStateException.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class MineFragment_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which marks the bindings as released.
	 */
	private MineFragment target;

	/**
	 * References to the 12 clickable views, kept only so that unbind can remove their listeners.
	 * iv_header and tv_cert are also assigned to fragment fields; the other ten only get a
	 * listener.
	 */
	private View viewIvHeader;
	private View viewCbWithdrawManage;
	private View viewTvCert;
	private View viewTvOpenWallet;
	private View viewCbPassword;
	private View viewCbMineTeam;
	private View viewCbInviteFriend;
	private View viewCbAboutAs;
	private View viewLlPoint;
	private View viewLlGoldBean;
	private View viewTvSafeExit;
	private View viewCbOurStore;

	@UiThread
	public MineFragment_ViewBinding(final MineFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws IllegalStateException when the id is missing from the layout,
		// with the quoted field and method names in the message. A removed or renamed view
		// therefore fails at bind time rather than on first use.
		view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
		target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
		viewIvHeader = view;
		// DebouncingOnClickListener forwards to doClick and ignores further clicks until the main
		// thread has handled the first one, so a double tap does not launch two screens.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// findRequiredViewAsType also checks the view's class and throws IllegalStateException if
		// it does not match.
		target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
		target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
		target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
		target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
		target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
		target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
		target.tvGoldBean = Utils.findRequiredViewAsType(source, R.id.tv_gold_bean, "field 'tvGoldBean'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_cert, "field 'tvCert' and method 'onViewClicked'");
		target.tvCert = Utils.castView(view, R.id.tv_cert, "field 'tvCert'", TextView.class);
		viewTvCert = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.rvBtns = Utils.findRequiredViewAsType(source, R.id.rv_btns, "field 'rvBtns'", RecyclerView.class);
		// Ids bound only to the method 'onViewClicked' have no field on the fragment; the listener
		// is their only link to it.
		view = Utils.findRequiredView(source, R.id.tv_open_wallet, "method 'onViewClicked'");
		viewTvOpenWallet = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_point, "method 'onViewClicked'");
		viewLlPoint = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_gold_bean, "method 'onViewClicked'");
		viewLlGoldBean = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.cb_invite_friend, "method 'onViewClicked'");
		viewCbInviteFriend = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.cb_mine_team, "method 'onViewClicked'");
		viewCbMineTeam = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.cb_withdraw_manage, "method 'onViewClicked'");
		viewCbWithdrawManage = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.cb_our_store, "method 'onViewClicked'");
		viewCbOurStore = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.cb_about_as, "method 'onViewClicked'");
		viewCbAboutAs = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_safe_exit, "method 'onViewClicked'");
		viewTvSafeExit = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.cb_password, "method 'onViewClicked'");
		viewCbPassword = view;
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
		MineFragment target = this.target;
		// Reads target into a local and clears the field first, so any later unbind call hits this
		// check and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Setting the fragment's view fields to null drops its references to the old view
		// hierarchy.
		target.ivHeader = null;
		target.tvNickname = null;
		target.tvLevel = null;
		target.tvType = null;
		target.tvTotal = null;
		target.tvTitle = null;
		target.scrollView = null;
		target.rlToolbar = null;
		target.tvPoint = null;
		target.tvGoldBean = null;
		target.tvCert = null;
		target.rvBtns = null;

		// Each listener captures target, so removing the listeners stops the views from holding on
		// to the fragment. The fields are set to null afterwards.
		viewIvHeader.setOnClickListener(null);
		viewIvHeader = null;
		viewTvCert.setOnClickListener(null);
		viewTvCert = null;
		viewTvOpenWallet.setOnClickListener(null);
		viewTvOpenWallet = null;
		viewLlPoint.setOnClickListener(null);
		viewLlPoint = null;
		viewLlGoldBean.setOnClickListener(null);
		viewLlGoldBean = null;
		viewCbInviteFriend.setOnClickListener(null);
		viewCbInviteFriend = null;
		viewCbMineTeam.setOnClickListener(null);
		viewCbMineTeam = null;
		viewCbWithdrawManage.setOnClickListener(null);
		viewCbWithdrawManage = null;
		viewCbOurStore.setOnClickListener(null);
		viewCbOurStore = null;
		viewCbAboutAs.setOnClickListener(null);
		viewCbAboutAs = null;
		viewTvSafeExit.setOnClickListener(null);
		viewTvSafeExit = null;
		viewCbPassword.setOnClickListener(null);
		viewCbPassword = null;
	}
}
