/*
 * Turns ANCS notifications relayed from a paired iPhone into stream cards on the watch, and keeps
 * watch and phone in step when a card or a notification goes away. Each incoming notification
 * passes through a series of filters: initialization, empty text, call handling, blacklist and
 * staleness. It is then fingerprinted from its date, text, title and subtitle, and routed by event
 * id to an add, modify or remove handler. Those handlers update two maps guarded by one lock and
 * post or cancel cards. Swiping a card sends a broadcast back into this class, which marks the
 * record deleted and asks the phone to dismiss the notification. Peer connection callbacks decide
 * when stored event ids become unusable and when live cards are wiped on reconnection.
 */
package com.google.android.clockwork.home.ios;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.util.Base64;
import android.util.Log;

import com.google.android.apps.wearable.mutedapps.FriendlyAppNameMap;
import com.google.android.apps.wearable.mutedapps.MutedAppsList;
import com.google.android.apps.wearable.mutedapps.NotificationTimeTracker;
import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemDataImpl;
import com.google.android.clockwork.common.stream.StreamItemGroupId;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.clockwork.common.stream.StreamItemImageLoader;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.common.stream.imageproviders.IosIconLoader;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.clockwork.incomingcall.Constants;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.AncsApi;
import com.google.android.gms.wearable.AncsNotification;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.google.android.wearable.app.R;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;

/**
 * Listener which receives Apple Notification Center Service (ANCS) notifications and filters
 * them into notification cards for iOS devices.
 */
public final class IosNotificationListener implements AncsApi.AncsListener, NodeApi.NodeListener {
    private static final String TAG = "AltNotificationL";

    // Action and extra key of the broadcast sent when a notification card is deleted.
    public static final String ACTION_NOTIFICATION_DELETED =
            "com.google.android.clockwork.home.alt.NOTIFICATION_DELETED";
    /**
     * The value of this extra is the record fingerprint, which is also the card tag, so the
     * receiver can find the record for the card that was swiped.
     */
    public static final String KEY_NOTIFICATION_FINGERPRINT = "notification_fingerprint";

    // Threshold for whether to render notification.  If the notification is older than this, don't
    // render it.
    public static final long THRESHOLD_STALE_NOTIFICATION_MILLIS = TimeUnit.DAYS.toMillis(1);

    // Deleted notification records older than this are removed.
    public static final long THRESHOLD_CLEANUP_NOTIFICATION_MILLIS = TimeUnit.DAYS.toMillis(7);
    /**
     * A card younger than this when rendered may vibrate and interrupt; a notification 90 seconds
     * old is shown quietly even when its silent flag is clear.
     */
    public static final long THRESHOLD_RECENT_NOTIFICATION_MILLIS = TimeUnit.MINUTES.toMillis(1);

    /**
     * Lock which should be held by any code accessing the map.
     */
    private final Object mLock = new Object();

    /**
     * Supplies the package name that identifies cards and delete broadcasts, the resources for
     * call strings and icons, and the context the delete receiver is registered on.
     */
    private final Context mContext;
    /**
     * Used here only to cancel cards; posting goes through the icon provider's stream client,
     * which is built from this same client.
     */
    private final StreamClient mStreamClient;

    private final AltNotificationAppIconProvider mAppIconProvider;
    private final MutedAppsList mMutedAppsList;
    /**
     * Receives the current time for each rendered card's app id; the update is skipped when no
     * tracker was given.
     */
    private final NotificationTimeTracker mNotificationTimeTracker; // May be null
    /**
     * Gets app id to display name on every render, and the default blacklisted apps during
     * initialization.
     */
    private final FriendlyAppNameMap mFriendlyAppNameMap;

    /**
     * Request code for each delete PendingIntent, incremented per render so the intents of
     * different cards stay distinct under FLAG_CANCEL_CURRENT instead of replacing one another.
     */
    private int mRequestCodeId = 0;

    /**
     * Map that holds iOS notification records. By design, not thread safe. Must
     * synchronize on mLock before using this Map.
     */
    private final Map<String, NotificationRecord> mFingerprintToRecord = new ArrayMap<>();
    /**
     * Counts notifications that reach the locked section; cleanup runs when the count before
     * increment is a multiple of 200, so on the 1st, 201st, 401st notification and so on.
     */
    private int mNumNotificationsReceived = 0;

    /**
     * Cached view of the peer node.  We require that there be a single peer in Alt mode.
     */
    private Node mPeerNode = null;

    /**
     * If set, wipe all notifications when the peer reconnects.
     */
    private boolean mWipeNotificationsOnReconnection;

    /**
     * Written by the background muting task and read by notification callbacks on another thread,
     * hence volatile; while it is false every notification is dropped.
     */
    private volatile boolean initialized = false;

