/*
 * Shows, updates and removes a non-dismissable stream card telling the user the paired iPhone is
 * disconnected, and tracks a timeout after a user-started reconnect. The connection module writes
 * the connection and airplane-mode flags and then calls showOrHideReconnectCard. The reconnect
 * service uses the same instance to post a "reconnecting" card and arm a 30-second alarm. When
 * that alarm fires, the receiver here forces a repost, which shows "failed" if the user's request
 * is still pending. Card visibility and the pending-request flag are guarded by mLock because both
 * the service and this class change them.
 */
package com.google.android.clockwork.home2.module.altconnection;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.NotificationCompat.Action;
import android.util.Log;

import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemDataImpl;
import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.common.suppliers.InitializableSupplier;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;

/**
 * Manages display of reconnect cards for iPhones and handles reconnect button clicks
 */
public final class IosConnectionListener {
    private static final String TAG = "IosConnectionListener";

    /**
     * Posting and cancelling both identify the card by this tag plus the package name, so every
     * use must agree.
     */
    private static final String TAG_RECONNECT_CARD = "relaunchCompanion";
    private static final String RECONNECT_CARD_TIMEOUT_INTENT_ACTION =
            "alt_reconnect_card_timeout";

    public final Context mContext;

    public final StreamClient mStreamClient;

    public final AlarmManager mAlarmManager;

    /**
     * Written from outside by the connection module before it calls showOrHideReconnectCard; if
     * either flag is true, the card is hidden.
     */
    public boolean mInAirplaneMode;
    public boolean mPeerConnected;
    /**
     * Wall-clock time of the last UI-triggered reconnect broadcast, read and written by the
     * connection module to throttle repeats; it starts at 0, so the first attempt passes the limit
     * check.
     */
    public long lastReconnectBroadcastTimeMillis;
    public final Object mLock = new Object();

    /** True if we're currently displaying a card */
    public boolean mShowingCard = false;
    public boolean mUserRequestedReconnect = false; // true only after the user clicks a button

    /**
     * Process-wide holder through which the module and the service reach one shared listener.
     */
    public static final InitializableSupplier<IosConnectionListener> INSTANCE =
            new InitializableSupplier<IosConnectionListener>();

    public IosConnectionListener(Context context, StreamClient streamClient) {
        mContext = context;
        context.registerReceiver(
                mBroadcastReceiver,
                new IntentFilter(RECONNECT_CARD_TIMEOUT_INTENT_ACTION));

        mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        mStreamClient = streamClient;
    }

