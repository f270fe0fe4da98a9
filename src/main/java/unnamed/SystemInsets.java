package unnamed;

import android.content.res.Resources;
import android.graphics.RectF;
import android.util.DisplayMetrics;

/** Screen areas taken by the system bars. */
public final class SystemInsets {

    private SystemInsets() {}

    /**
     * Bounds of the navigation bar along the bottom of the display, or an empty rect when the
     * platform shows none.
     */
    public static RectF getNavigationBarBounds() {
        Resources res = Resources.getSystem();
        int showId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (showId == 0 || !res.getBoolean(showId)) {
            return new RectF();
        }
        int heightId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = heightId == 0 ? 0 : res.getDimensionPixelSize(heightId);
        DisplayMetrics metrics = res.getDisplayMetrics();
        return new RectF(0, metrics.heightPixels - height, metrics.widthPixels, metrics.heightPixels);
    }
}
