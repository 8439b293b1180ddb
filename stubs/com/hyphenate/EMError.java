/* Stand-in for the unserved Hyphenate IM SDK (com.hyphenate): only the members this project calls. */
package com.hyphenate;

/** Error codes passed to EMCallBack.onError, EMConnectionListener.onDisconnected and HyphenateException. */
public final class EMError {
    public static final int GENERAL_ERROR = 1;
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_AUTHENTICATION_FAILED = 202;
    public static final int USER_NOT_FOUND = 204;
    public static final int CONNECTION_CONFLICT = 206;
    public static final int USER_REMOVED = 207;
    public static final int USER_KICKED_BY_CHANGE_PASSWORD = 216;
    public static final int USER_KICKED_BY_OTHER_DEVICE = 217;
    public static final int USER_MUTED = 219;
    public static final int SERVER_NOT_REACHABLE = 300;
    public static final int USER_FORBIDDEN = 305;
    public static final int MESSAGE_INVALID = 500;
    public static final int MESSAGE_RECALL_TIME_LIMIT = 504;
    public static final int GROUP_INVALID_ID = 600;
    public static final int GROUP_NOT_JOINED = 602;
    public static final int GROUP_PERMISSION_DENIED = 603;

    private EMError() {
    }
}
