/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui.widget.presenter;

/** Video messages: shown by their digest (no player here). */
public class EaseChatVideoPresenter extends EaseChatTextPresenter {
}
