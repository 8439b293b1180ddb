package app.ads.bridge;

/**
 * An exception carrying an error code.
 */
public class BridgeException extends Exception {

    public int code;

    public BridgeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
