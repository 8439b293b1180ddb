/*
 * Represents one row of a search result: an int type from SearchType plus a payload bean. Each
 * constructor sets one payload, which may be a function, friend, talk, dynamic or header bean, and
 * leaves the others null. Readers pick the getter that matches getType, such as TYPE_FUNCTION with
 * getFunctionItemBean or TYPE_ADDRESS_BOOK with getFriendInfoBean. Java serialization of an item
 * also serializes any payload that is set, so that payload's class must be serializable too.
 */
package com.dradetix.android.entity.search;

import com.dradetix.android.entity.objectbox.FriendInfoBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.TalkListBean;

import java.io.Serializable;

public class SearchItemBean implements Serializable {

    /**
     * type is never checked against the payload, so a mismatched constructor call or setType call
     * goes unnoticed here.
     */
    private int type;
    private FunctionItemBean mFunctionItemBean;
    private FriendInfoBean mFriendInfoBean;
    private TalkListBean mTalkListBean;
    private DynamicListBean mDynamicListBean;
    private SearchHeaderBean mSearchHeaderBean;

    /**
     * Several overloads take a single object after the type, so passing a bare null payload is
     * ambiguous and needs a cast to pick the constructor.
     */
    public SearchItemBean(int type, FunctionItemBean functionItemBean) {
        this.type = type;
        this.mFunctionItemBean = functionItemBean;
    }

    public SearchItemBean(int type, FriendInfoBean mFriendInfoBean) {
        this.type = type;
        this.mFriendInfoBean = mFriendInfoBean;
    }

    public SearchItemBean(int type, DynamicListBean mDynamicListBean) {
        this.type = type;
        this.mDynamicListBean = mDynamicListBean;
    }

    public SearchItemBean(int type, TalkListBean mTalkListBean) {
        this.type = type;
        this.mTalkListBean = mTalkListBean;
    }

    public SearchItemBean(int type, SearchHeaderBean mSearchHeaderBean) {
        this.type = type;
        this.mSearchHeaderBean = mSearchHeaderBean;
    }

    public DynamicListBean getDynamicListBean() {
        return mDynamicListBean;
    }

    public FriendInfoBean getFriendInfoBean() {
        return mFriendInfoBean;
    }

    public FunctionItemBean getFunctionItemBean() {
        return mFunctionItemBean;
    }

    public SearchHeaderBean getSearchHeaderBean() {
        return mSearchHeaderBean;
    }

    public TalkListBean getTalkListBean() {
        return mTalkListBean;
    }

    public int getType() {
        return type;
    }

    /**
     * These setters can fill more than one payload on the same item, and none of them clears the
     * payloads already set.
     */
    public void setDynamicListBean(DynamicListBean mDynamicListBean) {
        this.mDynamicListBean = mDynamicListBean;
    }

    public void setFriendInfoBean(FriendInfoBean mFriendInfoBean) {
        this.mFriendInfoBean = mFriendInfoBean;
    }

    public void setFunctionItemBean(FunctionItemBean mFunctionItemBean) {
        this.mFunctionItemBean = mFunctionItemBean;
    }

    public void setSearchHeaderBean(SearchHeaderBean mSearchHeaderBean) {
        this.mSearchHeaderBean = mSearchHeaderBean;
    }

    public void setTalkListBean(TalkListBean mTalkListBean) {
        this.mTalkListBean = mTalkListBean;
    }

    public void setType(int type) {
        this.type = type;
    }
}
