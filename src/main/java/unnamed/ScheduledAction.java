/*
 * DynamicSource that feeds one fixed value, or for kind 2 a periodic tick registration, into a
 * ValueCallback. The constructors turn epoch seconds into an Instant, a string into a
 * DynamicValues result, or seconds into a Duration, or keep an ApiKey as is. For kinds other than
 * 2, complete signals onStart and deliver passes the stored value. Kind 2 wraps the callback in a
 * MultiTargetHolder, registers it with the TickScheduler in the key's second element, and records
 * it in the key's first map so cancel can remove it.
 */
package unnamed;

import androidx.collection.ArrayMap;

import android.os.SystemClock;

import androidx.wear.ambient.MultiTargetHolder;

import java.time.Duration;
import java.time.Instant;

final class ScheduledAction implements DynamicSource {
    private final ValueCallback callback;
    private final Object value;
    /**
     * Chosen by the caller and not tied to the constructor used; only the ApiKey constructor
     * supplies what kind 2 casts to.
     */
    private final int kind;

    public ScheduledAction(FixedInstant instant, ValueCallback callback, int kind) {
        this.kind = kind;
        this.value = Instant.ofEpochSecond(instant.epochSeconds);
        this.callback = callback;
    }

    public ScheduledAction(FixedString durationMillis, ValueCallback callback, int kind) {
        this.kind = kind;
        value = DynamicValues.of(durationMillis.value);
        this.callback = callback;
    }

    public ScheduledAction(FixedDuration duration, ValueCallback callback, int kind) {
        this.kind = kind;
        this.value = Duration.ofSeconds(duration.seconds);
        this.callback = callback;
    }

    public ScheduledAction(ApiKey cond, ValueCallback callback, int kind) {
        this.kind = kind;
        this.value = cond;
        this.callback = callback;
    }

    @Override
    public final void deliver() {
        switch (kind) {
            case 0:
                callback.onValue(value);
                break;
            case 1:
                callback.onValue(value);
                break;
            case 2:
                MultiTargetHolder m = new MultiTargetHolder(callback);

                ApiKey cond = (ApiKey) this.value;

                // The key's second element is both the scheduler and the token passed to
                // postAtTime and removeCallbacks.
                TickScheduler then = (TickScheduler) cond.second;

                // Each holder is stored with the key's third element as its map value.
                then.receivers.put(m, cond.third);

                // The first receiver starts the periodic tick one second from now.
                if (((ArrayMap) then.receivers).size() == 1 && then.active) {
                    // Example: at an uptime of 5000 ms, the first tick is posted for 6000 ms.
                    then.nextTickTime = 1000L + SystemClock.uptimeMillis();
                    then.handler.postAtTime(then.tick, cond.second, then.nextTickTime);
                }

                // The holder is called right away only while the scheduler is active.
                if (then.active) {
                    m.b();
                    m.a();
                }

                ((ArrayMap) cond.first).put(callback, m);

                break;
            default:
                callback.onValue(this.value);
                break;
        }
    }

    @Override
    public final void cancel() {
        switch (kind) {
            case 2:
                ApiKey holder = (ApiKey) this.value;
                MultiTargetHolder m =
                        (MultiTargetHolder) ((ArrayMap) holder.first).remove(this.callback);

                // Returns quietly when deliver never ran for this callback or cancel already
                // removed it.
                if (m == null) {
                    break;
                }

                TickScheduler then = (TickScheduler) holder.second;
                then.receivers.remove(m);

                // Stop ticking once the last receiver is gone.
                if (then.receivers.isEmpty() && then.active) {
                    // Removing by the same token used when posting cancels only this scheduler's
                    // tick.
                    then.handler.removeCallbacks(then.tick, holder.second);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void complete() {
        switch (kind) {
            case 0:
                callback.onStart();
                break;
            case 1:
                callback.onStart();
                break;
            case 2:
                // Kind 2 sends no onStart.
                break;
            default:
                callback.onStart();
        }
    }
}
