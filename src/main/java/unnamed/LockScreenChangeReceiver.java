/*
 * Turns lock-screen broadcasts into serialized protobuf requests and sends each to a remote node
 * with a five-second timeout. onReceive chooses by action. An unlock-status intent yields an
 * UnlockFinishedRequest and a configuration-started intent a ConfigurationStartedRequest. Any
 * other action yields a ConfigurationFinishedRequest (skipped when the change began on the watch)
 * plus a write of the lock type through LockScreenStateWriter. Every request goes through
 * sendWhenNodeReady, which reuses cachedNodeId, else reads the node-ID store, else parks the send
 * in the store's pending set and starts one lookup. sendMessageWithTimeout then runs the send
 * under TimeoutHelper and passes the result future to LockScreenResponseSender.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.CodedOutputStream;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import java.time.Duration;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import javax.inject.Provider;

public final class LockScreenChangeReceiver extends BroadcastReceiver {
    /**
     * Set to five seconds in the static block. sendMessageWithTimeout converts it to 5000 ms, and
     * a zero duration would select NoTimeoutPolicy instead.
     */
    private static final Duration TIMEOUT;
    public final Provider connectionProvider;
    private final Provider executorProvider;
    private final Provider lockStateProvider;
    private final Provider nodeIdStoreProvider;
    public final Provider registrarProvider;
    /**
     * Holds the last node ID read from the store. A null value, including after a read that found
     * none, makes the next send read the store again.
     */
    public String cachedNodeId;
    public boolean registered;
    public static final int NO_TYPE = 0;

    public LockScreenChangeReceiver(
            Provider registrarProvider,
            Provider connectionProvider,
            Provider nodeIdStoreProvider,
            Provider lockStateProvider,
            Provider executorProvider) {
        this.registrarProvider = registrarProvider;
        this.connectionProvider = connectionProvider;
        this.nodeIdStoreProvider = nodeIdStoreProvider;
        this.lockStateProvider = lockStateProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Sends at once when a node ID is known; otherwise the request is queued in the store's
     * pending set as a TileResourceHandler carrying the API path and payload.
     */
    private void sendWhenNodeReady(final String apiName, final byte[] data) {
        String nodeId = this.cachedNodeId;
        if (nodeId != null) {
            this.sendMessageWithTimeout(nodeId, apiName, data);
            return;
        }

        WatchFaceSupport provider = (WatchFaceSupport) this.nodeIdStoreProvider.get();
        // secondaryDependency is read as an AtomicReference holding the node ID, so a value
        // published by another thread is seen here.
        nodeId = (String) ((AtomicReference) provider.secondaryDependency).get();

        this.cachedNodeId = nodeId;
        if (nodeId == null) {
            String itemName = "handle_remote_intent";
            provider = (WatchFaceSupport) this.nodeIdStoreProvider.get();
            TileResourceHandler callback = new TileResourceHandler(this, apiName, data);

            boolean wasEmpty;
            // Locking the store makes the emptiness check and the add one step. Of two concurrent
            // senders only one sees the set empty, so one lookup starts and both callbacks stay
            // queued.
            synchronized (provider) {
                wasEmpty = ((Set) provider.primaryDependency).isEmpty();
                ((Set) provider.primaryDependency).add(callback);
            }

            // Only the first pending request starts the node lookup
            if (wasEmpty) {
                Shim itemClient = (Shim) provider.tertiaryDependency;
                // The lookup requests the node items named "handle_remote_intent".
                // CompanionNodeReader gets the store and the future and runs when it completes, on
                // the completing thread because of the direct executor.
                ListenableFuture future = itemClient.fetchNodeItems(itemName, 0);
                CompanionNodeReader listener = new CompanionNodeReader(provider, future);

                future.addListener(listener, MoreExecutors.directExecutor());
            }
        } else {
            this.sendMessageWithTimeout(nodeId, apiName, data);
        }
    }

    /**
     * Worked path: a TIMEOUT of 5 s gives millis 5000, so the supplier runs under
     * TimeoutPolicy(5000), with the timeout scheduled on the executor provider's scheduled
     * executor. LockScreenResponseSender receives the resulting future.
     */
    public void sendMessageWithTimeout(String nodeId, String apiName, byte[] data) {
        MessageSendSupplier supplier = new MessageSendSupplier(this, nodeId, apiName, data);
        Duration timeout = TIMEOUT;

        long millis = timeout.toMillis();

        ListenableFuture future =
                TimeoutHelper.withTimeout(
                        supplier,
                        millis == 0L ? new NoTimeoutPolicy() : new TimeoutPolicy(millis),
                        ResultPredicate.EXCEPTION_ALWAYS_DEFAULT,
                        ((ExecutorProvider) this.executorProvider.get()).getScheduledExecutor());

        LockScreenResponseSender callback = new LockScreenResponseSender(future);

        future.addListener(callback, MoreExecutors.directExecutor());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or a null action ends handling with no send and no state write.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        String action = intent.getAction();
        LogUtil.debug("LockScreenChangeRcvr", "Action received: " + action);

        if ("com.google.android.clockwork.common.SEND_UNLOCK_STATUS".equals(action)) {
            // A missing extra reads as 0, which falls to the default branch below.
            int status = intent.getIntExtra("remote_unlock_status", 0);

            UnlockFinishedRequest defaultInstance2 = UnlockFinishedRequest.DEFAULT_INSTANCE;
            GeneratedMessageLite.Builder builder2 = new UnlockFinishedRequestBuilder();

            int mapped = 1;
            // Status 1, 2 and 3 map to 2, 3 and 4, and anything else maps to 1. errorCode is then
            // mapped minus one, so status 2 gives errorCode 2 and status 0 or 7 gives 0.
            switch (status) {
                case 1:
                    mapped = 2;
                    break;
                case 2:
                    mapped = 3;
                    break;
                case 3:
                    mapped = 4;
                    break;
                default:
                    mapped = 1;
                    break;
            }

            // In protobuf-lite the top bit of memoizedSerializedSize marks a mutable instance.
            // While it is clear the builder still holds an immutable message, so it copies before
            // fields are written.
            if ((builder2.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                builder2.copyOnWriteInternal();
            }

            UnlockFinishedRequest msg = (UnlockFinishedRequest) builder2.instance;
            msg.errorCode = mapped - 1;
            msg.status |= 1;

            String apiName2 = LockScreenRegistry.UNLOCK_FINISHED_RPC.getPath();
            GeneratedMessageLite built = (UnlockFinishedRequest) builder2.build();

            byte[] bytes2 = null;
            try {
                // Size rule: with the mutable bit set, the size is recomputed and not cached.
                // Otherwise the low 31 bits hold the cached size, where 0x7FFFFFFF means not yet
                // computed, so it is computed and stored while keeping the top bit. A negative
                // result throws IllegalStateException.
                int size = built.memoizedSerializedSize;
                int computed = size;
                if ((size & Integer.MIN_VALUE) != 0) {
                    computed = Protobuf.INSTANCE.schemaFor(built).getSerializedSize(built);
                    if (computed < 0) {
                        throw new IllegalStateException(TimerEvent.appendInt(computed, "serialized size must be non-negative, was "));
                    }
                } else {
                    int cached = size & 2147483647;
                    if (cached == 2147483647) {
                        cached = Protobuf.INSTANCE.schemaFor(built).getSerializedSize(built);
                        if (cached < 0) {
                            throw new IllegalStateException(TimerEvent.appendInt(cached, "serialized size must be non-negative, was "));
                        }
                        built.memoizedSerializedSize = (built.memoizedSerializedSize & Integer.MIN_VALUE) | cached;
                        computed = cached;
                    }
                }
                // The array is exactly the computed size, and checkNoSpaceLeft fails if the writer
                // did not fill it, so a size of 12 must produce exactly 12 written bytes.
                byte[] outArray = new byte[computed];
                CodedOutputStream output = CodedOutputStream.newInstance(outArray);
                Protobuf.INSTANCE.schemaFor(built).writeTo(built, CodedOutputStreamWriter.forCodedOutput(output));
                output.checkNoSpaceLeft();
                bytes2 = outArray;
            } catch (IOException e) {
                throw new RuntimeException(
                        TimerEvent.serializingMessage(built, " to a byte array threw an IOException (should never happen)."),
                        e);
            }

            this.sendWhenNodeReady(apiName2, bytes2);
        } else if ("com.google.android.clockwork.common.ACTION_CONFIG_STARTED".equals(action)) {
            // Configuration-started requests always carry errorCode 1.
            String apiName3 = LockScreenRegistry.CONFIGURATION_STARTED_RPC.getPath();

            ConfigurationStartedRequest defaultInstance3 = ConfigurationStartedRequest.DEFAULT_INSTANCE;
            GeneratedMessageLite.Builder builder3 = new ConfigurationStartedRequestBuilder();

            if ((builder3.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                builder3.copyOnWriteInternal();
            }

            ConfigurationStartedRequest m3 = (ConfigurationStartedRequest) builder3.instance;
            m3.errorCode = 1;
            m3.status |= 1;

            GeneratedMessageLite built3 = (ConfigurationStartedRequest) builder3.build();

            byte[] bytes3;
            try {
                // Same size and copy rules as the unlock-status branch.
                int size3 = built3.memoizedSerializedSize;
                int s3 = size3;
                if ((size3 & Integer.MIN_VALUE) != 0) {
                    s3 = Protobuf.INSTANCE.schemaFor(built3).getSerializedSize(built3);
                    if (s3 < 0) {
                        throw new IllegalStateException(TimerEvent.appendInt(s3, "serialized size must be non-negative, was "));
                    }
                } else {
                    int cached3 = size3 & 2147483647;
                    if (cached3 == 2147483647) {
                        cached3 = Protobuf.INSTANCE.schemaFor(built3).getSerializedSize(built3);
                        if (cached3 < 0) {
                            throw new IllegalStateException(TimerEvent.appendInt(cached3, "serialized size must be non-negative, was "));
                        }
                        built3.memoizedSerializedSize = (built3.memoizedSerializedSize & Integer.MIN_VALUE) | cached3;
                        s3 = cached3;
                    }
                }
                byte[] arr3 = new byte[s3];
                CodedOutputStream out3 = CodedOutputStream.newInstance(arr3);
                Protobuf.INSTANCE.schemaFor(built3).writeTo(built3, CodedOutputStreamWriter.forCodedOutput(out3));
                out3.checkNoSpaceLeft();
                bytes3 = arr3;
            } catch (IOException e3) {
                throw new RuntimeException(
                        TimerEvent.serializingMessage(built3, " to a byte array threw an IOException (should never happen)."),
                        e3);
            }

            this.sendWhenNodeReady(apiName3, bytes3);
        } else {
            // Every action other than the two above lands here. Missing extras default to lock
            // type 0 and to a change not initiated on the watch.
            int lockType = intent.getIntExtra("lock_screen_type_set", 0);
            boolean onWatch = intent.getBooleanExtra("initiated_on_the_watch", false);

            // The finished request goes out only for changes not started on the watch. The lock
            // type is recorded below in both cases.
            if (!onWatch) {
                ConfigurationFinishedRequest defF = ConfigurationFinishedRequest.DEFAULT_INSTANCE;
                GeneratedMessageLite.Builder bF = new ConfigurationFinishedRequestBuilder();

                // Lock type 0 gives errorCode 0, types 1 to 3 give 1 and type 4 gives 2; for
                // example, type 2 gives 1. Any other value is logged, and the request is still
                // built and sent with errorCode and status left at their defaults.
                switch (lockType) {
                    case 0: {
                        if ((bF.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                            bF.copyOnWriteInternal();
                        }
                        ConfigurationFinishedRequest mF = (ConfigurationFinishedRequest) bF.instance;
                        mF.errorCode = 0;
                        mF.status |= 1;
                        break;
                    }
                    case 1:
                    case 2:
                    case 3: {
                        if ((bF.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                            bF.copyOnWriteInternal();
                        }
                        ConfigurationFinishedRequest mF = (ConfigurationFinishedRequest) bF.instance;
                        mF.errorCode = 1;
                        mF.status |= 1;
                        break;
                    }
                    case 4: {
                        if ((bF.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                            bF.copyOnWriteInternal();
                        }
                        ConfigurationFinishedRequest mF = (ConfigurationFinishedRequest) bF.instance;
                        mF.errorCode = 2;
                        mF.status |= 1;
                        break;
                    }
                    default:
                        LogUtil.error("LockScreenChangeRcvr", TimerEvent.appendInt(lockType, "Unsupported lockType received: "));
                        break;
                }

                String apiName4 = LockScreenRegistry.CONFIGURATION_FINISHED_RPC.getPath();
                GeneratedMessageLite builtF = (ConfigurationFinishedRequest) bF.build();

                byte[] outBytes2;
                try {
                    // Serialized with the same cached-size logic as the other two requests.
                    int sizeF = builtF.memoizedSerializedSize;
                    int szF = sizeF;
                    if ((sizeF & Integer.MIN_VALUE) != 0) {
                        szF = Protobuf.INSTANCE.schemaFor(builtF).getSerializedSize(builtF);
                        if (szF < 0) {
                            throw new IllegalStateException(TimerEvent.appendInt(szF, "serialized size must be non-negative, was "));
                        }
                    } else {
                        int cachedF = sizeF & 2147483647;
                        if (cachedF == 2147483647) {
                            cachedF = Protobuf.INSTANCE.schemaFor(builtF).getSerializedSize(builtF);
                            if (cachedF < 0) {
                                throw new IllegalStateException(TimerEvent.appendInt(cachedF, "serialized size must be non-negative, was "));
                            }
                            builtF.memoizedSerializedSize = (builtF.memoizedSerializedSize & Integer.MIN_VALUE) | cachedF;
                            szF = cachedF;
                        }
                    }
                    outBytes2 = new byte[szF];
                    CodedOutputStream codedF = CodedOutputStream.newInstance(outBytes2);
                    Protobuf.INSTANCE.schemaFor(builtF).writeTo(builtF, CodedOutputStreamWriter.forCodedOutput(codedF));
                    codedF.checkNoSpaceLeft();
                } catch (IOException ex) {
                    throw new RuntimeException(
                            TimerEvent.serializingMessage(builtF, " to a byte array threw an IOException (should never happen)."),
                            ex);
                }

                this.sendWhenNodeReady(apiName4, outBytes2);
            }

            // The lock state provider yields a WearableHelper whose primary field provides a
            // LocalNodeIdProvider. Once that node future completes, LockScreenStateWriter receives
            // the lock type on the completing thread.
            WearableHelper provider0 = (WearableHelper) this.lockStateProvider.get();
            Provider localNodeProvider = (Provider) provider0.primary;
            LocalNodeIdProvider localNodeProv = (LocalNodeIdProvider) localNodeProvider.get();

            ListenableFuture future0 = localNodeProv.getNodeFuture();
            LockScreenStateWriter callback0 = new LockScreenStateWriter(provider0, future0, lockType);

            future0.addListener(callback0, MoreExecutors.directExecutor());
        }
    }

    static {
        TIMEOUT = Duration.ofSeconds(5L);
    }
}
