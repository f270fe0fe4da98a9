package unnamed;

import android.os.IBinder;
import android.support.wearable.authentication.IAuthenticationRequestCallback;

import com.google.android.aidl.BaseProxy;

/**
 * The client side of an app's authentication request callback: AuthenticationRequestService
 * writes the result bundle to it as call 1.
 */
public final class RequestCallback extends BaseProxy implements IAuthenticationRequestCallback {
    public RequestCallback(IBinder remote) {
        super(remote, "android.support.wearable.authentication.IAuthenticationRequestCallback");
    }
}
