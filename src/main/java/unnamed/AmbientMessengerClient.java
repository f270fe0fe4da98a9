/*
 * Routes companion messages by path. Add-network and access point list start and stop requests
 * become Messenger messages to a bound Settings service, while saved access point requests and
 * request cancellations are answered on the spot. When the service is not connected, start, stop
 * and add-network commands are queued in pendingCommands and a bind is requested. Start sets an
 * elapsed-realtime wakeup alarm under timeoutLock, and stop cancels it under the same lock, each
 * also flipping accessPointListActive. Settings replies arrive through replyMessenger, and
 * reportSettingResult turns one into a Wearable message to the node named in its data.
 */
package unnamed;

import com.google.android.gms.wearable.DataMap;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;
import com.google.android.clockwork.api.common.wifi.WifiAccessPoint$Security;
import com.google.android.clockwork.api.common.wifi.WifiApListStartMessage$Payload;
import com.google.android.clockwork.common.gcore.wearable.TaskFutures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import com.google.protobuf.Protobuf;

import com.google.protobuf.CodedOutputStreamWriter;

import com.google.protobuf.CodedOutputStream;

import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageEvent;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.wifi.WifiStateManager;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Receives Wi-Fi messages from the companion and forwards them to the Settings service. While the
 * companion has requested it, access point list updates are streamed back.
 */
public final class AmbientMessengerClient implements CompanionPeerListener {
    public final WifiStateManager wifiStateManager;
    public final Shim shim;
    public final TileWrapper tileWrapper;
    /** Receives replies from the Settings service. */
    public final Messenger replyMessenger = new Messenger(new WifiSettingsMessageHandler(this));

    /**
     * Filled in the constructor: the stop action is always added, and the test start action only
     * on builds whose type is not "user".
     */
    public final IntentFilter intentFilter;

    private final AlarmManager alarmManager;

    private final MessageClient messageClient;
    public final SettingsServiceBinding ambientDelegate;
    public final WearableHelper wearableHelper;
    /**
     * The same PendingIntent is passed to alarmManager.set on start and to alarmManager.cancel on
     * stop, so a cancel removes exactly the alarm a start set, and a second start replaces the
     * first alarm.
     */
    private final PendingIntent pendingIntent;
    public final SyncManager syncManager;
    private final MultiTargetHolder ambientController =
            new MultiTargetHolder(this);

    /** Messenger of the bound Settings service. */
    public volatile Messenger serviceMessenger;

    /** Whether or not the service is connected. */
    public volatile boolean serviceConnected;

    /**
     * Written only inside timeoutLock on the start path, together with accessPointListActive.
     */
    public String requesterNodeId;
    public boolean accessPointListActive;

    /** Guards the access point list timeout. */
    public final Object timeoutLock = new Object();

    public final IntentReceiver intentReceiver = new WearableIntentReceiver(this, 2);

    /** Commands received while the service was not connected. */
    public final ConcurrentLinkedQueue<MessageEvent> pendingCommands =
            new ConcurrentLinkedQueue<>();

    /** Number of messages sent to Settings that await a result. */
    public final AtomicInteger sentCount = new AtomicInteger(0);

    /** The network SSID of the last add-network request. */
    private String ssid;

    /** The network security type of the last add-network request. */
    private int security;

    /** The network key of the last add-network request. */
    private String key;

    /** Whether the network of the last add-network request is hidden. */
    private boolean hiddenNetwork;

    public AmbientMessengerClient(
            WifiStateManager wifiStateManager,
            AlarmManager alarmManager,
            MessageClient messageClient,
            Shim shim,
            SettingsServiceBinding ambientDelegate,
            TileWrapper tileWrapper,
            WearableHelper wearableHelper,
            PendingIntent pendingIntent,
            SyncManager syncManager) {
        this.wifiStateManager = wifiStateManager;
        this.alarmManager = alarmManager;
        this.messageClient = messageClient;
        this.shim = shim;
        this.ambientDelegate = ambientDelegate;
        this.tileWrapper = tileWrapper;
        this.wearableHelper = wearableHelper;
        this.pendingIntent = pendingIntent;
        this.syncManager = syncManager;
        IntentFilter filter = new IntentFilter();
        this.intentFilter = filter;
        filter.addAction("com.google.android.clockwork.home.wifi.action.WIFI_AP_LIST_STOP");
        if (!Build.TYPE.equals("user"))
          filter.addAction(
                  "com.google.android.clockwork.home.wifi.action.TEST_WIFI_AP_LIST_START");
    }