    /**
     * The keys are notification IDs and values are fingerprints.  This is wiped
     * whenever the peer disconnects, since the phone will likely assign
     * notification IDs differently when it reconnects.
     */
    private final Map<Integer, String> mNotificationIdToFingerprint = new ArrayMap<>();

    /**
     * Stores collaborators, asks for connected nodes asynchronously, registers the delete
     * receiver, sets up icon loading and queues the one-time muting task; notifications are
     * accepted only after that task sets initialized.
     */
    public IosNotificationListener(
            final Context context,
            StreamClient streamClient,
            ExecutorService service,
            MutedAppsList mutedAppsList,
            NotificationTimeTracker notificationTimeTracker,
            FriendlyAppNameMap friendlyAppNameMap) {
        mContext = context;
        mStreamClient = streamClient;
        mMutedAppsList = mutedAppsList;
        mNotificationTimeTracker = notificationTimeTracker;
        mFriendlyAppNameMap = friendlyAppNameMap;

        // Look up the peer node.
        PendingResult<NodeApi.GetConnectedNodesResult> connectedNodes =
                Wearable.NodeApi.getConnectedNodes(WearableHost.getSharedClient());
        // The callback keeps a node only when exactly one is connected and its id isn't "cloud";
        // with zero or several nodes, or on failure, mPeerNode keeps its current value.
        WearableHost.setCallback(connectedNodes,
                new ResultCallback<NodeApi.GetConnectedNodesResult>() {
                    @Override
                    public void onResult(NodeApi.GetConnectedNodesResult result) {
                        // Holds mLock because onPeerConnected and onPeerDisconnected write the
                        // same field from other callbacks.
                        synchronized (mLock) {
                            if (!result.getStatus().isSuccess()) {
                                Log.w(TAG, "Failed to look up other nodes.");
                                return;
                            }
                            List<Node> nodes = result.getNodes();
                            if (nodes.size() == 1) {
                                if (!nodes.get(0).getId().equals("cloud")) {
                                    mPeerNode = nodes.get(0);
                                } else {
                                    Log.w(TAG, "Ignoring cloud node");
                                }
                            } else if (nodes.size() == 0) {
                                Log.w(TAG, "Unable to get peer node information.");
                            } else if (nodes.size() > 1) {
                                Log.w(TAG, "Too many nodes.");
                            }
                        }
                    }
                });

        // Delete broadcasts sent by cards rendered below arrive at this receiver, which takes
        // mLock before touching the record map.
        DeleteIntentBroadcastReceiver deleteReceiver = new DeleteIntentBroadcastReceiver();
        context.registerReceiver(deleteReceiver,
                new IntentFilter(IosNotificationListener.ACTION_NOTIFICATION_DELETED));

        mAppIconProvider = new AltNotificationAppIconProvider(mContext, streamClient, service);

        // Transparent pixel if we don't get a bitmap.
        Bitmap transparentPixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        transparentPixel.setPixel(0, 0, Color.TRANSPARENT);
        mAppIconProvider.mFallbackIconBitmap = transparentPixel;

        // Runs on the ordered background executor; until it finishes, onNotificationReceived drops
        // everything.
        new CwAsyncTask<Void, Void, Void>("IosNotificationListener.EnsureDefaultAppMuting") {
            // This has to be run inside of the async block, as it does disk I/O.
            @Override
            protected Void doInBackground(Void[] params) {
                // Once initialized is set, a repeated run does no work.
                if (!initialized) {
                    AltModeHelper helper = new AltModeHelper(
                            mContext, mMutedAppsList, mFriendlyAppNameMap);
                    SharedPreferences preferences =
                            CwPrefs.wrap(helper.mContext, "AltModeHelper.SharedPreferences");
                    // Mute the default blacklisted apps only once, after the first pairing.
                    if (!preferences.getBoolean("AltModeHelper.BlacklistSet", false)) {
                        if (Log.isLoggable("AltModeHelper", Log.DEBUG)) {
                            Log.d("AltModeHelper", "Default-blocking system apps after first pairing");
                        }
                        // Each default entry gets its friendly name recorded and is muted; the
                        // mute callback only logs.
                        for (Map.Entry<String, String> entry
                                : helper.mDefaultBlacklistedApps.entrySet()) {
                            final String packageName = entry.getKey();
                            final String appName = entry.getValue();
                            helper.mFriendlyAppNameMap.put(packageName, appName);
                            helper.mMutedAppsList.muteApp(packageName,
                                    result -> Log.d("AltModeHelper",
                                            "Muted default app " + appName + " (" + packageName + ")"));
                        }
                        // The flag is stored with apply, so the default muting runs once per
                        // preference store, and later runs skip the loop; apps unmuted afterwards
                        // are not muted again by this code.
                        preferences.edit().putBoolean("AltModeHelper.BlacklistSet", true).apply();
                    }
                    // Set on both paths, whether or not the defaults were applied in this run, so
                    // the listener opens for notifications either way.
                    initialized = true;
                }
                return null;
            }
        }.submitOrderedBackground();
    }

