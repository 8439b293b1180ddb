/* Stand-in for the unserved Mob ad SDK core library (core.*): only the members this project calls. */
package core.util;

/**
 * The library's string decoder. The decoding it stands for is not reproduced here: decode()
 * returns its input unchanged, so scrambled literals stay scrambled and no hidden text is revealed.
 */
public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(String text) {
        return text;
    }
}
