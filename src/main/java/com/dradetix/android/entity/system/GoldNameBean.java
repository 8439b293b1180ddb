/*
 * Holds a name and a currency unit string; it has getters only, and nothing here sets either
 * value.
 */
package com.dradetix.android.entity.system;

public class GoldNameBean {

    private String name;

    public String getName() {
        return name;
    }

    //货币单位
    private String unit;

    public String getUnit() {
        return unit;
    }
}
