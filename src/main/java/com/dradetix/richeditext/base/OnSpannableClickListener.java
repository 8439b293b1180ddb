package com.dradetix.richeditext.base;

import android.util.Pair;

/**
 * Told when a rich segment (a topic or @user link) is tapped. For the segment
 * ※[话题][{"id":"7","content":"abc"}]#abc# ※ the arguments are: start "※[话题]",
 * contentPair ({"id":"7","content":"abc"}, "#abc# ") and end "※".
 */
public interface OnSpannableClickListener {

    void onClick(AbstractRichParser parser, String start, Pair<String, String> contentPair, String end);
}
