package media.video.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * Reads a local video's first frame and duration through MediaMetadataRetriever. Call release
 * when done.
 */
public class VideoRetriever {

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private boolean opened;

    /**
     * Opens the video at the path. A path that can't be opened leaves the retriever empty:
     * getFirstFrame then gives null and getDuration "0".
     */
    public VideoRetriever(String path) {
        try {
            retriever.setDataSource(path);
            opened = true;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * The frame at time 0 (the nearest sync frame), or null when none can be read.
     */
    public Bitmap getFirstFrame() {
        if (!opened) {
            return null;
        }
        try {
            return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The duration in milliseconds as decimal text; "0" when unknown.
     */
    public String getDuration() {
        String duration = null;
        if (opened) {
            try {
                duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return duration == null ? "0" : duration;
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
