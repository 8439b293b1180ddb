/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui.domain;

/**
 * One expression of the emoji panel: a NORMAL one is typed into the text as its emojiText, a BIG_EXPRESSION is
 * sent as a message of its own that names it by identityCode.
 */
public class EaseEmojicon {

    public enum Type { NORMAL, BIG_EXPRESSION }

    private int icon;
    private String emojiText;
    private Type type = Type.NORMAL;
    private String identityCode;
    private String name;

    public EaseEmojicon() {
    }

    public EaseEmojicon(int icon, String emojiText) {
        this.icon = icon;
        this.emojiText = emojiText;
    }

    public EaseEmojicon(int icon, String emojiText, Type type) {
        this(icon, emojiText);
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public Type getType() {
        return type;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
