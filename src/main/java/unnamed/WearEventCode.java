/*
 * Catalogues the event codes the program can report, pairing each constant with a ConsentScope and
 * a short key. The constructor rejects a null scope and builds the label once: the scope's
 * scopeName, a colon, then the short key, stored in the key field. The two ConsentTarget methods
 * only read back that stored label and the scope's deviceType, so constants hold no changing state
 * and need no call order. Because the prefix comes from the scope, one short key can be reused
 * under several scopes and still give distinct labels, as long as those scopes' scope names
 * differ.
 */
package unnamed;

import static unnamed.ConsentScope.COMPANION;
import static unnamed.ConsentScope.COMPANION_CALENDAR;
import static unnamed.ConsentScope.COMPANION_FLOW;
import static unnamed.ConsentScope.COMPANION_STREAM_BACKEND;
import static unnamed.ConsentScope.TEST_WEAR;
import static unnamed.ConsentScope.WEAR_CALENDAR;
import static unnamed.ConsentScope.WEAR_COMMON;
import static unnamed.ConsentScope.WEAR_HOME;
import static unnamed.ConsentScope.WEAR_HOME_IOS;
import static unnamed.ConsentScope.WEAR_JOVI;
import static unnamed.ConsentScope.WEAR_MEDIA_CONTROL;
import static unnamed.ConsentScope.WEAR_PAY;
import static unnamed.ConsentScope.WEAR_QUICK_SETTINGS;
import static unnamed.ConsentScope.WEAR_STREAM_BACKEND;
import com.google.common.base.Preconditions;

/**
 * Enumeration of event codes. Each code belongs to a scope, and its label is the
 * scope name and the code's key joined by a colon.
 */
public enum WearEventCode implements ConsentTarget {
  // Account loader.
  ACCOUNT_LOADER_REQUEST(COMPANION, "account-loader-request"),
  /**
   * All seven account-loader codes, this one included, pass COMPANION. So getDeviceType yields
   * COMPANION.deviceType for each, and every one of their labels begins with COMPANION's scope
   * name and a colon.
   */
  ACCOUNT_LOADER_TIMEOUT(COMPANION, "account-loader-timeout"),
  /**
   * The key drops the ERROR_ part of the constant name, so the stored label is COMPANION's scope
   * name followed by ":account-loader-recover". Search by the key text, not the constant name.
   */
  ACCOUNT_LOADER_ERROR_RECOVER(COMPANION, "account-loader-recover"),
  ACCOUNT_LOADER_ERROR_FAIL(COMPANION, "account-loader-fail"),
  ACCOUNT_LOADER_SUCCESS(COMPANION, "account-loader-success"),
  ACCOUNT_LOADER_NO_ACCOUNTS(COMPANION, "account-loader-no-accounts"),
  ACCOUNT_LOADER_REDELIVER(COMPANION, "account-loader-redeliver"),

  // Account sync.
  ACCOUNT_SYNC_OPTIN_DIRECTLY_SKIPPED(COMPANION, "account-sync-optin-directly-skipped"),
  /**
   * The COMPANION_ fragment of the name is not in the key. Only the scope prefix separates this
   * label from a wear-side label that might use the same words.
   */
  ACCOUNT_SYNC_COMPANION_FETCH_ACCOUNTS_REQUEST(COMPANION, "account-sync-fetch-accounts-request"),
  ACCOUNT_SYNC_COMPANION_FETCH_ACCOUNTS_SUCCESS(COMPANION, "account-sync-fetch-accounts-success"),
  ACCOUNT_SYNC_COMPANION_REMOVE_ACCOUNTS_REQUEST(
      COMPANION, "account-sync-remove-accounts-request"),
  ACCOUNT_SYNC_COMPANION_REMOVE_ACCOUNTS_SUCCESS(
      COMPANION, "account-sync-remove-accounts-success"),
  ACCOUNT_SYNC_COMPANION_TRANSFER_ACCOUNTS_START_REQUEST(
      COMPANION, "account-sync-transfer-accounts-start-request"),
  ACCOUNT_SYNC_COMPANION_TRANSFER_ACCOUNTS_START_SUCCESS(
      COMPANION, "account-sync-transfer-accounts-start-success"),
  ACCOUNT_SYNC_COMPANION_TRANSFER_ACCOUNTS_REQUEST(
      COMPANION, "account-sync-transfer-accounts-request"),
  /**
   * REMOTE from the name is not in this key, while the LOCAL twin below keeps "companion-local".
   * These two success codes differ only through their key strings, so editing either key could
   * make both resolve to one label under COMPANION.
   */
  ACCOUNT_SYNC_COMPANION_REMOTE_TRANSFER_ACCOUNTS_SUCCESS(
      COMPANION, "account-sync-transfer-accounts-success"),
  ACCOUNT_SYNC_COMPANION_LOCAL_TRANSFER_ACCOUNTS_SUCCESS(
      COMPANION, "account-sync-companion-local-transfer-accounts-success"),
  ACCOUNT_SYNC_COMPANION_STREAM_ERROR(COMPANION, "account-sync-companion-stream-error"),
  /**
   * These HOME_LOCAL transfer codes sit among companion account-sync codes but pass WEAR_HOME, so
   * their device type is WEAR_HOME.deviceType. Scope comes only from the constructor's first
   * argument, never from a constant's position or its name.
   */
  ACCOUNT_SYNC_HOME_LOCAL_TRANSFER_ACCOUNTS_REQUEST(
      WEAR_HOME, "account-sync-home-local-transfer-accounts-request"),
  ACCOUNT_SYNC_HOME_LOCAL_TRANSFER_ACCOUNTS_SUCCESS(
      WEAR_HOME, "account-sync-home-local-transfer-accounts-success"),
  ACCOUNT_SYNC_HOME_STREAM_ERROR(WEAR_HOME, "account-sync-home-stream-error"),
  /**
   * The thirteen companion smart-device codes starting here use exactly the same short keys as the
   * thirteen WEAR_HOME codes from ACCOUNT_SYNC_HOME_SMART_DEVICE_OTHER onward. The two sets are
   * told apart only by the scope prefix.
   */
  ACCOUNT_SYNC_COMPANION_SMART_DEVICE_OTHER(
      COMPANION, "account-sync-smart-device-other"),
  ACCOUNT_SYNC_COMPANION_SMART_DEVICE_TARGET_MODE_ALREADY_ENABLED(
      COMPANION, "account-sync-smart-device-target-mode-already-enabled"),
  ACCOUNT_SYNC_COMPANION_SMART_DEVICE_TARGET_MODE_NOT_ENABLED(
      COMPANION, "account-sync-smart-device-target-mode-not-enabled"),
  ACCOUNT_SYNC_COMPANION_SMART_DEVICE_BOOTSTRAP_CANCELED(
      COMPANION, "account-sync-smart-device-bootstrap-canceled"),
  ACCOUNT_SYNC_COMPANION_SMART_DEVICE_ACCOUNT_BOOTSTRAP_ERROR(
      COMPANION, "account-sync-smart-device-account-bootstrap-error"),
  ACCOUNT_SYNC_COMPANION_SMART_DEVICE_WIFI_BOOTSTRAP_ERROR(
      COMPANION, "account-sync-smart-device-wifi-bootstrap-error"),
  ACCOUNT_SYNC_COMPANION_SMART_DEVICE_REMOTE_DEVICE_ERROR(
      COMPANION, "account-sync-smart-device-remote-device-error"),
  ACCOUNT_SYNC_COMPANION_SMART_DEVICE_DIRECT_TRANSFER_PIPE_ERROR(
      COMPANION, "account-sync-smart-device-direct-transfer-pipe-error"),
  ACCOUNT_SYNC_COMPANION_SMART_DEVICE_ENCRYPTION_SETUP_ERROR(
      COMPANION, "account-sync-smart-device-encryption-setup-error"),
  ACCOUNT_SYNC_COMPANION_SMART_DEVICE_ACCOUNT_CHALLENGE_SERVER_ERROR(
      COMPANION, "account-sync-smart-device-account-challenge-server-error"),
  /**
   * In the key, "setup" comes before "transfer", the reverse of the constant name; the WEAR_HOME
   * twin uses the same key order, and the label follows the key.
   */
  ACCOUNT_SYNC_COMPANION_SMART_DEVICE_ACCOUNT_TRANSFER_SETUP_ERROR(
      COMPANION, "account-sync-smart-device-account-setup-transfer-error"),
  ACCOUNT_SYNC_COMPANION_SMART_DEVICE_MESSAGE_TIMEOUT_ERROR(
      COMPANION, "account-sync-smart-device-message-timeout-error"),
  ACCOUNT_SYNC_COMPANION_SMART_DEVICE_SESSION_TERMINATED(
      COMPANION, "account-sync-smart-device-session-terminated"),
  /**
   * Worked example: this label is WEAR_HOME's scope name plus ":account-sync-smart-device-other",
   * while ACCOUNT_SYNC_COMPANION_SMART_DEVICE_OTHER gives COMPANION's scope name plus the same
   * suffix. If both scopes shared one scope name, the two labels would be identical strings.
   */
  ACCOUNT_SYNC_HOME_SMART_DEVICE_OTHER(WEAR_HOME, "account-sync-smart-device-other"),
  ACCOUNT_SYNC_HOME_SMART_DEVICE_TARGET_MODE_ALREADY_ENABLED(
      WEAR_HOME, "account-sync-smart-device-target-mode-already-enabled"),
  ACCOUNT_SYNC_HOME_SMART_DEVICE_TARGET_MODE_NOT_ENABLED(
      WEAR_HOME, "account-sync-smart-device-target-mode-not-enabled"),
  ACCOUNT_SYNC_HOME_SMART_DEVICE_BOOTSTRAP_CANCELED(
      WEAR_HOME, "account-sync-smart-device-bootstrap-canceled"),
  ACCOUNT_SYNC_HOME_SMART_DEVICE_ACCOUNT_BOOTSTRAP_ERROR(
      WEAR_HOME, "account-sync-smart-device-account-bootstrap-error"),
  ACCOUNT_SYNC_HOME_SMART_DEVICE_WIFI_BOOTSTRAP_ERROR(
      WEAR_HOME, "account-sync-smart-device-wifi-bootstrap-error"),
  ACCOUNT_SYNC_HOME_SMART_DEVICE_REMOTE_DEVICE_ERROR(
      WEAR_HOME, "account-sync-smart-device-remote-device-error"),
  ACCOUNT_SYNC_HOME_SMART_DEVICE_DIRECT_TRANSFER_PIPE_ERROR(
      WEAR_HOME, "account-sync-smart-device-direct-transfer-pipe-error"),
  ACCOUNT_SYNC_HOME_SMART_DEVICE_ENCRYPTION_SETUP_ERROR(
      WEAR_HOME, "account-sync-smart-device-encryption-setup-error"),
  ACCOUNT_SYNC_HOME_SMART_DEVICE_ACCOUNT_CHALLENGE_SERVER_ERROR(
      WEAR_HOME, "account-sync-smart-device-account-challenge-server-error"),
  ACCOUNT_SYNC_HOME_SMART_DEVICE_ACCOUNT_TRANSFER_SETUP_ERROR(
      WEAR_HOME, "account-sync-smart-device-account-setup-transfer-error"),
  ACCOUNT_SYNC_HOME_SMART_DEVICE_MESSAGE_TIMEOUT_ERROR(
      WEAR_HOME, "account-sync-smart-device-message-timeout-error"),
  ACCOUNT_SYNC_HOME_SMART_DEVICE_SESSION_TERMINATED(
      WEAR_HOME, "account-sync-smart-device-session-terminated"),

  // Wear Home events.
  LAUNCHER_DISMISS_VIA_BUTTON(WEAR_HOME, "launcher-dismiss-via-button"),
  LAUNCHER_DISMISS_VIA_SWIPE(WEAR_HOME, "launcher-dismiss-via-swipe"),
  /**
   * The constant's WEAR_HOME_ prefix is not repeated in the key; the scope supplies that part,
   * giving WEAR_HOME's scope name + ":start-hun-service-attempt". Each of the three services here
   * has an ATTEMPT code and a FAIL code.
   */
  WEAR_HOME_START_HUN_SERVICE_ATTEMPT(WEAR_HOME, "start-hun-service-attempt"),
  WEAR_HOME_START_HUN_SERVICE_FAIL(WEAR_HOME, "start-hun-service-fail"),
  WEAR_HOME_START_OOBE_SERVICE_ATTEMPT(WEAR_HOME, "start-oobe-service-attempt"),
  WEAR_HOME_START_OOBE_SERVICE_FAIL(WEAR_HOME, "start-oobe-service-fail"),
  WEAR_HOME_START_HINT_OVERLAY_SERVICE_ATTEMPT(WEAR_HOME, "start-hint-overlay-service-attempt"),
  WEAR_HOME_START_HINT_OVERLAY_SERVICE_FAIL(WEAR_HOME, "start-hint-overlay-service-fail"),
  /**
   * WEAR_DEVICE_BOOT has no HOME in its name but still passes WEAR_HOME, so it shares device type
   * and label prefix with the launcher and boot-after-setup codes.
   */
  WEAR_DEVICE_BOOT(WEAR_HOME, "device-boot"),
  /**
   * The three boot-after-setup keys share one stem and differ only in the final word: count,
   * unprovisioned, provisioned.
   */
  BOOT_AFTER_SETUP_COUNT(WEAR_HOME, "boot-after-setup-count"),
  BOOT_AFTER_SETUP_UNPROVISIONED(WEAR_HOME, "boot-after-setup-unprovisioned"),
  BOOT_AFTER_SETUP_PROVISIONED(WEAR_HOME, "boot-after-setup-provisioned"),
  /**
   * The SYSUIV3 keys share the lowercase "sysuiv3-update-" stem. The flag state is recorded as two
   * separate constants, enabled and disabled, rather than one code carrying a value.
   */
  SYSUIV3_UPDATE_REBOOT(WEAR_HOME, "sysuiv3-update-reboot"),
  SYSUIV3_UPDATE_ACCEPT_TAP(WEAR_HOME, "sysuiv3-update-accept-tap"),
  SYSUIV3_UPDATE_NOTIFICATION_POST(WEAR_HOME, "sysuiv3-update-notification-post"),
  SYSUIV3_UPDATE_FLAG_ENABLED(WEAR_HOME, "sysuiv3-update-flag-enabled"),
  SYSUIV3_UPDATE_FLAG_DISABLED(WEAR_HOME, "sysuiv3-update-flag-disabled"),

