/*
 * Wraps a list of batch items; close runs finish on each BatchAnimation item through the shared
 * predicate and consumer, then reports the item count to the listener.
 */
package unnamed;


import java.util.List;

public final class ItemBatch implements AutoCloseable {
    public final List items;
    private final BatchSizeListener sink;

    public ItemBatch(List items, BatchSizeListener sink) {
        this.items = items;
        this.sink = sink;
    }

    public final int size() {
        return this.items.size();
    }

    @Override
    public final void close() {
        this.items.stream().filter(ItemPredicate.test1).forEach(SwitchConsumer.action1);
        this.sink.onBatchClosed(this.size());
    }
}
