/*
 * Models a chat user as an ObjectBox entity that also serves as an EaseUser and can travel in a
 * Parcel. Its own id, name and avatar supply the EaseUser username, nickname and avatar, and the
 * nickname and avatar setters update both copies. select lives only in memory and is not written
 * to the Parcel.
 */
package com.dradetix.android.entity.objectbox;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.baseproject.app.ActivityStack;
import com.hyphenate.easeui.domain.EaseUser;
import com.tbzj.uping.ocean.R;

import io.objectbox.annotation.Entity;

@Entity
public class ChatUserBean extends EaseUser implements Parcelable {

    private long id;
    public String name;
    public String avatar;
    private String bio;




    @Override
    public String getNickname() {
        return name;
    }

    @Override
    public void setNickname(String username) {
        // Sets the EaseUser copy as well as name, while getNickname reads only name.
        super.setNickname(username);
        name = username;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public void setAvatar(String avatar) {
        super.setAvatar(avatar);
        this.avatar = avatar;
    }

    public ChatUserBean() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them: id, name, avatar, bio. Changing
     * one side without the other would mix up the fields.
     */
    protected ChatUserBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        avatar = in.readString();
        bio = in.readString();
    }

    /**
     * The username is the user id's decimal form, so it also sets id; for example, "42" gives id 42.
     */
    public ChatUserBean(String username){
        super(username);
        // A username that is not a decimal long makes parseLong throw NumberFormatException.
        id = Long.parseLong(username);
    }

    public ChatUserBean(UserInfoBean user){
        super(String.valueOf(user.getUser_id()));
        id = user.getUser_id();
        name = user.getName();
        avatar = user.getAvatar();
        bio = user.getIntro();
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    private int select;

    /**
     * A null or empty bio is replaced by the default intro string from resources, so every caller
     * of this getter, ChatUserBeanCursor.put included, sees that text.
     */
    public String getBio() {
        if(TextUtils.isEmpty(bio)){
            return ActivityStack.getInstance().getApplication().getString(R.string.intro_default);
        }
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUser_id() {
        return getId();
    }

    /**
     * Built from id, not from the username passed to the EaseUser constructor, so changing id also
     * changes the username.
     */
    @Override
    public String getUsername(){
        return String.valueOf(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(bio);
    }


    public static final Creator<ChatUserBean> CREATOR = new Creator<ChatUserBean>() {
        @Override
        public ChatUserBean createFromParcel(Parcel in) {
            return new ChatUserBean(in);
        }

        @Override
        public ChatUserBean[] newArray(int size) {
            return new ChatUserBean[size];
        }
    };
}
