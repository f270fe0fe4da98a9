/*
 * Wraps a Context so callers can launch an activity through it, passing the intent straight to
 * Context.startActivity.
 */
package com.google.android.clockwork.wcs.media;

import android.content.Context;
import android.content.Intent;

public final class ContextActivityStarter {
    public final Context context;

    public ContextActivityStarter(Context context) {
        this.context = context;
    }

    public final void startActivity(Intent intent) {
        this.context.startActivity(intent);
    }
}