    /**
     * Stores the new peer and, if a disconnection happened since the last wipe, cancels the live
     * cards now; "cloud" events change nothing.
     */
    @Override
    public void onPeerConnected(Node node) {
        Log.d(TAG, "onPeerConnected/ Node id: " + node.getId());
        if (node.getId().equals("cloud")) {
            Log.w(TAG, "We shouldn't get cloud node connection events in ALT mode.  Ignoring");
            return;
        }
        synchronized (mLock) {
            mPeerNode = node;
            // Runs under the lock so the wipe cannot interleave with a notification being handled.
            maybeWipeNotifications();
        }
    }

    /**
     * Marks state so that old notification ids and event ids are no longer used once the phone
     * reconnects; "cloud" events change nothing.
     */
    @Override
    public void onPeerDisconnected(Node node) {
        Log.d(TAG, "onPeerDisconnected/ Node id: " + node.getId());
        if (node.getId().equals("cloud")) {
            Log.w(TAG, "We shouldn't get cloud node disconnection events in ALT mode.  Ignoring");
            return;
        }

        synchronized (mLock) {
            // The wipe itself is deferred to the next connection or notification, whichever comes
            // first.
            mWipeNotificationsOnReconnection = true;
            mNotificationIdToFingerprint.clear();
            mPeerNode = null;
            // After this, every stored record has event id -1, so dismissNotification skips the
            // phone-side dismiss for any notification received before the disconnect.
            invalidateEventIds();
        }
    }

    /**
     * Cancels the notification for the given fingerprint.
     */
    private void cancelNotification(String fingerprint) {
        // Matches the identity renderNotification posts, this package name plus the fingerprint as
        // tag, so the cancel targets the card for that fingerprint.
        StreamItemIdAndRevision$Builder identifier =
                StreamItemIdAndRevision.newBuilder().setPackageName(mContext.getPackageName());
        identifier.tag = fingerprint;
        mStreamClient.cancel(identifier.build());
    }

    /**
     * Callers hold mLock. Replaces each record with a copy whose event id is -1, the value
     * dismissNotification treats as invalid; only values of existing keys are replaced, and no key
     * is added or removed.
     */
    private void invalidateEventIds() {
        // Mark the event id of every record as invalid
        byte fakeEventId = -1;
        for (Map.Entry<String, NotificationRecord> entry : mFingerprintToRecord.entrySet()) {
            NotificationRecord sourceRecord = entry.getValue();
            NotificationRecord sinkRecord = new NotificationRecord(
                    sourceRecord.mFingerprint,
                    sourceRecord.mId,
                    sourceRecord.mAppId,
                    sourceRecord.mNotificationText,
                    sourceRecord.mTitle,
                    sourceRecord.mSubtitle,
                    sourceRecord.mDisplayName,
                    sourceRecord.mCreationTimeInMillis,
                    sourceRecord.mDeleted,
                    fakeEventId,
                    sourceRecord.mEventFlags,
                    sourceRecord.mCategoryId,
                    sourceRecord.mCategoryCount
            );
            mFingerprintToRecord.put(entry.getKey(), sinkRecord);
        }
    }

