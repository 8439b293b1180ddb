package reflect.access;

import java.lang.reflect.AccessibleObject;

/**
 * An implementation of {@link AccessHelper} used for platform version 9 and later. Newer
 * runtimes may refuse to open a member (a SecurityException or another RuntimeException such
 * as the module system's InaccessibleObjectException); the member is then left as it was.
 */
public final class ModernAccessHelper extends AccessHelper {

    @Override
    public void makeAccessible(AccessibleObject accessibleObject) {
        try {
            accessibleObject.setAccessible(true);
        } catch (RuntimeException ignored) {
            // left inaccessible: the caller's reflective access will report it
        }
    }
}