  // Watch face picker events.
  WFP_OPEN_REQUEST(WEAR_HOME, "wfp-open-request"),
  WFP_OPEN_FAIL(WEAR_HOME, "wfp-open-fail"),
  WEAR_HOME_WFP_SWIPE_ENDED_WITHOUT_SCROLL(WEAR_HOME, "wfp-swipe-ended-without-scroll"),
  WEAR_HOME_WFP_ENTER_PICKER_LIST_NOT_READY(WEAR_HOME, "wfp-enter-picker-list-not-ready"),
  WEAR_HOME_WFP_COOKIE_CUTTER_PORTRAIT_ASPECT(WEAR_HOME, "wfp-cookie-cutter-portriat-aspect"),
  WEAR_HOME_WFP_REFLECTION_SNAPSHOTTER_CREATED(WEAR_HOME, "wfp-reflection-snapshotter-created"),
  WEAR_HOME_WFP_REFLECTION_SNAPSHOTTER_UNAVAILABLE(
      WEAR_HOME, "wfp-reflection-snapshotter-unavailable"),
  WEAR_HOME_WFP_REFLECTION_SNAPSHOTTER_ERROR(WEAR_HOME, "wfp-reflection-snapshotter-error"),
  WEAR_HOME_COMPLICATION_A11Y_LABELS(WEAR_HOME, "complication-a11y-labels"),
  /**
   * The key shortens AUTO_GENERATED to "autogen", so the label ends in
   * "complication-a11y-labels-autogen".
   */
  WEAR_HOME_COMPLICATION_A11Y_LABELS_AUTO_GENERATED(WEAR_HOME, "complication-a11y-labels-autogen"),
  /**
   * This key uses "label" in the singular, unlike its two neighbours, and the label keeps that
   * form.
   */
  WEAR_HOME_COMPLICATION_A11Y_LABELS_TAPPED(WEAR_HOME, "complication-a11y-label-tapped"),
  /**
   * TALKBACK_ENABLED maps to a key ending in "talkback-on", so the label text says "on" where the
   * name says ENABLED.
   */
  WEAR_HOME_COMPLICATION_A11Y_TALKBACK_ENABLED(WEAR_HOME, "complication-a11y-talkback-on"),
  /**
   * These two complication codes have no WEAR_HOME_ prefix in their names, but the scope argument
   * puts them under WEAR_HOME with the others.
   */
  COMPLICATION_CHANGE_PROVIDER(WEAR_HOME, "complication-change-provider"),
  COMPLICATION_TAP_ACTION(WEAR_HOME, "complication-tap-action"),
  /**
   * Provider connect, disconnect and connection timeout are three separate codes. The tile codes
   * from WEAR_HOME_TILE_PROVIDER_CONNECT repeat the same triple, with "tile-" in place of
   * "complication-".
   */
  WEAR_HOME_COMPLICATION_PROVIDER_CONNECT(WEAR_HOME, "complication-provider-connect"),
  WEAR_HOME_COMPLICATION_PROVIDER_DISCONNECT(WEAR_HOME, "complication-provider-disconnect"),
  WEAR_HOME_COMPLICATION_CONNECTION_TIMEOUT(WEAR_HOME, "complication-connection-timeout"),
  WEAR_HOME_TILE_UNSEEN_UPDATE(WEAR_HOME, "tile-unseen-update"),
  WEAR_HOME_TILE_UPDATE(WEAR_HOME, "tile-update"),
  WEAR_HOME_TILE_TAP(WEAR_HOME, "tile-tap"),
  WEAR_HOME_TILE_PROVIDER_CONNECT(WEAR_HOME, "tile-provider-connect"),
  WEAR_HOME_TILE_PROVIDER_DISCONNECT(WEAR_HOME, "tile-provider-disconnect"),
  WEAR_HOME_TILE_CONNECTION_TIMEOUT(WEAR_HOME, "tile-connection-timeout"),
  /**
   * Screenshot handling is split into request, success and fail codes, each with its own label
   * under WEAR_HOME.
   */
  WEAR_HOME_TILE_SCREENSHOT_REQUEST(WEAR_HOME, "tile-screenshot-request"),
  WEAR_HOME_TILE_SCREENSHOT_SUCCESS(WEAR_HOME, "tile-screenshot-success"),
  WEAR_HOME_TILE_SCREENSHOT_FAIL(WEAR_HOME, "tile-screenshot-fail"),
  /**
   * Onboarding start, seen and complete each get a separate label with the "tiles-onboarding-"
   * stem.
   */
  WEAR_HOME_TILES_ONBOARDING_START(WEAR_HOME, "tiles-onboarding-start"),
  WEAR_HOME_TILES_ONBOARDING_SEEN(WEAR_HOME, "tiles-onboarding-seen"),
  WEAR_HOME_TILES_ONBOARDING_COMPLETE(WEAR_HOME, "tiles-onboarding-complete"),
  WEAR_HOME_TILES_RECEIVED_BEFORE_LOADED(WEAR_HOME, "tiles-received-before-loaded"),
  /**
   * The news fetch has a request code, two failure codes (an OAuth-specific one and a general one)
   * and a success code. The store errors that follow separate decode failures from proto-parse
   * failures.
   */
  WEAR_HOME_GET_NEWS_REQUEST(WEAR_HOME, "get-news-request"),
  WEAR_HOME_GET_NEWS_OAUTH_FAIL(WEAR_HOME, "get-news-oauth-fail"),
  WEAR_HOME_GET_NEWS_FAIL(WEAR_HOME, "get-news-fail"),
  WEAR_HOME_GET_NEWS_SUCCESS(WEAR_HOME, "get-news-success"),
  WEAR_HOME_NEWS_STORE_ERROR_DECODE(WEAR_HOME, "news-store-error-decode"),
  WEAR_HOME_NEWS_STORE_ERROR_PROTO_PARSE(WEAR_HOME, "news-store-error-proto-parse"),
  /**
   * The four watch-face fallback codes cover a change that is not a fallback, a fallback, a
   * restore after fallback, and a restore skipped as too recent.
   */
  WEAR_HOME_WATCH_FACE_CHANGE_NOT_FALLBACK(WEAR_HOME, "watch-face-change-not-fallback"),
  WEAR_HOME_WATCH_FACE_FALLBACK(WEAR_HOME, "watch-face-fallback"),
  WEAR_HOME_WATCH_FACE_RESTORED_AFTER_FALLBACK(WEAR_HOME, "watch-face-restored-after-fallback"),
  WEAR_HOME_WATCH_FACE_NOT_RESTORED_TOO_RECENT(WEAR_HOME, "watch-face-not-restored-too-recent"),

  // Calendar events originating in Wear.
  WEAR_CALENDAR_AGENDA_START(WEAR_CALENDAR, "agenda-start"),
  /**
   * WEAR_CALENDAR keys are short, for example "agenda-start"; the label WEAR_CALENDAR's scope name
   * + ":agenda-start" is marked as calendar only by its scope prefix.
   */
  WEAR_CALENDAR_AGENDA_SESSION_BEGIN(WEAR_CALENDAR, "agenda-session-begin"),
  WEAR_CALENDAR_AGENDA_SESSION_END(WEAR_CALENDAR, "agenda-session-end"),
  WEAR_CALENDAR_AGENDA_EVENT_DETAILS_VIEW(WEAR_CALENDAR, "agenda-event-details-view"),
  WEAR_CALENDAR_AGENDA_EVENT_DETAILS_CLOSE(WEAR_CALENDAR, "agenda-event-details-close"),
  /**
   * DISPLAYED in the name maps to "display" in the key, so the label ends
   * "agenda-event-data-display".
   */
  WEAR_CALENDAR_AGENDA_EVENT_DATA_DISPLAYED(WEAR_CALENDAR, "agenda-event-data-display"),
  WEAR_CALENDAR_AGENDA_EVENT_DATA_NOT_PRESENT(WEAR_CALENDAR, "agenda-event-data-not-present"),
  WEAR_CALENDAR_STREAM_CARD_POST(WEAR_CALENDAR, "stream-card-post"),
  WEAR_CALENDAR_STREAM_CARD_UPDATE(WEAR_CALENDAR, "stream-card-update"),
  WEAR_CALENDAR_STREAM_CARD_EXPIRE(WEAR_CALENDAR, "stream-card-expire"),
  /**
   * These three keys match COMPANION_CALENDAR_QUERY_REQUEST, _SUCCESS and _FAILURE character for
   * character; WEAR_CALENDAR versus COMPANION_CALENDAR keeps both the labels and the device types
   * apart. FAILURE maps to "fail" in both.
   */
  WEAR_CALENDAR_QUERY_REQUEST(WEAR_CALENDAR, "content-resolver-query-request"),
  WEAR_CALENDAR_QUERY_SUCCESS(WEAR_CALENDAR, "content-resolver-query-success"),
  WEAR_CALENDAR_QUERY_FAILURE(WEAR_CALENDAR, "content-resolver-query-fail"),
  /**
   * Listener start and destroy are separate codes, both under WEAR_CALENDAR.
   */
  WEAR_CALENDAR_COMPANION_SYNC_LISTENER_START(WEAR_CALENDAR, "companion-sync-listener-start"),
  WEAR_CALENDAR_COMPANION_SYNC_LISTENER_DESTROY(WEAR_CALENDAR, "companion-sync-listener-destroy"),
  /**
   * The three refresh codes differ only in their source word: a scheduled alarm, the content
   * provider, or an explicit intent.
   */
  WEAR_CALENDAR_SCHEDULED_REFRESH_ALARM(WEAR_CALENDAR, "scheduled-refresh-alarm"),
  WEAR_CALENDAR_REFRESH_FROM_CONTENT_PROVIDER(WEAR_CALENDAR, "refresh-from-content-provider"),
  WEAR_CALENDAR_REFRESH_FROM_EXPLICIT_INTENT(WEAR_CALENDAR, "refresh-from-explicit-intent"),

  // Calendar events originating in the companion.
  COMPANION_CALENDAR_QUERY_REQUEST(COMPANION_CALENDAR, "content-resolver-query-request"),
  /**
   * Twin of WEAR_CALENDAR_QUERY_SUCCESS: same key, but COMPANION_CALENDAR gives a different prefix
   * and COMPANION_CALENDAR.deviceType.
   */
  COMPANION_CALENDAR_QUERY_SUCCESS(COMPANION_CALENDAR, "content-resolver-query-success"),
  COMPANION_CALENDAR_QUERY_FAILURE(COMPANION_CALENDAR, "content-resolver-query-fail"),
  /**
   * Sink sync-all and sink delete-all each pair a request code with a failure code under
   * COMPANION_CALENDAR.
   */
  COMPANION_CALENDAR_SINK_SYNC_ALL_REQUEST(COMPANION_CALENDAR, "sink-sync-all-request"),
  COMPANION_CALENDAR_SINK_SYNC_ALL_FAIL(COMPANION_CALENDAR, "sink-sync-all-fail"),
  COMPANION_CALENDAR_SINK_DELETE_ALL_REQUEST(COMPANION_CALENDAR, "sink-delete-all-request"),
  COMPANION_CALENDAR_SINK_DELETE_ALL_FAIL(COMPANION_CALENDAR, "sink-delete-all-fail"),
  COMPANION_CALENDAR_COLUMN_CONVERT_REQUEST(COMPANION_CALENDAR, "column-convert-request"),
  COMPANION_CALENDAR_COLUMN_CONVERT_FAIL(COMPANION_CALENDAR, "column-convert-fail"),
  /**
   * The key adds a "-warning" suffix that the constant name does not have.
   */
  COMPANION_CALENDAR_COLUMN_CONVERT_TYPE_MISMATCH(
      COMPANION_CALENDAR, "column-convert-type-mismatch-warning"),
  COMPANION_CALENDAR_COLUMN_CONVERT_DROP(COMPANION_CALENDAR, "column-convert-drop"),
  /**
   * Remote dismiss has request and fail codes, plus a multimatch code for a separate outcome.
   */
  COMPANION_CALENDAR_REMOTE_DISMISS_REQUEST(COMPANION_CALENDAR, "remote-dismiss-request"),
  COMPANION_CALENDAR_REMOTE_DISMISS_FAIL(COMPANION_CALENDAR, "remote-dismiss-fail"),
  COMPANION_CALENDAR_REMOTE_DISMISS_MULTIMATCH(COMPANION_CALENDAR, "remote-dismiss-multimatch"),

