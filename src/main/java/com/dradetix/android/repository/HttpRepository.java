package com.dradetix.android.repository;

import com.dradetix.android.data.repository.NewsRepository;
import com.dradetix.android.data.repository.RewardRepository;

/**
 * The repositories of the rewards back end (https://api.example), shared through
 * RepositoryManager.
 */
public final class HttpRepository {

    private HttpRepository() {
    }

    public static NewsRepository getNewsRepository() {
        return RepositoryManager.obtain(NewsRepository.class);
    }

    public static RewardRepository getRewardRepository() {
        return RepositoryManager.obtain(RewardRepository.class);
    }

    /**
     * The rewards account (data.repository.UserRepository), not the social one of this package.
     */
    public static com.dradetix.android.data.repository.UserRepository getUserRepository() {
        return RepositoryManager.obtain(com.dradetix.android.data.repository.UserRepository.class);
    }
}
