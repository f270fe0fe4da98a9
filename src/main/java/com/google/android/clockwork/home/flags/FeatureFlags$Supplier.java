/*
 * Builds one FeatureFlags lazily and hands that same one back on every later get. The first call
 * reads a class name from a string resource, appends it to this package name, and calls that
 * class's static createNewInstance(Context) by reflection; the result is cached under a lock.
 */
package com.google.android.clockwork.home.flags;

import android.content.Context;
import android.os.Trace;

import com.google.android.wearable.app.R;

import java.lang.reflect.InvocationTargetException;

/** Application-scoped supplier of flags. */
public final class FeatureFlags$Supplier {
    /**
     * Guards mInstance so concurrent first calls create only one instance.
     */
    private final Object mLock = new Object();

    private FeatureFlags mInstance;

    FeatureFlags$Supplier() {
    }

    public final FeatureFlags get(Context context) {
        FeatureFlags created;
        FeatureFlags instance;
        if (context == null) {
            throw new NullPointerException("Null appContext");
        }
        synchronized (this.mLock) {
            // Stays null after a failed creation, so the next get tries again.
            if (this.mInstance == null) {
                Trace.beginSection("FeatureFlags");
                try {
                    created = FeatureFlags$Supplier.createInstance(context);
                    this.mInstance = created;
                } finally {
                    Trace.endSection();
                }
            }
            instance = this.mInstance;
        }
        return instance;
    }

    /** Instantiates the flags class named by a string resource via its static factory method. */
    private static FeatureFlags createInstance(Context context) {
        String packagePrefix = "com.google.android.clockwork.home.flags.";
        String flagsClassName = String.valueOf(context.getString(R.string.flags_class_name));
        String flagsFullyQualifiedName;
        // A name of "X" becomes "com.google.android.clockwork.home.flags.X"; an empty name leaves
        // only the prefix.
        flagsFullyQualifiedName = flagsClassName.length() == 0 ? new String(packagePrefix) : packagePrefix.concat(flagsClassName);
        try {
            return (FeatureFlags) Class.forName(flagsFullyQualifiedName).getMethod("createNewInstance", Context.class).invoke(null, context);
        } catch (IllegalAccessException | InvocationTargetException | ClassNotFoundException | NoSuchMethodException e) {
            // Any reflective failure, including an exception thrown inside createNewInstance, is
            // rethrown unchecked with its cause.
            throw new IllegalStateException(e);
        }
    }
}
