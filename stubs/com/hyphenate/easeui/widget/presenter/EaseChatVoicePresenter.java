/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui.widget.presenter;

/** Voice messages: shown by their digest (the stand-in records and plays no audio). */
public class EaseChatVoicePresenter extends EaseChatTextPresenter {
}
