/*
 * Mirrors notifications between this node and a peer through the Wearable Data API. Bridgeable
 * local stream items are published as data items, and data items from the peer are turned into
 * local stream items. Most work runs on one Handler on the stream looper: callbacks from other
 * threads (data changes, RPCs, stream changes, bridging-activity intents) post messages, and
 * handleMessage dispatches them. Call setStreamManager, then start() once, before anything posts.
 * A full sync loads existing data items before incremental changes apply. dumpState and
 * onStreamAudit block their caller on a semaphore until the handler thread finishes the requested
 * work.
 */
package com.google.android.clockwork.stream.bridger;

import android.accounts.AccountManager;
import android.app.PendingIntent;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;
import android.support.v4.content.LocalBroadcastManager;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.apps.wearable.mutedapps.AppAutoMuter;
import com.google.android.apps.wearable.mutedapps.NotificationTimeTracker;
import com.google.android.clockwork.actions.ResultCallback;
import com.google.android.clockwork.actions.RpcWithCallbackListener;
import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.clockwork.common.accounts.DefaultExchangeAccountDetector;
import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.enterprise.EnterpriseSyncPolicy;
import com.google.android.clockwork.common.enterprise.ExchangeEnterprisePolicy;
import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.packagemanager.MyPackageName;
import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.internal.AndroidNotificationApiCompat;
import com.google.android.clockwork.common.stream.notificationbridger.NoOpChannelBridger;
import com.google.android.clockwork.common.stream.notificationbridger.NotificationChannelBridger;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.stream.DefaultStreamAuditor;
import com.google.android.clockwork.stream.RemoteIntent;
import com.google.android.clockwork.stream.StreamAuditor;
import com.google.android.clockwork.stream.StreamChangeEvent;
import com.google.android.clockwork.stream.StreamLooper;
import com.google.android.clockwork.stream.StreamManager;
import com.google.android.clockwork.utils.WakeUtils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import com.google.android.clockwork.common.stream.internal.dismissal.DismissalManager;
import com.google.android.clockwork.common.stream.internal.dismissal.DismissalWriter;
import com.google.android.clockwork.common.stream.InstrumentedWakeLock;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.home.tmp.common.stream.bridger.CharSequenceUtil;
import com.google.android.clockwork.common.time.MonotoneClock;

/**
 * Bridges notifications to another device in the clockwork stream.
 */
public final class NotificationBridger implements Bridger, Handler.Callback, RpcWithCallbackListener {
  private static final String TAG = "NotificationBridger";

  /**
   * Status codes returned by getStreamItemBridgeableStatus. Checks run in a fixed order and the
   * first failing check decides, so only BRIDGEABLE_YES means the item may be published.
   * bridgeableStatusToString turns these into names for dumps.
   */
  private static final int BRIDGEABLE_YES = 0;
  private static final int BRIDGEABLE_NO_NOT_NOTIF_SOURCE = 1;
  private static final int BRIDGEABLE_NO_ONGOING = 2;
  private static final int BRIDGEABLE_NO_NOT_CLEARABLE = 3;
  private static final int BRIDGEABLE_NO_FILTER_BLOCKED = 4;
  private static final int BRIDGEABLE_NO_LOCAL_ONLY = 5;
  private static final int BRIDGEABLE_NO_NOT_CREATOR_NODE = 6;

  /**
   * Message codes dispatched by handleMessage. The code of the message being handled is kept in
   * mLastHandleMessageType, and dumpState prints it when the handler thread does not answer in
   * time.
   */
  private static final int MSG_FULL_SYNC = 50;
  private static final int MSG_SEND_BRIDGED_ACTION = 51;
  private static final int MSG_SEND_BRIDGED_CONTENT_INTENT = 52;
  private static final int MSG_DATA_ITEM_CHANGED = 53;
  private static final int MSG_RPC_RECEIVED = 54;
  private static final int MSG_FLUSH_STREAM_CHANGES = 55;
  private static final int MSG_DUMP_STATE = 56;
  private static final int MSG_SHUTDOWN = 57;
  private static final int MSG_FLUSH_MESSAGE_QUEUE = 58;
  private static final int MSG_RELEASE_WAKELOCK = 59;
  private static final int MSG_FULL_RECONCILE = 60;
  private static final int MSG_EXPIRE_INTENTS = 61;
  private static final int MSG_REQUEST_NOTIFICATION_DIAGNOSTICS = 64;

  /**
   * Linear backoff step for full-sync retries. The base delay is this value times the number of
   * earlier failures, then jittered by plus or minus 50 percent in requestFullSync.
   */
  public static final long STARTUP_FAILURE_LINEAR_FALLBACK_MS = TimeUnit.SECONDS.toMillis(1);

  /**
   * Upper bound on the jittered retry delay. After 20 failures the base is 20000 ms and the
   * jittered value is at least 10000 ms, so the retry is always scheduled at this cap.
   */
  public static final long STARTUP_FAILURE_MAX_RETRY_DELAY_MS = TimeUnit.SECONDS.toMillis(10);

  /**
   * Maximum time allotted to bridger dump state.
   */
  public static final long BRIDGER_DUMPSTATE_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(3);

  /**
   * Period of the self-rescheduling MSG_EXPIRE_INTENTS message, which expires stale entries in the
   * pending intent cache.
   */
  public static final long TIME_BETWEEN_INTENT_EXPIRATION = TimeUnit.MINUTES.toMillis(5);

  public final WearableHostWithRpcCallback mWearableHost;
  public final LocalBroadcastManager mLocalBroadcastManager;


  /**
   * Created in start() on the shared stream looper and null before that. Every method that posts a
   * message dereferences it, so those methods must not run before start().
   */
  public Handler mHandler;
  public final CwEventLogger mCwEventLogger;
  public final NotificationChannelBridger mChannelBridger;
  public StreamManager mStreamManager;
  public final GoogleApiClient mClient;
  public final DataApi mDataApi;
  public final NodeApi mNodeApi;
  public final Context mContext;
  public final BridgerRecords mRecords;
  public BridgedItemsController mItemsController;
  public DismissalWriter mDismissalWriter;
  public final NotificationTimeTracker mNotificationTimeTracker;

  // Used when creating remote intents.
  public Intent mRemoteIntentRpcActivityIntent;

  /**
   * Local node, set only when a full sync obtains it from the NodeApi; null until then. Handler
   * code uses its id to tell locally created data items from remote ones, and diagnostics requests
   * are skipped while it is null.
   */
  public Node mNode;
  // Debug info
  public volatile long mLastHandleMessageStartTimestamp;
  public volatile int mLastHandleMessageType;

  /**
   * Set after the first full sync that completes. Until then audits report success without
   * checking anything, and dumps stop after the sink/source lines.
   */
  public boolean mInitialSyncDone;
  public final NotificationPendingIntentCache mPendingIntentCache;
  /**
   * Counts scheduled full-sync attempts since the last success. requestFullSync increments it
   * after computing the delay, so the first request runs with no delay; a completed sync resets it
   * to 0.
   */
  public int mFullSyncFailureCount = 0;
  /**
   * Partial wake lock held between a callback posting work and MSG_RELEASE_WAKELOCK, which is
   * queued right behind that work. The device therefore stays awake until the work message has
   * been handled.
   */
  public InstrumentedWakeLock mWakeLock;
  public final StreamAuditor mStreamAuditor;
  public BridgedNotificationFilter mBridgedNotificationFilter;
  public BridgeModeReader mBridgeModeReader;
  public DismissalManager mDismissalManager;
  /**
   * Filled lazily on the first full sync from the GKeys list and from broadcast receivers of the
   * missed-calls action. It is only refilled while the set is empty.
   */
  public Set<String> mAppsHandlingMissedCallNotification = new HashSet<>();
  /**
   * Looked up on each full sync until a non-empty package name is obtained; printed in dumps.
   */
  public String mDefaultSmsApps;

  /**
   * True if we are bridging received notifications to the peer.
   */
  public boolean mIsNotificationSource = true;

  /**
   * True if we are displaying notifications received from the peer.
   */
  public boolean mIsNotificationSink = true;

  /**
   * Stores debug info of last diagnostics.
   */
  public volatile String mLastDiagnostics;

  /**
   * Set to true once start() has been called.
   */
  public boolean mStarted = false;

