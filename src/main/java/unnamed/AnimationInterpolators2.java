package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Shared interpolators, built once when the class loads and reused by every caller.
 */
public final class AnimationInterpolators2 {
    public static final TimeInterpolator standardInterpolator;
    public static final TimeInterpolator exitInterpolator;
    public static final TimeInterpolator enterInterpolator;

    static {
        new LinearInterpolator();
        standardInterpolator = new ami();
        exitInterpolator = new amh();
        enterInterpolator = new amj();
        new DecelerateInterpolator();
    }
}
