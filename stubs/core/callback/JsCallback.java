/* Stand-in for the unserved Mob ad SDK core library (core.*): only the members this project calls. */
package core.callback;

/**
 * The answer channel of a JavaScript call made through the web bridge: progress() may be sent any
 * number of times, complete() ends the call.
 */
public interface JsCallback<T> {

    void progress(T data);

    void complete(T data);
}
