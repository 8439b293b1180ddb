package app.util;

/**
 * The same decoder as StringCodec under the name DrawVideoFragment uses. Like it, it reveals
 * nothing: the input comes back unchanged.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text) {
        return StringCodec.decode(text);
    }
}
