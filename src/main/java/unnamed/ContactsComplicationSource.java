package unnamed;

/** A contacts complication source that TileWrapper can wrap; TileWrapper keeps it as its wrapped value. */
public interface ContactsComplicationSource {
}
