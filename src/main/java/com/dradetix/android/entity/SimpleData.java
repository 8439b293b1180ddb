/*
 * Wraps one string that Gson fills from data_value or from any of several alternate response keys.
 */
package com.dradetix.android.entity;

import com.google.gson.annotations.SerializedName;

public class SimpleData {
    @SerializedName(
            alternate = {"data", "value", "id", "sms_mark", "award_number", "avatar", "sns_token"},
            value = "data_value"
    )
    private String data;

    public String getData() {
        return data;
    }
}
