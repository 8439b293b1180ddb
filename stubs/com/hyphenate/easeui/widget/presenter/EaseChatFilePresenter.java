/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui.widget.presenter;

/** File messages: shown by their digest. */
public class EaseChatFilePresenter extends EaseChatTextPresenter {
}
