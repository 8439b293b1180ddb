/* Stand-in for the unserved Hyphenate IM SDK (com.hyphenate.chat): only the members this project calls. */
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;

/** Contact events of the logged-in user (contacts are added and removed by the back end, EMCloud). */
public class EMContactManager {
    private volatile EMContactListener listener;

    EMContactManager() {
    }

    public void setContactListener(EMContactListener listener) {
        this.listener = listener;
    }

    EMContactListener listener() {
        return listener;
    }
}
