package unnamed;

/** A message reader that TileWrapper can wrap; TileWrapper keeps it as its wrapped value. */
public interface MessageReader {
}
