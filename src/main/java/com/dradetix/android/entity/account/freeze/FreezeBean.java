/*
 * Plain data holder that pairs a list of FreezeItemBean entries with one string value; the setters
 * store the references they are given and the getters return them unchanged, with no copying or
 * checks.
 */
package com.dradetix.android.entity.account.freeze;

import java.util.List;

public class FreezeBean
{

    private List<FreezeItemBean> freezeWalletList;
    private String freeze_wallet;

    public List<FreezeItemBean> getFreezeWalletList()
    {
        return freezeWalletList;
    }

    public String getFreeze_wallet()
    {
        return freeze_wallet;
    }

    public void setFreezeWalletList(List<FreezeItemBean> freezeWalletList)
    {
        this.freezeWalletList = freezeWalletList;
    }

    public void setFreeze_wallet(String freeze_wallet)
    {
        this.freeze_wallet = freeze_wallet;
    }


}
