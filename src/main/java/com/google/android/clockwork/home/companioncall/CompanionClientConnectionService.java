package com.google.android.clockwork.home.companioncall;

import com.google.android.clockwork.settings.SettingsContract;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.wearable.activity.ConfirmationActivity;
import android.telecom.Connection;
import android.telecom.ConnectionRequest;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.text.TextUtils;

import com.google.android.clockwork.companioncall.CompanionClientConnection;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.internal.NodeParcelable;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import unnamed.BluetoothModeManager;
import unnamed.BluetoothModeProvider;
import unnamed.AltIntRequest;
import unnamed.BugReportTask;
import unnamed.CallForwardObserver;
import unnamed.CallServiceTarget;
import unnamed.CallbackDispatcher;
import unnamed.ChannelContract;
import unnamed.CompanionCallConnection;
import unnamed.CopiedCapabilities;
import unnamed.CwSettingsBuilder;
import unnamed.ContentResolverSettings;
import unnamed.CwSettings;
import com.google.android.gms.wearable.DataMap;
import unnamed.DeferredCall;
import unnamed.DelayedTask;
import unnamed.EndCallReceiver;
import unnamed.EntryCountBuilder;
import unnamed.EntryCounts;
import unnamed.ExtraIntRequest;
import unnamed.FeatureManager;
import unnamed.InjectingConnectionService;
import unnamed.LogUtil;
import com.google.android.gms.wearable.MessageClient;
import unnamed.PhoneAccountLookup;
import unnamed.Provider2;
import unnamed.ProviderSession;
import unnamed.ResultHolder;
import unnamed.SendMessageOperation;
import unnamed.StringIntRequest;
import unnamed.SettingsReader;
import unnamed.SyncManager;
import unnamed.PhoneActionHelper;
import unnamed.TimerEvent;
import unnamed.WcsApiEndpoint;
import unnamed.WearUtils2;

/**
 * Telecom connection service that hands calls on the watch over to the companion phone.
 */
