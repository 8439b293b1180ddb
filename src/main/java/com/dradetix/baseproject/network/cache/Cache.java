/*
 * Minimal key-value cache. Both methods may return null, and put returns the value it replaced.
 */
package com.dradetix.baseproject.network.cache;

import androidx.annotation.Nullable;

public interface Cache<K, V> {
    @Nullable
    V get(K key);

    @Nullable
    V put(K key, V value);
}
