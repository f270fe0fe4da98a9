package unnamed;

/** Where settings snapshots are passed on; its users reach the sender behind it. */
public interface DataStore {}
