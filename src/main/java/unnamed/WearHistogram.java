/*
 * Histogram identifiers for consent-gated metrics. Each constant pairs a ConsentScope with a
 * suffix. At class initialization the constructor builds the label as the scope's scopeName, a
 * colon and the suffix. Device type and label are exposed through ConsentTargetHandle.
 */
package unnamed;

import com.google.common.base.Preconditions;

/**
 * Constants are built in declaration order when the enum class initializes. A failure in any
 * constructor therefore breaks the whole enum.
 */
public enum WearHistogram implements ConsentTargetHandle {

  // Full names are scope:suffix.

  // Stream.
  WEAR_STREAM_DATA_ITEM_SIZE(ConsentScope.WEAR_STREAM_BACKEND, "data-item-size-histogram"),
  /**
   * Shares the stream backend scope with the preceding data-item histogram, so both report that
   * scope's device type.
   */
  WEAR_STREAM_ASSET_SIZE(ConsentScope.WEAR_STREAM_BACKEND, "asset-size-histogram"),
  /**
   * Uses the WEAR_HOME scope even though it sits among the stream entries, so its label starts
   * with that scope's name.
   */
  WEAR_IOS_ICON_LATENCY(ConsentScope.WEAR_HOME, "ios-icon-latency-histogram"),
  // iOS connectivity.
  WEAR_HOME_IOS_CONNECTION_DURATION(ConsentScope.WEAR_HOME_IOS_CONNECTIVITY, "connection-duration-histogram"),
  WEAR_HOME_IOS_DISCONNECTION_DURATION(
      ConsentScope.WEAR_HOME_IOS_CONNECTIVITY, "disconnection-duration-histogram"),
  WEAR_HOME_IOS_BEFORE_RECONNECT_BUTTON_FIRST_PRESS_LATENCY_HISTOGRAM(
      ConsentScope.WEAR_HOME_IOS_CONNECTIVITY, "before-reconnect-button-first-press-latency-histogram"),
  WEAR_HOME_IOS_AFTER_RECONNECT_BUTTON_FIRST_PRESS_LATENCY_HISTOGRAM(
      ConsentScope.WEAR_HOME_IOS_CONNECTIVITY, "after-reconnect-button-first-press-latency-histogram"),
  WEAR_HOME_IOS_USER_RECONNECTION_REQUEST_ATTEMPT_HISTOGRAM(
      ConsentScope.WEAR_HOME_IOS_CONNECTIVITY, "user-reconnection-request-attempt-histogram"),
  // Contact app.
  WEAR_HOME_CONTACT_APP_SCROLL(ConsentScope.WEAR_HOME, "contacts-app-scroll-histogram"),
  // Tiles.
  WEAR_HOME_TILES_LOADING_LATENCY(ConsentScope.WEAR_HOME, "tiles-loading-latency-histogram"),
  WEAR_HOME_TILES_UPDATE_LATENCY(ConsentScope.WEAR_HOME, "tiles-update-latency-histogram"),

  /**
   * Its suffix orders the words differently from the constant name, and only the suffix reaches
   * the label.
   */
  WEAR_HOME_LONG_LIVED_PROCESS_INITIALIZER_MS_LATENCY(
      ConsentScope.WEAR_HOME, "long-lived-process-initializer-latency-ms-histogram"),

  // Notifications.
  WEAR_HOME_NOTIFICATIONS_DELIVERY_LATENCY(
      ConsentScope.WEAR_HOME, "notifications-delivery-latency-histogram"),

  // OOBE.
  WEAR_HOME_OOBE_TUTORIAL_SHOWN(ConsentScope.WEAR_HOME, "oobe-tutorial-shown-histogram"),
  WEAR_HOME_OOBE_TUTORIAL_COMPLETED(ConsentScope.WEAR_HOME, "oobe-tutorial-completed-histogram"),

  // CONTACTS SYNC
  WEAR_HOME_CONTACT_SYNC_LATENCY(ConsentScope.WEAR_HOME, "contact-sync-latency-histogram"),
  WEAR_HOME_CONTACT_SYNC_PAYLOAD_SIZE(ConsentScope.WEAR_HOME, "contact-sync-payload-size-histogram"),
  /**
   * The suffix drops the word count, so the label ends in out-of-sync-contacts-histogram.
   */
  WEAR_HOME_CONTACT_SYNC_OUT_OF_SYNC_CONTACTS_COUNT(
      ConsentScope.WEAR_HOME, "contact-sync-out-of-sync-contacts-histogram"),
  WEAR_HOME_CONTACT_SYNC_OUT_OF_SYNC_RAW_CONTACTS_COUNT(
      ConsentScope.WEAR_HOME, "contact-sync-out-of-sync-raw-contacts-histogram"),
  WEAR_HOME_CONTACT_SYNC_CLEAN_UP_DELETED_RAW_CONTACTS_COUNT(
      ConsentScope.WEAR_HOME, "contact-sync-clean-up-deleted-raw-contacts-histogram"),

  // Fastpay
  WEAR_FAST_PAY_LAUNCH_LATENCY(ConsentScope.WEAR_PAY, "fast-pay-launch-latency-histogram"),
  WEAR_FAST_PAY_NUMBER_OF_CARDS(ConsentScope.WEAR_PAY, "fast-pay-number-of-cards-histogram"),

  // PIPS
  WEAR_JOVI_PIPS_DATA_FRESHNESS_AT_RESUME(ConsentScope.WEAR_JOVI, "pips-data-freshness-at-resume-histogram"),
  WEAR_JOVI_PIPS_DATA_FRESHNESS_AT_REFRESH(ConsentScope.WEAR_JOVI, "pips-data-freshness-at-refresh-histogram"),

  // Location cache
  WEAR_JOVI_CACHED_LOCATION_FRESHNESS(ConsentScope.WEAR_JOVI, "cached-location-freshness-histogram"),

  /**
   * The three entries that follow share one scope, and their suffixes name minutes as the unit.
   */
  WEAR_HOURGLASS_LINEAR_PREDICTION_DELTA(ConsentScope.WEAR_HOURGLASS, "linear-prediction-delta-mins-histogram"),
  WEAR_HOURGLASS_TRANSITIONING_PREDICTION_DELTA(
      ConsentScope.WEAR_HOURGLASS, "transitioning-prediction-delta-mins-histogram"),
  WEAR_HOURGLASS_ACTUAL_DRAIN_TIME(ConsentScope.WEAR_HOURGLASS, "actual-drain-time-mins-histogram"),
  /**
   * The semicolon closes the constant list before the fields and constructor.
   */
  ;

  /**
   * Kept so getDeviceType can read the scope's device type on each call.
   */
  public final ConsentScope group;
  /**
   * Computed once in the constructor and returned unchanged by getLabel.
   */
  public final String fullName;

  private WearHistogram(ConsentScope group, String suffix) {
    // A null scope fails here with NullPointerException before scopeName is read. Inside enum
    // construction this surfaces as a class initialization error.
    Preconditions.checkNotNull(group);
    this.group = group;
    // For a scope whose scopeName is s, WEAR_FAST_PAY_NUMBER_OF_CARDS gets the label
    // s:fast-pay-number-of-cards-histogram.
    this.fullName = String.format("%s:%s", group.scopeName, suffix);
  }

  @Override
  public final DeviceType getDeviceType() {
    // Delegates to the scope, so all histograms in one scope report the same device type.
    return group.deviceType;
  }

  @Override
  public final String getLabel() {
    return fullName;
  }
}
