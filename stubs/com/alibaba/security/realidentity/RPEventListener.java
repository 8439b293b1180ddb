/* Stand-in for the unserved Alibaba real-person verification SDK (com.alibaba.security.realidentity): only the members this project calls. */
package com.alibaba.security.realidentity;

/** Told once when a verification run ends. */
public abstract class RPEventListener {

    /** @param result the outcome; code and message describe it */
    public abstract void onFinish(RPResult result, String code, String message);
}
