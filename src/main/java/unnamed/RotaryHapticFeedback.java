/*
 * Gives haptic ticks for rotary scrolling of one view. onMotionEvent adds each rotary scroll
 * event's scaled movement to a running total and plays the primary effect whenever the total
 * passes 45. onScroll plays the secondary effect, debounced, when the Shim reports it can scroll
 * backward or forward. disable, reached on touch through DispatchTouchListener mode 0, silences
 * onScroll until the next rotary event re-arms it. Both effects go through performEffectAsync,
 * which plays nothing below API 30 or without primitive support.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class RotaryHapticFeedback {
    private static final int primaryEffect;
    private static final int secondaryEffect;
    private static final ExecutorService SHARED_EXECUTOR = Executors.newSingleThreadExecutor();
    public boolean active;
    private final Shim velocityDetector;
    private ExecutorService executor;
    public boolean enabled;
    private final float scrollFactor;
    private final boolean hasPrimitives;
    /**
     * Zero until onScroll first fires, which lets that first effect skip the 500 ms check.
     */
    private long lastFeedbackTime;
    private int lastFeedbackType;
    private int lastDirection;
    private final View view;
    private Future pendingHaptic;
    /**
     * Running scaled movement; after each tick its magnitude is below 45.
     */
    private float scrollRemainder;
    private final Vibrator vibrator;
    private boolean scrolling;
    /**
     * Cleared by disable and set by every rotary scroll event; onScroll needs it set to give
     * feedback.
     */
    private boolean inputArmed;

    static {
        int n = Build.VERSION.SDK_INT <= Build.VERSION_CODES.R ? 10002 : 18;
        primaryEffect = n;
        n = Build.VERSION.SDK_INT <= Build.VERSION_CODES.R ? 10003 : 20;
        secondaryEffect = n;
    }

    public RotaryHapticFeedback(Context context, View view) {
        Shim shim = new Shim(view, null);
        this.enabled = true;
        this.active = true;
        this.scrollRemainder = 0.0f;
        this.lastDirection = 1;
        this.inputArmed = true;
        boolean primitivesSupported = false;
        this.scrolling = false;
        this.view = view;
        this.velocityDetector = shim;
        float f = 1.0f;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            f = ViewConfiguration.get(context).getScaledVerticalScrollFactor();
        }
        this.scrollFactor = f;
        this.vibrator = (Vibrator)context.getSystemService("vibrator");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && this.vibrator != null) {
            try {
                if (this.vibrator.areAllPrimitivesSupported(7, 1)) {
                    primitivesSupported = true;
                }
            }
            catch (RuntimeException runtimeException) {
                // Treated as unsupported.
            }
        }
        this.hasPrimitives = primitivesSupported;
        // View-level haptic feedback is turned on exactly when primitives are unsupported.
        view.setHapticFeedbackEnabled(!primitivesSupported);
    }

    /**
     * Plays nothing below API 30 or without primitives; above API 30 the effect runs at once on
     * the calling thread.
     */
    private final void performEffectAsync(int n) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && this.hasPrimitives) {
            // On API 30 only one effect is queued at a time: a pending one is cancelled and the
            // new one goes to a single-thread executor shared by all instances.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                Future future = this.pendingHaptic;
                if (future != null) {
                    future.cancel(true);
                }
                // The shared executor is picked up lazily on first use and is never shut down by
                // an instance.
                if (this.executor == null) {
                    this.executor = SHARED_EXECUTOR;
                }
                ExecutorService executorService = this.executor;
                NullChecks.checkNotNull(executorService);
                this.pendingHaptic = executorService.submit(new DelayedAction(this, n, 3));
            } else {
                this.performHaptic(n);
            }
        }
    }

    public final void onScroll(int dx, int dy, boolean flag) {
        Shim shim = this.velocityDetector;
        if (this.active && this.inputArmed) {
            // While enabled, feedback waits until onMotionEvent has seen a rotary scroll and set
            // scrolling.
            if (this.enabled && !this.scrolling) {
                return;
            }
            boolean shouldFeedback = true;
            int feedbackType;
            if (shim.canScrollBackward(dx, dy, flag)) {
                feedbackType = 2;
            } else if (shim.canScrollForward(dx, dy, flag)) {
                feedbackType = 3;
            } else {
                feedbackType = 1;
                shouldFeedback = false;
            }
            if (shouldFeedback) {
                long l = SystemClock.elapsedRealtime();
                // Debounce: a repeat of the same type within 500 ms is dropped. Type 2 at 1000 ms
                // and again at 1300 ms gives one effect, but type 3 at 1300 ms plays at once.
                if (this.lastFeedbackTime == 0L || l - this.lastFeedbackTime > 500L || this.lastFeedbackType != feedbackType) {
                    this.lastFeedbackTime = l;
                    this.lastFeedbackType = feedbackType;
                    this.performEffectAsync(secondaryEffect);
                }
            }
        }
    }

    public final void onMotionEvent(MotionEvent motionEvent) {
        int n = Build.VERSION.SDK_INT;
        if (n < 30) {
            return;
        }
        if (!this.enabled) return;
        // Only ACTION_SCROLL from a rotary-encoder source counts, and a device
        // without a scroll-axis resolution yields no feedback.
        if (motionEvent.getAction() != MotionEvent.ACTION_SCROLL || (motionEvent.getSource() & InputDevice.SOURCE_ROTARY_ENCODER) == 0) return;
        // Input is re-armed before any other check, so even an event that yields no tick undoes
        // disable.
        this.inputArmed = true;
        InputDevice device = motionEvent.getDevice();
        Float resolution = null;
        if (device != null) {
            InputDevice.MotionRange motionRange = device.getMotionRange(26);
            if (motionRange != null) {
                resolution = motionRange.getResolution();
            }
        }
        if (resolution == null) {
            return;
        }
        this.scrolling = true;
        float f = motionEvent.getAxisValue(26);
        n = Shim.getScrollDirection(motionEvent);
        Shim shim = this.velocityDetector;
        int n2 = Shim.getScrollDirection(motionEvent);
        // A positive direction returns early if the Shim can scroll forward, and a negative one if
        // it can scroll backward; direction 0 passes both checks.
        if (n2 > 0) {
            if (shim.canScrollForward(0, 0, false)) return;
        } else if (n2 < 0) {
            if (shim.canScrollBackward(0, 0, false)) return;
        }
        // A reversal drops the partial total, so counting restarts in the new direction.
        if (n != this.lastDirection) {
            this.scrollRemainder = 0.0f;
        }
        this.lastDirection = n;
        float delta = f * this.scrollFactor / resolution;
        // Worked case: a total of 40 plus a delta of 10 gives 50, which is over 45, so the total
        // becomes 5 and one tick plays. A delta of 100 from 0 leaves 10 and still plays just one
        // tick. Negative totals keep their sign, so -50 becomes -5.
        if (Math.abs(this.scrollRemainder += delta) <= 45.0f) return;
        this.scrollRemainder %= 45.0f;
        this.performEffectAsync(primaryEffect);
    }

    public final void performHaptic(int n) {
        this.view.performHapticFeedback(n, 1);
    }

    /**
     * Below API 30 input stays armed; from API 30 on, onScroll stays silent until the next rotary
     * scroll.
     */
    public final void disable() {
        int n = Build.VERSION.SDK_INT;
        if (n < 30) {
            return;
        }
        this.inputArmed = false;
    }
}
