/*
 * Chip holder that shows a running or stopped timer as text and refreshes it once a second.
 * updateTime computes seconds from the chronometer's base time and writes them to the timer view.
 * While the chronometer runs, it posts a message to a WeakTickHandler, whose handling calls
 * updateTime again. clearState removes that pending message, which ends the loop.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ShapeDrawable;
import android.text.format.DateUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.wearable.libraries.ongoingchips.OngoingChipChronometer;

public final class ChronometerChip extends OngoingChipViewHolder {

    private final ElapsedTimes clock;
    private final Context context;
    private final WeakTickHandler tickHandler;
    public OngoingChipChronometer chronometer;
    /**
     * Set by showAction and cleared by clearState.
     */
    public boolean running;

    public ChronometerChip(Context context,
                    ViewGroup parent ,
                    int layoutId,
                    ShapeDrawable background,
                    Resources resources,
                    ElapsedTimes clock,
                    OngoingChipChronometer chronometer) {
        super(context, parent, layoutId, background, resources);
        this.context = context;
        this.clock = clock;
        this.chronometer = chronometer;
        // The handler holds this chip weakly, so a queued tick does not keep it reachable.
        this.tickHandler = new WeakTickHandler(this);
    }

    @Override
    public final void clearState() {
        this.running = false;
        this.tickHandler.removeMessages(0);
    }

    public final void updateTime() {
        int duration;
        long currentTime;
        // A stopped chronometer is measured at its stop time; a running one at the time the clock
        // reports.
        if (!this.chronometer.running) {
            currentTime = this.chronometer.stopTime;
        } else {
            currentTime = this.clock.getCreatedAt();
        }

        int style = this.chronometer.style;
        // Style -1 counts down to baseTime, and any other style counts up from it. The division
        // truncates toward zero: counting up with base 10000 ms and time 75500 ms gives 65 s,
        // shown as 1:05.
        if (style == -1) {
            long targetTime = this.chronometer.baseTime;
            duration = (int) ((targetTime - currentTime) / 1000);
        } else {
            long baseTime = this.chronometer.baseTime;
            duration = (int) ((currentTime - baseTime) / 1000);
        }

        TextView timerText = (TextView) this.root.findViewById(R.id.timer_text);
        // Zero and negative values, such as a countdown past its target, go to formatDuration with
        // the sign flipped, so it gets a non-negative number.
        if (duration > 0) {
            String formatted = DateUtils.formatElapsedTime((long) duration);
            timerText.setText(formatted);
        } else {
            String formatted2 = CustomDisplayUtil.formatDuration(this.context, -(long) duration);
            timerText.setText(formatted2);
        }

        // A paused chronometer shows a fixed time, so only a live one keeps ticking.
        if (this.chronometer.running) {
            this.tickHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    public final void bindView() {
        this.updateTime();
    }

    @Override
    public final void showAction() {
        this.running = true;
    }

    @Override
    public final int getViewType() {
        // Returns 3 when there is no title and 2 otherwise, matching the chronometer types from
        // getChipType.
        return super.title == null ? 3 : 2;
    }
}
