/*
 * Owns the current display mode and the event hub that announces it. A non-watch-face mode can be
 * entered only from MODE_WATCH_FACE while no change event is pending. Each real change posts a
 * UiModeChangeEvent and records it as pendingEvent, and a ModeClearingListener clears that field
 * after dispatch. Releasing the held mode returns to MODE_WATCH_FACE and drops its exit listener.
 * The controller also forwards register, unregister and posting to the hub, and dumps its state
 * along with the hub tracer's records.
 */
package unnamed;

import android.os.PowerManager;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.sysui.events.UiModeChangeEvent;

import java.util.Map;
import java.util.Set;
import com.google.common.base.Preconditions;

public final class UiModeController implements StateDumpable {

    /**
     * One shared ModeClearingListener goes with every mode change event.
     */
    private final PostDispatchCallback removalListener;
    /**
     * Starts at MODE_WATCH_FACE and is changed only by setUiMode.
     */
    private DisplayMode uiMode;
    /**
     * Exit listener of the mode currently held; it is null after a release.
     */
    private UiModeExitListener exitListener;
    public final EventHub eventBus;
    public UiModeChangeEvent pendingEvent;
    public boolean destroyed;

    public UiModeController(PowerManager.WakeLock wakeLock) {
        this.uiMode = DisplayMode.MODE_WATCH_FACE;
        this.destroyed = false;
        this.pendingEvent = null;
        this.removalListener = new ModeClearingListener(this);
        this.eventBus = new EventHub(wakeLock);
        // Registers the controller itself, whose @Producer method supplies the current mode event.
        this.eventBus.register(this);
    }

    public final void register(EventBusListener busRegistrant) {
        this.eventBus.register(busRegistrant);
    }

    public final void unregister(EventBusListener registrar) {
        // Must run on the main thread. When the hub is stopped this returns silently. Otherwise
        // the registrant must be registered, and every event class it subscribes to or produces
        // must still be listed, or an exception naming it is thrown.
        EventHub eventHub = this.eventBus;
        ThreadUtils.checkOnMainThread();
        Preconditions.checkNotNull(registrar);
        if (!eventHub.stopped) {
            OverlayHost overlayHost = (OverlayHost) eventHub.registrations.remove(registrar);
            if (overlayHost == null) {
                throw new IllegalArgumentException("Object isn't registered.");
            }
            overlayHost.started = false;
            for (Class<?> clazz : (Set<Class<?>>) ((Map) overlayHost.third).keySet()) {
                if (!eventHub.finder.unsubscribe(clazz, overlayHost)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("Missing registrant ");
                    builder.append(overlayHost.first.getClass().getName());
                    builder.append(" \"");
                    builder.append(overlayHost.first.toString());
                    builder.append("\" in subscription list for ");
                    builder.append(clazz.getName());
                    throw new RuntimeException(builder.toString());
                }
            }
            for (Class<?> clazz2 : (Set<Class<?>>) ((Map) overlayHost.second).keySet()) {
                // Producers are keyed by event class, so removing the key drops the single
                // producer held for that class.
                if (eventHub.producers.remove(clazz2) == null) {
                    StringBuilder builder1 = new StringBuilder();
                    builder1.append("Missing registrant ");
                    builder1.append(overlayHost.first.getClass().getName());
                    builder1.append(" \"");
                    builder1.append(overlayHost.first.toString());
                    builder1.append("\" in producer listing for ");
                    builder1.append(clazz2.getName());
                    throw new RuntimeException(builder1.toString());
                }
            }
        }
    }

    public final DisplayMode getUiMode() {
        eventBus.flush2();
        return uiMode;
    }

    private final void setUiMode(DisplayMode uiMode) {
        // Setting the same mode again posts nothing, so pendingEvent changes only on a real
        // change.
        if (uiMode != this.uiMode) {
            this.uiMode = uiMode;
            UiModeChangeEvent producedEvent = produceUiModeState();
            // pendingEvent is set before posting, so the clearing listener can match it by
            // identity even if dispatch happens during the post.
            this.pendingEvent = producedEvent;
            postEventWithListener(producedEvent, this.removalListener);
        }
    }

