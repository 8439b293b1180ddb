/*
 * Maps a string key to a new instance of one of eight AdType classes by comparing it with the
 * AdTypeKeys constants in turn.
 */
package app.ads.bridge;

import core.adtype.AdType;
import core.adtype.EighthAdType;
import core.adtype.FifthAdType;
import core.adtype.FirstAdType;
import core.adtype.FourthAdType;
import core.adtype.SecondAdType;
import core.adtype.SeventhAdType;
import core.adtype.SixthAdType;
import core.adtype.ThirdAdType;
import core.config.AdTypeKeys;

/**
 * A factory to create ad type.
 */
public class AdTypeFactory {

    /**
     * Calls equals on each constant, so a null key matches nothing; the first match wins and every
     * call builds a fresh object.
     */
    public static AdType createByKey(String key) {
        if (AdTypeKeys.FIRST.equals(key))
            return new FirstAdType();
        if (AdTypeKeys.SECOND.equals(key))
            return new SecondAdType();
        if (AdTypeKeys.THIRD.equals(key))
            return new ThirdAdType();
        if (AdTypeKeys.FOURTH.equals(key))
            return new FourthAdType();
        if (AdTypeKeys.FIFTH.equals(key))
            return new FifthAdType();
        if (AdTypeKeys.SIXTH.equals(key))
            return new SixthAdType();
        if (AdTypeKeys.SEVENTH.equals(key))
            return new SeventhAdType();
        if (AdTypeKeys.EIGHTH.equals(key))
            return new EighthAdType();
        // Any key equal to none of the eight constants, null included, yields null, so callers
        // must check the result.
        return null;
    }
}
