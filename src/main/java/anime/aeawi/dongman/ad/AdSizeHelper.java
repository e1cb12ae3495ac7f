/*
 * Reads the screen size from the context's display metrics and converts pixels to dp by dividing
 * by the density.
 */
package anime.aeawi.dongman.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen sizes for ad slots. */
public class AdSizeHelper {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return pxToDp(context, getScreenWidth(context));
    }

    public static float pxToDp(Context context, int px) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Division by the float density keeps the fraction, so 1080 px at density 2.75 gives about
        // 392.7 dp.
        return px / metrics.density;
    }
}
