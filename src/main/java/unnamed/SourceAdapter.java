package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.inject.Provider;

/**
 * One class wraps three kinds of source. kind decides which type source is cast to, so the
 * constructor used and kind must match.
 */
public final class SourceAdapter implements ValueSource {
    private final int kind;
    public final Object source;

    public SourceAdapter(AssetLoader assetLoader, int i) {
        this.kind = i;
        source = assetLoader;
    }

    public SourceAdapter(TaskCompletionSource taskCompletionSource, int i) {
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
            // Any kind other than 0 or 1 treats source as a Shim. Each Result2 it delivers is
            // materialized before reaching the consumer.
            default:
                ((Shim)source).subscribeTo(new ConsumerWrapper(valueConsumer, 1));
                return;

            case 0:
                TaskCompletionSource taskcompletionsource = (TaskCompletionSource)source;
                Object result;
                // The check and the enqueue happen under the lock, so a completion between them
                // cannot be missed. A result that is already there is delivered outside the lock.
                synchronized(taskcompletionsource.lock)
                {
                    if(!taskcompletionsource.completed)
                    {
                        ((List) taskcompletionsource.pendingConsumers).add(valueConsumer);
                        return;
                    }
                    result = taskcompletionsource.result;
                }
                valueConsumer.accept(result);

                break;


            case 1:
                AssetLoader assetLoader = (AssetLoader)source;
                Provider provider = (Provider)assetLoader.assetRequest;
                ContactHandle contactHandle = (ContactHandle)provider.get();
                ResultCallbackHandler callbackHandler = new ResultCallbackHandler(assetLoader,valueConsumer, 1);
                IdSupplier delaySupplier = (IdSupplier)assetLoader.client.supplier;
                // Delivery is scheduled using the supplier's value as a delay in milliseconds.
                contactHandle.schedule(callbackHandler, delaySupplier.getValue(), TimeUnit.MILLISECONDS);
        }
    }
}
