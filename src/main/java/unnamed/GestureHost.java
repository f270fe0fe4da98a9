package unnamed;

/**
 * The shape of the watch screen: the display's pixel size, whether it is round, the radius of its
 * rounded corners and, for a round screen whose bottom is cut flat, the height of that chin.
 * InstanceFactory2.roundedCornerConfig builds the one instance per process from the display
 * metrics.
 */
public final class GestureHost {
    public static final SingletonProvider INSTANCE_KEY = new SingletonProvider(InstanceFactory2.roundedCornerConfig, "GestureHost");
    /** Visible display height in pixels. */
    public final int height;
    /** Display width in pixels; for a round screen also its diameter. */
    public final int width;
    public final boolean circular;
    public final boolean isRound;
    public final int roundedCornerPixels;
    /** Height the round panel would have without its chin: the width on round screens. */
    public final int screenHeight;
    /** Height that is actually lit. */
    public final int visibleHeight;
    /** Rows missing at the bottom of a round screen; 0 when there is no chin. */
    public final int chinHeight;

    public GestureHost(int height, int width, boolean circular, int roundedCornerPixels) {
        this.height = height;
        this.width = width;
        this.circular = circular;
        this.isRound = circular;
        this.roundedCornerPixels = roundedCornerPixels;
        this.visibleHeight = height;
        this.screenHeight = circular ? width : height;
        this.chinHeight = Math.max(0, this.screenHeight - this.visibleHeight);
    }

    public final boolean hasChin() {
        return this.chinHeight > 0;
    }

    /** Round layouts are measured as a square of the full width, so the chin does not clip them. */
    public final boolean shouldMeasureSquare() {
        return this.isRound;
    }

}