  // Flow events.
  COMPANION_FLOW_BT_PROTOCOL_ERROR(COMPANION_FLOW, "bt-protocol-error"),

  /**
   * The four legacy-s3textsearch codes come directly after the COMPANION_FLOW code but pass
   * COMPANION, so their labels begin with COMPANION's scope name, not the flow scope's.
   */
  COMPANION_LEGACY_S3TEXTSEARCH_INBOUND_REQUEST(
      COMPANION, "legacy-s3textsearch-inbound-request"),
  COMPANION_LEGACY_S3TEXTSEARCH_OUTBOUND_REQUEST(
      COMPANION, "legacy-s3textsearch-outbound-request"),
  COMPANION_LEGACY_S3TEXTSEARCH_OUTBOUND_SUCCESS(
      COMPANION, "legacy-s3textsearch-outbound-success"),
  COMPANION_LEGACY_S3TEXTSEARCH_INITIALIZATION_FAIL(
      COMPANION, "legacy-s3textsearch-initialization-fail"),

  COMPANION_STATUS_ACTIVITY_CREATED(COMPANION, "status-activity-created"),
  /**
   * The key "long-lived-process-start" is also used by WEAR_HOME_LONG_LIVED_PROCESS_START; the
   * COMPANION and WEAR_HOME prefixes keep the two labels distinct.
   */
  COMPANION_LONG_LIVED_PROCESS_START(COMPANION, "long-lived-process-start"),

  // Phenotype.
  COMPANION_PHENOTYPE_DYNAMIC_REGISTRATION_REQUEST(
      COMPANION, "phenotype-dynamic-registration-request"),
  /**
   * The five companion phenotype keys here reappear verbatim in the wear phenotype block under
   * WEAR_HOME, so each pair differs only by scope prefix and device type.
   */
  COMPANION_PHENOTYPE_DYNAMIC_REGISTRATION_SUCCESS(
      COMPANION, "phenotype-dynamic-registration-success"),
  COMPANION_PHENOTYPE_DYNAMIC_REGISTRATION_FAIL_SYNC(
      COMPANION, "phenotype-dynamic-registration-fail-sync"),
  COMPANION_PHENOTYPE_UPDATE_BROADCAST_RECEIVE(COMPANION, "phenotype-update-broadcast-receive"),
  COMPANION_PHENOTYPE_UPDATE_COMMIT_AFTER_BROADCAST(
      COMPANION, "phenotype-update-commit-after-broadcast"),

  // Phenotype app-specific properties.
  WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_COMPANION_OS_KNOWN(
      WEAR_HOME, "phenotype-app-specific-props-companion-os-known"),
  /**
   * Although named WEAR_PHENOTYPE, these app-specific codes pass WEAR_HOME. Their labels begin
   * with WEAR_HOME's scope name, followed by "phenotype-app-specific-props-".
   */
  WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_GMS_FAIL(WEAR_HOME, "phenotype-app-specific-props-gms-fail"),
  WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_REQUEST(WEAR_HOME, "phenotype-app-specific-props-request"),
  WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_NO_DATA_ITEM(
      WEAR_HOME, "phenotype-app-specific-props-no-data-item"),
  WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_NO_GMS(WEAR_HOME, "phenotype-app-specific-props-no-gms"),
  WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_SUCCESS(WEAR_HOME, "phenotype-app-specific-props-success"),
  WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_TOO_MANY_DATA_ITEMS(
      WEAR_HOME, "phenotype-app-specific-props-too-many-data-items"),

  // Phenotype.
  WEAR_PHENOTYPE_DYNAMIC_REGISTRATION_REQUEST(
      WEAR_HOME, "phenotype-dynamic-registration-request"),
  /**
   * Worked example: this label is WEAR_HOME's scope name +
   * ":phenotype-dynamic-registration-success", while
   * COMPANION_PHENOTYPE_DYNAMIC_REGISTRATION_SUCCESS gives COMPANION's scope name + the same
   * suffix.
   */
  WEAR_PHENOTYPE_DYNAMIC_REGISTRATION_SUCCESS(
      WEAR_HOME, "phenotype-dynamic-registration-success"),
  WEAR_PHENOTYPE_DYNAMIC_REGISTRATION_FAIL_SYNC(
      WEAR_HOME, "phenotype-dynamic-registration-fail-sync"),
  WEAR_PHENOTYPE_UPDATE_BROADCAST_RECEIVE(WEAR_HOME, "phenotype-update-broadcast-receive"),
  WEAR_PHENOTYPE_UPDATE_COMMIT_AFTER_BROADCAST(
      WEAR_HOME, "phenotype-update-commit-after-broadcast"),
  /**
   * The periodic commit has no COMPANION counterpart in this enum; it is the only phenotype key
   * ending in "periodic".
   */
  WEAR_PHENOTYPE_UPDATE_COMMIT_PERIODIC(WEAR_HOME, "phenotype-update-commit-periodic"),

  // Stream backend.
  COMPANION_STREAM_BACKEND_BRIDGE_ITEM_NOT_FILTERED(
      COMPANION_STREAM_BACKEND, "bridge-item-not-filtered"),
  /**
   * Filtered and not-filtered bridge items are two constants rather than one code with a flag.
   */
  COMPANION_STREAM_BACKEND_BRIDGE_ITEM_FILTERED(COMPANION_STREAM_BACKEND, "bridge-item-filtered"),
  COMPANION_STREAM_BACKEND_LOCAL_NOTIF_DISMISS(COMPANION_STREAM_BACKEND, "local-notif-dismiss"),
  COMPANION_STREAM_BACKEND_LOCAL_NOTIF_POST(COMPANION_STREAM_BACKEND, "local-notif-post"),
  /**
   * Same "local-notif-post" key as the companion code above; WEAR_STREAM_BACKEND gives it a
   * different prefix and device type.
   */
  WEAR_STREAM_BACKEND_LOCAL_NOTIF_POST(WEAR_STREAM_BACKEND, "local-notif-post"),
  /**
   * Keys here shorten "managers" to "mans", so label text reads "multiple-stream-mans" and
   * "duplicate-stream-mans".
   */
  COMPANION_STREAM_BACKEND_MULTIPLE_STREAM_MANAGERS(
      COMPANION_STREAM_BACKEND, "multiple-stream-mans"),
  COMPANION_STREAM_BACKEND_DUPLICATE_STREAM_MANAGER(
      COMPANION_STREAM_BACKEND, "duplicate-stream-mans"),
  COMPANION_STREAM_BACKEND_LATE_STREAM_MANAGER(
      COMPANION_STREAM_BACKEND, "kate-stream-man"),
  /**
   * Bootstrapper multiple and duplicate codes exist under both stream-backend scopes with
   * identical keys. The scope is the only difference between each companion code and its wear
   * twin.
   */
  COMPANION_STREAM_BACKEND_BOOTSTRAPPER_MULTIPLE_STREAM_MANAGERS(
      COMPANION_STREAM_BACKEND, "bootstrapper-multiple-stream-mans"),
  COMPANION_STREAM_BACKEND_BOOTSTRAPPER_DUPLICATE_STREAM_MANAGER(
      COMPANION_STREAM_BACKEND, "bootstrapper-duplicate-stream-mans"),
  WEAR_STREAM_BACKEND_BOOTSTRAPPER_MULTIPLE_STREAM_MANAGERS(
      WEAR_STREAM_BACKEND, "bootstrapper-multiple-stream-mans"),
  WEAR_STREAM_BACKEND_BOOTSTRAPPER_DUPLICATE_STREAM_MANAGER(
      WEAR_STREAM_BACKEND, "bootstrapper-duplicate-stream-mans"),
  WEAR_STREAM_BACKEND_LOCAL_UPDATE_REMOTE_NOTIF(
      WEAR_STREAM_BACKEND, "local-update-remote-notif"),
  /**
   * Remote notification receive, post, create-or-update and remove are separate steps, each with
   * its own WEAR_STREAM_BACKEND label.
   */
  WEAR_STREAM_BACKEND_REMOTE_NOTIF_RECEIVE(WEAR_STREAM_BACKEND, "remote-notif-receive"),
  WEAR_STREAM_BACKEND_REMOTE_NOTIF_POST(WEAR_STREAM_BACKEND, "remote-notif-post"),
  WEAR_STREAM_BACKEND_REMOTE_NOTIF_CREATE_OR_UPDATE(
      WEAR_STREAM_BACKEND, "remote-notif-create-or-update"),
  WEAR_STREAM_BACKEND_REMOTE_NOTIF_REMOVE(WEAR_STREAM_BACKEND, "remote-notif-remove"),
  /**
   * "notif-remove" has neither "local-" nor "remote-" in its key, so its label is distinct from
   * both the local and remote remove codes.
   */
  WEAR_STREAM_BACKEND_NOTIF_REMOVE(WEAR_STREAM_BACKEND, "notif-remove"),
  WEAR_STREAM_BACKEND_LOCAL_NOTIF_DISMISS(WEAR_STREAM_BACKEND, "local-notif-dismiss"),
  WEAR_STREAM_BACKEND_REMOTE_NOTIF_DISMISS(WEAR_STREAM_BACKEND, "remote-notif-dismiss"),
  WEAR_STREAM_BACKEND_NOTIF_TAP_HAS_PAGES(WEAR_STREAM_BACKEND, "notif-tap-has-pages"),
  /**
   * This companion code sits among wear codes. Position in the list never sets scope, but moving
   * or inserting constants does change ordinal() and the order returned by values().
   */
  COMPANION_STREAM_BACKEND_LOCAL_NOTIF_REMOVE(COMPANION_STREAM_BACKEND, "local-notif-remove"),
  WEAR_STREAM_BACKEND_LOCAL_NOTIF_REMOVE_BY_DISMISSAL_ID(
      WEAR_STREAM_BACKEND, "local-notif-remove-by-dismissal-id"),
  /**
   * The local "has-" codes record pages, display intent, background and ambient big-picture hint.
   * The remote "has-" codes below cover pages, background and the hint, with no display-intent
   * code.
   */
  WEAR_STREAM_BACKEND_LOCAL_NOTIF_HAS_PAGES(WEAR_STREAM_BACKEND, "local-notif-has-pages"),
  WEAR_STREAM_BACKEND_LOCAL_NOTIF_HAS_DISPLAY_INTENT(
      WEAR_STREAM_BACKEND, "local-notif-has-display-intent"),
  WEAR_STREAM_BACKEND_LOCAL_NOTIF_HAS_BACKGROUND(
      WEAR_STREAM_BACKEND, "local-notif-has-background"),
  WEAR_STREAM_BACKEND_LOCAL_NOTIF_HAS_HINT_AMBIENT_BIG_PICTURE(
      WEAR_STREAM_BACKEND, "local-notif-has-hint-ambient-big-picture"),
  WEAR_STREAM_BACKEND_REMOTE_NOTIF_HAS_PAGES(WEAR_STREAM_BACKEND, "remote-notif-has-pages"),
  WEAR_STREAM_BACKEND_REMOTE_NOTIF_HAS_BACKGROUND(
      WEAR_STREAM_BACKEND, "remote-notif-has-background"),
  WEAR_STREAM_BACKEND_REMOTE_NOTIF_HAS_HINT_AMBIENT_BIG_PICTURE(
      WEAR_STREAM_BACKEND, "remote-notif-has-hint-ambient-big-picture"),
  /**
   * Companion twin of WEAR_STREAM_BACKEND_LOCAL_NOTIF_REMOVE_BY_DISMISSAL_ID: same key,
   * COMPANION_STREAM_BACKEND prefix.
   */
  COMPANION_STREAM_BACKEND_LOCAL_NOTIF_REMOVE_BY_DISMISSAL_ID(
      COMPANION_STREAM_BACKEND, "local-notif-remove-by-dismissal-id"),
  /**
   * Where the names say FAILURE_TO, the keys say "failing-to", so label text reads
   * "bridger-refresh-after-failing-to-bridge-out".
   */
  COMPANION_STREAM_BACKEND_BRIDGER_REFRESH_AFTER_FAILURE_TO_BRIDGE_OUT(
      COMPANION_STREAM_BACKEND, "bridger-refresh-after-failing-to-bridge-out"),
  COMPANION_STREAM_BACKEND_BRIDGER_REFRESH_AFTER_FAILURE_TO_REMOVE_NON_BRIDGEABLE_ITEM(
      COMPANION_STREAM_BACKEND, "bridger-refresh-after-failing-to-remove-non-bridgeable-item"),
  COMPANION_STREAM_BACKEND_BRIDGER_REFRESH_AFTER_FAILURE_TO_REMOVE_DISMISSED_ITEM(
      COMPANION_STREAM_BACKEND, "bridger-refresh-after-failing-to-remove-dismissed-item"),
  /**
   * Of the three bridger-refresh cases, only the dismissed-item one has a WEAR_STREAM_BACKEND
   * twin, and it uses the same key.
   */
  WEAR_STREAM_BACKEND_BRIDGER_REFRESH_AFTER_FAILURE_TO_REMOVE_DISMISSED_ITEM(
      WEAR_STREAM_BACKEND, "bridger-refresh-after-failing-to-remove-dismissed-item"),
  COMPANION_STREAM_BACKEND_NOTIFICATION_COLLECTOR_SERVICE_REVIVE(
      COMPANION_STREAM_BACKEND, "notification-collector-service-revive"),
  /**
   * The collector-service revive code exists under both stream-backend scopes with one shared key.
   */
  WEAR_STREAM_BACKEND_NOTIFICATION_COLLECTOR_SERVICE_REVIVE(
      WEAR_STREAM_BACKEND, "notification-collector-service-revive"),

