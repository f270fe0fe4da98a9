/*
 * Lists counters shared by the companion and wear apps, each holding only a bare hyphenated name
 * and a description. A constant has no prefix of its own. It becomes loggable once wrapped with a
 * prefix in CommonCounter$LocatedCommonCounter, and COMPONENTS_TO_PREFIX gives the prefix for a
 * reporting component. So one constant can be counted under either companion-common or
 * wear-common. The enum itself does not implement ClearcutCounter.
 */
package com.google.android.clockwork.common.logging.defs;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.logging.Cw$CwEvent$CwComponent;

public enum CommonCounter {
  /**
   * The bare name string, not the constant name, goes into the qualified name, e.g.
   * wear-common:runtime-permission-checker-caught-exception.
   */
  RUNTIME_PERMISSION_CHECKER_CAUGHT_EXCEPTION(
      "runtime-permission-checker-caught-exception",
      "How many times the runtime permission checker caught an exception."),

  /**
   * Pairs with NOTIFICATION_LISTENER_UNBIND; the connect and disconnect counters below follow the
   * same lifecycle through different callbacks.
   */
  NOTIFICATION_LISTENER_BIND(
      "notification-listener-bind",
      "Number of times the notification listener called onBind"),

  /**
   * Bind and unbind are counted separately, so a gap between the two totals stays visible.
   */
  NOTIFICATION_LISTENER_UNBIND(
      "notification-listener-unbind",
      "Number of times the notification listener called onUnbind"),

  NOTIFICATION_LISTENER_CONNECT(
      "notification-listener-connect",
      "Number of times the notification listener called onListenerConnected." +
          " Note that this may not be the same as onBind as onListenerConnect is not supported" +
          " pre-API 21"),

  NOTIFICATION_LISTENER_DISCONNECT(
      "notification-listener-disconnect",
      "Number of times the notification listener called onListenerDisconnected." +
          " Note that this may not be the same as onUnbind as onListenerDisconnect is not" +
          " supported pre-API 21"),

  // notification monitoring
  NOTIFICATION_MONITOR_START(
      "notification-monitor-start",
      "Number of times the notification monitor started"),

  /**
   * Counts forced reboots. A reboot skipped to avoid repeating one for the same version code is
   * counted by the next constant instead.
   */
  NOTIFICATION_MONITOR_FORCE_REBOOT(
      "notification-monitor-force-reboot",
      "Number of times the notification monitor forced a reboot"),

  NOTIFICATION_MONITOR_WOULD_REBOOT_BUT_ALREADY_DID(
      "notification-monitor-would-reboot-but-already-did",
      "Number of times the notification monitor would have triggered reboot, but didn't because "
          + "a reboot has already been generated for this version code and the code tries to "
          + "avoid causing a reboot loop"),

  NOTIFICATION_MONITOR_HAPPY(
      "notification-monitor-happy",
      "Number of times the notification monitor found the app reached a state where notification "
          + "listening was working"),

  NOTIFICATION_MONITOR_STATE_LOSS(
      "notification-monitor-state-loss",
      "Number of times the notification monitor was woken by alarm manager but its state had been "
          + "lost (by process death)"),

  /**
   * The component-hack group has attempt, first-attempt, success, fail, first-success and
   * first-fail counters, and the request-rebind group mirrors it one for one.
   */
  NOTIFICATION_MONITOR_COMPONENT_HACK_SUCCESS(
      "notification-monitor-component-hack-success",
      "Number of times notification monitor attempts notification listening revival by "
          + "component change and it was successful"),

  NOTIFICATION_MONITOR_COMPONENT_HACK_FAIL(
      "notification-monitor-component-hack-fail",
      "Number of times notification monitor attempts notification listening revival by "
          + "component change and it didn't work"),

  /**
   * Declared after its success and fail counters; constant order affects only ordinal() and
   * values(), not the logged names.
   */
  NOTIFICATION_MONITOR_COMPONENT_HACK_ATTEMPT(
      "notification-monitor-component-hack-attempt",
      "Number of times notification monitor attempts notification listening revival by component "
          + "change"),

  NOTIFICATION_MONITOR_COMPONENT_HACK_FIRST_ATTEMPT(
      "notification-monitor-component-hack-first-attempt",
      "Number of times notification monitor first attempts notification listening revival by "
          + "component change"),

