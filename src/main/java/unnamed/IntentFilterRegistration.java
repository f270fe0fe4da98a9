/*
 * Registers a channel listener with the client's listener registry under a name and a set of
 * intent filters. register wraps the incoming listener together with the name and builds a
 * ReleasableListener carrying the filters and the name. It then attaches the sign-in request to
 * that listener and passes both listeners and the result holder to the registry.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BaseImplementation;

import android.content.IntentFilter;

public final class IntentFilterRegistration implements ListenerRegistrar {
    final IntentFilter[] filters;
    final String name;

    public IntentFilterRegistration(String str, IntentFilter[] intentFilterArr) {
        this.name = str;
        this.filters = intentFilterArr;
    }

    @Override
    public final void register(WearableClient wearableClient, BaseImplementation.ResultHolder resultCallback5, Object obj, SignInRequest2 signInRequest2) {
        // The listener arrives as Object and is cast, so anything other than a ChannelListener
        // throws ClassCastException.
        ChannelListener channelListener = (ChannelListener) obj;
        String name = this.name;
        IntentFilter[] intentFilterArr = this.filters;
        NamedChannelListener namedChannelListener = new NamedChannelListener(name, channelListener);
        ListenerRegistry listenerRegistry = wearableClient.registry;
        ReleasableListener releasableListener = new ReleasableListener(intentFilterArr, name);
        WearUtils2.checkNotNull(signInRequest2);
        // The request is attached before the registry ever sees the releasable listener.
        releasableListener.request = signInRequest2;
        listenerRegistry.register(wearableClient, resultCallback5, namedChannelListener, releasableListener);
    }
}
