package com.dradetix.baseproject.network.service;

import androidx.annotation.NonNull;

import com.dradetix.baseproject.network.ServiceCreator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Entry point for API services and repositories; every spelling reaches create. An interface gets
 * ServiceCreator's proxy; a concrete class (a repository such as UserRepository) is built once with
 * its no-argument constructor and shared, so its cached state is the same for every caller.
 */
public final class ServiceFactory {

    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private ServiceFactory() {
    }

    public static <T> T create(@NonNull Class<T> cls) {
        if (cls.isInterface()) {
            return ServiceCreator.getService(cls);
        }
        Object instance = INSTANCES.get(cls);
        if (instance == null) {
            // Built outside the map: a constructor may itself ask for another repository.
            Object created = newInstance(cls);
            instance = INSTANCES.putIfAbsent(cls, created);
            if (instance == null) {
                instance = created;
            }
        }
        return cls.cast(instance);
    }

    private static Object newInstance(Class<?> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + cls.getName(), e);
        }
    }

    /** Drops the shared instance of a repository class: the next create builds a new one. */
    public static void forget(@NonNull Class<?> cls) {
        INSTANCES.remove(cls);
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
