/*
 * Forwards the result of a smart-reply future to a remote listener as a list of reply texts.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.clockwork.home.smartreply.SmartReply;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public final class SmartReplyServiceCallback extends NamedFutureCallback {

    final SmartReplyCallbackProxy replyListener;

    @Override
    public final void onFailure(Throwable th) {
        try {
            // On failure the caller still gets a reply, an empty list; a failed send is only
            // logged.
            this.replyListener.sendSuggestions(new ArrayList<>());
        } catch (RemoteException e) {
            LogUtil.error("SmartReplyService", "Unable to return SmartReply error set to caller.");
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ArrayList arrayList = new ArrayList();
        List<SmartReply> list = (List) obj;
        
        // A null result is sent as an empty list; otherwise each reply's text is kept in order.
        if (list != null) {
            for (SmartReply smartReply : list) {
                arrayList.add(smartReply.text);
            }
        }
        
        try {
            this.replyListener.sendSuggestions(arrayList);
        } catch (RemoteException e) {
            LogUtil.warn("SmartReplyService", "Unable to return SmartReply result to caller");
        }
    }

    public SmartReplyServiceCallback(Future future, SmartReplyCallbackProxy smartReplyCallbackProxy) {
        // The name labels this callback, and the future is passed to the base class.
        super("SmartReplyService#getReplies", future);
        this.replyListener = smartReplyCallbackProxy;
    }
}
