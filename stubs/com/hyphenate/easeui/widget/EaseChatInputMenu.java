/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;

/**
 * The chat's input area: the typing row (made by setPrimaryMenuView), under it the extend menu and the
 * expression panel, shown one at a time by the row's buttons.
 */
public class EaseChatInputMenu extends LinearLayout {
    protected LayoutInflater layoutInflater;
    private final FrameLayout primaryMenuContainer;
    private final EaseChatExtendMenu chatExtendMenu;
    private final EaseEmojiconMenu emojiconMenu;
    private EaseChatPrimaryMenuBase chatPrimaryMenu;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        layoutInflater = LayoutInflater.from(context);
        primaryMenuContainer = new FrameLayout(context);
        addView(primaryMenuContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        chatExtendMenu = new EaseChatExtendMenu(context);
        chatExtendMenu.setVisibility(GONE);
        addView(chatExtendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        emojiconMenu = new EaseEmojiconMenu(context);
        emojiconMenu.setVisibility(GONE);
        int panelHeight = (int) (200 * getResources().getDisplayMetrics().density);
        addView(emojiconMenu, new LayoutParams(LayoutParams.MATCH_PARENT, panelHeight));
    }

    /** Builds the typing row (once) and shows the registered extend items. */
    public void init() {
        if (chatPrimaryMenu != null) {
            return;
        }
        chatPrimaryMenu = setPrimaryMenuView();
        primaryMenuContainer.addView(chatPrimaryMenu);
        chatPrimaryMenu.setChatPrimaryMenuListener(new EaseChatPrimaryMenuBase.EaseChatPrimaryMenuListener() {
            @Override
            public void onSendBtnClicked(String content) {
                if (listener != null) {
                    listener.onSendMessage(content);
                }
            }

            @Override
            public void onToggleExtendClicked() {
                toggle(chatExtendMenu, emojiconMenu);
            }

            @Override
            public void onToggleEmojiconClicked() {
                toggle(emojiconMenu, chatExtendMenu);
            }

            @Override
            public void onEditTextClicked() {
                hideExtendMenuContainer();
            }
        });
        chatExtendMenu.init();
        emojiconMenu.setEmojiconMenuListener(emojicon -> {
            if (emojicon.getType() == EaseEmojicon.Type.BIG_EXPRESSION) {
                if (listener != null) {
                    listener.onBigExpressionClicked(emojicon);
                }
            } else if (emojicon.getEmojiText() != null) {
                // The emoji's text goes in as plain text here, whereas the kit first turns it into
                // its picture span.
                chatPrimaryMenu.onTextInsert(emojicon.getEmojiText());
            }
        });
    }

    /** Makes the typing row; a subclass may return its own. */
    public EaseChatPrimaryMenuBase setPrimaryMenuView() {
        return new EaseChatPrimaryMenu(getContext());
    }

    public EaseChatPrimaryMenuBase getPrimaryMenu() {
        return chatPrimaryMenu;
    }

    public EaseEmojiconMenu getEmojiconMenu() {
        return emojiconMenu;
    }

    public void registerExtendMenuItem(String name, int drawableRes, int itemId,
                                       EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        chatExtendMenu.registerMenuItem(name, drawableRes, itemId, listener);
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId,
                                       EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        registerExtendMenuItem(getContext().getString(nameRes), drawableRes, itemId, listener);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    /** Puts text in the text box at the cursor. */
    public void insertText(String text) {
        chatPrimaryMenu.onTextInsert(text);
    }

    public void hideExtendMenuContainer() {
        chatExtendMenu.setVisibility(GONE);
        emojiconMenu.setVisibility(GONE);
    }

    /** Closes an open panel and answers false, or answers true when none was open. */
    public boolean onBackPressed() {
        if (chatExtendMenu.getVisibility() == VISIBLE || emojiconMenu.getVisibility() == VISIBLE) {
            hideExtendMenuContainer();
            return false;
        }
        return true;
    }

    private static void toggle(View panel, View other) {
        other.setVisibility(GONE);
        panel.setVisibility(panel.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    /** What the input area asks of the chat. */
    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        void onBigExpressionClicked(EaseEmojicon emojicon);
    }
}
