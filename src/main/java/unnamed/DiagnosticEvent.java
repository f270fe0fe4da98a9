/*
 * Enumerates diagnostic events, each carrying the hyphenated label that ConsentTargetKey places
 * after a scope name. It also holds a fixed map from two component types to the consent scopes
 * they log under.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

public enum DiagnosticEvent {
   /**
    * Each label is used exactly as written; it becomes the part after the colon in a
    * ConsentTargetKey label.
    */
   RUNTIME_PERMISSION_CHECKER_CAUGHT_EXCEPTION("runtime-permission-checker-caught-exception"),
   /**
    * Listener lifecycle events come in pairs: bind and unbind, connect and disconnect.
    */
   NOTIFICATION_LISTENER_BIND("notification-listener-bind"),
   NOTIFICATION_LISTENER_UNBIND("notification-listener-unbind"),
   NOTIFICATION_LISTENER_CONNECT("notification-listener-connect"),
   NOTIFICATION_LISTENER_DISCONNECT("notification-listener-disconnect"),
   /**
    * The monitor events start here, and every label in this group begins with
    * notification-monitor.
    */
   NOTIFICATION_MONITOR_START("notification-monitor-start"),
   NOTIFICATION_MONITOR_FORCE_REBOOT("notification-monitor-force-reboot"),
   NOTIFICATION_MONITOR_WOULD_REBOOT_BUT_ALREADY_DID("notification-monitor-would-reboot-but-already-did"),
   NOTIFICATION_MONITOR_HAPPY("notification-monitor-happy"),
   NOTIFICATION_MONITOR_STATE_LOSS("notification-monitor-state-loss"),
   /**
    * The component-hack and rebind events each come in attempt, success and fail forms, plus a
    * first-time variant of each.
    */
   NOTIFICATION_MONITOR_COMPONENT_HACK_SUCCESS("notification-monitor-component-hack-success"),
   NOTIFICATION_MONITOR_COMPONENT_HACK_FAIL("notification-monitor-component-hack-fail"),
   NOTIFICATION_MONITOR_COMPONENT_HACK_ATTEMPT("notification-monitor-component-hack-attempt"),
   NOTIFICATION_MONITOR_COMPONENT_HACK_FIRST_ATTEMPT("notification-monitor-component-hack-first-attempt"),
   NOTIFICATION_MONITOR_COMPONENT_HACK_FIRST_SUCCESS("notification-monitor-component-hack-first-success"),
   NOTIFICATION_MONITOR_COMPONENT_HACK_FIRST_FAIL("notification-monitor-component-hack-first-fail"),
   NOTIFICATION_MONITOR_REQUEST_REBIND_SUCCESS("notification-monitor-request-rebind-success"),
   NOTIFICATION_MONITOR_REQUEST_REBIND_FAIL("notification-monitor-request-rebind-fail"),
   NOTIFICATION_MONITOR_REQUEST_REBIND_ATTEMPT("notification-monitor-request-rebind-attempt"),
   NOTIFICATION_MONITOR_REQUEST_REBIND_FIRST_ATTEMPT("notification-monitor-request-rebind-first-attempt"),
   NOTIFICATION_MONITOR_REQUEST_REBIND_FIRST_SUCCESS("notification-monitor-request-rebind-first-success"),
   NOTIFICATION_MONITOR_REQUEST_REBIND_FIRST_FAIL("notification-monitor-request-rebind-first-fail"),
   NOTIFICATION_MONITOR_FIRST_CHECK("notification-monitor-first-check"),
   /**
    * Wake-up reasons. The revive entry's label reads after-revive-attempt rather than
    * for-revive-attempt, so labels cannot be derived from constant names.
    */
   NOTIFICATION_MONITOR_AWAKENED_FOR_START("notification-monitor-awakened-for-start"),
   NOTIFICATION_MONITOR_AWAKENED_FOR_INITIAL_STATE_CHECK("notification-monitor-awakened-for-initial-state-check"),
   NOTIFICATION_MONITOR_AWAKENED_FOR_LISTENER_NOT_AUTHORIZED("notification-monitor-awakened-for-listener-not-authorized"),
   NOTIFICATION_MONITOR_AWAKENED_FOR_REBOOT("notification-monitor-awakened-for-reboot"),
   NOTIFICATION_MONITOR_AWAKENED_FOR_REVIVE_ATTEMPT("notification-monitor-awakened-after-revive-attempt"),
   NOTIFICATION_MONITOR_AWAKENED_FOR_UNKNOWN_REASONS("notification-monitor-awakened-for-unknown-reasons"),
   /**
    * The two swallowed-start labels drop the SAFELY prefix of their constant names.
    */
   SAFELY_SWALLOWED_BACKGROUND_SERVICE_START("swallowed-background-service-start"),
   SAFELY_SWALLOWED_BACKGROUND_WAKEFUL_SERVICE_START("swallowed-background-wakeful-service-start"),
   /**
    * Messaging conversions that found no display name, one event per direction of conversion.
    */
   STREAM_ITEM_TO_DATA_MAP_MESSAGES_BUT_NO_DISPLAY_NAME("stream-item-to-data-map-messages-but-no-display-name"),
   DATA_MAP_TO_STREAM_ITEM_MESSAGES_BUT_NO_DISPLAY_NAME("data-map-to-stream-item-messages-but-no-display-name"),
   NOTIFICATION_TO_STREAM_ITEM_MESSAGES_BUT_NO_DISPLAY_NAME("notification-to-stream-item-messages-but-no-display-name"),
   /**
    * Outcomes of the self-bind diagnosis: start, success, timeout and immediate failure.
    */
   SELF_BIND_DIAGNOSIS_START("self-bind-diagnosis-start"),
   SELF_BIND_DIAGNOSIS_SUCCESS("self-bind-diagnosis-success"),
   SELF_BIND_DIAGNOSIS_TIMEOUT("self-bind-diagnosis-timeout"),
   SELF_BIND_DIAGNOSIS_IMMEDIATE_FAIL("self-bind-diagnosis-immediate-fail"),
   /**
    * The sent label leaves out the word message that appears in the constant name.
    */
   TIME_SYNC_DURING_SETUP_MESSAGE_SENT("time-sync-during-setup-sent"),
   TIME_SYNC_DURING_SETUP_MESSAGE_SUCCESS("time-sync-during-setup-success"),
   /**
    * Results of cross-device auto-sync.
    */
   CROSS_DEVICE_AUTO_SYNC_SUCCESS("cross-device-auto-sync-success"),
   CROSS_DEVICE_AUTO_SYNC_FAIL("cross-device-auto-sync-fail");

   /**
    * The per-constant label, read by ConsentTargetKey.getLabel.
    */
   public final String label;
   /**
    * Only the companion and home components are mapped, to COMPANION_COMMON and WEAR_COMMON; for
    * any other component, get returns null.
    */
   public static final ImmutableMap COMPONENT_TO_SCOPE = ImmutableMap.builder()
           .put(ComponentType.CW_COMPONENT_COMPANION, ConsentScope.COMPANION_COMMON)
           .put(ComponentType.CW_COMPONENT_HOME, ConsentScope.WEAR_COMMON)
           .build();

   DiagnosticEvent(String label) {
      this.label = label;
   }
}