  /**
   * This is the request-rebind counterpart of COMPONENT_HACK_SUCCESS, so both revival methods are
   * measured under matching outcome names.
   */
  NOTIFICATION_MONITOR_REQUEST_REBIND_SUCCESS(
      "notification-monitor-request-rebind-success",
      "Number of times notification monitor attempts notification listening revival by "
          + "requestRebind and it was successful"),

  NOTIFICATION_MONITOR_REQUEST_REBIND_FAIL(
      "notification-monitor-request-rebind-fail",
      "Number of times notification monitor attempts notification listening revival by "
          + "requestRebind and it didn't work"),

  NOTIFICATION_MONITOR_REQUEST_REBIND_ATTEMPT(
      "notification-monitor-request-rebind-attempt",
      "Number of times notification monitor attempts notification listening revival by "
          + "requestRebind"),

  NOTIFICATION_MONITOR_REQUEST_REBIND_FIRST_ATTEMPT(
      "notification-monitor-request-rebind-first-attempt",
      "Number of times notification monitor first attempts notification listening revival by "
          + "requestRebind"),

  NOTIFICATION_MONITOR_REQUEST_REBIND_FIRST_SUCCESS(
      "notification-monitor-request-rebind-first-success",
      "Number of times notification listening revival by requestRebind succeeded first time (per "
          + "process lifetime)"),

  NOTIFICATION_MONITOR_REQUEST_REBIND_FIRST_FAIL(
      "notification-monitor-request-rebind-first-fail",
      "Number of times notification listening revival by requestRebind failed first time "
          + "(per process lifetime)"),

  /**
   * Declared after the request-rebind group although it belongs to the component-hack group; the
   * placement changes only ordinal order.
   */
  NOTIFICATION_MONITOR_COMPONENT_HACK_FIRST_SUCCESS(
      "notification-monitor-component-hack-first-success",
      "Number of times notification listening revival by component change succeeded first time "
          + "(per process lifetime)"),

  NOTIFICATION_MONITOR_COMPONENT_HACK_FIRST_FAIL(
      "notification-monitor-component-hack-first-fail",
      "Number of times notification listening revival by component change failed first time "
          + "(per process lifetime)"),

  NOTIFICATION_MONITOR_FIRST_CHECK(
      "notification-monitor-first-check",
      "Number of times the notification monitor first checks the state of the listener. This "
          + "should equal notification-monitor-start."),

  // reasons the NotificationMonitor has been woken
  NOTIFICATION_MONITOR_AWAKENED_FOR_START(
      "notification-monitor-awakened-for-start",
      "Number of times NotificationMonitor is awakened due to start"),

  /**
   * Each AWAKENED_FOR_* constant counts one wake-up reason, and AWAKENED_FOR_UNKNOWN_REASONS takes
   * the rest.
   */
  NOTIFICATION_MONITOR_AWAKENED_FOR_INITIAL_STATE_CHECK(
      "notification-monitor-awakened-for-initial-state-check",
      "Number of times NotificationMonitor is awakened to do an initial check of the Listener "
          + "state"),

  NOTIFICATION_MONITOR_AWAKENED_FOR_LISTENER_NOT_AUTHORIZED(
      "notification-monitor-awakened-for-listener-not-authorized",
      "Number of times NotificationMonitor is awakened because the listener was not yet authorized"
          + " the last time it checked"),

  NOTIFICATION_MONITOR_AWAKENED_FOR_REBOOT(
      "notification-monitor-awakened-for-reboot",
      "Number of times NotificationMonitor is awakened in order to reboot the device"),

  /**
   * The logged string says after-revive-attempt while the constant says FOR_REVIVE_ATTEMPT, so
   * search logs by the string.
   */
  NOTIFICATION_MONITOR_AWAKENED_FOR_REVIVE_ATTEMPT(
      "notification-monitor-awakened-after-revive-attempt",
      "Number of times NotificationMonitor is awakened to check the state after a revive attempt."
      ),

  NOTIFICATION_MONITOR_AWAKENED_FOR_UNKNOWN_REASONS(
      "notification-monitor-awakened-for-unknown-reasons",
      "Number of times NotificationMonitor is awakened but we don't know the reason why"),

  /**
   * Logged as swallowed-background-service-start; the SAFELY_ part of the constant name does not
   * appear in the string.
   */
  SAFELY_SWALLOWED_BACKGROUND_SERVICE_START(
      "swallowed-background-service-start",
      "Number of times starting a service threw IllegalStateException and SafeServiceStarter swallowed it"),

