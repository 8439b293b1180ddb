package video.http;

public class Preconditions {

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new IllegalArgumentException(errorMessage + " should not be null!");
        }
        return reference;
    }

    /**
     * Throws AssertionError, which is an Error, so catch (Exception) handlers do not see it.
     */
    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new AssertionError(errorMessage);
        }
    }

    /**
     * Throws IllegalStateException with errorMessage when expression is false, i.e. when the
     * object is not in the state the call needs (e.g. used before initialisation).
     */
    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }
}
