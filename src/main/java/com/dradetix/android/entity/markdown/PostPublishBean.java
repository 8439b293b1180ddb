package com.dradetix.android.entity.markdown;

/**
 * A circle post to publish. Gson turns it into the request body; circle_id is also the path
 * argument.
 */
public class PostPublishBean {

    private long circle_id;

    public long getCircle_id() {
        return circle_id;
    }
}
