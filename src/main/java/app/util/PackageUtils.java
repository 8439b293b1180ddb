package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageUtils {

    private PackageUtils() {
    }

    /** The host app's package info, or null when it can't be read. */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Whether the host package can be looked up on this device. (The report key this value is
     * sent under is one of the scrambled literals, so its original meaning is not visible here.)
     */
    public static boolean check(Context context) {
        return getPackageInfo(context) != null;
    }
}
