/*
 * Holds the downstream consumer and a started flag that ConsumerWrapper kind 0 uses to allow only
 * a single delivery.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancellableConsumer
    implements Cancellable
{

    public volatile ValueConsumer consumer;
    public final AtomicBoolean started;

        public CancellableConsumer(ValueConsumer consumer)
        {
            started = new AtomicBoolean();
            this.consumer = consumer;
        }

    @Override
    public final void cancel()
        {

            // Cancelling only drops the reference. Values that arrive later are released instead
            // of delivered.
            consumer = null;

    }

    @Override
    public final boolean isCancelled()
        {
        throw null;
    }
}
