/*
 * Starts services by handing intents directly to the wrapped context.
 */
package com.google.android.clockwork.common.content;

import android.content.Context;
import android.content.Intent;

/**
 * {@link ServiceStarter} backed by a Context.
 */
public final class ContextServiceStarter implements ServiceStarter {
    public final Context context;

    public ContextServiceStarter(Context context) {
        this.context = context;
    }

    @Override
    public final void startService(Intent intent) {
        context.startService(intent);
    }
}
