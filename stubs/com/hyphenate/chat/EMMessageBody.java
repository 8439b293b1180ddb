/* Stand-in for the unserved Hyphenate IM SDK (com.hyphenate.chat): only the members this project calls. */
package com.hyphenate.chat;

/** The content of a message; one subclass per EMMessage.Type the app builds or reads. */
public abstract class EMMessageBody {
}
