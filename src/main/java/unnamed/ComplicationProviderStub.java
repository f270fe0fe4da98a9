/*
 * Server side of the complication-provider binder interface, backed by a PreviewDataProvider.
 * onTransact decodes each transaction code into a method call. Most methods only wrap their
 * arguments in a task and post it to the provider's handler, so they return before that work runs.
 * getComplicationData instead checks the provider's preview data and answers synchronously.
 * getPreviewComplicationData posts a task and blocks the binder thread until that task stores its
 * result.
 */
package unnamed;

import androidx.wear.complications.data.ComplicationType;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationText;

import androidx.wear.ambient.AmbientLifecycleObserverKt;

import java.util.concurrent.CountDownLatch;

public final class ComplicationProviderStub extends Binder implements IComplicationProvider {
    /**
     * Supplies the handler every task is posted to and the preview data; the no-argument
     * constructor leaves it null.
     */
    PreviewDataProvider provider;

    public ComplicationProviderStub() {
        // Registering under the descriptor lets queryLocalInterface hand this object to
        // same-process callers, which then skip parceling.
        attachInterface(this, "android.support.wearable.complications.IComplicationProvider");
    }

    public ComplicationProviderStub(PreviewDataProvider previewDataProvider) {
        super();
        this.provider = previewDataProvider;
        attachInterface(this, "android.support.wearable.complications.IComplicationProvider");
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Only the second int reaches the ActivationTask; the first argument is not forwarded.
     */
    @Override
    public final void onComplicationActivated(int i, int i2, IBinder iBinder) {
        NullChecks.checkParameter(iBinder, "manager");
        this.provider.getHandler().post(new ActivationTask(this.provider, i2, 2));
    }

    @Override
    public final void onComplicationDeactivated(int i) {
        this.provider.getHandler().post(new HideTask(this.provider, 11));
    }

    /**
     * Same as transaction 9 without a bundle.
     */
    @Override
    public final void requestComplicationUpdate(int i, int i2, IBinder iBinder) {
        NullChecks.checkParameter(iBinder, "manager");
        sendComplicationUpdate(i, i2, iBinder, null);
    }

    /**
     * Posts a ComplicationDataRequestTask with the first int, the type converted from the second
     * by EditorBundleUtils.fromValue, and the manager; the update is sent later on the handler
     * thread.
     */
    public final void sendComplicationUpdate(final int i, int i2, final IBinder iBinder, Bundle bundle) {
        NullChecks.checkParameter(iBinder, "manager");
        final IComplicationManager iComplicationManager;
        if (bundle != null) {
            bundle.getInt("IsSafeForWatchFace", 0);
        }
        ComplicationType requestedType = ComplicationType.NO_DATA;
        final ComplicationType requestedType2 = EditorBundleUtils.fromValue(i2);
        if (iBinder == null) {
            iComplicationManager = null;
        } else {
            // A manager living in this process is used directly; a remote one is wrapped in a
            // ComplicationManagerProxy that parcels each call.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("android.support.wearable.complications.IComplicationManager");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IComplicationManager)) {
                iComplicationManager = new ComplicationManagerProxy(iBinder);
            } else {
                iComplicationManager = (IComplicationManager) queryLocalInterface;
            }
        }
        this.provider.getHandler().post(new ComplicationDataRequestTask(this.provider, i, requestedType2, iComplicationManager));
    }

