package unnamed;

/** Told by an animated drawable host each time its animation starts over. */
public interface HostListener {
    void onHostEvent();
}
