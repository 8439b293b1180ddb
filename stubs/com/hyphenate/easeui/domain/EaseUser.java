/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui.domain;

import com.hyphenate.chat.EMContact;

/** A chat user as the UI shows it: name, nickname, avatar URL and the initial letter lists sort by. */
public class EaseUser extends EMContact {
    // Transient: subclasses read from JSON (ChatUserBean) declare their own "avatar", and Gson refuses two.
    private transient String avatar;
    private String initialLetter;

    public EaseUser() {
    }

    public EaseUser(String username) {
        super(username);
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getInitialLetter() {
        return initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }
}
