/*
 * Reuses the liked-notification shape for forwards. The inherited accessors are overridden to use
 * fields that Gson fills from the forward_id, forward_type and forwardable JSON keys.
 */
package com.dradetix.android.entity.notification;

import com.google.gson.annotations.SerializedName;

public class ForwardedBean extends DigedBean{
    @SerializedName("forward_id")
    protected Long likeable_id;
    @SerializedName("forward_type")
    protected String likeable_type;
    /**
     * Because it is typed as Object, Gson fills it with whatever generic structure the JSON holds,
     * such as maps, lists, strings or numbers.
     */
    @SerializedName("forwardable")
    protected Object likeable;

    @Override
    public Long getLikeable_id() {
        return likeable_id;
    }

    @Override
    public void setLikeable_id(Long likeable_id) {
        this.likeable_id = likeable_id;
    }

    @Override
    public String getLikeable_type() {
        return likeable_type;
    }

    @Override
    public void setLikeable_type(String likeable_type) {
        this.likeable_type = likeable_type;
    }

    @Override
    public Object getLikeable() {
        return likeable;
    }

    @Override
    public void setLikeable(Object likeable) {
        this.likeable = likeable;
    }
}
