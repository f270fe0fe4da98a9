/*
 * Exposes playback control of media sessions to third-party client apps over a binder interface,
 * and pushes session changes back to them. Each control call asks ClientValidator for the calling
 * package and resolves the client's session token to a MediaItemId. It then forwards the action to
 * MediaBackend and records a counter tagged with the package and the status it returns. Session
 * lists are built on the UI executor and sent to client callbacks from the background executor.
 * The MediaStateListener callbacks broadcast added, updated and removed sessions to registered
 * listeners, filtered per client through the package name stored with each listener.
 */
package com.google.android.clockwork.wcs.media.thirdpartyapi;

import com.google.common.base.Strings;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;
import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwCallable;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.media.MediaBackend;
import com.google.android.clockwork.wcs.media.MediaItemData;
import com.google.android.clockwork.wcs.media.MediaItemId;
import com.google.android.clockwork.wcs.media.MediaStateListener;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.ImageTokenUriCallback$Stub$Proxy;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaSessionListCallback$Stub$Proxy;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaSessionListListener$Stub$Proxy;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaSessionState;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.ThirdPartyMediaControlApi$Stub;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounter;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsLogger$_CC;
import com.google.android.gms.common.util.AndroidUtilsLight;
import com.google.common.collect.ImmutableList;
import com.google.common.logging.Cw$CwCounterDimensions;
import com.google.common.logging.Cw$CwCounterDimensions$Builder;
import com.google.common.logging.Cw$ThirdPartyMediaControlsDimension;
import com.google.common.logging.Cw$ThirdPartyMediaControlsDimension$Builder;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.GeneratedMessageLite;

import dagger.Lazy;

import java.util.List;
import java.util.concurrent.Callable;

