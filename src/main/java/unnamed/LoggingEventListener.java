/*
 * Turns UI bus events into logging calls. After attachModeController registers it with the mode
 * controller, the subscriber methods store the battery level on the main logger, log airplane and
 * first-touch entries, open and close visits on the state logger for screen and ambient changes,
 * and send dock and charging states as settings payloads through the SyncManager. The state
 * logger's screen-on and first-touch times are written only while holding its lock.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import android.os.SystemClock;

import com.google.android.clockwork.home.events.AirplaneModeStateEvent;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import com.google.android.clockwork.sysui.events.DockEvent;
import com.google.android.clockwork.sysui.events.FirstTouchEvent;
import com.google.android.clockwork.sysui.events.PowerConnectionEvent;
import com.google.android.clockwork.sysui.events.ScreenOffEvent;
import com.google.android.clockwork.sysui.events.ScreenOnEvent;
import com.google.common.base.Preconditions;

/** Listens to various UI events to record logging data. */
public final class LoggingEventListener implements ModeChangeListener {

  private final HomeVisitsLogger logger;

  // Recorder that only deals with state logging.
  private final HomeVisitsLogger stateLogger;
  private final SyncManager messageSender;

  /**
   * logger and messageSender fail fast with NullPointerException when null; stateLogger is not
   * checked, yet the screen, touch and ambient handlers dereference it.
   */
  public LoggingEventListener(
      HomeVisitsLogger logger, HomeVisitsLogger stateLogger, SyncManager messageSender) {
    Preconditions.checkNotNull(logger);
    this.logger = logger;
    this.stateLogger = stateLogger;
    Preconditions.checkNotNull(messageSender);
    this.messageSender = messageSender;
  }

  @Override
  public void onBusReady() {}

  @Override
  public void onRelease() {}

  @Override
  public void attachModeController(UiModeController d) {
    TraceSection i = Trace2.beginSection("LoggingModule.initialize");
    try {
      d.register(this);
    } finally {
      Trace2.endSection(i);
    }
  }

  @Override
  public void dumpState(IndentingPrinter ind, boolean verbose) {}

  @Subscriber
  public void onBatteryChargeStateEvent(BatteryChargeStateEvent event) {
    // Only stores the level; no entry is logged for this event.
    logger.currentLevel = event.normalizedBatteryLevel;
  }

  @Subscriber
  public void onAirplaneModeChanged(AirplaneModeStateEvent event) {
    HomeVisitsLogger logger = this.logger;
    String str;
    if (event.inAirplaneMode) {
      str = "airplane_on";
    } else {
      str = "airplane_off";
    }
    EntryConfig defaultInstance = EntryConfig.DEFAULT_INSTANCE;
    EntryDetailsBuilder builder = new EntryDetailsBuilder();
    // Make the message mutable before setting fields on it.
    if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
      builder.copyOnWrite();
    }
    EntryConfig d = (EntryConfig) builder.instance;
    // The has-bit 0x80 records value_ as present; the bit and the string are set together on the
    // mutable instance.
    d.bitField0_ |= 0x80;
    d.value_ = str;
    logger.logEvent(builder);
  }

  @Subscriber
  public void onScreenOn(ScreenOnEvent screenOnEvent) {
    HomeVisitsLogger stateLogger = this.stateLogger;
    stateLogger.startVisit("enter_screen_on");
    synchronized (stateLogger.lock) {
      // Both times are written in one locked block, so a reader holding the lock sees the cleared
      // touch time (-1) together with the new screen-on time from elapsedRealtime.
      stateLogger.firstTouchTime = -1L;
      stateLogger.screenOnTime = SystemClock.elapsedRealtime();
    }
  }

  @Subscriber
  public void onScreenOff(ScreenOffEvent screenOffEvent) {
    stateLogger.endVisit("enter_screen_off");
  }

  @Subscriber
  public void onFirstTouch(FirstTouchEvent firstTouchEvent) {
    HomeVisitsLogger stateLogger = this.stateLogger;
    synchronized (stateLogger.lock) {
      // Only the timestamp is set under the lock; the first_touch entry is built and logged after
      // the lock is released.
      stateLogger.firstTouchTime = stateLogger.clock.now();
    }
    EntryConfig defaultInstance = EntryConfig.DEFAULT_INSTANCE;
    EntryDetailsBuilder builder = new EntryDetailsBuilder();
    if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
      builder.copyOnWrite();
    }
    EntryConfig d = (EntryConfig) builder.instance;
    d.bitField0_ |= 0x80;
    d.value_ = "first_touch";
    stateLogger.logEvent(builder);
  }

  @Subscriber
  public void onAmbientEvent(AmbientEvent event) {
    // Type 0 ends the current visit and type 2 starts one; every other type is ignored.
    switch (event.type) {
      case 0:
        stateLogger.endVisit("enter_ambient_mode");
        return;
      case 2:
        stateLogger.startVisit("exit_ambient_mode");
        return;
      default:
        return;
    }
  }

  @Subscriber
  public void onDockEvent(DockEvent event) {
    String str;
    SyncManager messageSender = this.messageSender;
    // Only dockState 0 maps to undocked; any other value is logged as docked.
    if (event.dockState
        == 0) {
      str = "undocked";
    } else {
      str = "docked";
    }

    CwSettings settingsDefaultInstance = CwSettings.DEFAULT_INSTANCE;
    CwSettingsBuilder payloadBuilder = new CwSettingsBuilder();
    EntryText defaultInstanceForType = EntryText.DEFAULT_INSTANCE;

    // Build an EntryText with the dock state.
    GeneratedMessageLite.Builder builder = new EntryTextBuilder();
    if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
      builder.copyOnWrite();
    }
    EntryText entryText = (EntryText) builder.instance;
    entryText.bitField0_ |= 1;
    entryText.text_ = str;

    // Set it as the scheduleConfig of the payload.
    if ((payloadBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
      payloadBuilder.copyOnWrite();
    }
    CwSettings payload = (CwSettings) payloadBuilder.instance;
    // build() produces the finished EntryText stored in scheduleConfig, and 0x200 marks that field
    // present on the payload.
    payload.scheduleConfig = (EntryText) builder.build();
    payload.bitField0 |= 0x200;

    // The payload builder itself, not a built message, is handed to removeEntry.
    messageSender.removeEntry(payloadBuilder);
  }

  /**
   * Records changes to the charging state.
   */
  @Subscriber
  public void onPowerConnectionEvent(PowerConnectionEvent event) {
    String str;
    SyncManager messageSender = this.messageSender;
    // Same payload shape as the dock handler, with charging or not_charging as the text.
    if (event.isConnected) {
      str = "charging";
    } else {
      str = "not_charging";
    }
    CwSettings settingsDefaultInstance = CwSettings.DEFAULT_INSTANCE;
    CwSettingsBuilder payloadBuilder = new CwSettingsBuilder();
    EntryText defaultInstanceForType =
        EntryText.DEFAULT_INSTANCE;

    // Build an EntryText with the charging state.
    GeneratedMessageLite.Builder builder = new EntryTextBuilder();
    if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
      builder.copyOnWrite();
    }
    EntryText entryText = (EntryText) builder.instance;
    entryText.bitField0_ |= 1;
    entryText.text_ = str;

    // Set it as the scheduleConfig of the payload.
    if ((payloadBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
      payloadBuilder.copyOnWrite();
    }
    CwSettings payload = (CwSettings) payloadBuilder.instance;
    payload.scheduleConfig = (EntryText) builder.build();
    payload.bitField0 |= 0x200;

    messageSender.removeEntry(payloadBuilder);
  }
}
