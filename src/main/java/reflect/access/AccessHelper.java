package reflect.access;

import java.lang.reflect.AccessibleObject;

import video.compat.PlatformVersion;

/**
 * A helper class to expose {@link AccessibleObject}s (i.e., {@link java.lang.reflect.Field}s,
 * {@link java.lang.reflect.Method}s and {@link java.lang.reflect.Constructor}s). The helper class
 * has two implementations, chosen by the platform version.
 */
public abstract class AccessHelper {

    /**
     * Picked once, when the class initializes. The platform version is read only then, so every
     * caller shares this one implementation.
     */
    public static final AccessHelper instance =
            (PlatformVersion.get() < 9)
                    ? new LegacyAccessHelper() : new ModernAccessHelper();

    /**
     * Returns {@link LegacyAccessHelper} for platform versions below 9 and
     * {@link ModernAccessHelper} otherwise.
     */
    public static AccessHelper getInstance() {
        return instance;
    }

    /**
     * Attempts to set the {@code accessibleObject} accessible.
     */
    public abstract void makeAccessible(AccessibleObject accessibleObject);

}