    /** Binds the service if it is not already connected. */
    public void bindService() {
        LogUtil.debugLoggableFormat("WifiSettings.Listener", "doBindService mServiceConnected: %s",
                serviceConnected);

        // While connected this does nothing; while not connected every call issues a new
        // bindService, so repeated queued commands bind repeatedly.
        if (!serviceConnected) {
            ambientDelegate.a = ambientController;
            // The delegate's c is cast to Context and its b to ServiceConnection below, so both
            // must hold those types or the casts throw ClassCastException.
            Object object = ambientDelegate.c;
            Intent intent = new Intent("com.google.android.clockwork.settings.CHANGE_WIFI_STATE")
                    .setComponent(SettingsIntents.wifiSettingsService);
            Object object2 = ambientDelegate.b;
            ((Context) object).bindService(intent, (ServiceConnection) object2,
                    Context.BIND_AUTO_CREATE);
        }
    }

    // CompanionPeerListener methods.
    @Override
    public void onCompanionPeerConnected(MultiTargetHolder controller) {
        LogUtil.debugLoggableFormat("WifiSettings.Listener", "onCompanionPeerConnected: %s",
                controller.g());
    }

    @Override
    public void onCompanionPeerDisconnected(MultiTargetHolder controller) {
      LogUtil.debugLoggableFormat("WifiSettings.Listener", "onCompanionPeerDisconnected: %s",
              controller.g());
    }

