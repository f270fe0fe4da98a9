/*
 * Adapts a remote notification interface into ListenableFuture results. Each public method passes
 * a lambda to the inherited execute, executeWithVersionCheck, registerListener or
 * unregisterListener helpers, and that lambda receives the NotificationApi. Simple calls pass the
 * remote integer status through convertApiStatusToResult. Image and data-asset fetches pass a
 * callback stub whose onResult completes a SettableFuture, and they turn non-zero return statuses
 * into exceptions. Local listeners are kept in a synchronized set. The first subscribe registers
 * one NotificationApiListenerProxy remotely, the last unsubscribe removes it, and the proxy
 * delivers each remote event to a snapshot of the set.
 */
package com.google.android.libraries.wear.wcs.client.notification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import com.google.common.util.concurrent.Futures;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import android.net.Uri;
import android.service.notification.NotificationListenerService;

import com.google.android.clockwork.wcs.api.notification.NotificationApi;
import com.google.android.clockwork.wcs.api.notification.NotificationApi$Stub;
import com.google.android.clockwork.wcs.api.notification.NotificationApiListener;
import com.google.android.clockwork.wcs.api.notification.NotificationApiListener$Stub;
import com.google.android.clockwork.wcs.api.notification.OnNotificationDataAssetOpened;
import com.google.android.clockwork.wcs.api.notification.OnNotificationDataAssetOpened$Stub;
import com.google.android.clockwork.wcs.api.notification.OnNotificationImageFetched;
import com.google.android.clockwork.wcs.api.notification.OnNotificationImageFetched$Stub;
import com.google.android.libraries.wear.ipc.client.Client;
import com.google.android.libraries.wear.ipc.client.ClientConfiguration;
import com.google.android.libraries.wear.ipc.client.internal.ConnectionManager;
import com.google.android.libraries.wear.ipc.client.internal.ListenerKey;
import com.google.android.libraries.wear.wcs.contract.graphic.CwImage;
import com.google.android.libraries.wear.wcs.contract.notification.CancelAllNotificationsRequest;
import com.google.android.libraries.wear.wcs.contract.notification.MuteAppInfo;
import com.google.android.libraries.wear.wcs.contract.notification.NotificationCountData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import android.content.res.AssetFileDescriptor;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.MessageFormatter;

/**
 * Arguments that fail a local check get an already-completed future, either failed or holding a
 * fixed status, and no remote call is made for them.
 */
public final class DefaultNotificationClient extends Client<NotificationApi> implements NotificationClient {
    /**
     * subscribe and unsubscribe both use this one key, so registering and unregistering act on the
     * same remote listener slot.
     */
    private static final ListenerKey NOTIFICATION_LISTENER_KEY =
            new ListenerKey("wcs.sdk.notification.listener");
    /**
     * Holds the proxy currently subscribed on the remote side, or null when none is. Reads and
     * writes happen under lock, and unsubscribe clears it only after the remote side reports
     * success.
     */
    private NotificationApiListener registeredListener;
    /**
     * Guards registeredListener and makes the "is the set empty?" check plus the add or remove in
     * subscribe and unsubscribe a single step, so two callers can't both see themselves as first
     * or last.
     */
    private final Object lock = new Object();
    /**
     * Local subscribers. It is a set, so subscribing the same listener twice keeps one entry and
     * that listener gets each event once. It is also read by the proxy on the incoming callback
     * thread, which is why it is wrapped as synchronized.
     */
    final Set listeners = Collections.synchronizedSet(new HashSet());

    // Forwards remote callbacks to every currently subscribed local listener.
    static final class NotificationApiListenerProxy extends NotificationApiListener$Stub {
        /**
         * Back-reference used only to reach the client's listeners set when an event arrives.
         */
        final DefaultNotificationClient client;

        NotificationApiListenerProxy(DefaultNotificationClient client) {
            this.client = client;
        }

