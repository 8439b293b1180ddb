package video.image;

import android.content.Context;

import java.io.File;

import app.cache.CacheNameGenerator;
import video.task.ProcessingOrder;

/**
 * Settings of ImageLoader, made with LoaderConfig.Builder. Defaults: 3 load threads at
 * Thread.NORM_PRIORITY - 2, one memory entry per size, MD5 file names, 50 MiB disk cache in
 * cacheDir/video_images, FIFO order, no debug logs.
 */
public class LoaderConfig {

    public static final int THREAD_POOL_SIZE = 3;

    final Context context;
    final int threadPriority;
    final boolean denyMultipleSizesInMemory;
    final CacheNameGenerator fileNameGenerator;
    final long diskCacheSize;
    final ProcessingOrder processingOrder;
    final boolean debugLogs;
    final File diskCacheDir;

    private LoaderConfig(Builder builder) {
        this.context = builder.context;
        this.threadPriority = builder.threadPriority;
        this.denyMultipleSizesInMemory = builder.denyMultipleSizesInMemory;
        this.fileNameGenerator = builder.fileNameGenerator == null ? new CacheNameGenerator() : builder.fileNameGenerator;
        this.diskCacheSize = builder.diskCacheSize;
        this.processingOrder = builder.processingOrder;
        this.debugLogs = builder.debugLogs;
        this.diskCacheDir = new File(builder.context.getCacheDir(), "video_images");
    }

    public static class Builder {
        private final Context context;
        private int threadPriority = Thread.NORM_PRIORITY - 2;
        private boolean denyMultipleSizesInMemory;
        private CacheNameGenerator fileNameGenerator;
        private long diskCacheSize = 50L * 1024 * 1024;
        private ProcessingOrder processingOrder = ProcessingOrder.FIFO;
        private boolean debugLogs;

        public Builder(Context context) {
            this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        }

        /** Java thread priority of the load threads, kept within MIN_PRIORITY..MAX_PRIORITY. */
        public Builder threadPriority(int priority) {
            this.threadPriority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority));
            return this;
        }

        /** Keeps one bitmap per URL in memory instead of one per URL and target size. */
        public Builder denyCacheImageMultipleSizesInMemory() {
            this.denyMultipleSizesInMemory = true;
            return this;
        }

        public Builder diskCacheFileNameGenerator(CacheNameGenerator generator) {
            this.fileNameGenerator = generator;
            return this;
        }

        /** Upper bound of the disk cache in bytes; the oldest files go first when it is passed. */
        public Builder diskCacheSize(int bytes) {
            this.diskCacheSize = bytes;
            return this;
        }

        public Builder tasksProcessingOrder(ProcessingOrder order) {
            this.processingOrder = order;
            return this;
        }

        public Builder writeDebugLogs() {
            this.debugLogs = true;
            return this;
        }

        public LoaderConfig build() {
            return new LoaderConfig(this);
        }
    }
}
