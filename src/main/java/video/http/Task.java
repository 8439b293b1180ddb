package video.http;

/**
 * A running request as WeakHandle sees it. execute(mayInterrupt) cancels it and returns whether
 * the cancel took effect (false when it had already ended).
 */
public interface Task {

    boolean execute(boolean mayInterrupt);

    /** True once the request was cancelled or its result has been handed to the callback. */
    boolean isFinished();

    boolean isCanceled();
}
