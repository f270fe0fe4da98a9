package unnamed;

import android.content.Context;
import android.os.Binder;
import android.util.Log;

import com.google.android.clockwork.home.ios.ApnsTokenReadCallback;
import com.google.android.clockwork.home.ios.ApnsTokenResponder;
import com.google.android.clockwork.home.ios.FCMManager;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.gcm.wearable.IWearableFcmClient;
import com.google.android.gms.gcm.wearable.IWearableFcmService$Stub;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

/**
 * The FCM service binder of the APNS token responder: a caller with the right signature asks for
 * the phone's APNS token, which is read from the connected peer's data item and handed to the
 * caller's client.
 */
public final class ApnsTokenBinder extends IWearableFcmService$Stub {
    private final Context context;

    public ApnsTokenBinder(ApnsTokenResponder responder) {
        this.context = responder;
    }

    @Override
    public final void getApnsTokenData(IWearableFcmClient client) {
        GoogleSignatureVerifier.getInstance(this.context).enforceUid(Binder.getCallingUid());
        FCMManager fcmManager = (FCMManager) FCMManager.INSTANCE.get(this.context);
        Node peer;
        synchronized (fcmManager.lock) {
            peer = fcmManager.peerNode;
        }
        if (peer == null) {
            Log.w("AltFCMManager", "Can't request APNS token as we are not connected to peer");
            return;
        }
        Wearable.DataApi.getDataItem(WearableHost.getSharedClient(),
                WearableHostUtil.wearUri(peer, FCMManager.APNS_TOKEN_DATA_ITEM_PATH))
                .setResultCallback(new ApnsTokenReadCallback(client));
    }
}
