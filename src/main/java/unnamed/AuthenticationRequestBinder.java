package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Pair;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;
import com.google.android.clockwork.authentication.AuthenticationRpcConstants;
import com.google.android.clockwork.home.authentication.AuthenticationRequestService;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

/**
 * The binder an app gets from AuthenticationRequestService. Call 1 carries the request bundle (its
 * "requestUrl") and the app's callback: the callback is kept under the calling package and a new
 * request id, where AuthenticationResultRpcListener finds it when the phone answers, and the
 * request (its URL, package and id) goes to each connected phone on RPC_PATH_3P_OAUTH. With no
 * phone connected nothing is sent, and the callback waits until the app unbinds.
 */
public final class AuthenticationRequestBinder extends BaseStub implements IAuthenticationRequestService {
    private final AuthenticationRequestService service;

    public AuthenticationRequestBinder(AuthenticationRequestService service) {
        super(IAuthenticationRequestService.DESCRIPTOR);
        this.service = service;
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        Bundle request = Codecs.createParcelable(data, Bundle.CREATOR);
        IBinder callbackBinder = data.readStrongBinder();
        enforceNoDataAvail(data);
        String[] packages = service.getPackageManager().getPackagesForUid(Binder.getCallingUid());
        String packageName = packages == null || packages.length == 0 ? null : packages[0];
        Uri requestUrl = request == null ? null : request.getParcelable("requestUrl");
        if (packageName == null || requestUrl == null || callbackBinder == null) {
            LogUtil.error("AuthenticationRequest", "Dropping an incomplete authentication request.");
            return true;
        }
        int requestId = service.random.nextInt();
        AuthenticationRequestService.callbacks.put(
                Pair.create(packageName, requestId), new RequestCallback(callbackBinder));
        DataMap message = new DataMap();
        message.putString("auth_request_url", requestUrl.toString());
        message.putString("auth_request_package_name", packageName);
        message.putInt("auth_request_id", requestId);
        for (Node node : Wearable.NodeApi.getConnectedNodes(WearableHost.getSharedClient()).await().getNodes()) {
            Wearable.MessageApi.sendMessage(WearableHost.getSharedClient(), node.getId(),
                    AuthenticationRpcConstants.RPC_PATH_3P_OAUTH, message.toByteArray());
        }
        return true;
    }
}
