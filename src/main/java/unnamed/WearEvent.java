/*
 * Defines the fixed set of discrete event metrics as enum constants, each pairing an integer
 * category code with the text label it is logged under. The two values are handed to the
 * constructor, kept in final fields and returned unchanged through getLabel and getCode, which
 * satisfy LabelledCode. Codes group related events, but several groups share a code and some
 * constants carry a code other than their neighbours'. Nothing is computed or checked here: codes
 * are not range-checked and labels are not required to be unique.
 */
package unnamed;

/**
 * Event metrics, each with the category code and the label under which it is logged.
 */
public enum WearEvent implements LabelledCode {
  // Agenda related events //
  CALENDAR_AGENDA_START(1, "agenda-start"),
  /**
   * Every agenda and calendar constant carries code 1. The code is written out on each constant
   * rather than taken from the group heading, so a new entry in this group must repeat it.
   */
  CALENDAR_AGENDA_SESSION_BEGIN(1, "agenda-session-begin"),
  CALENDAR_AGENDA_SESSION_END(1, "agenda-session-end"),
  CALENDAR_AGENDA_EVENT_DETAILS_VIEW(1, "agenda-event-details-view"),
  CALENDAR_AGENDA_EVENT_DETAILS_CLOSE(1, "agenda-event-details-close"),
  CALENDAR_AGENDA_EVENT_DATA_DISPLAYED(1, "agenda-event-data-display"),
  CALENDAR_AGENDA_EVENT_DATA_NOT_PRESENT(1, "agenda-event-data-not-present"),
  CALENDAR_STREAM_CARD_POST(1, "stream-card-post"),
  CALENDAR_STREAM_CARD_UPDATE(1, "stream-card-update"),
  CALENDAR_STREAM_CARD_EXPIRE(1, "stream-card-expire"),
  /**
   * Query request, success and failure share code 1 and are told apart only by their labels.
   */
  CALENDAR_QUERY_REQUEST(1, "content-resolver-query-request"),
  CALENDAR_QUERY_SUCCESS(1, "content-resolver-query-success"),
  CALENDAR_QUERY_FAILURE(1, "content-resolver-query-fail"),
  CALENDAR_SCHEDULED_REFRESH_ALARM(1, "scheduled-refresh-alarm"),
  CALENDAR_REFRESH_FROM_CONTENT_PROVIDER(1, "refresh-from-content-provider"),
  CALENDAR_REFRESH_FROM_EXPLICIT_INTENT(1, "refresh-from-explicit-intent"),

  // Contacts related events //
  CONTACTS_APP_OPEN(2, "contacts-app-open"),
  /**
   * Contacts constants use code 2. As with every group, getCode returns exactly the number written
   * here.
   */
  CONTACTS_APP_CONTACT_OPENED(2, "contacts-app-contact-opened"),
  CONTACTS_APP_CONTACT_METHOD_SMS(2, "contacts-app-contact-method-sms"),
  CONTACTS_APP_CONTACT_METHOD_PHONE(2, "contacts-app-contact-method-phone"),
  CONTACTS_SEARCH(2, "contacts-app-search"),
  CONTACTS_SEARCH_KEYBOARD(2, "contacts-app-search-keyboard"),
  CONTACTS_SEARCH_VOICE(2, "contacts-app-search-voice"),

  /**
   * The send and call events keep code 2, like the contacts entries above them, despite the blank
   * line between them.
   */
  CONTACTS_APP_SEND_SMS(2, "contacts-app-send-sms"),
  CONTACTS_APP_SEND_3P_CHAT(2, "contacts-app-send-3p-chat"),
  CONTACTS_APP_START_CALL(2, "contacts-app-start-call"),

  // Apps related events //
  LAUNCHER_LAUNCH_SETTINGS(3, "launch-settings"),
  /**
   * Launcher dismiss events use code 3, which the launcher tile events further down also use.
   */
  LAUNCHER_DISMISS_VIA_BUTTON(3, "launcher-dismiss-via-button"),
  LAUNCHER_DISMISS_VIA_SWIPE(3, "launcher-dismiss-via-swipe"),

