/*
 * Used as an RxJava mapping function: it attaches a received user to one fixed dynamic bean and
 * emits that bean.
 */
package com.dradetix.android.ui.activity.social;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.DynamicListBean;

import io.reactivex.functions.Function;

public final class DynamicUserFiller implements Function {
    public final DynamicListBean dynamicBean;

    public DynamicUserFiller(DynamicListBean dynamicBean) {
        this.dynamicBean = dynamicBean;
    }

    @Override
    public final Object apply(Object userInfo) throws Exception {
        // The input must be a UserInfoBean or the cast throws. The same bean is mutated and
        // returned on every call rather than copied.
        dynamicBean.setUser((UserInfoBean) userInfo);
        return dynamicBean;
    }
}
