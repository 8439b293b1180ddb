/*
 * Butter Knife binding that assigns the required MarkdownView with id content to the fragment's
 * contentView; unbind clears that field and drops the fragment reference.
 */
package com.dradetix.android.ui.fragment.markdown;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class MarkdownDisplayFragment_ViewBinding implements Unbinder {
	private MarkdownDisplayFragment fragment;

	@UiThread
	public MarkdownDisplayFragment_ViewBinding(MarkdownDisplayFragment fragment, View source) {
		this.fragment = fragment;

		fragment.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", MarkdownView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MarkdownDisplayFragment fragment = this.fragment;
		// Calling unbind twice throws, because the first call already nulled the fragment
		// reference.
		if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
		this.fragment = null;

		fragment.contentView = null;
	}
}