  // Global Launcher related events //
  GLOBAL_LAUNCHER_OPENED(4, "global-launcher-opened"),
  GLOBAL_LAUNCHER_CLOSED_VIA_BUTTON(4, "global-launcher-closed-via-button"),
  GLOBAL_LAUNCHER_PLACEHOLDERS_SHOWN(4, "global-launcher-placeholders-shown"),

  // RECENTS related events //
  RECENTS_PLACEHOLDERS_SHOWN(9, "recents-placeholders-shown"),
  /**
   * Recents events use code 9 and sit between the code-4 and code-5 groups. A constant's position
   * in the list has no effect on the code it returns, because each code is passed explicitly.
   */
  RECENTS_CLOSED_VIA_BUTTON(9, "recents-closed-via-button"),
  RECENTS_OPENED(9, "recents-opened"),

  // Media Control related events //
  MEDIA_CONTROL_UI_INTERACTION(5, "ui-interaction"),
  /**
   * Media control labels carry no media prefix, for example "ui-interaction". Code 5 is therefore
   * what ties them to this group when both values are logged.
   */
  MEDIA_CONTROL_HARDWARE_INTERACTION(5, "hardware-interaction"),
  MEDIA_CONTROL_RSB_INTERACTION(5, "rsb-interaction"),
  MEDIA_CONTROL_ACTIVITY_AUTOLAUNCH(5, "activity-autolaunch"),
  MEDIA_CONTROL_ACTIVITY_LAUNCH_FROM_TAP_INTENT(5, "activity-launch-from-tap-intent"),
  MEDIA_CONTROL_ACTIVITY_LAUNCH_FROM_LAUNCHER(5, "activity-launch-from-launcher"),
  MEDIA_CONTROL_ACTIVITY_CLOSED_TIMEOUT(5, "activity-closed-timeout"),
  MEDIA_CONTROL_ACTIVITY_CLOSED_LAST_ITEM_DELETED(5, "activity-closed-last-item-deleted"),
  MEDIA_CONTROL_ACTIVITY_CLOSED(5, "activity-closed"),
  MEDIA_CONTROL_VOLUME_SELECTED(5, "volume-selected"),

  // HUN related events //
  HUN_SHOWN(6, "hun-shown"),
  /**
   * HUN constants use code 6, the same code as the notification events further down.
   */
  HUN_COLLAPSED_PUSHED_DOWN(6, "hun-collapsed-pushed-down"),
  HUN_COLLAPSED_IGNORED(6, "hun-collapsed-ignored"),
  HUN_EXPANDED(6, "hun-expanded"),
  HUN_EXPANDED_WITH_TAP(6, "hun-expanded-with-tap"),
  HUN_EXPANDED_WITH_DRAG(6, "hun-expanded-with-drag"),
  HUN_EXPANDED_TAPPED(6, "hun-expanded-tapped"),
  HUN_EXPANDED_IGNORED(6, "hun-expanded-ignored"),

  HUN_WINDOW_TOKEN_EXCEPTION(6, "hun-window-token-exception"),
  /**
   * The two swallowed-start constants sit among the HUN entries but carry code 11. That is the
   * code of the lifecycle, battery and OOBE tutorial groups, so getCode reports them with those
   * groups, not with their neighbours.
   */
  SAFELY_SWALLOWED_BACKGROUND_SERVICE_START(11, "swallowed-background-service-start"),
  SAFELY_SWALLOWED_BACKGROUND_WAKEFUL_SERVICE_START(11, "swallowed-background-wakeful-service-start"),
  START_HUN_SERVICE_ATTEMPT(6, "start-hun-service-attempt"),
  START_HUN_SERVICE_FAIL(6, "start-hun-service-fail"),

  // Quick Settings related events //
  QUICK_SETTINGS_AIRPLANE_MODE_ON(8, "airplane-mode-on"),
  /**
   * Quick settings constants use code 8, shared later by the theater mode service start events.
   * Their labels carry no quick-settings prefix.
   */
  QUICK_SETTINGS_AIRPLANE_MODE_OFF(8, "airplane-mode-off"),
  QUICK_SETTINGS_NOTIFICATION_ALERTING_ON(8, "notification-alerting-on"),
  QUICK_SETTINGS_NOTIFICATION_ALERTING_OFF(8, "notification-alerting-off"),
  QUICK_SETTINGS_LAUNCH_DO_NOT_DISTURB_SETTINGS(8, "launch-do-not-disturb-settings"),
  QUICK_SETTINGS_DND_MODE_DO_NOT_SHOW_DIALOG(8, "dnd-mode-do-not-show-dialog"),
  QUICK_SETTINGS_LAUNCH_BATTERY_SETTINGS(8, "launch-battery-settings"),

