package com.dradetix.android.entity.markdown;

/**
 * The draft type of the circle post editor. No caller reads anything beyond BaseDraftBean.
 */
public class PostDraftBean extends BaseDraftBean {
}
