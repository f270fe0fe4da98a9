package unnamed;

/** Pixels by which the edge bands of a scroll effect are moved in from the scrolling view's edges. */
public final class ScrollOffset {
    public final int pixels;

    public ScrollOffset(int pixels) {
        this.pixels = pixels;
    }
}