  QUICK_SETTINGS_SOUND_ON(8, "sound-on"),
  QUICK_SETTINGS_SOUND_OFF(8, "sound-off"),
  QUICK_SETTINGS_LAUNCH_SOUND_SETTINGS(8, "launch-sound-settings"),

  QUICK_SETTINGS_THEATER_MODE_ON(8, "theater-mode-on"),
  QUICK_SETTINGS_THEATER_MODE_OFF(8, "theater-mode-off"),
  QUICK_SETTINGS_THEATER_MODE_DO_NOT_SHOW_DIALOG(8, "theater-mode-do-not-show-dialog"),

  QUICK_SETTINGS_TOUCH_LOCK_ON(8, "touch-lock-on"),
  QUICK_SETTINGS_TOUCH_LOCK_MODE_DO_NOT_SHOW_DIALOG(8, "touch-lock-mode-do-not-show-dialog"),

  QUICK_SETTINGS_BEDTIME_MODE_ON(8, "bedtime-mode-on"),
  QUICK_SETTINGS_BEDTIME_MODE_OFF(8, "bedtime-mode-off"),
  QUICK_SETTINGS_BEDTIME_MODE_DO_NOT_SHOW_DIALOG(8, "bedtime-mode-do-not-show-dialog"),

  /**
   * The power save constants are logged under battery-saver labels. getLabel returns the label
   * string, never the constant name, so renaming a constant leaves the logged name as it is.
   */
  QUICK_SETTINGS_POWER_SAVE_ON(8, "battery-saver-on"),
  QUICK_SETTINGS_POWER_SAVE_OFF(8, "battery-saver-off"),
  QUICK_SETTINGS_BATTERY_SAVER_MODE_DO_NOT_SHOW_DIALOG(8, "battery-saver-mode-do-not-show-dialog"),

  /**
   * This label is the same string as the one on LAUNCHER_LAUNCH_SETTINGS. The two constants differ
   * only in code, 8 here against 3 there, so anything keyed on the label alone cannot tell them
   * apart.
   */
  QUICK_SETTINGS_LAUNCH_SETTINGS(8, "launch-settings"),
  QUICK_SETTINGS_LAUNCH_BRIGHTNESS(8, "launch-brightness"),
  QUICK_SETTINGS_LAUNCH_FLASHLIGHT(8, "launch-flashlight"),
  QUICK_SETTINGS_LAUNCH_PAY(8, "launch-pay"),
  QUICK_SETTINGS_SMART_HOME(8, "launch-smarthome"),
  QUICK_SETTINGS_LAUNCH_FIND_MY_PHONE(8, "launch-find-my-phone"),
  QUICK_SETTINGS_LAUNCH_PAY_LE(8, "launch-pay-le"),
  QUICK_SETTINGS_CLICK_CUSTOMIZABLE_BUTTON_1(8, "click-customizable-button-1"),
  QUICK_SETTINGS_CLICK_CUSTOMIZABLE_BUTTON_2(8, "click-customizable-button-2"),
  QUICK_SETTINGS_CLICK_CUSTOMIZABLE_RETAIL_BUTTON_1(8, "click-customizable-retail-button-1"),
  QUICK_SETTINGS_CLICK_CUSTOMIZABLE_RETAIL_BUTTON_2(8, "click-customizable-retail-button-2"),
  QUICK_SETTINGS_TRAY_OPENED(8, "tray-opened"),

  // Text Input related events //
  INPUT_OPTIONS_DISPLAYED(10, "input-options-displayed"),
  /**
   * Text input events are the only constants in this enum with code 10.
   */
  INPUT_VOICE_CHOSEN(10, "input-voice-chosen"),
  INPUT_EMOJI_CHOSEN(10, "input-emoji-chosen"),
  INPUT_IME_CHOSEN(10, "input-ime-chosen"),
  INPUT_SMART_REPLY_CHOSEN(10, "input-smart-reply-chosen"),

