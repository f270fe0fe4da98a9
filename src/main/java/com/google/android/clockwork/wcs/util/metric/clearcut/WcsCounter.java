/*
 * Enumerates the telemetry counters this service can report, one constant per counted API call or
 * event, and adapts each one to the ClockworkCounter interface. Each constant pairs a
 * WcsCounterPrefix with a short name, and the constructor joins the two once into a
 * colon-separated qualified name. getQualifiedName returns that name unchanged, and getSource
 * passes through the source held by the prefix. Nothing here increments anything: callers hand a
 * constant to whatever accepts a ClockworkCounter, and the constant only supplies the name and the
 * source. Both prefixes shown use the WEARABLE source, so every counter here reports that source.
 */
package com.google.android.clockwork.wcs.util.metric.clearcut;

import static com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounterPrefix.WCS_MEDIA_CONTROL_3P;
import static com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounterPrefix.WEAR_WCS;

import com.google.android.clockwork.tools.telemetry.counters.clients.ClockworkCounter;
import com.google.android.clockwork.tools.telemetry.counters.clients.ClockworkCounter$Source;

/** Contains counter metrics. */
public enum WcsCounter implements ClockworkCounter {
  /**
   * Everything after the prefix comes from these literal strings, not from the constant
   * identifiers. Renaming a constant therefore leaves its reported name unchanged, while editing a
   * string changes the qualified name.
   */
  MEDIA_CONTROL_API_ON_BIND(WEAR_WCS, "media-control-api-on-bind"),
  MEDIA_CONTROL_API_SUBSCRIBE_TO_ACTIVE_MEDIA_SESSION(
      WEAR_WCS, "media-control-api-subscribe-to-active-media-session"),
  MEDIA_CONTROL_API_UNSUBSCRIBE_ACTIVE_MEDIA_SESSION(
      WEAR_WCS, "media-control-api-unsubscribe-active-media-session"),
  MEDIA_CONTROL_API_SUBSCRIBE_TO_MEDIA_PLAYBACK_STATE(
      WEAR_WCS, "media-control-api-subscribe-to-media-playback-state"),
  MEDIA_CONTROL_API_UNSUBSCRIBE_MEDIA_PLAYBACK_STATE(
      WEAR_WCS, "media-control-api-unsubscribe-media-playback-state"),
  MEDIA_CONTROL_API_REQUEST_ACTIVE_MEDIA_SESSION(
      WEAR_WCS, "media-control-api-request-active-media-session"),
  /**
   * Worked example: WEAR_WCS has the name "wear-wcs", so this constant's qualified name is
   * "wear-wcs:media-control-api-play".
   */
  MEDIA_CONTROL_API_PLAY(WEAR_WCS, "media-control-api-play"),
  MEDIA_CONTROL_API_PAUSE(WEAR_WCS, "media-control-api-pause"),
  MEDIA_CONTROL_API_INCREASE_VOLUME(WEAR_WCS, "media-control-api-increase-volume"),
  MEDIA_CONTROL_API_DECREASE_VOLUME(WEAR_WCS, "media-control-api-decrease-volume"),
  MEDIA_CONTROL_API_SKIP_TO_NEXT(WEAR_WCS, "media-control-api-skip-to-next"),
  MEDIA_CONTROL_API_SKIP_TO_PREVIOUS(WEAR_WCS, "media-control-api-skip-to-previous"),
  MEDIA_CONTROL_API_PERFORM_CUSTOM_ACTION(WEAR_WCS, "media-control-api-perform-custom-action"),
  MEDIA_CONTROL_API_GET_URI_FROM_TOKEN(WEAR_WCS, "media-control-api-get-uri-from-token"),
  MEDIA_CONTROL_API_ON_ACTIVE_MEDIA_SESSION_CHANGED(
      WEAR_WCS, "media-control-api-on-active-media-session-changed"),
  MEDIA_CONTROL_API_ON_ALL_SESSIONS_DELETED(WEAR_WCS, "media-control-api-on-all-sessions-deleted"),
  MEDIA_CONTROL_API_ON_TOP_ITEM_PAUSED(WEAR_WCS, "media-control-api-on-top-item-paused"),
  MEDIA_CONTROL_API_ON_TOP_ITEM_PLAYING(WEAR_WCS, "media-control-api-on-top-item-playing"),
  MEDIA_CONTROL_API_GET_NAME(WEAR_WCS, "media-control-api-get-name"),
  MEDIA_CONTROL_API_ENABLE_AUTO_LAUNCH(WEAR_WCS, "media-control-api-enable-auto-launch"),
  /**
   * The bind counters of several services follow, and each of their strings ends in "on-bind", so
   * their reported names can be matched by that suffix.
   */
  WATCH_FACE_API_ON_BIND(WEAR_WCS, "watch-face-api-on-bind"),
  WCS_WATCH_FACE_EDITING_API_ON_BIND(WEAR_WCS, "wcs-watch-face-editing-api-on-bind"),
  /**
   * This string leaves out the "api" segment that the identifier suggests. Only the string reaches
   * the qualified name, which is "wear-wcs:wcs-info-on-bind".
   */
  WCS_INFO_API_ON_BIND(WEAR_WCS, "wcs-info-on-bind"),
  COMPANION_CONNECTION_STATUS_API_ON_BIND(WEAR_WCS, "companion-connection-status-api-on-bind"),
  COMPANION_CONNECTION_STATUS_API_SUBSCRIBE_V2(
      WEAR_WCS, "companion-connection-status-api-subscribe-v2"),
  COMPANION_CONNECTION_STATUS_API_UNSUBSCRIBE_V2(
      WEAR_WCS, "companion-connection-status-api-unsubscribe-v2"),
  COMPANION_REMOTE_ACTION_API_ON_BIND(WEAR_WCS, "companion-remote-action-api-on-bind"),
  COMPANION_REMOTE_ACTION_API_SEND_REMOTE_ACTION(
      WEAR_WCS, "companion-remote-action-api-send-remote-action"),
  NOTIFICATION_API_ON_BIND(WEAR_WCS, "notification-api-on-bind"),
  NOTIFICATION_API_SUBSCRIBE(WEAR_WCS, "notification-api-subscribe"),
  NOTIFICATION_API_UNSUBSCRIBE(WEAR_WCS, "notification-api-unsubscribe"),
  NOTIFICATION_API_GET_ACTIVE_NOTIFICATIONS(
      WEAR_WCS, "notification-api-get-active-notifications"),
  NOTIFICATION_API_GET_ACTIVE_NOTIFICATION_BY_ID(
          WEAR_WCS, "notification-api-get-active-notification-by-id"),
  /**
   * The singular and plural cancel counters differ only by a trailing "s" in their strings.
   * Nothing checks that strings are distinct, so two constants given the same string would produce
   * identical qualified names and could not be told apart by name.
   */
  NOTIFICATION_API_CANCEL_NOTIFICATION(WEAR_WCS, "notification-api-cancel-notification"),
  NOTIFICATION_API_CANCEL_NOTIFICATIONS(WEAR_WCS, "notification-api-cancel-notifications"),
  NOTIFICATION_API_CANCEL_ALL_NOTIFICATIONS(
      WEAR_WCS, "notification-api-cancel-all-notifications"),
  NOTIFICATION_API_GET_NOTIFICATION_IMAGE(WEAR_WCS, "notification-api-get-notification-image"),
  NOTIFICATION_API_GET_NOTIFICATION_MESSAGE_IMAGE(
      WEAR_WCS, "notification-api-get-notification-message-image"),
  NOTIFICATION_API_GET_CURRENT_INTERRUPTION_FILTER(
      WEAR_WCS, "notification-api-get-current-interruption-filter"),
  NOTIFICATION_API_REQUEST_INTERRUPTION_FILTER(
      WEAR_WCS, "notification-api-request-interruption-filter"),
  NOTIFICATION_API_UNPIN_ITEMS(WEAR_WCS, "notification-api-unpin-items"),
  NOTIFICATION_API_SET_ALL_NOTIFICATIONS_SHOWN(
      WEAR_WCS, "notification-api-set-all-notifications-shown"),
  NOTIFICATION_API_SET_NOTIFICATION_SHOWN(WEAR_WCS, "notification-api-set-notification-shown"),
  NOTIFICATION_API_GET_NOTIFICATION_COUNT_DATA(
      WEAR_WCS, "notification-api-get-notification-count-data"),
  NOTIFICATION_API_GET_CURRENT_LISTENER_HINTS(
      WEAR_WCS, "notification-api-get-current-listener-hints"),
  NOTIFICATION_API_REQUEST_LISTENER_HINTS(WEAR_WCS,
      "notification-api-request-listener-hints"),
  NOTIFICATION_API_GET_CURRENT_RANKING(WEAR_WCS, "notification-api-get-current-ranking"),
  NOTIFICATION_API_GET_SUPPLEMENTAL_IMAGE(
      WEAR_WCS, "notification-api-get-supplemental-image"),
  NOTIFICATION_API_IS_APP_MUTED(WEAR_WCS, "notification-api-is-app-muted"),
  NOTIFICATION_API_GET_MUTED_APPS(WEAR_WCS, "notification-api-get-muted-apps"),
  NOTIFICATION_API_MUTE_APP(WEAR_WCS, "notification-api-mute-app"),
  NOTIFICATION_API_UNMUTE_APP(WEAR_WCS, "notification-api-unmute-app"),
  NOTIFICATION_API_GET_ACTIVE_NOTIFICATION_IDS(
      WEAR_WCS, "notification-api-get-active-notification-ids"),
  NOTIFICATION_API_GET_ACTIVE_NOTIFICATIONS_BY_IDS(
      WEAR_WCS, "notification-api-get-active-notifications-by-ids"),
  NOTIFICATION_API_CANCEL_ALL_NOTIFICATIONS_BEFORE_REVISION(
      WEAR_WCS, "notification-api-cancel-all-notifications-before-revision"),
  NOTIFICATION_API_GET_NOTIFICATION_PERSON_IMAGE(
      WEAR_WCS, "notification-api-get-notification-person-image"),
  NOTIFICATION_API_GET_NOTIFICATION_MESSAGE_STYLE_USER_IMAGE(
      WEAR_WCS, "notification-api-get-notification-message-style-user-image"),
  NOTIFICATION_API_OPEN_NOTIFICATION_BIG_PICTURE_DATA_ASSET(
      WEAR_WCS, "notification-api-open-notification-big-picture-data-asset"),
  NOTIFICATION_API_OPEN_NOTIFICATION_MESSAGE_DATA_ASSET(
      WEAR_WCS, "notification-api-open-notification-message-data-asset"),
  ONGOING_ACTIVITY_API_ON_BIND(WEAR_WCS, "ongoing-activity-api-on-bind"),
  HUN_API_ON_BIND(WEAR_WCS, "hun-api-on-bind"),
  HUN_API_SET_REMOTE_CONTROL(WEAR_WCS, "hun-api-set-remote-control"),
  SYSTEM_SETTING_API_ON_BIND(WEAR_WCS, "system-setting-api-on-bind"),
  SYSTEM_SETTING_API_SUBSCRIBE(WEAR_WCS, "system-setting-api-subscribe"),
  SYSTEM_SETTING_API_UNSUBSCRIBE(WEAR_WCS, "system-setting-api-unsubscribe"),
  SYSTEM_SETTING_API_GET_UNREAD_DOT_SETTING(
      WEAR_WCS, "system-setting-api-get-unread-dot-setting"),
  COMPLICATIONS_API_ON_BIND(WEAR_WCS, "complications-api-on-bind"),
  /**
   * The qualified name is "wear-wcs:long-lived-process-start". The leading WCS of the identifier
   * does not appear in the string.
   */
  WCS_LONG_LIVED_PROCESS_START(WEAR_WCS, "long-lived-process-start"),
  ONGOING_ACTIVITY_API_REGISTER_CHANGE_LISTENER(
      WEAR_WCS, "ongoing-activity-api-register-change-listener"),
  ONGOING_ACTIVITY_API_UNREGISTER_CHANGE_LISTENER(
      WEAR_WCS, "ongoing-activity-api-unregister-change-listener"),
  ONGOING_ACTIVITY_API_GET_ACTIVE_ONGOING_ACTIVITY_ITEMS(
      WEAR_WCS, "ongoing-activity-api-get-active-ongoing-activity-items"),
  WATCH_FACE_API_GET_ALL_WATCH_FACES(WEAR_WCS, "watch-face-api-get-all-watch-faces"),
  WATCH_FACE_API_SET_WATCH_FACE(WEAR_WCS, "watch-face-api-set-watch-face"),
  WATCH_FACE_API_GET_CURRENT_WATCH_FACE(WEAR_WCS, "watch-face-api-get-current-watch-face"),
  /**
   * This counter is reported as "wear-wcs:watch-face-api-resolve-watch-face-info", so searching
   * reported names for "get-watch-face-info" will not match it.
   */
  WATCH_FACE_API_GET_WATCH_FACE_INFO(
      WEAR_WCS, "watch-face-api-resolve-watch-face-info"),
  WATCH_FACE_API_SUBSCRIBE_SET_CURRENT_EXTERNALLY(
      WEAR_WCS, "watch-face-api-subscribe-set-current-externally"),
  WATCH_FACE_API_UNSUBSCRIBE_SET_CURRENT_EXTERNALLY(
      WEAR_WCS, "watch-face-api-unsubscribe-set-current-externally"),
  WATCH_FACE_API_GET_FALLBACK_WATCH_FACE_COMPONENT(
      WEAR_WCS, "watch-face-api-get-fallback-watch-face-component"),
  WATCH_FACE_API_REGISTER_CHANGE_LISTENER(
      WEAR_WCS, "watch-face-api-register-change-listener"),
  WATCH_FACE_API_UNREGISTER_CHANGE_LISTENER(
      WEAR_WCS, "watch-face-api-unregister-change-listener"),
  WATCH_FACE_API_GET_FAVORITES_ASYNC(WEAR_WCS, "watch-face-api-get-favorites-async"),
  WATCH_FACE_API_GET_FAVORITES_BY_IDS_ASYNC(
      WEAR_WCS, "watch-face-api-get-favorites-by-ids-async"),
  WATCH_FACE_API_UPDATE_FAVORITE_PREVIEW(
      WEAR_WCS, "watch-face-api-update-favorite-preview"),
  WATCH_FACE_API_ADD_FAVORITE_ASYNC(WEAR_WCS, "watch-face-api-add-favorite-async"),
  WATCH_FACE_API_REMOVE_FAVORITE_V2(WEAR_WCS, "watch-face-api-remove-favorite-v2"),
  WATCH_FACE_API_GET_FAVORITE_ORDER(WEAR_WCS, "watch-face-api-get-favorite-order"),
  WATCH_FACE_API_UPDATE_FAVORITE_ORDER_ASYNC(
      WEAR_WCS, "watch-face-api-update-favorite-order-async"),
  WATCH_FACE_API_SUBSCRIBE_FAVORITE_LISTENER(
      WEAR_WCS, "watch-face-api-subscribe-favorite-listener"),
  WATCH_FACE_API_UNSUBSCRIBE_FAVORITE_LISTENER(
      WEAR_WCS, "watch-face-api-unsubscribe-favorite-listener"),
  WATCH_FACE_API_SET_CURRENT_FAVORITE_ASYNC(
      WEAR_WCS, "watch-face-api-set-current-favorite-async"),
  WATCH_FACE_API_ADD_FAVORITES(WEAR_WCS, "watch-face-api-add-favorites"),
  WATCH_FACE_API_REMOVE_ALL_FAVORITES(WEAR_WCS, "watch-face-api-remove-all-favorites"),
  WATCH_FACE_API_GET_ALL_WATCH_FACES_ASYNC(WEAR_WCS, "watch-face-api-get-all-watch-faces-async"),
  WATCH_FACE_API_SET_WATCH_FACE_STATE(WEAR_WCS, "watch-face-api-set-watch-face-state"),
  WATCH_FACE_API_GET_ACTIVE_WATCH_FACE(WEAR_WCS, "watch-face-api-get-active-watch-face"),
  WATCH_FACE_API_SUBSCRIBE_ACTIVE_WATCH_FACE_CHANGE(
      WEAR_WCS, "watch-face-api-subscribe-active-watch-face-change"),
  WATCH_FACE_API_UNSUBSCRIBE_ACTIVE_WATCH_FACE_CHANGE(
      WEAR_WCS, "watch-face-api-unsubscribe-active-watch-face-change"),
  /**
   * These editing-session counters use "watch-face-api-" strings rather than the
   * "wcs-watch-face-editing-api" form of WCS_WATCH_FACE_EDITING_API_ON_BIND. Their qualified names
   * therefore sort and match with the watch face API counters when names are compared as text.
   */
  WATCH_FACE_EDITING_API_START_EDITING_SESSION(
      WEAR_WCS, "watch-face-api-start-editing-session"),
  WATCH_FACE_EDITING_API_END_EDITING_SESSION(WEAR_WCS, "watch-face-api-end-session"),
  WATCH_FACE_EDITING_API_ABORT_EDITING_SESSION(WEAR_WCS, "watch-face-api-abort-session"),
  WATCH_FACE_EDITING_API_START_SESSION(WEAR_WCS, "watch-face-api-start-session"),
  COMPLICATIONS_SET_DATA_SENDER(WEAR_WCS, "complications-api-set-data-sender"),
  COMPLICATIONS_UNSET_DATA_SENDER(WEAR_WCS, "complications-api-unset-data-sender"),
  COMPLICATIONS_SEND_UNSENT_COMPLICATION_DATA(
      WEAR_WCS, "complications-api-send-unsent-complication-data"),
  COMPLICATIONS_SET_ACTIVE_COMPLICATIONS(
      WEAR_WCS, "complications-api-set-active-complications"),
  COMPLICATIONS_SET_DEFAULT_COMPLICATION_PROVIDER_WITH_FALLBACKS(
      WEAR_WCS, "complications-api-set-default-complication-provider-with-fallbacks"),
  COMPLICATIONS_GET_SYSTEM_PROVIDER_COMPONENT(
      WEAR_WCS, "complications-api-get-system-provider-component"),
  COMPLICATIONS_UPDATE_COMPLICATION_CONFIG(
      WEAR_WCS, "complications-api-update-complication-config"),
  COMPLICATIONS_GET_COMPLICATION_CONFIG(WEAR_WCS, "complications-api-get-complication-config"),
  COMPLICATIONS_GET_SYSTEM_COMPLICATION_PROVIDERS(
      WEAR_WCS, "complications-api-get-system-complication-providers"),
  COMPLICATIONS_GET_COMPLICATION_PROVIDER_APPS(
      WEAR_WCS, "complications-api-get-complication-provider-apps"),
  /**
   * The underscores in these strings are kept as written. String.format does no normalization, so
   * the qualified name mixes hyphens and underscores exactly as shown here.
   */
  COMPLICATIONS_LAUNCH_PROVIDER_INFO_SERVICE_WITH_PACKAGE_NAME(
      WEAR_WCS, "complications-api-launch_provider_info_service_with_package"),
  COMPLICATIONS_LAUNCH_PROVIDER_INFO_SERVICE_WITHOUT_PACKAGE_NAME(
      WEAR_WCS, "complications-api-launch_provider_info_service_without_package"),  
  COMPLICATIONS_GET_PREVIEW_COMPLICATION_DATA(
      WEAR_WCS, "complications-api-get_preview_complication_data"),
  /**
   * The third-party media counters switch to the WCS_MEDIA_CONTROL_3P prefix, so this one becomes
   * "wcs-3p-media-control:third-party-get-api-version". Its source is still WEARABLE because that
   * prefix also uses it.
   */
  MEDIA_CONTROL_3P_GET_API_VERSION(WCS_MEDIA_CONTROL_3P, "third-party-get-api-version"),
  MEDIA_CONTROL_3P_REQUEST_MEDIA_SESSIONS(
      WCS_MEDIA_CONTROL_3P, "third-party-request-media-sessions"),
  MEDIA_CONTROL_3P_REQUEST_MEDIA_SESSIONS_AND_REGISTER_LISTENER(
      WCS_MEDIA_CONTROL_3P, "third-party-request-media-sessions-and-register-listener"),
  MEDIA_CONTROL_3P_UNREGISTER_MEDIA_SESSION_LIST_LISTENER(
      WCS_MEDIA_CONTROL_3P, "third-party-unregister-media-session-list-listener"),
  MEDIA_CONTROL_3P_REQUEST_CONTENT_URI_FOR_IMAGE_TOKEN(
      WCS_MEDIA_CONTROL_3P, "third-party-request-content-uri-for-image-token"),
  MEDIA_CONTROL_3P_PLAY(WCS_MEDIA_CONTROL_3P, "third-party-play"),
  MEDIA_CONTROL_3P_PAUSE(WCS_MEDIA_CONTROL_3P, "third-party-pause"),
  MEDIA_CONTROL_3P_INCREASE_VOLUME(WCS_MEDIA_CONTROL_3P, "third-party-increase-volume"),
  MEDIA_CONTROL_3P_DECREASE_VOLUME(WCS_MEDIA_CONTROL_3P, "third-party-decrease-volume"),
  MEDIA_CONTROL_3P_SKIP_TO_NEXT(WCS_MEDIA_CONTROL_3P, "third-party-skip-to-next"),
  MEDIA_CONTROL_3P_SKIP_TO_PREVIOUS(WCS_MEDIA_CONTROL_3P, "third-party-skip-to-previous"),
  MEDIA_CONTROL_3P_PERFORM_CUSTOM_ACTION(
      WCS_MEDIA_CONTROL_3P, "third-party-perform-custom-action"),
  /**
   * The ARI counters use WEAR_WCS. The failure constant's string is "ari-fail", which gives the
   * qualified name "wear-wcs:ari-fail".
   */
  WCS_ARI_REQUEST(WEAR_WCS, "ari-request"),
  WCS_ARI_SUCCESS(WEAR_WCS, "ari-success"),
  WCS_ARI_FAILURE(WEAR_WCS, "ari-fail"),
  NOTIFICATIONS_ANCS_EVENT_RECEIVED_IGNORED_MUTED(
      WEAR_WCS, "ancs-event-received-ignored-muted"),
  /**
   * The tiles counters go back to the WEAR_WCS prefix after the third-party block. The prefix is
   * chosen separately for each constant, not by its position in the list.
   */
  TILES_API_ON_BIND(WEAR_WCS, "tiles-api-on-bind"),
  TILES_API_GET_AVAILABLE_TILES(WEAR_WCS, "tiles-api-get-available-tiles"),
  TILES_API_GET_VISIBLE_TILES(WEAR_WCS, "tiles-api-get-visible-tiles"),
  TILES_API_ADD_TILE(WEAR_WCS, "tiles-api-add-tile"),
  TILES_API_MOVE_TILE(WEAR_WCS, "tiles-api-move-tile"),
  TILES_API_REMOVE_TILE(WEAR_WCS, "tiles-api-remove-tile"),
  TILES_API_GET_MAX_TILE_COUNT(WEAR_WCS, "tiles-api-get-max-tile-count"),
  TILES_API_SUBSCRIBE(WEAR_WCS, "tiles-api-subscribe"),
  TILES_API_UNSUBSCRIBE(WEAR_WCS, "tiles-api-unsubscribe"),
  TILES_API_RETRIEVE_TILE(WEAR_WCS, "tiles-api-retrieve-tile"),
  TILES_API_SET_SUPPORTED_PROTO_TILES_SCHEMA_VERSIONS(
      WEAR_WCS, "tiles-api-set-supported-proto-tiles-schema-versions"),
  /**
   * The semicolon closes the constant list, which the fields below require. Inserting a constant
   * anywhere but at the end shifts the ordinal() of every later constant, but the qualified names
   * stay the same because they are built only from strings.
   */
  TILES_API_SEND_REMOTE_VIEWS_TILE_NOTICE(
      WEAR_WCS, "tiles-api-send-remote-views-tile-notice");

  /**
   * Kept so getSource can read the prefix's source on demand. The prefix's name is already folded
   * into the name field.
   */
  public final WcsCounterPrefix prefix;
  /**
   * Public field holding the full qualified name. It hides the private name field inherited from
   * java.lang.Enum, so X.name and X.name() differ: name() still returns the identifier, such as
   * "MEDIA_CONTROL_API_PLAY".
   */
  public final String name;

  /**
   * Enum constructors run once per constant during class initialization, in declaration order, so
   * each qualified name is built exactly once and then reused.
   */
  WcsCounter(WcsCounterPrefix prefix, String shortName) {
    this.prefix = prefix;
    // prefix.name is the WcsCounterPrefix field, not Enum.name(): for WEAR_WCS it yields
    // "wear-wcs" rather than "WEAR_WCS". The format inserts a single colon, so
    // "media-control-api-on-bind" becomes "wear-wcs:media-control-api-on-bind".
    this.name = String.format("%s:%s", prefix.name, shortName);
  }

  @Override
  public final String getQualifiedName() {
    return name;
  }

  @Override
  public final ClockworkCounter$Source getSource() {
    return prefix.source;
  }
}
