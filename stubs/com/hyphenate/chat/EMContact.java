/* Stand-in for the unserved Hyphenate IM SDK (com.hyphenate.chat): only the members this project calls. */
package com.hyphenate.chat;

/** A user known by name, with a display nickname. */
public class EMContact {
    protected String username;
    protected String nickname;

    public EMContact() {
    }

    public EMContact(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /** The nickname, or the user name when none was set. */
    public String getNickname() {
        return nickname != null ? nickname : username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
