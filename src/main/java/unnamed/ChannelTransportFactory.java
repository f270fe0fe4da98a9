package unnamed;

import com.google.android.gms.wearable.Channel;

/**
 * The io provider factory of a companion relay: what the account-sync transport over one open
 * channel to the phone is made from (the account resolver, the executors and the channel).
 */
public final class ChannelTransportFactory {
    public final Shim accountResolver;
    public final ExecutorProvider executorProvider;
    public final Channel channel;

    public ChannelTransportFactory(Shim accountResolver, ExecutorProvider executorProvider, Channel channel) {
        this.accountResolver = accountResolver;
        this.executorProvider = executorProvider;
        this.channel = channel;
    }
}