  /**
   * SENT_ON_BODY and SENT_OFF_BODY map to keys "broadcast-body-on" and "broadcast-body-off"; the
   * word "sent" appears only in the names.
   */
  WEAR_BROADCAST_SENT_ON_BODY(WEAR_HOME, "broadcast-body-on"),
  WEAR_BROADCAST_SENT_OFF_BODY(WEAR_HOME, "broadcast-body-off"),
  /**
   * REQUESTED and REMOVED map to "registered" and "unregistered". These keys also carry a "wear-"
   * prefix of their own after the scope prefix.
   */
  WEAR_AR_OFF_BODY_DETECTION_REQUESTED(WEAR_HOME, "wear-ar-off-body-registered"),
  WEAR_AR_OFF_BODY_DETECTION_REMOVED(WEAR_HOME, "wear-ar-off-body-unregistered"),
  /**
   * Legacy and connectionless API use are separate WEAR_HOME codes with parallel "ar-...-api-used"
   * keys.
   */
  WEAR_AR_LEGACY_API_USED(WEAR_HOME, "ar-legacy-api-used"),
  WEAR_AR_CONNECTIONLESS_API_USED(WEAR_HOME, "ar-connectionless-api-used"),
  WEAR_HOME_STREAM_CARD_ITEM_SET_WITH_MESSAGES_BUT_NO_DISPLAY_NAME(
      WEAR_HOME, "stream-card-item-set-with-messages-but-no-display-name"),
  /**
   * BASE_ACTIVITY_START maps to "home-activity-start", and TRIM_MEMORY below maps to the reversed
   * "memory-trim".
   */
  WEAR_HOME_BASE_ACTIVITY_START(WEAR_HOME, "home-activity-start"),
  WEAR_HOME_TRIM_MEMORY(WEAR_HOME, "memory-trim"),
  WEAR_HOME_LONG_LIVED_PROCESS_START(WEAR_HOME, "long-lived-process-start"),
  WEAR_HOME_STREAM_ASSET_ICON_LOAD_FAIL(WEAR_HOME, "stream-asset-icon-load-fail"),
  /**
   * Creating the flag toggler and creating its list are two distinct codes.
   */
  WEAR_HOME_FLAG_TOGGLER_CREATE(WEAR_HOME, "home-flag-toggler-create"),
  WEAR_HOME_FLAG_TOGGLER_LIST_CREATE(WEAR_HOME, "home-flag-toggler-list-create"),
  WEAR_HOME_TAP_LAUNCH_APPOID(WEAR_HOME, "tap-launch-appoid"),
  /**
   * Heads-up outcomes are one constant each: shown, collapsed then pushed down or ignored, and
   * expanded then pushed down, swipe-dismissed, tapped or ignored.
   */
  WEAR_HOME_HUN_SHOWN(WEAR_HOME, "hun-shown"),
  WEAR_HOME_HUN_COLLAPSED_PUSHED_DOWN(WEAR_HOME, "hun-collapsed-pushed-down"),
  WEAR_HOME_HUN_COLLAPSED_IGNORED(WEAR_HOME, "hun-collapsed-ignored"),
  WEAR_HOME_HUN_EXPANDED(WEAR_HOME, "hun-expanded"),
  WEAR_HOME_HUN_EXPANDED_PUSHED_DOWN(WEAR_HOME, "hun-expanded-pushed-down"),
  WEAR_HOME_HUN_EXPANDED_SWIPE_DISMISSED(WEAR_HOME, "hun-expanded-swipe-dismissed"),
  WEAR_HOME_HUN_EXPANDED_TAPPED(WEAR_HOME, "hun-expanded-tapped"),
  WEAR_HOME_HUN_EXPANDED_IGNORED(WEAR_HOME, "hun-expanded-ignored"),
  /**
   * A window-token exception gets its own code, separate from the heads-up outcome codes above.
   */
  WEAR_HOME_HUN_WINDOW_TOKEN_EXCEPTION(WEAR_HOME, "hun-window-token-exception"),
  WEAR_HOME_LAUNCH_SETTINGS(WEAR_HOME, "launch-settings"),
  WEAR_HOME_TAP_LAUNCH_CONTENT_INTENT(WEAR_HOME, "tap-launch-content-intent"),
  /**
   * The persistent-job pair separates a removal run from an actual removal.
   */
  WEAR_HOME_PERSISTENT_JOB_REMOVAL_RUN(WEAR_HOME, "persistent-job-removal-run"),
  WEAR_HOME_PERSISTENT_JOB_REMOVED(WEAR_HOME, "persistent-job-removed"),
  /**
   * One code marks the input options being displayed; the four codes after it name which input was
   * chosen: voice, emoji, IME or smart reply.
   */
  WEAR_HOME_INPUT_OPTIONS_DISPLAYED(WEAR_HOME, "input-options-displayed"),
  WEAR_HOME_INPUT_VOICE_CHOSEN(WEAR_HOME, "input-voice-chosen"),
  WEAR_HOME_INPUT_EMOJI_CHOSEN(WEAR_HOME, "input-emoji-chosen"),
  WEAR_HOME_INPUT_IME_CHOSEN(WEAR_HOME, "input-ime-chosen"),
  WEAR_HOME_INPUT_SMART_REPLY_CHOSEN(WEAR_HOME, "input-smart-reply-chosen"),
  /**
   * The key adds "-request", which the name lacks; COMPANION_CONTACT_SYNC_FULL does the same, and
   * both _FAILURE codes use "fail".
   */
  COMPANION_CONTACT_SYNC_INCREMENTAL(COMPANION, "contact-sync-incremental-request"),
  COMPANION_CONTACT_SYNC_INCREMENTAL_FAILURE(COMPANION, "contact-sync-incremental-fail"),
  COMPANION_CONTACT_SYNC_FULL(COMPANION, "contact-sync-full-request"),
  COMPANION_CONTACT_SYNC_FULL_FAILURE(COMPANION, "contact-sync-full-fail"),
  /**
   * Out-of-date and up-to-date checks of the info data item are separate COMPANION codes.
   */
  COMPANION_CONTACT_SYNC_INFO_DATA_ITEM_OUT_OF_DATE(
      COMPANION, "contact-sync-info-data-item-out-of-date"),
  COMPANION_CONTACT_SYNC_INFO_DATA_ITEM_UP_TO_DATE(
      COMPANION, "contact-sync-info-data-item-up-to-date"),
  COMPANION_CONTACT_SYNC_PHOTO_PROCESSING_ERROR(
      COMPANION, "contact-sync-photo-processing-error"),
  COMPANION_CONTACT_SYNC_SERIALIZATION_ERROR(COMPANION, "contact-sync-serialization-error"),
  /**
   * Updating a raw contact and finishing that update are logged as two codes.
   */
  COMPANION_CONTACT_SYNC_UPDATE_RAW_CONTACT(COMPANION, "contact-sync-update-raw-contact"),
  COMPANION_CONTACT_SYNC_UPDATE_RAW_CONTACT_FINISHED(
      COMPANION, "contact-sync-update-raw-contact-finished"),
  /**
   * WEAR_HOME reuses the keys "hats-show-request" and "hats-show-success" that the COMPANION HaTS
   * codes also use; only the scope prefix separates them.
   */
  WEAR_HOME_HATS_SHOW_REQUEST(WEAR_HOME, "hats-show-request"),
  WEAR_HOME_HATS_SHOW_SUCCESS(WEAR_HOME, "hats-show-success"),
  /**
   * Disabled, opted out, too new and inactive each get their own code, separate from the request
   * and success codes.
   */
  WEAR_HOME_HATS_SHOW_DISABLED(WEAR_HOME, "hats-show-disabled"),
  WEAR_HOME_HATS_SHOW_OPTED_OUT(WEAR_HOME, "hats-show-opted-out"),
  WEAR_HOME_HATS_SHOW_TOO_NEW(WEAR_HOME, "hats-show-too-new"),
  WEAR_HOME_HATS_SHOW_INACTIVE(WEAR_HOME, "hats-show-inactive"),

  // Contacts.
  WEAR_HOME_CONTACT_SYNC_FINISHED(WEAR_HOME, "contact-sync-finished"),
  WEAR_HOME_CONTACT_SYNC_FULL_START(WEAR_HOME, "contact-sync-full-start"),
  WEAR_HOME_CONTACT_SYNC_FULL_SUCCESS(WEAR_HOME, "contact-sync-full-success"),
  /**
   * CONTACT_APP in the names becomes the plural "contacts-app-" in the keys.
   */
  WEAR_HOME_CONTACT_APP_SEND_SMS(WEAR_HOME, "contacts-app-send-sms"),
  WEAR_HOME_CONTACT_APP_SEND_3P_CHAT(WEAR_HOME, "contacts-app-send-3p-chat"),
  WEAR_HOME_CONTACT_APP_START_CALL(WEAR_HOME, "contacts-app-start-call"),
  WEAR_HOME_CONTACT_APP_OPEN(WEAR_HOME, "contacts-app-open"),
  WEAR_HOME_CONTACT_APP_CONTACT_OPENED(WEAR_HOME, "contacts-app-contact-opened"),
  /**
   * Package, phone and SMS contact methods each have their own "contacts-app-contact-method-"
   * code.
   */
  WEAR_HOME_CONTACT_APP_CONTACT_METHOD_PACKAGE(
      WEAR_HOME, "contacts-app-contact-method-package"),
  WEAR_HOME_CONTACT_APP_CONTACT_METHOD_PHONE(WEAR_HOME, "contacts-app-contact-method-phone"),
  WEAR_HOME_CONTACT_APP_CONTACT_METHOD_SMS(WEAR_HOME, "contacts-app-contact-method-sms"),
  /**
   * CONTACT_SEARCH maps to "contacts-app-search". The keyboard and voice codes below extend that
   * same stem.
   */
  WEAR_HOME_CONTACT_SEARCH(WEAR_HOME, "contacts-app-search"),
  WEAR_HOME_CONTACT_SEARCH_KEYBOARD(WEAR_HOME, "contacts-app-search-keyboard"),
  WEAR_HOME_CONTACT_SEARCH_VOICE(WEAR_HOME, "contacts-app-search-voice"),
  WEAR_HOME_CONTACT_STARRED(WEAR_HOME, "contacts-app-starred"),
  WEAR_HOME_CONTACT_UNSTARRED(WEAR_HOME, "contacts-app-unstarred"),
  /**
   * Permission denial has three codes: this general one and the full and incremental variants
   * further down.
   */
  WEAR_HOME_CONTACT_SYNC_PERMISSION_DENIED(WEAR_HOME, "contact-sync-permission-denied"),
  WEAR_HOME_CONTACT_SYNC_RAW_CONTACT_PROCESSING_FINISHED(
      WEAR_HOME, "contact-sync-raw-contact-processing-finished"),
  WEAR_HOME_CONTACT_SYNC_DELETE_BATCH_FINISHED(
      WEAR_HOME, "contact-sync-delete-batch-finished"),
  WEAR_HOME_CONTACT_SYNC_FULL_FAIL(WEAR_HOME, "contact-sync-full-fail"),
  WEAR_HOME_CONTACT_SYNC_FULL_PERMISSION_DENIED(
      WEAR_HOME, "contact-sync-full-permission-denied"),
  /**
   * Incremental sync mirrors the full sync with start, success and fail codes under WEAR_HOME.
   */
  WEAR_HOME_CONTACT_SYNC_INCREMENTAL_START(WEAR_HOME, "contact-sync-incremental-start"),
  WEAR_HOME_CONTACT_SYNC_INCREMENTAL_SUCCESS(WEAR_HOME, "contact-sync-incremental-success"),
  WEAR_HOME_CONTACT_SYNC_INCREMENTAL_FAIL(WEAR_HOME, "contact-sync-incremental-fail"),
  WEAR_HOME_CONTACT_SYNC_INCREMENTAL_PERMISSION_DENIED(
      WEAR_HOME, "contact-sync-incremental-permission-denied"),
  /**
   * Raw-contact processing start and fail exist for both full and incremental sync, keyed by that
   * word.
   */
  WEAR_HOME_CONTACT_SYNC_FULL_RAW_CONTACT_PROCESSING_START(
      WEAR_HOME, "contact-sync-full-raw-contact-processing-start"),
  WEAR_HOME_CONTACT_SYNC_FULL_RAW_CONTACT_PROCESSING_FAIL(
      WEAR_HOME, "contact-sync-full-raw-contact-processing-fail"),
  WEAR_HOME_CONTACT_SYNC_INCREMENTAL_RAW_CONTACT_PROCESSING_START(
      WEAR_HOME, "contact-sync-incremental-raw-contact-processing-start"),
  WEAR_HOME_CONTACT_SYNC_INCREMENTAL_RAW_CONTACT_PROCESSING_FAIL(
      WEAR_HOME, "contact-sync-incremental-raw-contact-processing-fail"),
  WEAR_HOME_CONTACT_SYNC_INCREMENTAL_DELETE_BATCH_FAIL(
      WEAR_HOME, "contact-sync-incremental-delete-batch-fail"),
  /**
   * Insert, update and delete each have their own "contact-sync-...-contacts" key.
   */
  WEAR_HOME_CONTACT_SYNC_INSERT_CONTACTS(WEAR_HOME, "contact-sync-insert-contacts"),
  WEAR_HOME_CONTACT_SYNC_UPDATE_CONTACTS(WEAR_HOME, "contact-sync-update-contacts"),
  WEAR_HOME_CONTACT_SYNC_DELETE_CONTACTS(WEAR_HOME, "contact-sync-delete-contacts"),

