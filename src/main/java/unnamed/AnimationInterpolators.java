package unnamed;

import android.animation.TimeInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/** Shared tray motion curves: STANDARD for drags and flings, PROGRAMMATIC for moves made by code. */
public final class AnimationInterpolators {
    public static final TimeInterpolator STANDARD = new FastOutSlowInInterpolator();
    public static final TimeInterpolator PROGRAMMATIC = new LinearOutSlowInInterpolator();

    private AnimationInterpolators() {
    }
}
