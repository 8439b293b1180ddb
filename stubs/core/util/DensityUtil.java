/* Stand-in for the unserved Mob ad SDK core library (core.*): only the members this project calls. */
package core.util;

import android.content.Context;

public final class DensityUtil {

    private DensityUtil() {
    }

    /** Converts density-independent pixels to whole pixels, rounding to the nearest. */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
