/* Stand-in for the unserved Mob ad SDK core library (core.*): only the members this project calls. */
package core.config;

/** The keys that name the ad kinds (see core.adtype). */
public final class AdTypeKeys {

    public static final String FIRST = "first";
    public static final String SECOND = "second";
    public static final String THIRD = "third";
    public static final String FOURTH = "fourth";
    public static final String FIFTH = "fifth";
    public static final String SIXTH = "sixth";
    public static final String SEVENTH = "seventh";
    public static final String EIGHTH = "eighth";

    private AdTypeKeys() {
    }
}
