/*
 * Handles binder call 1 of the wearable FCM service. It reads the caller's client binder and
 * checks the calling UID's signature. If AltFcmManager has a companion, it fetches the APNS token
 * path from that node and hands the result to a ResultDispatcher for the client.
 */
package unnamed;

import com.google.android.gms.common.GoogleSignatureVerifier;

import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.aidl.BaseStub;
import com.google.android.clockwork.wcs.ios.ApnsTokenResponder;

/**
 * The wearable FCM service binder of the APNS token responder (split from the HotwordConfigBinder
 * placeholder, its kind 2): a caller with the right signature asks for the phone's APNS token,
 * which is fetched from the connected companion and handed to the caller's client.
 */
public final class WearableFcmServiceBinder extends BaseStub implements IInterface {
    /**
     * Holds the ApnsTokenResponder, which dispatchTransaction casts to Context, so the responder
     * must be a Context at runtime.
     */
    public final Object delegate;

    public WearableFcmServiceBinder(ApnsTokenResponder responder) {
        super("com.google.android.gms.gcm.wearable.IWearableFcmService");
        this.delegate = responder;
    }

    /**
     * Returns false for any code other than 1, the token request.
     */
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            IBinder strongBinder = data.readStrongBinder();
            IInterface queryLocalInterface = strongBinder == null ? null : strongBinder.queryLocalInterface("com.google.android.gms.gcm.wearable.IWearableFcmClient");
            // A local object of the proxy type is used as is, a remote binder is wrapped in a new
            // proxy, and a null binder leaves proxy null.
            WearableFcmClientProxy proxy = queryLocalInterface instanceof WearableFcmClientProxy ? (WearableFcmClientProxy) queryLocalInterface : strongBinder != null ? new WearableFcmClientProxy(strongBinder) : null;
            // Throws if the parcel still holds bytes after the binder, before any check or fetch
            // runs.
            data.enforceNoDataAvail();
            Context context = (Context) this.delegate;
            int callingUid = Binder.getCallingUid();
            GoogleSignatureVerifier checker = GoogleSignatureVerifier.getInstance(context);
            // Throws for a caller that fails the signature check, so no token request is made for
            // it.
            checker.enforceUid(callingUid);
            AltFcmManager altFcmManager = (AltFcmManager) AltFcmManager.LOG.get(context);
            Object lock = altFcmManager.lock;
            String nodeId = null;
            boolean connected;
            // The lock covers only reading companion and its g() result; the fetch below runs
            // after the lock is released.
            synchronized (lock) {
                MultiTargetHolder companion = altFcmManager.companion;
                connected = companion != null;
                if (!connected) {
                    LogUtil.warn("AltFCMManager", "Can't request APNS token as we are not connected to peer");
                } else {
                    nodeId = companion.g();
                }
            }
            // When there is no companion, nothing is fetched and the client gets no callback; only
            // the warning above records it.
            if (connected) {
                Uri uri = TaskScheduler.buildUri(nodeId, AltFcmManager.APNS_TOKEN_PATH);
                TaskScheduler.addCallback(ChannelStreamInfo.fetch(CloudSyncModule.getClient(), uri), new ResultDispatcher(proxy, 3));
            }
            // Reached whether or not a fetch started, so the caller sees success either way.
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
