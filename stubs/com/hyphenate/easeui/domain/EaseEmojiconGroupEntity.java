/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui.domain;

import java.util.ArrayList;
import java.util.List;

/** A set of expressions added to the emoji panel together (EaseEmojiconMenu.addEmojiconGroup). */
public class EaseEmojiconGroupEntity {
    private int icon;
    private String name;
    private List<EaseEmojicon> emojiconList = new ArrayList<>();

    public EaseEmojiconGroupEntity() {
    }

    public EaseEmojiconGroupEntity(int icon, List<EaseEmojicon> emojiconList) {
        this.icon = icon;
        this.emojiconList = emojiconList;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<EaseEmojicon> getEmojiconList() {
        return emojiconList;
    }

    public void setEmojiconList(List<EaseEmojicon> emojiconList) {
        this.emojiconList = emojiconList;
    }
}