public final class ThirdPartyMediaControlApiImpl extends ThirdPartyMediaControlApi$Stub implements
        MediaStateListener {
    private final DefaultWcsLogger wcsLogger;
    /**
     * Resolved on every use. The UI executor builds session lists, and the background executor
     * runs the listeners on returned futures.
     */
    private final Lazy executors;
    public final MediaBackend mediaBackend;
    /**
     * Each registered listener's cookie is the package name passed at registration, and the
     * broadcasts read it back to filter. RemoteCallbackList allows only one broadcast at a time,
     * so every broadcast here holds this object's lock between beginBroadcast and finishBroadcast.
     */
    public final RemoteCallbackList mediaSessionListListeners;
    public final ClientValidator clientValidator;

    /**
     * The listener list starts empty and only requestMediaSessionsAndRegisterListener adds to it.
     */
    public ThirdPartyMediaControlApiImpl(Lazy executors, MediaBackend mediaBackend, ClientValidator clientValidator, DefaultWcsLogger wcsLogger) {
        this.executors = executors;
        this.mediaBackend = mediaBackend;
        this.mediaSessionListListeners = new RemoteCallbackList();
        this.clientValidator = clientValidator;
        this.wcsLogger = wcsLogger;
    }

    /**
     * Wraps the package and status in a ThirdPartyMediaControlsDimension, places that inside a
     * CwCounterDimensions, and increments the clearcut counter mapped from the given WcsCounter. A
     * null package is logged as the empty string because of nullToEmpty.
     */
    private void logApiCall(WcsCounter counter, String clientPackageName, int status) {
        GeneratedMessageLite.Builder dimensionsBuilder = new Cw$CwCounterDimensions$Builder();
        GeneratedMessageLite.Builder mediaControlsBuilder = new Cw$ThirdPartyMediaControlsDimension$Builder();
        String packageName = Strings.nullToEmpty(clientPackageName);
        // Protobuf-lite builders copy their instance before mutating once build() has handed it
        // out, so an earlier built message is not changed. A fresh builder skips this branch.
        if (mediaControlsBuilder.isBuilt) {
            mediaControlsBuilder.copyOnWriteInternal();
            mediaControlsBuilder.isBuilt = false;
        }
        // Bits 1 and 2 mark the source package name and the API status as set.
        Cw$ThirdPartyMediaControlsDimension mediaControls = (Cw$ThirdPartyMediaControlsDimension) mediaControlsBuilder.instance;
        // The first set bit is kept in bits, and the second assignment ORs in 2, so both bits 1
        // and 2 end up set (value 3).
        int bits = mediaControls.bitField0_ |= 1;
        mediaControls.sourcePackageName_ = packageName;
        mediaControls.bitField0_ = bits | 2;
        mediaControls.apiStatus_ = status;
        Cw$ThirdPartyMediaControlsDimension mediaControlsDimension = (Cw$ThirdPartyMediaControlsDimension) mediaControlsBuilder.build();
        if (dimensionsBuilder.isBuilt) {
            dimensionsBuilder.copyOnWriteInternal();
            dimensionsBuilder.isBuilt = false;
        }
        // Case 4 of the dimensions oneof holds the third-party media controls dimension.
        Cw$CwCounterDimensions counterDimensions = (Cw$CwCounterDimensions) dimensionsBuilder.instance;
        counterDimensions.dims_ = mediaControlsDimension;
        counterDimensions.dimsCase_ = 4;
        Cw$CwCounterDimensions dimensions = (Cw$CwCounterDimensions) dimensionsBuilder.build();
        // The increment happens on the calling thread, after the status is already decided by the
        // caller.
        this.wcsLogger.cwEventLogger.incrementCounter(WcsLogger$_CC.convertClockworkToClearcutCounter(counter), dimensions);
    }

    /**
     * Returns at once. The client receives the list later through a one-way callback. The list
     * holds only sessions of packageName that both get a non-empty recorded token and pass
     * isValidClient. For example, with three sessions where one records an empty token and one
     * fails validation, the callback gets a one-element list.
     */
    private void requestMediaSessionsInternal(String packageName, MediaSessionListCallback$Stub$Proxy callback) {
        ListenableFuture future = ((IExecutors) executors.get()).getUiExecutor().submit(new WrappedCwCallable("ThirdPartyMediaCtrlStub.requestMediaSessions", new Callable() {
            @Override
            public Object call() {
                ImmutableList.Builder builder = ImmutableList.builder();
                List mediaItemDataListForPackage = mediaBackend.getMediaItemDataListForPackage(packageName);
                int size = mediaItemDataListForPackage.size();
                for (int i = 0; i < size; i++) {
                    MediaItemData mediaItemData = (MediaItemData) mediaItemDataListForPackage.get(i);
                    // The token placed into each MediaSessionState is the one returned here, and
                    // the client passes it back to the control methods.
                    String sessionToken = clientValidator.recordMediaSession(mediaItemData.mediaItemId);
                    if (TextUtils.isEmpty(sessionToken)) {
                        LogUtil.logW("ThirdPartyMediaCtrlStub", packageName.length() != 0 ? "Failed to record media session for package ".concat(packageName) : new String("Failed to record media session for package "));
                    } else if (!clientValidator.isValidClient(packageName, mediaItemData.mediaItemId)) {
                        LogUtil.logW("ThirdPartyMediaCtrlStub", packageName.length() != 0 ? "Failed to validate request client ".concat(packageName) : new String("Failed to validate request client "));
                    } else {
                        builder.add(TypeConversions.createMediaSessionState(sessionToken, mediaItemData));
                    }
                }
                return builder.build();
            }
        }));
        // The listener runs on the background executor, so the binder call to the client never
        // blocks the UI executor.
        future.addListener(new AbstractCwFutureListener("ThirdPartyMediaCtrlStub.requestMediaSessions.listener", future) {
            @Override
            public void onSuccess(Object result) {
                ImmutableList mediaSessionList = (ImmutableList) result;
                try {
                    BaseProxy callbackProxy = callback;
                    // Writes the interface token first, then the typed list, as transaction 1
                    // without waiting for the client. A RemoteException is only logged and the
                    // list is not resent.
                    Parcel parcel = callbackProxy.obtainAndWriteInterfaceToken();
                    parcel.writeTypedList(mediaSessionList);
                    callbackProxy.transactOneway(1, parcel);
                } catch (RemoteException remoteException) {
                    LogUtil.logW("ThirdPartyMediaCtrlStub", remoteException, packageName.length() != 0 ? "onMediaSessionListAvailable failed for client ".concat(packageName) : new String("onMediaSessionListAvailable failed for client "));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // If building the list throws, the callback is never invoked, so the client gets
                // no reply at all.
                LogUtil.logE("ThirdPartyMediaCtrlStub", throwable, "requestMediaSessionsInternal onFailure handler.");
            }
        }, ((IExecutors) executors.get()).getBackgroundExecutor());
    }

    /**
     * Resolves the token against the calling package. A null result returns 1 without touching the
     * backend; otherwise the backend is called and 0 is returned. The counter is always logged
     * with the same value the method returns.
     */
    @Override
    public int decreaseVolume(String sessionToken) {
        String clientPackageName = clientValidator.getClientPackageName();
        MediaItemId mediaItemId = clientValidator.resolveMediaSession(sessionToken, clientPackageName);
        if (mediaItemId == null) {
            logApiCall(WcsCounter.MEDIA_CONTROL_3P_DECREASE_VOLUME, clientPackageName, 1);
            return 1;
        } else {
            mediaBackend.decreaseVolume(mediaItemId);
            logApiCall(WcsCounter.MEDIA_CONTROL_3P_DECREASE_VOLUME, clientPackageName, 0);
            return 0;
        }
    }

    @Override
    public void getApiVersion() {
        // Only records the counter with status 0; nothing is returned to the caller.
        logApiCall(WcsCounter.MEDIA_CONTROL_3P_GET_API_VERSION, clientValidator.getClientPackageName(), 0);
    }

    /**
     * Same resolve, forward and log pattern as decreaseVolume.
     */
    @Override
    public int increaseVolume(String sessionToken) {
        String clientPackageName = clientValidator.getClientPackageName();
        MediaItemId mediaItemId = clientValidator.resolveMediaSession(sessionToken, clientPackageName);
        if (mediaItemId == null) {
            logApiCall(WcsCounter.MEDIA_CONTROL_3P_INCREASE_VOLUME, clientPackageName, 1);
            return 1;
        } else {
            mediaBackend.increaseVolume(mediaItemId);
            logApiCall(WcsCounter.MEDIA_CONTROL_3P_INCREASE_VOLUME, clientPackageName, 0);
            return 0;
        }
    }

    /**
     * Records a new secure token for the session. If that fails (empty token), no listener is told
     * of the session. Otherwise transaction 1 carries the token and the session state to each
     * listener whose package passes isValidClient for this session.
     */
    @Override
    public void onSessionAdded(MediaItemData mediaItemData) {
        MediaItemId mediaItemId = mediaItemData.mediaItemId;
        String sessionToken = clientValidator.recordMediaSession(mediaItemId);
        if (TextUtils.isEmpty(sessionToken)) {
            String packageName = mediaItemId.packageName;
            LogUtil.logW("ThirdPartyMediaCtrlStub", packageName.length() != 0 ? "Failed to record media session for package ".concat(packageName) : new String("Failed to record media session for package "));
        } else {
            // finishBroadcast must follow every beginBroadcast, even when the count is 0, or the
            // next beginBroadcast on this list fails. The lock keeps the three broadcast methods
            // from overlapping.
            synchronized (mediaSessionListListeners) {
                int beginBroadcast = mediaSessionListListeners.beginBroadcast();
                for (int i = 0; i < beginBroadcast; i++) {
                    // The cookie is the client package name stored when the listener was
                    // registered.
                    String clientName = mediaSessionListListeners.getBroadcastCookie(i).toString();
                    if (clientValidator.isValidClient(clientName, mediaItemId)) {
                        try {
                            BaseProxy listener = (MediaSessionListListener$Stub$Proxy) mediaSessionListListeners.getBroadcastItem(i);
                            // The state is rebuilt for each matching listener, from the same token
                            // and data.
                            MediaSessionState state = TypeConversions.createMediaSessionState(sessionToken, mediaItemData);
                            Parcel parcel = listener.obtainAndWriteInterfaceToken();
                            parcel.writeString(sessionToken);
                            Codecs.writeParcelable(parcel, state);
                            listener.transactOneway(1, parcel);
                        } catch (RemoteException exception) {
                            String clientName2 = String.valueOf(clientName);
                            LogUtil.logW("ThirdPartyMediaCtrlStub", exception, clientName2.length() != 0 ? "onSessionAdded failed for client ".concat(clientName2) : new String("onSessionAdded failed for client "));
                        }
                    }
                }
                mediaSessionListListeners.finishBroadcast();
            }
        }
    }

    /**
     * Looks up the existing token rather than recording one, and drops its mapping before any
     * listener is notified. Listeners receive only the token, as transaction 2. A session with no
     * token leads to just a warning.
     */
    @Override
    public void onSessionRemoved(MediaItemId mediaItemId) {
        ClientValidator clientValidator = this.clientValidator;
        String sessionToken = clientValidator.getSecureToken(mediaItemId.sessionToken);
        if (sessionToken != null) {
            // The null check keeps a null key out of the map removal. An empty token is still
            // removed here but then skips the broadcast below.
            clientValidator.secureTokenToMediaItemIdMap.remove(sessionToken);
        }
        if (TextUtils.isEmpty(sessionToken)) {
            String packageName = mediaItemId.packageName;
            LogUtil.logW("ThirdPartyMediaCtrlStub", packageName.length() != 0 ? "Failed to record media session for package ".concat(packageName) : new String("Failed to record media session for package "));
        } else {
            synchronized (mediaSessionListListeners) {
                int beginBroadcast = mediaSessionListListeners.beginBroadcast();
                for (int i = 0; i < beginBroadcast; i++) {
                    String clientName = mediaSessionListListeners.getBroadcastCookie(i).toString();
                    if (clientValidator.isValidClient(clientName, mediaItemId)) {
                        try {
                            BaseProxy listener = (MediaSessionListListener$Stub$Proxy) mediaSessionListListeners.getBroadcastItem(i);
                            Parcel parcel = listener.obtainAndWriteInterfaceToken();
                            parcel.writeString(sessionToken);
                            listener.transactOneway(2, parcel);
                        } catch (RemoteException exception) {
                            String clientName2 = String.valueOf(clientName);
                            LogUtil.logW("ThirdPartyMediaCtrlStub", exception, clientName2.length() != 0 ? "onSessionRemoved failed for client ".concat(clientName2) : new String("onSessionRemoved failed for client "));
                        }
                    }
                }
                mediaSessionListListeners.finishBroadcast();
            }
        }
    }

    /**
     * Uses the token already recorded for the session and never records a new one. An update for a
     * session with no token, never added or already removed, only logs a warning. Matching
     * listeners get transaction 3 with the token and freshly converted state.
     */
    @Override
    public void onSessionUpdated(MediaItemData mediaItemData) {
        MediaItemId mediaItemId = mediaItemData.mediaItemId;
        String sessionToken = clientValidator.getSecureToken(mediaItemId.sessionToken);
        if (TextUtils.isEmpty(sessionToken)) {
            String packageName = mediaItemId.packageName;
            LogUtil.logW("ThirdPartyMediaCtrlStub", packageName.length() != 0 ? "Failed to record media session for package ".concat(packageName) : new String("Failed to record media session for package "));
        } else {
            synchronized (mediaSessionListListeners) {
                int beginBroadcast = mediaSessionListListeners.beginBroadcast();
                for (int i = 0; i < beginBroadcast; i++) {
                    String clientName = mediaSessionListListeners.getBroadcastCookie(i).toString();
                    if (clientValidator.isValidClient(clientName, mediaItemId)) {
                        try {
                            BaseProxy listener = (MediaSessionListListener$Stub$Proxy) mediaSessionListListeners.getBroadcastItem(i);
                            MediaSessionState state = TypeConversions.createMediaSessionState(sessionToken, mediaItemData);
                            Parcel parcel = listener.obtainAndWriteInterfaceToken();
                            parcel.writeString(sessionToken);
                            Codecs.writeParcelable(parcel, state);
                            listener.transactOneway(3, parcel);
                        } catch (RemoteException exception) {
                            String clientName2 = String.valueOf(clientName);
                            LogUtil.logW("ThirdPartyMediaCtrlStub", exception, clientName2.length() != 0 ? "onSessionUpdated failed for client ".concat(clientName2) : new String("onSessionUpdated failed for client "));
                        }
                    }
                }
                mediaSessionListListeners.finishBroadcast();
            }
        }
    }

    @Override
    public int pause(String sessionToken) {
        String clientPackageName = clientValidator.getClientPackageName();
        MediaItemId mediaItemId = clientValidator.resolveMediaSession(sessionToken, clientPackageName);
        if (mediaItemId == null) {
            logApiCall(WcsCounter.MEDIA_CONTROL_3P_PAUSE, clientPackageName, 1);
            return 1;
        } else {
            mediaBackend.pause(mediaItemId);
            logApiCall(WcsCounter.MEDIA_CONTROL_3P_PAUSE, clientPackageName, 0);
            return 0;
        }
    }

    @Override
    public int performCustomAction(String sessionToken, String customAction, Bundle args) {
        String clientPackageName = clientValidator.getClientPackageName();
        MediaItemId mediaItemId = clientValidator.resolveMediaSession(sessionToken, clientPackageName);
        if (mediaItemId == null) {
            LogUtil.logW("ThirdPartyMediaCtrlStub", "Invalid session token");
            logApiCall(WcsCounter.MEDIA_CONTROL_3P_PERFORM_CUSTOM_ACTION, clientPackageName, 1);
            return 1;
        } else {
            mediaBackend.performCustomAction(mediaItemId, customAction, args);
            logApiCall(WcsCounter.MEDIA_CONTROL_3P_PERFORM_CUSTOM_ACTION, clientPackageName, 0);
            return 0;
        }
    }

    @Override
    public int play(String sessionToken) {
        String clientPackageName = clientValidator.getClientPackageName();
        MediaItemId mediaItemId = clientValidator.resolveMediaSession(sessionToken, clientPackageName);
        if (mediaItemId == null) {
            logApiCall(WcsCounter.MEDIA_CONTROL_3P_PLAY, clientPackageName, 1);
            return 1;
        } else {
            mediaBackend.play(mediaItemId);
            logApiCall(WcsCounter.MEDIA_CONTROL_3P_PLAY, clientPackageName, 0);
            return 0;
        }
    }

    @Override
    public int requestContentUriForImageToken(String sessionToken, String imageToken, ImageTokenUriCallback$Stub$Proxy callback) {
        String clientPackageName = clientValidator.getClientPackageName();
        if (clientValidator.resolveMediaSession(sessionToken, clientPackageName) == null) {
            logApiCall(WcsCounter.MEDIA_CONTROL_3P_REQUEST_CONTENT_URI_FOR_IMAGE_TOKEN, clientPackageName, 1);
            return 1;
        } else {
            // The image token itself is passed to the backend as given. This method does not check
            // it against the resolved session.
            ListenableFuture future = mediaBackend.getUriFromToken(imageToken);
            future.addListener(new AbstractCwFutureListener("ThirdPartyMediaCtrlStub.getUriFromToken", future) {
                @Override
                public void onSuccess(Object object) {
                    Uri uri = (Uri) object;
                    try {
                        // A null Uri from a successful future is treated as a bad image token
                        // rather than an error.
                        if (uri != null) {
                            LogUtil.logDOrNotUser("ThirdPartyMediaCtrlStub", "getUriFromToken returning image URI to %s", clientPackageName);
                            BaseProxy callbackProxy = callback;
                            Parcel parcel = callbackProxy.obtainAndWriteInterfaceToken();
                            parcel.writeString(imageToken);
                            Codecs.writeParcelable(parcel, uri);
                            callbackProxy.transactOneway(1, parcel);
                        } else {
                            String clientName = String.valueOf(clientPackageName);
                            LogUtil.logW("ThirdPartyMediaCtrlStub", clientName.length() != 0 ? "getUriFromToken received invalid image token from ".concat(clientName) : new String("getUriFromToken received invalid image token from "));
                            callback.onFailure(imageToken, 2);
                        }
                    } catch (RemoteException exception) {
                        String clientName = String.valueOf(clientPackageName);
                        LogUtil.logW("ThirdPartyMediaCtrlStub", exception, clientName.length() != 0 ? "getUriFromToken onSuccess failed for ".concat(clientName) : new String("getUriFromToken onSuccess failed for "));
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    try {
                        String clientName = String.valueOf(clientPackageName);
                        LogUtil.logE("ThirdPartyMediaCtrlStub", throwable, clientName.length() != 0 ? "getUriFromToken onFailure unknown error for ".concat(clientName) : new String("getUriFromToken onFailure unknown error for "));
                        // Reporting the failure can itself throw, which is why this call has its
                        // own catch.
                        callback.onFailure(imageToken, 4);
                    } catch (RemoteException exception) {
                        String clientName = String.valueOf(clientPackageName);
                        LogUtil.logW("ThirdPartyMediaCtrlStub", exception, clientName.length() != 0 ? "getUriFromToken onFailure failed for ".concat(clientName) : new String("getUriFromToken onFailure failed for "));
                    }
                }
            }, ((IExecutors) executors.get()).getBackgroundExecutor());
            logApiCall(WcsCounter.MEDIA_CONTROL_3P_REQUEST_CONTENT_URI_FOR_IMAGE_TOKEN, clientPackageName, 0);
            return 0;
        }
    }

    @Override
    public int requestMediaSessions(MediaSessionListCallback$Stub$Proxy callback) {
        String clientPackageName = clientValidator.getClientPackageName();
        if (clientPackageName == null) {
            logApiCall(WcsCounter.MEDIA_CONTROL_3P_REQUEST_MEDIA_SESSIONS, "", 4);
            return 4;
        } else {
            requestMediaSessionsInternal(clientPackageName, callback);
            logApiCall(WcsCounter.MEDIA_CONTROL_3P_REQUEST_MEDIA_SESSIONS, clientPackageName, 0);
            return 0;
        }
    }

    @Override
    public int requestMediaSessionsAndRegisterListener(MediaSessionListCallback$Stub$Proxy callback, MediaSessionListListener$Stub$Proxy listener) {
        String clientPackageName = this.clientValidator.getClientPackageName();
        if (clientPackageName == null) {
            logApiCall(WcsCounter.MEDIA_CONTROL_3P_REQUEST_MEDIA_SESSIONS_AND_REGISTER_LISTENER, "", 4);
            return 4;
        } else if (!mediaSessionListListeners.register(listener, clientPackageName)) {
            LogUtil.logW("ThirdPartyMediaCtrlStub", new StringBuilder(clientPackageName.length() + 46).append("Client ").append(clientPackageName).append(" tried to register an invalid listener.").toString());
            logApiCall(WcsCounter.MEDIA_CONTROL_3P_REQUEST_MEDIA_SESSIONS_AND_REGISTER_LISTENER, clientPackageName, 3);
            return 3;
        } else {
            // Registration comes before the snapshot, so sessions changed while the list is being
            // built are still broadcast to the new listener.
            ClientValidator clientValidator = this.clientValidator;
            try {
                // If the package cannot be found, the failure is only logged. The listener stays
                // registered and the method still returns 0.
                clientValidator.clientCertificateHashes.put(clientPackageName, AndroidUtilsLight.getPackageCertificateHistoryHashBytes(clientValidator.appContext, clientPackageName));
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                LogUtil.logDOrNotUser("ThirdPartyValidator", "Failed to obtain cert bytes");
            }
            LogUtil.logDOrNotUser("ThirdPartyMediaCtrlStub", "Listener registered for client %s.", clientPackageName);
            requestMediaSessionsInternal(clientPackageName, callback);
            logApiCall(WcsCounter.MEDIA_CONTROL_3P_REQUEST_MEDIA_SESSIONS_AND_REGISTER_LISTENER, clientPackageName, 0);
            return 0;
        }
    }

    /**
     * Same resolve, forward and log pattern as decreaseVolume.
     */
    @Override
    public int skipToNext(String sessionToken) {
        String clientPackageName = clientValidator.getClientPackageName();
        MediaItemId mediaItemId = clientValidator.resolveMediaSession(sessionToken, clientPackageName);
        if (mediaItemId == null) {
            logApiCall(WcsCounter.MEDIA_CONTROL_3P_SKIP_TO_NEXT, clientPackageName, 1);
            return 1;
        } else {
            mediaBackend.skipToNext(mediaItemId);
            logApiCall(WcsCounter.MEDIA_CONTROL_3P_SKIP_TO_NEXT, clientPackageName, 0);
            return 0;
        }
    }

    /**
     * Same resolve, forward and log pattern as decreaseVolume.
     */
    @Override
    public int skipToPrevious(String sessionToken) {
        String clientPackageName = clientValidator.getClientPackageName();
        MediaItemId mediaItemId = clientValidator.resolveMediaSession(sessionToken, clientPackageName);
        if (mediaItemId == null) {
            logApiCall(WcsCounter.MEDIA_CONTROL_3P_SKIP_TO_PREVIOUS, clientPackageName, 1);
            return 1;
        } else {
            mediaBackend.skipToPrevious(mediaItemId);
            logApiCall(WcsCounter.MEDIA_CONTROL_3P_SKIP_TO_PREVIOUS, clientPackageName, 0);
            return 0;
        }
    }

    @Override
    public int unregisterMediaSessionListListener(MediaSessionListListener$Stub$Proxy listener) {
        String clientPackageName = this.clientValidator.getClientPackageName();
        if (mediaSessionListListeners.unregister(listener)) {
            ClientValidator clientValidator = this.clientValidator;
            if (!clientValidator.clientCertificateHashes.containsKey(clientPackageName)) {
                String clientName = String.valueOf(clientPackageName);
                LogUtil.logW("ThirdPartyValidator", clientName.length() != 0 ? "Failed to unregister client package %s".concat(clientName) : new String("Failed to unregister client package %s"));
            } else if (!TextUtils.isEmpty(clientPackageName)) {
                clientValidator.clientCertificateHashes.remove(clientPackageName);
            }
            LogUtil.logDOrNotUser("ThirdPartyMediaCtrlStub", "unregisterMediaSessionListListener succeeded.");
            logApiCall(WcsCounter.MEDIA_CONTROL_3P_UNREGISTER_MEDIA_SESSION_LIST_LISTENER, clientPackageName, 0);
            return 0;
        } else {
            LogUtil.logW("ThirdPartyMediaCtrlStub", "unregisterMediaSessionListListener failed: invalid listener.");
            logApiCall(WcsCounter.MEDIA_CONTROL_3P_UNREGISTER_MEDIA_SESSION_LIST_LISTENER, clientPackageName, 3);
            return 3;
        }
    }

    @Override
    public String getName() {
        return "ThirdPartyMediaCtrlStub";
    }
}
