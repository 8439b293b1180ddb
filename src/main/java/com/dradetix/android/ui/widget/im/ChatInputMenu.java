/*
 * Chat input menu whose primary menu bar is inflated from a project layout in place of the
 * parent's own choice; the constructors pass straight to the parent.
 */
package com.dradetix.android.ui.widget.im;

import android.content.Context;
import android.util.AttributeSet;

import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatPrimaryMenuBase;
import com.tbzj.uping.ocean.R;

public class ChatInputMenu extends EaseChatInputMenu {

    public ChatInputMenu(Context context) {
        super(context);
    }

    public ChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatInputMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public EaseChatPrimaryMenuBase setPrimaryMenuView() {
        // Inflated with no parent; the cast throws if the layout root is not a ChatPrimaryMenu.
        ChatPrimaryMenu primaryMenu = (ChatPrimaryMenu) layoutInflater.inflate(R.layout.view_chat_primary_menu, null);
        return primaryMenu;
    }
}
