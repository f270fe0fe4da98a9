/*
 * Keeps a Context given at construction, which must be non-null, and passes each Intent to that
 * context's startActivity.
 */
package com.google.android.clockwork.home.contacts.util;

import android.content.Context;
import android.content.Intent;

import com.google.common.base.Preconditions;

/**
 * Starts activities from a fixed context.
 */
public final class ActivityStarter {

    public final void startActivity(Intent intent) {
        context.startActivity(intent);
    }

    private final Context context;

    public ActivityStarter(Context context) {
        this.context = (Context) Preconditions.checkNotNull(context);
    }
}
