package video.compat;

import android.os.Build;

public final class PlatformVersion {

    private PlatformVersion() {
    }

    /** The Android API level the app runs on. */
    public static int get() {
        return Build.VERSION.SDK_INT;
    }
}
