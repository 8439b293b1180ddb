/* Stand-in for the unserved Alibaba real-person verification SDK (com.alibaba.security.realidentity): only the members this project calls. */
package com.alibaba.security.realidentity;

/** The device cannot run the liveness check. */
public class RPVerifyCheckEnvException extends Exception {

    public RPVerifyCheckEnvException(String message) {
        super(message);
    }
}
