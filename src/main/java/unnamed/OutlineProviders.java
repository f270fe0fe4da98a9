package unnamed;

import android.view.ViewOutlineProvider;

/**
 * Shared outline provider instances for rounded-rect and circular outlines.
 */
public final class OutlineProviders {
    public static final ViewOutlineProvider ROUNDED_OUTLINE = new RoundedOutlineProvider();
    public static final ViewOutlineProvider CIRCLE_OUTLINE;

    static {
        new DefaultOutlineProvider();
        CIRCLE_OUTLINE = new CircleOutlineProvider();
    }
}
