/*
 * HotwordState used once the hotword service is bound. Each listening change records the request
 * on the client and sends the matching binder transaction to the service.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.clockwork.hotwordle.service.IHotwordService$Stub$Proxy;

public final class RemoteHotwordState implements HotwordState {
    final LeHotwordClient client;
    final IHotwordService$Stub$Proxy binder;
    @Override
    public final void setListening(boolean listening) {
        // Recorded before the call, so listeningRequested reflects the request even if the remote
        // call fails.
        this.client.listeningRequested = listening;
        try {
            final IHotwordService$Stub$Proxy binder = this.binder;
            // Transaction 1 starts listening, transaction 2 stops it.
            if (listening) {
                binder.transactAndReadExceptionReturnVoid(1, binder.obtainAndWriteInterfaceToken());
            }
            else {
                binder.transactAndReadExceptionReturnVoid(2, binder.obtainAndWriteInterfaceToken());
            }
        }
        catch (final RemoteException e) {
            // A RemoteException is logged and swallowed; the caller is not told that the request
            // failed.
            LogUtil.warnWithThrowable("WearLeHotwordClient", e, TimerEvent.appendBoolean(listening, "request to hotword service fails. To start is: "));
        }
    }
    
    public RemoteHotwordState(final LeHotwordClient client, final IHotwordService$Stub$Proxy binder) {
        this.client = client;
        this.binder = binder;
    }
    
    @Override
    public final String toString() {
        return "Hotword service bound already";
    }
}
