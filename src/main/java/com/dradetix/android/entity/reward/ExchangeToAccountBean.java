package com.dradetix.android.entity.reward;

/**
 * A target account of a point transfer, built on the client. type holds an
 * ExchangeConfigItemBean.TYPE value; choose marks the account picked in the chooser dialog.
 */
public class ExchangeToAccountBean {
    private String type;
    private String name;
    private boolean choose;

    public ExchangeToAccountBean(String type, String name, boolean choose) {
        this.type = type;
        this.name = name;
        this.choose = choose;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
