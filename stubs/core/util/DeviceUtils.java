/* Stand-in for the unserved Mob ad SDK core library (core.*): only the members this project calls. */
package core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceUtils {

    private static final String PREFS = "core_device";
    private static final String KEY_DEVICE_ID = "device_id";

    private DeviceUtils() {
    }

    /**
     * The device's ANDROID_ID; where the system has none, a random id made once and kept in the
     * app's preferences, so the same id comes back on every call.
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY_DEVICE_ID, null);
        if (stored == null) {
            stored = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, stored).apply();
        }
        return stored;
    }
}
