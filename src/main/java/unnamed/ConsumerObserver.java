/*
 * Adapts a Consumer to ValueReceiver: each delivered value goes straight to the consumer, and on
 * invalidation the fallback value fixed at construction is passed instead.
 */
package unnamed;

import java.util.function.Consumer;

final class ConsumerObserver implements ValueReceiver {
    final Consumer consumer;
    final Object value;

    public ConsumerObserver(Consumer consumer, Object value) {
        super();
        this.consumer = consumer;
        this.value = value;
    }

    @Override
    public final void onData(Object obj) {
        this.consumer.accept(obj);
    }

    @Override
    public final void onInvalidated() {
        this.consumer.accept(this.value);
    }
}
