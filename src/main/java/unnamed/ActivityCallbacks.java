package unnamed;

/** Callbacks of the stream activities; HomeHelper keeps them and hands them to each stream activity starter it makes. */
public interface ActivityCallbacks {
}
