/*
 * Holds the context's PackageManager, failing at construction with NullPointerException when the
 * context returns none.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.common.base.Preconditions;

public final class IntentVerifier {
    public final PackageManager packageManager;

    public IntentVerifier(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Preconditions.checkNotNull(packageManager);
        this.packageManager = packageManager;
    }
}
