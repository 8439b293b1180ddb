package video.cache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.cache.CacheNameGenerator;

/**
 * Disk cache of video files. download() fetches a video into its temp file (resuming from what an
 * earlier, interrupted download left, with an HTTP Range request) and moves it to the cache file
 * once complete; getProxyUrl() then hands the player the local file instead of the network URL.
 * Complete files are kept within maxCacheSize, least recently used first out.
 */
public class ProxyCacheServer {

    private static final String TEMP_SUFFIX = ".download";

    private final File cacheDir;
    private final long maxCacheSize;
    private final CacheNameGenerator nameGenerator = new CacheNameGenerator();

    ProxyCacheServer(Builder builder) {
        this.cacheDir = builder.cacheDir;
        this.maxCacheSize = builder.maxCacheSize;
    }

    /**
     * The local file's URI when the video is fully cached (and marks it as recently used), else
     * url itself, so the player streams from the network.
     */
    public String getProxyUrl(String url) {
        if (url == null) {
            return null;
        }
        File file = getCacheFile(url);
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        return url;
    }

    /** Where the complete copy of url is kept (it may not exist yet). */
    public File getCacheFile(String url) {
        return new File(cacheDir, fileName(url));
    }

    /** Where the partial copy of url grows while it downloads. */
    public File getTempCacheFile(String url) {
        return new File(cacheDir, fileName(url) + TEMP_SUFFIX);
    }

    private String fileName(String url) {
        String name = nameGenerator.generate(url);
        String path = Uri.parse(url).getLastPathSegment();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot > 0 && path.length() - dot <= 5) {
            name += path.substring(dot);
        }
        return name;
    }

    /**
     * Downloads url into the cache, at most maxBytes more bytes in this call (a value <= 0 means no
     * limit). Stops early, keeping what it has, when canceled turns true. Returns true when the
     * complete file is in the cache afterwards.
     */
    public boolean download(String url, long maxBytes, AtomicBoolean canceled) throws IOException {
        File complete = getCacheFile(url);
        if (complete.exists()) {
            return true;
        }
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new IOException("can't create " + cacheDir);
        }
        File temp = getTempCacheFile(url);
        synchronized (lockFor(url)) {
            long offset = temp.exists() ? temp.length() : 0;
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            try {
                int code = connection.getResponseCode();
                if (code == 416 && offset > 0) {
                    // The temp file already holds the whole resource.
                    return finish(temp, complete);
                }
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                if (code == HttpURLConnection.HTTP_OK) {
                    // The server ignored the range: start over.
                    offset = 0;
                }
                long remaining = connection.getContentLengthLong();
                long total = remaining < 0 ? -1 : offset + remaining;
                RandomAccessFile out = new RandomAccessFile(temp, "rw");
                InputStream in = connection.getInputStream();
                long written = 0;
                boolean ended = false;
                try {
                    out.setLength(offset);
                    out.seek(offset);
                    byte[] buffer = new byte[16 * 1024];
                    while (!canceled.get() && (maxBytes <= 0 || written < maxBytes)) {
                        int read = in.read(buffer);
                        if (read == -1) {
                            ended = true;
                            break;
                        }
                        out.write(buffer, 0, read);
                        written += read;
                    }
                } finally {
                    in.close();
                    out.close();
                }
                if (ended || (total > 0 && temp.length() >= total)) {
                    return finish(temp, complete);
                }
                return false;
            } finally {
                connection.disconnect();
            }
        }
    }

    private boolean finish(File temp, File complete) {
        boolean moved = temp.renameTo(complete);
        if (moved) {
            complete.setLastModified(System.currentTimeMillis());
            trim();
        }
        return moved;
    }

    /** Deletes the least recently used complete files until the cache fits maxCacheSize. */
    private void trim() {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        if (total <= maxCacheSize) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File file : files) {
            if (total <= maxCacheSize) {
                break;
            }
            if (file.getName().endsWith(TEMP_SUFFIX)) {
                continue;
            }
            long length = file.length();
            if (file.delete()) {
                total -= length;
            }
        }
    }

    private final Map<String, Object> locks = new HashMap<>();

    private Object lockFor(String url) {
        synchronized (locks) {
            Object lock = locks.get(url);
            if (lock == null) {
                lock = new Object();
                locks.put(url, lock);
            }
            return lock;
        }
    }

    public static class Builder {
        private final File cacheDir;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            this.cacheDir = new File(context.getCacheDir(), "video_cache");
        }

        public Builder maxCacheSize(long bytes) {
            this.maxCacheSize = bytes;
            return this;
        }

        public ProxyCacheServer build() {
            return new ProxyCacheServer(this);
        }
    }
}
