/*
 * Logging calls used by the http code, plus an on/off switch.
 */
package video.http;

public interface Logger {

    void trace(String tag, String message);
    void verbose(String tag, String message);
    void error(String tag, String message);
    void errorWithCause(String tag, String message, Throwable cause);
    void setEnabled(boolean enable);
}