        @Override
        public void onInterruptionFilterChanged(int interruptionFilter) {
            // The set is copied before dispatch, so a listener that subscribes or unsubscribes
            // from inside its callback changes the set rather than the list being walked. Such a
            // change takes effect from the next event.
            List listeners = ImmutableList.copyOf(this.client.listeners);
            // Listeners are called one after another on the thread that delivered the remote call.
            // An exception thrown by one listener stops delivery to the ones after it in the
            // snapshot.
            for (int i = 0; i < listeners.size(); i++) {
                ((NotificationClientListener) listeners.get(i))
                        .onInterruptionFilterChanged(interruptionFilter);
            }
        }

        @Override
        public void onListenerHintsChanged(int listenerHints) {
            // Same snapshot-then-dispatch pattern as onInterruptionFilterChanged, here forwarding
            // the hints value unchanged.
            List listeners = ImmutableList.copyOf(this.client.listeners);
            for (int i = 0; i < listeners.size(); i++) {
                ((NotificationClientListener) listeners.get(i))
                        .onListenerHintsChanged(listenerHints);
            }
        }

        @Override
        public void onLocalNotificationsInitialized() {
            // This event carries no payload, so each listener is simply notified in snapshot
            // order.
            List listeners = ImmutableList.copyOf(this.client.listeners);
            for (int i = 0; i < listeners.size(); i++) {
                ((NotificationClientListener) listeners.get(i)).onLocalNotificationsInitialized();
            }
        }

        @Override
        public void onNotificationChange(StreamChangeEvent streamChangeEvent) {
            // The same StreamChangeEvent instance is handed to every listener, so a listener that
            // mutated it would affect the ones called after it.
            List listeners = ImmutableList.copyOf(this.client.listeners);
            for (int i = 0; i < listeners.size(); i++) {
                ((NotificationClientListener) listeners.get(i))
                        .onNotificationChange(streamChangeEvent);
            }
        }

        @Override
        public void onNotificationCountChange(NotificationCountData notificationCountData) {
            // Forwards the count data object as received, one shared instance for all listeners.
            List listeners = ImmutableList.copyOf(this.client.listeners);
            for (int i = 0; i < listeners.size(); i++) {
                ((NotificationClientListener) listeners.get(i))
                        .onNotificationCountChange(notificationCountData);
            }
        }

        @Override
        public void onNotificationRankingUpdated(
                NotificationListenerService.RankingMap rankingMap) {
            // The RankingMap from the platform NotificationListenerService is passed through
            // without conversion.
            List listeners = ImmutableList.copyOf(this.client.listeners);
            for (int i = 0; i < listeners.size(); i++) {
                ((NotificationClientListener) listeners.get(i))
                        .onNotificationRankingUpdated(rankingMap);
            }
        }
    }

    /**
     * The connection manager and configuration are passed straight to the base Client. This class
     * adds only the binder conversion and the version query.
     */
    public DefaultNotificationClient(
            ClientConfiguration clientConfiguration, ConnectionManager connectionManager) {
        // NotificationApi$Stub::asInterface is the standard AIDL conversion from the binder to the
        // NotificationApi proxy. The second lambda reads the remote side's API version through
        // that proxy.
        super(
                clientConfiguration,
                connectionManager,
                NotificationApi$Stub::asInterface,
                api -> api.getApiVersion());
    }

    @Override
    public ListenableFuture cancelAllNotifications(int stopReason) {
        // Returns the remote status mapped by convertApiStatusToResult, so any status outside 1 to
        // 6 is reported as 0.
        return execute(api -> convertApiStatusToResult(api.cancelAllNotifications(stopReason)));
    }

