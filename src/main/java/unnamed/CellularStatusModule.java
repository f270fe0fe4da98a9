/*
 * Keeps a snapshot of the device's telephony state (service state, data connection, network type,
 * signal strength, SIM state, roaming) plus carrier display flags, and hands it out as a
 * CellularStateEvent from produceEvent. The constructor seeds the SIM state and the display flags
 * once. attachModeController registers the module with its controller. onBusReady starts the
 * phone-state listener and the two broadcast receivers, and onRelease stops them, so onRelease
 * expects onBusReady to have run first. refreshCarrierConfig runs a carrier-config task on the
 * background executor, then a follow-up task for this module on the UI executor.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.google.android.clockwork.home.events.CellularStateEvent;
import com.google.common.util.concurrent.ListenableFuture;

/** Module to deliver Cellular icon info. */
public final class CellularStatusModule implements ModeChangeListener {

  /**
   * Set in attachModeController; null until then.
   */
  public UiModeController host;

  /**
   * Read by produceEvent and dumpState; no method in this class writes it after construction.
   */
  public ServiceState serviceState;
  public int dataConnectionState;
  public int networkType;
  public SignalStrength signalStrength;
  public int simState;
  public boolean isRoaming;
  public boolean showDoubleSignalBar;
  public boolean showCarrierName;
  public int volteIconMode;
  public boolean show4gForLte;

  /**
   * Taken from shouldShowNetworkIcon; neither produceEvent nor dumpState reads it.
   */
  public boolean showCarrierNameOnly;

  private final Context context;
  public final TelephonyManager telephonyManager;
  public final TileWrapper cellularInfoHelper;
  private final ExecutorProvider executors;
  public final SysUiStateHolder carrierConfigProvider;
  private final PhoneStateListener phoneStateListener;
  private final BroadcastReceiver simStateReceiver;
  private final BroadcastReceiver carrierConfigReceiver;
  /**
   * Read once from TelephonyManager in the constructor and never refreshed.
   */
  private final int devicePhoneType;

  public CellularStatusModule(
      Activity context,
      TelephonyManager telephonyManager,
      ExecutorProvider executors,
      SysUiStateHolder carrierConfigProvider) {
    // The listener and receivers get this module before its remaining fields are set; they receive
    // no callbacks until onBusReady registers them.
    this.phoneStateListener = new PhoneStateMonitorListener(this);
    this.simStateReceiver = new SimStateReceiver(this);
    this.carrierConfigReceiver = new DataStateReceiver(this);
    this.context = context;
    this.telephonyManager = telephonyManager;
    this.cellularInfoHelper = new TileWrapper(telephonyManager);
    this.executors = executors;
    this.carrierConfigProvider = carrierConfigProvider;

    this.devicePhoneType = telephonyManager.getPhoneType();

    // set some reasonable initial values
    this.simState =
        mapSimState(
            telephonyManager.getSimState());
    // These flags are read once here; no method in this class reads the carrier config again.
    this.showDoubleSignalBar = carrierConfigProvider.shouldShowDoubleSignalBar();
    this.showCarrierName = carrierConfigProvider.shouldShowCarrierName();
    this.show4gForLte = carrierConfigProvider.shouldShow4gForLte();
    this.showCarrierNameOnly = carrierConfigProvider.shouldShowNetworkIcon();
  }

  @Override
  public void attachModeController(UiModeController host) {
    // The finally block ends the trace section even if register throws.
    TraceSection section = Trace2.beginSection("CellularStatusModule.initialize");
    try {
      this.host = host;

      host.register(this);
    } finally {
      Trace2.endSection(section);
    }
  }

  @Override
  public void onRelease() {
    // LISTEN_NONE cancels every callback on this listener.
    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    context.unregisterReceiver(simStateReceiver);
    context.unregisterReceiver(carrierConfigReceiver);
  }

