/*
 * Bundles the collaborators gathered in a CompanionRelayBuilder into one object of public final
 * fields, exposed through Connection$Resources. targetTag is the only value it computes itself.
 */
package unnamed;

import com.google.android.clockwork.common.accountsync.RemoteDeviceInfo;
import com.google.android.clockwork.common.accountsync.Connection$Resources;

import android.content.Context;

public final class CompanionRelay implements Connection$Resources {
    public static final String TAG = CompanionRelay.class.getSimpleName();
    public final ChannelTransportFactory transportFactory;
    public final RemoteDeviceInfo relayCallback;
    /**
     * Like useWifi, copied from the builder, where a value that was never set stays false.
     */
    public final boolean allowRemote;
    public final Context context;
    public final SyncManager logger;
    public final Shim accountManager;
    public final Shim accountResolver;
    public final ExecutorProvider pairingClient;
    public final boolean useWifi;
    public final ElapsedTimes taskRunner;
    /**
     * A log label built from this object, the word Target and the relay callback's node id, fixed
     * at construction.
     */
    public final String targetTag;

    /**
     * Copies every builder field. relayCallback must be set, because its node id is read for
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
        this.targetTag = LogUtil.describe(this, "Target", relayCallback.getNodeId());
    }
}
