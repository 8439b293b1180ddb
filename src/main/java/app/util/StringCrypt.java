package app.util;

/**
 * The same decoder as StringCodec under the name the config and report clients use. Like it, it
 * reveals nothing: the input comes back unchanged.
 */
public final class StringCrypt {

    private StringCrypt() {
    }

    public static String decode(String text) {
        return StringCodec.decode(text);
    }
}