  /**
   * This key repeats "wear-home-" after the WEAR_HOME scope prefix, so that wording appears in the
   * label twice in effect.
   */
  WEAR_HOME_SCREEN_REAWAKENED_WITHIN_SHORT_OFF_TIME_THRESHOLD(
      WEAR_HOME, "wear-home-screen-reawakened-within-short-off-time-threshold"),

  // ARI.
  COMPANION_ARI_REQUEST(COMPANION, "ari-request"),
  /**
   * FAILURE in the name maps to "fail" in the key, as with the other COMPANION fail codes.
   */
  COMPANION_ARI_SUCCESS(COMPANION, "ari-success"),
  COMPANION_ARI_FAILURE(COMPANION, "ari-fail"),

  // Pair.
  COMPANION_PAIR_CDM_ASSOCIATE_REQUEST(COMPANION, "pair-cdm-associate-request"),
  /**
   * This code sits between the associate request and success codes and has its own key.
   */
  COMPANION_PAIR_SUFFICIENT_API_BUT_CDM_NOT_SUPPORTED(
      COMPANION, "pair-sufficient-api-but-cdm-not-supported"),
  COMPANION_PAIR_CDM_ASSOCIATE_SUCCESS(COMPANION, "pair-cdm-associate-success"),

  // Relink.
  COMPANION_RELINK_NOTIF_DISPLAYED(COMPANION, "relink-notif-displayed"),
  /**
   * Relink has a request code and four outcome codes: success, reject, did-not-find-device and
   * did-not-load.
   */
  COMPANION_RELINK_CDM_ASSOCIATE_REQUEST(COMPANION, "relink-cdm-associate-request"),
  COMPANION_RELINK_CDM_ASSOCIATE_SUCCESS(COMPANION, "relink-cdm-associate-success"),
  COMPANION_RELINK_CDM_ASSOCIATE_REJECT(COMPANION, "relink-cdm-associate-reject"),
  COMPANION_RELINK_CDM_ASSOCIATE_DID_NOT_FIND_DEVICE(
      COMPANION, "relink-cdm-associate-did-not-find-device"),
  COMPANION_RELINK_CDM_ASSOCIATE_DID_NOT_LOAD(
      COMPANION, "relink-cdm-associate-did-not-load"),

  // NLS requests.
  COMPANION_NOTIFICATION_ACCESS_REQUEST(COMPANION, "notification-policy-access-request"),
  /**
   * NOTIFICATION_ACCESS in the names becomes "notification-policy-access" in every key of this
   * group.
   */
  COMPANION_NOTIFICATION_ACCESS_SUCCESS(COMPANION, "notification-policy-access-success"),
  /**
   * CDM request and success are separate from the plain request and success codes; the fallback
   * request is a third path.
   */
  COMPANION_NOTIFICATION_ACCESS_CDM_REQUEST(COMPANION, "notification-policy-access-cdm-request"),
  COMPANION_NOTIFICATION_ACCESS_CDM_SUCCESS(COMPANION, "notification-policy-access-cdm-success"),
  COMPANION_NOTIFICATION_ACCESS_FALLBACK_REQUEST(
      COMPANION, "notification-policy-access-fallback-request"),

  // NLS (re)binding.
  COMPANION_NOTIFICATION_LISTENER_UNBIND(COMPANION, "notification-listener-unbind"),
  /**
   * A failed unbind and a failed unbind due to null are separate codes.
   */
  COMPANION_NOTIFICATION_LISTENER_UNBIND_FAIL(COMPANION, "notification-listener-unbind-fail"),
  COMPANION_NOTIFICATION_LISTENER_UNBIND_FAIL_NULL(
      COMPANION, "notification-listener-unbind-fail-null"),
  COMPANION_NOTIFICATION_LISTENER_REBIND(COMPANION, "notification-listener-rebind"),

  // HaTS.
  COMPANION_HATS_CSAT_JOB_EXECUTE(COMPANION, "hats-csat-job-execute"),
  /**
   * HaTS notify and show each have a request code and a success code under COMPANION.
   */
  COMPANION_HATS_NOTIFY_REQUEST(COMPANION, "hats-notify-request"),
  COMPANION_HATS_NOTIFY_SUCCESS(COMPANION, "hats-notify-success"),
  COMPANION_HATS_SHOW_REQUEST(COMPANION, "hats-show-request"),
  COMPANION_HATS_SHOW_SUCCESS(COMPANION, "hats-show-success"),
  COMPANION_HATS_OPT_OUT(COMPANION, "hats-opt-out"),
  COMPANION_HATS_SURVEY_PROMPT(COMPANION, "hats-survey-prompt"),
  COMPANION_HATS_SURVEY_CLOSE(COMPANION, "hats-survey-close"),
  /**
   * A survey presentation failure is separate from the prompt and close codes.
   */
  COMPANION_HATS_SURVEY_PRESENTATION_FAIL(COMPANION, "hats-survey-presentation-fail"),

  // Setup
  COMPANION_SETUP_LOCATION_SERVICES_REQUEST_ENABLE(
      COMPANION, "setup-location-services-request-enable"),
  /**
   * The location-services codes cover the enable request, the accept button and the enabled state.
   */
  COMPANION_SETUP_LOCATION_SERVICES_ACCEPT_BUTTON(
      COMPANION, "setup-location-services-accept-button"),
  COMPANION_SETUP_LOCATION_SERVICES_ENABLED(COMPANION, "setup-location-services-enabled"),
  /**
   * Extra-start and false-end codes exist for both session and stage; logging a stage outside a
   * session has a code of its own.
   */
  COMPANION_SETUP_LOGGING_SESSION_EXTRA_START(COMPANION, "setup-logging-session-extra-start"),
  COMPANION_SETUP_LOGGING_SESSION_FALSE_END(COMPANION, "setup-logging-session-false-end"),
  COMPANION_SETUP_LOGGING_STAGE_EXTRA_START(COMPANION, "setup-logging-stage-extra-start"),
  COMPANION_SETUP_LOGGING_STAGE_FALSE_END(COMPANION, "setup-logging-stage-false-end"),
  COMPANION_SETUP_LOGGING_STAGE_LOG_OUTSIDE_SESSION(
      COMPANION, "setup-logging-stage-log-outside-session"),
  /**
   * "Cannot find watch" and refresh-button clicks during discovery are separate codes.
   */
  COMPANION_SETUP_DISCOVERY_CANNOT_FIND_WATCH_CLICKED(
      COMPANION, "setup-discovery-cannot-find-watch-clicked"),
  COMPANION_SETUP_DISCOVERY_REFRESH_BUTTON_CLICKED(
      COMPANION, "setup-discovery-refresh-button-clicked"),
  /**
   * A device found through CDM and one found by the legacy route get different keys.
   */
  COMPANION_SETUP_DISCOVERY_FOUND_DEVICE_CDM(COMPANION, "setup-discovery-found-device-cdm"),
  COMPANION_SETUP_DISCOVERY_FOUND_DEVICE_LEGACY(
      COMPANION, "setup-discovery-found-device-legacy"),

  // Shortcuts
  COMPANION_SHORTCUT_MANAGE_APP_NOTIFICATION_CLICKED(
      COMPANION, "shortcut-manage-app-notification-clicked"),

  // Deep links
  COMPANION_DEEP_LINK_FAIL_UNSUPPORTED(COMPANION, "deep-link-fail-unsupported"),
  /**
   * Deep links have one failure code for unsupported links and two success-path codes.
   */
  COMPANION_DEEP_LINK_NOTIFICATION_SETTINGS_OPENED(
      COMPANION, "deep-link-notification-settings-opened"),
  COMPANION_DEEP_LINK_ASSISTANT_ACTIVATION_REQUEST(
      COMPANION, "deep-link-assistant-activation-request"),

  // Apps
  COMPANION_NOTIFICATIONS_PAGE_ENTERED(COMPANION, "notifications-page-entered"),
  /**
   * Muting and unmuting an app are separate codes; muting a recent app has its own code.
   */
  COMPANION_NOTIFICATIONS_APP_MUTED(COMPANION, "notifications-app-muted"),
  COMPANION_NOTIFICATIONS_APP_UNMUTED(COMPANION, "notifications-app-unmuted"),
  COMPANION_NOTIFICATIONS_RECENT_APP_MUTED(COMPANION, "notifications-recent-app-muted"),

  // Work Profile
  COMPANION_WORK_PROFILE_DETECTED(COMPANION, "work-profile-detected"),
  /**
   * The false-positive code is separate from the detection code, so both can be reported.
   */
  COMPANION_WORK_PROFILE_FALSE_POSITIVE(COMPANION, "work-profile-false-positive"),

  // Watch guardian-mode.
  WEAR_HOME_GUARDIAN_MODE_ENABLED(WEAR_HOME, "guardian-mode-enabled"),
  /**
   * Guardian mode enabled and disabled are two codes, not one code with a state.
   */
  WEAR_HOME_GUARDIAN_MODE_DISABLED(WEAR_HOME, "guardian-mode-disabled"),
  WEAR_HOME_KEYGUARD_OFFBODY_LOCK(WEAR_HOME, "keyguard-offbody-lock"),
  /**
   * Default watch-face creation and failure to recover it are a separate pair from the active-face
   * lookup failure below.
   */
  WEAR_HOME_DEFAULT_WATCH_FACE_CREATED(WEAR_HOME, "default-watch-face-created"),
  WEAR_HOME_DEFAULT_WATCH_FACE_NOT_RECOVERED(WEAR_HOME, "default-watch-face-not-recovered"),
  WEAR_HOME_WATCH_FACE_GET_ACTIVE_WF_FAIL(WEAR_HOME, "watch-face-get-active-wf-fail"),
  /**
   * Show and hide toggles are two codes.
   */
  WEAR_HOME_WATCH_FACE_TOGGLE_SHOW(WEAR_HOME, "watch-face-toggle-show"),
  WEAR_HOME_WATCH_FACE_TOGGLE_HIDE(WEAR_HOME, "watch-face-toggle-hide"),

  /**
   * The resolver reports missing component info and a missing preview as separate codes.
   */
  WEAR_HOME_WATCH_FACE_RESOLVER_NO_COMPONENT_INFO(
      WEAR_HOME, "watch-face-resolver-no-component-info"),
  WEAR_HOME_WATCH_FACE_RESOLVER_NO_PREVIEW(WEAR_HOME, "watch-face-resolver-no-preview"),

  /**
   * TEST_WEAR_POWER is the only constant that passes TEST_WEAR, so it alone takes TEST_WEAR's
   * scope name and device type.
   */
  TEST_WEAR_POWER(TEST_WEAR, "power"),

  /**
   * The wifi access-point list codes cover start, stop, result sent and timeout fired; the
   * long-press settings code between them is unrelated to that list.
   */
  WEAR_HOME_WIFI_AP_LIST_START_RECEIVED(WEAR_HOME, "wifi-ap-list-start-received"),
  WEAR_HOME_WIFI_AP_LIST_STOP_RECEIVED(WEAR_HOME, "wifi-ap-list-stop-received"),
  WEAR_HOME_UPDATE_NOTIF_PACKAGE_INFO_EXCECPTION(
      WEAR_HOME, "update-notif-package-info-exception"),
  WEAR_HOME_WATCH_FACE_LONG_PRESS_SETTINGS(WEAR_HOME, "watch-face-long-press-settings"),
  WEAR_HOME_WIFI_AP_LIST_RESULT_SENT(WEAR_HOME, "wifi-ap-list-result-sent"),
  WEAR_HOME_WIFI_AP_LIST_TIMEOUT_FIRED(WEAR_HOME, "wifi-ap-list-timeout-fired"),

  // Wearable host.
  WEAR_HOME_WEARABLE_HOST_AWAIT(WEAR_HOME, "wearable-host-await"),
  /**
   * Await, await timeout and a non-timeout failure form a triple under WEAR_HOME; the same three
   * keys follow under COMPANION.
   */
  WEAR_HOME_WEARABLE_HOST_AWAIT_TIMEOUT(WEAR_HOME, "wearable-host-await-timeout"),
  WEAR_HOME_WEARABLE_HOST_AWAIT_NONTIMEOUT_FAIL(
      WEAR_HOME, "wearable-host-await-nontimeout-fail"),
  /**
   * Twin of WEAR_HOME_WEARABLE_HOST_AWAIT: same key, COMPANION prefix and device type.
   */
  COMPANION_WEARABLE_HOST_AWAIT(COMPANION, "wearable-host-await"),
  COMPANION_WEARABLE_HOST_AWAIT_TIMEOUT(COMPANION, "wearable-host-await-timeout"),
  COMPANION_WEARABLE_HOST_AWAIT_NONTIMEOUT_FAIL(
      COMPANION, "wearable-host-await-nontimeout-fail"),

  // Visual element.
  WEAR_HOME_VISUAL_ELEMENT_USER_EVENT(WEAR_HOME, "visual-element-user-event"),

