package unnamed;

import android.content.Context;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;

/** Builds the per-process instances that SingletonProviders hand out, one kind per constant. */
public final class ProviderFactories implements InstanceFactory {
    /** The client that sends intents to be started on the other node, over the "remote_intent" RPC feature. */
    public static final ProviderFactories REMOTE_INTENT_CLIENT = new ProviderFactories(0);

    private final int kind;

    private ProviderFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createNewInstance(Context context) {
        switch (kind) {
            default:
                return new RemoteIntentClient(WearableHostWithRpcCallback.getInstance(context, "remote_intent"));
        }
    }
}