    /**
     * Filters run in order: initialization, null, empty text, then under mLock the pending wipe,
     * periodic cleanup, call handling, date parsing, blacklist and age, before dispatch by event
     * id.
     */
    @Override
    public void onNotificationReceived(AncsNotification notification) {
        if (!initialized) { // Wait for initialization to complete
            Log.w(TAG, "IosNotificationListener not yet initialized. Ignoring notification");
            return;
        }

        if (notification == null) {
            Log.w(TAG, "Received a null notification. Ignoring");
            return;
        }

        // This runs before call handling, so a call notification with empty text is dropped as
        // well.
        if (notification.getNotificationText().equals("")) {
            Log.d(TAG, "Ignoring notification as text is empty");
            return;
        }

        // All map reads and writes below happen while holding mLock.
        synchronized (mLock) {
            Log.d(TAG, "Got notification:  AncsNotificationParcelable{mId=" + notification.getId()
                    + ", mAppId='" + notification.getAppId()
                    + "', mDateTime='" + notification.getDateTime()
                    + "', mDisplayName='" + notification.getDisplayName()
                    + "', mEventId=" + notification.getEventId()
                    + ", mEventFlags=" + notification.getEventFlags()
                    + ", mCategoryId=" + notification.getCategoryId()
                    + ", mCategoryCount=" + notification.getCategoryCount()
                    + "}");

            // A pending wipe from a disconnection is applied before this notification is stored,
            // so the new card is not cancelled right after it is added.
            maybeWipeNotifications();

            // Clean up
            if (mNumNotificationsReceived % 200 == 0) {
                // Only records that are marked deleted and older than the cleanup threshold are
                // removed here.
                removeStaleNotificationRecordsLocked();
            }
            mNumNotificationsReceived += 1;

            // Processing continues without a peer; the warning is the only effect.
            if (mPeerNode == null) {
                Log.w(TAG, "Got notification when disconnected");
            }

            // Phone and FaceTime notifications in category 1 go to the incoming-call flow and
            // never become cards; a modified event (id 1) for such a call reaches the return below
            // with no action.
            boolean handledCallNotification =
                    (notification.getAppId().equals("com.apple.mobilephone")
                            || notification.getAppId().equals("com.apple.facetime"))
                    && (notification.getCategoryId() == 1);
            if (handledCallNotification) {
                if (notification.getEventId() == 2) { // event removed
                    int notificationId = notification.getId();
                    Log.d(TAG, "Dismissing incoming call");
                    new IncomingCallHandler(notificationId);
                    // The incoming call data item at this path is deleted from the data layer; a
                    // failure is only logged.
                    Uri uri = WearableHostUtil.pathToWearUri(Constants.PATH_INCOMING_CALL_DATA_ITEM);
                    WearableHost.setCallback(
                            Wearable.DataApi.deleteDataItems(WearableHost.getSharedClient(), uri),
                            new ResultCallback<DataApi.DeleteDataItemsResult>() {
                                @Override
                                public void onResult(DataApi.DeleteDataItemsResult result) {
                                    if (!result.getStatus().isSuccess()) {
                                        Log.w(TAG, "Failed to delete incoming call data item");
                                    }
                                }
                            });
                } else if (notification.getEventId() == 0) { // event added
                    String callerId = notification.getTitle();
                    // An empty title is replaced by the localized no-caller-id string.
                    if (callerId.equals("")) {
                        callerId = mContext.getResources().getString(R.string.alt_no_caller_id);
                    }
                    int notificationId = notification.getId();
                    // Only FaceTime calls are shown without an ignore button.
                    boolean ignoreButtonSupported =
                            !notification.getAppId().equals("com.apple.facetime");

                    Log.d(TAG, "Got incoming call");
                    IncomingCallHandler callHandler = new IncomingCallHandler(notificationId);
                    callHandler.handleIncomingCall(callerId, ignoreButtonSupported);
                }
                return;
            }

            // Hash invariable features to a unique ID for this notification for the
            // purpose of identifying it later when dismissed.
            // We do not use notification.getId() as that can and will change across
            // connections to the phone.
            String fullFingerprint = notification.getDateTime()
                    + notification.getNotificationText()
                    + notification.getTitle()
                    + notification.getSubtitle();
            // A SHA-1 digest is 20 bytes, and URL-safe Base64 without padding or wrapping turns it
            // into 27 characters. Two notifications with the same date, text, title and subtitle
            // get the same fingerprint and are handled as one. getBytes uses the platform default
            // charset.
            byte[] hash = createMessageDigest().digest(fullFingerprint.getBytes());
            // web-safe so it can be passed around in intents
            String fingerprint = new String(
                    Base64.encode(hash, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));

            // A date that fails to parse yields -1, and the notification is dropped before any
            // record is built.
            long creationTimeMillis = dateTimeToMillisSinceEpoch(notification.getDateTime());
            if (creationTimeMillis == -1) {
                Log.w(TAG, "Invalid notification dateTime: " + notification.getDateTime());
                return;
            }
            // New records always start as not deleted; only the delete receiver creates records
            // marked deleted.
            NotificationRecord record = new NotificationRecord(
                    fingerprint,
                    notification.getId(),
                    notification.getAppId(),
                    notification.getNotificationText(),
                    notification.getTitle(),
                    notification.getSubtitle(),
                    notification.getDisplayName(),
                    creationTimeMillis,
                    false, // Not deleted
                    notification.getEventId(),
                    notification.getEventFlags(),
                    notification.getCategoryId(),
                    notification.getCategoryCount()
            );

            // Blacklisted apps are dropped without the age check. Others are dropped when older
            // than one day; one created 25 hours ago is ignored, one created 23 hours ago
            // continues.
            boolean ignore = isBlacklistedAppId(record.mAppId);
            if (!ignore) {
                // Compares the watch clock with the phone's local time as parsed in the watch's
                // default time zone.
                long age = System.currentTimeMillis() - record.mCreationTimeInMillis;
                boolean stale = age > THRESHOLD_STALE_NOTIFICATION_MILLIS;
                if (stale) {
                    Log.d(TAG, "Notification is stale");
                }
                ignore = stale;
            }
            if (ignore) {
                Log.d(TAG, "Ignoring notification");
                return;
            }

            // Unknown event ids are logged only, and nothing is stored for them.
            switch (record.mEventId) {
                case 0: // added
                    handleAddedNotificationLocked(record);
                    break;
                case 1: // modified
                    handleModifiedNotificationLocked(record);
                    break;
                case 2: // removed
                    handleDeletedNotificationLocked(record);
                    break;
                default:
                    Log.w(TAG, "Unrecognized event id: " + record.mEventId);
                    break;
            }
        }
    }

