/*
 * Coordinates the watch's eSIM profile with the paired phone. Data items from the phone arrive
 * through onDataEvent and are routed by path to activation handling, which writes twinning and
 * activation values to Settings.Global and posts provisioning notifications, or to SMDP/SMDS
 * handling, which stores the default server address and toggles a network check. Requests from the
 * phone start EuiccManager downloads whose result broadcasts reach the receiver that
 * startListening registers. State flows back to the phone as serialized protobuf data items and
 * messages sent on the executor. startListening must run before results or RPCs are delivered, and
 * stopListening undoes every registration it made.
 */
package unnamed;

import com.google.android.libraries.security.app.SaferPendingIntent;

import com.google.android.gms.wearable.MessageApi;

import com.google.android.clockwork.common.api.manager.CapabilityManager$ConnectionStateFilter;

import com.google.android.gms.wearable.Wearable;

import com.google.common.base.Strings;
import com.google.protobuf.UninitializedMessageException;
import android.support.v4.app.NotificationCompat;

import com.google.android.clockwork.wcs.esim.EsimNotificationController;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

import com.google.protobuf.Protobuf;

import com.google.protobuf.GeneratedMessageLite;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.euicc.DownloadableSubscription;
import android.telephony.euicc.EuiccManager;
import android.text.TextUtils;

import com.google.android.clockwork.home.esim.EsimRebootService;

import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Implements DataListener so phone data items reach onDataEvent. The fields installedSubscription,
 * downloadableSubscriptions and downloadPending are read and written without locking; only
 * startListening and stopListening are synchronized.
 */
public final class EsimManager implements DataListener {
    /**
     * Used only to fill rebootMccMncs in the static block.
     */
    private static final Set rebootMccMncSource;
    /**
     * True after a new profile download; the first ACTIVATED state afterwards clears it and takes
     * the cellular-request and reboot-check path, so later activations skip that path.
     */
    public final AtomicBoolean activationPending = new AtomicBoolean(false);
    /**
     * Holds the current provisioningState, the notification manager and the state sets;
     * postNotification reads and overwrites it.
     */
    private final EsimNotificationController notificationState;
    public final Context context;
    public final EuiccManager euiccManager;
    public final ConnectivityManager connectivityManager;
    private final SubscriptionManager subscriptionManager;
    public final TelephonyManager telephonyManager;
    private final WatchFaceSupport nodeClientProvider;
    private final EmptyBytes messageClient;
    public final DataItemWriter dataItemClient;
    public final DataItemReader messageExecutor;
    private final Shim handlerRegistry;
    private final AlarmManager alarmManager;
    private final ElapsedTimes clock;
    public final Executor executor;
    /**
     * Built in the constructor from the scheduled timer executor and the plain executor.
     */
    public final DataItemReader serialExecutor;
    /**
     * Kept as one instance because removeOnSubscriptionsChangedListener matches by object; a fresh
     * listener would never be removed.
     */
    private final SubscriptionManager.OnSubscriptionsChangedListener subscriptionsListener = new SubscriptionChangeListener(this);
    /**
     * The same instance is passed to cancel and setExact, so cancelling before scheduling replaces
     * any pending timeout instead of adding a second one.
     */
    private final AlarmManager.OnAlarmListener alarmListener = new AlarmTask(this, 1);
    /**
     * Null until startListening; its delegate is read as an AtomicReference to a runnable that
     * stopListening runs once.
     */
    private Shim registration;
    private EsimResultReceiver resultReceiver;
    /**
     * Non-null while the cellular request made on activation is held; the null check in
     * onActivationStateChanged prevents a second request. Volatile so other threads see the latest
     * callback.
     */
    public volatile ConnectivityManager.NetworkCallback cellularNetworkCallback;
    
    /**
     * At most one is registered at a time, because updateDefaultNetworkCheck unregisters the old
     * one before replacing it or clearing it.
     */
    ConnectivityManager.NetworkCallback defaultNetworkCallback;
    
    /**
     * Null means no eSIM profile is installed; that choice decides the branch in buildProfileItem,
     * makes downloadProfile refuse, and makes activation data be ignored.
     */
    public SubscriptionInfo installedSubscription;
    
    /**
     * Only cleared in this class, through clearDownloadPending.
     */
    public boolean downloadPending;
    
    /**
     * Holds DownloadableSubscription objects in a raw list; the first element's carrier name names
     * the placeholder profile item, and every element is published by
     * sendDefaultDownloadableProfiles.
     */
    public final ArrayList downloadableSubscriptions;

    static {
        // Assigning these static finals here, before their textual declarations below, is legal
        // Java because a simple-name assignment is allowed as a forward reference.
        rebootCarrierIds  = Sets.newHashSet(new Integer[] {1839});
        // The delay added to the clock value when the activation alarm is scheduled.
        ACTIVATION_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(15L);
        String[] rebootMccMncSourceArray = new String[] {
            "20404",  "310012", "311280", "311281", "311282", "311283", "311284", 
            "311285", "311286", "311287", "311288", "311289", "311480", "311481", 
            "311482", "311483", "311484", "311485", "311486", "311487", "311488", "311489"
        };
        rebootMccMncSource = Sets.newHashSet(rebootMccMncSourceArray);
        // A separate set built from the source set; onActivationStateChanged looks up the MCC and
        // MNC strings concatenated with no separator.
        rebootMccMncs = Sets.newHashSet(rebootMccMncSource);
    }

    /**
     * Fails fast with NullPointerException when context, euiccManager, nodeClientProvider,
     * alarmManager or clock is null; the other collaborators are stored unchecked. The three
     * telephony and connectivity managers are looked up from the context instead of being passed
     * in.
     */
    public EsimManager(Context context, Executor executor, ScheduledExecutorService timerExecutor, EuiccManager euiccManager, WatchFaceSupport nodeClientProvider, EmptyBytes messageClient, Shim handlerRegistry, 
            DataItemWriter dataItemClient, DataItemReader messageExecutor, EsimNotificationController notificationState, 
            AlarmManager alarmManager, ElapsedTimes clock) {
        Preconditions.checkNotNull(context);
        this.context = context;
        this.executor = executor;
        this.serialExecutor = new DataItemReader(timerExecutor, executor);
        Preconditions.checkNotNull(euiccManager);
        this.euiccManager = euiccManager;
        this.connectivityManager = context.getSystemService(ConnectivityManager.class);
        this.subscriptionManager = context.getSystemService(SubscriptionManager.class);
        this.telephonyManager = context.getSystemService(TelephonyManager.class);
        Preconditions.checkNotNull(nodeClientProvider);
        this.nodeClientProvider = nodeClientProvider;
        this.messageClient = messageClient;
        this.handlerRegistry = handlerRegistry;
        this.dataItemClient = dataItemClient;
        this.messageExecutor = messageExecutor;
        this.notificationState = notificationState;
		// Starts empty, so until something fills it the placeholder profile has an empty name and
		// active false.
		this.downloadableSubscriptions = new ArrayList();
        Preconditions.checkNotNull(alarmManager);
        this.alarmManager = alarmManager;
        Preconditions.checkNotNull(clock);
        this.clock = clock;
    }

