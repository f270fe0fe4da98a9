/*
 * Serves the third-party media control Binder API. dispatchTransaction decodes each call by
 * transaction code and resolves the caller's package through sessionRegistry. For session
 * commands, it turns the caller's session token into a MediaSessionId and then forwards a
 * MediaControlAction or custom command to mediaController. Session-list requests run on the UI
 * executor, and their results return through MediaSessionsCallback on the background executor.
 * Image-token requests finish later in ImageTokenUriResponder. Every handled code calls
 * reportStatus, which sends the endpoint, package and status to eventSender. Except for code 1,
 * that status is also the int replied: 0 success, 1 unknown session, 3 listener rejected or not
 * registered, 4 no calling package.
 */
package unnamed;

import com.google.android.gms.common.util.AndroidUtilsLight;
import com.google.android.aidl.BaseStub;

import com.google.protobuf.GeneratedMessageLite;

import com.google.common.base.Strings;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteCallbackList;
import android.text.TextUtils;

import java.util.Map;
import com.google.android.aidl.Codecs;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

public final class ThirdPartyMediaControlStub extends BaseStub implements IInterface {
    /**
     * Supplies the ExecutorProvider, fetched anew at each use. Its UI executor runs session-list
     * requests, and its background executor runs the completion callbacks.
     */
    private Provider2 taskExecutorProvider;
    /**
     * Receives one envelope per handled transaction from reportStatus, together with that call's
     * WcsApiEndpoint.
     */
    private TileWrapper eventSender;
    /**
     * Carries out playback commands and image-item fetches once a session token has been resolved.
     */
    public WatchFaceSupport mediaController;
    /**
     * Holds registered MediaSessionListListener proxies, each stored with the calling package name
     * as its cookie.
     */
    public RemoteCallbackList listenerCallbacks;
    /**
     * Gives the calling package, looks up a session token for that package, and holds the
     * certificates map keyed by listener package.
     */
    public MediaSessionRegistry sessionRegistry;

    /**
     * Leaves every collaborator null, so any handled transaction on such an instance throws
     * NullPointerException at its first use of sessionRegistry.
     */
    public ThirdPartyMediaControlStub() {
        super("com.google.android.clockwork.wcs.media.thirdpartyapi.contract.ThirdPartyMediaControlApi");
    }

    /**
     * Wraps a CallableWrapper, built from this stub and the package passed as list, in a NamedTask
     * and submits it to the UI executor. It then attaches a MediaSessionsCallback holding the
     * future, the callback proxy and the package, which runs on the background executor once the
     * task completes. The method returns at once. A null proxy, from a client that sent no
     * callback binder, is passed through unchanged.
     */
    private final void requestMediaSessionsFor(String list, MediaSessionListCallbackProxy listCallbackProxy) {
        CallableWrapper callableWrapper = new CallableWrapper(this, list, 15);
        ListenableFuture submitFuture = ((ExecutorProvider) this.taskExecutorProvider.get()).getUiExecutor().submit(new NamedTask("ThirdPartyMediaCtrlStub.requestMediaSessions", callableWrapper));
        submitFuture.addListener(new MediaSessionsCallback(submitFuture, listCallbackProxy, list), ((ExecutorProvider) this.taskExecutorProvider.get()).getBackgroundExecutor());
    }

