/*
 * Delivers the outcome of an image-token media-item fetch to a client's ImageTokenUriCallback. A
 * non-null Uri goes out one-way as transaction 1 with the token and the Uri. A null Uri sends
 * error code 2, and a failed fetch sends error code 4, both through sendErrorCode. A
 * RemoteException from the client is only logged and is not rethrown.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.aidl.Codecs;

import java.util.concurrent.Future;

public final class ImageTokenUriResponder extends NamedFutureCallback {
    /**
     * packageName appears only in log messages, while token is written back in every transaction
     * sent to the client.
     */
    final String packageName;
    final ImageTokenUriCallbackProxy callback;
    final String token;

    public ImageTokenUriResponder(Future future, String packageName, ImageTokenUriCallbackProxy callback, String token) {
        super("ThirdPartyMediaCtrlStub.getUriFromToken", future);
        this.packageName = packageName;
        this.callback = callback;
        this.token = token;
    }

    /**
     * The result is cast to Uri before the try block, so the catch below covers only
     * RemoteException from the sends.
     */
    @Override
    public final void onSuccess(Object obj) {
        Uri uri = (Uri) obj;
        try {
            if (uri != null) {
                LogUtil.debugFormat("ThirdPartyMediaCtrlStub", "getUriFromToken returning image URI to %s", this.packageName);
                ImageTokenUriCallbackProxy imageTokenUriCallbackProxy = this.callback;
                String str = this.token;
                // Builds the success transaction inline: the token first, then the Uri through
                // Codecs.writeParcelable, sent one-way with code 1.
                Parcel obtainAndWriteInterfaceToken = imageTokenUriCallbackProxy.obtainAndWriteInterfaceToken();
                obtainAndWriteInterfaceToken.writeString(str);
                Codecs.writeParcelable(obtainAndWriteInterfaceToken, uri);
                imageTokenUriCallbackProxy.transactOneway(1, obtainAndWriteInterfaceToken);
                return;
            }
            LogUtil.warn("ThirdPartyMediaCtrlStub", "getUriFromToken received invalid image token from " + this.packageName);
            this.callback.sendErrorCode(this.token, 2);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("ThirdPartyMediaCtrlStub", e, "getUriFromToken onSuccess failed for ".concat(String.valueOf(this.packageName)));
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        try {
            LogUtil.errorWithThrowable("ThirdPartyMediaCtrlStub", th, "getUriFromToken onFailure unknown error for " + this.packageName);
            this.callback.sendErrorCode(this.token, 4);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("ThirdPartyMediaCtrlStub", e, "getUriFromToken onFailure failed for ".concat(String.valueOf(this.packageName)));
        }
    }
}
