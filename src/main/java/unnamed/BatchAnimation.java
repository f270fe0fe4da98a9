package unnamed;

/**
 * A batch item that animates. An ItemBatch prepares every animation before it begins any, and
 * finishes them when it closes.
 */
public interface BatchAnimation extends BatchItem {
    void prepare();

    void begin();

    void finish();
}
