/*
 * Tracks whether network packets are flowing and publishes this as a DataActivityEvent, polling
 * only while the UI is in quick settings mode. attachModeController wraps this module in an
 * OverlayHost and registers on the bus. UI mode changes start or stop the polling handler held in
 * the host, and that handler writes activityFlags and posts the event back through eventBus.
 */
package unnamed;

import android.os.Handler;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.sysui.events.DataActivityEvent;
import com.google.android.clockwork.sysui.events.UiModeChangeEvent;

public final class DataActivityModule implements ModeChangeListener {

  private OverlayHost overlayHost;
  public UiModeController eventBus;

  private boolean quickSettingsMode;

  public final DataActivityEvent event = new DataActivityEvent();

  /**
   * Bit 1 is set when received packets changed since the last poll and bit 2 when sent packets
   * changed; for example, 3 means both changed.
   */
  public int activityFlags = 0;

  @Override
  public final void onBusReady() {
  }

  @Override
  public final void attachModeController(UiModeController eventBus) {
    TraceSection traceSection3 = Trace2.beginSection("DataActivityModule.initialize");
    try {
      this.eventBus = eventBus;
      MultiTargetHolder ambientMode$AmbientController =
          new MultiTargetHolder(this);
      this.overlayHost = new OverlayHost(ambientMode$AmbientController, (byte[]) null);
      this.eventBus.register(this);
    } finally {
      Trace2.endSection(traceSection3);
    }
  }

  @Subscriber
  public void onUiModeChangeEvent(UiModeChangeEvent event) {
    boolean quickSettings;
    if (event.uiMode == DisplayMode.MODE_QUICK_SETTINGS) {
      quickSettings = true;
    } else {
      quickSettings = false;
    }

    // Acts only when the mode actually changes, so repeated events for the same mode do not queue
    // duplicate poll messages.
    if (this.quickSettingsMode != quickSettings) {
      this.quickSettingsMode = quickSettings;
      OverlayHost host;
      if (!quickSettings) {
        host = this.overlayHost;
        // Removing queued message 1 drops any pending poll, and clearing started stops a running
        // poll from rescheduling itself.
        host.started = false;
        ((Handler) host.first).removeMessages(1);
        LogUtil.debugLoggable("DataActivityController", "Stopped data activity monitor");
        return;
      }
      host = this.overlayHost;
      // started guards against starting a second polling loop.
      if (!host.started) {
        host.started = true;
        Handler handler = (Handler) host.first;
        handler.sendMessage(handler.obtainMessage(1));
        LogUtil.debugLoggable("DataActivityController", "Started data activity monitor");
      }
    }
  }

  @Override
  public final void onRelease() {
  }

  public final boolean hasDataIn() {
    return (activityFlags & 1) != 0;
  }

  @Override
  public final void dumpState(IndentingPrinter ind, boolean z) {
    ind.increaseIndent();
    ind.printKeyValue("dataActivityIn", hasDataIn());
    ind.printKeyValue("dataActivityOut", hasDataOut());
    ind.printKeyValue("isQuickSettingsMode", quickSettingsMode);
    ind.newline();
    ind.decreaseIndent();
  }

  public final boolean hasDataOut() {
    return (activityFlags & 2) != 0;
  }

  @Producer
  public DataActivityEvent produceEvent() {
    // Returns the same mutable event instance each time; its fields are updated in place before
    // each post.
    return event;
  }
}
