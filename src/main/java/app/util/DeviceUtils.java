package app.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceUtils {

    private static final String KEY_DEVICE_ID = "device_identifier";

    private DeviceUtils() {
    }

    /**
     * The device's ANDROID_ID; where the system has none, a random id made once and kept in the
     * SDK's preferences, so the same value comes back on every call.
     */
    public static String getIdentifier(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        String stored = Prefs.getString(context, KEY_DEVICE_ID, null);
        if (stored == null) {
            stored = UUID.randomUUID().toString().replace("-", "");
            Prefs.putString(context, KEY_DEVICE_ID, stored);
        }
        return stored;
    }
}
