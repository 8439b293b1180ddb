/*
 * Inserts topics, mentions and emoji into a RichEditText. Each item is encoded as a marked string,
 * parsed into a span through the shared RichParserManager, and appended to the existing text. init
 * calls clearParser and then registers the topic, mention and emoji parsers with their click
 * listeners.
 */
package com.dradetix.richeditext;

import android.text.SpannableStringBuilder;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.dradetix.richeditext.base.AbstractRichParser;
import com.dradetix.richeditext.base.OnSpannableClickListener;
import com.dradetix.richeditext.strategy.AtRichParser;
import com.dradetix.richeditext.strategy.EmojiRichParser;
import com.dradetix.richeditext.strategy.TopicRichParser;

import org.json.JSONObject;

import java.util.Locale;

public class RichEditTextManager {
    public static final String PARSER_FOR_AT = "艾特";
    public static final String PARSER_FOR_TOPIC = "话题";
    public static final String PARSER_FOR_EMOJI = "emoji";

    public static void insertEmoji(RichEditText richEditText, int id, String content) {
        insertContent(richEditText, PARSER_FOR_EMOJI, String.valueOf(id), content);
    }

    public static void insertTopic(RichEditText richEditText, String id, String topic) {
        insertContent(richEditText, PARSER_FOR_TOPIC, id, topic);
    }

    public static void insertAt(RichEditText richEditText, String id, String userName) {
        insertContent(richEditText, PARSER_FOR_AT, id, userName);
    }

    /**
     * 插入内容
     *
     * @param parseType  解析器类型
     * @param id         id
     * @param insertText 插入文字
     */
    private static void insertContent(RichEditText richEditText, String parseType, String id, String insertText) {
        // The editor's text must be a SpannableStringBuilder or the cast throws
        // ClassCastException. The new span is always appended at the end, not at the cursor.
        SpannableStringBuilder builder = (SpannableStringBuilder) richEditText.getText();

        // JSONObject.quote escapes quotes and backslashes, so a name like a"b still yields valid
        // JSON.
        String expectStr = String.format(Locale.getDefault(), "{\"id\":%s,\"content\":%s}",
                JSONObject.quote(id), JSONObject.quote(insertText));
        if (PARSER_FOR_TOPIC.equals(parseType)) {
            insertText = ("#" + insertText + "# ");
        } else if (PARSER_FOR_AT.equals(parseType)) {
            insertText = ("@" + insertText + " ");
        } else if (PARSER_FOR_EMOJI.equals(parseType)) {
            insertText = " ";
        }
        // For insertAt with id "7" and name "Tom" this gives ※[艾特][{"id":"7","content":"Tom"}]@Tom
        // ※. An emoji carries a single space as its visible text.
        expectStr = String.format(Locale.getDefault(), "※[%s][%s]%s※",
                parseType, expectStr, insertText);
        richEditText.setText(builder.append(RichParserManager.getManager()
                .parseStr2Spannable(richEditText.getContext(), expectStr)));
    }

    public static void init(@NonNull OnSpannableClickListener topicListener, @NonNull OnSpannableClickListener atListener) {
        RichParserManager.getManager().clearParser();
        RichParserManager.getManager().registerParser(new TopicRichParser(topicListener));
        RichParserManager.getManager().registerParser(new AtRichParser(atListener));
        // Emoji spans get a listener whose onClick does nothing, so tapping an emoji triggers no
        // action from here.
        RichParserManager.getManager().registerParser(new EmojiRichParser(new OnSpannableClickListener() {
            @Override
            public void onClick(AbstractRichParser parser, String start, Pair<String, String> contentPair, String end) {

            }
        }));
    }
}