  // VoiceLatency.
  COMPANION_VOICELATENCY_RPC_RECEIVED(COMPANION, "voicelatency-rpc-received"),

  // OEM Setup.
  COMPANION_OEM_SETUP_DATA_ITEM_ABSENT(COMPANION, "oem-setup-data-item-absent"),

  // Wet mode.
  WEAR_HOME_WET_MODE_STARTED(WEAR_HOME, "wet-mode-started"),
  /**
   * Ending wet mode with a relaunch and ending it without one are separate codes.
   */
  WEAR_HOME_WET_MODE_ENDED_RELAUNCH(WEAR_HOME, "wet-mode-ended-relaunch"),
  WEAR_HOME_WET_MODE_ENDED_NO_RELAUNCH(WEAR_HOME, "wet-mode-ended-no-relaunch"),

  // Reminders microapp
  WEAR_REMINDERS_AGSA_ACTION_QUEUED(WEAR_HOME, "reminders-agsa-action-queue"),
  /**
   * All reminders codes pass WEAR_HOME, so their labels share that scope's name before the
   * "reminders-" stem.
   */
  WEAR_REMINDERS_COMPANION_DISCONNECTED(WEAR_HOME, "reminders-rpc-fail-companion-disconnected"),
  WEAR_REMINDERS_COMPANION_OUT_OF_DATE(WEAR_HOME, "reminders-rpc-fail-companion-out-of-date"),
  WEAR_REMINDERS_AGSA_SERVICE_BIND(WEAR_HOME, "reminders-agsa-service-bind"),
  WEAR_REMINDERS_AGSA_SERVICE_ERROR(WEAR_HOME, "reminders-agsa-service-error"),
  WEAR_REMINDERS_AGSA_SERVICE_UNAVAILABLE(WEAR_HOME, "reminders-agsa-service-unavailable"),
  WEAR_REMINDERS_ARP_ERROR(WEAR_HOME, "reminders-arp-error"),
  /**
   * HANDLE_MESSAGE maps to "reminders-agsa-request", and the companion handler below maps to
   * "reminders-companion-rpc-request".
   */
  WEAR_REMINDERS_AGSA_HANDLE_MESSAGE(WEAR_HOME, "reminders-agsa-request"),
  WEAR_REMINDERS_COMPANION_HANDLE_MESSAGE(WEAR_HOME, "reminders-companion-rpc-request"),
  WEAR_REMINDERS_UNKNOWN_MESSAGE_ID(WEAR_HOME, "reminders-unknown-message-id"),
  /**
   * The disable keys all carry "v1", which the names do not; the five codes that follow name the
   * outcome.
   */
  WEAR_REMINDERS_DISABLE_MICROAPP(WEAR_HOME, "reminders-disable-v1-microapp"),
  WEAR_REMINDERS_DISABLE_MICROAPP_FAIL_SIGNATURE_CHECK(
      WEAR_HOME, "reminders-disable-v1-microapp-fail-signature-check"),
  WEAR_REMINDERS_DISABLE_MICROAPP_ALREADY_DISABLED(
      WEAR_HOME, "reminders-disable-v1-microapp-already-disabled"),
  WEAR_REMINDERS_DISABLE_MICROAPP_NOT_INSTALLED(
      WEAR_HOME, "reminders-disable-v1-microapp-not-installed"),
  WEAR_REMINDERS_DISABLE_MICROAPP_FAIL_BAD_PERMISSIONS(
      WEAR_HOME, "reminders-disable-v1-microapp-fail-bad-permissions"),
  WEAR_REMINDERS_DISABLE_MICROAPP_FAIL_UNKNOWN(
      WEAR_HOME, "reminders-disable-v1-microapp-fail-unknown"),

  // Notification Monitor
  NOTIFICATION_MONITOR_PHONE_REBOOT_REQUIRED_NOTIFICATION_CLICKED(
      COMPANION, "notification-monitor-phone-reboot-required-notif-clicked"),

  // Settings
  COMPANION_SETTING_CLICKED_MUTED_APPS(COMPANION, "companion-setting-clicked-muted-apps"),
  /**
   * Settings keys already begin with "companion-", so the label is COMPANION's scope name +
   * ":companion-setting-clicked-calendar".
   */
  COMPANION_SETTING_CLICKED_CALENDAR(COMPANION, "companion-setting-clicked-calendar"),
  COMPANION_SETTING_CLICKED_ADVANCED(COMPANION, "companion-setting-clicked-advanced"),
  COMPANION_SETTING_CLICKED_PRIVACY(COMPANION, "companion-setting-clicked-privacy"),
  COMPANION_SETTING_CLICKED_ASSISTANT_GROUP(COMPANION, "companion-setting-clicked-assistant-group"),
  COMPANION_SETTING_CLICKED_ASSISTANT(COMPANION, "companion-setting-clicked-assistant"),
  COMPANION_SETTING_CLICKED_ASSISTANT_HELP(COMPANION, "companion-setting-clicked-assistant-help"),
  /**
   * TOGGLED and CLICKED are different verbs in both names and keys, so a toggle and a click on the
   * same setting would give different labels.
   */
  COMPANION_SETTING_TOGGLED_DYNAMIC_RINGER_COMBINED(
      COMPANION, "companion-setting-toggled-dynamic-ringer-combined"),
  COMPANION_SETTING_CLICKED_DYNAMIC_RINGER_GRANULAR(
      COMPANION, "companion-setting-clicked-dynamic-ringer-granular"),
  COMPANION_SETTING_TOGGLED_ALWAYS_ON(COMPANION, "companion-setting-toggled-always-on"),
  COMPANION_SETTING_TOGGLED_TILT_TO_WAKE(COMPANION, "companion-setting-toggled-tilt-to-wake"),
  COMPANION_SETTING_CLICKED_RESYNC_APPS(COMPANION, "companion-setting-clicked-resync-apps"),
  COMPANION_SETTING_CLICKED_STORAGE_USAGE(COMPANION, "companion-setting-clicked-storage-usage"),
  COMPANION_SETTING_CLICKED_BATTERY_USAGE(COMPANION, "companion-setting-clicked-battery-usage"),
  COMPANION_SETTING_CLICKED_VOICE_ACTIONS(COMPANION, "companion-setting-clicked-voice-actions"),
  COMPANION_SETTING_CLICKED_MANAGE_ACCOUNTS(COMPANION, "companion-setting-clicked-manage-accounts"),
  COMPANION_SETTING_CLICKED_APP_USAGE(COMPANION, "companion-setting-clicked-app-usage"),
  COMPANION_SETTING_CLICKED_CELLULAR(COMPANION, "companion-setting-clicked-cellular"),

  // Buttons
  COMPANION_BUTTON_CLICKED_UNPAIR(COMPANION, "companion-button-clicked-unpair"),

  // Toggles
  COMPANION_SETTING_TOGGLED_MUTE_CALLS(COMPANION, "companion-setting-toggled-mute-calls"),
  /**
   * Muting calls and muting notifications are separate toggle codes.
   */
  COMPANION_SETTING_TOGGLED_MUTE_NOTIFICATIONS(
      COMPANION, "companion-setting-toggled-mute-notifications"),
  COMPANION_SETTING_CLICKED_CARD_PREVIEW(COMPANION, "companion-setting-clicked-card-preview"),
  COMPANION_SETTING_CLICKED_NOTIFICATIONS(COMPANION, "companion-setting-clicked-notifications"),
  /**
   * The auto-launch media-controls toggle is a COMPANION code, not a WEAR_MEDIA_CONTROL one.
   */
  COMPANION_SETTING_TOGGLED_AUTO_LAUNCH_MEDIA_CONTROLS(
      COMPANION, "companion-setting-toggled-auto-launch-media-controls"),

  // Tiles settings
  COMPANION_SETTING_CLICKED_TILES(COMPANION, "companion-setting-clicked-tiles"),
  // Tiles settings management
  COMPANION_TILES_MANAGEMENT_TILE_ADDED(COMPANION, "companion-tiles-management-tile-added"),
  COMPANION_TILES_MANAGEMENT_TILE_REMOVED(COMPANION, "companion-tiles-management-tile-removed"),
  COMPANION_TILES_MANAGEMENT_TILE_MOVED(COMPANION, "companion-tiles-management-tile-moved"),

  // Warnings
  COMPANION_WARNING_DISABLE_BATTERY_OPTIMIZATION_SHOWN(
      COMPANION, "warning-disable-battery-optimization-shown"),
  /**
   * Each warning has a "-shown" code here and a matching "-clicked" code further down.
   */
  COMPANION_WARNING_ENABLE_BLUETOOTH_SHOWN(COMPANION, "warning-enable-bluetooth-shown"),
  COMPANION_WARNING_GRANT_SMS_PERMISSION_SHOWN(
      COMPANION, "warning-grant-sms-permission-shown"),
  COMPANION_WARNING_APP_UPDATE_SHOWN(COMPANION, "warning-app-update-shown"),
  COMPANION_WARNING_UPDATE_GSA_SHOWN(COMPANION, "warning-update-gsa-shown"),
  COMPANION_WARNING_ENABLE_LOCATION_SHOWN(COMPANION, "warning-enable-location-shown"),
  COMPANION_WARNING_ENABLE_NOTIFICATION_ACCESS_SHOWN(
      COMPANION, "warning-enable-notification-access-shown"),
  COMPANION_WARNING_REPAIR_BLUETOOTH_SHOWN(COMPANION, "warning-repair-bluetooth-shown"),
  COMPANION_WARNING_GRANT_PHONE_PERMISSION_SHOWN(
      COMPANION, "warning-grant-phone-permission-shown"),
  COMPANION_WARNING_REBOOT_REQUIRED_SHOWN(COMPANION, "warning-reboot-required-shown"),
  COMPANION_WARNING_GRANT_LOCATION_PERMISSION_SHOWN(
      COMPANION, "warning-grant-location-permission-shown"),
  // Warning clicked.
  COMPANION_WARNING_DISABLE_BATTERY_OPTIMIZATION_CLICKED(
      COMPANION, "warning-disable-battery-optimization-clicked"),
  COMPANION_WARNING_ENABLE_BLUETOOTH_CLICKED(
      COMPANION, "warning-enable-bluetooth-clicked"),
  /**
   * For the SMS permission warning, the click is split into allow and deny codes rather than a
   * single clicked code.
   */
  COMPANION_WARNING_GRANT_SMS_PERMISSION_ALLOW_CLICKED(
      COMPANION, "warning-grant-sms-permission-allow-clicked"),
  COMPANION_WARNING_GRANT_SMS_PERMISSION_DENY_CLICKED(
      COMPANION, "warning-grant-sms-permission-deny-clicked"),
  COMPANION_WARNING_APP_UPDATE_CLICKED(COMPANION, "warning-app-update-clicked"),
  COMPANION_WARNING_UPDATE_GSA_CLICKED(COMPANION, "warning-update-gsa-clicked"),
  COMPANION_WARNING_ENABLE_LOCATION_CLICKED(
      COMPANION, "warning-enable-location-clicked"),
  COMPANION_WARNING_ENABLE_NOTIFICATION_ACCESS_CLICKED(
      COMPANION, "warning-enable-notification-access-clicked"),
  COMPANION_WARNING_REPAIR_BLUETOOTH_CLICKED(COMPANION, "warning-repair-bluetooth-clicked"),
  /**
   * The phone permission warning also splits its click into allow and deny; the location
   * permission warning has one clicked code.
   */
  COMPANION_WARNING_GRANT_PHONE_PERMISSION_ALLOW_CLICKED(
      COMPANION, "warning-grant-phone-permission-allow-clicked"),
  COMPANION_WARNING_GRANT_PHONE_PERMISSION_DENY_CLICKED(
      COMPANION, "warning-grant-phone-permission-deny-clicked"),
  COMPANION_WARNING_GRANT_LOCATION_PERMISSION_CLICKED(
      COMPANION, "warning-grant-location-permission-clicked"),

  /**
   * This key starts with "companion-", so that word follows the COMPANION scope prefix in the
   * label.
   */
  COMPANION_FORCE_ENABLE_DEVICE_CONNECTION(COMPANION, "companion-force-enable-device-connection"),

  // Ambient animation
  WEAR_HOME_AMBIENT_ANIMATION_DETECTION_SUCCESS(
      WEAR_HOME, "ambient-animation-detection-success"),
  /**
   * The request code is listed after the success code. Order in the list does not affect labels,
   * only ordinal().
   */
  WEAR_HOME_AMBIENT_ANIMATION_DETECTION_REQUEST(
      WEAR_HOME, "ambient-animation-detection-request"),

  // Time
  WEAR_HOME_TIME_SYNC_DURING_SETUP(WEAR_HOME, "time-sync-during-setup"),
  /**
   * Time sync during setup has a success code and two separate failure codes, one for the timezone
   * and one for the time.
   */
  WEAR_HOME_TIME_SYNC_DURING_SETUP_SUCCESS(WEAR_HOME, "time-sync-during-setup-success"),
  WEAR_HOME_TIME_SYNC_DURING_SETUP_TIMEZONE_FAIL(
      WEAR_HOME, "time-sync-during-setup-timezone-fail"),
  WEAR_HOME_TIME_SYNC_DURING_SETUP_TIME_FAIL(
      WEAR_HOME, "time-sync-during-setup-time-fail"),

