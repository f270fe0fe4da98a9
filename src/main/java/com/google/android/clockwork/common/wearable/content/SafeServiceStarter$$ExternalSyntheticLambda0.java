/*
 * Adapts a Context to the ServiceStarter interface by passing each intent straight to
 * Context.startService.
 */
package com.google.android.clockwork.common.wearable.content;

import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.content.ServiceStarter;

public final class SafeServiceStarter$$ExternalSyntheticLambda0 implements ServiceStarter {
    /**
     * SafeServiceStarter reads this field directly rather than calling startService.
     */
    public final Context context;

    public SafeServiceStarter$$ExternalSyntheticLambda0(Context context) {
        this.context = context;
    }

    @Override
    public final void startService(Intent intent) {
        context.startService(intent);
    }
}
