/*
 * Publishes the current notification interruption filter as an event and prints it in state dumps.
 * attachModeController stores the UI mode controller, joins the notification listener dispatcher
 * and registers with the controller. After that, each filter change posts a freshly produced
 * InterruptionFilterStateEvent through the controller. onBusReady removes the module from the
 * dispatcher's listener list.
 */
package unnamed;

import android.app.NotificationManager;
import android.os.Build;

import com.google.android.clockwork.sysui.events.InterruptionFilterStateEvent;

public final class InterruptionFilterModule implements ModeChangeListener, StreamListener {
    private UiModeController host;
    private final InterruptionFilterReader notifications;
    private final NotificationListenerDispatcher listeners;

    @Override
    public final void onBusReady() {
        this.listeners.listeners.remove(this);
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onListenerConnected() {
    }

    @Override
    public final void onListenerDisconnected() {
    }

    @Override
    public final void onRankingsUpdated() {
    }

    @Override
    public final void onInterruptionFilterChanged(int interruptionFilter) {
        // Ignores the filter argument and reads the value again through produceEvent, so the event
        // carries the reader's current value. host must already be set by attachModeController.
        this.host.postEventWithListener(this.produceEvent(), null);
    }

    @Override
    public final void attachModeController(UiModeController host) {
        TraceSection section = Trace2.beginSection("InterruptionFilterModule.initialize");

        try {
            // host is assigned before the listener is added because onInterruptionFilterChanged
            // posts through it as soon as the dispatcher calls back.
            this.host = host;
            this.listeners.addListener(this);
            this.host.register(this);
        } finally {
            Trace2.endSection(section);
        }

    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
        printer.increaseIndent();
        printer.printKeyValue("currentInterruptionFilter", this.notifications.getInterruptionFilter());
        NotificationManager notificationManager = this.notifications.notificationManager;
        // Stays null when the policy cannot be read.
        Object policy = null;
        // Before API 28 the policy can only be read with policy access granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            policy = notificationManager.getNotificationPolicy();
        } else if (notificationManager.isNotificationPolicyAccessGranted()) {
            policy = notificationManager.getNotificationPolicy();
        }

        printer.printKeyValue("currentPolicy", policy);
        printer.newline();
        printer.decreaseIndent();
    }

    public InterruptionFilterModule(InterruptionFilterReader notifications, NotificationListenerDispatcher listeners) {
        this.notifications = notifications;
        this.listeners = listeners;
    }

    /**
     * Builds a new event from the reader on each call. onInterruptionFilterChanged reuses it when
     * posting changes.
     */
    @Producer
    public InterruptionFilterStateEvent produceEvent() {
        int interruptionFilter = this.notifications.getInterruptionFilter();
        return new InterruptionFilterStateEvent(interruptionFilter);
    }
}