    @Override
    public ListenableFuture getNotificationMessageImage(
            StreamItemIdAndRevision notificationId, NotificationCompat.MessagingStyle.Message message) {
        // The message's data URI both signals that an image exists and tells the remote side which
        // one to load.
        Uri uri = message.getDataUri();
        // A message without a data URI fails at once with IllegalArgumentException, before any
        // remote call.
        if (uri == null) {
            return Futures.immediateFailedFuture(
                    new IllegalArgumentException("The message doesn't contain any image."));
        } else {
            return execute(
                    (api, callback) -> {
                        // The callback given by the helper is used as a SettableFuture. It is
                        // completed either by onResult below or by one of the setException calls
                        // after the remote call returns.
                        SettableFuture resultFuture = (SettableFuture) callback;
                        // The remote call returns a status right away and may deliver the image
                        // later through the stub. The status is checked after the stub is already
                        // handed over.
                        int status =
                                api.getNotificationMessageImage(
                                        notificationId,
                                        uri,
                                        new OnNotificationImageFetched$Stub() {
                                            @Override
                                            public void onResult(CwImage result) {
                                                resultFuture.set(result);
                                            }
                                        });
                        // Status 3 and status 4 both become IllegalArgumentException with
                        // different texts. Any other non-zero status becomes IOException. For
                        // status 0 the future is left for onResult to complete.
                        if (status == 3) {
                            resultFuture.setException(
                                    new IllegalArgumentException(
                                            String.format(
                                                    Locale.getDefault(),
                                                    "Notification for [%s] can't be found",
                                                    notificationId)));
                        } else if (status == 4) {
                            resultFuture.setException(
                                    new IllegalArgumentException(
                                            String.format(
                                                    Locale.getDefault(),
                                                    "Requested message image for the"
                                                            + " notification [%s] doesn't exist",
                                                    notificationId)));
                        } else if (status != 0) {
                            // The IOException text invites a retry, unlike the two
                            // IllegalArgumentException cases, which point at a missing
                            // notification or image.
                            resultFuture.setException(
                                    new IOException("Fail to load the image, retry later?"));
                        }
                    });
        }
    }

    @Override
    public ListenableFuture getNotificationPersonImage(
            StreamItemIdAndRevision notificationId, NotificationCompat.MessagingStyle.Message message) {
        // The person image is looked up by the Person's key, so a message needs both a Person and
        // a non-null key before a remote call is made.
        Person peopleMessage = message.getPerson();
        if (peopleMessage == null) {
            return Futures.immediateFailedFuture(
                    new IllegalArgumentException("The message doesn't contain a person."));
        } else {
            String personKey = peopleMessage.getKey();
            // A Person with a null key fails immediately, the same way as a message with no
            // Person, so neither case reaches the remote side.
            if (personKey == null) {
                return Futures.immediateFailedFuture(
                        new IllegalArgumentException("The message's person doesn't contain a key."));
            } else {
                return execute(
                        (api, callback) -> {
                            // Same completion scheme as getNotificationMessageImage: onResult sets
                            // the CwImage, and a non-zero status sets an exception instead.
                            SettableFuture resultFuture = (SettableFuture) callback;
                            int status =
                                    api.getNotificationPersonImage(
                                            notificationId,
                                            personKey,
                                            new OnNotificationImageFetched$Stub() {
                                                @Override
                                                public void onResult(CwImage result) {
                                                    resultFuture.set(result);
                                                }
                                            });
                            // Status 3 reports the notification as not found. Status 4 reports
                            // that it exists but has no image for this person. Other non-zero
                            // values give IOException.
                            if (status == 3) {
                                resultFuture.setException(
                                        new IllegalArgumentException(
                                                String.format(
                                                        Locale.getDefault(),
                                                        "Notification for [%s] can't be found",
                                                        notificationId)));
                            } else if (status == 4) {
                                resultFuture.setException(
                                        new IllegalArgumentException(
                                                String.format(
                                                        Locale.getDefault(),
                                                        "Requested person message image for the"
                                                                + " notification [%s] doesn't"
                                                                + " exist",
                                                        notificationId)));
                            } else if (status != 0) {
                                resultFuture.setException(
                                        new IOException("Fail to load the image, retry later?"));
                            }
                        });
            }
        }
    }

