/*
 * Keeps the state of an off-body timeout: an AlarmManager alarm whose onAlarm calls the registered
 * MultiTargetHolder with true, the last on-body value and its change time, and a threshold read
 * from the provider. reset restores the defaults and rereads the threshold, and cancelAlarm calls
 * AlarmManager only while isAlarmScheduled is set.
 */
package unnamed;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.concurrent.TimeUnit;
import javax.inject.Provider;

public final class OffBodyAlarmTimer implements StateDumpable, AlarmManager.OnAlarmListener {
    /**
     * Ten seconds, 10000 ms.
     */
    public static final long TIMEOUT_MILLIS;
    public final Handler handler;
    public final AlarmManager alarmManager;
    public final ElapsedTimes clock;
    public boolean hasTimedOut;
    public long offBodyThresholdMs;
    public MultiTargetHolder callback;
    private final Provider provider;
    public boolean lastIsOnBody;
    public long lastChangedTime;
    public boolean isAlarmScheduled;

    public OffBodyAlarmTimer(Context context, ElapsedTimes clock, Provider thresholdProvider) {
        this.alarmManager = (AlarmManager) context.getSystemService(AlarmManager.class);
        this.clock = clock;
        this.provider = thresholdProvider;
        this.handler = new Handler(Looper.getMainLooper());
        // reset runs here, so the provider is read once at construction and must already yield a
        // Long.
        reset();
    }

    public final void cancelAlarm() {
        if (isAlarmScheduled) {
            alarmManager.cancel(this);
            isAlarmScheduled = false;
        }
    }

    public final void reset() {
        lastIsOnBody = true;
        // The change time starts at Long.MAX_VALUE, not a real elapsed time.
        lastChangedTime = Long.MAX_VALUE;
        hasTimedOut = false;
        // Unboxing needs a non-null Long from the provider; any other type throws
        // ClassCastException.
        offBodyThresholdMs = ((Long) this.provider.get()).longValue();
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean z) {
        printer.println(getClass().getCanonicalName());
        printer.increaseIndent();
        printer.printlnKeyValue("Callback registered", callback != null);
        printer.printlnKeyValue("offBodyThresholdMs", offBodyThresholdMs);
        printer.printlnKeyValue("lastIsOnBody", lastIsOnBody);
        printer.printlnKeyValue("lastChangedTime", lastChangedTime);
        printer.printlnKeyValue("isAlarmScheduled", isAlarmScheduled);
        // Now comes from SystemClock.elapsedRealtime, not from the clock field.
        printer.printlnKeyValue("Now", SystemClock.elapsedRealtime());
        printer.decreaseIndent();
    }

    @Override
    public final void onAlarm() {
        // An alarm that fires after the callback was cleared is ignored.
        if (callback == null) return;
        LogUtil.warn("ArFalsePositive", "Timeout hit, reporting off-body.");
        callback.onOffBodyChanged(true);
    }

    static {
        TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10);
    }
}
