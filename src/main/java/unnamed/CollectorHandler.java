package unnamed;

import android.os.Looper;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.logging.InstrumentedHandler;
import com.google.android.clockwork.common.time.MonotoneClock;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs the notification collector's events on its looper, one CollectorEvent per message. The
 * handler that delivers them is kept in handlerRef; the controller holds the collector.
 */
public final class CollectorHandler {
    public final MultiTargetHolder controller;
    public final AtomicReference handlerRef = new AtomicReference();
    public final InstrumentedHandler homeController;

    public CollectorHandler(MultiTargetHolder controller, Looper looper, MonotoneClock clock) {
        this.controller = controller;
        HandlerProvider handlers = new HandlerProvider(this, looper);
        NotificationCollectorHandler events = new NotificationCollectorHandler(this);
        this.homeController = new InstrumentedHandler(CollectorEvent.class, handlers::createHandler, clock, events::accept);
    }

    public final void sendMessage(CollectorEvent event, Object payload) {
        this.homeController.sendMessage(event, payload);
    }

    public final void requestDisableEffects(int effects) {
        sendMessage(CollectorEvent.DISABLE_EFFECTS, Integer.valueOf(effects));
    }

    /** The same message as requestDisableEffects, under the name the initial fetch uses. */
    public final void applyDisableFlags(int effects) {
        requestDisableEffects(effects);
    }

    /** Posts REFRESH after the delay, or at once for a delay of zero or less. */
    public final void scheduleRetry(int delayMs) {
        if (delayMs > 0) {
            this.homeController.sendMessageDelayed$5166KOBMC4NMOOBECSNKARJLDKTKOQJ1EPGIUR31DPJIUJR2D9IM6T1R98KLC___0(CollectorEvent.REFRESH, delayMs);
        } else {
            this.homeController.sendMessage(CollectorEvent.REFRESH, null);
        }
    }
}
