package com.dradetix.android.entity.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

import java.io.Serializable;

@Entity
public class FriendInfoBean implements Serializable {

    transient BoxStore __boxStore;

    public long user_id;

    public ToOne<ChatUserBean> user = new ToOne<>(this, FriendInfoBean_.user);

    /**
     * When getTarget() gives null, returns an unsaved placeholder with user_id as its id and a fixed
     * deleted-user nickname.
     */
    public ChatUserBean getUserInfo(){
        ChatUserBean user = this.user.getTarget();
        if(user == null){
            user = new ChatUserBean();
            user.setId(user_id);
            user.setNickname("该用户已删除");
        }
        return user;
    }
}