  // Lifecycle related events //
  BOOT_AFTER_SETUP_PROVISIONED(11, "boot-after-setup-provisioned"),
  /**
   * BASE_ACTIVITY_START is logged as "home-activity-start". As elsewhere, the label is set
   * independently of the constant name.
   */
  BASE_ACTIVITY_START(11, "home-activity-start"),
  BASE_ACTIVITY_CONFIGURATION_CHANGED(11, "activity-configuration-changed"),
  APPLICATION_CREATE(11, "application-create"),
  APPLICATION_CONFIGURATION_CHANGED(11, "application-configuration-changed"),
  TRIM_MEMORY(11, "memory-trim"),
  DEFAULT_WATCH_FACE_CREATED(11, "default-watch-face-created"),
  DEFAULT_WATCH_FACE_NOT_RECOVERED(11, "default-watch-face-not-recovered"),

  // Tile related events //
  TILE_UNSEEN_UPDATE(12, "tile-unseen-update"),
  /**
   * Tile events use code 12.
   */
  TILE_UPDATE(12, "tile-update"),
  TILE_TAP(12, "tile-tap"),

  // Watch face picker related events //
  WFP_OPEN_REQUEST(13, "wfp-open-request"),
  /**
   * Watch face picker constants, both WFP and WFP2, use code 13.
   */
  WFP_OPEN_FAIL(13, "wfp-open-fail"),
  WFP_SWIPE_ENDED_WITHOUT_SCROLL(13, "wfp-swipe-ended-without-scroll"),
  WFP_ENTER_PICKER_LIST_NOT_READY(13, "wfp-enter-picker-list-not-ready"),
  WFP_COOKIE_CUTTER_PORTRAIT_ASPECT(13, "wfp-cookie-cutter-portriat-aspect"),
  WFP_REFLECTION_SNAPSHOTTER_CREATED(13, "wfp-reflection-snapshotter-created"),
  WFP_REFLECTION_SNAPSHOTTER_UNAVAILABLE(13, "wfp-reflection-snapshotter-unavailable"),
  WFP_REFLECTION_SNAPSHOTTER_ERROR(13, "wfp-reflection-snapshotter-error"),
  WFP2_ADD_WATCH_FACE_ERROR(13, "wfp2-add-watch-face-error"),
  WFP2_SET_WATCH_FACE_ERROR(13, "wfp2-set-watch-face-error"),
  WFP2_START_EDITOR_ERROR(13, "wfp2-start-editor-error"),
  WFP2_DELETE_WATCH_FACE_ERROR(13, "wfp2-delete-watch-face-error"),
  WFP2_REORDER_WATCH_FACE_ERROR(13, "wfp2-reorder-watch-face-error"),

  // Complication related events //
  COMPLICATION_TAP_ACTION(13, "complication-tap-action"),
  /**
   * Complication events also use code 13. By code alone they group with the watch face picker and
   * watch face constants.
   */
  COMPLICATION_A11Y_LABELS(13, "complication-a11y-labels"),
  COMPLICATION_A11Y_LABELS_AUTO_GENERATED(13, "complication-a11y-labels-autogen"),
  COMPLICATION_A11Y_LABELS_TAPPED(13, "complication-a11y-label-tapped"),
  COMPLICATION_A11Y_TALKBACK_ENABLED(13, "complication-a11y-talkback-on"),
  COMPLICATION_CHANGE_PROVIDER(13, "complication-change-provider"),

  // Watch face related events //
  WATCH_FACE_GET_ACTIVE_WF_FAIL(13, "watch-face-get-active-wf-fail"),
  /**
   * Watch face constants, including UPDATE_STATUS_BAR_REMOTE below, keep code 13.
   */
  WATCH_FACE_CHANGE_NOT_FALLBACK(13, "watch-face-change-not-fallback"),
  WATCH_FACE_FALLBACK(13, "watch-face-fallback"),
  WATCH_FACE_RESTORED_AFTER_FALLBACK(13, "watch-face-restored-after-fallback"),
  WATCH_FACE_NOT_RESTORED_TOO_RECENT(13, "watch-face-not-restored-too-recent"),
  WATCH_FACE_TOGGLE_SHOW(13, "watch-face-toggle-show"),
  WATCH_FACE_TOGGLE_HIDE(13, "watch-face-toggle-hide"),
  UPDATE_STATUS_BAR_REMOTE(13, "update-status-bar-remote"),

