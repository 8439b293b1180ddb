/*
 * Holds settings read from a response: a site block, the im:helper-user string and the
 * wallet:ratio number, each behind a getter.
 */
package com.dradetix.android.entity;

import com.dradetix.android.entity.system.SystemSiteBean;
import com.google.gson.annotations.SerializedName;

public class SystemConfigBean {
    private SystemSiteBean site;
    @SerializedName("im:helper-user")
    private String im_helper_user;
    @SerializedName("wallet:ratio")
    private int wallet_ratio;

    /**
     * Returns an empty string when site is absent, so callers need no null check.
     */
    public String getGoldName() {
        if (this.site == null) {
            return "";
        } else {
            return this.site.getGoldName();
        }
    }

    public String getImHelperUser() {
        return this.im_helper_user;
    }

    public int getWallet_ratio() {
        return wallet_ratio;
    }
}
