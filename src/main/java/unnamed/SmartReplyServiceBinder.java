/*
 * Binder stub for the smart reply interface. Transaction code 1 reads an optional text and a
 * callback binder, checks the caller, submits the prediction to the predictor's executor and
 * replies at once. The replies reach the caller later through SmartReplyServiceCallback once the
 * future completes. Any other code returns false.
 */
package unnamed;

import com.google.android.gms.common.GoogleSignatureVerifier;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;

import com.google.android.aidl.BaseStub;
import com.google.android.clockwork.home.smartreply.SmartReplyService;

/**
 * The smart reply service's binder (split from HotwordConfigBinder, whose kind 8 it was): code 1
 * predicts replies for a text and answers through the caller's callback.
 */
public final class SmartReplyServiceBinder extends BaseStub implements IInterface {
    public final SmartReplyService delegate;

    public SmartReplyServiceBinder(SmartReplyService service) {
        super("com.google.android.wearable.libraries.smartreply.ISmartReplyService");
        this.delegate = service;
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // A leading int of 0 marks a null text, otherwise the CharSequence follows.
            CharSequence text = data.readInt() == 0 ? null : TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(data);
            IBinder strongBinder2 = data.readStrongBinder();
            IInterface queryLocalInterface2 = strongBinder2 == null ? null : strongBinder2.queryLocalInterface("com.google.android.wearable.libraries.smartreply.ISmartReplyCallback");
            // A callback from the same process is used directly, a remote binder is wrapped in a
            // proxy, and a null binder gives a null callback.
            SmartReplyCallbackProxy proxy2 = queryLocalInterface2 instanceof SmartReplyCallbackProxy ? (SmartReplyCallbackProxy) queryLocalInterface2 : strongBinder2 != null ? new SmartReplyCallbackProxy(strongBinder2) : null;
            // Throws if unread data remains in the parcel.
            data.enforceNoDataAvail();
            // The calling uid must pass the signature check before any work is queued, and the
            // call throws otherwise.
            GoogleSignatureVerifier.getInstance((Context) this.delegate).enforceUid(Binder.getCallingUid());
            SmartReplyPredictor smartReplyPredictor = this.delegate.replyHandler;
            ListenableFuture submit = smartReplyPredictor.executor.submit(new NamedTask("NLClassifierPredictor#getPredictions", () -> smartReplyPredictor.getPredictions(text)));
            // The direct executor runs the callback on the thread that completes the future.
            submit.addListener(new SmartReplyServiceCallback(submit, proxy2), MoreExecutors.directExecutor());
            // This succeeds before any prediction exists, so the results come back only through
            // the callback.
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
