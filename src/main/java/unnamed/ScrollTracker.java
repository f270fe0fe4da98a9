package unnamed;

/** Told each time the view it watches scrolls. */
public interface ScrollTracker {
    void onScroll();
}
