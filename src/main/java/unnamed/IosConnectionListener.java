package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.clockwork.sysui.events.AirplaneModeStateEvent;
import com.google.android.clockwork.sysui.events.ConnectionStatusEvent;
import com.google.android.clockwork.sysui.events.UiModeChangeEvent;
import com.google.android.libraries.wear.wcs.contract.companion.CompanionConnectionStatus;

/**
 * Module that tracks the companion connection status and airplane mode for iOS reconnection.
 */
public final class IosConnectionListener implements ModeChangeListener {
  private final Context context;
  private UiModeController eventBus;
  private boolean inAirplaneMode;
  /**
   * 0 means no status received yet. The UI handler ignores events while it is 0.
   */
  @CompanionConnectionStatus private int connectionStatus = 0;

  /**
   * Constructor that stores the activity context
   *
   * @param activity is what the module is attached to
   */
  public IosConnectionListener(Activity activity) {
    this.context = activity;
  }

  /** Passes the connection and airplane mode state to the {@link IosConnectionState}. */
  private void notifyConnectionState(@CompanionConnectionStatus int connectionStatus, boolean isInAirplaneMode) {
    IosConnectionState iosState = (IosConnectionState) IosConnectionState.holder.get(context);
    // Nothing is pushed until the holder has an instance and a non-zero status was given.
    if (iosState == null || connectionStatus == 0) {
      return;
    }
    // Only status 2 counts as iOS connected; any other non-zero status sets iosConnected to false.
    boolean isIos = (connectionStatus == 2);
    LogUtil.debugFormat("IosConnectionListener", "onPeerConnected: %b", isIos);
    iosState.iosConnected = isIos;
    iosState.airplaneMode = isInAirplaneMode;
    LogUtil.debugFormat("IosConnectionListener", "onAirplaneMode: %b", isInAirplaneMode);
    iosState.updateState(false);
  }

  /**
   * @param dump is the state to print out
   */
  @Override
  public void dumpState(IndentingPrinter dump, boolean concise) {
    dump.increaseIndent();

    // If the iOS reconnection state was initialized, dump iOS reconnection specific information
    Object instance;
    // The instance is read under the holder's lock; only whether it exists decides what is dumped.
    synchronized (IosConnectionState.holder.lock) {
      instance = IosConnectionState.holder.instance;
    }
    if (instance != null) {
      dump.printKeyValue("mInAirplaneMode", inAirplaneMode);
      dump.printKeyValue("mConnectionStatus", connectionStatus);
      dump.newline();
    } else {
      dump.println("Not initialized");
    }

    dump.decreaseIndent();
  }

  /**
   * Handles UiModeChangeEvents for initiating a reconnect if Stream is opened.
   *
   * @param uiModeChangeEvent is a struct containing the mode transition
   */
  @Subscriber
  public void onUiModeChangeEvent(UiModeChangeEvent uiModeChangeEvent) {
    IosConnectionState iosState = (IosConnectionState) IosConnectionState.holder.get(context);

    // Only act once a connection status is known and the feature is enabled
    if (iosState == null || connectionStatus == 0 || !(Boolean) WearFlags.enableUiBasedIosReconnection.get()) {
      return;
    }

    DisplayMode oldMode = uiModeChangeEvent.uiMode;
    // newMode is fixed, so the check below only asks whether the event's mode is the stream.
    DisplayMode newMode = DisplayMode.MODE_STREAM;

    // The card log and the check-and-set of lastReconnectAttemptTime share this lock, so two
    // handlers cannot both start a reconnect inside one window.
    synchronized (iosState.lock) {
      // Log that the reconnection card was displayed to the user
      if (iosState.streamVisible && oldMode == newMode) {
        LogUtil.debug("IosReconnectionLogger", "Reconnection card was displayed to the user");
        iosState.reconnectionLogger.eventLogger.log(WearHomeEvent.WEAR_HOME_IOS_RECONNECTION_CARD_DISPLAYED);
      }

      // Reconnect if iOS is not connected and the last attempt is older than the time limit
      if (!iosState.iosConnected && iosState.clock.now() - iosState.lastReconnectAttemptTime > (Long) WearFlags.iosReconnectionAttemptTimeLimitMillis.get()) {
        // Stamped before startReconnect, so stream events within the limit are skipped even while
        // that reconnect is still running.
        iosState.lastReconnectAttemptTime = iosState.clock.now();
        LogUtil.debug("IosReconnectionLogger",
            "Reconnection initiated automatically by opening the Notification Stream");
        iosState.reconnectionLogger.eventLogger.log(WearHomeEvent.WEAR_HOME_IOS_RECONNECTION_INITIATED_AUTOMATICALLY_ON_NOTIFICATION_STREAM);
        IosConnectionState.startReconnect(iosState.context);
      }
    }
  }

  /** Unregisters from the controller. */
  @Override
  public void onBusReady() {
    // After this, no further subscriber events reach this listener.
    eventBus.unregister(this);
  }

  @Override
  public void onRelease() {
    // Empty method just to satisfy the interface
  }

  /**
   * Actual work of initialization
   *
   * @param eventBus is the current {@link UiModeController} where we can listen for events
   */
  @Override
  public void attachModeController(UiModeController eventBus) {
    TraceSection trace = Trace2.beginSection("IosConnectionModule.initialize");
    try {
      // Stored before registering. The trace section is closed in finally even if register throws.
      this.eventBus = eventBus;
      this.eventBus.register(this);
    } finally {
      Trace2.endSection(trace);
    }
  }

  /**
   * Stores the airplane mode and passes it on together with the current connection status.
   *
   * @param event which has the airplane mode of the system
   */
  @Subscriber
  public void onAirplaneModeStateChanged(AirplaneModeStateEvent event) {
    // Reuses the last stored status. While it is 0 nothing is forwarded, but the airplane value is
    // kept for the next status event.
    inAirplaneMode = event.airplaneMode;
    notifyConnectionState(connectionStatus, inAirplaneMode);
  }

  /**
   * Passes on the new connection status and stores it.
   *
   * @param event which has the connection status of the device
   */
  @Subscriber
  public void onConnectionStatusChanged(ConnectionStatusEvent event) {
    // The new status is forwarded before it is stored. A later status of 0 is stored too, which
    // gates the UI handler off again.
    int connectionStatus = event.getConnectionStatus();
    notifyConnectionState(connectionStatus, inAirplaneMode);
    this.connectionStatus = connectionStatus;
  }
}
