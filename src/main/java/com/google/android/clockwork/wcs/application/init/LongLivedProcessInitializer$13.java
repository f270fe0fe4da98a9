package com.google.android.clockwork.wcs.application.init;

import com.google.android.clockwork.common.concurrent.AbstractCwCallable;
import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.logging.LogUtil;

import java.util.concurrent.Future;

/**
 * Future listener that keeps a periodic callable retrying until it reports success. A result of
 * false, or a thrown failure, logs the callable's name and passes the callable back to
 * schedulePeriodicRepeatUntilSuccessCallable on the initializer. A result of true ends the cycle
 * without any further scheduling.
 */
final class LongLivedProcessInitializer$13 extends AbstractCwFutureListener {
    final AbstractCwCallable val$populationCallable;
    final LongLivedProcessInitializer this$0;

    public LongLivedProcessInitializer$13(LongLivedProcessInitializer longLivedProcessInitializer, String name, Future future, AbstractCwCallable abstractCwCallable) {
        super(name, future);
        this.this$0 = longLivedProcessInitializer;
        this.val$populationCallable = abstractCwCallable;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is unboxed as a Boolean. A non-Boolean result throws ClassCastException, and
        // a null result throws NullPointerException.
        if (!(Boolean) result) {
            AbstractCwCallable abstractCwCallable = this.val$populationCallable;
            String valueOf = String.valueOf(abstractCwCallable.getName());
            LogUtil.logE("Initialiser", valueOf.length() != 0 ? "Rescheduling failed periodic task ".concat(valueOf) : new String("Rescheduling failed periodic task "));
            this.this$0.schedulePeriodicRepeatUntilSuccessCallable(abstractCwCallable);
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        AbstractCwCallable abstractCwCallable = this.val$populationCallable;
        String valueOf = String.valueOf(abstractCwCallable.getName());
        // Here the throwable is added to the log. The same rescheduling then follows, so errors
        // and false results retry in the same way.
        LogUtil.logE("Initialiser", throwable, valueOf.length() != 0 ? "Error with periodic task ".concat(valueOf) : new String("Error with periodic task "));
        this.this$0.schedulePeriodicRepeatUntilSuccessCallable(abstractCwCallable);
    }
}
