package unnamed;

import com.google.common.base.Preconditions;

/**
 * Each constant is a timer labelled scope:name, with the bucketing policy used for its durations.
 * Several timers share one policy instance from TimerDurations.
 */
public enum WearTimer implements ConsentTarget {

  // Full names are scope:suffix.

  // Session duration of Watch Face Picker in wearhome.
  WEAR_WATCH_FACE_PICKER_SESSION_TIMER(
      ConsentScope.WEAR_HOME,
      "watch-face-picker-session-timer",
      TimerDurations.oneMinutePolicy),
  // Session duration of viewing Agenda in Wear calendar app.
  WEAR_CALENDAR_SESSION_TIMER(
      ConsentScope.WEAR_CALENDAR,
      "agenda-session-timer",
      TimerDurations.oneMinutePolicy),

  WEAR_HOME_LICENSE_READ_TIMER(
      ConsentScope.WEAR_HOME,
      "license-read-timer",
      TimerDurations.tenSecondPolicy),

  // Timer for how long a watch face has been visible in ambient mode.
  WEAR_HOME_WATCH_FACE_VISIBLE_AMBIENT_TIMER(
      ConsentScope.WEAR_HOME,
      "watch-face-visible-ambient-timer",
      TimerDurations.visiblePolicy),
  // Timer for how long a watch face has been visible in interactive mode.
  WEAR_HOME_WATCH_FACE_VISIBLE_INTERACTIVE_TIMER(
      ConsentScope.WEAR_HOME,
      "watch-face-visible-interactive-timer",
      TimerDurations.sessionPolicy),
  // Timer for how long a watch face is in wet mode.
  WEAR_HOME_WET_MODE_TIMER(
      ConsentScope.WEAR_HOME, 
      "wet-mode-timer", 
      TimerDurations.oneMinutePolicy),

  // Timer for how long a peek is present on the screen
  WEAR_HOME_TILE_PEEK_TIMER(
      ConsentScope.WEAR_HOME,
      "tile-peek-timer",
      TimerDurations.threeSecondPolicy),

  // Timer for when the watch is on the user's body.
  WEAR_HOME_AR_ON_BODY_TIMER(
      ConsentScope.WEAR_HOME,
      "wear-home-ar-on-body-timer",
      TimerDurations.bodyPolicy),

  // Timer for when the watch is off the user's body.
  WEAR_HOME_AR_OFF_BODY_TIMER(
      ConsentScope.WEAR_HOME,
      "wear-home-ar-off-body-timer",
      TimerDurations.bodyPolicy),

  // JOVI

  WEAR_JOVI_SESSION_TIMER(
      ConsentScope.WEAR_JOVI, 
      "session-timer", 
      TimerDurations.oneMinutePolicy),
  // Timer for how long a topic has been viewed.
  WEAR_JOVI_TOPIC_VIEW_TIMER(
      ConsentScope.WEAR_JOVI, 
      "topic-view-timer", 
      TimerDurations.sessionPolicy),

  // FAST_PAY
  WEAR_FAST_PAY_LAUNCH_TIMER(ConsentScope.WEAR_PAY, "launch-timer", TimerDurations.sessionPolicy),

  WEAR_HOME_POWER_SAVER_ON_TIMER(ConsentScope.WEAR_HOME,
      "power-saver-on-timer",
      TimerDurations.powerPolicy),
  WEAR_HOME_POWER_SAVER_OFF_TIMER(ConsentScope.WEAR_HOME,
      "power-saver-off-timer",
      TimerDurations.powerPolicy),
  WEAR_HOME_POWER_CONNECTED_TIMER(ConsentScope.WEAR_HOME,
      "power-connected-timer",
      TimerDurations.powerPolicy),
  WEAR_HOME_POWER_DISCONNECTED_TIMER(ConsentScope.WEAR_HOME,
      "power-disconnected-timer",
      TimerDurations.powerPolicy),

  // WCS
  WEAR_ON_BODY_TIMER(ConsentScope.WEAR_WCS,
      "wear-on-body-timer",
      TimerDurations.bodyPolicy),

  // Setup Wizard GMS checkin
  WEAR_SETUP_WIZARD_GMS_CHECKIN_TIMER(
      ConsentScope.WEAR_SETUPWIZARD,
      "setup-wizard-gms-checkin-timer",
      TimerDurations.oneMinutePolicy),
  // Setup Wizard Early Update start
  WEAR_SETUP_WIZARD_EARLY_UPDATE_START_TIMER(
      ConsentScope.WEAR_SETUPWIZARD,
      "setup-wizard-early-update-start-timer",
      TimerDurations.sessionPolicy),
  // Setup Wizard Early Update success
  WEAR_SETUP_WIZARD_EARLY_UPDATE_SUCCESS_TIMER(
      ConsentScope.WEAR_SETUPWIZARD,
      "setup-wizard-early-update-success-timer",
      TimerDurations.visiblePolicy),
  ;

  public final ConsentScope owner;
  public final String timerName;
  public final String fullName;
  public final DelayFunction policy;

  /**
   * Only scope is checked. A null scope fails enum initialization.
   */
  private WearTimer(ConsentScope scope, String name, DelayFunction policy) {
    Preconditions.checkNotNull(scope);
    this.owner = scope;
    // timerName keeps the bare name, and fullName the prefixed form that getLabel returns. For
    // example, scope name "s" with "launch-timer" gives "s:launch-timer". Bare names are told
    // apart only by that prefix.
    this.timerName = name;
    this.fullName = String.format("%s:%s", scope.scopeName, name);
    this.policy = policy;
  }

  @Override
  public final DeviceType getDeviceType() {
    // Device type always comes from the owning scope.
    return owner.deviceType;
  }

  @Override
  public final String getLabel() {
    return fullName;
  }
}
