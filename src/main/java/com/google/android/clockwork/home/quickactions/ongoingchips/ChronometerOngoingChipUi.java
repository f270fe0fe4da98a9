/*
 * Ongoing chip whose text shows a running or stopped chronometer while the quick-actions tray is
 * shown. Just before the tray opens, the display is refreshed. If the chronometer is running, a
 * TimerTickHandler message 0 is queued for one second later; that handler calls back into the same
 * update method, so ticks repeat every second. The loop ends when the tray fully retracts, which
 * removes pending message 0, or when the chronometer is no longer running.
 */
package com.google.android.clockwork.home.quickactions.ongoingchips;

import com.google.common.base.Preconditions;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ShapeDrawable;
import android.text.format.DateUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider;
import com.google.android.wearable.app.R;
import com.google.android.wearable.libraries.ongoingchips.OngoingChipChronometer;

/** Ongoing event chip that displays a chronometer counting up or down. */
public final class ChronometerOngoingChipUi extends OngoingChipUi {
    private final Context context;
    private final MonotoneClock clock;
    private final TimerTickHandler tickHandler;
    private final TextView chipChronometerView;
    private final TextView chipText;
    public boolean trayIsOpen;
    public OngoingChipChronometer chronometer;

    ChronometerOngoingChipUi(Context context, ViewGroup container, int layout, ShapeDrawable background, Resources resources, MonotoneClock clock, OngoingChipChronometer chronometer) {
        super(context, container, layout, background, resources);
        this.context = context;
        this.clock = clock;
        this.tickHandler = new TimerTickHandler(this);
        // A null chronometer fails here with a NullPointerException instead of later inside the
        // update loop.
        this.chronometer = (OngoingChipChronometer) Preconditions.checkNotNull(chronometer);
        // chipText is null when the layout has no chip_text view, and getChipType_ relies on that
        // to pick the label or no-label type.
        this.chipText = (TextView) this.ongoingChip.findViewById(R.id.chip_text);
        this.chipChronometerView = (TextView) this.ongoingChip.findViewById(R.id.chip_chronometer);
    }

    @Override
    public final void onTrayFullyOpen() {
        trayIsOpen = true;
    }

    @Override
    public final void onTrayFullyRetracted() {
        trayIsOpen = false;
        // Dropping the queued tick stops all updates while the tray is hidden. The next
        // onBeforeTrayOpen restarts them.
        tickHandler.removeMessages(0);
    }

    @Override
    public final void onBeforeTrayOpen() {
        updateDisplayAndMaybeScheduleTick();
    }

    public final void updateDisplayAndMaybeScheduleTick() {
        long currentTimeMs;
        // While stopped, the time is frozen at stopTime, so the text stays fixed.
        if (chronometer.running) {
            currentTimeMs = clock.getCurrentTimeMs();
        } else {
            currentTimeMs = chronometer.stopTime;
        }
        // Style -1 counts down to baseTime; any other style counts up from baseTime.
        int i;
        if (chronometer.style == -1) {
            // Example: baseTime minus now = 65,400 ms gives 65 s, shown as "01:05".
            i = (int) ((chronometer.baseTime - currentTimeMs) / 1000);
        } else {
            i = (int) ((currentTimeMs - chronometer.baseTime) / 1000);
        }
        // Only strictly positive seconds use the normal format. Zero and negative values are
        // negated and formatted by formatNegativeElapsedTime. For example, i = -5 passes 5, and i
        // = 0 passes 0.
        chipChronometerView.setText(i > 0 ? DateUtils.formatElapsedTime((long) i) : ArOffBodyDetectorProvider.formatNegativeElapsedTime(context, (long) (-i)));
        if (chronometer.running) {
            // Each update queues the next one, which keeps the one-second chain going while
            // running.
            tickHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    public final int getChipType_() {
        return chipText != null ? OngoingChipUi$ChipType.CHRONOMETER_WITH_LABEL_ : OngoingChipUi$ChipType.CHRONOMETER_WITHOUT_LABEL_;
    }
}
