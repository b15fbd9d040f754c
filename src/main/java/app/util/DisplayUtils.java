package app.util;

import android.content.Context;

/**
 * Display utility helper class.
 */
public class DisplayUtils {

    /**
     * Converts DP to Pixels.
     */
    public static float dpToPixels(float dp, Context context) {
        // Scale is densityDpi / 160: at 480 dpi, 10 dp gives 30 px. The result is not rounded.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160.0F);
    }

}
