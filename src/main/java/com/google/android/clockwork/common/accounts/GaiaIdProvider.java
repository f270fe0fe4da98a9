/*
 * Makes GaiaIdProvider available through a LazyContextSupplier labelled "GaiaIdProvider", which is
 * given the constructor as its factory for building an instance from a Context. Each instance
 * keeps that context, a lock object and a HashMap keyed by account name.
 */
package com.google.android.clockwork.common.accounts;

import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

import java.util.HashMap;
import java.util.Map;

public final class GaiaIdProvider {
    public static final LazyContextSupplier INSTANCE;
    public final Object lock = new Object();
    public final Context context;
    public final Map obfuscatedGaiaIdByAccountName = new HashMap<>();

    static {
        LazyContextSupplier lazyContextSupplier =
                new LazyContextSupplier(GaiaIdProvider::new, "GaiaIdProvider");
        INSTANCE = lazyContextSupplier;
    }

    public GaiaIdProvider(Context context) {
        this.context = context;
    }
}
