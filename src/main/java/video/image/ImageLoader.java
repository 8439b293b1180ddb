/*
 * Loads bitmaps into ImageViews through three layers: an LruCache weighed in kilobytes, files in
 * the configured cache directory, and an HTTP download written to a temporary file and then
 * renamed into that directory. load() checks memory on the caller's thread and hands misses to a
 * fixed-size pool, whose queue order comes from the config. The pool's result is posted back
 * through a main-looper Handler. A weak map from view to its latest requested URL is shared by
 * load() and that posted runnable, so only the newest request for a view is applied. The config
 * and the pool are created together, once, by init() or by the first load().
 */
package video.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import video.task.ProcessingOrder;

/**
 * Loads images from http(s) URLs into ImageViews: memory cache, then the disk cache, then the
 * network (the download is stored in the disk cache). When a view is given a new URL before an
 * earlier load ends, the earlier result is dropped. init() sets the configuration once; without
 * it, load() uses the defaults of LoaderConfig.
 */
public class ImageLoader {

    private static final String TAG = "ImageLoader";
    /**
     * volatile makes the double-checked locking in getInstance() work: a thread that sees a
     * non-null instance also sees its fully constructed fields.
     */
    private static volatile ImageLoader instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Weak keys let a discarded view drop out of the map. Every access synchronizes on the map
     * itself.
     */
    private final Map<ImageView, String> pending = new WeakHashMap<>();
    private final LruCache<String, Bitmap> memoryCache;
    private LoaderConfig config;
    private ThreadPoolExecutor executor;

