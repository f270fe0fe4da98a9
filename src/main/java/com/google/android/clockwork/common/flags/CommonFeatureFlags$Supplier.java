/*
 * Lazily creates one CommonFeatureFlags per supplier, under a lock so concurrent callers share the
 * first instance, and traces the creation. The implementation class is chosen at runtime from a
 * string resource appended to this package name. It is built through that class's static
 * createNewInstance(Context) method.
 */
package com.google.android.clockwork.common.flags;

import android.content.Context;
import android.os.Trace;

import com.google.android.wearable.app.R;

import java.lang.reflect.InvocationTargetException;

/** Supplies a {@link CommonFeatureFlags} implementation. */
public final class CommonFeatureFlags$Supplier {
    private final Object mLock = new Object();
    private CommonFeatureFlags mInstance;

    CommonFeatureFlags$Supplier() {}

    public final CommonFeatureFlags get(Context context) {
        if (context == null) {
            throw new NullPointerException(String.valueOf("Null appContext"));
        }
        synchronized (this.mLock) {
            // Later calls return the cached instance and ignore their context argument.
            if (this.mInstance == null) {
                Trace.beginSection("CommonFeatureFlags");
                try {
                    this.mInstance = createInstance(context);
                } finally {
                    Trace.endSection();
                }
            }
            return this.mInstance;
        }
    }

    private static CommonFeatureFlags createInstance(Context context) {
        String str = String.valueOf(context.getString(R.string.common_flags_class_name));
        // An empty resource value leaves just the package prefix as the class name.
        if (str.length() == 0) {
            str = new String("com.google.android.clockwork.common.flags.");
        } else {
            str = "com.google.android.clockwork.common.flags.".concat(str);
        }
        try {
            // Reflection failures, including an exception thrown by createNewInstance itself, are
            // rethrown as IllegalStateException wrapping the cause.
            return (CommonFeatureFlags) Class.forName(str).getMethod("createNewInstance", Context.class).invoke(null, context);
        } catch (ClassNotFoundException |
                IllegalAccessException |
                InvocationTargetException e) {
            throw new IllegalStateException(e);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}
