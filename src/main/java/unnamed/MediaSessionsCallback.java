package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.Future;

/**
 * Completion handler for a media session list lookup. Like the image-token responder it answers
 * through one-way binder calls: transaction 1 carries the session list, transaction 2 an error
 * code (4 for a failed lookup). A client that passed no callback gets nothing.
 */
public final class MediaSessionsCallback extends NamedFutureCallback {
    final MediaSessionListCallbackProxy callback;
    final String packageName;

    public MediaSessionsCallback(Future future, MediaSessionListCallbackProxy callback, String packageName) {
        super("ThirdPartyMediaCtrlStub.requestMediaSessions", future);
        this.callback = callback;
        this.packageName = packageName;
    }

    @Override
    public final void onSuccess(Object obj) {
        if (this.callback == null) {
            return;
        }
        List sessions = (List) obj;
        try {
            Parcel parcel = this.callback.obtainAndWriteInterfaceToken();
            parcel.writeTypedList(sessions);
            this.callback.transactOneway(1, parcel);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("ThirdPartyMediaCtrlStub", e, "requestMediaSessions onSuccess failed for ".concat(String.valueOf(this.packageName)));
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        LogUtil.errorWithThrowable("ThirdPartyMediaCtrlStub", th, "requestMediaSessions onFailure unknown error for " + this.packageName);
        if (this.callback == null) {
            return;
        }
        try {
            Parcel parcel = this.callback.obtainAndWriteInterfaceToken();
            parcel.writeInt(4);
            this.callback.transactOneway(2, parcel);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("ThirdPartyMediaCtrlStub", e, "requestMediaSessions onFailure failed for ".concat(String.valueOf(this.packageName)));
        }
    }
}
