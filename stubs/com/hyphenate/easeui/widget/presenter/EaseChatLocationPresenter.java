/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui.widget.presenter;

/** Location messages: shown as their address (the app opens a map on a tap on the bubble). */
public class EaseChatLocationPresenter extends EaseChatTextPresenter {
}
