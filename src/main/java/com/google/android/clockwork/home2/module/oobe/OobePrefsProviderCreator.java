/*
 * Instance creator handed to the LazyContextSupplier behind OobePrefsProvider.INSTANCE; given a
 * Context, it builds the LiveOobePrefsProvider that backs the interface.
 */
package com.google.android.clockwork.home2.module.oobe;

import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

final class OobePrefsProviderCreator implements LazyContextSupplier$InstanceCreator {
    @Override
    public final Object createNewInstance(Context context) {
        return new LiveOobePrefsProvider(context);
    }
}
