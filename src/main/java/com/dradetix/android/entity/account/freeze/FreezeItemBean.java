/*
 * Data holder for one list entry, of the kind FreezeBean collects: it keeps text fields for ids,
 * counts, time, payment choice and name, plus a nested receiving list. All numeric-looking values
 * stay as Strings, and there is no parsing helper here, unlike FreezeDetailBean. The getters
 * return exactly what the setters stored, and anything never set reads as null.
 */
package com.dradetix.android.entity.account.freeze;

import java.util.List;

public class FreezeItemBean
{

    private String id;  //id
    private String all_number;    //总冻结数量
    private String remain_number;  //剩余冻结
    /**
     * String flag that is not interpreted here; any check against a particular value belongs to
     * the caller.
     */
    private String is_receiving;  //是否已经领取完成
    private String create_time;   //冻结时间
    private String select_pay;     //选择支付
     private String order_id; //订单id
     /**
      * List of this file's nested ReceivingDataBean. It is a different type from the class with
      * the same name inside FreezeDetailBean, so converting between the two means copying field by
      * field.
      */
     private List<ReceivingDataBean> receiving_data;
    private String name;
    private String number;


    public String getAll_number()
    {
        return all_number;
    }

    public String getCreate_time()
    {
        return create_time;
    }

    public String getId()
    {
        return id;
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


    public String getOrder_id()
    {
        return order_id;
    }

    /**
     * Returns the live stored reference, which may be null; the caller should not expect an empty
     * list in its place.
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

    public void setAll_number(String all_number)
    {
        this.all_number = all_number;
    }

    public void setCreate_time(String create_time)
    {
        this.create_time = create_time;
    }

    public void setId(String id)
    {
        this.id = id;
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

    public void setOrder_id(String order_id)
    {
        this.order_id = order_id;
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



    /**
     * Static nested type with four String fields and plain accessors; it is separate from, and not
     * assignable to, FreezeDetailBean.ReceivingDataBean.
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