    private ImageLoader() {
        // Capacity in KB is one eighth of the VM's maximum heap; for example, a 256 MiB heap gives
        // 32768 KB. Math.min keeps the value within int range, and Math.max below keeps it at
        // least 1024 KB.
        int maxKb = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 1024 / 8);
        memoryCache = new LruCache<String, Bitmap>(Math.max(maxKb, 1024)) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Weighing entries in KB matches the unit of the capacity. A bitmap under 1 KB
                // still counts as 1, so every entry has a positive size.
                return Math.max(1, bitmap.getByteCount() / 1024);
            }
        };
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /** Sets the configuration; later calls are ignored while one is in place. */
    public synchronized void init(LoaderConfig loaderConfig) {
        // Only the first non-null config takes effect. The executor is created alongside it under
        // the same lock, so the two are always set together.
        if (config != null || loaderConfig == null) {
            return;
        }
        config = loaderConfig;
        // With core and maximum both THREAD_POOL_SIZE and an unbounded queue, the pool never grows
        // past that size. Every extra task waits in this queue, in the order it defines.
        BlockingQueue<Runnable> queue = loaderConfig.processingOrder == ProcessingOrder.LIFO
                ? new LifoQueue() : new LinkedBlockingQueue<Runnable>();
        final int priority = loaderConfig.threadPriority;
        executor = new ThreadPoolExecutor(LoaderConfig.THREAD_POOL_SIZE, LoaderConfig.THREAD_POOL_SIZE,
                30, TimeUnit.SECONDS, queue, new ThreadFactory() {
            // Counts the threads made, so names run video-image-1, video-image-2 and so on.
            private int count;

            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "video-image-" + (++count));
                thread.setPriority(priority);
                // Daemon threads do not keep the VM alive.
                thread.setDaemon(true);
                return thread;
            }
        });
        // Idle core threads also end after 30 s, so a loader with no work holds no threads.
        executor.allowCoreThreadTimeOut(true);
    }

    /** Shows the image at url in view; an empty url only clears the view. */
    public void load(final String url, final ImageView view) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // Removing the entry makes any load still running for this view fail its URL check, so
            // it cannot fill the cleared view later.
            synchronized (pending) {
                pending.remove(view);
            }
            view.setImageDrawable(null);
            return;
        }
        // Width and height are 0 before layout. In that case decode() skips sampling and the key
        // ends in _0x0.
        final LoaderConfig current = ensureConfig(view.getContext());
        final int width = view.getWidth();
        final int height = view.getHeight();
        // Example: url "u" in a 200x100 view gives key "u_200x100", or just "u" when only one size
        // per URL is kept.
        final String memoryKey = current.denyMultipleSizesInMemory ? url : url + "_" + width + "x" + height;
        Bitmap cached = memoryCache.get(memoryKey);
        if (cached != null) {
            // A memory hit also cancels any earlier load for the view, so that load cannot
            // overwrite the bitmap shown here.
            synchronized (pending) {
                pending.remove(view);
            }
            view.setImageBitmap(cached);
            return;
        }
        synchronized (pending) {
            // Replacing the view's entry is what makes an earlier in-flight load for the same view
            // drop its result.
            pending.put(view, url);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread; fetch() returns null on any I/O failure.
                final Bitmap bitmap = fetch(current, url, width, height);
                if (bitmap != null) {
                    // Cached even if the view has since moved on, so a later load of the same URL
                    // and size hits memory.
                    memoryCache.put(memoryKey, bitmap);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (pending) {
                            // Checked on the main thread: a different URL or a missing entry means
                            // the view was reassigned or cleared.
                            if (!url.equals(pending.get(view))) {
                                return;
                            }
                            pending.remove(view);
                        }
                        // A failed load leaves the view showing whatever it had.
                        if (bitmap != null) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * Both this method and init() lock the instance, so concurrent first loads build a single
     * default config.
     */
    private synchronized LoaderConfig ensureConfig(Context context) {
        if (config == null) {
            init(new LoaderConfig.Builder(context).build());
        }
        return config;
    }

    private Bitmap fetch(LoaderConfig current, String url, int width, int height) {
        File dir = current.diskCacheDir;
        File file = new File(dir, current.fileNameGenerator.generate(url));
        try {
            if (!file.exists()) {
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new IOException("can't create " + dir);
                }
                download(url, file);
                trimDiskCache(current);
                log(current, "downloaded " + url);
            } else {
                // Touching the file on a hit makes trimDiskCache() evict the least recently used
                // files rather than the oldest downloads.
                file.setLastModified(System.currentTimeMillis());
                log(current, "disk cache hit " + url);
            }
            // decode() returns null if the file cannot be decoded as an image, which load() treats
            // like a failure.
            return decode(file, width, height);
        } catch (IOException e) {
            log(current, "failed " + url + ": " + e.getMessage());
            return null;
        }
    }

    private static void download(String url, File target) throws IOException {
        // The thread id in the name keeps two pool threads downloading the same URL from writing
        // one file. The target appears only after a complete copy has been renamed into place.
        File temp = new File(target.getPath() + "." + Thread.currentThread().getId() + ".tmp");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        try {
            int code = connection.getResponseCode();
            // A non-2xx status becomes an IOException, so fetch() logs it and returns null.
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
                in.close();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("can't store " + target);
            }
        } finally {
            connection.disconnect();
            // After a successful rename the temporary file no longer exists, so this only removes
            // a partial copy left by a failure.
            if (temp.exists()) {
                temp.delete();
            }
        }
    }

    /** Decodes the file, sampled down by powers of two while it stays at least the view's size. */
    private static Bitmap decode(File file, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            int sample = 1;
            // Example: a 1000x800 image in a 200x150 view. Sample 2 gives 500x400, which still
            // fits, and sample 4 gives 250x200, which also fits. At sample 8 the width, 125, falls
            // below 200, so sampling stops at 4.
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            // A fresh Options object clears inJustDecodeBounds, so the second call decodes pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    private static void trimDiskCache(LoaderConfig current) {
        File[] files = current.diskCacheDir.listFiles();
        // listFiles() returns null when the directory is missing or cannot be read.
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        if (total <= current.diskCacheSize) {
            return;
        }
        // Sorts oldest lastModified first; hits refresh that time in fetch().
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File file : files) {
            if (total <= current.diskCacheSize) {
                break;
            }
            // Skips temporary files, which may be downloads still in progress on other threads.
            if (file.getName().endsWith(".tmp")) {
                continue;
            }
            long length = file.length();
            // The total drops only for files actually deleted, so the loop can end with the cache
            // still over its limit.
            if (file.delete()) {
                total -= length;
            }
        }
    }

    private static void log(LoaderConfig current, String message) {
        if (current.debugLogs) {
            Log.d(TAG, message);
        }
    }

    /** A work queue that hands out the most recently added task first. */
    private static final class LifoQueue extends LinkedBlockingDeque<Runnable> {
        @Override
        public boolean offer(Runnable runnable) {
            // ThreadPoolExecutor queues work through offer(), so putting new tasks at the head
            // makes the newest request run next.
            return offerFirst(runnable);
        }

        @Override
        public boolean add(Runnable runnable) {
            addFirst(runnable);
            return true;
        }
    }
}