  /**
   * Lazily builds the shared instance for a Context. It wires the shared Wearable client, the Data
   * and Node APIs, the default stream auditor, the time tracker, a notification filter backed by
   * the Exchange enterprise policy, and the event logger. The result still needs setStreamManager
   * and start() before it bridges anything.
   */
  public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(context -> {
    boolean isWatch =
      context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);

    boolean isChannelEnabled =
      CommonFeatureFlags.INSTANCE.get(context).isChannelBridgerEnabled();
    final NotificationChannelBridger mChannelBridger;
    if (isWatch && isChannelEnabled) {
      mChannelBridger = new NoOpChannelBridger();
    } else {
      mChannelBridger = new NoOpChannelBridger();
    }

    return new NotificationBridger(context,
        WearableHost.getSharedClient(),
        Wearable.DataApi,
        Wearable.NodeApi,
        (StreamAuditor) DefaultStreamAuditor.INSTANCE.get(context),
        NotificationTimeTracker.getInstance(context),
      new BridgedNotificationFilter(
              context,
              new ExchangeEnterprisePolicy(
                      new DefaultExchangeAccountDetector(AccountManager.get(context)),
                      (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE),
                      ExchangeEnterprisePolicy.createExchangePolicyDevice(context),
                      (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)
              )),
        CwEventLogger.getInstance(context),
        mChannelBridger);

  },
    "NotificationBridger");

  /**
   * Only stores collaborators and creates the partial wake lock, pending intent cache and records
   * keyed by this app's package name. Nothing is registered and no handler exists until start()
   * runs.
   */
  private NotificationBridger(
          Context context,
          GoogleApiClient client,
          DataApi dataApi,
          NodeApi nodeApi,
          StreamAuditor streamAuditor,
          NotificationTimeTracker notificationTimeTracker,
          BridgedNotificationFilter bridgedNotificationFilter,
          CwEventLogger cwEventLogger,
          NotificationChannelBridger channelBridger) {
    mContext = context;
    mClient = client;
    mDataApi = dataApi;
    mNodeApi = nodeApi;
    mStreamAuditor = streamAuditor;
    mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
    mBridgedNotificationFilter = bridgedNotificationFilter;
    mWearableHost = WearableHostWithRpcCallback.getInstance(context, "bridger");

    PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
    PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
    mWakeLock = new InstrumentedWakeLock(wakeLock, (MonotoneClock) DefaultClock.INSTANCE.get(mContext));
    mPendingIntentCache = new NotificationPendingIntentCache();
    mNotificationTimeTracker = notificationTimeTracker;
    mCwEventLogger = cwEventLogger;
    mChannelBridger = channelBridger;
    mRecords = new BridgerRecords(MyPackageName.fromContext(mContext), mStreamAuditor);
  }

  /**
   * Sets the intent that runs the remote intent RPC activity.
   */
  @Override
  public final void setRemoteIntentRpcActivity(Intent value) {
    // The intent used to start the RPC activity that carries bridged actions and content intents
    // to the peer. The handler reads it in MSG_SEND_BRIDGED_ACTION and
    // MSG_SEND_BRIDGED_CONTENT_INTENT.
    mRemoteIntentRpcActivityIntent = value;
  }

  /**
   * Sets the stream manager used by the bridger. Must be called before starting.
   */
  @Override
  public final void setStreamManager(StreamManager streamManager) {
    // start() hands the stream manager to the converter, the delegate and the dismissal manager.
    // Swapping it afterwards would leave those objects on the old manager, so the swap is refused.
    if (mStarted) {
      throw new IllegalStateException("Can't assign stream manager after starting");
    }
    mStreamManager = streamManager;
  }

  /**
   * Not guarded by mStarted. getStreamItemBridgeableStatus reads this flag on each call, so a
   * change takes effect for later checks.
   */
  @Override
  public final void setIsNotificationSource(boolean value) {
    mIsNotificationSource = value;
  }

  /**
   * start() reads this flag to decide whether a BridgeModeReader is created and passes it to the
   * items controller. Full sync calls that reader whenever the flag is true, so the flag is meant
   * to be set before start().
   */
  @Override
  public final void setIsNotificationSink(boolean value) {
    mIsNotificationSink = value;
  }

  @Override
  public final void start() {
    // A second start() would register listeners and receivers twice and create a second handler.
    if (mStarted) {
      throw new IllegalStateException("already started");
    }

    // The bridge-mode reader exists only on a sink; elsewhere mBridgeModeReader stays null, and
    // the handler checks for that before using it.
    if (mIsNotificationSink) {
      mBridgeModeReader = new BridgeModeReader(mClient);
    }
    // Dismissal records are shared with the stream manager. Existing dismissal data items are
    // fetched asynchronously, and a callback feeds them to the dismissal manager.
    mDismissalWriter = new DismissalWriter(mClient, mDataApi, mNodeApi);
    mDismissalManager = new DismissalManager(mContext, mClient, mDataApi, mNodeApi);
    // Load the dismissal data items that already exist.
    WearableHost.setCallback(
            mDataApi.getDataItems(
                    mClient, BridgerConstants.DISMISSAL_DATA_ITEM_URI_PREFIX, DataApi.FILTER_PREFIX),
            new DismissalManager$1(mDismissalManager));
    mStreamManager.setDismissalManager(mDismissalManager);

    mLocalBroadcastManager.registerReceiver(mLocalReceiver,
            new IntentFilter("com.google.android.clockwork.stream.action.INITIAL_NOTIFICATIONS_FETCHED"));

    // Debug-only hook: on builds other than "user", a broadcast can ask for the dismissal data
    // items to be deleted.
    if (!Build.TYPE.equals("user")) {
      mContext.registerReceiver(
              DismissalCleanupBroadcastReceiver.getInstance(mDismissalWriter, mDismissalManager),
              new IntentFilter(
                      "com.google.android.clockwork.stream.bridger.action.DELETE_DISMISSAL_DATA_ITEMS"));
    }

    // Registers this as the host's RPC result provider; MSG_SHUTDOWN clears it again only if it
    // still points at this instance.
    mWearableHost.setRpcResultProvider(this);

    // The delegate gets requestFullSync as a method reference, so controller code can schedule a
    // resync through the same deduplicated, backed-off path.
    DataMapToStreamItemConverter dataMapToStreamItemConverter =
            new DataMapToStreamItemConverter(mContext, mStreamManager, mClient);
    NotificationBridgerItemsDelegate delegate = new NotificationBridgerItemsDelegate(
            mContext,
            this,
            mStreamManager,
            mClient,
            mDataApi,
            dataMapToStreamItemConverter,
            this::requestFullSync,
            mNotificationTimeTracker,
            mBridgeModeReader,
            mPendingIntentCache,
            mStreamAuditor,
            mCwEventLogger);

    // The controller owns full-sync state (mFullSyncPending), the queued stream events and the
    // records. Handler code reads and updates these fields directly.
    mItemsController = new BridgedItemsController(
            delegate,
            mIsNotificationSink,
            mStreamAuditor,
            mPendingIntentCache,
            mRecords,
            mDismissalWriter,
            mDismissalManager,
            mCwEventLogger);

    // There is a cycle here: the delegate refers back to the items controller.
    delegate.mItemsController = mItemsController;

    // The handler is created before this object joins the data listener list and the stream
    // manager listeners below. Callbacks that post messages need the handler to exist by then.
    mHandler = new Handler((Looper) StreamLooper.LOOPER_INSTANCE.get(mContext), this);
    // Schedule intent expiration unconditionally.
    mHandler.sendEmptyMessageDelayed(MSG_EXPIRE_INTENTS, TIME_BETWEEN_INTENT_EXPIRATION);

    // Joined under the host's listener lock; MSG_SHUTDOWN removes this object under the same lock.
    synchronized (mWearableHost.mDataListenersLock) {
      mWearableHost.mDataListeners.add(this);
    }

    mStreamManager.addListener(this);

    // Set only after all wiring has succeeded, so isStarted() and the setStreamManager guard see a
    // fully started bridger.
    mStarted = true;
  }

  @Override
  public final BridgeModeReader getBridgeModeReader() {
    return mBridgeModeReader;
  }

  @Override
  public final DismissalManager getDismissalManager() {
    return mDismissalManager;
  }

  @Override
  public final NotificationChannelBridger getChannelBridger() {
    return mChannelBridger;
  }

  @Override
  public final boolean isStarted() {
    return mStarted;
  }

  @Override
  public final void requestFullSync() {
    // Only one full sync is ever queued. Repeated requests while one is waiting return early and
    // do not grow the failure count. Inside MSG_FULL_SYNC the message being handled is already off
    // the queue, so a retry requested from there is scheduled.
    if (mHandler.hasMessages(MSG_FULL_SYNC)) {
      return;
    }

    // Marked pending at once, so data item events that arrive before the sync runs are ignored
    // rather than applied to state the sync will rebuild.
    mItemsController.mFullSyncPending = true;

    mStreamAuditor.maybeLogEvent("BRIDGER_FULL_SYNC_REQUESTED");

    // Example: with 3 earlier failures the base is 3000 ms and the jitter factor lies in [0.5,
    // 1.5), giving 1500 to 4500 ms. With no earlier failures the delay is 0.
    long fallbackDelay = mFullSyncFailureCount * STARTUP_FAILURE_LINEAR_FALLBACK_MS;
    mFullSyncFailureCount++;
    long delayMs = (long) (fallbackDelay * (new Random().nextFloat() + 0.5f)); // +-50%
    delayMs = Math.min(delayMs, STARTUP_FAILURE_MAX_RETRY_DELAY_MS);
    Log.i(TAG, "Retry startup in " + delayMs + " ms");
    mHandler.sendEmptyMessageDelayed(MSG_FULL_SYNC, delayMs);
  }

  @Override
  public final void onDataChanged(DataEvent dataEvent) {
    // freeze() takes an immutable copy of the event, which stays usable after this callback
    // returns and is later read on the handler thread.
    mWakeLock.acquire();
    Message msg = mHandler.obtainMessage(MSG_DATA_ITEM_CHANGED, dataEvent.freeze());
    msg.sendToTarget();
    // Queued behind the data message, so the wake lock acquired above is released only after that
    // message has been handled.
    mHandler.sendEmptyMessage(MSG_RELEASE_WAKELOCK);
  }

  @Override
  public final void sendDiagnosticRequest() {
    Log.i(TAG, "requesting diagnostics");
    // Marks diagnostics as in progress with the wall-clock time. The handler then publishes the
    // request item, and the peer's answer later overwrites this field.
    long now = System.currentTimeMillis();
    mLastDiagnostics = "in progress " + now;
    mHandler.obtainMessage(MSG_REQUEST_NOTIFICATION_DIAGNOSTICS).sendToTarget();
  }

  /**
   * Renders each key and value as "key: value;" inside braces, in the map's key-set order. For
   * example, a map with requester n1 and timestamp 5 yields "{requester: n1;timestamp: 5;}" or the
   * same pairs in another order.
   */
  private static String diagnosticsToString(DataMap map) {
    StringBuilder sb = new StringBuilder();
    sb.append("{");
    for (String key : map.keySet()) {
      sb.append(key).append(": ").append((Object) map.get(key)).append(";");
    }
    return sb.append("}").toString();
  }

  @Override
  public final void onRpcReceived(final MessageEvent messageEvent) {
    mWakeLock.acquire();
    Message msg = mHandler.obtainMessage(MSG_RPC_RECEIVED, messageEvent.getData());
    msg.sendToTarget();
    mHandler.sendEmptyMessage(MSG_RELEASE_WAKELOCK);
  }

  @Override
  public final void onRpcReceived(final MessageEvent messageEvent, final ResultCallback callback) {
    final DataMap dataMap = DataMap.fromByteArray(messageEvent.getData());
    mHandler.post(new Runnable() {
      @Override
      public void run() {
        int resultCode = handleRpcReceived(dataMap);
        callback.onResultCode(resultCode);
      }
    });
  }

  static boolean isBridgedContentIntentRpc(DataMap dataMap) {
    // True when the RPC's command string is bridged_content_intent.
    return "bridged_content_intent".equals(dataMap.getString("rpc_command"));
  }

  /**
   * Handles receiving an Rpc to run a notification action or content intent.
   */
  @SuppressWarnings("unchecked")
  final int handleRpcReceived(final DataMap dataMap) {
    // Receiving side of a bridged action or content intent sent by the peer's bridging activity.
    // Returns the code of the matching handler, or 0 for any other command.
    String rpcCommand = dataMap.getString("rpc_command");

    Bundle remoteInputResults = null;
    // Counterpart of the encoding in handleNotificationAction. Each result key maps to a DataMap
    // that holds the text as HTML under char_sequence_html. Entries without that key, for example
    // non-text results, are left out of the Bundle.
    if (dataMap.containsKey("remote_input_results")) {
      DataMap remoteInputResultsMap = dataMap.getDataMap("remote_input_results");
      remoteInputResults = new Bundle();
      for (String key : remoteInputResultsMap.keySet()) {
        DataMap value = remoteInputResultsMap.getDataMap(key);
        // Only results that are DataMaps with a char_sequence_html string value are used.
        if (value.containsKey("char_sequence_html")) {
          remoteInputResults.putCharSequence(key, CharSequenceUtil.htmlToCharSequence
                  (value.getString("char_sequence_html")));
        }
      }
    }

    // A missing action_index defaults to 0, so a malformed RPC runs the first action if one
    // exists.
    if (rpcCommand.equals("bridged_action")) {
      return handleBridgedNotificationAction(
              RemoteStreamItemId.parsePath(dataMap.getString("remote_stream_item_id"), -1L, -1L),
              dataMap.getInt("action_index", 0),
              dataMap.getBoolean("is_wearable_action", false),
              dataMap.getString("intent_id"),
              remoteInputResults);
    } else if (rpcCommand.equals("bridged_content_intent")) {
      return handleBridgedNotificationContentIntent(
              RemoteStreamItemId.parsePath(dataMap.getString("remote_stream_item_id"), -1L, -1L),
              dataMap.getString("intent_id"));
    }
    return 0;
  }

  /**
   * Called on the stream manager's thread. The event is queued on the controller and flushed to
   * the peer later on the handler thread by MSG_FLUSH_STREAM_CHANGES.
   */
  @Override
  public final void onStreamChange(StreamChangeEvent event) {
    mItemsController.mQueuedEvents.add(event);
    mHandler.sendEmptyMessage(MSG_FLUSH_STREAM_CHANGES);
  }

  /**
   * Handles activation of an action button in the bridging activity.
   */
  @Override
  public final void handleNotificationAction(Intent intent) {
    // Runs on the caller's thread when the user taps a bridged action. It finds the local copy of
    // the remote item to learn which RemoteInputs the action declares, encodes the user's replies,
    // and posts everything to the handler, which sends the RPC to the peer.
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "handleNotificationAction");
    }

    Bundle itemIdBundle =
            intent.getBundleExtra("com.google.android.wearable.stream.REMOTE_STREAM_ITEM_ID");
    RemoteStreamItemId itemId = RemoteStreamItemId.fromBundle(itemIdBundle);
    int actionIndex = intent.getIntExtra("action_index", 0);
    boolean isWearableAction = intent.getBooleanExtra("is_wearable_action", false);
    String intentCacheId = intent.getStringExtra("intent_id");
    DataMap remoteInputResults = null;

    // The remote id is mapped to the local copy through the records. If there is no mapping or no
    // such item, no reply text is collected, but the action is still forwarded below.
    StreamItemIdAndRevision streamItemId = mRecords.getLocalStreamItemIdFromRemote(itemId);
    StreamItem item = mStreamManager.getItemById$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD95I42RJ4A9INCQBJD5NMSEQQ55666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD7C______0(streamItemId);
    if (item != null) {
      RemoteInput[] remoteInputs = null;
      // The cached RemoteInputs for the intent id win; otherwise the action at actionIndex on the
      // main page is used, if the index is in range.
      if (intentCacheId != null) {
        remoteInputs = mPendingIntentCache.getRemoteInputs(intentCacheId);
      }
      if (remoteInputs == null) {
        if (isWearableAction) {
          if (actionIndex < item.data.getMainPage().getWearableActionsCount()) {
            remoteInputs = item.data.getMainPage().getWearableAction(actionIndex).getRemoteInputs();
          }
        } else {
          if (actionIndex < item.data.getMainPage().getActionCount()) {
            remoteInputs = item.data.getMainPage().getAction(actionIndex).getRemoteInputs();
          }
        }
      }

      // Only result keys declared by this action's RemoteInputs are copied. A non-text value still
      // gets an entry, an empty DataMap without char_sequence_html, and the receiving side drops
      // it.
      if (remoteInputs != null && remoteInputs.length != 0) {
        Bundle remoteInputData = RemoteInput.getResultsFromIntent(intent);
        if (remoteInputData != null) {
          for (RemoteInput remoteInput : remoteInputs) {
            if (remoteInputData.containsKey(remoteInput.getResultKey())) {
              if (remoteInputResults == null) {
                remoteInputResults = new DataMap();
              }
              DataMap remoteInputResult = new DataMap();
              Object charSequenceObj = remoteInputData.get(remoteInput.getResultKey());
              if (charSequenceObj instanceof CharSequence) {
                remoteInputResult.putString("char_sequence_html",
                        CharSequenceUtil.charSequenceToHtml((CharSequence) charSequenceObj, null));
              }
              remoteInputResults.putDataMap(remoteInput.getResultKey(), remoteInputResult);
            }
          }
        }
      }
    }

    // The remote intent extra is passed through unchanged to the send step.
    RemoteIntent remoteIntent = RemoteIntent.fromBundle(
            intent.getBundleExtra("remote_intent"));

    NotificationBridger$SendBridgedIntentData data = new NotificationBridger$SendBridgedIntentData(
            actionIndex, isWearableAction, intentCacheId, itemId, remoteInputResults, remoteIntent);

    mHandler.obtainMessage(MSG_SEND_BRIDGED_ACTION, data).sendToTarget();
  }

  /**
   * Handles activation of a content intent in the bridging activity.
   */
  @Override
  public final void handleNotificationContentIntent(Intent intent) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "handleNotificationContentIntent");
    }

    // Unlike actions, content intents carry no user input, so no stream item lookup is needed
    // before posting.
    Bundle itemIdBundle =
            intent.getBundleExtra("com.google.android.wearable.stream.REMOTE_STREAM_ITEM_ID");
    RemoteStreamItemId itemId = RemoteStreamItemId.fromBundle(itemIdBundle);
    String intentCacheId = intent.getStringExtra("intent_id");

    BridgerRemoteIntents$SendBridgedContentIntentData data =
            new BridgerRemoteIntents$SendBridgedContentIntentData(itemId, intentCacheId);
    mHandler.obtainMessage(MSG_SEND_BRIDGED_CONTENT_INTENT, data).sendToTarget();
  }

  /**
   * Handles an invocation of a bridged action on the local device.
   * This method is invoked from {@link #handleRpcReceived}.
   *
   * @return 1 if the action intent was sent, 0 otherwise.
   */
  private int handleBridgedNotificationAction(
          RemoteStreamItemId itemId, int actionIndex, boolean isWearableAction,
          String intentCacheId, Bundle remoteInputResults) {
    // Receiving side of a bridged action. The item is looked up by the remote id's item id,
    // because the item is local on this node. Returns 1 once the pending intent has been sent,
    // else 0.
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "handleBridgedNotificationAction");
    }

    StreamItem item = mStreamManager.getItemById$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD95I42RJ4A9INCQBJD5NMSEQQ55666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD7C______0(itemId.itemId);
    if (item == null) {
      Log.w(TAG, "Skipping bridged action: stream item not found for " + itemId);
      return 0;
    }

    PendingIntent pendingIntent = null;
    RemoteInput[] remoteInputs = null;
    // An intent cached under intentCacheId wins, and its RemoteInputs come from the cache as well.
    // A cache miss only logs, and then the action index is used.
    if (intentCacheId != null) {
      pendingIntent = mPendingIntentCache.getIntent(intentCacheId);
      remoteInputs = mPendingIntentCache.getRemoteInputs(intentCacheId);
      if (pendingIntent == null) {
        Log.w(TAG, "Bridged action: " + intentCacheId + " does not exist in the intent cache");
      }
    }
    if (pendingIntent == null) {
      if (isWearableAction) {
        // Bounds check against the count of the chosen action list. For example, index 2 on an
        // item with two wearable actions is rejected with 0.
        if (actionIndex >= item.data.getMainPage().getWearableActionsCount()) {
          Log.w(TAG, "Skipping bridged action: wearable action "
                  + actionIndex + " does not exist on stream item " + item);
          return 0;
        }
        NotificationCompat.Action action = item.data.getMainPage()
                .getWearableAction(actionIndex);
        pendingIntent = action.getActionIntent();
        remoteInputs = action.getRemoteInputs();
      } else {
        if (actionIndex >= item.data.getMainPage().getActionCount()) {
          Log.w(TAG, "Skipping bridged action: normal action "
                  + actionIndex + " does not exist on stream item " + item);
          return 0;
        }
        NotificationCompat.Action action = item.data.getMainPage().getAction(actionIndex);
        pendingIntent = action.getActionIntent();
        remoteInputs = action.getRemoteInputs();
      }
    }

    if (pendingIntent == null) {
      Log.w(TAG, "Skipping bridged action: action intent does not exist on action "
              + "for stream item " + item);
      return 0;
    }
    try {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        String actionName =
                (intentCacheId == null) ? String.valueOf(actionIndex) : intentCacheId;
        Log.d(TAG, "  sending action " + actionName + " pending intent for stream item " + item);
      }
      // The action's RemoteInputs describe how to put the peer's reply Bundle into the fired
      // intent.
      BridgerRemoteIntents
              .sendWithRemoteInputResults(mContext, pendingIntent, remoteInputs, remoteInputResults);
    } catch (PendingIntent.CanceledException e) {
      Log.w(TAG, "Bridged action intent failed: pending intent was cancelled");
      return 0;
    }
    return 1;
  }

  /**
   * Handles invocation of a content intent on the local device. This method is invoked
   * from {@link #handleRpcReceived}.
   *
   * @return 2 if the intent was sent and the item auto-dismissed, 1 if the intent was sent,
   *     0 otherwise.
   */
  private int handleBridgedNotificationContentIntent(RemoteStreamItemId itemId,
                                                     String intentCacheId) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "handleBridgedNotificationContentIntent");
    }

    StreamItem item = mStreamManager.getItemById$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD95I42RJ4A9INCQBJD5NMSEQQ55666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD7C______0(itemId.itemId);
    if (item == null) {
      Log.w(TAG, "Skipping bridged content intent: stream item not found for " + itemId);
      return 0;
    }

    // A cached content intent wins; otherwise the one stored on the stream item is used.
    PendingIntent pendingIntent = null;
    if (intentCacheId != null) {
      pendingIntent = mPendingIntentCache.getIntent(intentCacheId);
    }
    if (pendingIntent == null) {
      pendingIntent = item.data.getContentIntent();
    }

    if (pendingIntent == null) {
      Log.w(TAG, "Skipping bridged content intent: content intent does not exist on "
              + "item " + item);
      return 0;
    }
    try {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "  sending content pending intent for stream item " + item);
      }
      pendingIntent.send();
      boolean wasAutoDismiss = false;
      // Auto-cancel items are dismissed here as the source app would expect. The flush then sends
      // the queued stream changes to the peer right away; the 2 tells the caller that the item was
      // removed.
      if (item.data.isAutoCancel()) {
        wasAutoDismiss = true;
        mStreamManager.dismissStreamItem(item.mId);
        mItemsController.flushStreamChanges(mNode);
      }
      // Closes system dialogs such as the notification shade, and then wakes the phone.
      mContext.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
      WakeUtils.wakePhone(mContext, "NotificationBridger");
      return wasAutoDismiss ? 2 : 1;
    } catch (PendingIntent.CanceledException e) {
      Log.w(TAG, "Bridged content intent failed: pending intent was cancelled");
      return 0;
    }
  }

  /**
   * Decides whether a local item may be published to the peer. The cheap flag checks come first;
   * then the package filter; then local-only and items whose remote node id is set, which came
   * from another node. Example: an ongoing, local-only item returns BRIDGEABLE_NO_ONGOING because
   * that check comes first.
   */
  public final int getStreamItemBridgeableStatus(StreamItem item) {
    if (!mIsNotificationSource) {
      return BRIDGEABLE_NO_NOT_NOTIF_SOURCE;
    } else if (item.data.isOngoing()) {
      return BRIDGEABLE_NO_ONGOING;
    } else if (item.data.isNotClearable()) {
      return BRIDGEABLE_NO_NOT_CLEARABLE;
    }

    // Apply the bridged notification filter.
    boolean blocked = true;
    // blocked stays true unless every filter step passes and the enterprise sync policy finally
    // allows the notification. For example, a blacklisted package, a Now item, or a calendar app
    // not yet processed by the auto-muter all end as BRIDGEABLE_NO_FILTER_BLOCKED.
    BridgedNotificationFilter filter = mBridgedNotificationFilter;
    String packageName = item.mId.packageName;
    // Blocked up front: blacklisted packages, and items for another user while the GKeys switch
    // for secondary profiles is off.
    if (!BridgedNotificationFilter.BLACKLIST_PACKAGE_NAMES.contains(packageName)
            && !(BridgedNotificationFilter.isForAnotherUser(item)
                    && !((Boolean) GKeys.BRIDGE_NOTIFICATIONS_FROM_SECONDARY_PROFILES.retrieve())
                            .booleanValue())) {
      boolean isNowItem = item.data.isNowStreamItem();
      if (isNowItem && Log.isLoggable("BridgedNotiFilter", Log.DEBUG)) {
        Log.d("BridgedNotiFilter", "blacklisted: " + item);
      }
      if (!isNowItem) {
        // A calendar app counts as redundant only for the current user, and only while the
        // enable_calendar preference is on (default true). Its notifications pass only once the
        // auto-muter has processed the package.
        SharedPreferences prefs = (SharedPreferences) CwPrefs.DEFAULT.get(filter.mContext);
        boolean redundantCalendar = !BridgedNotificationFilter.isForAnotherUser(item)
                && prefs.getBoolean("enable_calendar", true)
                && filter.mCalendarAppPackageSet.contains(packageName);
        if (redundantCalendar && Log.isLoggable("BridgedNotiFilter", Log.DEBUG)) {
          Log.d("BridgedNotiFilter", "redundant calendar notification for app: " + packageName);
        }
        boolean notAutoMutedYet =
                redundantCalendar && !AppAutoMuter.isProcessed(filter.mContext, packageName);
        if (notAutoMutedYet && Log.isLoggable("BridgedNotiFilter", Log.DEBUG)) {
          Log.d("BridgedNotiFilter",
                  "redundant calendar app has not been auto-muted yet: " + packageName);
        }
        if (!notAutoMutedYet) {
          boolean oldDeskClock = false;
          if (packageName.equals("com.google.android.deskclock")) {
            // The desk clock version code is looked up once and cached on the filter. Versions
            // below 303 stay blocked.
            if (filter.mCachedDeskClockVersionCode == null) {
              filter.mCachedDeskClockVersionCode = filter.getDeskClockVersionCode();
            }
            oldDeskClock = filter.mCachedDeskClockVersionCode.intValue() < 303;
          }
          if (!oldDeskClock) {
            EnterpriseSyncPolicy enterpriseSyncPolicy = filter.mEnterpriseSyncPolicy;
            blocked = !enterpriseSyncPolicy.shouldSyncNotification$5166KOBMC4NMOOBECSNL6T3ID5N6EEP9B8______0();
          }
        }
      }
    }

    // Only items that passed the filter reach these checks, so a blocked local-only item reports
    // FILTER_BLOCKED, not LOCAL_ONLY.
    if (blocked) {
      return BRIDGEABLE_NO_FILTER_BLOCKED;
    } else if (item.data.isLocalOnly()) {
      return BRIDGEABLE_NO_LOCAL_ONLY;
    } else if (item.data.getRemoteNodeId() != null) {
      return BRIDGEABLE_NO_NOT_CREATOR_NODE;
    } else {
      return BRIDGEABLE_YES;
    }
  }

  /**
   * Unknown codes are printed as "Unknown (n)", for example "Unknown (9)".
   */
  public static String bridgeableStatusToString(int status) {
    switch (status) {
      case BRIDGEABLE_YES:                    return "BRIDGEABLE_YES";
      case BRIDGEABLE_NO_NOT_NOTIF_SOURCE:    return "BRIDGEABLE_NO_NOT_NOTIF_SOURCE";
      case BRIDGEABLE_NO_ONGOING:             return "BRIDGEABLE_NO_ONGOING";
      case BRIDGEABLE_NO_NOT_CLEARABLE:       return "BRIDGEABLE_NO_NOT_CLEARABLE";
      case BRIDGEABLE_NO_FILTER_BLOCKED:      return "BRIDGEABLE_NO_FILTER_BLOCKED";
      case BRIDGEABLE_NO_LOCAL_ONLY:          return "BRIDGEABLE_NO_LOCAL_ONLY";
      case BRIDGEABLE_NO_NOT_CREATOR_NODE:    return "BRIDGEABLE_NO_NOT_CREATOR_NODE";
      default: return "Unknown (" + status + ")";
    }
  }

  /**
   * A remote item is shown here only on a sink and only when another node created it. This node's
   * own published items never come back as bridged copies.
   */
  public final boolean isDisplayableStreamItem(Node localNode, RemoteStreamItemId id) {
    return mIsNotificationSink && !id.creatorNodeId.equals(localNode.getId());
  }

  @Override
  public final boolean handleMessage(Message msg) {
    boolean handled = true;
    // Recorded before dispatch, so a dump that times out can report which message has been running
    // and for how long.
    mLastHandleMessageStartTimestamp = SystemClock.elapsedRealtime();
    mLastHandleMessageType = msg.what;
    switch (msg.what) {
      case MSG_FULL_SYNC: {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "handleFullSync");
        }

        mStreamAuditor.maybeLogEvent("BRIDGER_FULL_SYNC_START");

        Node localNode = null;

        // The comma-separated GKeys list is merged with every package that has a receiver for the
        // missed-calls broadcast.
        if (mAppsHandlingMissedCallNotification.size() == 0) {
          String applist = (String) GKeys.MISSED_PHONE_CALL_APPS.retrieve();
          String[] appArray = applist.split(",");
          Collections.addAll(mAppsHandlingMissedCallNotification, appArray);

          // Add the apps that handle the missed calls notification broadcast.
          Intent intent = new Intent(TelecomManager.ACTION_SHOW_MISSED_CALLS_NOTIFICATION);
          List<ResolveInfo> infos =
                  mContext.getPackageManager().queryBroadcastReceivers(intent, 0);
          if (infos != null && !infos.isEmpty()) {
            for (ResolveInfo info : infos) {
              if (info.activityInfo != null && !TextUtils.isEmpty(info.activityInfo.packageName)) {
                mAppsHandlingMissedCallNotification.add(info.activityInfo.packageName);
              }
            }
          }
        }

        // Retried on every full sync while the lookup keeps returning an empty name.
        if (TextUtils.isEmpty(mDefaultSmsApps)) {
          mDefaultSmsApps = AndroidNotificationApiCompat.IMPL.getDefaultSmsPackageName
                  (mContext);
        }

        // Blocks the handler thread until the local node request completes. On failure localNode
        // stays null and a retry is scheduled below.
        NodeApi.GetLocalNodeResult result =
                (NodeApi.GetLocalNodeResult) WearableHost.await(mNodeApi.getLocalNode(mClient));
        if (result.getStatus().isSuccess()) {
          localNode = result.getNode();
        } else {
          Log.w(TAG, "error getting local node: " + result.getStatus());
          mStreamAuditor.maybeLogEvent("BRIDGER_ERROR",
                  "error getting local node: " + result.getStatus());
        }

        if (localNode != null) {
          mNode = localNode;
          if (mIsNotificationSink) {
            // The bridge-mode reader needs the local node, so it is initialized only after the
            // node is known.
            mBridgeModeReader.initialize(mDataApi);
          }
          // Set again because getDataItems is expected to clear it through the consumer when the
          // sync applies. If the flag is still set when the call returns, the sync counts as
          // failed and a retry is scheduled with backoff.
          mItemsController.mFullSyncPending = true;
          mItemsController.mDelegate.getDataItems(
                  new BridgedItemsControllerFullSyncConsumer(mItemsController, mNode));
          if (!mItemsController.mFullSyncPending) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
              Log.d(TAG, "  full sync completed");
            }
            mStreamAuditor.maybeLogEvent("BRIDGER_FULL_SYNC_DONE");
            mInitialSyncDone = true;
            // Success resets the backoff, so the next full sync request runs with no delay.
            mFullSyncFailureCount = 0;
          } else {
            requestFullSync();
          }
        } else {
          requestFullSync();
        }
        break;
      }
      case MSG_SEND_BRIDGED_CONTENT_INTENT: {
        // Sends the content intent request to the peer through the RPC activity set by
        // setRemoteIntentRpcActivity.
        BridgerRemoteIntents.sendBridgedContentIntentRpc(mContext, mRemoteIntentRpcActivityIntent,
                (BridgerRemoteIntents$SendBridgedContentIntentData) msg.obj);
        break;
      }
      case MSG_SEND_BRIDGED_ACTION: {
        NotificationBridger$SendBridgedIntentData data =
                (NotificationBridger$SendBridgedIntentData) msg.obj;
        BridgerRemoteIntents.sendBridgedAction(
                mContext, mRemoteIntentRpcActivityIntent, data.remoteStreamItemId,
                data.actionIndex, data.isWearableAction, data.intentId, data.remoteInputResults,
                data.remoteIntent);
        break;
      }
      case MSG_FLUSH_STREAM_CHANGES: {
        // Drains the events queued by onStreamChange, using the local node for the published data
        // items. mNode may still be null before the first sync.
        mItemsController.flushStreamChanges(mNode);
        break;
      }
      case MSG_DATA_ITEM_CHANGED: {
        DataEvent dataEvent = (DataEvent) msg.obj;

        // Paths starting with /bridge_mode are routed by constant prefix to the bridge-mode,
        // dismissal and diagnostic branches below. Every other path is treated as a bridged stream
        // item.
        if (dataEvent.getDataItem().getUri().getPath().startsWith("/bridge_mode")) {
          // All /bridge_mode events are dropped while a full sync is pending.
          if (mItemsController.mFullSyncPending) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
              Log.d(TAG, "  ignoring because full sync is pending.");
            }
            mStreamAuditor.maybeLogEvent("BRIDGER_DATA_ITEM_BRIDGE_NOT_READY");
          } else {
            String path = dataEvent.getDataItem().getUri().getPath();
            if (path.startsWith(BridgerConstants.PATH_BRIDGE_MODE_DATA_ITEM)) {
              if (mBridgeModeReader != null) {
                BridgeModeReader reader = mBridgeModeReader;
                boolean initialized;
                // If the reader has no local node id yet, it is initialized under its lock, and
                // this event is not applied; only an already initialized reader processes the
                // item.
                synchronized (reader.mLock) {
                  initialized = reader.mLocalNodeId != null;
                  if (!initialized) {
                    reader.initialize(reader.mDataApi);
                  }
                }
                if (initialized) {
                  DataItem dataItem = dataEvent.getDataItem();
                  // Only bridge-mode items of the local node matter. A change re-reads the item's
                  // config, a deletion drops the config for the package named in the URI, and any
                  // other event type throws.
                  if (reader.isDataItemOfLocalNode(dataItem)) {
                    if (dataEvent.getType() == DataEvent.TYPE_CHANGED) {
                      reader.onBridgeModeDataItemReceived(dataItem);
                    } else {
                      if (dataEvent.getType() != DataEvent.TYPE_DELETED) {
                        throw new IllegalArgumentException("Unrecognized data event type");
                      }
                      String packageName =
                              BridgeModeReader.getBridgeModeDataItemPackageName(dataItem.getUri());
                      synchronized (reader.mLock) {
                        reader.mPackageNameToBridgingConfig.remove(packageName);
                      }
                    }
                  }
                }
              }
            } else if (path.startsWith(BridgerConstants.PATH_DISMISSAL_DATA_ITEM)) {
              DismissalManager dismissalManager = mDismissalManager;
              Set dismissalIds = null;
              boolean changed = false;
              // Dismissal records are keyed by package and then by URI authority, which in
              // Wearable data item URIs is the node that wrote the item. A deletion removes that
              // node's record and drops the package entry once it is empty.
              synchronized (dismissalManager.lock) {
                if (dataEvent.getType() == DataEvent.TYPE_DELETED) {
                  Uri uri = dataEvent.getDataItem().getUri();
                  String authority = uri.getAuthority();
                  String packageName = DismissalManager.getDismissalDataItemPackageName(uri);
                  Map records =
                          (Map) dismissalManager.packageNameToDismissalRecords.get(packageName);
                  if (records != null) {
                    records.remove(authority);
                    if (records.size() == 0) {
                      dismissalManager.packageNameToDismissalRecords.remove(packageName);
                    }
                  }
                } else {
                  if (dataEvent.getType() != DataEvent.TYPE_CHANGED) {
                    throw new IllegalArgumentException("Unrecognized data event type");
                  }
                  // A change updates the cache and returns the dismissal ids for the item. The
                  // matching local stream items are dismissed after the lock is released.
                  dismissalIds = dismissalManager.updateCache(dataEvent.getDataItem());
                  changed = true;
                }
              }
              if (changed) {
                mStreamManager.dismissStreamItemsForPackageWithDismissalIds(
                        DismissalManager
                                .getDismissalDataItemPackageName(dataEvent.getDataItem().getUri()),
                        dismissalIds);
              }
            } else if (path.startsWith(BridgerConstants.PATH_DIAGNOSTIC_DATA_ITEM)) {
              // The other side requested diagnostics or finished providing it.
              PutDataMapRequest putDataMapRequest =
                      PutDataMapRequest.createFromDataMapItem(
                              DataMapItem.fromDataItem(dataEvent.getDataItem())).setUrgent();
              DataMap map = putDataMapRequest.getDataMap();
              // If we are the requester, this is the response to our own request.
              if (map.getString("requester", "").equals(mNode.getId())) {
                mLastDiagnostics = diagnosticsToString(map);
                Log.i(TAG, mLastDiagnostics);
              } else {
                // It came from them, we need to add our node id to the item as a
                // response.
                if (!map.containsKey(mNode.getId())) {
                  map.putString(mNode.getId(), "OK");
                  Log.i(TAG, diagnosticsToString(map));
                  PutDataRequest putDataRequest = putDataMapRequest.asPutDataRequest();
                  putDataRequest.setUrgent();
                  WearableHost.consumeUnchecked(Wearable.DataApi.putDataItem(mClient, putDataRequest));
                }
              }
            }
          }
        } else if (dataEvent.getType() == DataEvent.TYPE_CHANGED) {
          if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "handleDataItemChanged");
          }
          BridgedItemsController itemsController = mItemsController;
          DataItem dataItem = dataEvent.getDataItem();
          // A changed bridged item is ignored during a full sync. Otherwise it is posted locally
          // only when displayable, which excludes items this node created.
          if (itemsController.mFullSyncPending) {
            if (Log.isLoggable("BridgedItemsController", Log.DEBUG)) {
              Log.d("BridgedItemsController",
                      "  ignoring data item update because full sync is pending.");
            }
            itemsController.mStreamAuditor.maybeLogEvent("BRIDGER_DATA_ITEM_CHANGED_NOT_READY");
          } else {
            RemoteStreamItemId id =
                    RemoteStreamItemId.parsePath(dataItem.getUri().getPath(), -1L, -1L);
            itemsController.mStreamAuditor.maybeLogNotifEvent("BRIDGER_DATA_ITEM_CHANGED",
                    id.itemId, id.creatorNodeId);
            if (itemsController.mDelegate.isDisplayableStreamItem(mNode, id)) {
              itemsController.postBridgedNotificationForDataItem(mNode, id,
                      DataMapItem.fromDataItem(dataItem));
            } else if (Log.isLoggable("BridgedItemsController", Log.DEBUG)) {
              Log.d("BridgedItemsController",
                      "  ignoring data item update for non-displayable stream item " + id);
            }
          }
        } else if (dataEvent.getType() == DataEvent.TYPE_DELETED) {
          if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "handleDataItemDeleted");
          }
          BridgedItemsController itemsController = mItemsController;
          Uri uri = dataEvent.getDataItem().getUri();
          if (itemsController.mFullSyncPending) {
            if (Log.isLoggable("BridgedItemsController", Log.DEBUG)) {
              Log.d("BridgedItemsController",
                      "  ignoring data item deletion while full sync is pending: " + uri);
            }
            itemsController.mStreamAuditor.maybeLogEvent("BRIDGER_DATA_ITEM_DELETED_NOT_READY");
          } else {
            RemoteStreamItemId id = RemoteStreamItemId.parsePath(uri.getPath(), -1L, -1L);
            // Cached intents for the deleted item are dropped first, so later actions cannot use
            // them.
            itemsController.mPendingIntentCache.expire(null, id);
            itemsController.mStreamAuditor.maybeLogNotifEvent("BRIDGER_DATA_ITEM_DELETED",
                    id.itemId, id.creatorNodeId);
            // The deleted item was published by this node, meaning the peer removed it. The local
            // notification is dismissed only if it is still bridgeable; non-bridgeable local items
            // are left alone.
            if (id.creatorNodeId.equals(mNode.getId())) {
              StreamItemId itemId = id.itemId;
              StreamItem streamItem = itemsController.mDelegate.getStreamItem(itemId);
              if (streamItem != null) {
                if (!itemsController.mDelegate.shouldBridgeItem(streamItem)) {
                  if (Log.isLoggable("BridgedItemsController", Log.DEBUG)) {
                    Log.d("BridgedItemsController",
                            "  not dismissing local non-bridgeable notification " + itemId);
                  }
                } else {
                  itemsController.mDelegate.dismissLocalStreamItem(mNode, itemId);
                }
              }
            } else {
              // The deleted item came from the peer. Its local copy is marked as an in-flight
              // cancel, the mapping is dropped, and the copy is removed from the stream. Unknown
              // ids are only logged.
              BridgerRecords records = itemsController.mRecords;
              StreamItemId localId = records.getLocalStreamItemIdFromRemote(id);
              if (localId != null) {
                records.inFlightRemoteStreamItemCancels.add(
                        new BridgerRecords$InFlightRemoteStreamItemCancel(localId));
                records.removeItem(id);
              }
              if (localId == null) {
                if (Log.isLoggable("BridgedItemsController", Log.DEBUG)) {
                  Log.d("BridgedItemsController",
                          "  skipping cancel of unknown remote notification " + id);
                }
                itemsController.mStreamAuditor.maybeLogEvent(
                        "BRIDGER_UNEXPECTED_REMOTE_ITEM_CANCEL_SKIPPED", "remoteId=" + id);
              } else {
                itemsController.mDelegate.removeBridgedRemoteItemFromStream(mNode, localId);
              }
            }
          }
        } else {
          throw new IllegalArgumentException("Unrecognized data event type");
        }
        break;
      }
      case MSG_RELEASE_WAKELOCK: {
        mWakeLock.release();
        break;
      }
      case MSG_FLUSH_MESSAGE_QUEUE: {
        // Re-posts itself until the looper queue is idle and then releases the semaphore. A
        // waiting thread thereby learns that every message queued before it has been handled.
        boolean isIdle = mHandler.getLooper().getQueue().isIdle();
        Semaphore completed = (Semaphore) msg.obj;
        if (isIdle) {
          completed.release();
        } else {
          mHandler.obtainMessage(MSG_FLUSH_MESSAGE_QUEUE, completed).sendToTarget();
        }
        break;
      }
      case MSG_RPC_RECEIVED: {
        byte[] data = (byte[]) msg.obj;
        DataMap dataMap = DataMap.fromByteArray(data);
        // The result code is discarded; only the callback variant of onRpcReceived reports it.
        handleRpcReceived(dataMap);
        break;
      }
      case MSG_EXPIRE_INTENTS: {
        // Null arguments expire across all items; then the next run is scheduled, so expiration
        // repeats every period while the looper runs.
        mPendingIntentCache.expire(null, null);
        mHandler.sendEmptyMessageDelayed(MSG_EXPIRE_INTENTS, TIME_BETWEEN_INTENT_EXPIRATION);
        break;
      }
      case MSG_DUMP_STATE: {
        NotificationBridger$DumpContext context = (NotificationBridger$DumpContext) msg.obj;
        handleDumpState(context);
        break;
      }
      case MSG_SHUTDOWN: {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "handleShutdown");
        }
        // The result listener is cleared only if it is still this instance, so a provider
        // registered by someone else stays in place.
        if (mWearableHost.mResultListener == this) {
          mWearableHost.mResultListener = null;
        } else {
          Log.d("HostWithRpcCallback", "Tried to remove result listener that wasn't set");
        }
        synchronized (mWearableHost.mDataListenersLock) {
          mWearableHost.mDataListeners.remove(this);
        }
        // Clearing the cache drops every pending intent kept for bridged actions.
        mPendingIntentCache.clear();
        break;
      }
      case MSG_FULL_RECONCILE: {
        NotificationBridger$AuditContext context = (NotificationBridger$AuditContext) msg.obj;
        try {
          context.auditSuccessful = handleStreamAuditInner();
        } finally {
          context.auditCompleted.release();
        }
        break;
      }
      case MSG_REQUEST_NOTIFICATION_DIAGNOSTICS: {
        // Before the first full sync no node id is known, so mLastDiagnostics stays at "in
        // progress".
        if (mNode == null) {
          Log.w(TAG, "Skipping diagnostics request: local node not known yet");
          break;
        }
        long now = System.currentTimeMillis();
        // Each request uses a new path ending in the current time, so it creates a fresh data item
        // that the peer sees as a change.
        PutDataMapRequest putDataMapRequest = PutDataMapRequest.create(
                BridgerConstants.PATH_DIAGNOSTIC_DATA_ITEM + "/" + now).setUrgent();
        DataMap map = putDataMapRequest.getDataMap();
        map.putString("requester", mNode.getId());
        map.putLong("timestamp", System.currentTimeMillis());
        mLastDiagnostics = diagnosticsToString(map);
        WearableHost.consumeUnchecked(
                Wearable.DataApi.putDataItem(mClient, putDataMapRequest.asPutDataRequest()));
        break;
      }
      default:
        handled = false;
    }
    return handled;
  }

  @Override
  public final void dumpState(IndentingPrintWriter ipw, boolean verbose) {
    // The dump runs on the handler thread, jumping ahead of queued messages. The caller waits up
    // to BRIDGER_DUMPSTATE_TIMEOUT_MS. On timeout the queued dump is removed, and the last message
    // code, its age and the handler thread's stack are printed; for example "Last handler message
    // (50) started 4.20 seconds ago".
    NotificationBridger$DumpContext context = new NotificationBridger$DumpContext(ipw, verbose);
    Message dumpStateMessage = Message.obtain(mHandler, MSG_DUMP_STATE, context);
    mHandler.sendMessageAtFrontOfQueue(dumpStateMessage);
    try {
      if (!context.dumpCompleted.tryAcquire(BRIDGER_DUMPSTATE_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
        mHandler.removeMessages(MSG_DUMP_STATE);

        ipw.println("Timed out waiting for dump.");

        ipw.println(String.format(Locale.US, "Last handler message (%d) started %.2f seconds ago",
                mLastHandleMessageType,
                (SystemClock.elapsedRealtime() - mLastHandleMessageStartTimestamp) / 1000.0f));
        ipw.println("Handler thread stack:");
        ipw.increaseIndent();
        for (StackTraceElement e : mHandler.getLooper().getThread().getStackTrace()) {
          ipw.println(e.toString());
        }
        ipw.decreaseIndent();
      }
    } catch (InterruptedException e) {
      ipw.println("Dump interrupted");
    }
    // The handler's own dump is printed whether the wait succeeded, timed out or was interrupted.
    ipw.println("Handler:");
    ipw.increaseIndent();
    mHandler.dump(ipw, "");
    ipw.decreaseIndent();
  }

  /**
   * Runs an audit with forced logging first, so the auditor's dump includes fresh results. The
   * finally block releases dumpCompleted on every path, including the early returns, so dumpState
   * stops waiting.
   */
  private void handleDumpState(NotificationBridger$DumpContext context) {
    try {
      IndentingPrintWriter ipw = context.ipw;
      ipw.println("stream audit");
      ipw.increaseIndent();
      try {
        mStreamAuditor.setForceLoggingEnabled(true);
        handleStreamAuditInner();
      } finally {
        mStreamAuditor.setForceLoggingEnabled(false);
        mStreamAuditor.dumpState(context.ipw, context.verbose);
      }
      ipw.decreaseIndent();

      if (mIsNotificationSink) {
        ipw.println("is notification sink");
      }

      if (mIsNotificationSource) {
        ipw.println("is notification source");
      }

      // The detailed listing needs a completed sync; before that, or while a resync is pending,
      // only the reason is printed.
      if (!mInitialSyncDone) {
        ipw.println("*** initial sync not done");
        return;
      }

      if (mItemsController.mFullSyncPending) {
        ipw.println("*** full sync is pending");
        ipw.println("*** number of full sync failures: " + mFullSyncFailureCount);
        return;
      }

      ipw.println(mRecords.bridgedItemsMap.size() + " items in bridged items map"
              + " (bridged from remote)");
      int remoteRemovedSize = mRecords.inFlightRemoteStreamItemCancels.size();
      if (remoteRemovedSize > 0) {
        ipw.println(
                remoteRemovedSize + " pending remote stream item removes");
      }

      List<StreamItem> streamItems = mStreamManager.getTopLevelItems();
      ipw.println(streamItems.size() + " active stream items:");
      ipw.increaseIndent();
      List<StreamItem> localNonBridgeableItems = new ArrayList<>();
      List<StreamItem> localBridgeableItems = new ArrayList<>();
      List<StreamItem> remoteItems = new ArrayList<>();
      // Items with a remote mapping are bridged copies from the peer. The remaining local items
      // are split by getStreamItemBridgeableStatus.
      for (StreamItem item : streamItems) {
        if (mRecords.getRemoteStreamItemIdFromLocal(item.id) != null) {
          remoteItems.add(item);
        } else if (getStreamItemBridgeableStatus(item) == BRIDGEABLE_YES) {
          localBridgeableItems.add(item);
        } else {
          localNonBridgeableItems.add(item);
        }
      }

      ipw.println(
              localNonBridgeableItems.size() + " local non bridgeable items:");
      ipw.increaseIndent();
      for (StreamItem item : localNonBridgeableItems) {
        dumpStreamItem(ipw, item);
      }
      ipw.decreaseIndent();

      ipw.println(localBridgeableItems.size() + " local bridgeable items:");
      ipw.increaseIndent();
      for (StreamItem item : localBridgeableItems) {
        dumpStreamItem(ipw, item);
      }
      ipw.decreaseIndent();

      ipw.println(remoteItems.size() + " remote items:");
      ipw.increaseIndent();
      for (StreamItem item : remoteItems) {
        dumpStreamItem(ipw, item);
      }
      ipw.decreaseIndent();

      ipw.println(mPendingIntentCache.mIntents.size() + " cached intents");
      ipw.println("Missed call apps: " + mAppsHandlingMissedCallNotification.size());
      ipw.increaseIndent();
      for (String app : mAppsHandlingMissedCallNotification) {
        ipw.println(app);
      }
      ipw.decreaseIndent();
      ipw.println("Default SMS app: " + mDefaultSmsApps);
      if (mLastDiagnostics != null) {
        ipw.println("Last diagnostics: " + mLastDiagnostics);
      }
      // Closes the indent opened for the active stream items list.
      ipw.decreaseIndent();
      mWakeLock.dumpState(ipw, true);
    } finally {
      context.dumpCompleted.release();
    }
  }

  private void dumpStreamItem(IndentingPrintWriter ipw, StreamItem item) {
    ipw.println(item.mId);
    ipw.increaseIndent();
    // A mapped remote item shows its remote id; a local item that is not bridgeable shows the
    // status that stopped it.
    RemoteStreamItemId remoteId = mRecords.getRemoteStreamItemIdFromLocal(item.id);
    if (remoteId != null) {
      ipw.println("remote id: " + remoteId);
      if (isDisplayableStreamItem(mNode, remoteId)) {
        ipw.println("displayable");
      }
    }
    if (remoteId == null) {
      int status = getStreamItemBridgeableStatus(item);
      if (status != BRIDGEABLE_YES) {
        ipw.println("not bridgeable, bridgeableStatus=" + bridgeableStatusToString(status));
      }
    }
    ipw.decreaseIndent();
  }


  @Override
  public final boolean onStreamAudit() {
    // Runs the audit on the handler thread ahead of queued work and waits with no timeout. Returns
    // false if interrupted, otherwise the audit's result.
    NotificationBridger$AuditContext context = new NotificationBridger$AuditContext();
    Message reconcileMessage = Message.obtain(mHandler, MSG_FULL_RECONCILE, context);
    mHandler.sendMessageAtFrontOfQueue(reconcileMessage);
    try {
      context.auditCompleted.acquire();
    } catch (InterruptedException e) {
      Log.w(TAG, "Audit interrupted");
      return false;
    }
    return context.auditSuccessful;
  }

  /**
   * Compares bridged data items with the stream and with the records' maps and logs every
   * mismatch. Returns true only when nothing mismatches; before the initial sync it returns true
   * without checking.
   */
  private boolean handleStreamAuditInner() {
    if (!mInitialSyncDone) {
      return true;
    }

    Set<StreamItemId> localIds = new HashSet<>();
    Set<RemoteStreamItemId> remoteIds = new HashSet<>();
    // Blocks until all data items under the bridger prefix are fetched. The buffer is released in
    // finally, even when the fetch failed.
    DataItemBuffer buffer = (DataItemBuffer) WearableHost.await(
            mDataApi.getDataItems(mClient, BridgerConstants.DATA_ITEM_URI_PREFIX,
                    DataApi.FILTER_PREFIX));
    List<StreamItem> streamItems;
    try {
      if (!buffer.getStatus().isSuccess()) {
        mStreamAuditor.maybeLogEvent("BRIDGER_ERROR", buffer.getStatus().getStatusMessage());
        return false;
      }
      streamItems = mStreamManager.getItems$51D2IJ3AC5R62BRLEHKMOBQCD5PN8EO_0();
      // Collect a list of all of the data items.
      for (DataItem dataItem : buffer) {
        RemoteStreamItemId id =
                RemoteStreamItemId.parsePath(dataItem.getUri().getPath(), -1L, -1L);
        // Items created by this node are sorted into localIds. Items from other nodes are counted
        // only on a sink, because only a sink keeps copies of them.
        if (id.creatorNodeId.equals(mNode.getId())) {
          localIds.add(id.itemId);
        } else if (mIsNotificationSink) {
          remoteIds.add(id);
        }
      }
    } finally {
      buffer.release();
    }
    // Log a summary of the data items found.
    List<String> summary = new ArrayList<String>();
    for (StreamItemId id : localIds) {
      summary.add("LOCAL_DATA_ITEM: " + StreamAuditor.getAuditDetailString(id));
    }
    for (RemoteStreamItemId id : remoteIds) {
      summary.add("REMOTE_DATA_ITEM: "
              + StreamAuditor.getAuditDetailString(id.itemId, id.creatorNodeId));
    }
    // Sorted so the logged summary is stable across runs and easy to compare.
    Collections.sort(summary);
    StringBuilder sb = new StringBuilder();
    for (String s : summary) {
      sb.append("\n  ").append(s);
    }
    String summaryString = sb.toString();
    mStreamAuditor.logEvent("BRIDGER_AUDIT_STATE_CHANGE: " + summaryString);

    List<String> warnings = new ArrayList<String>();
    // Collect the ids of the stream items.
    Set<StreamItemId> localStreamItems = new HashSet<>();
    Set<RemoteStreamItemId> remoteStreamItems = new HashSet<>();

    // Starts with every mapped remote id; ids of items still in the stream are removed below, so
    // the leftovers are mappings whose item is gone.
    Set<RemoteStreamItemId> removedMappings =
            new HashSet<>(mRecords.bridgedItemsMap.keySet());
    for (StreamItem item : streamItems) {
      RemoteStreamItemId remoteStreamItemId = item.data.getRemoteStreamItemId();
      if (remoteStreamItemId != null) {
        remoteStreamItems.add(remoteStreamItemId);
        // Check consistency of the map
        removedMappings.remove(remoteStreamItemId);
        StreamItemId streamItemId =
                mRecords.getLocalStreamItemIdFromRemote(remoteStreamItemId);
        if (streamItemId == null) {
          warnings.add("remote_not_in_bridged_map: remoteId=" + remoteStreamItemId + ", streamId="
                  + item.mId);
        } else if (!item.mId.equals(streamItemId)) {
          warnings.add("remote_bridged_map_id_mismatch: remoteId=" + remoteStreamItemId
                  + ", localId=" + item.mId + ", mappedLocalId=" + streamItemId);
        }
        RemoteStreamItemId mappedRemoteItemId =
                mRecords.getRemoteStreamItemIdFromLocal(item.id);
        if (mappedRemoteItemId == null) {
          warnings.add("remote_not_in_inverse_bridged_map: localId=" + item.mId
                  + ", remoteId=" + remoteStreamItemId);
        } else if (!remoteStreamItemId.equals(mappedRemoteItemId)) {
          warnings.add("remote_inverse_bridged_map_id_mismatch: localId=" + item.mId
                  + ", remoteId=" + remoteStreamItemId);
        }
      }

      // Only bridgeable local items are expected to have a matching published data item.
      if (getStreamItemBridgeableStatus(item) == BRIDGEABLE_YES) {
        localStreamItems.add(item.mId);
      }
    }
    for (RemoteStreamItemId id : removedMappings) {
      warnings.add("remote_bridged_map_extra_remote_id: remoteId=" + id
              + ", localId=" + mRecords.getLocalStreamItemIdFromRemote(id));
    }
    // Copies are needed to compute the differences in both directions.
    Set<StreamItemId> originalLocal = new HashSet<>(localStreamItems);
    localStreamItems.removeAll(localIds);
    localIds.removeAll(originalLocal);
    Set<RemoteStreamItemId> originalRemote = new HashSet<>(remoteStreamItems);
    remoteStreamItems.removeAll(remoteIds);
    remoteIds.removeAll(originalRemote);
    for (StreamItemId id : localStreamItems) {
      warnings.add("local_only_in_stream: " + id);
    }
    for (StreamItemId id : localIds) {
      warnings.add("local_only_in_data_items: " + id);
    }
    for (RemoteStreamItemId id : remoteStreamItems) {
      warnings.add("remote_only_in_stream: " + id);
    }
    for (RemoteStreamItemId id : remoteIds) {
      warnings.add("remote_only_in_data_items: " + id);
    }
    Collections.sort(warnings);
    if (!warnings.isEmpty()) {
      StringBuilder warningsSb = new StringBuilder();
      for (String s : warnings) {
        warningsSb.append("\n  ").append(s);
      }
      String warningsString = warningsSb.toString();
      mStreamAuditor.maybeLogEvent("BRIDGER_AUDIT_FAILED", warningsString);
    }
    return warnings.isEmpty();
  }

  /**
   * Built when the object is constructed and registered in start() for the
   * initial-notifications-fetched local broadcast.
   */
  public BroadcastReceiver mLocalReceiver = new NotificationBridger$LocalBroadcastReceiver(this);
}