    @Override
    public ListenableFuture openNotificationMessageDataAsset(
            StreamItemIdAndRevision notificationId, NotificationCompat.MessagingStyle.Message message) {
        // As with the message image, a missing data URI fails locally with
        // IllegalArgumentException and no remote call is made.
        Uri uri = message.getDataUri();
        if (uri == null) {
            return Futures.immediateFailedFuture(
                    new IllegalArgumentException("The message doesn't contain any data."));
        } else {
            return execute(
                    (api, callback) -> {
                        // Here the future is completed with an AssetFileDescriptor from the
                        // callback rather than a CwImage.
                        SettableFuture resultFuture = (SettableFuture) callback;
                        int status =
                                api.openNotificationMessageDataAsset(
                                        notificationId,
                                        uri,
                                        new OnNotificationDataAssetOpened$Stub() {
                                            @Override
                                            public void onResult(
                                                    AssetFileDescriptor assetFileDescriptor) {
                                                resultFuture.set(assetFileDescriptor);
                                            }
                                        });
                        // These error texts are built with MessageFormatter.concatObjectWithSuffix
                        // from the notification id and the two text pieces, instead of
                        // String.format as in the image methods.
                        if (status == 3) {
                            resultFuture.setException(
                                    new IllegalArgumentException(
                                            MessageFormatter.concatObjectWithSuffix(
                                                    notificationId,
                                                    "Notification for ",
                                                    " can't be found")));
                        } else if (status == 4) {
                            resultFuture.setException(
                                    new IllegalArgumentException(
                                            MessageFormatter.concatObjectWithSuffix(
                                                    notificationId,
                                                    "Requested message data for the notification ",
                                                    " doesn't exist")));
                        } else if (status != 0) {
                            // Unlike the image fetches, this IOException message has no retry
                            // hint.
                            resultFuture.setException(new IOException("Fail to open the data file."));
                        }
                    });
        }
    }

    @Override
    public ListenableFuture requestInterruptionFilter(int interruptionFilter) {
        // Only the values 1 to 4 are forwarded remotely. For example, 3 goes to the remote side,
        // while 0 or 7 never leave this client.
        switch (interruptionFilter) {
            case 1:
            case 2:
            case 3:
            case 4:
                return execute(
                        api ->
                                convertApiStatusToResult(
                                        api.requestInterruptionFilter(interruptionFilter)));
            default:
                // Any value outside 1 to 4 completes immediately with 5 and no remote call is
                // made.
                return Futures.immediateFuture(5);
        }
    }

    @Override
    public ListenableFuture requestListenerHints(int hintMask) {
        // The valid range is 0 to 7, the values that fit in three bits. For example, 5 is
        // forwarded, while 8 or -1 completes immediately with 6.
        if (hintMask < 0 || hintMask > 7) {
            return Futures.immediateFuture(6);
        } else {
            // In-range masks are sent unchanged and the remote status goes through
            // convertApiStatusToResult.
            return execute(api -> convertApiStatusToResult(api.requestListenerHints(hintMask)));
        }
    }

    // The remote listener is registered only when the first local listener subscribes.
    @Override
    public ListenableFuture subscribe(NotificationClientListener listener) {
        // Locking keeps the empty check and the add together, so exactly one caller sees the
        // transition from an empty set and does the remote registration.
        synchronized (this.lock) {
            // The empty check is taken before the add. A listener added to an already non-empty
            // set, or re-added while already present, completes with 0 and no remote call.
            boolean newSubscription = this.listeners.isEmpty();
            this.listeners.add(listener);
            if (!newSubscription) {
                return Futures.immediateFuture(0);
            } else {
                // Only the first subscriber reaches this point. A fresh proxy replaces any earlier
                // one, and that proxy holds this client and reads its listeners set.
                NotificationApiListener tempRegisteredListener = null;
                // The lock is already held here. Re-entering the same monitor is allowed for Java
                // intrinsic locks.
                synchronized (this.lock) {
                    this.registeredListener = new NotificationApiListenerProxy(this);
                    tempRegisteredListener = this.registeredListener;
                }

                // Copied into an effectively final local so the lambda can capture it.
                NotificationApiListener finalRegisteredListener =
                        tempRegisteredListener;
                // Registers under NOTIFICATION_LISTENER_KEY, so unsubscribe can later unregister
                // with the same key. The remote subscribe status is mapped through
                // convertApiStatusToResult.
                return registerListener(
                        NOTIFICATION_LISTENER_KEY,
                        api ->
                                convertApiStatusToResult(
                                        api.subscribe(finalRegisteredListener)));
            }
        }
    }

