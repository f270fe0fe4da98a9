package unnamed;

/**
 * A helper class to keep the current state of the layout.
 */
public final class LayoutState {
    public int offset;
    public int position;
    /** Index of the flex line that the current item belongs to. */
    public int flexLinePosition;
    public int available;
    public int scrollingOffset;
    public int lastScrollDelta;
    /**
     * Both directions default to 1; resetItemDirection restores only itemDirection.
     */
    public int itemDirection = 1;

    /**
     * The direction in which the remaining space is filled.
     *
     * @see #itemDirection
     */
    public int layoutDirection = 1;
    /**
     * Neither flag is included in toString.
     */
    public boolean isRecycling;
    public boolean stopAtLine;

    public static void resetItemDirection(LayoutState state) {
        state.itemDirection = 1;
    }

    @Override
    public final String toString() {
        return "LayoutState{"
                + "mAvailable="
                + this.available
                + ", mFlexLinePosition="
                + this.flexLinePosition
                + ", mPosition="
                + this.position
                + ", mOffset="
                + this.offset
                + ", mScrollingOffset="
                + this.scrollingOffset
                + ", mLastScrollDelta="
                + this.lastScrollDelta
                + ", mItemDirection="
                + this.itemDirection
                + ", mLayoutDirection="
                + this.layoutDirection
                + '}';
    }
}
