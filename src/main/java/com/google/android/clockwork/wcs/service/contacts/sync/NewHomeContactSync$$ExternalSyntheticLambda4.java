package com.google.android.clockwork.wcs.service.contacts.sync;

import java.util.concurrent.Executor;

/** Hands the runnable to the executor when the handler's delay is over. */
public final /* synthetic */ class NewHomeContactSync$$ExternalSyntheticLambda4 implements Runnable {
    public final /* synthetic */ Executor f$0;
    public final /* synthetic */ Runnable f$1;

    public /* synthetic */ NewHomeContactSync$$ExternalSyntheticLambda4(Executor executor, Runnable runnable) {
        this.f$0 = executor;
        this.f$1 = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.f$0.execute(this.f$1);
    }
}
