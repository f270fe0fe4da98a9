/*
 * Defines a fixed catalogue of string keys, each built from a WcsGroup and a hyphenated suffix,
 * and exposes them through the TileInfo interface. Each constant passes its group and suffix to
 * the constructor. The constructor stores the group and joins the group's prefix and the suffix
 * with a colon into path. getTitle returns that joined path and getPriority returns the group's
 * priority, so constants of one group share a priority and differ only in title. All fields are
 * final and set during class initialisation; nothing changes afterwards.
 */
package unnamed;

/**
 * Callers typed against TileInfo see only a title and a priority. The constant name never reaches
 * them that way, so renaming a constant changes nothing they receive, while editing a suffix
 * string changes the title they get.
 */
public enum WcsApiEndpoint implements TileInfo {
    /**
     * Each suffix here mostly repeats the constant name in lower case with hyphens, but that is
     * only a convention. The constructor uses the string argument as given and never derives
     * anything from the name, so the two can and sometimes do differ.
     */
    MEDIA_CONTROL_API_ON_BIND(WcsGroup.WEAR_WCS, "media-control-api-on-bind"),
    MEDIA_CONTROL_API_SUBSCRIBE_TO_ACTIVE_MEDIA_SESSION(WcsGroup.WEAR_WCS, "media-control-api-subscribe-to-active-media-session"),
    MEDIA_CONTROL_API_UNSUBSCRIBE_ACTIVE_MEDIA_SESSION(WcsGroup.WEAR_WCS, "media-control-api-unsubscribe-active-media-session"),
    MEDIA_CONTROL_API_SUBSCRIBE_TO_MEDIA_PLAYBACK_STATE(WcsGroup.WEAR_WCS, "media-control-api-subscribe-to-media-playback-state"),
    MEDIA_CONTROL_API_UNSUBSCRIBE_MEDIA_PLAYBACK_STATE(WcsGroup.WEAR_WCS, "media-control-api-unsubscribe-media-playback-state"),
    MEDIA_CONTROL_API_REQUEST_ACTIVE_MEDIA_SESSION(WcsGroup.WEAR_WCS, "media-control-api-request-active-media-session"),
    MEDIA_CONTROL_API_PLAY(WcsGroup.WEAR_WCS, "media-control-api-play"),
    MEDIA_CONTROL_API_PAUSE(WcsGroup.WEAR_WCS, "media-control-api-pause"),
    MEDIA_CONTROL_API_INCREASE_VOLUME(WcsGroup.WEAR_WCS, "media-control-api-increase-volume"),
    MEDIA_CONTROL_API_DECREASE_VOLUME(WcsGroup.WEAR_WCS, "media-control-api-decrease-volume"),
    MEDIA_CONTROL_API_SET_VOLUME_TO(WcsGroup.WEAR_WCS, "media-control-api-set-volume-to"),
    MEDIA_CONTROL_API_SKIP_TO_NEXT(WcsGroup.WEAR_WCS, "media-control-api-skip-to-next"),
    MEDIA_CONTROL_API_SKIP_TO_PREVIOUS(WcsGroup.WEAR_WCS, "media-control-api-skip-to-previous"),
    MEDIA_CONTROL_API_PERFORM_CUSTOM_ACTION(WcsGroup.WEAR_WCS, "media-control-api-perform-custom-action"),
    MEDIA_CONTROL_API_GET_URI_FROM_TOKEN(WcsGroup.WEAR_WCS, "media-control-api-get-uri-from-token"),
    MEDIA_CONTROL_API_ON_ACTIVE_MEDIA_SESSION_CHANGED(WcsGroup.WEAR_WCS, "media-control-api-on-active-media-session-changed"),
    MEDIA_CONTROL_API_ON_ALL_SESSIONS_DELETED(WcsGroup.WEAR_WCS, "media-control-api-on-all-sessions-deleted"),
    MEDIA_CONTROL_API_ON_TOP_ITEM_PAUSED(WcsGroup.WEAR_WCS, "media-control-api-on-top-item-paused"),
    MEDIA_CONTROL_API_ON_TOP_ITEM_PLAYING(WcsGroup.WEAR_WCS, "media-control-api-on-top-item-playing"),
    MEDIA_CONTROL_API_GET_NAME(WcsGroup.WEAR_WCS, "media-control-api-get-name"),
    MEDIA_CONTROL_API_ENABLE_AUTO_LAUNCH(WcsGroup.WEAR_WCS, "media-control-api-enable-auto-launch"),
    /**
     * WATCH_FACE_API_ON_BIND sits here, while the other watch-face-api entries start much further
     * down. Declaration order matters only to values() and ordinal(), which follow it; it has no
     * effect on path or priority.
     */
    WATCH_FACE_API_ON_BIND(WcsGroup.WEAR_WCS, "watch-face-api-on-bind"),
    WCS_WATCH_FACE_EDITING_API_ON_BIND(WcsGroup.WEAR_WCS, "wcs-watch-face-editing-api-on-bind"),
    /**
     * The suffix here is "wcs-info-on-bind", without the "api" segment that the constant name
     * carries. Anyone searching for the full key must use the string, not the name.
     */
    WCS_INFO_API_ON_BIND(WcsGroup.WEAR_WCS, "wcs-info-on-bind"),
    COMPANION_CONNECTION_STATUS_API_ON_BIND(WcsGroup.WEAR_WCS, "companion-connection-status-api-on-bind"),
    COMPANION_CONNECTION_STATUS_API_SUBSCRIBE_V2(WcsGroup.WEAR_WCS, "companion-connection-status-api-subscribe-v2"),
    COMPANION_CONNECTION_STATUS_API_UNSUBSCRIBE_V2(WcsGroup.WEAR_WCS, "companion-connection-status-api-unsubscribe-v2"),
    COMPANION_REMOTE_ACTION_API_ON_BIND(WcsGroup.WEAR_WCS, "companion-remote-action-api-on-bind"),
    COMPANION_REMOTE_ACTION_API_SEND_REMOTE_ACTION(WcsGroup.WEAR_WCS, "companion-remote-action-api-send-remote-action"),
    /**
     * The debug entries keep WEAR_WCS as their group, so they share its prefix and priority with
     * the regular API entries. Only this first one has "debug-" in its suffix; the rest start
     * straight with the action. For example, DEBUG_ADD_TILE yields "<prefix>:add-tile".
     */
    DEBUG_SET_WATCHFACE(WcsGroup.WEAR_WCS, "debug-set-watchface"),
    DEBUG_UNSET_WATCHFACE_NO_EFFECT(WcsGroup.WEAR_WCS, "unset-watchface-no-effect"),
    DEBUG_UNSET_WATCHFACE_TO_PREVIOUS(WcsGroup.WEAR_WCS, "unset-watchface-to-previous"),
    DEBUG_UNSET_WATCHFACE_TO_FAVOURITE(WcsGroup.WEAR_WCS, "unset-watchface-to-favourite"),
    /**
     * The name and the suffix diverge here: the constant says NON_FAVOURITE, while its key ends in
     * "unset-watchface-to-different-watchface".
     */
    DEBUG_UNSET_WATCHFACE_TO_NON_FAVOURITE(WcsGroup.WEAR_WCS, "unset-watchface-to-different-watchface"),
    DEBUG_UNSET_WATCHFACE_TO_FALLBACK(WcsGroup.WEAR_WCS, "unset-watchface-to-fallback"),
    /**
     * This key ends in "add-tile", unlike TILES_API_ADD_TILE's "tiles-api-add-tile" further down.
     * Although both use the WEAR_WCS prefix, the two constants never produce the same title.
     */
    DEBUG_ADD_TILE(WcsGroup.WEAR_WCS, "add-tile"),
    DEBUG_REMOVE_TILE(WcsGroup.WEAR_WCS, "remove-tile"),
    DEBUG_CLEAR_TILES(WcsGroup.WEAR_WCS, "clear-tiles"),
    DEBUG_RESET_TILES(WcsGroup.WEAR_WCS, "reset-tiles"),
    DEBUG_SET_COMPLICATION(WcsGroup.WEAR_WCS, "set-complication"),
    DEBUG_UNSET_COMPLICATION(WcsGroup.WEAR_WCS, "unset-complication"),
    /**
     * The notification entries form the longest contiguous run. Several pairs, such as
     * IS_APP_MUTED and IS_APP_MUTED_FOR_APP_INFO, share a stem, so their titles differ only in the
     * trailing part of the suffix.
     */
    NOTIFICATION_API_ON_BIND(WcsGroup.WEAR_WCS, "notification-api-on-bind"),
    NOTIFICATION_API_SUBSCRIBE(WcsGroup.WEAR_WCS, "notification-api-subscribe"),
    NOTIFICATION_API_UNSUBSCRIBE(WcsGroup.WEAR_WCS, "notification-api-unsubscribe"),
    NOTIFICATION_API_GET_ACTIVE_NOTIFICATIONS(WcsGroup.WEAR_WCS, "notification-api-get-active-notifications"),
    NOTIFICATION_API_GET_ACTIVE_NOTIFICATION_BY_ID(WcsGroup.WEAR_WCS, "notification-api-get-active-notification-by-id"),
    NOTIFICATION_API_CANCEL_NOTIFICATION(WcsGroup.WEAR_WCS, "notification-api-cancel-notification"),
    NOTIFICATION_API_CANCEL_NOTIFICATIONS(WcsGroup.WEAR_WCS, "notification-api-cancel-notifications"),
    NOTIFICATION_API_CANCEL_ALL_NOTIFICATIONS(WcsGroup.WEAR_WCS, "notification-api-cancel-all-notifications"),
    NOTIFICATION_API_GET_NOTIFICATION_IMAGE(WcsGroup.WEAR_WCS, "notification-api-get-notification-image"),
    NOTIFICATION_API_OPEN_NOTIFICATION_BIG_PICTURE_DATA_ASSET(WcsGroup.WEAR_WCS, "notification-api-open-notification-big-picture-data-asset"),
    NOTIFICATION_API_GET_NOTIFICATION_MESSAGE_IMAGE(WcsGroup.WEAR_WCS, "notification-api-get-notification-message-image"),
    NOTIFICATION_API_OPEN_NOTIFICATION_MESSAGE_DATA_ASSET(WcsGroup.WEAR_WCS, "notification-api-open-notification-message-data-asset"),
    NOTIFICATION_API_GET_NOTIFICATION_MESSAGE_STYLE_USER_IMAGE(WcsGroup.WEAR_WCS, "notification-api-get-notification-message-style-user-image"),
    NOTIFICATION_API_GET_NOTIFICATION_MESSAGE_PERSON_IMAGE(WcsGroup.WEAR_WCS, "notification-api-get-notification-message-person-image"),
    NOTIFICATION_API_GET_CURRENT_INTERRUPTION_FILTER(WcsGroup.WEAR_WCS, "notification-api-get-current-interruption-filter"),
    NOTIFICATION_API_REQUEST_INTERRUPTION_FILTER(WcsGroup.WEAR_WCS, "notification-api-request-interruption-filter"),
    NOTIFICATION_API_UNPIN_ITEMS(WcsGroup.WEAR_WCS, "notification-api-unpin-items"),
    NOTIFICATION_API_SET_ALL_NOTIFICATIONS_SHOWN(WcsGroup.WEAR_WCS, "notification-api-set-all-notifications-shown"),
    NOTIFICATION_API_SET_NOTIFICATION_SHOWN(WcsGroup.WEAR_WCS, "notification-api-set-notification-shown"),
    NOTIFICATION_API_GET_NOTIFICATION_COUNT_DATA(WcsGroup.WEAR_WCS, "notification-api-get-notification-count-data"),
    NOTIFICATION_API_GET_CURRENT_LISTENER_HINTS(WcsGroup.WEAR_WCS, "notification-api-get-current-listener-hints"),
    NOTIFICATION_API_REQUEST_LISTENER_HINTS(WcsGroup.WEAR_WCS, "notification-api-request-listener-hints"),
    NOTIFICATION_API_GET_CURRENT_RANKING(WcsGroup.WEAR_WCS, "notification-api-get-current-ranking"),
    NOTIFICATION_API_GET_SUPPLEMENTAL_IMAGE(WcsGroup.WEAR_WCS, "notification-api-get-supplemental-image"),
    NOTIFICATION_API_IS_APP_MUTED(WcsGroup.WEAR_WCS, "notification-api-is-app-muted"),
    NOTIFICATION_API_GET_MUTED_APPS(WcsGroup.WEAR_WCS, "notification-api-get-muted-apps"),
    NOTIFICATION_API_MUTE_APP(WcsGroup.WEAR_WCS, "notification-api-mute-app"),
    NOTIFICATION_API_UNMUTE_APP(WcsGroup.WEAR_WCS, "notification-api-unmute-app"),
    NOTIFICATION_API_IS_APP_MUTED_FOR_APP_INFO(WcsGroup.WEAR_WCS, "notification-api-is-app-muted-for-app-info"),
    NOTIFICATION_API_GET_MUTED_APPS_FOR_APP_TYPE(WcsGroup.WEAR_WCS, "notification-api-get-muted-apps-for-app-type"),
    NOTIFICATION_API_MUTE_APP_FOR_APP_INFO(WcsGroup.WEAR_WCS, "notification-api-mute-app-for-app-info"),
    NOTIFICATION_API_UNMUTE_APP_FOR_APP_INFO(WcsGroup.WEAR_WCS, "notification-api-unmute-app-for-app-info"),
    NOTIFICATION_API_GET_ACTIVE_NOTIFICATION_IDS(WcsGroup.WEAR_WCS, "notification-api-get-active-notification-ids"),
    NOTIFICATION_API_GET_ACTIVE_NOTIFICATIONS_BY_IDS(WcsGroup.WEAR_WCS, "notification-api-get-active-notifications-by-ids"),
    /**
     * This ongoing-activity on-bind entry is separated from the other three ongoing-activity
     * entries by the hun, system-setting and complications entries. Moving it would shift
     * ordinal() for the constants between its old and new positions but would change no path or
     * priority.
     */
    ONGOING_ACTIVITY_API_ON_BIND(WcsGroup.WEAR_WCS, "ongoing-activity-api-on-bind"),
    HUN_API_ON_BIND(WcsGroup.WEAR_WCS, "hun-api-on-bind"),
    HUN_API_SET_REMOTE_CONTROL(WcsGroup.WEAR_WCS, "hun-api-set-remote-control"),
    SYSTEM_SETTING_API_ON_BIND(WcsGroup.WEAR_WCS, "system-setting-api-on-bind"),
    SYSTEM_SETTING_API_SUBSCRIBE(WcsGroup.WEAR_WCS, "system-setting-api-subscribe"),
    SYSTEM_SETTING_API_UNSUBSCRIBE(WcsGroup.WEAR_WCS, "system-setting-api-unsubscribe"),
    SYSTEM_SETTING_API_GET_UNREAD_DOT_SETTING(WcsGroup.WEAR_WCS, "system-setting-api-get-unread-dot-setting"),
    COMPLICATIONS_API_ON_BIND(WcsGroup.WEAR_WCS, "complications-api-on-bind"),
    /**
     * The suffix "long-lived-process-start" carries no "wcs-" segment even though the constant
     * name starts with WCS_. The full key still gets the group prefix from the constructor.
     */
    WCS_LONG_LIVED_PROCESS_START(WcsGroup.WEAR_WCS, "long-lived-process-start"),
    ONGOING_ACTIVITY_API_REGISTER_CHANGE_LISTENER(WcsGroup.WEAR_WCS, "ongoing-activity-api-register-change-listener"),
    ONGOING_ACTIVITY_API_UNREGISTER_CHANGE_LISTENER(WcsGroup.WEAR_WCS, "ongoing-activity-api-unregister-change-listener"),
    ONGOING_ACTIVITY_API_GET_ACTIVE_ONGOING_ACTIVITY_ITEMS(WcsGroup.WEAR_WCS, "ongoing-activity-api-get-active-ongoing-activity-items"),
    WATCH_FACE_API_GET_ALL_WATCH_FACES(WcsGroup.WEAR_WCS, "watch-face-api-get-all-watch-faces"),
    WATCH_FACE_API_GET_ALL_WATCH_FACES_ASYNC(WcsGroup.WEAR_WCS, "watch-face-api-get-all-watch-faces-async"),
    WATCH_FACE_API_SET_WATCH_FACE(WcsGroup.WEAR_WCS, "watch-face-api-set-watch-face"),
    WATCH_FACE_API_GET_CURRENT_WATCH_FACE(WcsGroup.WEAR_WCS, "watch-face-api-get-current-watch-face"),
    /**
     * The constant says GET_WATCH_FACE_INFO, but its suffix says "resolve-watch-face-info"; the
     * title follows the suffix.
     */
    WATCH_FACE_API_GET_WATCH_FACE_INFO(WcsGroup.WEAR_WCS, "watch-face-api-resolve-watch-face-info"),
    WATCH_FACE_API_SUBSCRIBE_SET_CURRENT_EXTERNALLY(WcsGroup.WEAR_WCS, "watch-face-api-subscribe-set-current-externally"),
    WATCH_FACE_API_UNSUBSCRIBE_SET_CURRENT_EXTERNALLY(WcsGroup.WEAR_WCS, "watch-face-api-unsubscribe-set-current-externally"),
    WATCH_FACE_API_GET_FALLBACK_WATCH_FACE_COMPONENT(WcsGroup.WEAR_WCS, "watch-face-api-get-fallback-watch-face-component"),
    WATCH_FACE_API_REGISTER_CHANGE_LISTENER(WcsGroup.WEAR_WCS, "watch-face-api-register-change-listener"),
    WATCH_FACE_API_UNREGISTER_CHANGE_LISTENER(WcsGroup.WEAR_WCS, "watch-face-api-unregister-change-listener"),
    WATCH_FACE_API_GET_FAVORITES_ASYNC(WcsGroup.WEAR_WCS, "watch-face-api-get-favorites-async"),
    WATCH_FACE_API_GET_FAVORITES_BY_IDS_ASYNC(WcsGroup.WEAR_WCS, "watch-face-api-get-favorites-by-ids-async"),
    WATCH_FACE_API_UPDATE_FAVORITE_PREVIEW(WcsGroup.WEAR_WCS, "watch-face-api-update-favorite-preview"),
    WATCH_FACE_API_ADD_FAVORITE_ASYNC(WcsGroup.WEAR_WCS, "watch-face-api-add-favorite-async"),
    WATCH_FACE_API_ADD_FAVORITES(WcsGroup.WEAR_WCS, "watch-face-api-add-favorites"),
    WATCH_FACE_API_REMOVE_FAVORITE_V2(WcsGroup.WEAR_WCS, "watch-face-api-remove-favorite-v2"),
    WATCH_FACE_API_REMOVE_ALL_FAVORITES(WcsGroup.WEAR_WCS, "watch-face-api-remove-all-favorites"),
    WATCH_FACE_API_GET_FAVORITE_ORDER(WcsGroup.WEAR_WCS, "watch-face-api-get-favorite-order"),
    WATCH_FACE_API_UPDATE_FAVORITE_ORDER_ASYNC(WcsGroup.WEAR_WCS, "watch-face-api-update-favorite-order-async"),
    WATCH_FACE_API_SUBSCRIBE_FAVORITE_LISTENER(WcsGroup.WEAR_WCS, "watch-face-api-subscribe-favorite-listener"),
    WATCH_FACE_API_UNSUBSCRIBE_FAVORITE_LISTENER(WcsGroup.WEAR_WCS, "watch-face-api-unsubscribe-favorite-listener"),
    WATCH_FACE_API_SET_CURRENT_FAVORITE_ASYNC(WcsGroup.WEAR_WCS, "watch-face-api-set-current-favorite-async"),
    WATCH_FACE_API_GET_ACTIVE_WATCH_FACE(WcsGroup.WEAR_WCS, "watch-face-api-get-active-watch-face"),
    WATCH_FACE_API_SUBSCRIBE_ACTIVE_WATCH_FACE_CHANGE(WcsGroup.WEAR_WCS, "watch-face-api-subscribe-active-watch-face-change"),
    WATCH_FACE_API_UNSUBSCRIBE_ACTIVE_WATCH_FACE_CHANGE(WcsGroup.WEAR_WCS, "watch-face-api-unsubscribe-active-watch-face-change"),
    /**
     * These four editing-session constants take suffixes under "watch-face-api-", not
     * "watch-face-editing-api-", so their titles sit alongside the plain watch-face keys.
     * START_EDITING_SESSION and START_SESSION are separate keys ("start-editing-session" versus
     * "start-session"). END and ABORT end in "end-session" and "abort-session", without the word
     * editing.
     */
    WATCH_FACE_EDITING_API_START_EDITING_SESSION(WcsGroup.WEAR_WCS, "watch-face-api-start-editing-session"),
    WATCH_FACE_EDITING_API_END_EDITING_SESSION(WcsGroup.WEAR_WCS, "watch-face-api-end-session"),
    WATCH_FACE_EDITING_API_ABORT_EDITING_SESSION(WcsGroup.WEAR_WCS, "watch-face-api-abort-session"),
    WATCH_FACE_EDITING_API_START_SESSION(WcsGroup.WEAR_WCS, "watch-face-api-start-session"),
    /**
     * These two entries and the switch-to-fallback entry below have no "api" segment in their
     * suffixes, unlike the watch-face-api entries around them.
     */
    WATCH_FACE_OEM_DEFAULT_WATCH_FACE_FAVORITE_ADD_FAILED(WcsGroup.WEAR_WCS, "watch-face-oem-default-watch-face-favorite-add-failed"),
    WATCH_FACE_OEM_DEFAULT_WATCH_FACE_FAVORITE_SWITCH_FAILED(WcsGroup.WEAR_WCS, "watch-face-oem-default-watch-face-favorite-switch-failed"),
    WATCH_FACE_SWITCH_TO_FALLBACK_WATCH_FACE(WcsGroup.WEAR_WCS, "watch-face-switch-to-fallback-watch-face"),
    WATCH_FACE_API_SET_WATCH_FACE_STATE(WcsGroup.WEAR_WCS, "watch-face-api-set-watch-face-state"),
    /**
     * Complications suffixes mostly begin with "complications-api-". The retrieve and migrate
     * entries just below begin with "complications-" alone, so a prefix match on
     * "complications-api-" would miss them.
     */
    COMPLICATIONS_SET_DATA_SENDER(WcsGroup.WEAR_WCS, "complications-api-set-data-sender"),
    COMPLICATIONS_UNSET_DATA_SENDER(WcsGroup.WEAR_WCS, "complications-api-unset-data-sender"),
    COMPLICATIONS_RETRIEVE_SYSTEM_COMPLICATION_HOSTED_DATA(WcsGroup.WEAR_WCS, "complications-retrieve-system-complication-hosted-data"),
    COMPLICATIONS_MIGRATE_TO_NEW_SYSTEM_COMPLICATION_PROVIDER(WcsGroup.WEAR_WCS, "complications-migrate-to-new-system-complication-provider"),
    COMPLICATIONS_SEND_UNSENT_COMPLICATION_DATA(WcsGroup.WEAR_WCS, "complications-api-send-unsent-complication-data"),
    COMPLICATIONS_SET_ACTIVE_COMPLICATIONS(WcsGroup.WEAR_WCS, "complications-api-set-active-complications"),
    COMPLICATIONS_SET_DEFAULT_COMPLICATION_PROVIDER_WITH_FALLBACKS(WcsGroup.WEAR_WCS, "complications-api-set-default-complication-provider-with-fallbacks"),
    COMPLICATIONS_GET_SYSTEM_PROVIDER_COMPONENT(WcsGroup.WEAR_WCS, "complications-api-get-system-provider-component"),
    COMPLICATIONS_UPDATE_COMPLICATION_CONFIG(WcsGroup.WEAR_WCS, "complications-api-update-complication-config"),
    COMPLICATIONS_GET_COMPLICATION_CONFIG(WcsGroup.WEAR_WCS, "complications-api-get-complication-config"),
    COMPLICATIONS_GET_SYSTEM_COMPLICATION_PROVIDERS(WcsGroup.WEAR_WCS, "complications-api-get-system-complication-providers"),
    COMPLICATIONS_GET_COMPLICATION_PROVIDER_APPS(WcsGroup.WEAR_WCS, "complications-api-get-complication-provider-apps"),
    /**
     * From here to the last complications entry, the suffixes mix underscores into the hyphenated
     * form, for example "complications-api-launch_provider_info_service_with_package". The
     * constructor copies them unchanged, so anything matching titles must use these exact
     * characters.
     */
    COMPLICATIONS_LAUNCH_PROVIDER_INFO_SERVICE_WITH_PACKAGE_NAME(WcsGroup.WEAR_WCS, "complications-api-launch_provider_info_service_with_package"),
    COMPLICATIONS_LAUNCH_PROVIDER_INFO_SERVICE_WITHOUT_PACKAGE_NAME(WcsGroup.WEAR_WCS, "complications-api-launch_provider_info_service_without_package"),
    COMPLICATIONS_GET_PREVIEW_COMPLICATION_DATA_V2(WcsGroup.WEAR_WCS, "complications-api-get_preview_complication_data_v2"),
    /**
     * These twelve constants are the only ones using WCS_MEDIA_CONTROL_3P. Their paths therefore
     * start with that group's prefix, and getPriority returns that group's priority rather than
     * WEAR_WCS's. Their suffixes start with "third-party-" instead of echoing the constant names.
     */
    MEDIA_CONTROL_3P_GET_API_VERSION(WcsGroup.WCS_MEDIA_CONTROL_3P, "third-party-get-api-version"),
    MEDIA_CONTROL_3P_REQUEST_MEDIA_SESSIONS(WcsGroup.WCS_MEDIA_CONTROL_3P, "third-party-request-media-sessions"),
    MEDIA_CONTROL_3P_REQUEST_MEDIA_SESSIONS_AND_REGISTER_LISTENER(WcsGroup.WCS_MEDIA_CONTROL_3P, "third-party-request-media-sessions-and-register-listener"),
    MEDIA_CONTROL_3P_UNREGISTER_MEDIA_SESSION_LIST_LISTENER(WcsGroup.WCS_MEDIA_CONTROL_3P, "third-party-unregister-media-session-list-listener"),
    MEDIA_CONTROL_3P_REQUEST_CONTENT_URI_FOR_IMAGE_TOKEN(WcsGroup.WCS_MEDIA_CONTROL_3P, "third-party-request-content-uri-for-image-token"),
    MEDIA_CONTROL_3P_PLAY(WcsGroup.WCS_MEDIA_CONTROL_3P, "third-party-play"),
    MEDIA_CONTROL_3P_PAUSE(WcsGroup.WCS_MEDIA_CONTROL_3P, "third-party-pause"),
    MEDIA_CONTROL_3P_INCREASE_VOLUME(WcsGroup.WCS_MEDIA_CONTROL_3P, "third-party-increase-volume"),
    MEDIA_CONTROL_3P_DECREASE_VOLUME(WcsGroup.WCS_MEDIA_CONTROL_3P, "third-party-decrease-volume"),
    MEDIA_CONTROL_3P_SKIP_TO_NEXT(WcsGroup.WCS_MEDIA_CONTROL_3P, "third-party-skip-to-next"),
    MEDIA_CONTROL_3P_SKIP_TO_PREVIOUS(WcsGroup.WCS_MEDIA_CONTROL_3P, "third-party-skip-to-previous"),
    MEDIA_CONTROL_3P_PERFORM_CUSTOM_ACTION(WcsGroup.WCS_MEDIA_CONTROL_3P, "third-party-perform-custom-action"),
    /**
     * After the third-party block, the list returns to WEAR_WCS. The group is passed per constant,
     * so a constant's position in the list never decides its group.
     */
    WCS_ARI_REQUEST(WcsGroup.WEAR_WCS, "ari-request"),
    WCS_ARI_SUCCESS(WcsGroup.WEAR_WCS, "ari-success"),
    /**
     * The suffix is "ari-fail", not "ari-failure", so the title differs from the constant name's
     * wording.
     */
    WCS_ARI_FAILURE(WcsGroup.WEAR_WCS, "ari-fail"),
    NOTIFICATIONS_ANCS_EVENT_RECEIVED_IGNORED_MUTED(WcsGroup.WEAR_WCS, "ancs-event-received-ignored-muted"),
    /**
     * The tiles-api entries are grouped here with ON_BIND last, whereas the media-control and
     * notification blocks place their on-bind entry first.
     */
    TILES_API_GET_AVAILABLE_TILES(WcsGroup.WEAR_WCS, "tiles-api-get-available-tiles"),
    TILES_API_GET_VISIBLE_TILES(WcsGroup.WEAR_WCS, "tiles-api-get-visible-tiles"),
    TILES_API_ADD_TILE(WcsGroup.WEAR_WCS, "tiles-api-add-tile"),
    TILES_API_MOVE_TILE(WcsGroup.WEAR_WCS, "tiles-api-move-tile"),
    TILES_API_REMOVE_TILE(WcsGroup.WEAR_WCS, "tiles-api-remove-tile"),
    TILES_API_GET_MAX_TILE_COUNT(WcsGroup.WEAR_WCS, "tiles-api-get-max-tile-count"),
    TILES_API_SUBSCRIBE(WcsGroup.WEAR_WCS, "tiles-api-subscribe"),
    TILES_API_UNSUBSCRIBE(WcsGroup.WEAR_WCS, "tiles-api-unsubscribe"),
    TILES_API_RETRIEVE_TILE(WcsGroup.WEAR_WCS, "tiles-api-retrieve-tile"),
    TILES_API_SET_SUPPORTED_PROTO_TILES_SCHEMA_VERSIONS(WcsGroup.WEAR_WCS, "tiles-api-set-supported-proto-tiles-schema-versions"),
    TILES_API_SEND_REMOTE_VIEWS_TILE_NOTICE(WcsGroup.WEAR_WCS, "tiles-api-send-remote-views-tile-notice"),
    TILES_API_ON_BIND(WcsGroup.WEAR_WCS, "tiles-api-on-bind"),
    WEAR_ON_BODY(WcsGroup.WEAR_WCS, "wear-on-body"),
    WEAR_OFF_BODY(WcsGroup.WEAR_WCS, "wear-off-body"),
    LLOB_DETECTOR_NOT_AVAILABLE(WcsGroup.WEAR_WCS, "llob-detector-not-available"),
    /**
     * The call outcome entries come in successful/unsuccessful pairs that share a stem and differ
     * only in the last word of the suffix.
     */
    ACCEPTED_CALL_SUCCESSFUL(WcsGroup.WEAR_WCS, "accepted-call-successful"),
    ACCEPTED_CALL_UNSUCCESSFUL(WcsGroup.WEAR_WCS, "accepted-call-unsuccessful"),
    END_CALL_SUCCESSFUL(WcsGroup.WEAR_WCS, "end-call-successful"),
    END_CALL_UNSUCCESSFUL(WcsGroup.WEAR_WCS, "end-call-unsuccessful"),
    CALL_ACTION_SUCCESSFUL(WcsGroup.WEAR_WCS, "call-action-successful"),
    CALL_ACTION_UNSUCCESSFUL(WcsGroup.WEAR_WCS, "call-action-unsuccessful"),
    CALL_DIAL_SUCCESSFUL(WcsGroup.WEAR_WCS, "call-dial-successful"),
    CALL_DIAL_UNSUCCESSFUL(WcsGroup.WEAR_WCS, "call-dial-unsuccessful"),
    BLUETOOTH_RAPID_TOGGLE(WcsGroup.WEAR_WCS, "bluetooth-rapid-toggle"),
    WIFI_RAPID_TOGGLE(WcsGroup.WEAR_WCS, "wifi-rapid-toggle"),
    /**
     * The license entries pair a "-request" key with a "-success" key for the update and details
     * operations. The three delete entries below have no such pair.
     */
    WCS_LICENSE_UPDATE_COMPANION_REQUEST(WcsGroup.WEAR_WCS, "license-update-companion-request"),
    WCS_LICENSE_UPDATE_COMPANION_SUCCESS(WcsGroup.WEAR_WCS, "license-update-companion-success"),
    WCS_LICENSE_UPDATE_PACKAGE_CHANGE_REQUEST(WcsGroup.WEAR_WCS, "license-update-package-change-request"),
    WCS_LICENSE_UPDATE_PACKAGE_CHANGE_SUCCESS(WcsGroup.WEAR_WCS, "license-update-package-change-success"),
    WCS_LICENSE_DETAILS_FOR_DEVICE_REQUEST(WcsGroup.WEAR_WCS, "license-details-for-device-request"),
    WCS_LICENSE_DETAILS_FOR_DEVICE_SUCCESS(WcsGroup.WEAR_WCS, "license-details-for-device-success"),
    WCS_LICENSE_DETAILS_FOR_APP_REQUEST(WcsGroup.WEAR_WCS, "license-details-for-app-request"),
    WCS_LICENSE_DETAILS_FOR_APP_SUCCESS(WcsGroup.WEAR_WCS, "license-details-for-app-success"),
    WCS_LICENSE_DELETE_BOOT(WcsGroup.WEAR_WCS, "license-delete-boot"),
    WCS_LICENSE_DELETE_OTA(WcsGroup.WEAR_WCS, "license-delete-ota"),
    WCS_LICENSE_DELETE_FLAG_CHANGE(WcsGroup.WEAR_WCS, "license-delete-flag-change"),
    WCS_MEDIA_SESSION_REMOTE_UPDATE(WcsGroup.WEAR_WCS, "media-session-remote-update"),
    /**
     * The backup suffixes start with "wcs-", so their full keys contain the group prefix, a colon,
     * then "wcs-backup-…".
     */
    WCS_BACKUP_STARTED(WcsGroup.WEAR_WCS, "wcs-backup-started"),
    WCS_BACKUP_NO_DATA_CHANGE(WcsGroup.WEAR_WCS, "wcs-backup-no-data-change"),
    WCS_BACKUP_SUCCEEDED(WcsGroup.WEAR_WCS, "wcs-backup-succeeded"),
    WCS_BACKUP_DELETED(WcsGroup.WEAR_WCS, "wcs-backup-deleted"),
    /**
     * The semicolon closes the constant list, so any new constant goes before it. Adding one
     * anywhere renumbers ordinal() for every constant declared after it.
     */
    WCS_BACKUP_FAILED(WcsGroup.WEAR_WCS, "wcs-backup-failed");

