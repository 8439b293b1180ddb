/*
 * Describes one payment option that a BottomActionDialog list can use, where getItemValue supplies
 * the option's name as the item value.
 */
package com.dradetix.android.entity.task;

import com.dradetix.baseproject.widget.dialog.BottomActionDialog;

public class TaskPayWayBean implements BottomActionDialog.ListItemBean {
    private String id;
    private String name;
    private String pay_type;
    private int is_pay_password;

    @Override
    public String getItemValue() {
        return getName();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPay_type() {
        return pay_type;
    }

    /**
     * True only when is_pay_password is exactly 1; 0, 2 or an unset field give false. The class
     * has no setter for this field.
     */
    public boolean isNeedPayPassword() {
        return 1 == is_pay_password;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }
}
