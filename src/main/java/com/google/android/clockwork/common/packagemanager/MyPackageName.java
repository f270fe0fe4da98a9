/*
 * Holds the app's own package name taken from a Context; fromContext is the only way to build one,
 * and a null name throws NullPointerException.
 */
package com.google.android.clockwork.common.packagemanager;

import android.content.Context;

import com.google.common.base.Preconditions;

public final class MyPackageName {
    public final String packageName;

    public static MyPackageName fromContext(Context context) {
        return new MyPackageName(context.getPackageName());
    }

    private MyPackageName(String name) {
        packageName = (String) Preconditions.checkNotNull(name);
    }
}