    // The remote listener is unregistered once the last local listener is gone.
    @Override
    public ListenableFuture unsubscribe(NotificationClientListener listener) {
        NotificationApiListener listenerToUnregister;
        // The remove, the empty check and the read of registeredListener happen together under the
        // lock, so a concurrent subscribe can't slip in between them.
        synchronized (this.lock) {
            // Removing a listener that was never subscribed is harmless and then falls through to
            // the same checks.
            this.listeners.remove(listener);
            listenerToUnregister = this.registeredListener;
            // While any listener remains, the remote subscription stays in place and the call
            // completes with 0.
            if (!this.listeners.isEmpty()) {
                return Futures.immediateFuture(0);
            } else if (listenerToUnregister == null) {
                return Futures.immediateFuture(0);
            } else {
                // Only the last listener leaving reaches this point. It unregisters under the same
                // key that subscribe used.
                return unregisterListener(
                        NOTIFICATION_LISTENER_KEY,
                        api -> {
                            // The raw remote status is returned here without
                            // convertApiStatusToResult, so the caller sees whatever value the
                            // remote side gives.
                            int ret = api.unsubscribe(listenerToUnregister);
                            // registeredListener is cleared only when the remote side returns 0.
                            // After any other status the proxy reference is kept.
                            if (ret == 0) {
                                synchronized (this.lock) {
                                    this.registeredListener = null;
                                    ret = 0;
                                }
                            }
                            return ret;
                        });
            }
        }
    }

    @Override
    public ListenableFuture cancelAllNotifications(CancelAllNotificationsRequest request) {
        // This overload sends the whole request to cancelAllNotificationsBeforeRevision, while the
        // int overload sends only a stop reason to cancelAllNotifications.
        return execute(
                api -> convertApiStatusToResult(api.cancelAllNotificationsBeforeRevision(request)));
    }

