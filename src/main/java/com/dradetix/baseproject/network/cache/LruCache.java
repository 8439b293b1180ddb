/*
 * Size-bounded cache on an access-ordered LinkedHashMap. Each get or put moves that entry to the
 * end of the order, so trimming from the start of the iterator evicts the least recently used
 * entry. Each entry's size comes from sizeOf, which is 1 by default, and every evicted or rejected
 * value is passed to entryRemoved.
 */
package com.dradetix.baseproject.network.cache;

import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<K, V> implements Cache<K, V> {

    /**
     * The third argument, true, selects access order rather than insertion order.
     */
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>(100, 0.75F, true);

    private int maxSize;

    /**
     * Running total of sizeOf across the stored values.
     */
    private int size = 0;

    public LruCache(int size) {
        this.maxSize = size;
    }

    private void trimToMaxSize() {
        this.trimTo(this.maxSize);
    }

    protected int sizeOf(V v) {
        return 1;
    }

    protected void entryRemoved(K k, V v) {
    }

    protected synchronized void trimTo(int size) {
        while (this.size > size) {
            Map.Entry<K, V> toRemove = this.map.entrySet().iterator().next();
            V value = toRemove.getValue();
            this.size -= this.sizeOf(value);
            K key = toRemove.getKey();
            this.map.remove(key);
            this.entryRemoved(key, value);
        }
    }

    @Override
    @Nullable
    public synchronized V get(K key) {
        return this.map.get(key);
    }

    @Override
    @Nullable
    public synchronized V put(K key, V value) {
        // A value whose size alone reaches maxSize is not stored. For example, with maxSize 1 and
        // the default size of 1, every put is rejected.
        if (this.sizeOf(value) >= this.maxSize) {
            this.entryRemoved(key, value);
            return null;
        } else {
            V oldValue = this.map.put(key, value);
            if (value != null) {
                this.size += this.sizeOf(value);
            }

            if (oldValue != null) {
                this.size -= this.sizeOf(oldValue);
            }

            // Trimming comes after the size of any replaced value has been subtracted. With
            // maxSize 200, the 201st distinct key raises size to 201, and one eviction brings it
            // back to 200.
            this.trimToMaxSize();
            return oldValue;
        }
    }

}
