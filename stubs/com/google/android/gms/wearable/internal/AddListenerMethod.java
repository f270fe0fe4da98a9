// Stand-in for the Play services wearable data layer's AddListenerMethod: the call that binds a
// listener to the client's looper and hands it to a ListenerAdder on the wearable client; its
// pending result carries the status the listener manager answers.
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.wearable.Wearable;

public final class AddListenerMethod extends BaseImplementation.ApiMethodImpl<Status, WearableClientImpl> {
    private final AddListenerMethod$ListenerAdder adder;
    private final Object listener;
    private final ListenerHolder listenerHolder;

    private AddListenerMethod(GoogleApiClient client, AddListenerMethod$ListenerAdder adder, Object listener,
            ListenerHolder listenerHolder) {
        super(Wearable.API, client);
        this.adder = adder;
        this.listener = listener;
        this.listenerHolder = listenerHolder;
    }

    public static PendingResult<Status> enqueue(GoogleApiClient client, AddListenerMethod$ListenerAdder adder,
            Object listener) {
        ListenerHolder holder = ListenerHolders.createListenerHolder(listener, client.getLooper(), "WearableListener");
        return client.enqueue(new AddListenerMethod(client, adder, listener, holder));
    }

    @Override
    protected void doExecute(WearableClientImpl client) {
        adder.addListener(client, this, listener, listenerHolder);
    }

    @Override
    protected Status createFailedResult(Status status) {
        listenerHolder.clear();
        return status;
    }
}