    /**
     * Statuses 1 through 6 pass through unchanged. Everything else becomes 0, including 0 itself,
     * negative values and values above 6. For example, 4 returns 4 and 9 returns 0.
     */
    private static int convertApiStatusToResult(int status) {
        switch (status) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            default:
                return 0;
        }
    }

    @Override
    public ListenableFuture cancelNotification(
            StreamItemIdAndRevision idAndRevision, int stopReason) {
        // Cancels one notification identified by id and revision. The status is mapped by
        // convertApiStatusToResult.
        return execute(
                api ->
                        convertApiStatusToResult(
                                api.cancelNotification(idAndRevision, stopReason)));
    }

    @Override
    public ListenableFuture cancelNotifications(
            ImmutableList idsAndRevisions, int stopReason) {
        // The whole list goes to the remote side in one call, so there is one status for the batch
        // and no per-item result.
        return execute(
                api ->
                        convertApiStatusToResult(
                                api.cancelNotifications(idsAndRevisions, stopReason)));
    }

    @Override
    public ListenableFuture getActiveNotificationById(StreamItemIdAndRevision idAndRevision) {
        // The remote result is returned as given, with no status mapping.
        return execute(api -> api.getActiveNotificationById(idAndRevision));
    }

    @Override
    public ListenableFuture getActiveNotificationIdsAndSizes() {
        return execute(NotificationApi::getActiveNotificationIdsAndSizes);
    }

    @Override
    public ListenableFuture getActiveNotifications() {
        // The remote list is copied into an ImmutableList, so callers get a list they can't
        // modify.
        return execute(api -> ImmutableList.copyOf(api.getActiveNotifications()));
    }

    @Override
    public ListenableFuture getActiveNotificationsByIds(ImmutableList idsAndRevisions) {
        // Batch lookup by id and revision. The remote result is passed through without copying or
        // mapping.
        return execute(api -> api.getActiveNotificationsByIds(idsAndRevisions));
    }

    @Override
    public ListenableFuture getCurrentInterruptionFilter() {
        // The current filter is returned as the remote side reports it. It is not checked against
        // the 1 to 4 range that requestInterruptionFilter enforces.
        return execute(NotificationApi::getCurrentInterruptionFilter);
    }

    @Override
    public ListenableFuture getCurrentListenerHints() {
        // The hints value is a bit mask, so it is returned as the remote API gives it.
        return execute(api -> api.getCurrentListenerHints());
    }

    @Override
    public ListenableFuture getCurrentRanking() {
        // Returns the remote ranking directly. Pushed updates arrive separately through
        // onNotificationRankingUpdated.
        return execute(NotificationApi::getCurrentRanking);
    }

    @Override
    public int getLocalApiVersion() {
        // Fixed local version. The value 2 is the same one passed to executeWithVersionCheck in
        // openNotificationBigPictureDataAsset.
        return 2;
    }

    @Override
    public ListenableFuture getMutedAppsForAppType(int appType) {
        // The app type is forwarded unchecked and the remote result is returned unmapped, as in
        // the other mute-related calls.
        return execute(api -> api.getMutedAppsForAppType(appType));
    }

    @Override
    public ListenableFuture getNotificationCountData() {
        // A one-off read of the counts. Pushed changes arrive separately through
        // onNotificationCountChange.
        return execute(NotificationApi::getNotificationCountData);
    }

    @Override
    public ListenableFuture getNotificationImage(
            StreamItemIdAndRevision notificationId, int imageType) {
        return execute(
                (api, callback) -> {
                    // Same completion scheme as the other image fetches: onResult completes the
                    // future, and a non-zero status fails it.
                    SettableFuture resultFuture = (SettableFuture) callback;
                    int status =
                            api.getNotificationImage(
                                    notificationId,
                                    imageType,
                                    new OnNotificationImageFetched$Stub() {
                                        @Override
                                        public void onResult(CwImage result) {
                                            resultFuture.set(result);
                                        }
                                    });
                    // The status 4 message includes both the image type and the id. For example,
                    // with type 2 it reads "Requested image of type [2] for the notification [...]
                    // doesn't exist".
                    if (status == 3) {
                        resultFuture.setException(
                                new IllegalArgumentException(
                                        String.format(
                                                Locale.getDefault(),
                                                "Notification for [%s] can't be found",
                                                notificationId)));
                    } else if (status == 4) {
                        resultFuture.setException(
                                new IllegalArgumentException(
                                        String.format(
                                                Locale.getDefault(),
                                                "Requested image of type [%s] for the notification"
                                                        + " [%s] doesn't exist",
                                                imageType,
                                                notificationId)));
                    } else if (status != 0) {
                        resultFuture.setException(new IOException("Fail to load the image, retry later?"));
                    }
                });
    }

    @Override
    public ListenableFuture getNotificationMessageStyleUserImage(
            StreamItemIdAndRevision notificationId) {
        return execute(
                (api, callback) -> {
                    // Takes only the notification id, because the image is tied to the
                    // messaging-style user rather than to a single message.
                    SettableFuture resultFuture = (SettableFuture) callback;
                    int status =
                            api.getNotificationMessageStyleUserImage(
                                    notificationId,
                                    new OnNotificationImageFetched$Stub() {
                                        @Override
                                        public void onResult(CwImage result) {
                                            resultFuture.set(result);
                                        }
                                    });
                    // Here status 4 is reported as a missing imageProvider for the notification,
                    // not as a missing image.
                    if (status == 3) {
                        resultFuture.setException(
                                new IllegalArgumentException(
                                        String.format(
                                                Locale.getDefault(),
                                                "Notification for [%s] can't be found",
                                                notificationId)));
                    } else if (status == 4) {
                        resultFuture.setException(
                                new IllegalArgumentException(
                                        String.format(
                                                Locale.getDefault(),
                                                "Notification's imageProvider for [%s] doesn't"
                                                        + " exist",
                                                notificationId)));
                    } else if (status != 0) {
                        resultFuture.setException(new IOException("Fail to load the image, retry later?"));
                    }
                });
    }

    @Override
    public ListenableFuture getRemoteApiVersion() {
        // Asks the remote side for its version on each call, using the same method the constructor
        // gives the base Client.
        return execute(NotificationApi::getApiVersion);
    }

    @Override
    public ListenableFuture getSupplementalImage(
            StreamItemIdAndRevision notificationId, String supplementalImageKey) {
        return execute(
                (api, callback) -> {
                    // Same completion scheme as the other image fetches, with the image selected
                    // by a caller-supplied key.
                    SettableFuture resultFuture = (SettableFuture) callback;
                    int status =
                            api.getSupplementalImage(
                                    notificationId,
                                    supplementalImageKey,
                                    new OnNotificationImageFetched$Stub() {
                                        @Override
                                        public void onResult(CwImage result) {
                                            resultFuture.set(result);
                                        }
                                    });
                    if (status == 3) {
                        resultFuture.setException(
                                new IllegalArgumentException(
                                        String.format(
                                                Locale.getDefault(),
                                                "Notification for [%s] can't be found",
                                                notificationId)));
                    } else if (status == 4) {
                        // The status 4 message includes the requested key, so the failure shows
                        // which supplemental image was missing.
                        resultFuture.setException(
                                new IllegalArgumentException(
                                        String.format(
                                                Locale.getDefault(),
                                                "Requested supplemental image by key [%s] for the"
                                                        + " notification [%s] doesn't exist",
                                                supplementalImageKey,
                                                notificationId)));
                    } else if (status != 0) {
                        resultFuture.setException(new IOException("Fail to load the image, retry later?"));
                    }
                });
    }

    @Override
    public ListenableFuture isAppMutedForAppInfo(MuteAppInfo appInfo) {
        // Mute queries and changes return the remote result unchanged, without
        // convertApiStatusToResult.
        return execute(api -> api.isAppMutedForAppInfo(appInfo));
    }

    @Override
    public ListenableFuture muteAppForAppInfo(MuteAppInfo appInfo) {
        return execute(api -> api.muteAppForAppInfo(appInfo));
    }

    @Override
    public ListenableFuture openNotificationBigPictureDataAsset(
            StreamItemIdAndRevision notificationId) {
        // Unlike the other asset and image fetches, this one goes through executeWithVersionCheck
        // and passes 2 as the second argument.
        return executeWithVersionCheck((api, callback) -> {
            SettableFuture resultFuture = (SettableFuture) callback;
            int status =
                    api.openNotificationBigPictureDataAsset(
                            notificationId,
                            new OnNotificationDataAssetOpened$Stub() {
                                @Override
                                public void onResult(
                                        AssetFileDescriptor assetFileDescriptor) {
                                    resultFuture.set(assetFileDescriptor);
                                }
                            });
            // Status handling matches openNotificationMessageDataAsset. The only difference is
            // that the IOException text includes the notification id, built with String.valueOf.
            if (status == 3) {
                resultFuture.setException(
                        new IllegalArgumentException(
                                MessageFormatter.concatObjectWithSuffix(
                                        notificationId,
                                        "Notification for ",
                                        " can't be found")));
            } else if (status == 4) {
                resultFuture.setException(
                        new IllegalArgumentException(
                                MessageFormatter.concatObjectWithSuffix(
                                        notificationId,
                                        "Requested Big Picture asset for the notification ",
                                        " doesn't exist")));
            } else if (status != 0) {
                resultFuture.setException(
                        new IOException(
                                "Fail to open the data file for notification "
                                        + String.valueOf(notificationId)));
            }
        }, 2);
    }

    @Override
    public ListenableFuture setAllNotificationsShown() {
        // Applies to every notification in one remote call. The status is mapped through
        // convertApiStatusToResult.
        return execute(api -> convertApiStatusToResult(api.setAllNotificationsShown()));
    }

    @Override
    public ListenableFuture setNotificationShown(StreamItemIdAndRevision idAndRevision) {
        // Marks a single notification, identified by id and revision, as shown. The status is
        // mapped like the other mutating calls.
        return execute(api -> convertApiStatusToResult(api.setNotificationShown(idAndRevision)));
    }

    @Override
    public ListenableFuture unmuteAppForAppInfo(MuteAppInfo appInfo) {
        // Reverses muteAppForAppInfo for the same MuteAppInfo. The remote result is returned
        // unmapped.
        return execute(api -> api.unmuteAppForAppInfo(appInfo));
    }

    @Override
    public ListenableFuture unpinItems(long itemIds) {
        // itemIds is a single long forwarded as is to the remote unpinItems. The status is mapped
        // through convertApiStatusToResult.
        return execute(api -> convertApiStatusToResult(api.unpinItems(itemIds)));
    }
}
