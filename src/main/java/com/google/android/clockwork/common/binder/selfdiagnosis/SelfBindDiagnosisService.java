/*
 * Starts a bind attempt through the diagnoser taken from INSTANCE and records its outcome in
 * counters, but only while the selfBindingDiagnosisEnabled flag is on. startSelfBindDiagnosis
 * marks the diagnoser started, stamps its start times and counts the start, then calls bind with a
 * SelfBindCallback. If bind returns true, a BindingDiagnosisTask is queued on the diagnoser's
 * executor. If it returns false, an immediate-failure counter is bumped and the counters are
 * flushed at once. onBind hands each client a plain Binder.
 */
package com.google.android.clockwork.common.binder.selfdiagnosis;

import com.google.common.base.Preconditions;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.clockwork.common.logging.defs.CommonCounter;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

import unnamed.BindingDiagnosisTask;
import unnamed.NamedRunnable;
import unnamed.SelfBindCallback;
import unnamed.WearFlags;

public final class SelfBindDiagnosisService extends Service {
    public static final LazyContextSupplier INSTANCE =
        new LazyContextSupplier(SelfBindDiagnosisService$SelfBindDiagnoser::new, "SelfBindDiagnoser");

    public static void startSelfBindDiagnosis(Context context) {
        if ((Boolean) WearFlags.selfBindingDiagnosisEnabled.get()) {
            SelfBindDiagnosisService$SelfBindDiagnoser selfBindDiagnoser = (SelfBindDiagnosisService$SelfBindDiagnoser) INSTANCE.get(context);
            // A call that gets a diagnoser whose started flag is already true throws
            // IllegalStateException here, before any bind.
            Preconditions.checkState(!selfBindDiagnoser.started);
            selfBindDiagnoser.started = true;
            selfBindDiagnoser.selfBindStartTimeMs = SystemClock.elapsedRealtime();
            selfBindDiagnoser.startWallMillis = selfBindDiagnoser.clock.getCurrentTimeMs();
            selfBindDiagnoser.diagnosticsLogger.incrementCounter(CommonCounter.SELF_BIND_DIAGNOSIS_START);
            if (Log.isLoggable("SelfBindDiagnosis", Log.DEBUG)) {
                Log.d("SelfBindDiagnosis", "Starting self-bind");
            }
            if (selfBindDiagnoser.connector.bind(new SelfBindCallback(selfBindDiagnoser))) {
                selfBindDiagnoser.executor.execute(new NamedRunnable("BindingSelfDiagnosis", new BindingDiagnosisTask(selfBindDiagnoser)));
                return;
            }
            Log.e("SelfBindDiagnosis", "Self-bind failed immediately");
            selfBindDiagnoser.diagnosticsLogger.incrementCounter(CommonCounter.SELF_BIND_DIAGNOSIS_IMMEDIATE_FAIL);
            selfBindDiagnoser.diagnosticsLogger.flushCounters();
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returns a new Binder with no interface, so a client gets an object to hold but no calls
        // to make on it.
        return new Binder();
    }
}
