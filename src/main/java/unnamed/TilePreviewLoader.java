package unnamed;

/** A tile preview loader that TileWrapper can wrap; TileWrapper keeps it as its wrapped value. */
public interface TilePreviewLoader {
}