    /**
     * Builds a PairRecord whose title is the package and whose weight is the status code. It then
     * wraps that record as the payload of an Envelope4 with kind 4 and hands the envelope, with
     * the endpoint, to eventSender. For example, a null package in code 4 with an unregistered
     * listener gives title "" and weight 3.
     */
    private final void reportStatus(WcsApiEndpoint endpoint, String str, int i) {
        Envelope4 defaultEnvelope = Envelope4.defaultInstance;
        GeneratedMessageLite.Builder methodInput = new Envelope4Builder();
        PairRecord defaultRecord = PairRecord.DEFAULT_INSTANCE;
        GeneratedMessageLite.Builder builder = new PairRecordBuilder();
        // The builder's message is copied before writing once it is no longer mutable.
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            builder.copyOnWrite();
        }
        // Guava's nullToEmpty turns a null package into "", so the record's title is never null.
        String sanitized = Strings.nullToEmpty(str);
        PairRecord titleRecord = (PairRecord) builder.instance;
        // Bit 1 of count is set together with title, and bit 2 together with weight below, one bit
        // per field written.
        titleRecord.count |= 1;
        titleRecord.title = sanitized;
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            builder.copyOnWrite();
        }
        PairRecord weightRecord = (PairRecord) builder.instance;
        weightRecord.count |= 2;
        weightRecord.weight = i;
        // The inner record is built first because it becomes the envelope's payload.
        PairRecord pairRecord = (PairRecord) builder.build();
        if ((methodInput.instance.memoizedSerializedSize & 0x80000000) == 0) {
            methodInput.copyOnWrite();
        }
        Envelope4 envelope = (Envelope4) methodInput.instance;
        envelope.payload = pairRecord;
        envelope.kind = 4;
        Envelope4 envelope4 = (Envelope4) methodInput.build();
        this.eventSender.addItemWithValue(endpoint, envelope4);
    }

    /**
     * The only constructor that sets the collaborators. The listener list is created per instance,
     * so registrations are not shared between stubs.
     */
    public ThirdPartyMediaControlStub(Provider2 provider, WatchFaceSupport watchFaceSupport, MediaSessionRegistry cardsRpc, TileWrapper tileWrapper) {
        super("com.google.android.clockwork.wcs.media.thirdpartyapi.contract.ThirdPartyMediaControlApi");
        this.taskExecutorProvider = provider;
        this.mediaController = watchFaceSupport;
        this.listenerCallbacks = new RemoteCallbackList();
        this.sessionRegistry = cardsRpc;
        this.eventSender = tileWrapper;
    }

    /**
     * Handles transaction codes 1 to 12, each reading its arguments from data in a fixed order and
     * calling enforceNoDataAvail after the last read. Each handled code then writes
     * writeNoException followed by one int and returns true. Any other code returns false without
     * writing to reply.
     */
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int optional) {
        int result;
        IInterface queryLocalInterface;
        switch (code) {
            case 1:
                // Code 1 replies with the value 1 but reports status 0 to the API-version
                // endpoint.
                reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_GET_API_VERSION, this.sessionRegistry.getCallingPackage(), 0);
                reply.writeNoException();
                result = 1;
                reply.writeInt(result);
                break;
            case 2:
                IBinder readStrongBinder = data.readStrongBinder();
                // Reuses the local object when the binder lives in this process and already is a
                // MediaSessionListCallbackProxy; otherwise it wraps the binder in a new proxy. A
                // null binder leaves the proxy null, and codes 2 and 3 still pass it on.
                MediaSessionListCallbackProxy listCallbackProxy = null;
                if (readStrongBinder != null) {
                    queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaSessionListCallback");
                    if (queryLocalInterface instanceof MediaSessionListCallbackProxy) {
                        listCallbackProxy = (MediaSessionListCallbackProxy) queryLocalInterface;
                    } else {
                        listCallbackProxy = new MediaSessionListCallbackProxy(readStrongBinder);
                    }
                }
                enforceNoDataAvail(data);
                String callingPackage = this.sessionRegistry.getCallingPackage();
                // Without a calling package nothing is requested: the reply is 4, and the report
                // carries 4 with an empty package.
                if (callingPackage == null) {
                    reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_REQUEST_MEDIA_SESSIONS, "", 4);
                    result = 4;
                } else {
                    // Status 0 means only that the request was queued; the session list reaches
                    // the client later through the callback.
                    requestMediaSessionsFor(callingPackage, listCallbackProxy);
                    reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_REQUEST_MEDIA_SESSIONS, callingPackage, 0);
                    result = 0;
                }
                reply.writeNoException();
                reply.writeInt(result);
                break;
            case 3:
                IBinder readStrongBinder2 = data.readStrongBinder();
                MediaSessionListCallbackProxy listCallbackProxy2;
                if (readStrongBinder2 == null) {
                    listCallbackProxy2 = null;
                } else {
                    queryLocalInterface = readStrongBinder2.queryLocalInterface("com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaSessionListCallback");
                    if (queryLocalInterface instanceof MediaSessionListCallbackProxy) {
                        listCallbackProxy2 = (MediaSessionListCallbackProxy) queryLocalInterface;
                    } else {
                        listCallbackProxy2 = new MediaSessionListCallbackProxy(readStrongBinder2);
                    }
                }
                // The second binder is the listener. It ends up as the local object only when that
                // is already a MediaSessionListListenerProxy; otherwise it is a new proxy around
                // the binder.
                IBinder readStrongBinder3 = data.readStrongBinder();
                IInterface listener = null;
                if (readStrongBinder3 != null) {
                    listener = readStrongBinder3.queryLocalInterface("com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaSessionListListener");
                    if (!(listener instanceof MediaSessionListListenerProxy)) {
                        listener = new MediaSessionListListenerProxy(readStrongBinder3);
                    }
                }
                enforceNoDataAvail(data);
                String callingPackage2 = this.sessionRegistry.getCallingPackage();
                if (callingPackage2 == null) {
                    reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_REQUEST_MEDIA_SESSIONS_AND_REGISTER_LISTENER, "", 4);
                    result = 4;
                } else if (!this.listenerCallbacks.register(listener, callingPackage2)) {
                    LogUtil.warn("ThirdPartyMediaCtrlStub", TimerEvent.wrapString(callingPackage2, "Client ", " tried to register an invalid listener."));
                    reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_REQUEST_MEDIA_SESSIONS_AND_REGISTER_LISTENER, callingPackage2, 3);
                    result = 3;
                } else {
                    // Stores the package's signing-certificate history hash under its name,
                    // replacing any earlier entry. If the package cannot be found, that is only
                    // logged, and registration still replies 0.
                    MediaSessionRegistry cardsRpc = this.sessionRegistry;
                    try {
                        Map map = (Map) cardsRpc.certificates;
                        map.put(callingPackage2, AndroidUtilsLight.getPackageCertificateHistoryHashBytes((Context) cardsRpc.context, callingPackage2));
                    } catch (PackageManager.NameNotFoundException e) {
                        LogUtil.debug("ThirdPartyValidator", "Failed to obtain cert bytes");
                    }
                    LogUtil.debugFormat("ThirdPartyMediaCtrlStub", "Listener registered for client %s.", callingPackage2);
                    // The session request starts only after the listener is registered and the
                    // certificate step has run.
                    requestMediaSessionsFor(callingPackage2, listCallbackProxy2);
                    reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_REQUEST_MEDIA_SESSIONS_AND_REGISTER_LISTENER, callingPackage2, 0);
                    result = 0;
                }
                reply.writeNoException();
                reply.writeInt(result);
                break;
            case 4:
                IBinder readStrongBinder4 = data.readStrongBinder();
                IInterface listener2 = null;
                if (readStrongBinder4 != null) {
                    listener2 = readStrongBinder4.queryLocalInterface("com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaSessionListListener");
                    if (!(listener2 instanceof MediaSessionListListenerProxy)) {
                        listener2 = new MediaSessionListListenerProxy(readStrongBinder4);
                    }
                }
                enforceNoDataAvail(data);
                String callingPackage3 = this.sessionRegistry.getCallingPackage();
                // unregister returns true only when that listener was registered. On false nothing
                // else changes and the reply is 3.
                if (this.listenerCallbacks.unregister(listener2)) {
                    MediaSessionRegistry cardsRpc2 = this.sessionRegistry;
                    // After a successful unregister, the package's certificate entry is removed
                    // when it exists and the package is not empty. A missing entry only logs a
                    // warning, and the reply is still 0.
                    if (!((Map) cardsRpc2.certificates).containsKey(callingPackage3)) {
                        LogUtil.warn("ThirdPartyValidator", "Failed to unregister client package %s".concat(String.valueOf(callingPackage3)));
                    } else if (!TextUtils.isEmpty(callingPackage3)) {
                        ((Map) cardsRpc2.certificates).remove(callingPackage3);
                    }
                    LogUtil.debug("ThirdPartyMediaCtrlStub", "unregisterMediaSessionListListener succeeded.");
                    reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_UNREGISTER_MEDIA_SESSION_LIST_LISTENER, callingPackage3, 0);
                    result = 0;
                } else {
                    LogUtil.warn("ThirdPartyMediaCtrlStub", "unregisterMediaSessionListListener failed: invalid listener.");
                    reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_UNREGISTER_MEDIA_SESSION_LIST_LISTENER, callingPackage3, 3);
                    result = 3;
                }
                reply.writeNoException();
                reply.writeInt(result);
                break;
            case 5:
                String readString = data.readString();
                String readString2 = data.readString();
                IBinder readStrongBinder5 = data.readStrongBinder();
                ImageTokenUriCallbackProxy imageCallbackProxy = null;
                if (readStrongBinder5 != null) {
                    queryLocalInterface = readStrongBinder5.queryLocalInterface("com.google.android.clockwork.wcs.media.thirdpartyapi.contract.ImageTokenUriCallback");
                    if (queryLocalInterface instanceof ImageTokenUriCallbackProxy) {
                        imageCallbackProxy = (ImageTokenUriCallbackProxy) queryLocalInterface;
                    } else {
                        imageCallbackProxy = new ImageTokenUriCallbackProxy(readStrongBinder5);
                    }
                }
                enforceNoDataAvail(data);
                String callingPackage4 = this.sessionRegistry.getCallingPackage();
                // The first string is the session token, looked up for the calling package. A null
                // result means status 1, and no fetch starts.
                if (this.sessionRegistry.getMediaSession(readString, callingPackage4) == null) {
                    reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_REQUEST_CONTENT_URI_FOR_IMAGE_TOKEN, callingPackage4, 1);
                    result = 1;
                } else {
                    // The second string is the image token; fetchMediaItem resolves it, and the
                    // responder echoes it back to the client.
                    ListenableFuture fetchMediaItem = this.mediaController.fetchMediaItem(readString2);
                    // The responder runs on the background executor when the fetch completes and
                    // sends the URI or an error code through the image callback. The 0 replied
                    // here only means the fetch was started.
                    fetchMediaItem.addListener(new ImageTokenUriResponder(fetchMediaItem, callingPackage4, imageCallbackProxy, readString2), ((ExecutorProvider) this.taskExecutorProvider.get()).getBackgroundExecutor());
                    reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_REQUEST_CONTENT_URI_FOR_IMAGE_TOKEN, callingPackage4, 0);
                    result = 0;
                }
                reply.writeNoException();
                reply.writeInt(result);
                break;
            case 6:
                String readString3 = data.readString();
                enforceNoDataAvail(data);
                String callingPackage5 = this.sessionRegistry.getCallingPackage();
                // Codes 6 to 11 share one pattern. Each reads a session token and looks it up for
                // the calling package. It then either reports 1, or sends one fixed action to
                // mediaController and reports 0. Nothing returned by performListenerAction feeds
                // into the reply.
                MediaSessionId mediaSession = this.sessionRegistry.getMediaSession(readString3, callingPackage5);
                if (mediaSession == null) {
                    reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_PLAY, callingPackage5, 1);
                    result = 1;
                } else {
                    this.mediaController.performListenerAction(mediaSession, MediaControlAction.PLAY);
                    reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_PLAY, callingPackage5, 0);
                    result = 0;
                }
                reply.writeNoException();
                reply.writeInt(result);
                break;
            case 7:
                String readString4 = data.readString();
                enforceNoDataAvail(data);
                String callingPackage6 = this.sessionRegistry.getCallingPackage();
                // Code 7 repeats code 6's steps and reports to the pause endpoint.
                MediaSessionId mediaSession2 = this.sessionRegistry.getMediaSession(readString4, callingPackage6);
                if (mediaSession2 == null) {
                    reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_PAUSE, callingPackage6, 1);
                    result = 1;
                } else {
                    this.mediaController.performListenerAction(mediaSession2, MediaControlAction.PAUSE);
                    reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_PAUSE, callingPackage6, 0);
                    result = 0;
                }
                reply.writeNoException();
                reply.writeInt(result);
                break;
            case 8:
                String readString5 = data.readString();
                enforceNoDataAvail(data);
                String callingPackage7 = this.sessionRegistry.getCallingPackage();
                // Code 8 repeats code 6's steps with its own action and reports to
                // MEDIA_CONTROL_3P_INCREASE_VOLUME.
                MediaSessionId mediaSession3 = this.sessionRegistry.getMediaSession(readString5, callingPackage7);
                if (mediaSession3 == null) {
                    reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_INCREASE_VOLUME, callingPackage7, 1);
                    result = 1;
                } else {
                    this.mediaController.performListenerAction(mediaSession3, MediaControlAction.VOLUME_DOWN);
                    reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_INCREASE_VOLUME, callingPackage7, 0);
                    result = 0;
                }
                reply.writeNoException();
                reply.writeInt(result);
                break;
            case 9:
                String readString6 = data.readString();
                enforceNoDataAvail(data);
                String callingPackage8 = this.sessionRegistry.getCallingPackage();
                // Code 9 repeats code 6's steps with its own action and reports to
                // MEDIA_CONTROL_3P_DECREASE_VOLUME.
                MediaSessionId mediaSession4 = this.sessionRegistry.getMediaSession(readString6, callingPackage8);
                if (mediaSession4 == null) {
                    reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_DECREASE_VOLUME, callingPackage8, 1);
                    result = 1;
                } else {
                    this.mediaController.performListenerAction(mediaSession4, MediaControlAction.VOLUME_UP);
                    reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_DECREASE_VOLUME, callingPackage8, 0);
                    result = 0;
                }
                reply.writeNoException();
                reply.writeInt(result);
                break;
            case 10:
                String readString7 = data.readString();
                enforceNoDataAvail(data);
                String callingPackage9 = this.sessionRegistry.getCallingPackage();
                // Code 10 repeats code 6's steps and reports to the skip-to-next endpoint.
                MediaSessionId mediaSession5 = this.sessionRegistry.getMediaSession(readString7, callingPackage9);
                if (mediaSession5 == null) {
                    reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_SKIP_TO_NEXT, callingPackage9, 1);
                    result = 1;
                } else {
                    this.mediaController.performListenerAction(mediaSession5, MediaControlAction.SKIP_NEXT);
                    reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_SKIP_TO_NEXT, callingPackage9, 0);
                    result = 0;
                }
                reply.writeNoException();
                reply.writeInt(result);
                break;
            case 11:
                String readString8 = data.readString();
                enforceNoDataAvail(data);
                String callingPackage10 = this.sessionRegistry.getCallingPackage();
                // Code 11 repeats code 6's steps and reports to the skip-to-previous endpoint.
                MediaSessionId mediaSession6 = this.sessionRegistry.getMediaSession(readString8, callingPackage10);
                if (mediaSession6 == null) {
                    reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_SKIP_TO_PREVIOUS, callingPackage10, 1);
                    result = 1;
                } else {
                    this.mediaController.performListenerAction(mediaSession6, MediaControlAction.SKIP_PREVIOUS);
                    reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_SKIP_TO_PREVIOUS, callingPackage10, 0);
                    result = 0;
                }
                reply.writeNoException();
                reply.writeInt(result);
                break;
            case 12:
                String readString9 = data.readString();
                String readString10 = data.readString();
                // The extras Bundle is read last, after the session token and the custom action
                // name.
                Bundle bundle = (Bundle) Codecs.createParcelable(data, Bundle.CREATOR);
                enforceNoDataAvail(data);
                String callingPackage11 = this.sessionRegistry.getCallingPackage();
                MediaSessionId mediaSession7 = this.sessionRegistry.getMediaSession(readString9, callingPackage11);
                // Unlike codes 6 to 11, an unknown session here is also logged as a warning.
                if (mediaSession7 == null) {
                    LogUtil.warn("ThirdPartyMediaCtrlStub", "Invalid session token");
                    reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_PERFORM_CUSTOM_ACTION, callingPackage11, 1);
                    result = 1;
                } else {
                    WatchFaceSupport controller = this.mediaController;
                    // Guava's checkNotNull throws NullPointerException on a null action name. It
                    // runs only after the session lookup succeeds, so a null name with an unknown
                    // session still yields status 1 instead of an exception.
                    Preconditions.checkNotNull(readString10);
                    SendCustomActionWithExtrasCommand sendCustomActionWithExtrasCommand = new SendCustomActionWithExtrasCommand(readString10, bundle);
                    controller.performListenerAction(mediaSession7, sendCustomActionWithExtrasCommand);
                    reportStatus(WcsApiEndpoint.MEDIA_CONTROL_3P_PERFORM_CUSTOM_ACTION, callingPackage11, 0);
                    result = 0;
                }
                reply.writeNoException();
                reply.writeInt(result);
                break;
            default:
                // Unrecognized codes return false at once, with no report sent and nothing written
                // to reply.
                return false;
        }
        return true;
    }
}
