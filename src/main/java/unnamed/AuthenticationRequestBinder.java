package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Pair;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;
import com.google.android.clockwork.home.authentication.AuthenticationRequestService;

/**
 * The binder an app gets from AuthenticationRequestService. Call 1 carries the request bundle (its
 * "requestUrl") and the app's callback: the callback is kept under the calling package and a new
 * request id, where AuthenticationResultRpcListener finds it when the phone answers, and the
 * request goes to the phone. No phone is connected on this device, so nothing is sent and the
 * callback waits until the app unbinds.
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
        LogUtil.warn("AuthenticationRequest", "No phone is connected; the request from "
                + packageName + " is not sent.");
        return true;
    }
}
