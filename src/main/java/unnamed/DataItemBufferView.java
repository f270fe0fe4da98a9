package unnamed;

/**
 * Buffered view of data items giving their count and a single item.
 */
public interface DataItemBufferView extends Freezable {
    int getCount();

    DataItem2 getItem();
}
