package com.dradetix.baseproject.network.service;

import androidx.annotation.NonNull;

import com.dradetix.baseproject.network.ServiceCreator;

/**
 * Entry point for API services; every spelling hands out ServiceCreator's proxy for the
 * interface.
 */
public final class ServiceFactory {

    private ServiceFactory() {
    }

    public static <T> T create(@NonNull Class<T> cls) {
        return ServiceCreator.getService(cls);
    }

    public static <T> T createService(@NonNull Class<T> cls) {
        return create(cls);
    }

    public static <T> T get(@NonNull Class<T> cls) {
        return create(cls);
    }

    public static <T> T getService(@NonNull Class<T> cls) {
        return create(cls);
    }

    public static <T> T obtain(@NonNull Class<T> cls) {
        return create(cls);
    }
}
