package cache.preload;

import android.content.Context;

import xyz.doikki.videoplayer.util.L;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import video.cache.ProxyCacheServer;

/**
 * Keeps at most one preload task per URL and runs them one at a time on a single-thread executor,
 * all through one shared proxy cache server.
 */
public class PreloadManager {

    public static volatile PreloadManager instance;
    public ProxyCacheServer proxyCache;
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public LinkedHashMap<String, PreloadTask> tasks = new LinkedHashMap<>();

    public boolean autoStart = true;

    public PreloadManager(Context context) {
        proxyCache = CacheProvider.getProxyCache(context);
    }

    public static PreloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    // The application context is stored, so the singleton never holds on to an
                    // Activity.
                    instance = new PreloadManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public String getProxyUrl(String url) {
        PreloadTask task = tasks.get(url);
        if (task != null) {
            // The task is cancelled but stays in tasks until removeTask or cancelAll runs.
            task.cancel();
        }
        return proxyCache.getProxyUrl(url);
    }

    public void cancelAll() {
        Iterator<Map.Entry<String, PreloadTask>> iterator = tasks.entrySet().iterator();
        while (iterator.hasNext()) {
            iterator.next().getValue().cancel();
            // Removing through the iterator avoids a ConcurrentModificationException during the
            // loop.
            iterator.remove();
        }
    }

    public void preload(String url, int cacheType) {
        if (isCached(url)) {
            return;
        }
        PreloadTask task = new PreloadTask();
        task.url = url;
        task.cacheType = cacheType;
        task.proxyCache = proxyCache;
        L.i("addPreloadTask: " + cacheType);
        // A second preload of the same URL cancels the earlier task when it replaces the map
        // entry.
        PreloadTask previous = tasks.put(url, task);
        if (previous != null) {
            previous.cancel();
        }
        if (autoStart) {
            task.start(executor);
        }
    }

    public final boolean isCached(String url) {
        File file = proxyCache.getCacheFile(url);
        // A finished cache file counts only from 1024 bytes, and a smaller one is deleted. A temp
        // file counts from 512 * 1024 = 524288 bytes and is kept either way.
        if (file.exists()) {
            long length = file.length();
            if (length >= 1024L) {
                return true;
            } else {
                file.delete();
            }
            return false;
        }

        file = proxyCache.getTempCacheFile(url);
        if (file.exists()) {
            long length = file.length();
            if (length >= 512 * 1024) {
                return true;
            }
            return false;
        }

        return false;
    }

    /**
     * Resumes the queued tasks lying ahead of position in the scroll direction (before it when
     * scrolling backward, after it otherwise) whose video is not cached yet.
     */
    public void startPreload(int position, boolean isReverseScroll) {
        for (PreloadTask task : tasks.values()) {
            boolean ahead = isReverseScroll ? task.cacheType < position : task.cacheType > position;
            if (ahead && !isCached(task.url)) {
                task.start(executor);
            }
        }
    }

    /**
     * Pauses the tasks that are not ahead of position in the scroll direction, so the pages being
     * scrolled to get the bandwidth. Paused tasks stay queued for startPreload.
     */
    public void stopPreload(int position, boolean isReverseScroll) {
        for (PreloadTask task : tasks.values()) {
            boolean ahead = isReverseScroll ? task.cacheType < position : task.cacheType > position;
            if (!ahead) {
                task.cancel();
            }
        }
    }

    /**
     * Cancels and drops every task, as cancelAll does; the manager stays usable.
     */
    public void release() {
        cancelAll();
    }

    public void removeTask(String url) {
        PreloadTask task = tasks.get(url);
        if (task != null) {
            task.cancel();
            tasks.remove(url);
        }
    }
}
