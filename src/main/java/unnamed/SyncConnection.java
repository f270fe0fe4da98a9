package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One run of the account sync protocol over the relay's channel: start builds the channel client,
 * the bootstrap session and the AccountSyncController, and stop tears them down. At most one
 * controller runs at a time; start and stop serialize on lock, and connected is volatile so the
 * listener threads see a stop at once.
 */
public final class SyncConnection {
    public final AccountSyncServiceController controller;
    private final ElapsedTimes clock;
    private final CompanionRelay relay;
    private final Object lock = new Object();
    private final String logPrefix;
    private final ControllerTask controllerCallback = new ControllerTask(this, 1);
    private final ChannelIoListenerAdapter channelListener = new ChannelIoListenerAdapter(this, 1);

    /** Set once the controller has started, cleared first thing on stop. */
    public volatile boolean connected;
    private AccountSyncController syncController;
    private Long startTime;

    public SyncConnection(ElapsedTimes clock, CompanionRelay relay, AccountSyncServiceController controller) {
        this.clock = clock;
        this.relay = relay;
        this.controller = controller;
        logPrefix = LogUtil.describe(this, relay.targetTag);
    }

    public final void start() {
        synchronized (lock) {
            logMessage("start");
            // Repeated start calls are ignored while a controller exists.
            if (syncController != null) {
                logMessage("controller already started, ignoring start");
                return;
            }
            startTime = clock.now();
            ChannelTransportFactory factory = relay.transportFactory;
            ChannelIoProvider provider = new ChannelIoProvider(factory.accountResolver,
                    new SyncMessageParser(), factory.executorProvider, factory.channel, channelListener);
            // The watch only answers the phone here, so no operations are queued.
            List operations = new ArrayList();
            AccountSyncController syncController = new AccountSyncController(relay.logger, provider,
                    new BootstrapSession(), relay.accountManager, operations, controllerCallback,
                    relay.useWifi, relay.allowRemote, relay.context);
            this.syncController = syncController;
            syncController.start();
            connected = true;
        }
    }

    /**
     * Lets the bootstrap data through: buffering ends, the peer gets event 2, and payloads queued
     * meanwhile are handed on in arrival order.
     */
    public final void continueTransfer() {
        synchronized (lock) {
            AccountSyncController syncController = this.syncController;
            if (syncController == null) {
                LogUtil.warn("SyncConnection", "SyncConnection is stopped!");
                return;
            }
            syncController.setBuffering(false);
            syncController.notifyEvent(2);
            while (!syncController.pendingPayloads.isEmpty()) {
                syncController.processSmartDevicePayload((SyncOperation) syncController.pendingPayloads.remove());
            }
        }
    }

    public final void stop() {
        synchronized (lock) {
            logMessage("stop");
            connected = false;
            if (syncController == null) {
                logMessage("controller not running, ignoring stop");
                return;
            }
            if (startTime == null) {
                logMessage("stopping, run time: unknown");
            } else {
                logMessage("stopping, run time: %d", clock.now() - startTime);
            }
            // The channel and the bootstrap session are closed; a later start builds new ones.
            syncController.comm.close();
            syncController.bootstrapSession.close();
            syncController = null;
        }
    }

    public final void logMessage(String format, Object... args) {
        LogUtil.debugWithPrefix("SyncConnection", logPrefix, format, args);
    }
}
