/* Stand-in for the unserved Hyphenate IM SDK (com.hyphenate): only the members this project calls. */
package com.hyphenate;

/** Told when this client's link to the IM server comes up or goes down (error is an EMError code). */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