  /**
   * Kept apart from the plain service-start counter so swallowed wakeful starts can be told apart
   * from plain ones.
   */
  SAFELY_SWALLOWED_BACKGROUND_WAKEFUL_SERVICE_START(
      "swallowed-background-wakeful-service-start",
      "Number of times starting a wakeful service threw IllegalStateException and SafeServiceStarter"
          + " swallowed it"),

  /**
   * The three ..._MESSAGES_BUT_NO_DISPLAY_NAME counters watch the same condition at three
   * conversion steps: StreamItem to DataMap, DataMap to StreamItemPage and Notification to
   * StreamItemPage.
   */
  STREAM_ITEM_TO_DATA_MAP_MESSAGES_BUT_NO_DISPLAY_NAME(
      "stream-item-to-data-map-messages-but-no-display-name",
      "Number of times a DataMap object gets created from a StreamItem with messages but no display names."
          + " When this happens it could causes b/69600012"
      ),

  DATA_MAP_TO_STREAM_ITEM_MESSAGES_BUT_NO_DISPLAY_NAME(
      "data-map-to-stream-item-messages-but-no-display-name",
      "Number of times a StreamItemPage gets created from a DataMap object with messages but no display names."
          + " When this happens it could causes b/69600012"
      ),

  NOTIFICATION_TO_STREAM_ITEM_MESSAGES_BUT_NO_DISPLAY_NAME(
      "notification-to-stream-item-messages-but-no-display-name",
      "Number of times a StreamItemPage gets created from a Notification with messages but no display names."
          + " When this happens it could causes b/69600012"
      ),

  /**
   * SELF_BIND_DIAGNOSIS_START counts attempts; success, timeout and immediate-fail count how those
   * attempts ended.
   */
  SELF_BIND_DIAGNOSIS_START(
      "self-bind-diagnosis-start",
      "Clockwork Home or Companion attempted to bind to themselves"),

  SELF_BIND_DIAGNOSIS_SUCCESS(
      "self-bind-diagnosis-success",
      "Binding to the same process succeeded before the timeout"),

  SELF_BIND_DIAGNOSIS_TIMEOUT(
      "self-bind-diagnosis-timeout",
      "Binding to the same process timed out"),

  SELF_BIND_DIAGNOSIS_IMMEDIATE_FAIL(
      "self-bind-diagnosis-immediate-fail",
      "Binding to the same process failed immediately"),

  /**
   * Logged as time-sync-during-setup-sent, and the next one as time-sync-during-setup-success;
   * both drop MESSAGE from the constant names.
   */
  TIME_SYNC_DURING_SETUP_MESSAGE_SENT(
          "time-sync-during-setup-sent",
          "Number of times companion sent a time sync message during setup"
  ),

  /**
   * The semicolon after this last constant ends the list before the static map and the fields.
   */
  TIME_SYNC_DURING_SETUP_MESSAGE_SUCCESS(
          "time-sync-during-setup-success",
          "Number of times companion successfully sent a time sync message during setup"
  );

  /**
   * Maps a reporting component to the common prefix its counters use: companion gets
   * COMPANION_COMMON (source COMPANION), home gets WEAR_COMMON (source WEARABLE). Any other
   * component has no entry, so get returns null for it. ImmutableMap rejects duplicate keys at
   * build().
   */
  public static final ImmutableMap<Cw$CwEvent$CwComponent, Counter$Prefix> COMPONENTS_TO_PREFIX =
      ImmutableMap.<Cw$CwEvent$CwComponent, Counter$Prefix> builder()
          .put(Cw$CwEvent$CwComponent.CW_COMPONENT_COMPANION, Counter$Prefix.COMPANION_COMMON)
          .put(Cw$CwEvent$CwComponent.CW_COMPONENT_HOME, Counter$Prefix.WEAR_COMMON)
          .build();

  /**
   * Public so CommonCounter$LocatedCommonCounter can read it directly when building the qualified
   * name.
   */
  public final String bareCounterName;
  /**
   * No method of this enum exposes it.
   */
  private final String description;

  CommonCounter(String bareCounterName, String description) {
    // checkNotNull throws NullPointerException on a null argument, so a constant missing either
    // string fails when the enum class is initialized.
    this.bareCounterName = (String) Preconditions.checkNotNull(bareCounterName);
    this.description = (String) Preconditions.checkNotNull(description);
  }
}
