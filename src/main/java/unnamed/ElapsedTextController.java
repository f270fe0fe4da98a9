package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Handler;
import android.text.format.DateUtils;
import android.widget.TextView;

/**
 * Shows the time since, or until, baseTime. Without useRelative it uses hour and minute phrases;
 * with it, a ticking clock.
 */
final class ElapsedTextController {
    public final TextView textView;

    // The clock used to compute the elapsed time.
    private final ElapsedTimes elapsedTimes;
    // The time from which the timer counts; nothing is shown while this is null.
    public Long baseTime;
    // The time at which the timer was paused.
    public long pausedElapsed;
    public boolean paused;
    // If this is set to true, we simply count down to the baseTime value
    public boolean countDown;

    // The default color state for the elapsed time.
    private final ColorStateList defaultColors;

    private final boolean useRelative;

    private final Handler tickHandler;

    public ElapsedTextController(TextView view,
                                 ElapsedTimes elapsedTimes,
                                 boolean useRelative) {
        this.textView = view;
        this.elapsedTimes = elapsedTimes;
        this.defaultColors = view.getTextColors();
        this.useRelative = useRelative;
        this.tickHandler = new ElapsedTimeHandler(this);
    }

    public final void updateText() {
        // Nothing to show without a base time.
        if (baseTime == null) {
            return;
        }
        TextView targetView = textView;
        Long time = baseTime;
        Context context = textView.getContext();
        boolean isCountdown = this.countDown;

        // While paused, the elapsed value is frozen at pausedElapsed. Both operands are
        // milliseconds on the same clock as baseTime.
        long deltaMs = (paused ? pausedElapsed : elapsedTimes.getUpdatedAt()) - time;
        // The division happens before the cast, so milliseconds become seconds first; 90500 ms
        // gives 90 s.
        int delta = (int) (deltaMs / 1000);
        if (isCountdown) {
            delta = -delta;
        }
        // If we went past that time, we flip the timer and start counting up again.
        boolean timerFlipped = delta < 0;
        if (timerFlipped) {
            delta = -delta;
            // Use the accent color once the timer has flipped.
            textView.setTextColor(ComplicationUtils.getDefaultAccentColor(context));
        } else {
            textView.setTextColor(defaultColors);
        }
        int hours = 0;
        int minutes = 0;
        String timeString;
        if (!useRelative) {
            Resources resources = context.getResources();
            // Example: delta 3725 gives hours 1, remainder 125, minutes 2. Seconds are dropped.
            if (delta >= 3600) {
                hours = delta / 3600;
                delta %= 3600;
            }
            if (delta >= 60) {
                minutes = delta / 60;
            }
            // With hours shown, minutes may be 0 and is still passed as a plural amount.
            if (hours > 0) {
                String amount = resources.getQuantityString(
                        R.plurals.complications_hours, hours, hours);
                String unit = resources.getQuantityString(
                        R.plurals.complications_minutes, minutes, minutes);
                timeString = timerFlipped
                        ? resources.getString(R.string.complications_time_before_amounts, amount, unit)
                        : resources.getString(R.string.complications_time_after_amounts, amount, unit);
            } else if (minutes > 0) {
                timeString = timerFlipped
                        ? resources.getQuantityString(R.plurals.complications_minutes_before, minutes, minutes)
                        : resources.getQuantityString(R.plurals.complications_minutes_after, minutes, minutes);
            } else {
                timeString = timerFlipped
                        ? resources.getString(R.string.complications_now_before)
                        : resources.getString(R.string.complications_now_after);
            }
        } else if (timerFlipped) {
            // A flipped relative timer uses the duration formatter. Otherwise DateUtils gives
            // H:MM:SS or MM:SS, e.g. 3725 gives 1:02:05.
            timeString = CustomDisplayUtil.formatDuration(context, delta);
        } else {
            timeString = DateUtils.formatElapsedTime(delta);
        }
        WearUtils2.setTextOrHide(targetView, timeString);
    }

    /**
     * Shifts a time by how far the clock advanced since creation. Time 500, createdAt 1000 and
     * updatedAt 4000 give 3500.
     */
    public final long offsetTime(long time) {
        return time + elapsedTimes.getUpdatedAt() - elapsedTimes.getCreatedAt();
    }

    /**
     * Ticks once a second, only in relative mode with a base time and while not paused. Phrase
     * mode never reschedules.
     */
    public final void scheduleNextTick() {
        if (useRelative && baseTime != null && !paused) {
            tickHandler.sendEmptyMessageDelayed(0, 1000L);
        }
    }

    /**
     * Removes every pending tick. scheduleNextTick must be called again to resume.
     */
    public final void cancelTick() {
        tickHandler.removeMessages(0);
    }

}