    static final Set rebootCarrierIds;
    static final long ACTIVATION_TIMEOUT_MILLIS;
    static final Set rebootMccMncs;

    // Builds the watch profile item; falls back to the first downloadable profile when nothing is installed.
    private WatchProfileInfo buildProfileItem() {
        // Read once into a local so the null test and the fields below all use the same
        // subscription even if the field changes meanwhile.
        SubscriptionInfo installedSubscription = this.installedSubscription;
        if (installedSubscription == null) {
            // Example: with two downloadable profiles whose carrier names are "A" and "B", the
            // name becomes "A"; with an empty list it is null, and nullToEmpty turns it into "".
            String carrierName = downloadableSubscriptions.isEmpty() ? null
                    : ((DownloadableSubscription) downloadableSubscriptions.get(0)).getCarrierName();
            GeneratedMessageLite.Builder builder = new WatchProfileInfoBuilder();
            // The high bit of memoizedSerializedSize marks the builder's instance as writable;
            // when it is clear, copyOnWriteInternal gives the builder its own copy, so a message
            // already built is never changed by the writes that follow.
            if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                builder.copyOnWriteInternal();
            }
            String name = Strings.nullToEmpty(carrierName);
            WatchProfileInfo profile = (WatchProfileInfo) builder.instance;
            // Each field write also sets that field's presence bit in bitField0: 2 for name, 8 for
            // priority, 1 for iccid, 4 for enabled, 0x80 for active, and 0x10 for carrierName in
            // the installed branch.
            profile.bitField0 |= 2;
            profile.name = name;
            if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                builder.copyOnWriteInternal();
            }
            WatchProfileInfo profile1 = (WatchProfileInfo) builder.instance;
            profile1.bitField0 |= 8;
            // -1 stands in for a carrier id here; the installed branch stores the SIM carrier id
            // in the same field.
            profile1.priority = -1;
            if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                builder.copyOnWriteInternal();
            }
            WatchProfileInfo profile2 = (WatchProfileInfo) builder.instance;
            profile2.bitField0 |= 1;
            profile2.iccid = "";
            if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                builder.copyOnWriteInternal();
            }
            WatchProfileInfo profile3 = (WatchProfileInfo) builder.instance;
            profile3.bitField0 |= 4;
            profile3.enabled = false;
            // Example: an empty downloadable list gives active false, and one or more entries give
            // active true. The installed branch below always writes false.
            boolean active = !downloadableSubscriptions.isEmpty();
            if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                builder.copyOnWriteInternal();
            }
            WatchProfileInfo profile4 = (WatchProfileInfo) builder.instance;
            profile4.bitField0 |= 0x80;
            profile4.active = active;
            return (WatchProfileInfo) builder.build();
        }
        int carrierId = telephonyManager.getSimCarrierId();
        GeneratedMessageLite.Builder builder = new WatchProfileInfoBuilder();
        // Display name first, then carrier name, else "".
        String name = getDisplayOrCarrierName(installedSubscription);
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            builder.copyOnWriteInternal();
        }
        WatchProfileInfo profile = (WatchProfileInfo) builder.instance;
        profile.bitField0 |= 2;
        profile.name = name;
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            builder.copyOnWriteInternal();
        }
        WatchProfileInfo profile1 = (WatchProfileInfo) builder.instance;
        profile1.bitField0 |= 8;
        profile1.priority = carrierId;
        // The carrierName field receives the MCC and MNC concatenation, or "0" when either part is
        // unknown.
        String carrierName = getMccMncString(installedSubscription);
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            builder.copyOnWriteInternal();
        }
        WatchProfileInfo profile2 = (WatchProfileInfo) builder.instance;
        profile2.bitField0 |= 0x10;
        profile2.carrierName = carrierName;
        String iccid = installedSubscription.getIccId();
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            builder.copyOnWriteInternal();
        }
        WatchProfileInfo profile3 = (WatchProfileInfo) builder.instance;
        profile3.bitField0 |= 1;
        profile3.iccid = iccid;
        // True only when the installed subscription reports a slot index of zero or more.
        boolean enabled = isSimSlotAssigned();
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            builder.copyOnWriteInternal();
        }
        WatchProfileInfo profile4 = (WatchProfileInfo) builder.instance;
        profile4.bitField0 |= 4;
        profile4.enabled = enabled;
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            builder.copyOnWriteInternal();
        }
        WatchProfileInfo profile5 = (WatchProfileInfo) builder.instance;
        profile5.bitField0 |= 0x80;
        profile5.active = false;
        return (WatchProfileInfo) builder.build();
    }

    /**
     * Keeps a default-network request registered only while the flag is true and no profile is
     * installed; in every other case it unregisters the callback and clears it.
     */
    void updateDefaultNetworkCheck(boolean isSmdsSupported) {
        if (isSmdsSupported && installedSubscription == null) {
            LogUtil.debug("Esim", "Setting up default SMDP/SMDS Check");
            // Unregistering first keeps only one DefaultProfileCallback registered when this is
            // called repeatedly with true.
            if (defaultNetworkCallback != null) {
                connectivityManager.unregisterNetworkCallback(defaultNetworkCallback);
            }
            defaultNetworkCallback = new DefaultProfileCallback(this);
            
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            // Capability 12 is NET_CAPABILITY_INTERNET, so the request asks for any network with
            // internet access.
            builder.addCapability(12);
            ConnectivityManager conn = connectivityManager;
            NetworkRequest request = builder.build();
            ConnectivityManager.NetworkCallback callback = defaultNetworkCallback;
            Preconditions.checkNotNull(callback);
            conn.requestNetwork(request, callback);
            return;
        }
        // Reached when the flag is false or a profile is installed; a null callback means nothing
        // was registered, so there is nothing to undo.
        ConnectivityManager.NetworkCallback callback = defaultNetworkCallback;
        if (callback != null) {
            connectivityManager.unregisterNetworkCallback(callback);
            defaultNetworkCallback = null;
        }
    }

    /**
     * Before Android Q the integer getter is formatted as text, for example 310 becomes "310";
     * from Q on, the string getter is used and null becomes "0".
     */
    public static String getMcc(SubscriptionInfo info) {
        String mId;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            mId = String.valueOf(info.getMcc());
        } else {
            mId = info.getMccString();
            if (mId == null) {
                mId = "0";
            }
        }
        return mId;
    }

    /**
     * Before Q the integer getter drops leading zeros, so an MNC of "012" comes back as "12",
     * while from Q on the string "012" is kept. That changes the concatenated MCC and MNC key used
     * in the reboot lookup. Null from Q on becomes "0".
     */
    public static String getMnc(SubscriptionInfo info) {
        String mnc;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            mnc = String.valueOf(info.getMnc());
        } else {
            mnc = info.getMncString();
            if (mnc == null) {
                mnc = "0";
            }
        }
        return mnc;
    }

    /**
     * A null info, or one whose display and carrier names are both empty, gives "". The display
     * name wins whenever it is non-empty.
     */
    public static String getDisplayOrCarrierName(SubscriptionInfo info) {
        if (info != null) {
            CharSequence displayName = info.getDisplayName();
            if (!TextUtils.isEmpty(displayName)) {
                return displayName.toString();
            }
            CharSequence carrierName = info.getCarrierName();
            if (!TextUtils.isEmpty(carrierName)) {
                return carrierName.toString();
            }
        }
        return "";
    }

    /**
     * Requires a non-empty ICCID and known MCC and MNC parts; getMccMncString returns "0" when
     * either part is "0".
     */
    public static boolean isMccMncValid(SubscriptionInfo info) {
        return !TextUtils.isEmpty(info.getIccId()) && !getMccMncString(info).equals("0");
    }

    /**
     * Acts only on states 2, 4 and 5; state 3 and any other value return without effect. It
     * compares against the stored activation setting, so callers must call it before
     * setActivationState stores the new value.
     */
    public final void onActivationStateChanged(int state) {
        boolean isActivated;
        if (state == 2) {
            isActivated = true;
        } else {
            isActivated = false;
        }
        if (state == 2 || state == 4 || state == 5) {
            // Only the first ACTIVATED state after a download gets here, because the pending flag
            // is cleared at once.
            if (state == 2 && activationPending.get()) {
                LogUtil.debug("Esim", "Activation after new profile download.");
                activationPending.set(false);
                if (cellularNetworkCallback == null) {
                    LogUtil.debug("Esim", "Requesting cellular network.");
                    // Cancelling first means a repeated activation reschedules the single timeout
                    // instead of stacking alarms.
                    alarmManager.cancel(alarmListener);
                    AlarmManager second = alarmManager;
                    long time = clock.getUpdatedAt();
                    
					// The clock value must be on the
					// elapsed-realtime timebase. The alarm fires 900,000 ms (15 minutes) after it.
					second.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, ACTIVATION_TIMEOUT_MILLIS + time, "Esim", alarmListener, null);
                    // A plain callback with no overrides; holding the request is what keeps a
                    // cellular network up until something unregisters it.
                    cellularNetworkCallback = new ConnectivityManager.NetworkCallback();
                    
                    NetworkRequest.Builder builder = new NetworkRequest.Builder();
					
					// Transport type 0 is TRANSPORT_CELLULAR.
					builder.addTransportType(0);
                    NetworkRequest request = builder.build();
                    ConnectivityManager.NetworkCallback callback = cellularNetworkCallback;
                    Preconditions.checkNotNull(callback);
                    connectivityManager.requestNetwork(request, callback);
                }
                SubscriptionInfo installedSubscription = this.installedSubscription;
                if (installedSubscription != null) {
                    int carrierId = telephonyManager.getSimCarrierId();
                    // A carrier-id match decides first; the return skips the MCC and MNC lookup
                    // and the activation notification below.
                    if (rebootCarrierIds.contains(carrierId)) {
                        LogUtil.debugFormat("Esim", "Reboot needed for carrierId %d", telephonyManager.getSimCarrierId());
                        LogUtil.debug("Esim", "Posting reboot notification.");
                        postNotification(EsimNotificationController.ProvisioningState.ACTIVATED_REBOOT_NEEDED);
                        return;
                    }
                    String mcc = getMcc(installedSubscription);
                    String mnc = getMnc(installedSubscription);
					
                    Set set = rebootMccMncs;
                    
                    mcc = String.valueOf(mcc);
                    mnc = String.valueOf(mnc);
                    
					// Example: MCC "123" and MNC "45" give "12345". There is no "0" guard here,
					// unlike getMccMncString, so an unknown MNC gives "1230".
					String mccAndMnc = mcc.concat(mnc);

                    boolean rebootNeeded = set.contains(mccAndMnc);
					
                    LogUtil.debugFormat("Esim", "rebootNeeded=%b for mccMnc %s", 
                    		Boolean.valueOf(rebootNeeded), mccAndMnc);
                    // Returning skips only the notification below; handleActivationData still
                    // stores the new activation value after this call.
                    if (rebootNeeded) {
                        LogUtil.debug("Esim", "Posting reboot notification.");
                        postNotification(EsimNotificationController.ProvisioningState.ACTIVATED_REBOOT_NEEDED);
                        return;
                    }
                } else {
                    LogUtil.debug("Esim", "Reboot check skipped - no installed profile");
                }
            }
            // Posts only when the new state differs from the stored setting. Example: stored 0 and
            // state 2 posts ACTIVATED, stored 1 and state 4 posts DEACTIVATED, and stored 0 and
            // state 4 posts nothing.
            if (isActivated != isActivated()) {
                String str;
                // Shifting by one maps state 2 to case 1, state 4 to case 3 and state 5 to case 4.
                switch (state - 1) {
                case 1:
                    postNotification(EsimNotificationController.ProvisioningState.ACTIVATED);
                    break;
                case 3:
                    postNotification(EsimNotificationController.ProvisioningState.DEACTIVATED);
                    break;
                case 4:
                    postNotification(EsimNotificationController.ProvisioningState.DEACTIVATED_NO_REUSE);
                    break;
                // Only logs the state name; no notification is posted.
                default:
                    if (state == 2) {
                        str = "ACTIVATED";
					} else {
                        if (state == 3) {
                            str = "ACTIVATING";
						} else {
                            if (state == 4) {
                                str = "DEACTIVATED";
                            } else {
                                str = "DEACTIVATED_NO_REUSE";
							}
                        }
                    }
                    LogUtil.warn("Esim", "Invalid activation state transition: ".concat(str));
                    break;
                }
            }
        }
    }

    /**
     * Wraps the code in a PageWindow message, sets presence bit 1 for limit, serializes it, and
     * queues the send on the executor so the caller never waits on it.
     */
    public final void sendSmdpSmdsCheckResponse(int responseCode) {
        GeneratedMessageLite.Builder localBuilder = new PageWindowBuilder();
        if ((localBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            localBuilder.copyOnWriteInternal();
        }
        PageWindow localPageWindow = (PageWindow) localBuilder.instance;
        localPageWindow.limit = responseCode;
        localPageWindow.bitField0 |= 1;
        GeneratedMessageLite localObject = (PageWindow) localBuilder.build();
        byte[] bytes;
        // Serializes the message, computing and caching its size when not yet known.
        try {
            // A set high bit means the size is computed fresh without caching it; otherwise the
            // low 31 bits are the cached size, and Integer.MAX_VALUE in them means not yet
            // computed, so the size is computed and stored with the high bit kept.
            int sizeAndFlags = localObject.memoizedSerializedSize;
            int size;
            if ((sizeAndFlags & 0x80000000) != 0) {
                size = Protobuf.INSTANCE.schemaFor(localObject).getSerializedSize(localObject);
                if (size < 0) {
                    throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
                }
            } else {
                size = sizeAndFlags & 0x7fffffff;
                if (size == Integer.MAX_VALUE) {
                    size = Protobuf.INSTANCE.schemaFor(localObject).getSerializedSize(localObject);
                    if (size < 0) {
                        throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
                    }
                    localObject.memoizedSerializedSize = localObject.memoizedSerializedSize & 0x80000000 | size;
                }
            }
            // The array is exactly the computed size; checkNoSpaceLeft throws if the schema wrote
            // fewer bytes than that.
            bytes = new byte[size];
            CodedOutputStream output = CodedOutputStream.newInstance(bytes);
            Protobuf.INSTANCE.schemaFor(localObject).writeTo(localObject, CodedOutputStreamWriter.forCodedOutput(output));
            output.checkNoSpaceLeft();
        } catch (IOException localIOException) {
            // Writing to a byte array is not expected to raise IOException, so one is rethrown
            // unchecked.
            throw new RuntimeException(TimerEvent.byteArrayIoError(localObject), localIOException);
        }
        Executor localexecutor = executor;
        
		NamedRunnable localNamedRunnable2 = new NamedRunnable("Esim.sendSmdpSmdsCheckResponse", new DispatchRunnable2(this, bytes, 6));
        localexecutor.execute(localNamedRunnable2);
    }
	
    /**
     * Returns the first embedded entry in the order the list comes back; it returns null when the
     * list is null, empty, or has no embedded entry.
     */
    public final SubscriptionInfo getEmbeddedSubscription() {
        List<SubscriptionInfo> infos = subscriptionManager.getAvailableSubscriptionInfoList();

        SubscriptionInfo subscription = null;
        if (infos != null && !infos.isEmpty()) {
            for (SubscriptionInfo information : infos) {
				
                if (information.isEmbedded()) {
                    subscription = information;
                    break;
                }
            }
        }
        return subscription;
    }
    
    /**
     * An empty address leaves the stored default_sm_dp_plus value untouched. The network check
     * stays on when the address is non-empty or SMDS is supported, and only while no profile is
     * installed. Example: ("", false) turns the check off.
     */
    public final void setDefaultSmdpAddress(String address, boolean isSmdsSupported) {
        if (!address.isEmpty()) {
            Settings.Global.putString(
            	context.getContentResolver(), 
            	"default_sm_dp_plus", 
            	address
        	);
        }
        updateDefaultNetworkCheck(!address.isEmpty() || isSmdsSupported);
        
		String debugMsgFormat = "SMDP Address: %s, SMDS Supported: %b";
		LogUtil.debugFormat(
			"Esim",
			debugMsgFormat,
			address,
			Boolean.valueOf(isSmdsSupported) 
        );
    }

    /**
     * The installed check runs before the null check, so with a profile installed even a null
     * subscription is answered with downloadState 4. Neither refusal path starts a download or
     * posts a notification.
     */
    public final void downloadProfile(DownloadableSubscription subscription, boolean isUserApproved) {
        if (installedSubscription != null) {
            LogUtil.warn("Esim", "eSIM profile already installed. Skipping download.");
            
            GeneratedMessageLite.Builder localBuilder = new ProfileDownloadResponseBuilder();
            if ((localBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                localBuilder.copyOnWriteInternal();
            }
            ProfileDownloadResponse response = (ProfileDownloadResponse) localBuilder.instance;
            // The installed case answers with downloadState 4 and the null case below with 5;
            // status bit 1 marks the field as present.
            response.downloadState = 4;
            response.status |= 1;
            
			GeneratedMessageLite localMessage = (ProfileDownloadResponse) localBuilder.build();
            
			byte[] localByteArray1;
            try {
                int sizeAndFlags = localMessage.memoizedSerializedSize;
                int size;
                if ((sizeAndFlags & 0x80000000) != 0) {
                    size = Protobuf.INSTANCE.schemaFor(localMessage).getSerializedSize(localMessage);
                    if (size < 0) {
                        throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
                    }
                } else {
                    size = sizeAndFlags & 0x7fffffff;
                    if (size == Integer.MAX_VALUE) {
                        size = Protobuf.INSTANCE.schemaFor(localMessage).getSerializedSize(localMessage);
                        if (size < 0) {
                            throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
                        }
                        localMessage.memoizedSerializedSize = localMessage.memoizedSerializedSize & 0x80000000 | size;
                    }
                }
                localByteArray1 = new byte[size];
                CodedOutputStream output = CodedOutputStream.newInstance(localByteArray1);
                Protobuf.INSTANCE.schemaFor(localMessage).writeTo(localMessage, CodedOutputStreamWriter.forCodedOutput(output));
                output.checkNoSpaceLeft();
            } catch (IOException e) {
                throw new RuntimeException(TimerEvent.serializingMessage(localMessage, " to a byte array threw an IOException (should never happen)."), e);
            }
			
            // Queued on the executor; the caller returns before the response is sent.
            sendDownloadResponse(localByteArray1);
            return;
        } else if (subscription == null) {
            
			LogUtil.warn("Esim", "DownloadProfile invoked with a null profile.");
            
            GeneratedMessageLite.Builder localBuilder = new ProfileDownloadResponseBuilder();
            if ((localBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                localBuilder.copyOnWriteInternal();
            }
            ProfileDownloadResponse response = (ProfileDownloadResponse) localBuilder.instance;
            response.downloadState = 5;
            response.status |= 1;
            
			GeneratedMessageLite localMessage = (ProfileDownloadResponse) localBuilder.build();
            
			byte[] localByteArray1;
            try {
                int sizeAndFlags = localMessage.memoizedSerializedSize;
                int size;
                if ((sizeAndFlags & 0x80000000) != 0) {
                    size = Protobuf.INSTANCE.schemaFor(localMessage).getSerializedSize(localMessage);
                    if (size < 0) {
                        throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
                    }
                } else {
                    size = sizeAndFlags & 0x7fffffff;
                    if (size == Integer.MAX_VALUE) {
                        size = Protobuf.INSTANCE.schemaFor(localMessage).getSerializedSize(localMessage);
                        if (size < 0) {
                            throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
                        }
                        localMessage.memoizedSerializedSize = localMessage.memoizedSerializedSize & 0x80000000 | size;
                    }
                }
                localByteArray1 = new byte[size];
                CodedOutputStream output = CodedOutputStream.newInstance(localByteArray1);
                Protobuf.INSTANCE.schemaFor(localMessage).writeTo(localMessage, CodedOutputStreamWriter.forCodedOutput(output));
                output.checkNoSpaceLeft();
            } catch (IOException e) {
                throw new RuntimeException(TimerEvent.serializingMessage(localMessage, " to a byte array threw an IOException (should never happen)."), e);
            }
            
            sendDownloadResponse(localByteArray1);
            return;
        }
        EuiccManager localmanager = euiccManager;
		
        String localStr = "clockwork.esim.DOWNLOAD_PROFILE_RESULT";
        // The action matches one of the five actions the receiver from startListening listens for;
        // activateImmediately carries the user's approval to whatever handles the result.
        Intent localIntent = new Intent(localStr);
        // Request code 0 with FLAG_UPDATE_CURRENT means a later download reuses the same
        // PendingIntent and replaces its activateImmediately extra.
        localIntent.putExtra("activateImmediately", isUserApproved);
        // Request code 0 with FLAG_UPDATE_CURRENT means a later download reuses the
        // same PendingIntent and replaces its activateImmediately extra.
        PendingIntent localPendingIntent = PendingIntent.getBroadcast(
        	context,
        	0,
        	localIntent,
        	PendingIntent.FLAG_UPDATE_CURRENT
        );
        // The true argument is EuiccManager's switchAfterDownload, so the profile is switched to
        // once the download completes.
        localmanager.downloadSubscription(
        	subscription,
        	true,
        	localPendingIntent
        );
        
		// Posted as soon as the request is made, before any result arrives.
		postNotification(EsimNotificationController.ProvisioningState.DOWNLOADING);
    }
	
    /**
     * Parses phone activation states and acts on the first entry that matches the installed ICCID
     * and whose mapped code is neither 0 nor 1. Null data, or no installed profile, returns after
     * logging.
     */
    public final void handleActivationData(byte[] data) {
		
        LogUtil.debug("Esim", "Got profile activation data item.");
        
        if (data == null) {
            LogUtil.warn("Esim", "Got an empty activation data item.");
            return;
        } else if (installedSubscription == null) {
            LogUtil.debug("Esim", "Got an activation update but no profile is installed.");
            return;
        }
        try {
            ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
            
			ProfileActivationStates defaultInstance = ProfileActivationStates.defaultInstance;
			
			int length = data.length;
            boolean isActivatedDefault = false;
			
            // Parsing failures surface as IOException and are logged by the catch at the end
            // instead of being thrown.
            GeneratedMessageLite parsedMessage = GeneratedMessageLite.parsePartialFrom(
            	defaultInstance,
            	data,
            	0,
				length,
            	registry
        	);
            // Rejects messages whose required fields are missing.
            checked: {
                if (parsedMessage != null) {
                    // A cached byte of 1 skips the check and 0 fails at once; any other value runs
                    // the schema check and stores the outcome through dynamicMethod(2).
                    byte memoizedIsInitialized = (Byte) parsedMessage.dynamicMethod(1, null);
                    if (memoizedIsInitialized != 1) {
                        if (memoizedIsInitialized != 0) {
                            boolean initialized = Protobuf.INSTANCE.schemaFor(parsedMessage).isInitialized(parsedMessage);
                            parsedMessage.dynamicMethod(2, initialized ? parsedMessage : null);
                            if (initialized) {
                                break checked;
                            }
                        }
                        throw new UninitializedMessageException().asInvalidProtocolBufferException();
                    }
                }
            }
			
            // Entries are taken in message order; entries with presence bit 0x10 set are skipped.
            for (ProfileActivationState state : (Iterable<ProfileActivationState>) ((ProfileActivationStates) parsedMessage).states) {
                if ((state.bitField0 & 0x10) == 0) {
                    
					SubscriptionInfo subscription = installedSubscription;
                    Preconditions.checkNotNull(subscription);
                    String iccId = subscription.getIccId();
					
                    boolean areIccidsEqual = iccId.equals(state.iccid);
					
                    if (areIccidsEqual) {
                        // Bit 8 marks profileInfo as present; a null field falls back to the
                        // default instance, whose flags read false.
                        if ((state.bitField0 & 8) != 0) {
                            
							FlagsMessage flagMessage = state.profileInfo;
                            if (flagMessage == null) {
								flagMessage = FlagsMessage.DEFAULT_INSTANCE;
                            }
							
                            int isEnabled = flagMessage.enabled ? 1 : 0;
							
							FlagsMessage visibleFlagMessage = state.profileInfo;
							if (visibleFlagMessage == null) {
								visibleFlagMessage = FlagsMessage.DEFAULT_INSTANCE;
                            }
							
                            int isVisible = visibleFlagMessage.visible ? 1 : 0;
							
							LogUtil.debugFormat(
								"Esim", 
								"Twinning options set. [Voice : %b] [Message : %b]", 
								isEnabled != 0,
								isVisible != 0
                            );
							// Text bridging is written as the inverse of the visible flag.
							// Example: visible true writes twinning 1 and bridging 0, and visible
							// false writes 0 and 1.
							Settings.Global.putInt(context.getContentResolver(), "call_twinning_state", isEnabled);
							Settings.Global.putInt(
								context.getContentResolver(), 
								"text_message_twinning_state", 
								isVisible
                            );
                            Settings.Global.putInt(
                            	context.getContentResolver(),
								"text_message_bridging_state",
								isVisible ^ 1);
                        }
                        
						int errorCode = state.errorCode;
						int kindMappedErrorCode = AnimatorResources.mapKindToCode(errorCode);
                        
						// Mapped codes 0 and 1 leave the loop going to the next entry, but
						// twinning settings written above for this entry stay written.
						if (kindMappedErrorCode != 0 && kindMappedErrorCode != 1) {
                            int code = AnimatorResources.mapKindToCode(errorCode);
                            
							if (code == 0) {
								code = 1;
							}
							
                            // Must run before setActivationState, because it compares the new
                            // state against the stored setting; storing first would make the two
                            // equal and suppress the notification.
                            onActivationStateChanged(code);
                            int activationState;
                            
							activationState = AnimatorResources.mapKindToCode(state.errorCode);
                            
							int activationStateTmp = 2;
							
							// Only a mapped code of 2 stores activated; codes such as 4 or 5 store
							// 0.
							boolean isActivated = (activationState != 0) && (activationState == activationStateTmp) ? true : isActivatedDefault;
							
                            setActivationState(isActivated);
                            // The first entry that gets this far ends processing; later entries
                            // are ignored.
                            return;
                        }
                    }
                }
            }

			// Also reached when matching entries exist but every one of them maps to 0 or 1.
			LogUtil.debug(
				"Esim",
				"Got an activation data item but no activation profiles match the currently installed profile."
			);

        } catch (IOException e) {
            LogUtil.errorWithThrowable("Esim", e, "Unable to parse activation data item.");
        }
    }
    
    /**
     * Parses a StatusMessage and hands its label and active flag to setDefaultSmdpAddress; parse
     * failures are logged rather than thrown.
     */
    public final void handleSmdpSmdsData(byte[] arrayOfByte) {
      LogUtil.debug("Esim", "Got SMDS/SMDP data item.");
      
      if (arrayOfByte == null) {
        LogUtil.warn("Esim", "Got an empty SMDS/SMDP data item."); 
		return;
      } 
	  
	  try {
        ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
		
        GeneratedMessageLite parsedMessage = GeneratedMessageLite.parsePartialFrom(
        	StatusMessage.DEFAULT_INSTANCE, arrayOfByte, 0, arrayOfByte.length, extensionRegistry
        );
        if (parsedMessage != null) {
          byte memoizedIsInitialized = (Byte) parsedMessage.dynamicMethod(1, null);
          // A cached 1 falls through to the call below; a cached 0, or a fresh check that fails,
          // throws and is caught as IOException.
          if (memoizedIsInitialized != 1) {
            if (memoizedIsInitialized != 0) {
              boolean initialized = Protobuf.INSTANCE.schemaFor(parsedMessage).isInitialized(parsedMessage);
              parsedMessage.dynamicMethod(2, initialized ? parsedMessage : null);
              if (initialized) {
                StatusMessage statusMessage1 = (StatusMessage) parsedMessage;
                setDefaultSmdpAddress(statusMessage1.label, statusMessage1.active);
                return;
              }
            }
            throw new UninitializedMessageException().asInvalidProtocolBufferException();
          }
        }
	
        StatusMessage statusMessage1 = (StatusMessage) parsedMessage;
        String label = statusMessage1.label;
        boolean bool1 = statusMessage1.active;
        setDefaultSmdpAddress(label, bool1);
      } catch (IOException iOException) {
        String str1  = "Esim";
        String str2 = "Unable to parse SMDP/SMDS data item.";
		
        LogUtil.errorWithThrowable(str1, iOException, str2);
      } 
	  
	}
    
    @Override
    public final void onDataEvent(DataItemBufferView dataItemBuffer) {
      String  path  = dataItemBuffer.getItem().getUri().getPath();
      String dataItemLogTag = "Esim";

      if (TextUtils.isEmpty(path)) {
        LogUtil.warn(dataItemLogTag, "Null/empty data item path.");
        return;
      }

      // Activation is matched by prefix, so any path under that spec's path is routed here, while
      // the SMDP/SMDS path must match exactly.
      if (path.startsWith(EsimSpecs.profileActivationStatesSpec.getPath())) {
        handleActivationData(dataItemBuffer.getItem().getData());
        return;
      } 
      
		if (path.equals(EsimSpecs.smdpSmdsInfoSpec.getPath())) {
        handleSmdpSmdsData(dataItemBuffer.getItem().getData());
      } else {
        String logMessageFormat = "Received unhandled data item with path: %s";
        LogUtil.debugFormat(dataItemLogTag, logMessageFormat, path);
      } 
	} 
	
    /**
     * Records the new provisioning state in the controller and reposts the single eSIM
     * notification when the state changes.
     */
    public final void postNotification(EsimNotificationController.ProvisioningState notificationType) {
      LogUtil.verboseFormat("Esim", "Posting %s notification.", notificationType.name());
      
      EsimNotificationController localState = notificationState;
      EsimNotificationController.ProvisioningState prevNotification = localState.provisioningState;
      
      // ACTIVATED_REBOOT_NEEDED is terminal here: once it is recorded, every later call returns
      // without changing the state or the notification.
      if (prevNotification == EsimNotificationController.ProvisioningState.ACTIVATED_REBOOT_NEEDED) {
        LogUtil.debug("Esim", "Ignoring state transition from reboot notification.");
        return;
      } 
	  
      localState.provisioningState = notificationType;
	
      EsimNotificationController.ProvisioningState currNotification = localState.provisioningState;
      
      // Posting the same state twice changes nothing and does not repost.
      if (prevNotification != currNotification) {
        int notificationTitleStringResourceId;
        // Title and text resources are chosen by ordinal; ordinal 0 and any ordinal above 7 map to
        // -1, which leaves the string empty.
        switch (currNotification.ordinal()) {
          case 1:
            notificationTitleStringResourceId = 2132017615;
            break;
          case 2:
            notificationTitleStringResourceId = 2132017607;
            break;
          case 3:
            notificationTitleStringResourceId = 2132017602;
            break;
          case 4:
            notificationTitleStringResourceId = 2132017611;
            break;
          case 5:
            notificationTitleStringResourceId = 2132017609;
            break;
          case 6:
            notificationTitleStringResourceId = 2132017613;
            break;
          case 7:
            notificationTitleStringResourceId = 2132017605;
            break;
          default:
            notificationTitleStringResourceId = -1;
            break;
        }
        String textString = "";
        String titleString;
        if (notificationTitleStringResourceId == -1) {
          titleString = "";
        } else {
          titleString = localState.context.getResources().getString(notificationTitleStringResourceId);
        } 
        int i2;
        switch (localState.provisioningState.ordinal()) {
          case 1:
            i2 = 2132017614;
            break;
          case 2:
            i2 = 2132017606;
            break;
          case 3:
            i2 = 2132017601;
            break;
          case 4:
            i2 = 2132017610;
            break;
          case 5:
            i2 = 2132017608;
            break;
          case 6:
            i2 = 2132017612;
            break;
          case 7:
            i2 = 2132017604;
            break;
          default:
            i2 = -1;
            break;
        }
        if (i2 != -1) {
          textString = localState.context.getResources().getString(i2);
        } 
		
        // Both title and text must resolve, otherwise only the state is updated and no
        // notification is shown.
        if (!titleString.isEmpty() && !textString.isEmpty()) {
            // Membership in interruptiveStates adds vibration, and membership in
            // undismissableStates makes the notification ongoing.
            boolean displayLargeIcon = localState.interruptiveStates.contains(localState.provisioningState);
            boolean displayOngoing = localState.undismissableStates.contains(localState.provisioningState);
			
            // Cancelling and then notifying with the same tag and id 0 keeps at most one eSIM
            // notification on screen.
            localState.notificationManager.cancel("esim_channel_id", 0);

            NotificationCompat.Builder notification = new NotificationCompat.Builder(localState.context, "esim_channel_id");
            
			notification.setContentTitle(titleString);
            notification.setContentText(textString);
			
            notification.setSmallIcon(2131231451);
            notification.setOngoing(displayOngoing);
            notification.setAutoCancel(true);
            
			if (displayLargeIcon) {
              notification.setVibrate(EsimNotificationController.VIBRATION_PATTERN);
              // Interruptive states vibrate and get the higher priority 1; all others get 0.
              notification.setPriority(NotificationCompat.PRIORITY_HIGH);
            } else {
              notification.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            } 
			
			// The reboot notification gets an action that restarts the watch.
			if (TextUtils.equals(textString, localState.context.getResources().getString(2132017604))) {
			
			  Intent serviceIntent = new Intent(localState.context.getApplicationContext(), EsimRebootService.class);
			  serviceIntent.setAction("com.google.android.clockwork.home.esim.ACTION_REBOOT");
			  
			  // 67108864 is PendingIntent.FLAG_IMMUTABLE.
			  int pendingIntentFlag = 67108864;
			  PendingIntent rebootPendingIntent = SaferPendingIntent.getService(localState.context, serviceIntent, pendingIntentFlag);
			  
			  // When no PendingIntent is returned, the notification is still posted, just without
			  // the reboot action.
			  if (rebootPendingIntent != null) {
				String rebootLabel = localState.context.getResources().getString(2132017603);
				int actionIcon = 2131231413;
				
				notification.addAction(actionIcon, rebootLabel, rebootPendingIntent);
			  } 
			} 
			
			localState.notificationManager.notify("esim_channel_id", 0, notification.build());
			
			return;
        } 
      } 
		
    }
	
    /**
     * Blocks up to 10 seconds waiting for the send result, so it should not run on a thread that
     * must stay responsive. Without a connected node it logs and returns; a failed status throws
     * WearableIoException.
     */
    public final void sendMessage(String path, byte[] arrayOfByte) {
      try {
        // The connected node is looked up twice, once to test presence and once to fetch its id.
        if (nodeClientProvider.findConnectedNodeId(CapabilityManager$ConnectionStateFilter.ONLY_CONNECTED, EsimSpecs.config).isPresent()) {
          EmptyBytes localMessageClient = this.messageClient;
          Object phoneNode = nodeClientProvider.findConnectedNodeId(CapabilityManager$ConnectionStateFilter.ONLY_CONNECTED, EsimSpecs.config).get();
          // The path is null-checked only after a node is found; with no node, a null path is just
          // logged.
          Preconditions.checkNotNull(path);
          MessageApi.SendMessageResult localStatusResult = Wearable.MessageApi.sendMessage(
              ((ConnectionHolder) localMessageClient).client, (String) phoneNode, path, arrayOfByte)
              .await(10000L, TimeUnit.MILLISECONDS);
          
          if (!localStatusResult.getStatus().isSuccess()) {
            throw new WearableIoException("Async send failed: ".concat(String.valueOf(String.valueOf(localStatusResult.getStatus()))));
          } 
          return;
        }
        
        // With no connected node the message is dropped after a warning; nothing is retried.
        String nodeNotRetrievedMsg = TimerEvent.concatTwo(path, "Could not retrieve phone node to send message: ");
        LogUtil.warn("Esim", nodeNotRetrievedMsg);
      } catch (IOException localIOException) {
		LogUtil.errorWithThrowable("Esim", localIOException, "Couldn't send message for path: ".concat(String.valueOf(path)));
      }
    }
	
    /**
     * Calling stopListening first makes repeated starts replace the earlier registrations instead
     * of doubling them.
     */
    final synchronized void startListening() {
        stopListening();
        
        subscriptionManager.addOnSubscriptionsChangedListener(subscriptionsListener);
        EsimResultReceiver resultreceiver = this.resultReceiver = new EsimResultReceiver(this);
        
		Context context = this.context;
		
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("clockwork.esim.DOWNLOAD_PROFILE_RESULT");
        intentFilter.addAction("clockwork.esim.GET_PROFILE_METADATA_RESULT");
        intentFilter.addAction("clockwork.esim.CHECK_DEFAULT_PROFILE_RESULT");
        intentFilter.addAction("clockwork.esim.SWITCH_PROFILE_RESULT");
        intentFilter.addAction("clockwork.esim.DELETE_PROFILE_RESULT");
		
		// One receiver handles the result broadcasts for download, metadata, default-profile
		// check, switch and delete.
		context.registerReceiver(resultreceiver, intentFilter);
		
		Shim handlerRegistry = this.handlerRegistry;
		
        EsimManagerHolder managerHolder = new EsimManagerHolder(this);
        
		EsimRpcHandler rpcHandler = new EsimRpcHandler(managerHolder);
		
		((CloudSyncModule) handlerRegistry.delegate).registerMessageListener(
			"esim",
			rpcHandler
		);
		
        // Stores the undo runnable that stopListening will run.
        this.registration = new Shim(new DispatchRunnable(handlerRegistry, rpcHandler, 4)); 
    }
	
    /**
     * Can be called before any start: a null receiver or registration is skipped.
     */
    final synchronized void stopListening() {
        subscriptionManager.removeOnSubscriptionsChangedListener(subscriptionsListener);
		
        EsimResultReceiver resultreceiver = this.resultReceiver;
        if (resultreceiver != null) {
            context.unregisterReceiver(resultreceiver);
            this.resultReceiver = null;
        }
        
		Shim shim = this.registration;
		 
		if (shim != null && ((AtomicReference) shim.delegate).get() != null) {
			// getAndSet(null) hands the runnable to one caller only, so it runs at most once even
			// if stopListening runs twice.
			Runnable runnable = (Runnable) ((AtomicReference) this.registration.delegate).getAndSet(null);
			if (runnable != null) {
				runnable.run();
			}
		} 
    }
    
    /**
     * Writes cw_esim_profile_activation_state as 1 or 0 only when it differs from the stored
     * value, which defaults to 0 when absent.
     */
    public final void setActivationState(boolean state) {
      int activationStateInt = Settings.Global.getInt(context.getContentResolver(), "cw_esim_profile_activation_state", 0);
      
	  if (activationStateInt != (state ? 1 : 0)) {
        String activationStateMsgFormat = "Activation updated to %b";
		
        LogUtil.debugFormat("Esim", activationStateMsgFormat, state);
        Settings.Global.putInt(context.getContentResolver(), "cw_esim_profile_activation_state", state ? 1 : 0);
      }
    }
    
    /**
     * An absent setting reads as 0, meaning not activated.
     */
    public final boolean isActivated() {
        return Settings.Global.getInt(context.getContentResolver(), "cw_esim_profile_activation_state", 0) == 1;
    }

    /**
     * Example: "123" and "45" give "12345"; if either part is "0" the result is "0", which
     * isMccMncValid rejects.
     */
    private static String getMccMncString(SubscriptionInfo info) {
        String mcc = getMcc(info);
        String mnc = getMnc(info);
        return (mcc.equals("0") || mnc.equals("0")) ? "0" : mcc.concat(String.valueOf(mnc));
    }

    /**
     * Static helper that clears the flag through a manager passed in.
     */
    static void clearDownloadPending(EsimManager manager) {
        manager.downloadPending = false;
    }

    /**
     * Static helper; passing false always unregisters any default-network callback.
     */
    static void stopDefaultNetworkCheck(EsimManager manager) {
        manager.updateDefaultNetworkCheck(false);
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT; its action differs from the download intent, so the
     * two PendingIntents do not replace each other.
     */
    public final PendingIntent getDeleteIntent() {
        Intent intent = new Intent("clockwork.esim.DELETE_PROFILE_RESULT");
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
	
	/**
	 * Queued on the executor, so the caller returns before the send.
	 */
	public final void sendDeleteResponse(byte[] response) {
	  NamedRunnable namedRunnable = new NamedRunnable("Esim.sendDeleteResponse", 
              new DispatchRunnable2(this, response, 7));
	  
	  executor.execute(namedRunnable);
	}
	
	/**
	 * Queued on the executor; downloadProfile's refusal paths use this.
	 */
	public final void sendDownloadResponse(byte[] response) {
	  executor.execute(
		new NamedRunnable("Esim.sendDownloadResponse", new DispatchRunnable2(this, response, 9))
	  );
	}
	
	/**
	 * Queued on the executor like the other response senders.
	 */
	public final void sendMetadataResponse(byte[] response) {
	  executor.execute(
        new NamedRunnable("Esim.sendMetadataResponse", new DispatchRunnable2(this, response, 8))
      );
	}
	
    /**
     * Publishes a one-entry WatchProfileList at the watch-profiles path. The log uses one
     * buildProfileItem result and the message uses a second build from the same fields.
     */
    public final void sendEsimWatchProfile() {
        WatchProfileInfo esimWatchProfile = buildProfileItem();

        LogUtil.debugFormat("Esim", "Writing eSIM Profile DataItem. [Iccid: %s] [CarrierName: %s] [CarrierId: %d]", 
                esimWatchProfile.iccid, esimWatchProfile.name, esimWatchProfile.priority);

        try {
            DataItemWriter dataItemWriter = dataItemClient;
            String watchProfilePath = EsimSpecs.esimWatchProfilesSpec.getPath();
            GeneratedMessageLite.Builder listBuilder = new WatchProfileListBuilder();
            WatchProfileInfo profile = buildProfileItem();
            if ((listBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                listBuilder.copyOnWriteInternal();
            }
            WatchProfileList list = (WatchProfileList) listBuilder.instance;
            Internal.ProtobufList profiles = list.profiles;
            if (!profiles.isModifiable()) {
                int size = profiles.size();
                // Growth example: an empty list gets capacity 10, and a list of 4 gets 8.
                list.profiles = profiles.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
            }
            list.profiles.add(profile);
            GeneratedMessageLite message = (WatchProfileList) listBuilder.build();
            byte[] dataToSend;
            try {
                int sizeAndFlags = message.memoizedSerializedSize;
                int size;
                if ((sizeAndFlags & 0x80000000) != 0) {
                    size = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                    if (size < 0) {
                        throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
                    }
                } else {
                    size = sizeAndFlags & 0x7fffffff;
                    if (size == Integer.MAX_VALUE) {
                        size = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                        if (size < 0) {
                            throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
                        }
                        message.memoizedSerializedSize = message.memoizedSerializedSize & 0x80000000 | size;
                    }
                }
                dataToSend = new byte[size];
                CodedOutputStream output = CodedOutputStream.newInstance(dataToSend);
                Protobuf.INSTANCE.schemaFor(message).writeTo(message, CodedOutputStreamWriter.forCodedOutput(output));
                output.checkNoSpaceLeft();
            } catch (IOException e) {
                throw new RuntimeException(TimerEvent.byteArrayIoError(message), e);
            }
            // The write may throw IOException without declaring it.
            if (false) {
                throw (IOException) null;
            }
            // Written with no assets; IOException is caught below and logged.
            dataItemWriter.putDataItem(watchProfilePath, dataToSend, DataItemWriter.EMPTY_ASSETS);
        } 
		catch (IOException e) {
            LogUtil.errorWithThrowable("Esim", e, "IOException while trying to write EsimWatchProfile data item.");
        }
    }

    /**
     * Publishes one string per downloadable subscription, in list order, with null carrier names
     * written as ""; an empty list publishes an empty list.
     */
    public final void sendDefaultDownloadableProfiles() {
      try {
        GeneratedMessageLite.Builder listBuilder = new StringListBuilder();
        
        for (DownloadableSubscription subscription : (ArrayList<DownloadableSubscription>) downloadableSubscriptions) {
          String normalizedCarrierName = Strings.nullToEmpty(subscription.getCarrierName());
          if ((0x80000000 & listBuilder.instance.memoizedSerializedSize) == 0) {
            listBuilder.copyOnWriteInternal();
          }
          StringListHolder holder = (StringListHolder) listBuilder.instance;
          Internal.ProtobufList items = holder.items;
          if (!items.isModifiable()) {
            int size = items.size();
            holder.items = items.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
          }
          holder.items.add(normalizedCarrierName);
        } 
		
        StringListHolder stringListHolder = (StringListHolder) listBuilder.build();
        String writeDownloadableProfileMsgFormat = "Writing Default Profile DataItem: Carriers %s";
		
        LogUtil.debugFormat("Esim", writeDownloadableProfileMsgFormat, stringListHolder.items);
        
		DataItemWriter dataItemWriter = dataItemClient;
		String defaultDownloadableProfilePath = EsimSpecs.defaultDownloadableProfilesSpec.getPath();
        byte[] dataToSend;
        try {
          int sizeAndFlags = stringListHolder.memoizedSerializedSize;
          int size;
          if ((sizeAndFlags & 0x80000000) != 0) {
            size = Protobuf.INSTANCE.schemaFor(stringListHolder).getSerializedSize(stringListHolder);
            if (size < 0) {
              throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
            }
          } else {
            size = sizeAndFlags & 0x7fffffff;
            if (size == Integer.MAX_VALUE) {
              size = Protobuf.INSTANCE.schemaFor(stringListHolder).getSerializedSize(stringListHolder);
              if (size < 0) {
                throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
              }
              stringListHolder.memoizedSerializedSize = 0x80000000 & stringListHolder.memoizedSerializedSize | size;
            }
          }
          dataToSend = new byte[size];
          CodedOutputStream output = CodedOutputStream.newInstance(dataToSend);
          Protobuf.INSTANCE.schemaFor(stringListHolder).writeTo(stringListHolder, CodedOutputStreamWriter.forCodedOutput(output));
          output.checkNoSpaceLeft();
        } catch (IOException e) {
          throw new RuntimeException(TimerEvent.byteArrayIoError(stringListHolder), e);
        }
        
		// The write may throw IOException without declaring it.
		if (false) {
		    throw (IOException) null;
		}
		dataItemWriter.putDataItem(defaultDownloadableProfilePath, dataToSend, DataItemWriter.EMPTY_ASSETS);
      } catch (IOException e) {
          LogUtil.errorWithThrowable("Esim", e, "IOException while trying to write DefaultDownloadableProfiles data item.");
      }
    }

	/**
	 * Queued on the executor under a name; the caller does not wait for the update.
	 */
	public final void updateInstalledProfileDataItem() {
	  executor.execute(
		new NamedRunnable("Esim.updateInstalledProfileDataItem", new BugReportTask(this, 14))
	  );
	}
	
	/**
	 * Returns false when no profile is installed.
	 */
	public final boolean isSimSlotAssigned() {
      SubscriptionInfo subInfo = installedSubscription;
       boolean toReturn = false;
	  
	   if (subInfo != null) {
        // a negative slot index means the profile is not in a slot
        int subSlotIndex = subInfo.getSimSlotIndex();
		
        if (subSlotIndex >= 0) {
          toReturn = true;
        } 
      }
      return toReturn;
	}
}
