package cache.preload;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import video.cache.ProxyCacheServer;
import xyz.doikki.videoplayer.util.L;

/**
 * Caches the start of one video ahead of playback: up to PRELOAD_BYTES more bytes of url go into
 * the proxy cache. cacheType is the list position the task was queued for; PreloadManager uses it
 * to pick the tasks ahead of the page on screen. A cancelled task can be started again.
 */
public class PreloadTask implements Runnable {

    /** How much of a video one run caches: 512 KiB, the size PreloadManager treats as enough. */
    public static final long PRELOAD_BYTES = 512L * 1024;

    public String url;
    public int cacheType;
    public ProxyCacheServer proxyCache;

    private final AtomicBoolean canceled = new AtomicBoolean();
    private boolean running;

    /** Queues the task on executor unless it is already queued or running. */
    public synchronized void start(ExecutorService executor) {
        if (running) {
            return;
        }
        canceled.set(false);
        running = true;
        try {
            executor.execute(this);
        } catch (RejectedExecutionException e) {
            running = false;
        }
    }

    /** Stops the download at its next read; what was cached so far stays. */
    public void cancel() {
        canceled.set(true);
    }

    @Override
    public void run() {
        try {
            if (!canceled.get()) {
                L.i("preload start: " + cacheType);
                proxyCache.download(url, PRELOAD_BYTES, canceled);
            }
        } catch (IOException | RuntimeException e) {
            L.w("preload failed: " + cacheType + " " + e.getMessage());
        } finally {
            synchronized (this) {
                running = false;
            }
        }
    }
}
