/*
 * Fills a held SystemConfigBean from a list of system groups through
 * AppConfigRepository.fillSystemConfig and emits that same bean, so repeated applies write into
 * one instance.
 */
package com.dradetix.android.repository;

import com.dradetix.android.entity.SystemConfigBean;

import io.reactivex.functions.Function;

import java.util.List;

public final class SystemConfigMapper implements Function<List, SystemConfigBean> {

    public final SystemConfigBean bean;

    public SystemConfigMapper(SystemConfigBean bean) {
        this.bean = bean;
    }

    @Override
    public SystemConfigBean apply(List systemGroups) throws Exception {
        AppConfigRepository.fillSystemConfig(bean, systemGroups);
        return bean;
    }

}
