/*
 * Supplies the factory that RpcCompanionEventNotifier's lazy supplier calls to build the notifier
 * from a context, using the host obtained under the calendar RPC name.
 */
package com.google.android.clockwork.calendar.rpc;

import android.content.Context;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

final class RpcCompanionEventNotifierCreator implements LazyContextSupplier$InstanceCreator {
    @Override
    public final Object createNewInstance(Context context) {
        return new RpcCompanionEventNotifier(WearableHostWithRpcCallback.getInstance(context, "calendar_rpc"));
    }
}
