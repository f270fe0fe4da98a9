/*
 * Receives incoming Binder transactions for one of five AIDL interfaces and forwards their decoded
 * arguments to a delegate object. Each constructor fixes the interface descriptor handed to
 * BaseStub and stores the selector and the delegate. dispatchTransaction then switches on the
 * selector, unmarshals the arguments for each transaction code and calls the matching delegate
 * method. Selectors 0 and 3 complete a TileWrapper with a Status plus a Bundle or Location, 4
 * reads and sets a HotwordConfigService's mute state, and 5 or any other value forwards empty or
 * integer error replies to a ReplyHandle.
 */
package unnamed;

import com.google.common.util.concurrent.MoreExecutors;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.aidl.BaseStub;
import com.google.android.clockwork.home.hotword.HotwordConfigService;
import com.google.android.gms.common.api.Status;

/**
 * Binder stub shared by several services; {@code kind} selects which interface is served.
 */
public final class HotwordConfigBinder extends BaseStub implements IInterface {
    /**
     * Chooses the dispatch branch; it is set independently of the descriptor, so callers must pass
     * a value that matches the interface they built.
     */
    private final int kind;
    /**
     * Held as Object and cast per branch, so a delegate whose type disagrees with kind fails with
     * ClassCastException on the first transaction.
     */
    public final Object delegate;

    public HotwordConfigBinder(ReplyHandle replyHandle, int selector) {
        super("com.google.android.wearable.libraries.reminders.IArchiveReminderCallbackService");
        this.kind = selector;
        this.delegate = replyHandle;
    }

    /**
     * The byte array is ignored; it only separates this overload so the snooze descriptor is used
     * instead of the archive one.
     */
    public HotwordConfigBinder(ReplyHandle replyHandle, int selector, byte[] unusedArg) {
        super("com.google.android.wearable.libraries.reminders.ISnoozeReminderCallbackService");
        this.kind = selector;
        this.delegate = replyHandle;
    }

    public HotwordConfigBinder(HotwordConfigService service, int selector) {
        super("com.google.android.wearable.libraries.hotword.IHotwordConfigService");
        this.kind = selector;
        this.delegate = service;
    }

    public HotwordConfigBinder(TileWrapper tileWrapper, int selector) {
        super("com.google.android.gms.auth.account.data.IGetTokenWithDetailsCallback");
        this.kind = selector;
        this.delegate = tileWrapper;
    }

    /**
     * As with the other byte-array overload, the extra argument only selects the location-status
     * descriptor.
     */
    public HotwordConfigBinder(TileWrapper tileWrapper, int selector, byte[] unusedArg) {
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
        this.kind = selector;
        this.delegate = tileWrapper;
    }

    /**
     * Returns true when a code is handled and false for unknown codes, so unrecognised
     * transactions are not reported as consumed.
     */
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (this.kind) {
            case 0: {
                if (code == 2) {
                    Status status = (Status) com.google.android.aidl.Codecs.createParcelable(data, Status.CREATOR);
                    Bundle bundle = (Bundle) com.google.android.aidl.Codecs.createParcelable(data, Bundle.CREATOR);
                    // Arguments are read in declaration order, and enforceNoDataAvail rejects a
                    // parcel that still holds unread bytes afterwards.
                    data.enforceNoDataAvail();
                    // A false result means the TileWrapper's task was already settled, so the late
                    // reply is only logged rather than applied twice.
                    if (!WearUtils2.setResultOrErrorBool(status, bundle, (TileWrapper) this.delegate)) {
                        android.util.Log.w("GetTokenWithDetails", "The task is already complete.");
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                if (code == 1) {
                    Status status2 = (Status) com.google.android.aidl.Codecs.createParcelable(data, Status.CREATOR);
                    Location location = (Location) com.google.android.aidl.Codecs.createParcelable(data, Location.CREATOR);
                    data.enforceNoDataAvail();
                    // Unlike case 0, the outcome of completing the task is not checked here.
                    WearUtils2.setResultOrError(status2, location, (TileWrapper) ((HotwordConfigBinder) this).delegate);
                    return true;
                }
                return false;
            }
            case 4: {
                switch (code) {
                    case 1:
                        boolean enabled = com.google.android.aidl.Codecs.createBoolean(data);
                        data.enforceNoDataAvail();
                        Object service = ((HotwordConfigBinder) this).delegate;
                        // The caller's uid is reported to the service before the mute state is
                        // touched, on both codes of this interface.
                        int callingUid2 = Binder.getCallingUid();
                        ((HotwordConfigService) service).dispatchHotwordEvent(callingUid2);
                        ((HotwordConfigService) ((HotwordConfigBinder) this).delegate).hotwordHelper.setMuted(enabled);
                        reply.writeNoException();
                        return true;
                    case 2:
                        Object target = ((HotwordConfigBinder) this).delegate;
                        int callingUid3 = Binder.getCallingUid();
                        ((HotwordConfigService) target).dispatchHotwordEvent(callingUid3);
                        boolean isEnabled = ((HotwordConfigService) ((HotwordConfigBinder) this).delegate).hotwordHelper.isMuted();
                        reply.writeNoException();
                        // The boolean mute state is marshalled as an int, 1 for true and 0 for
                        // false, after the no-exception header the caller reads first.
                        reply.writeInt(isEnabled ? 1 : 0);
                        return true;
                    default:
                        return false;
                }
            }
            case 5: {
                switch (code) {
                    case 1:
                        ((ReplyHandle) ((HotwordConfigBinder) this).delegate).deliverEmpty();
                        reply.writeNoException();
                        return true;
                    case 2:
                        // Code 2 carries a single int, for example 7, which is passed unchanged to
                        // deliverError.
                        int readInt = data.readInt();
                        data.enforceNoDataAvail();
                        ((ReplyHandle) ((HotwordConfigBinder) this).delegate).deliverError(readInt);
                        reply.writeNoException();
                        return true;
                    default:
                        return false;
                }
            }
            default: {
                // Any selector other than 0, 3, 4 or 5 falls here and behaves exactly like case 5.
                switch (code) {
                    case 1:
                        ((ReplyHandle) ((HotwordConfigBinder) this).delegate).deliverEmpty();
                        reply.writeNoException();
                        return true;
                    case 2:
                        int readInt2 = data.readInt();
                        data.enforceNoDataAvail();
                        ((ReplyHandle) ((HotwordConfigBinder) this).delegate).deliverError(readInt2);
                        reply.writeNoException();
                        return true;
                    default:
                        return false;
                }
            }
        }
    }
}
