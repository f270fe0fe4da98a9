/*
 * Future callback that forwards a list of media sessions to one remote client over its binder
 * proxy, labeled for the requestMediaSessions listener.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.common.collect.ImmutableList;
import java.util.concurrent.Future;

public final class MediaSessionListRequest extends NamedFutureCallback {
    final String client;
    final MediaSessionListCallbackProxy proxy;

    public MediaSessionListRequest(Future future, MediaSessionListCallbackProxy mediaSessionListCallbackProxy, String str) {
        super("ThirdPartyMediaCtrlStub.requestMediaSessions.listener", future);
        this.proxy = mediaSessionListCallbackProxy;
        this.client = str;
    }

    @Override
    public final void onFailure(Throwable th) {
        // Failures are only logged; the client gets no callback in this case.
        LogUtil.errorWithThrowable("ThirdPartyMediaCtrlStub", th, "requestMediaSessionsInternal onFailure handler.");
    }

    @Override
    public final void onSuccess(Object obj) {
        ImmutableList sessions = (ImmutableList) obj;
        try {
            MediaSessionListCallbackProxy proxy = this.proxy;
            // The interface token goes first, then the sessions as a typed list, sent one-way as
            // transaction code 1 so this call does not wait for the client.
            Parcel obtainAndWriteInterfaceToken = proxy.obtainAndWriteInterfaceToken();
            obtainAndWriteInterfaceToken.writeTypedList(sessions);
            proxy.transactOneway(1, obtainAndWriteInterfaceToken);
        } catch (RemoteException e) {
            // A RemoteException, such as from a client process that has died, is logged with the
            // client's name and not rethrown.
            LogUtil.warnWithThrowable("ThirdPartyMediaCtrlStub", e, "onMediaSessionListAvailable failed for client ".concat(this.client));
        }
    }
}