public class CompanionClientConnectionService extends
        InjectingConnectionService implements CompanionClientConnection.CompanionClientCallback,
        MessageApi.MessageListener {
    public static final String ACTION_REFRESH = "com.google.android.clockwork.home.companioncall.action.refresh";
    public static final String ACTION_SEND_TEXT = "com.google.android.clockwork.home.companioncall.action.send_text";
    public static final String ACTION_SILENCE_RINGER = "com.google.android.clockwork.home.companioncall.action.silence_ringer";

    public static final int DEFAULT_VALUE = 0;

    private final ConcurrentHashMap activeConnections = new ConcurrentHashMap();
    private final BroadcastReceiver endCallReceiver = new EndCallReceiver(this);
    public String companionNodeId;
    public boolean registered = false;
    public boolean ready = false;
    private Handler mainHandler;
    private final LinkedList pendingCalls = new LinkedList();
    public int notificationId;
    public int callForwardAction = -1;
    public SettingsReader flags;
    private BluetoothModeProvider callSettings;
    private FeatureManager bluetoothState;
    /**
     * Starts with only bit 4 set, so incoming calls are deferred until the first refresh.
     */
    long capabilityFlags = 4L;
    DeferredCall deferredCall;
    private final ContentObserver callForwardObserver = new CallForwardObserver(this, new Handler());
    public String statusNodeId;
    public ProviderSession phoneProvider;
    public ProviderSession phoneStatusProvider;
    public Provider2 nodeClientProvider;

    /**
     * The first argument is the companion node id, the second the phone number, and the third the
     * reply text.
     */
    public static void sendTextMessage(String str, String str2, String str3) {
        DataMap dataMap = new DataMap();
        dataMap.putString("command", "send_text");
        dataMap.putString("message", str3);
        dataMap.putString("phoneNumber", str2);
        GoogleApiClient client = WearableHost.getSharedClient();
        WearableHost.setCallback(client.enqueue(new SendMessageOperation(client, str, CallServiceTarget.SEND_TEXT_PATH, dataMap.toByteArray())), WearableHost.loggingCallbackForOp("send text"));
    }

    private final Bundle buildCallExtras(Intent intent) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("decline_only", true);
        int bluetoothMode = callSettings.getBluetoothMode();
        boolean chinaDevice = bluetoothState.isChinaDevice();
        // decline_only_v2 is set only in Bluetooth mode 1 on a China device when the companion
        // cannot answer calls.
        boolean z = !(bluetoothMode != 1 || !chinaDevice || intent.getBooleanExtra("companion_can_answer_calls", false));
        bundle.putBoolean("decline_only_v2", z);
        // Quick reply needs a phone number and is not offered in Bluetooth mode 2.
        if (callSettings.getBluetoothMode() == 2 || !intent.hasExtra("phoneNumber")) {
            bundle.putBoolean("no_quick_reply", true);
        }
        if (intent.hasExtra("displayName")) {
            bundle.putString("display_name", intent.getStringExtra("displayName"));
        }
        if (intent.getBooleanExtra("multipleCallsActive", false)) {
            bundle.putBoolean("silence_only", true);
        }
        return bundle;
    }

    private final void cancelAltNotification() {
        GoogleApiClient client = WearableHost.getSharedClient();
        WearableHost.setCallback(client.enqueue(new AltIntRequest(client, notificationId)), new CallbackDispatcher(this, 7));
    }

    private final void reportEndCall(CompanionClientConnection companionClientConnection) {
        ((PhoneActionHelper) nodeClientProvider.get()).sendPayload(CallServiceTarget.END_CALL_PATH, MessageClient.EMPTY_PAYLOAD, companionClientConnection.getIncomingNodeId(), WcsApiEndpoint.END_CALL_SUCCESSFUL, WcsApiEndpoint.END_CALL_UNSUCCESSFUL);
    }

    private final void releaseProviders() {
        ProviderSession providerSession = phoneStatusProvider;
        if (providerSession != null) {
            providerSession.stop();
            phoneStatusProvider = null;
        }
        ProviderSession providerSession2 = phoneProvider;
        if (providerSession2 != null) {
            providerSession2.stop();
            phoneProvider = null;
        }
    }

    private static void silenceRinger() {
        GoogleApiClient client = WearableHost.getSharedClient();
        // The silence request goes to the first phone-provider node, as a reply text does.
        WearableHost.setCallback(client.enqueue(new StringIntRequest(client, "phone_provider", 1)), result -> {
            ResultHolder holder = (ResultHolder) result;
            if (!holder.status.isSuccess() || ((CopiedCapabilities) holder.payload).items.isEmpty()) {
                LogUtil.error("CompClientService", "Unable to silence ringer: no companion node found.");
                return;
            }
            String nodeId = ((NodeParcelable) ((CopiedCapabilities) holder.payload).items.iterator().next()).id;
            WearableHost.setCallback(client.enqueue(new SendMessageOperation(client, nodeId, CallServiceTarget.SILENCE_RINGER_PATH, null)), WearableHost.loggingCallbackForOp("silence ringer"));
        });
    }

    private final boolean hasCapability(long flag) {
        boolean capabilityPresent = (capabilityFlags & flag) != 0;
        // Bit 2 alone is not enough for incoming calls. The current accounts, the opt-in resource
        // and the call-forward setting are checked again on every call.
        if (flag == 2) {
            // Incoming calls also depend on the current phone accounts and settings.
            capabilityPresent = capabilityPresent && canUsePhoneAccounts(PhoneAccountLookup.getCallCapablePhoneAccounts(this));
        }
        return capabilityPresent;
    }

    private final boolean canUsePhoneAccounts(List phoneAccountHandles) {
        if (!getResources().getBoolean(R.bool.opt_in_phone)) {
            LogUtil.debug("CompClientService", "Incoming phone experience is unavailable");
            return false;
        }
        Iterator iterator = phoneAccountHandles.iterator();
        while (iterator.hasNext()) {
            // A call-capable account from this package means HFP is handling calls, so companion
            // incoming calls are turned off.
            if ("com.google.android.apps.wearable.bluetooth".equals(((PhoneAccountHandle) iterator.next()).getComponentName().getPackageName())) {
                LogUtil.debug("CompClientService", "HFP is on");
                return false;
            }
        }
        if (this.callForwardAction == 1) {
            LogUtil.debug("CompClientService", "Call forward is on");
            return false;
        }
        return true;
    }

    public final void disconnectAll() {
        for (CompanionClientConnection companionClientConnection : (Collection<CompanionClientConnection>) activeConnections.values()) {
            // The callback is removed after close so this connection's later events do not reach
            // onAction, which would call disconnectAll again.
            companionClientConnection.close(6);
            companionClientConnection.removeCallback(this);
        }
        pendingCalls.clear();
        activeConnections.clear();
    }

    final void addIncomingCall(Intent intent) {
        long longExtra = intent.getLongExtra("call_time_ms", 0);
        // Calls are keyed by call_time_ms, and a missing extra keys as 0. A repeat intent for a
        // known call only refreshes its extras and does not add a second call.
        if (!activeConnections.containsKey(longExtra)) {
            String nodeID = intent.getStringExtra("incoming_call_rpc_node");
            String phoneNum = intent.getStringExtra("phoneNumber");
            // The display-only number is used when no dialable number is present.
            if (TextUtils.isEmpty(phoneNum)) {
                phoneNum = intent.getStringExtra("displayOnlyPhoneNumber");
            }
            CompanionClientConnection connection = new CompanionClientConnection(phoneNum, nodeID, buildCallExtras(intent));
            connection.setConnectionProperties(connection.getConnectionProperties() | 1);
            connection.addCallback(this);
            long longExtra2 = intent.getLongExtra("call_time_ms", 0);
            // The connection is stored before addNewIncomingCall. Telecom then calls
            // onCreateIncomingConnection with the same call_time_ms, which must find it in the
            // map.
            activeConnections.put(longExtra2, connection);
            PhoneAccountHandle componentName = createPhoneAccountHandle(this);
            TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
            Bundle bundle = new Bundle();
            bundle.putLong("call_time_ms", longExtra2);
            LogUtil.info("CompClientService", "Adding new incoming call");
            if (SyncManager.getInstance(this).isActive()) {
                CwSettings defaultSettings = CwSettings.DEFAULT_INSTANCE;
                CwSettingsBuilder builder = new CwSettingsBuilder();
                EntryCounts defaultEntry = EntryCounts.DEFAULT_INSTANCE;
                GeneratedMessageLite.Builder callEntry = new EntryCountBuilder();
                // Each write to a builder's message is preceded by this flag check, which makes
                // the message mutable first.
                if ((callEntry.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    callEntry.copyOnWrite();
                }
                EntryCounts entry = (EntryCounts) callEntry.instance;
                entry.count_ = 1;
                entry.bitField0_ |= 1;
                if ((callEntry.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    callEntry.copyOnWrite();
                }
                EntryCounts entry2 = (EntryCounts) callEntry.instance;
                entry2.total_ = 1;
                entry2.bitField0_ |= 2;
                if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    builder.copyOnWrite();
                }
                CwSettings settings = (CwSettings) builder.instance;
                EntryCounts built = (EntryCounts) callEntry.build();
                built.getClass();
                Internal.ProtobufList entryList = settings.extraList;
                if (!entryList.isModifiable()) {
                    int size = entryList.size();
                    // An unmodifiable list is copied before adding. Empty lists get capacity 10,
                    // others double; for example, size 3 gives capacity 6.
                    settings.extraList = entryList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
                }
                settings.extraList.add(built);
                SyncManager.getInstance(this).removeEntry(builder);
            }
            telecomManager.addNewIncomingCall(componentName, bundle);
        } else {
            CompanionClientConnection connection = (CompanionClientConnection) activeConnections.get(longExtra);
            if (connection != null) {
                connection.updateExtras(buildCallExtras(intent));
            }
        }
    }

    @Override
    public final void onMessageReceived(MessageEvent messageEvent) {
        if (CallServiceTarget.CALL_STATUS_PATH.equals(messageEvent.getPath())) {
            DataMap dataMap = DataMap.fromByteArray(messageEvent.getData());
            int status = dataMap.getInt("status");
            if (status == 1) {
                LogUtil.info("CompClientService", "Ringing call status received, processing pending calls");
                // A ringing status releases every queued intent in arrival order. addIncomingCall
                // skips duplicates by call_time_ms.
                while (!pendingCalls.isEmpty()) {
                    Intent intent = (Intent) pendingCalls.pop();
                    addIncomingCall(intent);
                }
                mainHandler.postDelayed(new BugReportTask(this, 11), 1000);
            } else {
                LogUtil.info("CompClientService", TimerEvent.appendInt(status, "Other call status received:"));
                // The retry count sent by requestCallStatus comes back here. While it is positive,
                // the status is requested again after 250 ms; at zero, all calls and queued
                // intents are dropped.
                int retry = dataMap.getInt("retry_count", 0);
                if (retry > 0) {
                    LogUtil.info("CompClientService", "Requesting call status again");
                    mainHandler.postDelayed(() -> requestCallStatus(retry - 1), 250);
                } else {
                    LogUtil.info("CompClientService", "dropping pending calls");
                    disconnectAll();
                }
            }
        }
    }

    public final void requestCallStatus(int attempt) {
        DataMap dataMap = new DataMap();
        dataMap.putInt("retry_count", attempt);
        LogUtil.info("CompClientService", "Sending call status request message");
        GoogleApiClient client = WearableHost.getSharedClient();
        WearableHost.setCallback(client.enqueue(new SendMessageOperation(client, statusNodeId, CallServiceTarget.CALL_STATUS_REQUEST_PATH, dataMap.toByteArray())), new CallbackDispatcher(this, 5));
    }

    public final void refreshPhoneAccount() {
        // Legacy watches do not use provider sessions, so any that exist are stopped.
        if (WearUtils2.isLegacyWatch(getApplicationContext())) {
            releaseProviders();
        }
        TelecomManager onCallSettingsClicked = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
        PhoneAccountHandle bluetooth = createPhoneAccountHandle(this);
        PhoneAccount phoneAccount = onCallSettingsClicked.getPhoneAccount(bluetooth);
        // Bit 4 marks capabilities as not yet known. It stays set until both registered and ready
        // are true, so early refreshes keep incoming calls deferred rather than dropped.
        long defaultValue = registered && ready ? 0L : 4L;
        // Capabilities 1 and 2 are computed only when the provider session is absent, the watch is
        // legacy, or a companion node is known. Otherwise only bit 4 can be set.
        if (phoneProvider == null || WearUtils2.isLegacyWatch(getApplicationContext()) || !TextUtils.isEmpty(companionNodeId)) {
            List phoneAccountHandles = PhoneAccountLookup.getCallCapablePhoneAccounts(this);
            boolean validPackage = canUsePhoneAccounts(phoneAccountHandles);
            if (validPackage) {
                defaultValue |= 2;
            }

            boolean hasDefaultOutgoingAccount = PhoneAccountLookup.hasDefaultOutgoingAccount(this);
            boolean onlyCompanionAccounts = false;
            // Outgoing calls (bit 1) are offered only when there is no default outgoing account
            // and every call-capable account has id "companion". An empty list also counts,
            // because the loop ends without a mismatch.
            if (!hasDefaultOutgoingAccount) {
                Iterator iterator = phoneAccountHandles.iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        onlyCompanionAccounts = true;
                        break;
                    }

                    PhoneAccountHandle handle = (PhoneAccountHandle) iterator.next();
                    if (!"companion".equals(handle.getId())) {
                        break;
                    }
                }
            }

            if (onlyCompanionAccounts) {
                defaultValue |= 1;
            }
        }
        // Unchanged flags need no re-registration. When both are 0, any account still carrying
        // this handle is removed so a stale registration cannot survive.
        if (defaultValue == capabilityFlags) {
            if (defaultValue == 0L) {
                for (PhoneAccount handle : onCallSettingsClicked.getAllPhoneAccounts()) {
                    if (bluetooth.equals(handle.getAccountHandle())) {
                        onCallSettingsClicked.unregisterPhoneAccount(bluetooth);
                    }
                }
            }
            return;
        }

        // The old account is disabled and unregistered before the new one is registered, so its
        // capabilities are fully replaced.
        if (phoneAccount != null) {
            onCallSettingsClicked.enablePhoneAccount(bluetooth, false);
            onCallSettingsClicked.unregisterPhoneAccount(bluetooth);
        }
        // True only when bit 4 goes from set to clear, meaning capabilities have just become
        // known. Only then is a call parked in deferredCall replayed.
        boolean z = (capabilityFlags & 4) != 0 && (defaultValue & 4) == 0;
        capabilityFlags = defaultValue;
        // The account is registered only if some bit other than 4 is set. With flags of exactly 4
        // (not yet known) or 0, nothing is registered.
        boolean z2 = (~4L & defaultValue) != 0;
        if (z2) {
            Uri onCallSettingsClicked2 = Uri.fromParts("Companion", "companion", null);
            PhoneAccount ctwBug = new PhoneAccount.Builder(createPhoneAccountHandle(this), "companion")
                    .setAddress(onCallSettingsClicked2)
                    .setSupportedUriSchemes(Arrays.asList("tel"))
                    .setCapabilities(((defaultValue & 1) != 0 ? 2 : 0) | 0x21)
                    .build();
            onCallSettingsClicked.registerPhoneAccount(ctwBug);
            onCallSettingsClicked.enablePhoneAccount(bluetooth, true);
        }
        LogUtil.debugFormat("CompClientService", "Companion phone account status changed: %s", capabilityFlags != 0L ? "registered" : "unregistered");
        if (z) {
            DeferredCall call = deferredCall;
            if (call != null) {
                CompanionClientConnectionService service = call.service;
                Intent intent = call.intent;
                int deferredFlags = call.flags;
                int deferredStartId = call.startId;
                LogUtil.info("CompClientService", "Resuming deferred call");
                service.deferredCall = null;
                service.onStartCommand(intent, deferredFlags, deferredStartId);
            }
        }
    }

    /**
     * Bluetooth mode 2 works through the alternate notification: accepting enqueues a request with
     * notificationId, and ending cancels it. Other modes send accept, end or silence messages to
     * the companion node.
     */
    public final void onAction(CompanionClientConnection companionClientConnection, int i) {
        int bluetoothModeOrDefault = callSettings.getBluetoothModeOrDefault();
        if (i == 1) {
            if (bluetoothModeOrDefault == 2) {
                GoogleApiClient api = WearableHost.getSharedClient();
                WearableHost.setCallback(api.enqueue(new ExtraIntRequest(api, notificationId)), new CallbackDispatcher(this, 6));
            } else {
                ((PhoneActionHelper) nodeClientProvider.get()).sendPayload(CallServiceTarget.ACCEPT_CALL_PATH, MessageClient.EMPTY_PAYLOAD, companionClientConnection.getIncomingNodeId(), WcsApiEndpoint.ACCEPTED_CALL_SUCCESSFUL, WcsApiEndpoint.ACCEPTED_CALL_UNSUCCESSFUL);
            }
        } else if (i == 2) {
            if (bluetoothModeOrDefault == 2) {
                cancelAltNotification();
            } else {
                // A reply text is sent only if one was set, and always before the end-call
                // message.
                if (!TextUtils.isEmpty(companionClientConnection.getReplyMessage())) {
                    sendTextMessage(companionClientConnection.getIncomingNodeId(), companionClientConnection.getPhoneNumber(), companionClientConnection.getReplyMessage());
                }
                reportEndCall(companionClientConnection);
            }
        } else if (i == 3) {
            if (bluetoothModeOrDefault == 2) {
                cancelAltNotification();
            } else {
                reportEndCall(companionClientConnection);
            }
        } else if (i == 4) {
            if (bluetoothModeOrDefault != 2) {
                silenceRinger();
            }
        }
        // Every action, including unknown codes, ends all connections and queued calls, so at most
        // one call is handled at a time.
        disconnectAll();
    }

    @Override
    public final void onCreate() {
        LogUtil.info("CompClientService", "Creating service");
        super.onCreate();
        flags = (SettingsReader) ContentResolverSettings.LOG_TAG.getInstance(this);
        // callForwardAction must be read before refreshPhoneAccount runs below, because
        // canUsePhoneAccounts turns incoming calls off when it equals 1. Up to SDK 28 the value
        // comes through the contract URI, later from Settings.Global.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            callForwardAction = flags.getInt(SettingsContract.LAST_CALL_FORWARD_ACTION_URI, "last_call_forward_action", -1);
            getContentResolver().registerContentObserver(SettingsContract.LAST_CALL_FORWARD_ACTION_URI, false, callForwardObserver);
        } else {
            callForwardAction = Settings.Global.getInt(getContentResolver(), "last_call_forward_action", -1);
            getContentResolver().registerContentObserver(Settings.Global.getUriFor("last_call_forward_action"), false, callForwardObserver);
        }
        if (WearUtils2.isLegacyWatch(getApplicationContext())) {
            refreshPhoneAccount();
        } else {
            phoneProvider = new ProviderSession(this, "phone_provider");
            phoneStatusProvider = new ProviderSession(this, "phone_status_provider");
            phoneProvider.start();
            phoneStatusProvider.start();
        }
        callSettings = (BluetoothModeProvider) BluetoothModeManager.LOG.getInstance(this);
        (bluetoothState = (FeatureManager) FeatureManager.LOG.getInstance(this)).init(this);
        IntentFilter filter = new IntentFilter("com.google.android.clockwork.companion.incomingcall.EndCall");
        registerReceiver(endCallReceiver, filter);
        mainHandler = new Handler(getMainLooper());
        // The message listener is added last, so mainHandler, which onMessageReceived posts to,
        // already exists.
        WearableHost.getInstance(this).addMessageListenerForFeature("incomingcall", this);
    }

    @Override
    public final Connection onCreateIncomingConnection(PhoneAccountHandle phoneAccountHandle, ConnectionRequest connectionRequest) {
        // Returning null refuses the call when incoming calls are unavailable. A known
        // call_time_ms returns the connection created by addIncomingCall.
        if (!hasCapability(2)) {
            return null;
        }
        long callTime = connectionRequest.getExtras().getLong("call_time_ms");
        if (activeConnections.containsKey(callTime)) {
            return (Connection) activeConnections.get(callTime);
        }
        return super.onCreateIncomingConnection(phoneAccountHandle, connectionRequest);
    }

    @Override
    public final Connection onCreateOutgoingConnection(PhoneAccountHandle phoneAccountHandle, ConnectionRequest connectionRequest) {
        if (!hasCapability(1)) {
            return null;
        }
        CompanionCallConnection connection = new CompanionCallConnection(this, mainHandler, connectionRequest.getAddress());
        connection.service = this;
        connection.handler.post(new DelayedTask(connection, 1));
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(getApplicationContext(), ConfirmationActivity.class);
        intent.putExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE, ConfirmationActivity.OPEN_ON_PHONE_ANIMATION);
        startActivity(intent);
        return connection;
    }

    @Override
    public final void onDestroy() {
        // The listener is removed first, so no status message can queue or add calls during
        // teardown.
        WearableHost.getInstance(this).removeMessageListenerForFeature("incomingcall", this);
        disconnectAll();
        unregisterReceiver(endCallReceiver);
        getContentResolver().unregisterContentObserver(callForwardObserver);
        releaseProviders();
        TelecomManager onCallSettingsClicked = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
        // The account is removed so Telecom no longer routes calls to a destroyed service.
        onCallSettingsClicked.enablePhoneAccount(createPhoneAccountHandle(this), false);
        onCallSettingsClicked.unregisterPhoneAccount(createPhoneAccountHandle(this));
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent comes from a sticky restart, and there is nothing to process.
        if (intent == null) {
            return START_STICKY;
        }
        if (ACTION_REFRESH.equals(intent.getAction())) {
            refreshPhoneAccount();
            return START_STICKY;
        } else if (ACTION_SEND_TEXT.equals(intent.getAction())) {
            String number = intent.getStringExtra("phone_number");
            String message = intent.getStringExtra("text_message");
            if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(message)) {
                GoogleApiClient client = WearableHost.getSharedClient();
                // The text goes to the first phone-provider node; a failed lookup sends nothing.
                WearableHost.setCallback(client.enqueue(new StringIntRequest(client, "phone_provider", 1)), result -> {
                    ResultHolder holder = (ResultHolder) result;
                    if (holder.status.isSuccess()) {
                        if (((CopiedCapabilities) holder.payload).items.isEmpty()) {
                            LogUtil.error("CompClientService", "Unable to send text: no companion node found.");
                        } else {
                            sendTextMessage(((NodeParcelable) ((CopiedCapabilities) holder.payload).items.iterator().next()).id, number, message);
                        }
                    }
                });
            }
            return START_STICKY;
        } else if (ACTION_SILENCE_RINGER.equals(intent.getAction())) {
            silenceRinger();
            return START_STICKY;
        } else {
            if (intent.hasExtra("call_time_ms")) {
                // Legacy watches refresh first, so the capability check below sees current
                // accounts.
                if (WearUtils2.isLegacyWatch(getApplicationContext())) {
                    refreshPhoneAccount();
                }
                if (hasCapability(2)) {
                    long callTime = intent.getLongExtra("call_time_ms", 0);
                    // The notification id from the intent replaces the old one only when the extra
                    // is present. The cancel and accept paths in the alternate Bluetooth mode use
                    // it.
                    notificationId = intent.getIntExtra("alt_notification_id", notificationId);
                    if (!activeConnections.containsKey(callTime)) {
                        LogUtil.info("CompClientService", "Checking companion call state");
                        // Without a status provider the call is shown at once. With a provider but
                        // no known status node the call is ignored. Otherwise it is queued until
                        // the companion confirms it is ringing, with 2 retries allowed.
                        if (phoneStatusProvider == null) {
                            LogUtil.info("CompClientService", "phone status not monitored, processing call");
                            addIncomingCall(intent);
                        } else if (TextUtils.isEmpty(statusNodeId)) {
                            LogUtil.info("CompClientService", "phone status provider not present, ignoring call");
                        } else {
                            pendingCalls.add(intent);
                            LogUtil.info("CompClientService", "incoming call queued, requesting call status");
                            requestCallStatus(2);
                        }
                    } else {
                        LogUtil.info("CompClientService", "Processing update to existing incoming call");
                        addIncomingCall(intent);
                    }
                } else if ((capabilityFlags & 4) != 0) {
                    LogUtil.info("CompClientService", "Deferring incoming call because capabilities are not yet known");
                    deferredCall = new DeferredCall(this, intent, flags, startId);
                } else {
                    LogUtil.info("CompClientService", "Incoming call ignored since incoming call not available");
                }
            }
            return START_STICKY;
        }
    }

    /**
     * Every handle is built the same way, so handles from separate calls compare equal.
     */
    private static PhoneAccountHandle createPhoneAccountHandle(Context context) {
        return new PhoneAccountHandle(new ComponentName(context, CompanionClientConnectionService.class), "companion");
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can change the opt-in resource, so capabilities are recomputed.
        refreshPhoneAccount();
    }
}
