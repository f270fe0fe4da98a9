package unnamed;

import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.BluetoothStateEvent;
import com.google.android.clockwork.sysui.events.CompanionConnectionModeEvent;
import com.google.android.clockwork.sysui.events.ConnectionStatusEvent;

import java.util.concurrent.Executor;

/**
 * Module to deliver companion connection info. It emits version of {@link CompanionConnectionInfo}
 * data via {@link ConnectionStatusEvent} on the {@link UiModeController} Bus as it changes.
 */
public final class ConnectionStatusModule implements ModeChangeListener {
  /**
   * One instance is kept so that onRelease unsubscribes the same object that attachModeController
   * subscribed.
   */
  private final ConnectionInfoCallback connectionStatusListener = new ConnStatusListener(this);

  private UiModeController host;
  private final HomeHelper statusStore;
  public final Executor executor;

  /**
   * Placeholder with enablement 0 and connection type 0 until the first update.
   */
  public CompanionConnectionInfo connectionStatus;

  /**
   * 0 when disconnected; 2 when the adapter is on and status and type are both 2; otherwise 1.
   */
  private int connectionMode;
  private boolean btAdapterOn;

  public ConnectionStatusModule(
      HomeHelper statusStore,
      ExecutorProvider executors) {

    this.statusStore = statusStore;
    this.executor = executors.getUiExecutor();

    JankConfigurationsBuilder builder = CompanionConnectionInfo.newBuilder();
    builder.enablement(0);
    builder.setConnectionType(0);
    this.connectionStatus = builder.buildConnection();
    this.connectionMode = 0;
  }

  @Override
  public void attachModeController(UiModeController host) {
    TraceSection section = Trace2.beginSection("ConnectionStatusModule.initialize");
    try {
      this.host = host;
      host.register(this);
      // host is set first, because postEvent drops events while host is null.
      statusStore.subscribeListener(connectionStatusListener);
    } finally {
      Trace2.endSection(section);
    }
  }

  @Override
  public void onBusReady() {
    // Do Nothing.
  }

  @Override
  public void onRelease() {
    statusStore.unsubscribeListener(connectionStatusListener);
    // The null check lets onRelease run before attach, or a second time, without touching a null
    // host.
    if (host != null) {
      host.unregister(this);
      host = null;
    }
  }

  /**
   * Re-posts the current connection status when the ambient mode of the event is 2.
   *
   * @param ambientEvent: The event sent on the UIModeController bus.
   */
  @Subscriber
  public void onAmbientEvent(AmbientEvent ambientEvent) {
    // Only ambient mode 2 re-posts; all other modes are ignored.
    if (ambientEvent.type != 2) {
      return;
    }
    postEvent(produceConnectionStatusEvent());
  }

  @Override
  public void dumpState(IndentingPrinter indentingPrinter, boolean verbose) {
    indentingPrinter.increaseIndent();

    indentingPrinter.printKeyValue("connectionStatus", connectionStatus);

    indentingPrinter.printKeyValue("connectionMode", connectionMode);
    indentingPrinter.printKeyValue("btAdapterOn", btAdapterOn);
    indentingPrinter.newline();

    indentingPrinter.decreaseIndent();
  }

  /**
   * Updates the connection mode from the given connection info and posts a new
   * {@link CompanionConnectionModeEvent}.
   *
   * @param connectionStatusEvent: Event object that stores all the CompanionConnectionInfo.
   */
  @Subscriber
  public void onCompanionConnection(ConnectionStatusEvent connectionStatusEvent) {
    updateConnectionMode(connectionStatusEvent.connectionInfo);
  }

  /**
   * Updates the {@link CompanionConnectionModeEvent} with latest mode info and posts new
   * {@link CompanionConnectionModeEvent}.
   *
   * @param status: The current bluetooth status.
   */
  @Subscriber
  public void onBluetoothState(BluetoothStateEvent status) {
    LogUtil.verboseObjects("Received BluetoothStateEvent with adapter status: %b", status.bluetoothOn);

    this.btAdapterOn = status.bluetoothOn;
    // Re-evaluates the mode using the stored connection info and the new adapter state.
    updateConnectionMode(this.connectionStatus);
  }

  /**
   * Example: status 2, type 2 and adapter on give 2. The same with the adapter off gives 1. Status
   * 0 or type 0 gives 0 whatever the adapter state. A mode event is posted even when the mode is
   * unchanged.
   */
  private void updateConnectionMode(CompanionConnectionInfo status) {
    boolean disconnected = (status.connectionStatus == 0)
          || (status.connectionType == 0);
          boolean bothConnected =
              (this.btAdapterOn
                  && status.connectionStatus == 2
                  && status.connectionType == 2);
          this.connectionMode =
              (disconnected
                  ? 0
                  : (bothConnected ? 2 : 1));
    postEvent(produceConnectionModeEvent());
  }

  @Producer
  public ConnectionStatusEvent produceConnectionStatusEvent() {
    return new ConnectionStatusEvent(connectionStatus);
  }

  @Producer
  public CompanionConnectionModeEvent produceConnectionModeEvent() {
    LogUtil.debugFormat("ConnStatusModule", "Producing CompanionConnectionModeEvent with BT adapter state: %b, Connection status: %s, Companion connection mode: %d", this.btAdapterOn, this.connectionStatus, this.connectionMode);
    return new CompanionConnectionModeEvent(this.connectionMode);
  }

  /**
   * Events posted before attach or after release are dropped.
   */
  public void postEvent(SysUiEvent event) {
    if (host != null) {
      host.postEvent(event);
    }
  }

}