  // ANCS.
  WEAR_HOME_IOS_ANCS_EVENT_RECEIVED(WEAR_HOME_IOS, "ancs-event-received"),
  /**
   * Only WEAR_HOME_IOS_ANCS_EVENT_RECEIVED passes WEAR_HOME_IOS; this code and the other ANCS
   * codes pass WEAR_HOME, so they report WEAR_HOME.deviceType.
   */
  WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_NOT_INITIALIZED(
      WEAR_HOME, "ancs-event-received-ignored-not-initialized"),
  WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_NULL(
      WEAR_HOME, "ancs-event-received-ignored-null"),
  /**
   * Each reason for ignoring an event (not initialized, null, blacklisted, invalid date, stale) is
   * its own code.
   */
  WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_BLACKLISTED(
      WEAR_HOME, "ancs-event-received-ignored-blacklisted"),
  WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_INVALID_DATE(
      WEAR_HOME, "ancs-event-received-ignored-invalid-date"),
  WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_STALE(
      WEAR_HOME, "ancs-event-received-ignored-stale"),
  /**
   * Processed incoming calls and processed notifications are separate codes.
   */
  WEAR_HOME_ANCS_EVENT_PROCESSED_INCOMING_CALL(
      WEAR_HOME, "ancs-event-processed-incoming-call"),
  WEAR_HOME_ANCS_EVENT_PROCESSED_NOTIFICATION(
      WEAR_HOME, "ancs-event-processed-notification"),
  /**
   * ANCS notification post, update and remove are WEAR_HOME codes, distinct from the WEAR_HOME_IOS
   * notification-record codes below.
   */
  WEAR_HOME_ANCS_NOTIF_POST(WEAR_HOME, "ancs-notif-post"),
  WEAR_HOME_ANCS_NOTIF_UPDATE(WEAR_HOME, "ancs-notif-update"),
  WEAR_HOME_ANCS_NOTIF_REMOVE(WEAR_HOME, "ancs-notif-remove"),
  /**
   * The notification-record codes pass WEAR_HOME_IOS, so their device type is
   * WEAR_HOME_IOS.deviceType.
   */
  WEAR_HOME_IOS_NOTIFICATION_RECORD_POSTED(
      WEAR_HOME_IOS, "notification-record-posted"),
  WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_UPDATE(
      WEAR_HOME_IOS, "notification-record-ignored-update"),
  WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_INVALID_EVENT_ID(
      WEAR_HOME_IOS, "notification-record-ignored-invalid-event-id"),
  WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_VOICEMAIL(
      WEAR_HOME_IOS, "notification-record-ignored-voicemail"),
  WEAR_HOME_IOS_NOTIFICATION_RECORD_DISMISS_REQUEST(
      WEAR_HOME_IOS, "notification-record-dismiss-request"),
  /**
   * Each "ignored" reason for a modification (duplicate, unknown target, deleted target) has its
   * own key.
   */
  WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_DUPLICATE_MODIFICATION(
      WEAR_HOME_IOS, "notification-record-ignored-duplicate-modification"),
  WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_UNKNOWN_NOTIFICATION_TO_MODIFY(
      WEAR_HOME_IOS, "notification-record-ignored-unknown-notification-to-modify"),
  WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_DELETED_NOTIFICATION_MODIFICATION(
      WEAR_HOME_IOS, "notification-record-ignored-deleted-notification-modification"),
  /**
   * Incoming calls have dismiss, handled and unknown-format codes, all under WEAR_HOME_IOS.
   */
  WEAR_HOME_IOS_NOTIFICATION_RECORD_DISMISS_INCOMING_CALL(
      WEAR_HOME_IOS, "notification-record-dismiss-incoming-call"),
  WEAR_HOME_IOS_NOTIFICATION_RECORD_INCOMING_CALL_HANDLED(
      WEAR_HOME_IOS, "notification-record-incoming-call-handled"),
  WEAR_HOME_IOS_NOTIFICATION_RECORD_INCOMING_CALL_IGNORED_UNKNOWN_FORMAT(
      WEAR_HOME_IOS, "notification-record-incoming-call-ignored-unknown-format"),
  WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_UNKNOWN_EVENT_TYPE(
      WEAR_HOME_IOS, "notification-record-ignored-unknown-event-type"),
  /**
   * This COMPANION code sits inside the iOS block, and its key uses "notification-access", not the
   * "notification-policy-access" stem.
   */
  COMPANION_NOTIFICATION_ACCESS_MULTIPLE_INVOKED(
      COMPANION, "notification-access-multiple-invoked"),

  // Phone date is used for timezone.
  WEAR_HOME_USE_PHONE_DATE_FOR_TIMEZONE(WEAR_HOME, "use-phone-date-for-timezone"),

  // Phone time compared with watch time.
  WEAR_HOME_PHONE_TIME_WATCH_TIME_DIFFERENT_TIMEZONE(
      WEAR_HOME, "phone-time-watch-time-different-timezone"),
  /**
   * Same and different timezone comparisons are two separate codes.
   */
  WEAR_HOME_PHONE_TIME_WATCH_TIME_SAME_TIMEZONE(
      WEAR_HOME, "phone-time-watch-time-same-timezone"),

  /**
   * The remote status-bar update is a WEAR_HOME code with no scope of its own.
   */
  WEAR_HOME_UPDATE_STATUS_BAR_REMOTE(WEAR_HOME, "update-status-bar-remote"),

  // Wear Weather events.
  WEAR_HOME_WEATHER_ACTIVITY_CREATED(WEAR_HOME, "weather-activity-created"),
  /**
   * Activity created and started are separate; the upgrade codes that follow form a request,
   * success and fail triple.
   */
  WEAR_HOME_WEATHER_ACTIVITY_STARTED(WEAR_HOME, "weather-activity-started"),
  WEAR_HOME_WEATHER_UPGRADE_REQUEST(WEAR_HOME, "weather-upgrade-request"),
  WEAR_HOME_WEATHER_UPGRADE_SUCCESS(WEAR_HOME, "weather-upgrade-success"),
  WEAR_HOME_WEATHER_UPGRADE_FAIL(WEAR_HOME, "weather-upgrade-fail"),

  // Fast Pay events.
  WEAR_FAST_PAY_START(WEAR_PAY, "start"),
  /**
   * Fast Pay keys are bare words such as "start", so the WEAR_PAY scope name is what makes the
   * label specific.
   */
  WEAR_FAST_PAY_NEW_USER_DIALOG(WEAR_PAY, "new-user-dialog"),
  WEAR_FAST_PAY_ERROR_DIALOG(WEAR_PAY, "error-dialog"),
  WEAR_FAST_PAY_NFC_NEEDED_DIALOG(WEAR_PAY, "nfc-needed-dialog"),
  WEAR_FAST_PAY_SELECTED_CARD_DIALOG(WEAR_PAY, "selected-card-dialog"),
  WEAR_FAST_PAY_TAP_SUCCESS(WEAR_PAY, "tap-success"),
  WEAR_FAST_PAY_TAP_FAIL(WEAR_PAY, "tap-fail"),

  // JoVi events.
  WEAR_JOVI_LIFECYCLE_RESUME(WEAR_JOVI, "lifecycle-resume"),
  /**
   * These two keys add a "jovi-" stem that the other WEAR_JOVI keys lack.
   */
  WEAR_JOVI_MINUS_ONE_OPEN(WEAR_JOVI, "jovi-minus-one-open"),
  WEAR_JOVI_ALT_MINUS_ONE_OPEN(WEAR_JOVI, "jovi-alt-minus-one-open"),
  WEAR_JOVI_ASSISTANT_OPEN(WEAR_JOVI, "assistant-open"),
  WEAR_JOVI_ACTION_CHIP_TAP(WEAR_JOVI, "action-chip-tap"),
  WEAR_JOVI_RIGHT_NOW_DETAIL_VIEW_OPEN(WEAR_JOVI, "right-now-detail-view-open"),
  WEAR_JOVI_KEEP_TRACK_DETAIL_VIEW_OPEN(WEAR_JOVI, "keep-track-detail-view-open"),

  // JoVi chip events.
  WEAR_JOVI_SUGGESTION_CHIP_TAP(WEAR_JOVI, "suggestion-chip-tap"),

  // JoVi screen events.
  WEAR_JOVI_SUGGESTION_CHIPS_SHOWN(WEAR_JOVI, "suggestion-chips-shown"),
  /**
   * "tile-update-request" under WEAR_JOVI cannot collide with WEAR_HOME's "tile-update", because
   * both the keys and the scopes differ.
   */
  WEAR_JOVI_TILE_UPDATE_REQUEST(WEAR_JOVI, "tile-update-request"),
  WEAR_JOVI_TILE_UPDATE_SUCCESS(WEAR_JOVI, "tile-update-success"),
  WEAR_JOVI_TILE_UPDATE_FAIL(WEAR_JOVI, "tile-update-fail"),
  WEAR_JOVI_UNINITIALIZED_PIPS_CACHE(WEAR_JOVI, "uninitialized-pips-cache"),

  // JoVi location events.
  WEAR_JOVI_LOCATION_REQUEST_SUCCESS(WEAR_JOVI, "location-request-success"),
  /**
   * Location requests have success, fail and timeout codes; a failed cached location is a fourth,
   * separate code.
   */
  WEAR_JOVI_LOCATION_REQUEST_FAIL(WEAR_JOVI, "location-request-fail"),
  WEAR_JOVI_LOCATION_REQUEST_TIMEOUT(WEAR_JOVI, "location-request-timeout"),
  WEAR_JOVI_CACHED_LOCATION_FAIL(WEAR_JOVI, "cached-location-fail"),

  // Commute tile events.
  WEAR_HOME_COMMUTE_TILE_NAVIGATION_SEEN(WEAR_HOME, "commute-tile-navigation-seen"),
  /**
   * Seen codes cover navigation, transit and default; tapped codes cover navigation, transit,
   * take-me-home and going-out.
   */
  WEAR_HOME_COMMUTE_TILE_TRANSIT_SEEN(WEAR_HOME, "commute-tile-transit-seen"),
  WEAR_HOME_COMMUTE_TILE_DEFAULT_SEEN(WEAR_HOME, "commute-tile-default-seen"),
  WEAR_HOME_COMMUTE_TILE_NAVIGATION_TAPPED(WEAR_HOME, "commute-tile-navigation-tapped"),
  WEAR_HOME_COMMUTE_TILE_TRANSIT_TAPPED(WEAR_HOME, "commute-tile-transit-tapped"),
  WEAR_HOME_COMMUTE_TILE_TAKE_ME_HOME_TAPPED(WEAR_HOME, "commute-tile-take-me-home-tapped"),
  WEAR_HOME_COMMUTE_TILE_GOING_OUT_TAPPED(WEAR_HOME, "commute-tile-going-out-tapped"),

  /**
   * Migrated and un-migrated are separate codes for the performance preference.
   */
  WEAR_HOME_PERFORMANCE_PREFERENCE_MIGRATED(WEAR_HOME, "performance-preference-migrated"),
  WEAR_HOME_PERFORMANCE_PREFERENCE_UN_MIGRATED(WEAR_HOME, "performance-preference-un-migrated"),

  // QuickSettings events
  QUICK_SETTINGS_AIRPLANE_MODE_ON(WEAR_QUICK_SETTINGS, "airplane-mode-on"),
  /**
   * Quick-settings codes pass WEAR_QUICK_SETTINGS, so their keys carry no "quick-settings" stem.
   */
  QUICK_SETTINGS_AIRPLANE_MODE_OFF(WEAR_QUICK_SETTINGS, "airplane-mode-off"),
  QUICK_SETTINGS_NOTIFICATION_ALERTING_ON(WEAR_QUICK_SETTINGS, "notification-alerting-on"),
  QUICK_SETTINGS_NOTIFICATION_ALERTING_OFF(
      WEAR_QUICK_SETTINGS, "notification-alerting-off"),
  /**
   * Launching do-not-disturb settings is a separate code from the alerting on/off codes.
   */
  QUICK_SETTINGS_LAUNCH_DO_NOT_DISTURB_SETTINGS(
      WEAR_QUICK_SETTINGS, "launch-do-not-disturb-settings"),
  QUICK_SETTINGS_SOUND_ON(WEAR_QUICK_SETTINGS, "sound-on"),
  QUICK_SETTINGS_SOUND_OFF(WEAR_QUICK_SETTINGS, "sound-off"),
  QUICK_SETTINGS_LAUNCH_SOUND_SETTINGS(WEAR_QUICK_SETTINGS, "launch-sound-settings"),
  QUICK_SETTINGS_THEATER_MODE_ON(WEAR_QUICK_SETTINGS, "theater-mode-on"),
  QUICK_SETTINGS_THEATER_MODE_OFF(WEAR_QUICK_SETTINGS, "theater-mode-off"),
  QUICK_SETTINGS_TOUCH_LOCK_ON(WEAR_QUICK_SETTINGS, "touch-lock-on"),
  /**
   * POWER_SAVE in the names becomes "battery-saver" in the keys, including the two no-dialog
   * variants.
   */
  QUICK_SETTINGS_POWER_SAVE_ON(WEAR_QUICK_SETTINGS, "battery-saver-on"),
  QUICK_SETTINGS_POWER_SAVE_OFF(WEAR_QUICK_SETTINGS, "battery-saver-off"),
  QUICK_SETTINGS_POWER_SAVE_ON_NO_DIALOG(
      WEAR_QUICK_SETTINGS, "battery-saver-on-no-dialog"),
  QUICK_SETTINGS_POWER_SAVE_OFF_NO_DIALOG(
      WEAR_QUICK_SETTINGS, "battery-saver-off-no-dialog"),
  /**
   * "launch-settings" is also the key of WEAR_HOME_LAUNCH_SETTINGS; the two labels differ only by
   * scope prefix.
   */
  QUICK_SETTINGS_LAUNCH_SETTINGS(WEAR_QUICK_SETTINGS, "launch-settings"),
  QUICK_SETTINGS_LAUNCH_BRIGHTNESS(WEAR_QUICK_SETTINGS, "launch-brightness"),
  QUICK_SETTINGS_LAUNCH_FLASHLIGHT(WEAR_QUICK_SETTINGS, "launch-flashlight"),
  QUICK_SETTINGS_LAUNCH_FIND_MY_PHONE(WEAR_QUICK_SETTINGS, "launch-find-my-phone"),
  QUICK_SETTINGS_LAUNCH_PAY(WEAR_QUICK_SETTINGS, "launch-pay"),
  /**
   * Launching pay and launching "pay-le" are two codes with separate keys.
   */
  QUICK_SETTINGS_LAUNCH_PAY_LE(WEAR_QUICK_SETTINGS, "launch-pay-le"),
  QUICK_SETTINGS_CLICK_CUSTOMIZABLE_BUTTON_1(
      WEAR_QUICK_SETTINGS, "click-customizable-button-1"),
  QUICK_SETTINGS_CLICK_CUSTOMIZABLE_BUTTON_2(
      WEAR_QUICK_SETTINGS, "click-customizable-button-2"),
  /**
   * Retail buttons 1 and 2 have keys separate from the plain customizable buttons 1 and 2.
   */
  QUICK_SETTINGS_CLICK_CUSTOMIZABLE_RETAIL_BUTTON_1(
      WEAR_QUICK_SETTINGS, "click-customizable-retail-button-1"),
  QUICK_SETTINGS_CLICK_CUSTOMIZABLE_RETAIL_BUTTON_2(
      WEAR_QUICK_SETTINGS, "click-customizable-retail-button-2"),

