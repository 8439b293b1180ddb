/* Stand-in for the unserved Hyphenate IM SDK (com.hyphenate.chat): only the members this project calls. */
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
