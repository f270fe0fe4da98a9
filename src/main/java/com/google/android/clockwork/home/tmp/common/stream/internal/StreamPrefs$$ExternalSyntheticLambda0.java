/*
 * Builds the preferences object behind StreamPrefs.INSTANCE: given a Context, it wraps the
 * "stream_preferences" store with CwPrefs while StrictMode allows disk reads. StreamPrefs passes
 * the single shared INSTANCE to its LazyContextSupplier as the creator.
 */
package com.google.android.clockwork.home.tmp.common.stream.internal;

import android.content.Context;
import android.os.StrictMode;

import com.google.android.clockwork.common.concurrent.CwStrictMode;
import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

public final class StreamPrefs$$ExternalSyntheticLambda0 implements LazyContextSupplier$InstanceCreator {
    public static final StreamPrefs$$ExternalSyntheticLambda0 INSTANCE = new StreamPrefs$$ExternalSyntheticLambda0();

    private StreamPrefs$$ExternalSyntheticLambda0() {
    }

    @Override // com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator
    public final Object createNewInstance(Context context) {
        LazyContextSupplier lazyContextSupplier = StreamPrefs.INSTANCE;
        // The policy that allowDiskReads returns is restored in finally, so the relaxed StrictMode
        // policy never outlives this call, even when wrap throws.
        StrictMode.ThreadPolicy allowDiskReads = CwStrictMode.allowDiskReads();
        try {
            return CwPrefs.wrap(context, "stream_preferences");
        } finally {
            CwStrictMode.restoreStrictMode(allowDiskReads);
        }
    }
}
