/*
 * Binds views for the fragment with Butter Knife: the constructor finds the bottom menu and rich
 * text editor in the source view and stores them on the fragment's fields, and unbind clears them
 * exactly once.
 */
package com.dradetix.android.ui.fragment.markdown;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.markdown.SimpleRichEditor;
import com.dradetix.markdown.view.BottomMenu;
import com.tbzj.uping.ocean.R;

public class MarkdownFragment_ViewBinding implements Unbinder {
    private MarkdownFragment fragment;

    @UiThread
    public MarkdownFragment_ViewBinding(MarkdownFragment fragment, View source) {
        this.fragment = fragment;
        // The lookup fails if the id is missing or the view is not of the given class, and the
        // quoted field name goes into that error.
        fragment.mBottomMenu = Utils.findRequiredViewAsType(source, R.id.lu_bottom_menu, "field 'mBottomMenu'",
               BottomMenu.class);
        fragment.mRichTextView = Utils.findRequiredViewAsType(source, R.id.rich_text_view, "field 'mRichTextView'",
                SimpleRichEditor.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarkdownFragment target = this.fragment;
        // A second unbind call finds the reference already nulled and throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        target.mBottomMenu = null;
        target.mRichTextView = null;
    }
}