    /**
     * Arguments are read in the order ComplicationProviderProxy writes them. Java evaluates call
     * arguments left to right, so nested reads such as in code 1 take the first int, the second
     * int, then the binder. Handled codes write the no-exception header and return true; unknown
     * codes go to Binder.onTransact.
     */
    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        ComplicationData complicationData;
        // Only codes 1 to 16777215 must carry the interface token; enforceInterface throws when it
        // differs, and the descriptor query skips the check.
        if (i > 0 && i <= 16777215) {
            parcel.enforceInterface("android.support.wearable.complications.IComplicationProvider");
        }
        switch (i) {
            case 1: {
                requestComplicationUpdate(parcel.readInt(), parcel.readInt(), parcel.readStrongBinder());
                parcel2.writeNoException();
                return true;
            }
            case 2: {
                onComplicationDeactivated(parcel.readInt());
                parcel2.writeNoException();
                return true;
            }
            case 3: {
                onComplicationActivated(parcel.readInt(), parcel.readInt(), parcel.readStrongBinder());
                parcel2.writeNoException();
                return true;
            }
            // Replies with the constant 4 without reading any argument.
            case 4: {
                parcel2.writeNoException();
                parcel2.writeInt(4);
                return true;
            }
            case 5: {
                complicationData = getComplicationData(parcel.readInt());
                parcel2.writeNoException();
                ComplicationDataWriter.writeTo(parcel2, complicationData);
                return true;
            }
            default:
                switch (i) {
                    // Codes 6 and 7 read and discard one int, then post a ProviderStateTask built
                    // with 0 or 1.
                    case 6: {
                        parcel.readInt();
                        this.provider.getHandler().post(new ProviderStateTask(0));
                        parcel2.writeNoException();
                        return true;
                    }
                    case 7: {
                        parcel.readInt();
                        this.provider.getHandler().post(new ProviderStateTask(1));
                        parcel2.writeNoException();
                        return true;
                    }
                    case 8: {
                        complicationData = getPreviewComplicationData(parcel.readInt(), parcel.readInt(), null);
                        parcel2.writeNoException();
                        ComplicationDataWriter.writeTo(parcel2, complicationData);
                        return true;
                    }
                    case 9: {
                        sendComplicationUpdate(parcel.readInt(), parcel.readInt(), parcel.readStrongBinder(), (Bundle) AnimatorResources.readParcelable(parcel, Bundle.CREATOR));
                        parcel2.writeNoException();
                        return true;
                    }
                    case 10: {
                        final ComplicationData previewComplicationData = getPreviewComplicationData(parcel.readInt(), parcel.readInt(), (Bundle) AnimatorResources.readParcelable(parcel, Bundle.CREATOR));
                        parcel2.writeNoException();
                        ComplicationDataWriter.writeTo(parcel2, previewComplicationData);
                        return true;
                    }
                    // Answers with the interface name and no exception header.
                    case 1598968902: {
                        parcel2.writeString("android.support.wearable.complications.IComplicationProvider");
                        return true;
                    }
                    default:
                        return super.onTransact(i, parcel, parcel2, i2);
                }
        }
    }

    /**
     * The requested type is converted from its wire int. A preview whose type is null or NO_DATA
     * passes the type check whatever was requested; any other type must equal the request, so a
     * SHORT_TEXT preview for a LONG_TEXT request throws. Null preview data returns null. A time
     * range other than ALWAYS throws, and so does any expression.
     */
    @Override
    public final ComplicationData getComplicationData(int i) {
        ComplicationType requestedType2 = ComplicationType.NO_DATA;
        ComplicationType fromValue = EditorBundleUtils.fromValue(i);
        PreviewData previewData = this.provider.getPreviewData(fromValue);
        ComplicationType complicationType = previewData == null ? null : previewData.type;
        if (complicationType == null) {
            complicationType = ComplicationType.NO_DATA;
        }
        if (complicationType != ComplicationType.NO_DATA && complicationType != fromValue) {
            throw new IllegalArgumentException(("Preview data should match the requested type. Expected " + fromValue + " got " + complicationType) + ".");
        } else if (previewData == null) {
            return null;
        } else {
            // Continues only when AmbientLifecycleObserverKt.m(timeRange, TimeRange.ALWAYS)
            // returns true; false reaches the ALWAYS error at the end.
            if (AmbientLifecycleObserverKt.m(previewData.timeRange, TimeRange.ALWAYS)) {
                int expressionFlags = ExpressionSupport.FLAGS;
                ComplicationData complicationData = previewData.toComplicationData();
                boolean z = true;
                boolean z2 = false;
                // Checks run in order: ranged value, long text, long title, short text, short
                // title, content description. A ranged-value expression skips the whole block. z2
                // turns true at the first text with an expression, so every later if(!z2) is
                // skipped and control falls to the expressions error.
                if (!complicationData.hasRangedValueExpression() || complicationData.getRangedValueExpression() == null) {
                    if (complicationData.hasLongText()) {
                        ComplicationText longText = complicationData.getLongText();
                        if ((longText == null ? null : longText.getExpression()) != null) {
                            z2 = true;
                        }
                    }
                    if (!z2) {
                        if (complicationData.hasLongTitle()) {
                            ComplicationText longTitle = complicationData.getLongTitle();
                            if ((longTitle == null ? null : longTitle.getExpression()) != null) {
                                z2 = true;
                            }
                        }
                        if (!z2) {
                            if (complicationData.hasShortText()) {
                                ComplicationText shortText = complicationData.getShortText();
                                if ((shortText == null ? null : shortText.getExpression()) != null) {
                                    z2 = true;
                                }
                            }
                            if (!z2) {
                                if (complicationData.hasShortTitle()) {
                                    ComplicationText shortTitle = complicationData.getShortTitle();
                                    if ((shortTitle == null ? null : shortTitle.getExpression()) != null) {
                                        z2 = true;
                                    }
                                }
                                if (!z2) {
                                    // z is cleared only when the content description is absent or
                                    // has no expression, so the return is reached only with every
                                    // checked field free of expressions.
                                    if (!complicationData.hasContentDescription()) {
                                        z = false;
                                    } else {
                                        ComplicationText contentDescription = complicationData.getContentDescription();
                                        if ((contentDescription != null ? contentDescription.getExpression() : null) == null) {
                                            z = false;
                                        }
                                    }
                                    if (!z) {
                                        if (previewData != null) {
                                            return previewData.toComplicationData();
                                        }
                                        return null;
                                    }
                                }
                            }
                        }
                    }
                }
                throw new IllegalArgumentException("Preview data must not have expressions.");
            }
            throw new IllegalArgumentException("Preview data should have time range set to ALWAYS.");
        }
    }

    /**
     * Hands the call to the handler thread: a PreviewDataRunnable receives the first int, the type
     * converted from the second, a ResultHolder and a latch of count 1.
     */
    public final ComplicationData getPreviewComplicationData(int i, int i2, Bundle bundle) {
        try {
            if (bundle != null) {
                bundle.getInt("IsSafeForWatchFace", 0);
            }
            ComplicationType requestedType = ComplicationType.NO_DATA;
            ComplicationType fromValue = EditorBundleUtils.fromValue(i2);
            ComplicationType complicationType = EditorBundleUtils.fromValue(i2);
            CountDownLatch countDownLatch = new CountDownLatch(1);
            ResultHolder resultHolder = new ResultHolder();
            this.provider.getHandler().post(new PreviewDataRunnable(this.provider, i, complicationType, fromValue, resultHolder, countDownLatch));
            // Nothing here counts the latch down, so the posted runnable must set
            // resultHolder.value and count down. Calling this on the handler's own thread would
            // block it before the runnable could run.
            countDownLatch.await();
            return (ComplicationData) resultHolder.value;
        } catch (Throwable throwable) {
            // Any failure, including InterruptedException from await, is rethrown unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as InterruptedException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable is thrown unchanged; the return
        // type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
