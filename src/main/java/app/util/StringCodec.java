package app.util;

/**
 * Decoder of the SDK's scrambled string literals. The decoding is deliberately not reproduced:
 * decode() returns its input unchanged, so no hidden text is revealed and every caller keeps
 * working with the scrambled literal as it stands (tags, keys and URL pieces stay scrambled).
 */
public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(String text) {
        return text;
    }
}
