package unnamed;

import android.util.Log;

import com.google.android.clockwork.common.binder.selfdiagnosis.SelfBindDiagnosisService$SelfBindDiagnoser;
import com.google.android.clockwork.common.logging.defs.CommonCounter;

import java.util.concurrent.TimeUnit;

/**
 * Waits, off the main thread, for the self-bind to complete within the flag's timeout. A binding
 * that has not completed by then is counted as a timeout; either way the counters are flushed.
 */
public final class BindingDiagnosisTask implements Runnable {
    private final SelfBindDiagnosisService$SelfBindDiagnoser diagnoser;

    public BindingDiagnosisTask(SelfBindDiagnosisService$SelfBindDiagnoser diagnoser) {
        this.diagnoser = diagnoser;
    }

    @Override
    public final void run() {
        long timeoutMs = ((Integer) WearFlags.selfBindingDiagnosisTimeoutMs.get()).longValue();
        boolean completed;
        try {
            completed = diagnoser.bindingLatch.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            completed = diagnoser.bindingCompleted.get();
        }
        if (!completed) {
            Log.w("SelfBindDiagnosis", "Self-bind did not complete within " + timeoutMs + " ms");
            diagnoser.diagnosticsLogger.incrementCounter(CommonCounter.SELF_BIND_DIAGNOSIS_TIMEOUT);
        }
        diagnoser.diagnosticsLogger.flushCounters();
    }
}
