package com.google.android.clockwork.common.binder.selfdiagnosis;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One self-bind diagnosis per process: the app binds to its own SelfBindDiagnosisService and
 * records whether, and how fast, the binding completes. Times are elapsedRealtime milliseconds
 * except startWallMillis.
 */
public final class SelfBindDiagnosisService$SelfBindDiagnoser {
    public final Context context;
    public final MonotoneClock clock;
    public final CwEventLogger diagnosticsLogger;
    public final Connector connector;
    public final Executor executor;
    public boolean started;
    public long selfBindStartTimeMs;
    public long startWallMillis;
    public long selfBindCompleteTimeMs;
    public final AtomicBoolean bindingCompleted = new AtomicBoolean();
    /** Counted down once when the binding completes. */
    public final CountDownLatch bindingLatch = new CountDownLatch(1);

    public SelfBindDiagnosisService$SelfBindDiagnoser(Context context) {
        this.context = context.getApplicationContext();
        this.clock = (MonotoneClock) DefaultClock.INSTANCE.get(context);
        this.diagnosticsLogger = CwEventLogger.getInstance(context);
        this.connector = new Connector(this.context);
        this.executor = Executors.INSTANCE.get(context).getBackgroundExecutor();
    }

    /** Binds and unbinds this process's own SelfBindDiagnosisService. */
    public static final class Connector {
        private final Context context;

        Connector(Context context) {
            this.context = context;
        }

        /** False when the bind could not even be started. */
        public final boolean bind(ServiceConnection connection) {
            return context.bindService(
                    new Intent(context, SelfBindDiagnosisService.class), connection, Context.BIND_AUTO_CREATE);
        }

        public final void unbind(ServiceConnection connection) {
            context.unbindService(connection);
        }
    }
}
