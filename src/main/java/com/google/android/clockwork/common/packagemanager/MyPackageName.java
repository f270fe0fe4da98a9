package com.google.android.clockwork.common.packagemanager;

import android.content.Context;

import com.google.android.libraries.stitch.binder.BinderProvider$Initializer;

/**
 * Value holder for Context.getPackageName() of the given context.
 */
public final class MyPackageName {
    public final String packageName;

    public static MyPackageName fromContext(Context context) {
        return new MyPackageName(context.getPackageName());
    }

    private MyPackageName(String name) {
        packageName = (String) BinderProvider$Initializer.checkNotNull(name);
    }
}