    /**
     * Handles a message from the companion, forwarding most requests to the Settings service.
     *
     * @param command The message event received from the companion.
     */
    public synchronized void onMessageReceived(MessageEvent command) {
        LogUtil.debugLoggableFormat("WifiSettings.Listener", "onMessageReceived messageEvent: %s",
                command);
        if (WifiPaths.ADD_NETWORK_PATH.equals(command.getPath())) {
            byte[] bytes = command.getData();
            ProtoHolder settings = new ProtoHolder(DataMap.fromByteArray(bytes));
            // The four add-network fields are overwritten by every add-network message, even when
            // that message is only queued.
            ssid = settings.message.getString("SSID");
            WifiAccessPoint$Security securityType =
                    WifiAccessPoint$Security.forNumber(settings.message.getInt("SECURITY", 0));
            if (securityType == null) {
                securityType = WifiAccessPoint$Security.forNumber(0);
            }
            security = securityType.value - 1;
            key = settings.message.getString("KEY");
            hiddenNetwork = settings.message.getBoolean("HIDDEN_NETWORK", false);
            if (serviceConnected) {
                String nodeId = command.getSourceNodeId();
                // serviceConnected is volatile and read again here, so a disconnect between the
                // two reads drops the request with a warning instead of queueing it.
                if (!serviceConnected) {
                    LogUtil.warn("WifiSettings.Listener",
                            "Unable to send message. The service is not connected.");
                    return;
                }
                // Message code 1 is the add-network request; requester_node_id is included because
                // reportSettingResult reads it from the reply data to choose the destination node.
                Message message = Message.obtain(null, 1);
                Bundle bundle = new Bundle();
                bundle.putString("SSID", ssid);
                bundle.putInt("SECURITY", security);
                bundle.putString("KEY", key);
                bundle.putBoolean("HIDDEN_NETWORK", hiddenNetwork);
                bundle.putString("requester_node_id", nodeId);
                message.setData(bundle);
                message.replyTo = replyMessenger;
                sendToSettings(message);
                return;
            } else {
                // The original MessageEvent is queued unchanged, and a bind is then requested.
                pendingCommands.add(command);
                bindService();
                return;
            }
        } else if (WearDataPaths.WIFI_SETTINGS_PATH.equals(command.getPath())) {
            WifiStateManager stateManager = wifiStateManager;
            LogUtil.debugLoggable("WifiSettings.Listener", "WifiStateManager.requireWifi()");
            // Wi-Fi is requested even when the command is then queued.
            stateManager.requireWifi();
            if (serviceConnected) {
                syncManager.logEvent(
                    WearEventCode.WEAR_HOME_WIFI_AP_LIST_START_RECEIVED);
                WifiApListStartMessage$Payload request;
                try {
                    byte[] bytes = command.getData();
                    // parsePartialFrom accepts a message with missing required fields; the
                    // labelled block below decides whether it is complete.
                    GeneratedMessageLite parsed = GeneratedMessageLite.parsePartialFrom(
                            WifiApListStartMessage$Payload.DEFAULT_INSTANCE, bytes, 0, bytes.length,
                            ExtensionRegistryLite.getEmptyRegistry());
                    // Fails when required fields are missing.
                    checkInitialized: {
                        if (parsed != null) {
                            // A byte of 1 passes at once and 0 fails at once; any other value runs
                            // the full schema check and stores its outcome through
                            // dynamicMethod(2, ...) before passing or failing.
                            byte initialized = (Byte) parsed.dynamicMethod(1, null);
                            if (initialized != 1) {
                                if (initialized != 0) {
                                    boolean isInitialized =
                                            Protobuf.INSTANCE.schemaFor(parsed).isInitialized(parsed);
                                    parsed.dynamicMethod(2, isInitialized ? parsed : null);
                                    if (isInitialized) {
                                        break checkInitialized;
                                    }
                                }
                                // The failure becomes an InvalidProtocolBufferException, which the
                                // catch below logs before dropping the command.
                                throw new UninitializedMessageException().asInvalidProtocolBufferException();
                            }
                        }
                    }
                    request = (WifiApListStartMessage$Payload) parsed;
                } catch (InvalidProtocolBufferException e) {
                    LogUtil.errorWithThrowable("WifiSettings.Listener", e, "invalid request");
                    return;
                }
                String nodeId = command.getSourceNodeId();
                // Forwarded unchanged to Settings as wifi_update_freq_sec.
                long updateFrequencySeconds = request.minimumUpdatePeriodSecs_;
                if (!serviceConnected) {
                    LogUtil.warn("WifiSettings.Listener",
                            "Unable to send start Wi-Fi access point list message. The service is not "
                            + "connected.");
                    return;
                }

                // Alarm that ends the access point list after the timeout.
                synchronized (timeoutLock) {
                    this.requesterNodeId = nodeId;
                    accessPointListActive = true;
                    LogUtil.debugLoggable("WifiSettings.Listener", "Setting Wi-Fi access point list timeout");
                    // The deadline is now plus the flag's minutes; with a flag of 10 it is
                    // elapsedRealtime() + 600000 ms, and the wakeup alarm type fires even while
                    // the device sleeps.
                    long timeout = SystemClock.elapsedRealtime() +
                          TimeUnit.MINUTES.toMillis(((Integer) WearFlags.wifiUpdatesTimeoutMins.get())
                                  .intValue());
                    alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, timeout, pendingIntent);
                }

                // Code 16 starts the list; sendToSettings does not count it in sentCount.
                Message message = Message.obtain(null, 16);
                Bundle bundle = new Bundle();
                bundle.putString("requester_node_id", nodeId);
                bundle.putLong("wifi_update_freq_sec", updateFrequencySeconds);
                message.setData(bundle);
                message.replyTo = replyMessenger;
                sendToSettings(message);
                return;
            } else {
                pendingCommands.add(command);
                bindService();
                return;
            }
        } else if (WearDataPaths.WIFI_STATE_PATH.equals(command.getPath())) {
            // Wi-Fi is released before the connection check, matching the start path, so even a
            // queued stop releases it.
            wifiStateManager.noLongerRequireWifi();
            if (serviceConnected) {
                syncManager.logEvent(
                    WearEventCode.WEAR_HOME_WIFI_AP_LIST_STOP_RECEIVED);
                // stopAccessPointList checks the connection again and sends code 17.
                stopAccessPointList(command.getSourceNodeId());
                return;
            } else {
                pendingCommands.add(command);
                bindService();
                return;
            }
        } else if (WearDataPaths.REQUEST_SAVED_APS_PATH.equals(
                command.getPath())) {
            // Saved access point requests are answered from this device alone, without the
            // Settings service or the connection state.
            WifiApTimeoutInfo defaultInstance = WifiApTimeoutInfo.DEFAULT_INSTANCE;
            GeneratedMessageLite.Builder builder = new WifiApTimeoutBuilder();
            // When the high bit of the builder instance's memoizedSerializedSize is clear,
            // copyOnWrite runs before the field is written directly.
            if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                builder.copyOnWrite();
            }
            WifiApTimeoutInfo info = (WifiApTimeoutInfo) builder.instance;
            // The message has no presence bits; a true flag is written as set.
            info.isEnabled_ = true;
            GeneratedMessageLite timeoutInfo = (WifiApTimeoutInfo) builder.build();
            String nodeId = command.getSourceNodeId();
            String path = WearDataPaths.FORGET_APS_PATH;
            byte[] bytes;
            try {
                if (false) {
                    throw (IOException) null;
                }
                // A set high bit means the size is never cached and is computed each time;
                // otherwise the low 31 bits hold the cached size, with Integer.MAX_VALUE meaning
                // not yet computed.
                int memoizedSize = timeoutInfo.memoizedSerializedSize;
                int serializedSize;
                if ((memoizedSize & 0x80000000) != 0) {
                    serializedSize = Protobuf.INSTANCE.schemaFor(timeoutInfo).getSerializedSize(timeoutInfo);
                    if (serializedSize < 0) {
                        throw new IllegalStateException(
                                TimerEvent.appendInt(serializedSize, "serialized size must be non-negative, was "));
                    }
                } else {
                    serializedSize = memoizedSize & 0x7fffffff;
                    if (serializedSize == Integer.MAX_VALUE) {
                        serializedSize = Protobuf.INSTANCE.schemaFor(timeoutInfo).getSerializedSize(timeoutInfo);
                        if (serializedSize < 0) {
                            throw new IllegalStateException(
                                    TimerEvent.appendInt(serializedSize, "serialized size must be non-negative, was "));
                        }
                        // Stores the computed size and keeps the high bit; a cached 0x7fffffff and
                        // a computed size of 2 become 0x00000002.
                        timeoutInfo.memoizedSerializedSize = 0x80000000 & timeoutInfo.memoizedSerializedSize | serializedSize;
                    }
                }
                // The buffer is exactly the serialized size, and checkNoSpaceLeft then confirms
                // the write filled it completely.
                bytes = new byte[serializedSize];
                CodedOutputStream output = CodedOutputStream.newInstance(bytes);
                Protobuf.INSTANCE.schemaFor(timeoutInfo)
                        .writeTo(timeoutInfo, CodedOutputStreamWriter.forCodedOutput(output));
                output.checkNoSpaceLeft();
            } catch (IOException e) {
                // An IOException while writing to the array is wrapped in a RuntimeException.
                throw new RuntimeException(TimerEvent.byteArrayIoError(timeoutInfo), e);
            }
            // The encoded reply goes to FORGET_APS_PATH on the node that asked.
            sendMessage(nodeId, path, bytes);
            return;
        } else if (WifiPaths.REQUEST_CANCELLED_PATH.equals(command.getPath())) {
            // Cancellation is broadcast locally and needs no Settings connection.
            tileWrapper.broadcastIntent(
                    new Intent("com.google.android.clockwork.settings.REQUEST_WIFI_PASSWORD_DONE"));
            return;
        }
        LogUtil.debugLoggableFormat("WifiSettings.Listener", "Unrecognized messageEvent with action: %s",
                command.getPath());
    }

    /** Reports a setting result back to the requesting node. */
    public void reportSettingResult(Message message) {
        LogUtil.debugLoggableFormat("WifiSettings.Listener", "Reporting setting result: %s", message.what);
        // The whole reply bundle is copied into the DataMap, so requester_node_id and any other
        // keys travel with SETTING_RESULT, which holds the reply code.
        String nodeId = message.getData().getString("requester_node_id");
        DataMap dataMap = DataMap.fromBundle(message.getData());
        dataMap.putInt("SETTING_RESULT", message.what);

        sendMessage(nodeId, WifiPaths.REPORT_SETTING_RESULT_PATH,
            dataMap.toByteArray());
    }

    /** Sends a message to the settings app. */
    public void sendToSettings(Message message) {
        try {
            // Start (16) and stop (17) are not counted. The counter rises before send and falls
            // again when the send throws.
            if (message.what != 16
              && message.what != 17) {
                sentCount.incrementAndGet();
            }
            // A RemoteException is logged and not rethrown, so callers get no sign that the send
            // failed.
            serviceMessenger.send(message);
        } catch (RemoteException e) {
            if (message.what != 16
              && message.what != 17) {
                sentCount.decrementAndGet();
            }
            LogUtil.errorWithThrowable("WifiSettings.Listener", e,
                    "failed to communicate with Settings app");
        }
    }

    /** Sends a message to the given node asynchronously. */
    public void sendMessage(String nodeId, String action, byte[] payload) {
        // Returns at once; the Task becomes a ListenableFuture, and SendMessageCallback runs on
        // whichever thread completes it because of directExecutor.
        ListenableFuture future =
                TaskFutures.toListenableFuture(messageClient.sendMessage(nodeId, action, payload));
        future.addListener(new SendMessageCallback(future), MoreExecutors.directExecutor());
    }

    /** Stops the access point list service. */
    public void stopAccessPointList(String data) {
        // When not connected the method returns before the lock, leaving the timeout alarm set and
        // accessPointListActive true.
        if (!serviceConnected) {
            LogUtil.warn("WifiSettings.Listener",
                    "Unable to send stop Wi-Fi access point list message. The service is not "
                          + "connected.");
            return;
        }

        // Clearing the flag and cancelling the alarm share the start path's lock, so a concurrent
        // start and stop cannot interleave those two updates.
        synchronized (timeoutLock) {
            accessPointListActive = false;
            LogUtil.debugLoggable("WifiSettings.Listener", "Canceling Wi-Fi access point list timeout");
            alarmManager.cancel(pendingIntent);
        }

        Message message = Message.obtain(null, 17);
        Bundle bundle = new Bundle();
        bundle.putString("requester_node_id", data);
        message.setData(bundle);
        message.replyTo = replyMessenger;
        sendToSettings(message);
    }
}