  // Wet mode related events //
  WET_MODE_STARTED(14, "wet-mode-started"),
  /**
   * Wet mode constants use code 14, the largest code in this enum.
   */
  WET_MODE_ENDED_RELAUNCH(14, "wet-mode-ended-relaunch"),
  WET_MODE_ENDED_NO_RELAUNCH(14, "wet-mode-ended-no-relaunch"),

  // Notification related events //
  NOTIFICATION_TRAY_DISMISS_LEFT(6, "notification-tray-dismiss-left"),
  /**
   * Notification events use code 6, the same code as the HUN group.
   */
  NOTIFICATION_TRAY_DISMISS_RIGHT(6, "notification-tray-dismiss-right"),
  NOTIFICATION_TRAY_CLEAR_ALL(6, "notification-tray-clear-all"),
  NOTIFICATION_TRAY_OPEN_NOTIFICATION(6, "notification-tray-open-notification"),
  NOTIFICATION_SHOW_GLANCEABLE(6, "notification-show-glanceable"),
  NOTIFICATION_EXPANDED_CLOSE_NO_DISMISS(6, "notification-expanded-close-no-dismiss"),
  NOTIFICATION_EXPANDED_FROM_GLANCEABLE_CLOSE_DISMISS(6, "notification-expanded-from-glanceable-close-dismiss"),
  NOTIFICATION_EXPANDED_FROM_HUN_CLOSE_DISMISS(6, "notification-expanded-from-hun-close-dismiss"),
  NOTIFICATION_EXPANDED_FROM_TRAY_CLOSE_DISMISS(6, "notification-expanded-from-tray-close-dismiss"),
  NOTIFICATION_ACTION_BUTTON_TAP(6, "notification-action-button-tap"),
  NOTIFICATION_CONTENT_INTENT_BUTTON_TAP(6, "notification-content-intent-button-tap"),
  NOTIFICATION_CONTENT_INTENT_BUTTON_TAP_LOCAL(6, "notification-content-intent-button-tap-local"),
  NOTIFICATION_SMART_REPLY_BUTTON_TAP(6, "notification-smart-reply-button-tap"),
  NOTIFICATION_ALERT(6, "notification-alert"),
  NOTIFICATION_ALERT_WITH_GAZE(6, "notification-alert-with-gaze"),
  NOTIFICATION_ALERT_WITHOUT_GAZE(6, "notification-alert-without-gaze"),
  NOTIFICATION_ALERT_FROM_WCS_PROCESSOR(6, "notification-alert-from-wcs-processor"),
  NOTIFICATION_ALERT_FROM_SYSUI_PROCESSOR(6, "notification-alert-from-sysui-processor"),

  // Service start related events //
  WEAR_HOME_START_OOBE_SERVICE_ATTEMPT(7, "start-oobe-service-attempt"),
  /**
   * The OOBE and hint overlay service start events use code 7.
   */
  WEAR_HOME_START_OOBE_SERVICE_FAIL(7, "start-oobe-service-fail"),
  WEAR_HOME_START_HINT_OVERLAY_SERVICE_ATTEMPT(7, "start-hint-overlay-service-attempt"),
  WEAR_HOME_START_HINT_OVERLAY_SERVICE_FAIL(7, "start-hint-overlay-service-fail"),
  /**
   * The app icon and blank card events sit among the service start entries but use the
   * notification code 6.
   */
  NOTIFICATION_APP_ICON_LOAD(6, "notification-app-icon-load"),
  NOTIFICATION_APP_ICON_LOAD_SUCCESS(6, "notification-app-icon-load-success"),
  NOTIFICATION_BLANK_EXPANDED_CARD(6, "notification-blank-expanded-card"),
  /**
   * The theater mode service start events use code 8, matching the quick settings theater mode
   * toggles rather than the code 7 of the surrounding service starts.
   */
  WEAR_HOME_START_THEATER_MODE_SERVICE_ATTEMPT(8, "start-theater-mode-service-attempt"),
  WEAR_HOME_START_THEATER_MODE_SERVICE_FAIL(8, "start-theater-mode-service-fail"),

