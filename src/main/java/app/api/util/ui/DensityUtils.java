/*
 * Converts between dp and pixels using the display density of the context's resources.
 */
package app.api.util.ui;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Adds 0.5 before truncating, so 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * getDensity(context) + 0.5F);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
