/*
 * Lazily builds one ProxyCacheServer with a 512 MiB cap (512 × 1024 × 1024 = 536,870,912 bytes),
 * stores it in a static field and returns that same instance on later calls.
 */
package cache.preload;

import android.content.Context;

import video.cache.ProxyCacheServer;

public class CacheProvider {

    public static ProxyCacheServer proxyCache;

    public static ProxyCacheServer getProxyCache(Context context) {
        if (proxyCache == null) {
            proxyCache = createProxyCache(context);
        }
        return proxyCache;
    }

    public static ProxyCacheServer createProxyCache(Context context) {
        return new ProxyCacheServer.Builder(context)
                .maxCacheSize(512L * 1024 * 1024)
                .build();
    }
}
