/*
 * Holds a kind code and three constructor arguments in generic fields. Each constructor takes a
 * listener or client, a ListenerHandle, and a callback stub or intent filters.
 */
package unnamed;

import android.content.IntentFilter;
import android.os.Parcel;
import com.google.android.aidl.Codecs;
import com.google.android.gms.wearable.DataClient;

/**
 * Members of RemoteCallDispatcher that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class RemoteCallDispatcherOrphans {
    private final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * The kind is stored unchecked, so any int is accepted.
     */
    public RemoteCallDispatcherOrphans(DataClient dataClient, ListenerHandle listenerHandle, CallbackStub callbackStub, int n) {
        kind = n;
        firstArg = dataClient;
        secondArg = listenerHandle;
        thirdArg = callbackStub;
    }

    /**
     * Unlike the DataClient and ListenerTarget forms, this constructor and the
     * ResultListenerAdapter one put the listener handle in firstArg and the listener in secondArg.
     * Readers must check which constructor built the object.
     */
    public RemoteCallDispatcherOrphans(CapabilityListenerAdapter listener, ListenerHandle listenerHandle, IntentFilter[] intentFilters, int n) {
        kind = n;
        secondArg = listener;
        firstArg = listenerHandle;
        thirdArg = intentFilters;
    }

    public RemoteCallDispatcherOrphans(ListenerTarget listenerTarget, ListenerHandle listenerHandle, IntentFilter[] intentFilters, int n) {
        kind = n;
        firstArg = listenerTarget;
        secondArg = listenerHandle;
        thirdArg = intentFilters;
    }

    public RemoteCallDispatcherOrphans(ResultListenerAdapter listener, ListenerHandle listenerHandle, IntentFilter[] intentFilters, int n) {
        kind = n;
        secondArg = listener;
        firstArg = listenerHandle;
        thirdArg = intentFilters;
    }
}
