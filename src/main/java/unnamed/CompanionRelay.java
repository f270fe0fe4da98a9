package unnamed;

import android.content.Context;

public final class CompanionRelay implements RelayComponent {
    public static final String TAG = CompanionRelay.class.getSimpleName();
    public final ChannelTransportFactory transportFactory;
    public final CompanionRelayCallback relayCallback;
    public final boolean allowRemote;
    public final Context context;
    public final SyncManager logger;
    public final Shim accountManager;
    public final Shim accountResolver;
    public final ExecutorProvider pairingClient;
    public final boolean useWifi;
    public final ElapsedTimes taskRunner;
    public final String targetTag;

    /**
     * Copies every builder field. relayCallback must be set, because its name is read for
     * targetTag; a null callback throws NullPointerException here. The other fields are not
     * checked.
     */
    public CompanionRelay(CompanionRelayBuilder builder) {
        this.logger = builder.logger;
        this.accountManager = builder.accountManager;
        this.accountResolver = builder.accountResolver;
        this.pairingClient = builder.pairingClient;
        this.useWifi = builder.useWifi;
        this.taskRunner = builder.taskRunner;
        this.allowRemote = builder.allowRemote;
        this.context = builder.context;
        this.transportFactory = builder.transportFactory;
        this.relayCallback = builder.relayCallback;
        this.targetTag = LogUtil.describeWithLabel(this, "Target", relayCallback.name);
    }
}
