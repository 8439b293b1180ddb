/*
 * Builds the emoji group on the first getData call and keeps it in a static field; later calls
 * return the same object. Each EMOJI row becomes a NORMAL emojicon whose text is the row's emoji
 * string and whose name is the row's name.
 */
package com.dradetix.android.ui.widget.im.emoji;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's expression group: common emoji typed into the message as text. Each has an identity
 * code ("em_" + its name), by which IMHelper's emojicon provider finds it again.
 */
public class EmojiconExampleGroupData {

    /**
     * Each row is {name, emoji text}. Names must stay unique, because the identity codes are
     * derived from them.
     */
    private static final String[][] EMOJI = {
            {"smile", "\uD83D\uDE0A"}, {"laugh", "\uD83D\uDE02"}, {"grin", "\uD83D\uDE01"},
            {"wink", "\uD83D\uDE09"}, {"love", "\uD83D\uDE0D"}, {"kiss", "\uD83D\uDE18"},
            {"cool", "\uD83D\uDE0E"}, {"think", "\uD83E\uDD14"}, {"shy", "\uD83D\uDE33"},
            {"cry", "\uD83D\uDE2D"}, {"sad", "\uD83D\uDE22"}, {"angry", "\uD83D\uDE20"},
            {"surprise", "\uD83D\uDE2E"}, {"sleep", "\uD83D\uDE34"}, {"sweat", "\uD83D\uDE05"},
            {"thumbs_up", "\uD83D\uDC4D"}, {"clap", "\uD83D\uDC4F"}, {"ok", "\uD83D\uDC4C"},
            {"pray", "\uD83D\uDE4F"}, {"muscle", "\uD83D\uDCAA"}, {"heart", "\u2764\uFE0F"},
            {"rose", "\uD83C\uDF39"}, {"gift", "\uD83C\uDF81"}, {"red_packet", "\uD83E\uDDE7"},
            {"party", "\uD83C\uDF89"}, {"fire", "\uD83D\uDD25"}, {"star", "\u2B50"},
            {"sun", "\u2600\uFE0F"}
    };

    private static EaseEmojiconGroupEntity data;

    private EmojiconExampleGroupData() {
    }

    /** The group, built once. */
    public static synchronized EaseEmojiconGroupEntity getData() {
        // getData is synchronized, so concurrent first calls build the group only once.
        if (data == null) {
            List<EaseEmojicon> emojicons = new ArrayList<>();
            for (String[] emoji : EMOJI) {
                // Passes 0 as the icon resource, so the emoji string is the only content shown and
                // inserted.
                EaseEmojicon emojicon = new EaseEmojicon(0, emoji[1], EaseEmojicon.Type.NORMAL);
                emojicon.setName(emoji[0]);
                emojicon.setIdentityCode("em_" + emoji[0]);
                emojicons.add(emojicon);
            }
            EaseEmojiconGroupEntity group = new EaseEmojiconGroupEntity(0, emojicons);
            // Every emojicon shares this one group, named "emoji".
            group.setName("emoji");
            data = group;
        }
        return data;
    }
}
