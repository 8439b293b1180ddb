package reflect.access;

import java.lang.reflect.AccessibleObject;

/**
 * An implementation of {@link AccessHelper} used for platform versions earlier than 9.
 */
public final class LegacyAccessHelper extends AccessHelper {

    @Override
    public void makeAccessible(AccessibleObject accessibleObject) {
        // Calls setAccessible(true) directly, with no check or fallback.
        accessibleObject.setAccessible(true);
    }
}
