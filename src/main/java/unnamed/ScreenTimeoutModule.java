/*
 * Keeps a ScreenTimeoutApplier in step with bus events. The module registers itself with the
 * UiModeController, and each @Subscriber method fetches the applier from the provider and sets its
 * override or mode flag. Only the OOBE hint events keep state here: a flag that is updated and
 * then pushed to the applier.
 */
package unnamed;

import com.google.android.clockwork.home.events.A11yStateEvent;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.sysui.events.InteractivityEvent;
import com.google.android.clockwork.sysui.events.OobeHintHiddenEvent;
import com.google.android.clockwork.sysui.events.OobeHintShownEvent;
import com.google.android.clockwork.sysui.events.ScreenOffEvent;

/**
 * Module that applies the screen timeout according to ambient, interactivity, accessibility and
 * OOBE hint events.
 */
public final class ScreenTimeoutModule implements ModeChangeListener {
  /**
   * Queried on every event, so this module never holds on to the applier itself.
   */
  private final Provider2 provider;
  private boolean oobeHintShown;

  public ScreenTimeoutModule(Provider2 provider) {
    this.oobeHintShown = false;
    this.provider = provider;
  }

  @Override
  public final void onRelease() {}

  @Override
  public final void attachModeController(final UiModeController controller) {
    // The finally block ends the trace section even if register throws.
    TraceSection traceSection = Trace2.begin("ScreenTimeoutModule.initialize");
    try {
      controller.register(this);
    } finally {
      Trace2.end(traceSection);
    }
  }

  @Override
  public final void dumpState(final IndentingPrinter indentingPrinter, final boolean shouldDump) {}

  @Override
  public final void onBusReady() {}

  @Subscriber
  public void onA11yStateEvent(final A11yStateEvent a11yStateEvent) {
    ((ScreenTimeoutApplier) this.provider.get()).setOverrideEnabled(
        a11yStateEvent.isAccessibilityEnabled);
  }

  @Subscriber
  public void onAmbientModeChange(final AmbientEvent ambientEvent) {
    // Only event type 0 is forwarded, as false; any other type leaves the applier unchanged.
    switch (ambientEvent.type) {
      case 0:
        ((ScreenTimeoutApplier) this.provider.get()).setAmbientMode(false);
        return;
      default:
        return;
    }
  }

  @Subscriber
  public void onInteractivityEvent(final InteractivityEvent interactivityEvent) {
    ((ScreenTimeoutApplier) this.provider.get()).setAmbientMode(true);
  }

  @Subscriber
  public void onOobeHintHiddenEvent(final OobeHintHiddenEvent oobeHintHiddenEvent) {
    this.oobeHintShown = false;
    pushOobeState();
  }

  @Subscriber
  public void onOobeHintShownEvent(final OobeHintShownEvent oobeHintShownEvent) {
    this.oobeHintShown = true;
    pushOobeState();
  }

  @Subscriber
  public void onScreenOff(final ScreenOffEvent screenOffEvent) {
    ((ScreenTimeoutApplier) this.provider.get()).setAmbientMode(false);
  }

  /**
   * Sends the current flag, so the applier receives the latest shown or hidden state after each
   * hint event.
   */
  private final void pushOobeState() {
    ((ScreenTimeoutApplier) this.provider.get()).setAmbientMode(this.oobeHintShown);
  }
}