    /**
     * Callers hold mLock. Once per disconnection, cancels and drops every record not marked
     * deleted; deleted records stay so that a later add of the same notification is dismissed on
     * the phone rather than shown. Keys are collected first and removed after the loop, so the map
     * is not changed while it is being iterated. The id map is left alone here because
     * onPeerDisconnected already cleared it.
     */
    private void maybeWipeNotifications() {
        if (mWipeNotificationsOnReconnection) {
            mWipeNotificationsOnReconnection = false;
            List<String> keysToRemove = new ArrayList<>();
            for (Map.Entry<String, NotificationRecord> entry : mFingerprintToRecord.entrySet()) {
                String key = entry.getKey();

                // Leave deleted notification records as is.
                if (entry.getValue().mDeleted) {
                    continue;
                }

                cancelNotification(key);
                keysToRemove.add(key);
            }
            for (String key : keysToRemove) {
                mFingerprintToRecord.remove(key);
            }
        }
    }

    /**
     * Has three outcomes. A known, deleted fingerprint is dismissed on the phone again and no card
     * is shown. A known, live fingerprint has only its record replaced. A new fingerprint is
     * stored, mapped by id and rendered.
     */
    private void handleAddedNotificationLocked(NotificationRecord record) {
        boolean alreadySeenFingerprint = mFingerprintToRecord.containsKey(record.mFingerprint);

        if (alreadySeenFingerprint) {
            if (mFingerprintToRecord.get(record.mFingerprint).mDeleted) {
                // The notification was dismissed here before, so dismiss it on the phone again
                // instead of rendering it.
                dismissNotification(record.mFingerprint, record);
                return;
            }

            String fingerprintForLogging = String.valueOf(record.mFingerprint);
            // We already have this notification, but not deleted. Just update record
            Log.d(TAG, fingerprintForLogging.length() != 0 ?
                    "Updating existing notification record: ".concat(fingerprintForLogging) :
                            new String("Updating existing notification record: "));

            // Only the record changes here; the id map keeps whatever it held for this
            // notification, and no card is posted again.
            mFingerprintToRecord.put(record.mFingerprint, record);
            return;
        }

        mFingerprintToRecord.put(record.mFingerprint, record);
        // A later modified event relies on this id entry to find the card it replaces.
        mNotificationIdToFingerprint.put(record.mId, record.mFingerprint);

        renderNotification(record);
    }

    /**
     * Example: id 7 maps to fingerprint A, and a modification with new text hashes to B. Card A is
     * cancelled, record A is removed, 7 now maps to B, and B is stored and rendered.
     */
    private void handleModifiedNotificationLocked(NotificationRecord newRecord) {
        boolean alreadySeenFingerprint = mFingerprintToRecord.containsKey(newRecord.mFingerprint);

        // A modification whose fingerprint is already stored, such as a repeated event, changes
        // nothing.
        if (alreadySeenFingerprint) {
            Log.w(TAG, "Ignoring duplicate modified notification");
            return;
        }

        // The modified notification replaces the card of the previous fingerprint, and the
        // notification id is mapped to the updated fingerprint.

        String prevFingerprint = mNotificationIdToFingerprint.get(newRecord.mId);

        if (prevFingerprint == null) {
            Log.w(TAG, "Ignoring modification on unknown notification");
            return;
        }

        NotificationRecord prevNotification = mFingerprintToRecord.get(prevFingerprint);

        if (prevNotification == null) {
            Log.w(TAG, "Can't find original notification. Ignoring modification");
            return;
        }

        // When the previous card was swiped away, the modified version is not shown either.
        if (prevNotification.mDeleted) {
            Log.d(TAG, "Ignoring modificaiton on notification which was dismissed");
            return;
        }

        // The previous record and its card are removed; the id now maps to the new fingerprint.
        mNotificationIdToFingerprint.put(newRecord.mId, newRecord.mFingerprint);

        // Remove the card of the previous version before posting the new one.
        cancelNotification(prevFingerprint);
        mFingerprintToRecord.remove(prevFingerprint);

        mFingerprintToRecord.put(newRecord.mFingerprint, newRecord);

        renderNotification(newRecord);
    }