    /**
     * getPriority reads priority through this reference on every call. Every declared constant
     * passes one of the two WcsGroup constants here, so the field is never null for them.
     */
    public final WcsGroup group;
    /**
     * Built once per constant and returned as-is by getTitle. For MEDIA_CONTROL_API_PLAY it is the
     * WEAR_WCS prefix, a colon, then "media-control-api-play".
     */
    public final String path;

    /**
     * Enum constructors run only during class initialisation, once per constant, in declaration
     * order. The parameter carries only the suffix; what gets stored is the prefixed form, and the
     * bare suffix is not kept anywhere.
     */
    WcsApiEndpoint(WcsGroup group, String pathSuffix) {
        this.group = group;
        // Full key is "<group prefix>:<suffix>"
        this.path = String.format("%s:%s", group.prefix, pathSuffix);
    }

    /**
     * Implements TileInfo's title as the full prefixed path, not the bare suffix or the constant
     * name. Being final, it cannot be replaced by a constant-specific body.
     */
    @Override
    public final String getTitle() {
        return this.path;
    }

    /**
     * The priority comes from the group, not the constant. All WEAR_WCS constants return one
     * shared value, and the twelve third-party constants return WCS_MEDIA_CONTROL_3P's value.
     */
    @Override
    public final int getPriority() {
        return this.group.priority;
    }
}
