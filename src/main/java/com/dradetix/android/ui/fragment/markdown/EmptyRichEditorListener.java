/*
 * A stateless RichEditor.EditorListener with no overrides, shared through one INSTANCE because the
 * constructor is private.
 */
package com.dradetix.android.ui.fragment.markdown;

import com.dradetix.markdown.base.RichEditor;

/**
 * RichEditor空的监听器实现类
 */
public final class EmptyRichEditorListener implements RichEditor.EditorListener {

    public static final EmptyRichEditorListener INSTANCE = new EmptyRichEditorListener();

    private EmptyRichEditorListener() {
    }
}
