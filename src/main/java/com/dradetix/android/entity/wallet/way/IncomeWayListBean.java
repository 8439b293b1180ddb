package com.dradetix.android.entity.wallet.way;

import android.os.Parcel;
import android.os.Parcelable;

import com.tbzj.uping.ocean.R;

/**
 * One income way of the user. type is not in the reply: IncomeWayRepository sets it from the
 * group the way came in (0 WeChat, 1 Alipay, 2 bank card), and the type getters derive from it.
 * Parcelable, as a chosen way is returned in an activity result.
 */
public class IncomeWayListBean implements Parcelable {
    public String id;
    public String truename;
    private String account;
    private int type;

    public IncomeWayListBean() {
    }

    protected IncomeWayListBean(Parcel in) {
        id = in.readString();
        truename = in.readString();
        account = in.readString();
        type = in.readInt();
    }

    public static final Creator<IncomeWayListBean> CREATOR = new Creator<IncomeWayListBean>() {
        @Override
        public IncomeWayListBean createFromParcel(Parcel in) {
            return new IncomeWayListBean(in);
        }

        @Override
        public IncomeWayListBean[] newArray(int size) {
            return new IncomeWayListBean[size];
        }
    };

    /**
     * The account the money goes to (WeChat or Alipay account, or card number).
     */
    public String getAccountName() {
        return account;
    }

    /**
     * The icon of the kind, the same ones the add menu shows.
     */
    public int getTypeIcon() {
        if (type == 0) {
            return R.mipmap.ic_wechat_small;
        } else if (type == 1) {
            return R.mipmap.ic_wechat_alipay;
        }
        return R.mipmap.ic_bank_small;
    }

    /**
     * The kind's display name, derived from type.
     */
    public String getTypeText() {
        if (type == 0) {
            return "微信";
        } else if (type == 1) {
            return "支付宝";
        }
        return "银行卡";
    }

    /**
     * The kind's name in requests (the same names as the reply's groups), derived from type.
     */
    public String getTypeTextEn() {
        if (type == 0) {
            return "wechat";
        } else if (type == 1) {
            return "alipay";
        }
        return "bank";
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(truename);
        dest.writeString(account);
        dest.writeInt(type);
    }
}
