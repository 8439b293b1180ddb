/* Stand-in for the unserved Hyphenate IM SDK (com.hyphenate): only the members this project calls. */
package com.hyphenate;

import java.util.List;

/**
 * Changes made by the same account on another device. This process is the only device of each account, so the
 * stand-in never fires it; it exists for the app's listener to register.
 */
public interface EMMultiDeviceListener {
    void onContactEvent(int event, String target, String ext);

    void onGroupEvent(int event, String target, List<String> usernames);
}