  @Override
  public void onBusReady() {
    TraceSection section = Trace2.beginSection("CellularStatusModule.initializeUnderDirectBoot");
    try {
      // The mask ORs three listen bits, so one listener gets service state, signal strength and
      // data connection changes.
      telephonyManager.listen(phoneStateListener,
          PhoneStateListener.LISTEN_SERVICE_STATE
              | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
              | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);

      context.registerReceiver(
          simStateReceiver, new IntentFilter("android.intent.action.SIM_STATE_CHANGED"));

      context.registerReceiver(
          carrierConfigReceiver, new IntentFilter("android.telephony.action.CARRIER_CONFIG_CHANGED"));
    } finally {
      Trace2.endSection(section);
    }
  }

  final void refreshCarrierConfig() {
    ListenableFuture sim;
    sim = executors.getBackgroundExecutor()
        .submit(
            new NamedRunnable(
                "CellularStatusModulerefreshCarrierConfig",
                new TaskRunner(carrierConfigProvider, 8)));
    // addListener runs this task after the background task finishes, whether it succeeded or
    // failed, and runs it on the UI executor.
    sim.addListener(new NamedRunnable("CellularStatusModule_emitEvent",
        new TaskRunner(this, 7)), executors.getUiExecutor());
  }

  /**
   * Maps TelephonyManager SIM constants to this module's codes: unknown→0, absent→1, ready→2, PIN
   * required→4, PUK required→5, network locked→6. No input yields 3. Any other value, for example
   * SIM_STATE_PERM_DISABLED, is logged and falls back to 0.
   */
  private int mapSimState(int simState) {
    int result = 0;
    switch (simState) {
      case TelephonyManager.SIM_STATE_UNKNOWN:
        break;
      case TelephonyManager.SIM_STATE_ABSENT:
        result = 1;
        break;
      case TelephonyManager.SIM_STATE_PIN_REQUIRED:
        result = 4;
        break;
      case TelephonyManager.SIM_STATE_PUK_REQUIRED:
        result = 5;
        break;
      case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
        result = 6;
        break;
      case TelephonyManager.SIM_STATE_READY:
        result = 2;
        break;
      default:
        LogUtil.warn("CellularStatusModule", TimerEvent.appendInt(simState, "Unknown SIM state: "));
        break;
    }
    return result;
  }

  /**
   * Prints one indent level deeper and restores the indent at the end; verbose is ignored.
   */
  @Override
  public void dumpState(IndentingPrinter indentingPrinter, boolean verbose) {
    indentingPrinter.increaseIndent();

    indentingPrinter.printKeyValue("devicePhoneType", devicePhoneType);

    indentingPrinter.printKeyValue("serviceState", serviceState);
    indentingPrinter.printKeyValue("dataConnectionState", dataConnectionState);
    indentingPrinter.printKeyValue("networkType", networkType);
    indentingPrinter.newline();
    indentingPrinter.printKeyValue("signalStrength", signalStrength);
    indentingPrinter.newline();
    indentingPrinter.printKeyValue("simState", simState);
    indentingPrinter.printKeyValue("isRoaming", isRoaming);
    indentingPrinter.printKeyValue("showDoubleSignalBar", showDoubleSignalBar);
    indentingPrinter.printKeyValue("showCarrierName", showCarrierName);
    // Modes 0, 1 and 2 print as names; any other value prints no showVolteIcon line.
    switch (volteIconMode) {
      case 0:
        indentingPrinter.printKeyValue("showVolteIcon", "HIDE_VOLTE_ICON");
        break;
      case 1:
        indentingPrinter.printKeyValue("showVolteIcon", "SHOW_HD_VOLTE_ICON");
        break;
      case 2:
        indentingPrinter.printKeyValue("showVolteIcon", "SHOW_VOLTE_ICON");
        break;
      default:
        break;
    }
    indentingPrinter.printKeyValue("show4gForLte", show4gForLte);
    indentingPrinter.newline();

    indentingPrinter.decreaseIndent();
  }

  /**
   * Builds the event from the current field values; volteIconMode, show4gForLte and
   * showCarrierNameOnly are not passed.
   */
  @Producer
  public CellularStateEvent produceEvent() {
    return new CellularStateEvent(
        devicePhoneType,
        serviceState,
        dataConnectionState,
        networkType,
        signalStrength,
        simState,
        isRoaming,
        showDoubleSignalBar,
        showCarrierName);
  }

}
