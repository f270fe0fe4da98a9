/*
 * Mutable holder for CompanionRelay's inputs. taskRunner and logger are fixed at construction,
 * while the other fields are public and set directly before the builder is passed to
 * CompanionRelay's constructor.
 */
package unnamed;

import android.content.Context;

import com.google.android.clockwork.common.accountsync.RemoteDeviceInfo;

public final class CompanionRelayBuilder {

    public final SyncManager logger;
    public final ElapsedTimes taskRunner;
    public boolean allowRemote;
    public Context context;
    public Shim accountManager;
    public Shim accountResolver;
    public ChannelTransportFactory transportFactory;
    public boolean useWifi;
    public ExecutorProvider pairingClient;
    public RemoteDeviceInfo relayCallback;

    public CompanionRelayBuilder(ElapsedTimes taskRunner, SyncManager logger) {
        this.taskRunner = taskRunner;
        this.logger = logger;
    }
}
