/*
 * Makes a password input with a tap-to-reveal eye icon in its end slot. The constructor picks and
 * sizes the icon, sets the password input type and starts hidden. onTouchEvent treats a lift over
 * the icon as a toggle, and setPasswordShown swaps the transformation, changes the icon's opacity
 * and puts the cursor back where it was.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * A password input that starts hidden; a tap on the eye at its end shows or hides the
 * password. The layout's drawableRight/End, when set, is the eye's icon.
 */
public class PasswordEditText extends AppCompatEditText {

    private static final int ALPHA_SHOWN = 255;
    /**
     * 255 is fully opaque; 110 of 255 dims the eye while the password is masked.
     */
    private static final int ALPHA_HIDDEN = 110;

    private Drawable mEyeDrawable;
    private boolean mPasswordShown;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable[] drawables = getCompoundDrawablesRelative();
        mEyeDrawable = drawables[2] != null ? drawables[2] : getCompoundDrawables()[2];
        if (mEyeDrawable == null) {
            mEyeDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view);
        }
        if (mEyeDrawable != null) {
            // Without mutate, setAlpha could also change other views that use the same icon
            // resource, since they can share drawable state.
            mEyeDrawable = mEyeDrawable.mutate();
            mEyeDrawable.setBounds(0, 0, mEyeDrawable.getIntrinsicWidth(), mEyeDrawable.getIntrinsicHeight());
            // Unlike the clear button, the eye always stays in the end slot.
            setCompoundDrawablesRelative(drawables[0], drawables[1], mEyeDrawable, drawables[3]);
        }
        // Password variation of plain text input.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Applies the masking transformation and the dimmed eye.
        setPasswordShown(false);
    }

    private void setPasswordShown(boolean shown) {
        mPasswordShown = shown;
        // Read before the transformation changes, because changing it can move the cursor.
        int selection = getSelectionEnd();
        setTransformationMethod(shown ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        if (mEyeDrawable != null) {
            mEyeDrawable.setAlpha(shown ? ALPHA_SHOWN : ALPHA_HIDDEN);
        }
        if (getText() != null) {
            // Clamped into 0..length: for example -1 (no selection) becomes 0, and 8 on an
            // 8-character text stays 8.
            setSelection(Math.max(0, Math.min(selection, getText().length())));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Same right-edge test as the clear input: width minus right padding minus icon width.
        // Each lift there flips the state.
        if (mEyeDrawable != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - mEyeDrawable.getBounds().width()) {
            setPasswordShown(!mPasswordShown);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