    /**
     * The record is found by this event's fingerprint, so it matches only when date, text, title
     * and subtitle are unchanged; the id mapping is removed by id either way. A record marked
     * deleted is removed too, so a later add of it is shown again.
     */
    private void handleDeletedNotificationLocked(NotificationRecord record) {
        Log.d(TAG, "In handleDeletedNotificationLocked: " + record.mFingerprint);
        // The card, the record and its id mapping are removed, so a later add with the same
        // fingerprint is rendered as new.
        mFingerprintToRecord.remove(record.mFingerprint);
        mNotificationIdToFingerprint.remove(record.mId);
        cancelNotification(record.mFingerprint);
    }

    // Broadcast receiver for when user swipes away a notification.
    private final class DeleteIntentBroadcastReceiver extends BroadcastReceiver {
        /**
         * Replaces the swiped card's record with a copy marked deleted and asks the phone to
         * dismiss the notification. The record stays in the map so that a re-add is dismissed
         * again and cleanup can later age it out.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            synchronized (mLock) {
                String fingerprint =
                        intent.getStringExtra(IosNotificationListener.KEY_NOTIFICATION_FINGERPRINT);
                NotificationRecord current = mFingerprintToRecord.get(fingerprint);
                // A missing fingerprint, for example after a wipe or cleanup removed the record,
                // is logged and ignored.
                if (current == null) {
                    Log.w(TAG, "Couldn't find deleted notification: " + fingerprint);
                    return;
                }
                NotificationRecord newRecord = new NotificationRecord(
                        current.mFingerprint,
                        current.mId,
                        current.mAppId,
                        current.mNotificationText,
                        current.mTitle,
                        current.mSubtitle,
                        current.mDisplayName,
                        current.mCreationTimeInMillis,
                        true, // deleted
                        current.mEventId,
                        current.mEventFlags,
                        current.mCategoryId,
                        current.mCategoryCount);
                mFingerprintToRecord.put(fingerprint, newRecord);
                // The record passed is the one before marking, but the fields dismissNotification
                // reads (event id, app id, category and id) are the same in both copies.
                dismissNotification(fingerprint, current);
            }
        }
    }

    // Removes outdated deleted notification records.
    // This removes records from mFingerprintToRecord.
    private void removeStaleNotificationRecordsLocked() {
        // Callers hold mLock. Age counts from creation time, not from deletion: a record created
        // eight days ago and swiped yesterday is removed. Records not marked deleted are never
        // removed here.
        long now = System.currentTimeMillis();
        List<String> keysToRemove = new ArrayList<>();
        for (Map.Entry<String, NotificationRecord> entry : mFingerprintToRecord.entrySet()) {
            String key = entry.getKey();
            NotificationRecord record = entry.getValue();
            if (record.mDeleted && now - record.mCreationTimeInMillis >
                    THRESHOLD_CLEANUP_NOTIFICATION_MILLIS) {
                keysToRemove.add(key);
            }
        }
        for (String key : keysToRemove) {
            mFingerprintToRecord.remove(key);
        }
    }

    /**
     * Reads the comma-separated list of prefixes from the GKeys setting on every call; an app id
     * matches when it starts with any entry, so "com.example" also blocks "com.example.mail".
     */
    private static boolean isBlacklistedAppId(String appId) {
        String appPackageHardBlacklist =
                (String) GKeys.IOS_APP_PACKAGE_HARD_BLACKLIST.retrieve();
        for (String badAppId : appPackageHardBlacklist.split(",")) {
            if (appId.startsWith(badAppId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Converts dateTime String from notification to millis since epoch.
     *
     * This does assume that phone and watch are in the same time zone.
     */
    private static long dateTimeToMillisSinceEpoch(String dateTime) {
        // Parses a four-digit year, month and day, a literal T, then 24-hour hours, minutes and
        // seconds with no zone, in the watch's default time zone. A new formatter is created per
        // call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US);
        long result;
        try {
            result = s.parse(dateTime).getTime();
        } catch (ParseException e) {
            Log.d(TAG, "Couldn't parse dateTime string");
            // -1 is the failure value checked by onNotificationReceived, which then drops the
            // notification.
            result = -1;
        }
        return result;
    }

    /**
     * Returns a new instance on each call. If SHA1 is unavailable it throws IllegalStateException,
     * which propagates out of onNotificationReceived.
     */
    private static MessageDigest createMessageDigest() {
        MessageDigest digest;
        try {
            // This isn't for security purposes, just comparison purposes.
            digest = MessageDigest.getInstance("SHA1");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("proper crypto support not installed", e);
        }
        return digest;
    }

    /**
     * Build the StreamItem card for a given event and send it to {@link StreamClient}.
     */
    private void renderNotification(NotificationRecord record) {
        // Callers hold mLock. Example: display name "Calendar", title "Meeting" and text "In 10
        // min" give the body "Meeting\nIn 10 min"; when the title equals the display name, the
        // body is the text alone.
        String body = record.mNotificationText;
        if (!record.mDisplayName.equals(record.mTitle)) {
            // Prepend the title when it differs from the app name.
            body = record.mTitle + "\n" + record.mNotificationText;
        }

        // Mail's three-line body replaces the body built above, whether or not the title equals
        // the display name.
        if (record.mAppId.equals("com.apple.mobilemail")) {
            // Mail shows title, subtitle and text.
            body = record.mTitle + "\n" + record.mSubtitle + "\n" + record.mNotificationText;
        }

        // For the sort key below, a creation time of 1000 ms gives 7ffffffffffffc17, and a later
        // time gives a smaller value. The fixed width of 16 digits keeps string order the same as
        // numeric order.
        String fingerprint = record.mFingerprint;

        // Inverted creation time as a fixed-width hex string, so newer notifications get
        // smaller sort keys.
        String sortTag = String.format("%016x", Long.MAX_VALUE - record.mCreationTimeInMillis);

        // Messages and calls are grouped per conversation, everything else per app.
        String groupKey;
        // Example: an SMS titled "Sam" gets the group "com.apple.MobileSMS:Sam", while a mail gets
        // "com.apple.mobilemail:com.apple.mobilemail", so all mail shares one group.
        if (!"com.apple.MobileSMS".equals(record.mAppId)
                && !"com.apple.mobilephone".equals(record.mAppId)) {
            groupKey = getGroupKeyPrefix(record) + record.mAppId;
        } else {
            groupKey = getGroupKeyPrefix(record) + record.mTitle;
        }

        StreamItemDataImpl$Builder itemBuilder = new StreamItemDataImpl$Builder();
        // The local package name and tag match the identity cancelNotification builds, which lets
        // a later cancel find this card.
        itemBuilder.localPackageName = mContext.getPackageName();
        itemBuilder.tag = record.mFingerprint;
        itemBuilder = itemBuilder
                .setPriority(2)
                .setGroupId(new StreamItemGroupId(mContext.getPackageName(), groupKey))
                .setSortKey(sortTag);

        // The broadcast is limited to this package and carries the fingerprint, and
        // DeleteIntentBroadcastReceiver uses it to mark the record deleted.
        Intent intent = new Intent(ACTION_NOTIFICATION_DELETED)
                .setPackage(mContext.getPackageName());
        intent.putExtra(KEY_NOTIFICATION_FINGERPRINT, fingerprint);
        itemBuilder.deleteIntent = PendingIntent.getBroadcast(mContext, mRequestCodeId++, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        itemBuilder.local = false;

        // Remove auditory and heads up feedback if the notification has the silent flag set.
        boolean shouldInterrupt = (record.mEventFlags & 1) == 0;
        // Only interrupt for recent notifications.
        boolean recentNotification = System.currentTimeMillis() - record.mCreationTimeInMillis
                < THRESHOLD_RECENT_NOTIFICATION_MILLIS;
        // Example: with the silent flag clear, a card created 30 seconds ago vibrates and
        // interrupts, while one created 2 minutes ago is posted without feedback.
        shouldInterrupt = shouldInterrupt && recentNotification;
        if (shouldInterrupt) {
            itemBuilder.vibrationPattern = StreamItemData.DEFAULT_VIBRATION_PATTERN;
            itemBuilder.interruptive = true;
            itemBuilder.matchesInterruptionFilter = true;
        }

        itemBuilder.originalPackageName = record.mAppId;
        // The page shows the app's display name as its title and the body built above as its text.
        ImageProviders pageBuilder = itemBuilder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0;
        pageBuilder.title = record.mDisplayName;
        pageBuilder.notificationContentText = body;

        // Seven known app ids get a built-in drawable and color; every other app keeps the
        // builder's default image loader.
        Integer resId = null;
        switch (record.mAppId) {
            case "com.google.hangouts":
                resId = R.drawable.alt_hangouts;
                break;
            case "com.apple.MobileSMS":
                resId = R.drawable.alt_imessage_blue;
                break;
            case "com.apple.mobilemail":
                resId = R.drawable.alt_imail;
                break;
            case "com.apple.mobilephone":
                resId = R.drawable.alt_iphone_blue;
                break;
            case "com.apple.mobilecal":
                resId = R.drawable.alt_icalendar;
                break;
            case "com.apple.Maps":
                resId = R.drawable.alt_imaps;
                break;
            case "com.apple.Passbook":
                resId = R.drawable.alt_iwallet;
                break;
            default:
                break;
        }

        // Both switches list the same seven app ids, so the zero default is not reached while
        // resId is set.
        if (resId != null) {
            int colorResId;
            switch (record.mAppId) {
                case "com.google.hangouts":
                    colorResId = R.color.alt_hangouts;
                    break;
                case "com.apple.MobileSMS":
                    colorResId = R.color.alt_imessage_blue;
                    break;
                case "com.apple.mobilemail":
                    colorResId = R.color.alt_imail;
                    break;
                case "com.apple.mobilephone":
                    colorResId = R.color.alt_iphone_blue;
                    break;
                case "com.apple.mobilecal":
                    colorResId = R.color.alt_icalendar;
                    break;
                case "com.apple.Maps":
                    colorResId = R.color.alt_imaps;
                    break;
                case "com.apple.Passbook":
                    colorResId = R.color.alt_iwallet;
                    break;
                default:
                    colorResId = 0;
                    break;
            }
            itemBuilder.color = mContext.getColor(colorResId);
            pageBuilder.streamItemImageLoader =
                    ImageProviders.newResourceBasedProvider(mContext.getResources(), 0, resId, false);
        }

        // Without a built-in icon, use the cached app icon of the phone app.
        if (pageBuilder.streamItemImageLoader == null
                || StreamItemImageLoader.NO_IMAGES.equals(pageBuilder.streamItemImageLoader)) {
            // Looks up the icon cached on disk for this app id; the loader still receives the
            // registry fetcher and the transparent fallback when nothing is cached.
            AppIconRegistry appIconRegistry = mAppIconProvider.mAppIconRegistry;
            String iconAppId = record.mAppId;
            AppIconRegistry.debugLog("Getting last cached icon for " + iconAppId);
            String cacheName = AppIconRegistry.cacheNameForBundleId(iconAppId);
            Bitmap cachedIcon;
            // Without a cache name there is no cached bitmap, and the loader relies on the fetcher
            // and the fallback.
            if (cacheName == null) {
                Log.e("AppIconRegistry", "No valid cache ID, not providing cached bitmap.");
                cachedIcon = null;
            } else {
                File cachedImageFile =
                        AppIconRegistry.getCachedImageFile(appIconRegistry.mContext, cacheName);
                if (!cachedImageFile.exists()) {
                    AppIconRegistry.debugLog("No cached icon for " + iconAppId);
                    cachedIcon = null;
                } else {
                    cachedIcon = AppIconRegistry.getBitmapFromFile(cachedImageFile);
                }
            }
            // The loader is given the app id, the registry's getIcon as a fetcher, the provider's
            // executor, the cached bitmap (which may be null) and the transparent pixel.
            pageBuilder.streamItemImageLoader = new IosIconLoader(
                    iconAppId, appIconRegistry::getIcon, mAppIconProvider.mExecutor, cachedIcon,
                    mAppIconProvider.mFallbackIconBitmap);
        }

        // Posted through the icon provider's stream client, which was built from the StreamClient
        // passed to the constructor.
        mAppIconProvider.mStreamClient.post(itemBuilder.buildWithChangeLog(null), 0, null);
        String appId = record.mAppId;
        // The tracker is updated at render time, not at the phone's creation time.
        if (mNotificationTimeTracker != null) {
            mNotificationTimeTracker.updateLastNotificationTime(
                    appId, System.currentTimeMillis());
        }
        String displayName = record.mDisplayName;
        // Overwritten on every render, so the map holds the latest display name for each app id.
        mFriendlyAppNameMap.put(appId, displayName);
    }

    /**
     * The app id prefix keeps conversation-based groups of different apps apart even when their
     * titles match.
     */
    private static String getGroupKeyPrefix(NotificationRecord record) {
        return record.mAppId + ":";
    }

    /**
     * Sends the ANCS negative action for the record's notification id so the phone drops it. It is
     * skipped after a disconnection invalidated the event id (-1) and for voicemail. The call is
     * asynchronous, and a failure is only logged. Both callers hold mLock, but this method touches
     * no maps.
     */
    static void dismissNotification(final String fingerprint, NotificationRecord record) {
        if (record.mEventId == -1) {
            Log.w(TAG, "Not sending negative action as we have INVALID_EVENT_ID");
            return;
        }
        // Voicemail notifications are not dismissed on the phone.
        if (record.mAppId.equals("com.apple.mobilephone") && record.mCategoryId == 3) {
            Log.w(TAG, "Not sending negative action for voicemail notification");
            return;
        }
        PendingResult<Status> wearResult = Wearable.AncsApi.doNegativeAction(
                WearableHost.getSharedClient(), record.mId);
        WearableHost.setCallback(wearResult,
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status result) {
                        if (!result.isSuccess()) {
                            Log.w(TAG, "Unable to dismiss notification: " + fingerprint);
                        }
                    }
                });
    }
}