    public final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the timeout action is registered here, so any other action fails this check
            // with an IllegalArgumentException.
            Preconditions.checkArgument(
                    intent.getAction().equals(RECONNECT_CARD_TIMEOUT_INTENT_ACTION));
            // Forcing reposts the card even though it is already showing, so a still-pending user
            // request turns into the "failed" state.
            showOrHideReconnectCard(true);
        }
    };

    PendingIntent getReconnectTimeoutIntent() {
        final Intent intent = new Intent(RECONNECT_CARD_TIMEOUT_INTENT_ACTION).setPackage(
                mContext.getPackageName());

        // Request code 0, a fixed action and the package give the same intent identity every call;
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for it and returns a new one, used
        // both to arm and to cancel the timeout alarm.
        return PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Builds the reconnect card: 1 means reconnecting, 2 means the reconnect failed, anything
     * else means disconnected.
     */
    StreamItemDataImpl$Builder createStreamItemData(int reconnectStatus) {
        // Example: status 2 yields the failed title plus a Reconnect button; status 1 yields the
        // reconnecting title and no button.
        int stringId;
        switch (reconnectStatus) {
            case 1:
                stringId = R.string.alt_reconnecting;
                break;
            case 2:
                stringId = R.string.alt_reconnect_failed;
                break;
            default:
                stringId = R.string.alt_disconnected;
                break;
        }

        String title = mContext.getResources().getString(stringId);
        String text = mContext.getResources().getString(R.string.alt_reconnect_card_text);

        StreamItemDataImpl$Builder builder = new StreamItemDataImpl$Builder();
        builder.localPackageName = mContext.getPackageName();
        builder.tag = TAG_RECONNECT_CARD;
        // Priority 2 and the system notification color apply to every status; only the title and
        // the action vary.
        StreamItemDataImpl$Builder streamItemData = builder.setPriority(2);
        streamItemData.color = mContext.getColor(R.color.cw_system_notification);

        streamItemData.dismissable = false; // we don't allow dismissing the card

        ImageProviders pageBuilder = streamItemData.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0;
        pageBuilder.title = title;
        pageBuilder.notificationContentText = text;

        // We don't allow users to click the button while we're sending them to GMS core.
        if (reconnectStatus != 1) {
            // If the user clicks the reconnect button, we want to send the intent to
            // ourselves.  This intent will broadcast the ALT reconnect intent to the phone
            // and update the status of the card to "reconnecting".  Then we set an alarm
            // to fire after a timeout that will update the status of the card to "failed".
            PendingIntent intentToStartReconnect = PendingIntent.getService(
                    mContext, 0,
                    new Intent(mContext, ReconnectService.class), 0);

            // Tapping the action starts ReconnectService, which moves the card to "reconnecting"
            // and arms the timeout.
            Action.Builder actionBuilder =
                    new Action.Builder(
                            R.drawable.ic_cc_settings_retry,
                            mContext.getResources().getString(R.string.alt_reconnect),
                            intentToStartReconnect);
            Action.WearableExtender extender = new Action.WearableExtender();
            // Hint that the action is displayed inline
            extender.setHintDisplayActionInline(true);
            actionBuilder.extend(extender);

            pageBuilder.addAction(actionBuilder.build());
        }

        // Fallback drawable the resource-based image provider shows on the card.
        final int defaultRes = R.drawable.ic_sys_nt_paired_devices;
        pageBuilder.streamItemImageLoader = ImageProviders.newResourceBasedProvider(mContext.getResources(),
                0, defaultRes, true);
        return streamItemData;
    }

    void showOrHideReconnectCard(boolean force) {
        // Hide path: a connected peer or airplane mode means no card, whatever the other state is.
        if (mPeerConnected || mInAirplaneMode) {
            // Debug logging only on non-user build types.
            if (!Build.TYPE.equals("user")) {
                Log.d(TAG, "hideReconnectCard");
            }
            synchronized (mLock) {
                if (mShowingCard) {
                    if (!Build.TYPE.equals("user")) {
                        Log.d(TAG, "Actually hiding the card");
                    }
                    // Cancel the pending timeout alarm if there is one
                    mAlarmManager.cancel(getReconnectTimeoutIntent());
                    // The id must match what was posted (package name plus tag) or the cancel
                    // would miss the card.
                    StreamItemIdAndRevision$Builder cardId = StreamItemIdAndRevision.newBuilder()
                            .setPackageName(mContext.getPackageName());
                    cardId.tag = TAG_RECONNECT_CARD;
                    mStreamClient.cancel(cardId.build());
                    mShowingCard = false;
                    // Clearing the request flag stops a later disconnect from showing a stale
                    // "failed" state.
                    mUserRequestedReconnect = false;
                }
            }
        } else {
            synchronized (mLock) {
                // Without force the card is posted once per disconnect; later calls while it is
                // showing do nothing.
                if (force || !mShowingCard) {
                    if (!Build.TYPE.equals("user")) {
                        Log.d(TAG, "showReconnectCard");
                    }
                    if (!Build.TYPE.equals("user")) {
                        Log.d(TAG, "Actually posting reconnect card");
                    }
                    mShowingCard = true;
                    int stateToDisplay;
                    // Trace: the user taps reconnect, the service sets the flag, 30 s later the
                    // alarm calls this with force, the peer is still disconnected, so state 2
                    // (failed) is posted; with no tap, state 0 (disconnected).
                    stateToDisplay = mUserRequestedReconnect
                            ? 2
                            : 0;
                    StreamItemDataImpl$Builder builder = createStreamItemData(stateToDisplay);
                    // Only the failed result vibrates and interrupts; a plain disconnected card
                    // arrives quietly.
                    if (mUserRequestedReconnect) {
                        builder.vibrationPattern = StreamItemData.DEFAULT_VIBRATION_PATTERN;
                        builder.interruptive = true;
                    }
                    mStreamClient.post(builder.buildWithChangeLog(null), 0, null);
                    // Reset after posting, so each user request produces at most one "failed"
                    // card.
                    mUserRequestedReconnect = false;
                }
            }
        }
    }
}
