package unnamed;

/** A scroll controller that TileWrapper can wrap; TileWrapper keeps it as its wrapped value. */
public interface ScrollController {
}
