/* Stand-in for the unserved Hyphenate IM SDK (com.hyphenate): only the members this project calls. */
package com.hyphenate;

/** Contact changes of the logged-in user, fired when the app's back end adds or removes a contact. */
public interface EMContactListener {
    void onContactAdded(String username);

    void onContactDeleted(String username);
}
