/*
 * Carries the Android Context given at construction as a public final field for callers.
 */
package com.google.android.clockwork.home.complications;

import android.content.Context;

final class ComplicationController$FieldSupplier {
    public final Context context;

    public ComplicationController$FieldSupplier(Context context) {
        this.context = context;
    }
}
