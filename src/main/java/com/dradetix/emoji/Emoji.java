package com.dradetix.emoji;

import androidx.annotation.DrawableRes;

/**
 * One emoji of the picker: its Unicode code point, which is what rich text stores, and the
 * drawable that shows it.
 */
public class Emoji {

    private final int code;
    @DrawableRes
    private final int resId;

    public Emoji(int code, @DrawableRes int resId) {
        this.code = code;
        this.resId = resId;
    }

    /**
     * The Unicode code point, e.g. 0x1F600 (128512) for a grinning face.
     */
    public int getCode() {
        return code;
    }

    @DrawableRes
    public int getResId() {
        return resId;
    }
}
