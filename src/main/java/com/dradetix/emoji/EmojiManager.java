/*
 * Holds a fixed table of 80 emojis, code points 0x1F600 to 0x1F64F in ascending order, each paired
 * with its drawable, and answers two lookups on it: a copy of the whole table for the picker and a
 * search by code point. All state is the static array, built once when the class loads and never
 * changed afterwards, so the class has no instances and needs no setup call.
 */
package com.dradetix.emoji;

import androidx.annotation.Nullable;

/**
 * The emoji set of the app: the Unicode emoticons block U+1F600..U+1F64F, each shown by the
 * drawable named emoji_<hex code> (emoji_1f600 ... emoji_1f64f).
 */
public final class EmojiManager {

    /**
     * This order is the picker order that getAll returns. The codes are consecutive and unique, so
     * each code point in the range matches exactly one entry: 0x1F64F - 0x1F600 + 1 = 80 entries.
     */
    private static final Emoji[] EMOJIS = {
            new Emoji(0x1F600, R.drawable.emoji_1f600),
            new Emoji(0x1F601, R.drawable.emoji_1f601),
            new Emoji(0x1F602, R.drawable.emoji_1f602),
            new Emoji(0x1F603, R.drawable.emoji_1f603),
            new Emoji(0x1F604, R.drawable.emoji_1f604),
            new Emoji(0x1F605, R.drawable.emoji_1f605),
            new Emoji(0x1F606, R.drawable.emoji_1f606),
            new Emoji(0x1F607, R.drawable.emoji_1f607),
            new Emoji(0x1F608, R.drawable.emoji_1f608),
            new Emoji(0x1F609, R.drawable.emoji_1f609),
            new Emoji(0x1F60A, R.drawable.emoji_1f60a),
            new Emoji(0x1F60B, R.drawable.emoji_1f60b),
            new Emoji(0x1F60C, R.drawable.emoji_1f60c),
            new Emoji(0x1F60D, R.drawable.emoji_1f60d),
            new Emoji(0x1F60E, R.drawable.emoji_1f60e),
            new Emoji(0x1F60F, R.drawable.emoji_1f60f),
            new Emoji(0x1F610, R.drawable.emoji_1f610),
            new Emoji(0x1F611, R.drawable.emoji_1f611),
            new Emoji(0x1F612, R.drawable.emoji_1f612),
            new Emoji(0x1F613, R.drawable.emoji_1f613),
            new Emoji(0x1F614, R.drawable.emoji_1f614),
            new Emoji(0x1F615, R.drawable.emoji_1f615),
            new Emoji(0x1F616, R.drawable.emoji_1f616),
            new Emoji(0x1F617, R.drawable.emoji_1f617),
            new Emoji(0x1F618, R.drawable.emoji_1f618),
            new Emoji(0x1F619, R.drawable.emoji_1f619),
            new Emoji(0x1F61A, R.drawable.emoji_1f61a),
            new Emoji(0x1F61B, R.drawable.emoji_1f61b),
            new Emoji(0x1F61C, R.drawable.emoji_1f61c),
            new Emoji(0x1F61D, R.drawable.emoji_1f61d),
            new Emoji(0x1F61E, R.drawable.emoji_1f61e),
            new Emoji(0x1F61F, R.drawable.emoji_1f61f),
            new Emoji(0x1F620, R.drawable.emoji_1f620),
            new Emoji(0x1F621, R.drawable.emoji_1f621),
            new Emoji(0x1F622, R.drawable.emoji_1f622),
            new Emoji(0x1F623, R.drawable.emoji_1f623),
            new Emoji(0x1F624, R.drawable.emoji_1f624),
            new Emoji(0x1F625, R.drawable.emoji_1f625),
            new Emoji(0x1F626, R.drawable.emoji_1f626),
            new Emoji(0x1F627, R.drawable.emoji_1f627),
            new Emoji(0x1F628, R.drawable.emoji_1f628),
            new Emoji(0x1F629, R.drawable.emoji_1f629),
            new Emoji(0x1F62A, R.drawable.emoji_1f62a),
            new Emoji(0x1F62B, R.drawable.emoji_1f62b),
            new Emoji(0x1F62C, R.drawable.emoji_1f62c),
            new Emoji(0x1F62D, R.drawable.emoji_1f62d),
            new Emoji(0x1F62E, R.drawable.emoji_1f62e),
            new Emoji(0x1F62F, R.drawable.emoji_1f62f),
            new Emoji(0x1F630, R.drawable.emoji_1f630),
            new Emoji(0x1F631, R.drawable.emoji_1f631),
            new Emoji(0x1F632, R.drawable.emoji_1f632),
            new Emoji(0x1F633, R.drawable.emoji_1f633),
            new Emoji(0x1F634, R.drawable.emoji_1f634),
            new Emoji(0x1F635, R.drawable.emoji_1f635),
            new Emoji(0x1F636, R.drawable.emoji_1f636),
            new Emoji(0x1F637, R.drawable.emoji_1f637),
            new Emoji(0x1F638, R.drawable.emoji_1f638),
            new Emoji(0x1F639, R.drawable.emoji_1f639),
            new Emoji(0x1F63A, R.drawable.emoji_1f63a),
            new Emoji(0x1F63B, R.drawable.emoji_1f63b),
            new Emoji(0x1F63C, R.drawable.emoji_1f63c),
            new Emoji(0x1F63D, R.drawable.emoji_1f63d),
            new Emoji(0x1F63E, R.drawable.emoji_1f63e),
            new Emoji(0x1F63F, R.drawable.emoji_1f63f),
            new Emoji(0x1F640, R.drawable.emoji_1f640),
            new Emoji(0x1F641, R.drawable.emoji_1f641),
            new Emoji(0x1F642, R.drawable.emoji_1f642),
            new Emoji(0x1F643, R.drawable.emoji_1f643),
            new Emoji(0x1F644, R.drawable.emoji_1f644),
            new Emoji(0x1F645, R.drawable.emoji_1f645),
            new Emoji(0x1F646, R.drawable.emoji_1f646),
            new Emoji(0x1F647, R.drawable.emoji_1f647),
            new Emoji(0x1F648, R.drawable.emoji_1f648),
            new Emoji(0x1F649, R.drawable.emoji_1f649),
            new Emoji(0x1F64A, R.drawable.emoji_1f64a),
            new Emoji(0x1F64B, R.drawable.emoji_1f64b),
            new Emoji(0x1F64C, R.drawable.emoji_1f64c),
            new Emoji(0x1F64D, R.drawable.emoji_1f64d),
            new Emoji(0x1F64E, R.drawable.emoji_1f64e),
            new Emoji(0x1F64F, R.drawable.emoji_1f64f)
    };

    /**
     * Private, so the class is used only through its static methods.
     */
    private EmojiManager() {
    }

    /**
     * All emojis in picker order. The array is a copy, so callers may not change the set.
     */
    public static Emoji[] getAll() {
        // clone copies the array, so a caller that reorders or overwrites slots leaves the table
        // unchanged. The Emoji objects themselves are shared, but their fields are final and have
        // no setters.
        return EMOJIS.clone();
    }

    /**
     * The emoji with this code point, or null when the set has none.
     */
    @Nullable
    public static Emoji getEmoji(int code) {
        // Linear scan of at most 80 entries that returns the first match; for example,
        // getEmoji(0x1F60A) passes ten entries and returns the eleventh, whose drawable is
        // emoji_1f60a.
        for (Emoji emoji : EMOJIS) {
            if (emoji.getCode() == code) {
                return emoji;
            }
        }
        // Reached for any code outside 0x1F600..0x1F64F, for example 0x1F650 or a letter such as
        // 0x41, so callers must handle null.
        return null;
    }
}
