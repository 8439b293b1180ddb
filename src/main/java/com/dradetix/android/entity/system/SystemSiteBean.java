/*
 * Reads the JSON object under currency_name into a GoldNameBean and exposes only that object's
 * name.
 */
package com.dradetix.android.entity.system;

import com.google.gson.annotations.SerializedName;

public class SystemSiteBean {

    @SerializedName("currency_name")
    private GoldNameBean gold_name;

    /**
     * A missing object yields an empty string, but a present object without a name still returns
     * null.
     */
    public String getGoldName() {
        return gold_name == null ? "" : gold_name.getName();
    }
}
