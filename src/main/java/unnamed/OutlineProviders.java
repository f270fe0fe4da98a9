package unnamed;

import android.view.ViewOutlineProvider;

import com.google.android.clockwork.home.view.Outlines;

/**
 * Shared outline provider instances, the launcher's screen-shaped outlines: ROUNDED_OUTLINE is the
 * oval for round screens and CIRCLE_OUTLINE the rectangle for square ones (the cookie cutters and
 * face holders pick them that way).
 */
public final class OutlineProviders {
    public static final ViewOutlineProvider ROUNDED_OUTLINE = Outlines.ROUND_OUTLINE;
    public static final ViewOutlineProvider CIRCLE_OUTLINE;

    static {
        CIRCLE_OUTLINE = Outlines.SQUARE_OUTLINE;
    }
}
