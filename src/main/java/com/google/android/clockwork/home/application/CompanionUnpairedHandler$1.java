/*
 * Result callback for the unpair acknowledgement. Whatever result arrives, it schedules the
 * factory-reset runnable FACTORY_RESET_DELAY_MS later.
 */
package com.google.android.clockwork.home.application;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

final class CompanionUnpairedHandler$1 implements ResultCallback {
    private final Context appContext;

    CompanionUnpairedHandler$1(Context context) {
        this.appContext = context;
    }

    @Override
    public final void onResult(Result result) {
        // new Handler() binds to the calling thread's looper, so this must run on a looper thread
        // or the constructor throws.
        new Handler().postDelayed(CompanionUnpairedHandler.runnableToSendFactoryResetIntent(this.appContext), CompanionUnpairedHandler.FACTORY_RESET_DELAY_MS);
    }
}
