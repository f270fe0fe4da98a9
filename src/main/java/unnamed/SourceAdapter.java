/*
 * Turns one of three sources into a ValueSource, with kind matching the constructor used. It
 * handles a completion source that delivers now or queues the consumer, an asset loader that sets
 * a timed result callback, and a Shim whose results are materialized first.
 */
package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.common.base.Supplier;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.inject.Provider;

public final class SourceAdapter implements ValueSource {
    private final int kind;
    public final Object source;

    public SourceAdapter(AssetLoader assetLoader, int i) {
        this.kind = i;
        source = assetLoader;
    }

    public SourceAdapter(ResultCompletionSource taskCompletionSource, int i) {
        this.kind = i;
        source = taskCompletionSource;
    }

    public SourceAdapter(Shim shim, int i) {
        this.kind = i;
        source = shim;
    }

    @Override
    public final void subscribe(ValueConsumer valueConsumer) {
        switch(kind) {
            default:
                ((Shim)source).subscribeTo(new ConsumerWrapper(valueConsumer, 1));
                return;

            case 0:
                ResultCompletionSource taskcompletionsource = (ResultCompletionSource)source;
                Object result;
                synchronized(taskcompletionsource.lock)
                {
                    // Before completion the consumer is only queued in pendingConsumers, and no
                    // value is delivered here.
                    if(!taskcompletionsource.completed)
                    {
                        ((List) taskcompletionsource.pendingConsumers).add(valueConsumer);
                        return;
                    }
                    result = taskcompletionsource.result;
                }
                // Delivered outside the lock, so a slow or reentrant consumer does not hold it.
                valueConsumer.accept(result);

                break;


            case 1:
                AssetLoader assetLoader = (AssetLoader)source;
                Supplier provider = (Supplier)assetLoader.assetRequest;
                PendingResult contactHandle = (PendingResult)provider.get();
                ResultCallbackHandler callbackHandler = new ResultCallbackHandler(assetLoader,valueConsumer, 1);
                IdSupplier delaySupplier = (IdSupplier)assetLoader.client.config;
                // The timeout comes from the client's IdSupplier, in milliseconds. The
                // ResultCallbackHandler gets both the loader and the consumer.
                contactHandle.setResultCallback(callbackHandler, delaySupplier.getValue(), TimeUnit.MILLISECONDS);
        }
    }
}
