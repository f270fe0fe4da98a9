/*
 * Carries a kind code and up to three arguments, and on invoke performs one remote operation
 * against the supplied client, reporting completion through the TileWrapper passed as source.
 * Kinds 0, 2, 3 and 4 hand callbacks to listener-setting or registering methods on the client.
 * Kind 1 and every other value build a parcel by hand and issue a raw binder transaction. Each
 * branch casts the arguments to the types it expects, so the kind and the argument types must
 * agree or invoke throws ClassCastException.
 */
package unnamed;

import android.content.IntentFilter;
import android.os.Parcel;

import com.google.android.aidl.Codecs;
import com.google.android.gms.wearable.DataClient;

public final class RemoteCallDispatcher implements RemoteInvocation {
    /**
     * Selects the branch in invoke, and any value outside 0 to 4 takes the default branch.
     */
    private final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    @Override
    public final void invoke(Object client, Object source) {
        switch (this.kind) {
            case 0:
                // The same stub goes to setListener and to SetStateCallback, which stores it in
                // the client's UsageReportingState when its setResult runs.
                CallbackStub stateStub = new CallbackStub((ListenerHandle) this.secondArg, 2);
                SetStateCallback setStateCallback = new SetStateCallback((DataClient) this.firstArg, (TileWrapper) source, stateStub);
                ((UsageReportingClient) client).setListener((CallbackStub) this.thirdArg, stateStub, setStateCallback);
                return;
            case 1:
                String firstValue = (String) this.firstArg;
                String secondValue = (String) this.secondArg;
                String thirdValue = (String) this.thirdArg;
                CallbackStub callbackStub = new CallbackStub((TileWrapper) source, 0);
                CommandService commandService = (CommandService) ((CommandClient) client).getService();
                // Parcel layout is the interface token, the callback binder, then the three
                // strings in argument order, all sent as transaction 11.
                Parcel parcel = commandService.obtainAndWriteInterfaceToken();
                Codecs.writeStrongBinder(parcel, callbackStub);
                parcel.writeString(firstValue);
                parcel.writeString(secondValue);
                parcel.writeString(thirdValue);
                commandService.transactAndReadExceptionReturnVoid(11, parcel);
                return;
            case 2:
                IntentFilter[] intentFilters = (IntentFilter[]) this.thirdArg;
                // The first argument is the listener handle and the third the filters, and the
                // callback reports completion of the registration.
                BooleanCompletionCallback capabilityCallback = new BooleanCompletionCallback((TileWrapper) source, 0);
                ((WearableClient) client).addCapabilityListener(capabilityCallback, (CapabilityListener) this.secondArg, (ListenerHandle) this.firstArg, intentFilters);
                return;
            case 3:
                BooleanCompletionCallback registerCallback = new BooleanCompletionCallback((TileWrapper) source, 0);
                WearableClient wearableClient = (WearableClient) client;
                ListenerRegistry listenerRegistry = wearableClient.listenerRegistry;
                // Filters come from the third argument and the handle from the second, attached
                // before registration alongside the first argument.
                ReleasableListener releasableListener = new ReleasableListener((IntentFilter[]) this.thirdArg, null);
                releasableListener.listenerHandle = (ListenerHandle) this.secondArg;
                listenerRegistry.register(wearableClient, registerCallback, this.firstArg, releasableListener);
                return;
            case 4:
                IntentFilter[] filters = (IntentFilter[]) this.thirdArg;
                BooleanCompletionCallback listenerCallback = new BooleanCompletionCallback((TileWrapper) source, 0);
                ((WearableClient) client).addResultListener(listenerCallback, (DataItemBufferCallback) this.secondArg, (ListenerHandle) this.firstArg, filters);
                return;
            default:
                // Two strings and a byte array follow a binder built around
                // ResultCompletionCallback in one parcel, sent as transaction 58.
                String firstText = (String) this.firstArg;
                String secondText = (String) this.secondArg;
                byte[] bytes = (byte[]) this.thirdArg;
                ResultCompletionCallback resultCompletionCallback = new ResultCompletionCallback((TileWrapper) source, 0);
                WearableStub wearableStub = (WearableStub) ((WearableClient) client).getService();
                ResultCallbackStub resultCallbackStub = new ResultCallbackStub(resultCompletionCallback);
                Parcel resultParcel = wearableStub.obtainAndWriteInterfaceToken();
                Codecs.writeStrongBinder(resultParcel, resultCallbackStub);
                resultParcel.writeString(firstText);
                resultParcel.writeString(secondText);
                resultParcel.writeByteArray(bytes);
                wearableStub.transactAndReadExceptionReturnVoid(58, resultParcel);
                return;
        }
    }

    /**
     * Both constructors store the arguments in order and differ only in whether the third is a
     * String or a byte array.
     */
    public RemoteCallDispatcher(String first, String second, String third, int n) {
        kind = n;
        firstArg = first;
        secondArg = second;
        thirdArg = third;
    }

    public RemoteCallDispatcher(String first, String second, byte[] third, int n) {
        kind = n;
        firstArg = first;
        secondArg = second;
        thirdArg = third;
    }
}
