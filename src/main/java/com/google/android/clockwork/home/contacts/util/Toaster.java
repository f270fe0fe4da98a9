/*
 * Keeps a Context given at construction, which must be non-null, and shows each text as a
 * LENGTH_LONG Toast built with that context.
 */
package com.google.android.clockwork.home.contacts.util;

import android.content.Context;
import android.widget.Toast;

import com.google.common.base.Preconditions;

/** Shows long toasts from a fixed context. */
public final class Toaster {

    public final void showText(String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    private final Context context;

    public Toaster(Context context) {
        this.context = (Context) Preconditions.checkNotNull(context);
    }
}
