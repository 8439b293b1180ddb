/*
 * Butter Knife binding that finds the required ImageViewTouch with id ivt in the given root view
 * and assigns it to the fragment's mIvT; unbind clears that field and drops the fragment
 * reference.
 */
package com.dradetix.android.ui.fragment.image;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ImagePreviewFragment_ViewBinding implements Unbinder {
	private ImagePreviewFragment fragment;

	@UiThread
	public ImagePreviewFragment_ViewBinding(ImagePreviewFragment fragment, View source) {
		this.fragment = fragment;

		fragment.mIvT = Utils.findRequiredViewAsType(source, R.id.ivt, "field 'mIvT'", ImageViewTouch.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ImagePreviewFragment fragment = this.fragment;
		// A second unbind finds the reference already null and throws here.
		if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
		this.fragment = null;

		fragment.mIvT = null;
	}
}
