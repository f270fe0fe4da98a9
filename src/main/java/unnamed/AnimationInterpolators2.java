/*
 * Holds three shared interpolators that are built once when the class loads: fast-out-slow-in as
 * the standard curve, fast-out-linear-in for exits and linear-out-slow-in for entries.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public final class AnimationInterpolators2 {
    public static final TimeInterpolator standardInterpolator;
    public static final TimeInterpolator exitInterpolator;
    public static final TimeInterpolator enterInterpolator;

    static {
        new LinearInterpolator();
        standardInterpolator = new FastOutSlowInInterpolator();
        exitInterpolator = new FastOutLinearInInterpolator();
        enterInterpolator = new LinearOutSlowInInterpolator();
        new DecelerateInterpolator();
    }
}