  // Media control
  MEDIA_CONTROL_UI_INTERACTION(WEAR_MEDIA_CONTROL, "ui-interaction"),
  /**
   * Media-control codes pass WEAR_MEDIA_CONTROL. UI, hardware and RSB interactions are three
   * separate codes.
   */
  MEDIA_CONTROL_HARDWARE_INTERACTION(WEAR_MEDIA_CONTROL, "hardware-interaction"),
  MEDIA_CONTROL_RSB_INTERACTION(WEAR_MEDIA_CONTROL, "rsb-interaction"),
  /**
   * Autolaunch, launch from tap intent and launch from the launcher are three different
   * activity-start codes.
   */
  MEDIA_CONTROL_ACTIVITY_AUTOLAUNCH(WEAR_MEDIA_CONTROL, "activity-autolaunch"),
  MEDIA_CONTROL_ACTIVITY_LAUNCH_FROM_TAP_INTENT(WEAR_MEDIA_CONTROL, "activity-launch-from-tap-intent"),
  MEDIA_CONTROL_ACTIVITY_LAUNCH_FROM_LAUNCHER(WEAR_MEDIA_CONTROL, "activity-launch-from-launcher"),
  /**
   * Closing on timeout, closing after the last item is deleted, and a plain close are three
   * separate codes.
   */
  MEDIA_CONTROL_ACTIVITY_CLOSED_TIMEOUT(WEAR_MEDIA_CONTROL, "activity-closed-timeout"),
  MEDIA_CONTROL_ACTIVITY_CLOSED_LAST_ITEM_DELETED(WEAR_MEDIA_CONTROL, "activity-closed-last-item-deleted"),
  MEDIA_CONTROL_ACTIVITY_CLOSED(WEAR_MEDIA_CONTROL, "activity-closed"),
  MEDIA_CONTROL_VOLUME_SELECTED(WEAR_MEDIA_CONTROL, "volume-selected"),

  // Setup config.
  COMPANION_SETUP_CONFIG_REQUEST(COMPANION, "setup-config-request"),
  COMPANION_SETUP_CONFIG_RETRIEVAL_ERROR(COMPANION, "setup-config-retrieval-error"),
  /**
   * For both "not connected" and "no peer ID", the outcomes are keyed as one-time, five-times and
   * stuck, each a separate COMPANION code.
   */
  COMPANION_SETUP_CONFIG_NOT_CONNECTED_ONE_TIME(
      COMPANION, "setup-config-not-connected-one-time"),
  COMPANION_SETUP_CONFIG_NOT_CONNECTED_FIVE_TIMES(
      COMPANION, "setup-config-not-connected-five-times"),
  COMPANION_SETUP_CONFIG_NOT_CONNECTED_STUCK(
      COMPANION, "setup-config-not-connected-stuck"),
  COMPANION_SETUP_CONFIG_NO_PEER_ID_ONE_TIME(
      COMPANION, "setup-config-no-peer-id-one-time"),
  COMPANION_SETUP_CONFIG_NO_PEER_ID_FIVE_TIMES(
      COMPANION, "setup-config-no-peer-id-five-times"),
  COMPANION_SETUP_CONFIG_NO_PEER_ID_STUCK(
      COMPANION, "setup-config-no-peer-id-stuck"),

  // Account sync
  COMPANION_ACCOUNT_SYNC_POST_OOBE_NO_INTERNET(
      COMPANION, "account-sync-post-oobe-no-internet"),

  // SetupWear
  WEAR_HOME_SET_NOTIFICATIONS_SHOWN(WEAR_HOME, "set-notifications-shown"),

  // Connectivity
  COMPANION_FLOW_CONNECTIVITY_ACTIVE_DEVICE_FLOW_BT_CONNECT(
      COMPANION_FLOW, "connectivity-active-device-flow-bt-connect"),
  /**
   * The flow BT connect/disconnect codes pass COMPANION_FLOW, while the ACL and GMS pairs below
   * pass COMPANION, so they report different device types.
   */
  COMPANION_FLOW_CONNECTIVITY_ACTIVE_DEVICE_FLOW_BT_DISCONNECT(
      COMPANION_FLOW, "connectivity-active-device-flow-bt-disconnect"),
  COMPANION_CONNECTIVITY_ACTIVE_DEVICE_ACL_BT_CONNECT(
      COMPANION, "connectivity-active-device-acl-bt-connect"),
  COMPANION_CONNECTIVITY_ACTIVE_DEVICE_ACL_BT_DISCONNECT(
      COMPANION, "connectivity-active-device-acl-bt-disconnect"),
  COMPANION_CONNECTIVITY_ACTIVE_DEVICE_GMS_BT_CONNECT(
      COMPANION, "connectivity-active-device-gms-bt-connect"),
  COMPANION_CONNECTIVITY_ACTIVE_DEVICE_GMS_BT_DISCONNECT(
      COMPANION, "connectivity-active-device-gms-bt-disconnect"),

  // Wear News
  COMMON_NEWS_CLIENT_PUBLIC_API_HTTP_FAIL(
      WEAR_COMMON, "news-client-public-api-http-fail"),
  /**
   * These news codes pass WEAR_COMMON, not WEAR_HOME, so their prefix and device type differ from
   * the WEAR_HOME news codes above.
   */
  COMMON_NEWS_CLIENT_PUBLIC_API_HTTP_REQUEST(
      WEAR_COMMON, "news-client-public-api-http-request"),
  COMMON_NEWS_CLIENT_PUBLIC_API_HTTP_ERROR(
      WEAR_COMMON, "news-client-public-api-http-error"),

  // Watch details fetching
  COMPANION_GETTING_WATCH_DETAILS_FAIL_FORGET_REQUEST(
      COMPANION, "getting-watch-details-fail-forget-request"),
  /**
   * The forget request and its success are two codes under COMPANION.
   */
  COMPANION_GETTING_WATCH_DETAILS_FAIL_FORGET_SUCCESS(
      COMPANION, "getting-watch-details-fail-forget-success"),

  // eSIM
  COMPANION_ESIM_PROFILE_METADATA_FETCH_SUCCESS(
      COMPANION, "esim-profile-metadata-fetch-success"),
  /**
   * Metadata fetch and profile download each have success and fail codes; the ODSA codes after
   * them cover authentication, eligibility, start and activation.
   */
  COMPANION_ESIM_PROFILE_METADATA_FETCH_FAIL(
      COMPANION, "esim-profile-metadata-fetch-fail"),
  COMPANION_ESIM_PROFILE_DOWNLOAD_SUCCESS(COMPANION, "esim-profile-download-success"),
  COMPANION_ESIM_PROFILE_DOWNLOAD_FAIL(COMPANION, "esim-profile-download-fail"),
  COMPANION_ESIM_ODSA_AUTHENTICATION_SUCCESS(
      COMPANION, "esim-odsa-authentication-success"),
  COMPANION_ESIM_ODSA_AUTHENTICATION_FAIL(COMPANION, "esim-odsa-authentication-fail"),
  COMPANION_ESIM_ODSA_AUTHENTICATION_ABORTED(
      COMPANION, "esim-odsa-authentication-aborted"),
  COMPANION_ESIM_ODSA_ELIGIBILITY_SUCCESS(COMPANION, "esim-odsa-eligibility-success"),
  COMPANION_ESIM_ODSA_ELIGIBILITY_FAIL(COMPANION, "esim-odsa-eligibility-fail"),
  COMPANION_ESIM_ODSA_STARTED(COMPANION, "esim-odsa-started"),
  COMPANION_ESIM_ODSA_ACTIVATED(COMPANION, "esim-odsa-activated"),

  // HaTS
  COMPANION_HATS_NEXT_JOB_EXECUTE(COMPANION, "hats-next-job-execute"),

  // Assistant activation
  COMPANION_ASSISTANT_ACTIVATION_CONTINUED(
      COMPANION, "assistant-activation-continued"),
  /**
   * Continued and skipped are separate codes; the status codes that follow name one success and
   * several error or cancel outcomes.
   */
  COMPANION_ASSISTANT_ACTIVATION_SKIPPED(COMPANION, "assistant-activation-skipped"),
  COMPANION_ASSISTANT_ACTIVATION_DEEPLINK_TO_AGSA_SUCCESS(
      COMPANION, "assistant-activation-deeplink-to-agsa-success"),
  COMPANION_ASSISTANT_ACTIVATION_STATUS_SUCCESS(
      COMPANION, "assistant-activation-status-success"),
  COMPANION_ASSISTANT_ACTIVATION_STATUS_CONNECTION_ERROR(
      COMPANION, "assistant-activation-status-connection-error"),
  COMPANION_ASSISTANT_ACTIVATION_STATUS_ERROR_NO_TOS_NO_UDC(
      COMPANION, "assistant-activation-status-error-no-tos-no-udc"),
  COMPANION_ASSISTANT_ACTIVATION_STATUS_ERROR_UNSUPPORTED_LOCALE(
      COMPANION, "assistant-activation-status-error-unsupported-locale"),
  COMPANION_ASSISTANT_ACTIVATION_STATUS_USER_CANCEL(
      COMPANION, "assistant-activation-status-user-cancel"),
  COMPANION_ASSISTANT_ACTIVATION_STATUS_ACCOUNT_MISMATCH(
      COMPANION, "assistant-activation-status-account-mismatch"),

  // Theater mode service.
  WEAR_HOME_START_THEATER_MODE_SERVICE_ATTEMPT(
      WEAR_QUICK_SETTINGS, "start-theater-mode-service-attempt"),
  /**
   * Despite the WEAR_HOME_ prefix in their names, both theater-mode service codes pass
   * WEAR_QUICK_SETTINGS, so getDeviceType returns WEAR_QUICK_SETTINGS.deviceType for them.
   */
  WEAR_HOME_START_THEATER_MODE_SERVICE_FAIL(
      WEAR_QUICK_SETTINGS, "start-theater-mode-service-fail"),

  /**
   * The last constant ends with the semicolon that closes the constant list; a new constant added
   * after it needs that semicolon moved and a comma put here.
   */
  WEAR_HOME_DISABLE_HOTWORD_IF_ENABLED(
      WEAR_HOME, "disable-hotword-if-enabled");

  /**
   * Set once by the constructor and never null after it. getDeviceType reads it, and its scopeName
   * forms the label prefix.
   */
  public final ConsentScope group;
  /**
   * Holds the full label (scope name, colon, short key), not the short key passed to the
   * constructor; getLabel returns it unchanged.
   */
  public final String key;

  /**
   * Runs once per constant while the enum class initialises. An exception here fails class
   * initialisation with an ExceptionInInitializerError, so no constant of the enum can be used.
   */
  WearEventCode(ConsentScope group, String key) {
    // Fails with NullPointerException on a null scope. The scope must be checked before the label
    // is formatted, because formatting reads group.scopeName.
    Preconditions.checkNotNull(group);
    this.group = group;
    // The constructor parameter key shadows the field. Worked example: a scope with scopeName "a"
    // and key "b" gives "a:b". A null key or scopeName would be formatted as the text "null".
    this.key = String.format("%s:%s", group.scopeName, key);
  }

  @Override
  public final DeviceType getDeviceType() {
    // Reads the scope's deviceType on every call, so the result always follows the scope the
    // constant was built with.
    return group.deviceType;
  }

  @Override
  public final String getLabel() {
    // Returns the label built in the constructor; no formatting happens per call.
    return key;
  }
}
