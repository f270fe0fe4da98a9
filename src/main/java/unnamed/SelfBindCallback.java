/*
 * Reports a self-bind diagnosis on connect. A compare-and-set on the diagnoser's bindingCompleted
 * flag lets only the first connect do the reporting: it logs the elapsed time, bumps the success
 * counter and counts down bindingLatch. The unbind, by contrast, runs on every connect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.clockwork.common.binder.selfdiagnosis.SelfBindDiagnosisService$SelfBindDiagnoser;
import com.google.android.clockwork.common.logging.defs.CommonCounter;

/**
 * The connection of a self-bind diagnosis: the first connect records the completion time, counts
 * the success and releases the binding, which was only needed to see that it works.
 */
public final class SelfBindCallback implements ServiceConnection {
    private final SelfBindDiagnosisService$SelfBindDiagnoser diagnoser;

    public SelfBindCallback(SelfBindDiagnosisService$SelfBindDiagnoser diagnoser) {
        this.diagnoser = diagnoser;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Only the call that flips the flag from false to true enters here, so a repeated connect
        // cannot count the success twice or count the latch down again.
        if (diagnoser.bindingCompleted.compareAndSet(false, true)) {
            diagnoser.selfBindCompleteTimeMs = SystemClock.elapsedRealtime();
            if (Log.isLoggable("SelfBindDiagnosis", Log.DEBUG)) {
                // The logged figure is the completion time minus selfBindStartTimeMs.
                Log.d("SelfBindDiagnosis", "Self-bind completed after "
                        + (diagnoser.selfBindCompleteTimeMs - diagnoser.selfBindStartTimeMs) + " ms");
            }
            diagnoser.diagnosticsLogger.incrementCounter(CommonCounter.SELF_BIND_DIAGNOSIS_SUCCESS);
            diagnoser.bindingLatch.countDown();
        }
        // Runs on every connect, whether or not it was the first.
        diagnoser.connector.unbind(this);
    }

    /**
     * A disconnect leaves the diagnoser unchanged.
     */
    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
