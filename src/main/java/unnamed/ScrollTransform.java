package unnamed;

/**
 * How the children of a scrolled card react to their place on screen. Mode 1 fades a child out as
 * it leaves through the top or bottom edge band of the scrolling view; other modes leave it alone.
 */
public final class ScrollTransform {
    public final int mode;

    public ScrollTransform(int mode) {
        this.mode = mode;
    }
}
