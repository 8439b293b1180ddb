/*
 * Describes one exchange option, with its code, display info, platform, ratio and a selection
 * flag. Most string constants are codes that join two TYPE values with _to_; cny_to_point, for
 * example, comes from cny and point. The remaining three start with gift_. The enum gives each
 * currency kind the lowercase key that appears in those codes.
 */
package com.dradetix.android.entity.reward;

public class ExchangeConfigItemBean {

    public static final String TYPE_BEAN_TO_INTEGRAL = "bean_to_integral";
    public static final String TYPE_BEAN_TO_TASK_POINT = "bean_to_task_point";
    public static final String TYPE_CNY_TO_POINT = "cny_to_point";
    public static final String TYPE_GIFT_GOLD_BEAN = "gift_gold_bean";
    public static final String TYPE_GIFT_POINT = "gift_point";
    public static final String TYPE_GIFT_TASK_POINT = "gift_task_point";
    public static final String TYPE_POINT_TO_BEAN = "point_to_bean";
    public static final String TYPE_POINT_TO_CNY = "point_to_cny";
    public static final String TYPE_POINT_TO_INTEGRAL = "point_to_integral";
    public static final String TYPE_POINT_TO_TASK_POINT = "point_to_task_point";
    public static final String TYPE_TASK_POINT_TO_INTEGRAL = "task_point_to_integral";

    /**
     * Each kind holds the key that getValue returns; TYPE_TASK_POINT gives task_point, the same
     * text used in codes such as task_point_to_integral.
     */
    public static enum TYPE {
        TYPE_CNY("cny"),
        TYPE_POINT("point"),
        TYPE_BEAN("bean"),
        TYPE_TASK_POINT("task_point"),
        TYPE_INTEGRAL("integral");

        private String value;

        TYPE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private String exchange;
    private String exchange_info;
    /**
     * The constructor sets only exchange and exchange_info, so every new instance starts with
     * platform "0", isChoose false and ratio null until the setters change them.
     */
    private String platform = "0";
    private String ratio;
    /**
     * isChoose is the only boolean here and has no constructor argument, so selection must be set
     * afterwards through setChoose.
     */
    private boolean isChoose = false;

    public ExchangeConfigItemBean(String exchange, String exchange_info) {
        this.exchange = exchange;
        this.exchange_info = exchange_info;
    }

    public String getExchange() {
        return exchange;
    }

    public String getExchange_info() {
        return exchange_info;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRatio() {
        return ratio;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setExchange_info(String exchange_info) {
        this.exchange_info = exchange_info;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
