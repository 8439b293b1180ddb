/*
 * Carries one group-buy item: goods id, name, number, thumbnail, price, point, join count and a
 * list of joined users, readable through getters only. Each numeric-looking value is held as a
 * String, so callers must parse it before doing arithmetic.
 */
package com.dradetix.android.entity.groupby;

import com.dradetix.android.entity.SimpleData;

import java.util.List;

public class GroupBuyListBean {

    private String goods_id;
    private String goods_number;
    private String join_num;
    private String point;
    private String goods_thumb;
    private String shop_price;
    private String goods_name;
    /**
     * Null until set, so callers that iterate it should check for null first.
     */
    private List<SimpleData> join_user;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public String getJoin_num() {
        return join_num;
    }

    public List<SimpleData> getJoin_user() {
        return join_user;
    }

    public String getPoint() {
        return point;
    }

    public String getShop_price() {
        return shop_price;
    }

}
