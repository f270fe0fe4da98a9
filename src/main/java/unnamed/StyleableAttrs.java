package unnamed;

import com.google.android.wearable.app.R;

/**
 * Attribute arrays for obtainStyledAttributes. The ids ascend in index order (pinned so), as the
 * framework requires, and callers read the values by index.
 */
public final class StyleableAttrs {
    /**
     * FadingWearableRecyclerView: 0 bottom padding fraction, 1 padding from children, 2 end padding
     * fraction, 3 generic motion, 4 rotary feedback, 5 fling, 6 animate on attach, 7 aligned end,
     * 8 scroll fade, 9 start padding fraction, 10 top padding fraction.
     */
    public static final int[] FADING_WEARABLE_RECYCLER_VIEW = {
        R.attr.fwrvBottomFraction, R.attr.fwrvPaddingEnabled, R.attr.fwrvEndFraction,
        R.attr.fwrvGenericMotionEnabled, R.attr.fwrvRotaryFeedback, R.attr.fwrvFlingEnabled,
        R.attr.fwrvAnimateOnAttach, R.attr.fwrvAlignedEnd, R.attr.fwrvScrollFadeEnabled,
        R.attr.fwrvStartFraction, R.attr.fwrvTopFraction};
}
