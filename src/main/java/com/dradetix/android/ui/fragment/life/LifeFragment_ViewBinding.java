/*
 * Butter Knife binding for LifeFragment that assigns mTvLocation and rvMenu and routes clicks on
 * tv_location, tv_search and iv_order to onViewClicked. Each click goes through a
 * DebouncingOnClickListener, which drops rapid repeat clicks. The binding keeps the three clicked
 * views so that unbind can detach their listeners after it clears the fragment fields.
 */
package com.dradetix.android.ui.fragment.life;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class LifeFragment_ViewBinding implements Unbinder {
	private LifeFragment fragment;

	private View locationView;
	private View searchView;
	private View orderView;

	@UiThread
	public LifeFragment_ViewBinding(LifeFragment fragment, View source) {
		this.fragment = fragment;

		View view;
		// One lookup serves both the field and the click target, so tv_location must exist and be
		// a TextView.
		view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onViewClicked'");
		fragment.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
		locationView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				fragment.onViewClicked(clicked);
			}
		});
		fragment.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
		// tv_search and iv_order are bound for clicks only; no fragment field holds them.
		view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
		searchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				fragment.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_order, "method 'onViewClicked'");
		orderView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				fragment.onViewClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		LifeFragment fragment = this.fragment;
		if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
		this.fragment = null;

		fragment.mTvLocation = null;
		fragment.rvMenu = null;

		// Detaching the listeners removes their captured fragment reference from the views; a
		// second unbind throws before it gets here.
		locationView.setOnClickListener(null);
		locationView = null;
		searchView.setOnClickListener(null);
		searchView = null;
		orderView.setOnClickListener(null);
		orderView = null;
	}
}
