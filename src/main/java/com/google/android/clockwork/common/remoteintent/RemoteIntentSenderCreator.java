/*
 * Builds the RemoteIntentSender that RemoteIntentSender.INSTANCE supplies lazily for a context,
 * backing it with the wearable RPC host obtained under the "remote_intent" name.
 */
package com.google.android.clockwork.common.remoteintent;

import android.content.Context;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

public final class RemoteIntentSenderCreator implements LazyContextSupplier$InstanceCreator {
    public static final RemoteIntentSenderCreator INSTANCE = new RemoteIntentSenderCreator();

    private RemoteIntentSenderCreator() {}

    @Override
    public final Object createNewInstance(Context context) {
        return new RemoteIntentSender(WearableHostWithRpcCallback.getInstance(context,
                "remote_intent"));
    }
}