  // General Settings related events //
  GENERAL_SETTINGS_TOGGLE_AUTO_LAUNCH_MEDIA_CONTROL_ON(11, "general-settings-toggle-auto-launch-media-controls-on"),
  /**
   * General settings toggles use code 11.
   */
  GENERAL_SETTINGS_TOGGLE_AUTO_LAUNCH_MEDIA_CONTROL_OFF(11, "general-settings-toggle-auto-launch-media-controls-off"),

  // OOBE tutorial related events //
  OOBE_TUTORIAL_SWIPES_COMPLETED(11, "oobe-tutorial-swipes-completed"),
  OOBE_TUTORIAL_SWIPES_SKIPPED(11, "oobe-tutorial-swipes-skipped"),
  OOBE_TUTORIAL_TILES_COMPLETED(11, "oobe-tutorial-tiles-completed"),
  OOBE_TUTORIAL_TILES_SKIPPED(11, "oobe-tutorial-tiles-skipped"),
  OOBE_TUTORIAL_BUTTONS_COMPLETED(11, "oobe-tutorial-buttons-completed"),
  OOBE_TUTORIAL_BUTTONS_SKIPPED(11, "oobe-tutorial-buttons-skipped"),
  OOBE_TUTORIAL_EXTRA_TIPS_COMPLETED(11, "oobe-tutorial-extra-tips-completed"),
  OOBE_TUTORIAL_EXTRA_TIPS_SKIPPED(11, "oobe-tutorial-extra-tips-skipped"),
  /**
   * The streamlet event carries the same code 11 as the tutorial entries above it.
   */
  STREAMLET_LOG_OUTSIDE_ACTIVE_SESSION(11, "streamlet-log-outside-active-session"),

  // Launcher - Tiles //
  LAUNCHER_TILE_ADDED(3, "launcher_tile_added"),
  /**
   * Launcher tile constants use code 3. Their labels use underscores where most labels here use
   * hyphens, and getLabel returns each label exactly as written.
   */
  LAUNCHER_TILE_REMOVED(3, "launcher_tile_removed"),
  LAUNCHER_TILE_ALL_APPS_LAUNCHER_LAUNCHED(3, "launcher_tile_all_apps_launcher_launched"),
  LAUNCHER_TILE_ASSISTANT_LAUNCHED(3, "launcher_tile_assistant_launched"),
  LAUNCHER_TILE_APP_LAUNCHED(3, "launcher_tile_app_launched"),

  // Battery monitoring related events //
  BATTERY_ENABLE_BSM_NOTIFICATION(11, "battery-enable-bsm-notification"),
  /**
   * Battery monitoring events use code 11.
   */
  BATTERY_LOW_NOTIFICATION(11, "battery-low-notification"),
  BATTERY_BSM_NOTIFICATION_ENABLED(11, "battery-bsm-notification-enabled"),
  BATTERY_BSM_NOTIFICATION_DISMISSED(11, "battery-bsm-notification-dismissed"),
  BATTERY_SYSUI_CAN_HANDLE_ALERTS(11, "battery-sysui-can-handle-alerts"),
  BATTERY_SYSUI_CANT_HANDLE_ALERTS(11, "battery-sysui-cant-handle-alerts"),

  // Tiles
  TILES_BACKEND_DISCONNECTED(11, "tiles-backend-disconnected");

  /**
   * Holds the label returned by getLabel. It is assigned once per constant and is fixed for the
   * life of the program.
   */
  private final String eventName;
  /**
   * Holds the code returned by getCode. It is set once from the first constructor argument.
   */
  private final int category;

  /**
   * The arguments run code first, then label, matching each constant's declaration. The
   * constructor runs once per constant when the enum class initializes.
   */
  WearEvent(int category, String eventName) {
    this.eventName = eventName;
    this.category = category;
  }

  @Override
  public final String getLabel() {
    // The stored label is returned with no transformation, so the logged name is exactly the
    // string given at the constant.
    return eventName;
  }

  @Override
  public final int getCode() {
    // The stored category is returned as given. Nothing checks that it falls within the 1 to 14
    // range used here.
    return category;
  }
}
