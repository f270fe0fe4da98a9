package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.sysui.mainui.module.tiles.TileIndicatorDrawable;

/**
 * Drives the pulsing opacity of a loading tile icon. The cycle runs through the steps given by
 * durations; during step i the opacity moves from opacities[i] to opacities[i + 1]. Each update
 * hands the opacity to the indicator drawable held by the listener, whose draw schedules the next
 * update while a tile is loading.
 */
public final class TileDrawer {
    /** Wait between two updates while the opacity changes, one frame at 60 fps. */
    private static final long FRAME_DELAY_MS = 16L;

    public final float[] opacities;
    public final long[] durations;
    public final ElapsedTimes clock;
    public final MultiTargetHolder listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable updateRunnable = new DispatchRunnable5(this, 11);
    public final long totalDuration;
    /** Clock time the cycle started at, or -1 while stopped. */
    public long startTime = -1L;
    /** The step the last update fell in, or -1 before the first update. */
    public int index = -1;
    public long delay = FRAME_DELAY_MS;

    public TileDrawer(float[] opacities, long[] durations, ElapsedTimes clock, MultiTargetHolder listener) {
        this.opacities = opacities;
        this.durations = durations;
        this.clock = clock;
        this.listener = listener;
        long total = 0;
        for (long duration : durations) {
            total += duration;
        }
        this.totalDuration = total;
    }

    public void start() {
        if (startTime == -1L) {
            startTime = clock.getUpdatedAt();
        }
        draw();
    }

    /** Computes the opacity for the current clock time and hands it to the drawable. */
    public void draw() {
        if (startTime == -1L) {
            return;
        }
        long elapsed = (clock.getUpdatedAt() - startTime) % totalDuration;
        int step = 0;
        while (step < durations.length - 1 && elapsed >= durations[step]) {
            elapsed -= durations[step];
            step++;
        }
        index = step;
        float fraction = durations[step] == 0 ? 1.0f : Math.min(1.0f, (float) elapsed / durations[step]);
        float opacity = opacities[step] + (opacities[step + 1] - opacities[step]) * fraction;
        ((TileIndicatorDrawable) listener.a).onLoadingOpacityChanged(opacity);
    }
}
