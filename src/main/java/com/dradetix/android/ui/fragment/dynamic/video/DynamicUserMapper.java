/*
 * Attaches a fetched user to a fixed post: apply casts its input to UserInfoBean, sets it on the
 * stored bean and returns that same bean instance.
 */
package com.dradetix.android.ui.fragment.dynamic.video;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.DynamicListBean;

import io.reactivex.functions.Function;

final class DynamicUserMapper implements Function {
    public final DynamicListBean bean;

    DynamicUserMapper(DynamicListBean bean) {
        this.bean = bean;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        bean.setUser((UserInfoBean) o);
        return bean;
    }
}
