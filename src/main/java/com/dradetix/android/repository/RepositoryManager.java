package com.dradetix.android.repository;

import com.dradetix.baseproject.network.service.ServiceFactory;

/**
 * Hands out the shared repositories. obtain gives the one instance ServiceFactory keeps for a
 * repository class (or the Retrofit proxy for an API interface), so every screen sees the same
 * cached state.
 */
public final class RepositoryManager {

    private RepositoryManager() {
    }

    public static <T> T obtain(Class<T> cls) {
        return ServiceFactory.obtain(cls);
    }

    public static DynamicRepository getDynamicRepository() {
        return obtain(DynamicRepository.class);
    }

    public static UserRepository getUserRepository() {
        return obtain(UserRepository.class);
    }
}
