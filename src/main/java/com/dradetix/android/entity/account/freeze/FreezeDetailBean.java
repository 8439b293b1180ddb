/*
 * Data holder for one detailed record: about twenty text fields plus a list of nested
 * ReceivingDataBean entries. Every value, including counts and amounts, is kept as a String
 * exactly as it was set, and each getter returns the stored value or reference. Only award_number
 * has a numeric view, through getAward_numberDouble, which parses on each call. Any field that was
 * never set reads as null, and the list may be null rather than empty, so callers must check
 * before iterating or parsing.
 */
package com.dradetix.android.entity.account.freeze;

import java.util.List;

public class FreezeDetailBean
{

    private String id;
    private String freeze_number;
    private String all_number;
    private String remain_number;
    /**
     * Kept as raw text; nothing in this class turns it into a boolean, so callers must compare it
     * to the expected string themselves.
     */
    private String is_receiving;
    private String create_time;   //冻结时间
    private String award_number ;//购物赠送
    private String select_pay;     //选择支付
    private String description;   //描述
    private String earnes_number; //赚得
    private String user_shop_id; //商铺ID
    private String good_price;  //消费金额
     /**
      * Uses this file's own nested ReceivingDataBean, which is a separate type from
      * FreezeItemBean.ReceivingDataBean even though the fields match, so lists of one cannot be
      * assigned to the other.
      */
     private List<ReceivingDataBean> receiving_data;
     private  String  user_award_number;
    //订单描述
     private  String  task_type;


    private String  img;//图片
    private String  shop_name;//赠送方姓名
    private String  quantity_num;//消费数量
    private String  number;//赠送数量
    private String  name;//赠送方名字
    private String  title;//描述


    public String getAward_number()
    {
        return award_number;
    }

    /**
     * Parses award_number on every call, with no caching. For example "12.5" gives 12.5 and "3"
     * gives 3.0. Text that is not a number, such as "abc" or "", makes parseDouble throw
     * NumberFormatException; the stack trace is printed and 0 is returned. A null award_number
     * makes Double.parseDouble throw NullPointerException, which this catch does not handle, so it
     * reaches the caller.
     */
    public double getAward_numberDouble()
    {
        try
        {
            return Double.parseDouble(award_number);
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    public String getAll_number()
    {
        return all_number;
    }

    public String getCreate_time()
    {
        return create_time;
    }

    public String getDescription()
    {
        return description;
    }

    public String getEarnes_number()
    {
        return earnes_number;
    }

    public String getFreeze_number()
    {
        return freeze_number;
    }

    public String getGood_price()
    {
        return good_price;
    }

    public String getId()
    {
        return id;
    }

    public String getImg()
    {
        return img;
    }

    public String getIs_receiving()
    {
        return is_receiving;
    }

    public String getName()
    {
        return name;
    }

    public String getNumber()
    {
        return number;
    }

    public String getQuantity_num()
    {
        return quantity_num;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it also change this object;
     * the result is null if no list was ever set.
     */
    public List<ReceivingDataBean> getReceiving_data()
    {
        return receiving_data;
    }

    public String getRemain_number()
    {
        return remain_number;
    }

    public String getSelect_pay()
    {
        return select_pay;
    }

    public String getShop_name()
    {
        return shop_name;
    }

    public String getTask_type()
    {
        return task_type;
    }

    public String getTitle()
    {
        return title;
    }

    public String getUser_award_number()
    {
        return user_award_number;
    }

    public String getUser_shop_id()
    {
        return user_shop_id;
    }

    public void setAll_number(String all_number)
    {
        this.all_number = all_number;
    }

    public void setAward_number(String award_number)
    {
        this.award_number = award_number;
    }

    public void setCreate_time(String create_time)
    {
        this.create_time = create_time;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setEarnes_number(String earnes_number)
    {
        this.earnes_number = earnes_number;
    }

    public void setFreeze_number(String freeze_number)
    {
        this.freeze_number = freeze_number;
    }

    public void setGood_price(String good_price)
    {
        this.good_price = good_price;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setImg(String img)
    {
        this.img = img;
    }

    public void setIs_receiving(String is_receiving)
    {
        this.is_receiving = is_receiving;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }

    public void setQuantity_num(String quantity_num)
    {
        this.quantity_num = quantity_num;
    }

    public void setReceiving_data(List<ReceivingDataBean> receiving_data)
    {
        this.receiving_data = receiving_data;
    }

    public void setRemain_number(String remain_number)
    {
        this.remain_number = remain_number;
    }

    public void setSelect_pay(String select_pay)
    {
        this.select_pay = select_pay;
    }

    public void setShop_name(String shop_name)
    {
        this.shop_name = shop_name;
    }

    public void setTask_type(String task_type)
    {
        this.task_type = task_type;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setUser_award_number(String user_award_number)
    {
        this.user_award_number = user_award_number;
    }

    public void setUser_shop_id(String user_shop_id)
    {
        this.user_shop_id = user_shop_id;
    }

    /**
     * Static nested holder for one entry of receiving_data, with four text fields and plain
     * getters and setters; it does not depend on any outer instance.
     */
    public static class ReceivingDataBean
    {
        private  String user_num;
        private  String avatar;
        private String   create_time;
        private String   user_id;

        public String getAvatar()
        {
            return avatar;
        }

        public String getCreate_time()
        {
            return create_time;
        }

        public String getUser_id()
        {
            return user_id;
        }

        public String getUser_num()
        {
            return user_num;
        }

        public void setAvatar(String avatar)
        {
            this.avatar = avatar;
        }

        public void setCreate_time(String create_time)
        {
            this.create_time = create_time;
        }

        public void setUser_id(String user_id)
        {
            this.user_id = user_id;
        }

        public void setUser_num(String user_num)
        {
            this.user_num = user_num;
        }
    }


}
