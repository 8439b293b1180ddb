/* Stand-in for the unserved Alibaba real-person verification SDK (com.alibaba.security.realidentity): only the members this project calls. */
package com.alibaba.security.realidentity;

/** Outcome of a verification run. */
public enum RPResult {
    AUDIT_PASS(1),
    AUDIT_FAIL(2),
    AUDIT_NOT(-1);

    public final int code;

    RPResult(int code) {
        this.code = code;
    }
}
