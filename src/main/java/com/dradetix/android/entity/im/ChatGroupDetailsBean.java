/*
 * Extends a chat group with a membership flag, a location, an admin roster, a member list and a
 * classify bean. It adds two checks against the signed-in user from AppHelper.getUserId(): isAdmin
 * scans the roster for that user holding the admin role, and isOwner compares that user with the
 * group owner.
 */
package com.dradetix.android.entity.im;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.util.AppHelper;

import java.util.List;

public class ChatGroupDetailsBean extends ChatGroupBean {

    private int is_in;
    private String location;
    private List<ChatGroupAdminType> admin_type;
    private List<UserInfoBean> affiliations;
    private ChatGroupClassifyBean bigcates;

    public List<ChatGroupAdminType> getAdmin_type() {
        return admin_type;
    }

    public List<UserInfoBean> getAffiliations() {
        return affiliations;
    }

    public ChatGroupClassifyBean getBigcates() {
        return bigcates;
    }

    public int getIs_in() {
        return is_in;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Returns false when the roster is null or empty; a matching user who holds only the compere
     * or lecturer role does not count.
     */
    public boolean isAdmin() {
        List<ChatGroupAdminType> list = getAdmin_type();
        if (null != list) {
            for (ChatGroupAdminType type : getAdmin_type()) {
                // Goes through ChatGroupAdminType.getUser_id, which falls back to the inherited id
                // when the entry's own id is zero.
                if (type.getUser_id() == AppHelper.getUserId() &&
                        type.getAdmin_type() == ChatGroupAdminType.ADMIN_TYPE) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isOwner() {
        return AppHelper.getUserId() == getOwner();
    }

    public void setAffiliations(List<UserInfoBean> affiliations) {
        this.affiliations = affiliations;
    }

    public void setIs_in(int is_in) {
        this.is_in = is_in;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
