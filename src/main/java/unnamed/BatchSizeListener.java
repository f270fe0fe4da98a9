package unnamed;

/** Told the size of a batch of items when the batch is closed. */
public interface BatchSizeListener {
    void onBatchClosed(int size);
}
