/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.hyphenate.easeui.R;

/**
 * The kit's typing row, built from getBodyLayoutId(). Its views, by id: et_sendmessage (the text box, required),
 * btn_send, btn_more (extend menu), rl_face (expressions), btn_set_mode_voice, btn_set_mode_keyboard,
 * btn_press_to_speak (all optional). Send shows while there is text, "more" while there is none.
 */
public class EaseChatPrimaryMenu extends EaseChatPrimaryMenuBase {
    private EditText editText;
    private View buttonSend;
    private View buttonMore;
    private View faceLayout;
    private View buttonSetModeVoice;
    private View buttonSetModeKeyboard;
    private View buttonPressToSpeak;

    public EaseChatPrimaryMenu(Context context) {
        super(context);
        init(context);
    }

    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EaseChatPrimaryMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /** The layout of the row's views. */
    protected int getBodyLayoutId() {
        return R.layout.ease_widget_chat_primary_menu;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(getBodyLayoutId(), this);
        editText = (EditText) findViewById(R.id.et_sendmessage);
        buttonSend = findViewById(R.id.btn_send);
        buttonMore = findViewById(R.id.btn_more);
        faceLayout = findViewById(R.id.rl_face);
        buttonSetModeVoice = findViewById(R.id.btn_set_mode_voice);
        buttonSetModeKeyboard = findViewById(R.id.btn_set_mode_keyboard);
        buttonPressToSpeak = findViewById(R.id.btn_press_to_speak);
        onClick(buttonSend, () -> {
            String content = editText.getText().toString();
            if (!TextUtils.isEmpty(content.trim())) {
                editText.setText("");
                if (listener != null) {
                    listener.onSendBtnClicked(content);
                }
            }
        });
        onClick(buttonMore, () -> {
            setModeKeyboard();
            if (listener != null) {
                listener.onToggleExtendClicked();
            }
        });
        onClick(faceLayout, () -> {
            setModeKeyboard();
            if (listener != null) {
                listener.onToggleEmojiconClicked();
            }
        });
        // In this stub the press-to-speak button gets no touch handling, so voice mode records
        // nothing. The kit passes those touches to the listener, which records the voice message.
        onClick(buttonSetModeVoice, this::setModeVoice);
        onClick(buttonSetModeKeyboard, this::setModeKeyboard);
        onClick(editText, () -> {
            if (listener != null) {
                listener.onEditTextClicked();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showSendOrMore();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        showSendOrMore();
    }

    /** Voice mode: the press-to-speak button takes the text box's place. */
    protected void setModeVoice() {
        show(editText, false);
        show(buttonSetModeVoice, false);
        show(buttonSetModeKeyboard, true);
        show(buttonPressToSpeak, true);
        show(buttonSend, false);
        show(buttonMore, true);
    }

    /** Keyboard mode: the text box is back. */
    protected void setModeKeyboard() {
        show(editText, true);
        show(buttonSetModeVoice, true);
        show(buttonSetModeKeyboard, false);
        show(buttonPressToSpeak, false);
        showSendOrMore();
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public void onTextInsert(CharSequence text) {
        setModeKeyboard();
        int start = Math.max(0, editText.getSelectionStart());
        editText.getEditableText().insert(start, text);
    }

    private void showSendOrMore() {
        boolean hasText = editText.getText().length() > 0 && editText.getVisibility() == VISIBLE;
        show(buttonSend, hasText || buttonMore == null);
        show(buttonMore, !hasText);
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private static void onClick(View view, Runnable action) {
        if (view != null) {
            view.setOnClickListener(v -> action.run());
        }
    }
}