    public final void releaseMode(DisplayMode uiMode) {
        // MODE_WATCH_FACE and MODE_NONE cannot be released and throw IllegalArgumentException.
        Preconditions.checkArgument(uiMode != DisplayMode.MODE_WATCH_FACE && uiMode != DisplayMode.MODE_NONE, "Invalid UI mode: %s.", uiMode);
        // Releasing a mode that is not current is a no-op.
        if (this.uiMode == uiMode) {
            this.exitListener = null;

            setUiMode(DisplayMode.MODE_WATCH_FACE);
        }
    }

    public final boolean enterMode(DisplayMode uiMode, UiModeExitListener exitListener) {
        boolean entered = true;
        Preconditions.checkArgument(uiMode != DisplayMode.MODE_WATCH_FACE && uiMode != DisplayMode.MODE_NONE, "Invalid UI mode: %s.", uiMode);
        Preconditions.checkNotNull(exitListener);
        // Re-entering the current mode only swaps in the new exit listener and returns true.
        // Otherwise entry fails with false and a warning while a change event is pending or while
        // another non-watch-face mode is held.
        if (uiMode == this.uiMode) {
            this.exitListener = exitListener;
        } else if (this.pendingEvent != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Failed to enter UI mode ");
            sb.append(uiMode);
            sb.append(" because currently transitioning to mode ");
            sb.append(this.uiMode);
            LogUtil.warn("ModuleBus", sb.toString());
            return false;
        } else if (this.uiMode != DisplayMode.MODE_WATCH_FACE) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Failed to enter UI mode ");
            sb2.append(uiMode);
            sb2.append(" because already in mode ");
            sb2.append(this.uiMode);
            LogUtil.warn("ModuleBus", sb2.toString());
            return false;
        } else {
            // From the watch face, the exit listener is stored before the mode change is posted.
            this.exitListener = exitListener;
            setUiMode(uiMode);
        }
        return entered;
    }

    /**
     * Leaves the current mode for the watch face: its exit listener is told first, then the mode is
     * released (if the listener has not released it already). On the watch face it does nothing.
     */
    public final void goToWatchFace() {
        DisplayMode current = this.uiMode;
        if (current != DisplayMode.MODE_WATCH_FACE && current != DisplayMode.MODE_NONE) {
            notifyExit();
            releaseMode(current);
        }
    }

    /**
     * Tells the current exit listener, if any, without changing the mode.
     */
    public final void notifyExit() {
        if (this.exitListener != null) {
            this.exitListener.onExit();
        }
    }


    @Producer
    public UiModeChangeEvent produceUiModeState() {
        // Built from the current mode on each call.
        return new UiModeChangeEvent(this.uiMode);
    }


    public final void postEvent(SysUiEvent sysUiEvent) {
        postEventWithListener(sysUiEvent, null);
    }

    public final void unregisterEvent(Object obj) {
        this.eventBus.post(obj, null);
        this.eventBus.flush2();
    }

    public final void postEventWithListener(SysUiEvent sysUiEvent, PostDispatchCallback postDispatchCallback) {
        // TileHostListener events must be posted on the main thread; they are queued directly, the
        // hub state is set to 1 and the hub is flushed at once. All other events go through post.
        if (sysUiEvent instanceof TileHostListener) {
            EventHub eventHub = this.eventBus;
            ThreadUtils.checkOnMainThread();

            Preconditions.checkNotNull(sysUiEvent);
            eventHub.enqueueEvent(sysUiEvent, postDispatchCallback);
            eventHub.state = 1;
            eventHub.flush2();
            return;
        }
        this.eventBus.post(sysUiEvent, postDispatchCallback);
    }

    @Override
    public final void dumpState(IndentingPrinter indentingPrinter, boolean verbose) {
        // Prints the mode and the destroyed flag, then the hub tracer's records, all one indent
        // level deeper.
        indentingPrinter.increaseIndent();
        StringBuilder sb = new StringBuilder();
        sb.append("uiMode = ");
        sb.append(uiMode);
        indentingPrinter.println(sb.toString());
        StringBuilder sb2 = new StringBuilder();
        sb2.append("mDestroyed = ");
        sb2.append(destroyed);
        indentingPrinter.println(sb2.toString());
        eventBus.tracer.dump(indentingPrinter);
        indentingPrinter.decreaseIndent();
    }
}
