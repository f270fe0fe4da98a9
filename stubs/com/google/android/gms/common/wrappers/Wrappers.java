// Stand-in for the Play services client library's Wrappers: hands out the package manager wrapper
// of a context.
package com.google.android.gms.common.wrappers;

import android.content.Context;

public final class Wrappers {
    private Wrappers() {}

    public static PackageManagerWrapper packageManager(Context context) {
        Context app = context.getApplicationContext();
        return new PackageManagerWrapper(app != null ? app : context);
    }
}
