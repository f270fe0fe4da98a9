/*
 * Defines the fixed set of event counters handed to the ClearcutCounter interface, one enum
 * constant per counted event. Each constant is built from a Counter$Prefix, a bare counter name
 * and a human-readable description. The constructor null-checks all three and builds a qualified
 * name once: the prefix's name field, a colon, then the bare name. Callers then ask a constant for
 * that string through getQualifiedName and for its source through getSource, which returns
 * whatever source the constant's prefix holds. No field changes after construction, so every call
 * on a constant returns the same values.
 */
package com.google.android.clockwork.common.logging.defs;

import com.google.common.base.Preconditions;

/**
 * Clearcut counters. Each counter is qualified by its prefix name, as {@code "prefix:name"}.
 */
public enum Counter implements ClearcutCounter {

    /**
     * Constructor arguments are, in order, the prefix, the bare name and the description. For this
     * constant the qualified name is COMPANION's name field, a colon, then
     * "account-loader-request". The description text plays no part in that string.
     */
    ACCOUNT_LOADER_REQUEST(Counter$Prefix.COMPANION, "account-loader-request",
            "Number of times that the account loader was started"),

    /**
     * The timeout, recover, fail, success, no-accounts and redeliver counters below share the
     * COMPANION prefix with the request counter above. They therefore report to the same source
     * and differ only in the part after the colon.
     */
    ACCOUNT_LOADER_TIMEOUT(Counter$Prefix.COMPANION, "account-loader-timeout",
            "Number of times that the account loader timed out while waiting for accounts to load"),

    /**
     * The bare name here is "account-loader-recover", shorter than the identifier. The reported
     * string comes only from this argument, so renaming the Java constant leaves the qualified
     * name unchanged. Editing the string does the reverse.
     */
    ACCOUNT_LOADER_ERROR_RECOVER(Counter$Prefix.COMPANION, "account-loader-recover",
            "Number of times that the account loader encountered an error while loading accounts but was able to recover"),

    /**
     * Editing this bare name changes what getQualifiedName returns for every caller that
     * increments it. Any lookup keyed by the old string would no longer match.
     */
    ACCOUNT_LOADER_ERROR_FAIL(Counter$Prefix.COMPANION, "account-loader-fail",
            "Number of times that the account loader encountered an error while loading accounts and failed permanently"),

    /**
     * Qualified name: COMPANION's name, a colon, "account-loader-success". This is a separate
     * constant from ACCOUNT_LOADER_NO_ACCOUNTS below; the enum links the two only through their
     * shared prefix.
     */
    ACCOUNT_LOADER_SUCCESS(Counter$Prefix.COMPANION, "account-loader-success",
            "Number of times that the account loader succeeded in loading accounts"),

    /**
     * The description calls this case a trivial success, but the enum keeps it as its own
     * qualified name. It is not folded into ACCOUNT_LOADER_SUCCESS.
     */
    ACCOUNT_LOADER_NO_ACCOUNTS(Counter$Prefix.COMPANION, "account-loader-no-accounts",
            "Number of times that the account loader had no accounts to load, a trivial success"),

    /**
     * The last of the loader counters. All seven loader constants pass COMPANION, so getSource
     * returns the same value for each.
     */
    ACCOUNT_LOADER_REDELIVER(Counter$Prefix.COMPANION, "account-loader-redeliver",
            "Number of times that the account loader could deliver cached results"),

    /**
     * In the account-sync group the bare name is still the second argument even when it sits on
     * its own line, as "account-sync-fetch-accounts-request" does here.
     */
    ACCOUNT_SYNC_COMPANION_FETCH_ACCOUNTS_REQUEST(Counter$Prefix.COMPANION,
            "account-sync-fetch-accounts-request",
            "Number of times a request was sent to fetch accounts"),

    /**
     * Pairs with the request counter above by naming only: the shared
     * "account-sync-fetch-accounts-" start and the request/success endings. Nothing in the enum
     * ties the two counts together.
     */
    ACCOUNT_SYNC_COMPANION_FETCH_ACCOUNTS_SUCCESS(Counter$Prefix.COMPANION,
            "account-sync-fetch-accounts-success",
            "Number of times a success was received for fetch accounts"),

    /**
     * The remove-accounts request and success counters follow the same request/success naming as
     * the fetch pair, under the same COMPANION prefix.
     */
    ACCOUNT_SYNC_COMPANION_REMOVE_ACCOUNTS_REQUEST(Counter$Prefix.COMPANION,
            "account-sync-remove-accounts-request",
            "Number of times a request was sent to remove accounts"),

    ACCOUNT_SYNC_COMPANION_REMOVE_ACCOUNTS_SUCCESS(Counter$Prefix.COMPANION,
            "account-sync-remove-accounts-success",
            "Number of times a success was received for remove accounts"),

    /**
     * Start-request and start-success count the step that begins a transfer. They are separate
     * constants from the transfer request and success counters that follow.
     */
    ACCOUNT_SYNC_COMPANION_TRANSFER_ACCOUNTS_START_REQUEST(Counter$Prefix.COMPANION,
            "account-sync-transfer-accounts-start-request",
            "Number of times a request was sent to start transffering accounts"),

    /**
     * Qualified name: COMPANION's name, a colon, "account-sync-transfer-accounts-start-success".
     */
    ACCOUNT_SYNC_COMPANION_TRANSFER_ACCOUNTS_START_SUCCESS(Counter$Prefix.COMPANION,
            "account-sync-transfer-accounts-start-success",
            "Number of times a success was received for start transferring accounts"),

    /**
     * Counts the transfer itself rather than its start step. Its bare name has no "start" in it,
     * which keeps its qualified name apart from the start-request counter above.
     */
    ACCOUNT_SYNC_COMPANION_TRANSFER_ACCOUNTS_REQUEST(Counter$Prefix.COMPANION,
            "account-sync-transfer-accounts-request",
            "Number of times a transfer was started"),

    /**
     * The bare name "account-sync-transfer-accounts-success" has no "remote" in it, unlike the
     * identifier. Code that looks counters up by qualified name must use this exact string, not a
     * lowercased form of the constant name.
     */
    ACCOUNT_SYNC_COMPANION_REMOTE_TRANSFER_ACCOUNTS_SUCCESS(Counter$Prefix.COMPANION,
            "account-sync-transfer-accounts-success",
            "Number of times a successful transfer was informed by the remote device"),

    /**
     * This bare name includes "companion" itself, on top of the COMPANION prefix. It is still
     * distinct from the remote-success string above because the middle words differ.
     */
    ACCOUNT_SYNC_COMPANION_LOCAL_TRANSFER_ACCOUNTS_SUCCESS(Counter$Prefix.COMPANION,
            "account-sync-companion-local-transfer-accounts-success",
            "Number of times a successful transfer was informed by the local device"),

    /**
     * The stream-error counter for the companion side. Its WEAR_HOME counterpart is
     * ACCOUNT_SYNC_HOME_STREAM_ERROR a few constants below, with a different bare name and prefix.
     */
    ACCOUNT_SYNC_COMPANION_STREAM_ERROR(Counter$Prefix.COMPANION, "account-sync-companion-stream-error",
            "Number of times an error occurred in the stream during account sync"),

    /**
     * The first constant here to pass WEAR_HOME. Its qualified name and source both come from
     * WEAR_HOME, so it reports apart from the COMPANION counters above even for a similar event.
     */
    ACCOUNT_SYNC_HOME_LOCAL_TRANSFER_ACCOUNTS_REQUEST(Counter$Prefix.WEAR_HOME,
            "account-sync-home-local-transfer-accounts-request",
            "Number of times a transfer was started by the local device"),

    /**
     * Its description matches ACCOUNT_SYNC_COMPANION_LOCAL_TRANSFER_ACCOUNTS_SUCCESS, but the
     * prefix and bare name differ, so the two never share a qualified name.
     */
    ACCOUNT_SYNC_HOME_LOCAL_TRANSFER_ACCOUNTS_SUCCESS(Counter$Prefix.WEAR_HOME,
            "account-sync-home-local-transfer-accounts-success",
            "Number of times a successful transfer was informed by the local device"),

    /**
     * Only the prefix decides which source getSource returns. This stream-error counter and the
     * companion one therefore report to different sources.
     */
    ACCOUNT_SYNC_HOME_STREAM_ERROR(Counter$Prefix.WEAR_HOME, "account-sync-home-stream-error",
            "Number of times an error occurred in the stream during account sync"),

    /**
     * This bare name, "account-sync-smart-device-other", reappears below under WEAR_HOME, as do
     * the other companion status names in this block. Each pair stays distinct only because the
     * prefix part differs. COMPANION and WEAR_HOME must therefore carry different name fields.
     */
    ACCOUNT_SYNC_COMPANION_SMART_DEVICE_OTHER(Counter$Prefix.COMPANION,
            "account-sync-smart-device-other",
            "Number of times SmartDevice returned a status without an existing counter"),

    /**
     * Each status constant in this block counts one status named in its description. The OTHER
     * constant above counts any status that has no constant of its own.
     */
    ACCOUNT_SYNC_COMPANION_SMART_DEVICE_TARGET_MODE_ALREADY_ENABLED(Counter$Prefix.COMPANION,
            "account-sync-smart-device-target-mode-already-enabled",
            "Number of times SmartDevice returned TARGET_MODE_ALREADY_ENABLED"),

    ACCOUNT_SYNC_COMPANION_SMART_DEVICE_TARGET_MODE_NOT_ENABLED(Counter$Prefix.COMPANION,
            "account-sync-smart-device-target-mode-not-enabled",
            "Number of times SmartDevice returned TARGET_MODE_NOT_ENABLED"),

    /**
     * Qualified name: COMPANION's name, a colon, "account-sync-smart-device-bootstrap-canceled".
     */
    ACCOUNT_SYNC_COMPANION_SMART_DEVICE_BOOTSTRAP_CANCELED(Counter$Prefix.COMPANION,
            "account-sync-smart-device-bootstrap-canceled",
            "Number of times SmartDevice returned BOOTSTRAP_CANCELED"),

    ACCOUNT_SYNC_COMPANION_SMART_DEVICE_ACCOUNT_BOOTSTRAP_ERROR(Counter$Prefix.COMPANION,
            "account-sync-smart-device-account-bootstrap-error",
            "Number of times SmartDevice returned ACCOUNT_BOOTSTRAP_ERROR"),

    ACCOUNT_SYNC_COMPANION_SMART_DEVICE_WIFI_BOOTSTRAP_ERROR(Counter$Prefix.COMPANION,
            "account-sync-smart-device-wifi-bootstrap-error",
            "Number of times SmartDevice returned WIFI_BOOTSTRAP_ERROR"),

    /**
     * The remote-device, direct-transfer-pipe and encryption-setup counters below are independent
     * constants under COMPANION. The enum imposes no order on them.
     */
    ACCOUNT_SYNC_COMPANION_SMART_DEVICE_REMOTE_DEVICE_ERROR(Counter$Prefix.COMPANION,
            "account-sync-smart-device-remote-device-error",
            "Number of times SmartDevice returned REMOTE_DEVICE_ERROR"),

    ACCOUNT_SYNC_COMPANION_SMART_DEVICE_DIRECT_TRANSFER_PIPE_ERROR(Counter$Prefix.COMPANION,
            "account-sync-smart-device-direct-transfer-pipe-error",
            "Number of times SmartDevice returned DIRECT_TRANSFER_PIPE_ERROR"),

    ACCOUNT_SYNC_COMPANION_SMART_DEVICE_ENCRYPTION_SETUP_ERROR(Counter$Prefix.COMPANION,
            "account-sync-smart-device-encryption-setup-error",
            "Number of times SmartDevice returned ENCRYPTION_SETUP_ERROR"),

    /**
     * Qualified name: COMPANION's name, a colon,
     * "account-sync-smart-device-account-challenge-server-error".
     */
    ACCOUNT_SYNC_COMPANION_SMART_DEVICE_ACCOUNT_CHALLENGE_SERVER_ERROR(Counter$Prefix.COMPANION,
            "account-sync-smart-device-account-challenge-server-error",
            "Number of times SmartDevice returned ACCOUNT_CHALLENGE_SERVER_ERROR"),

    /**
     * This bare name uses the word order "account-setup-transfer-error", not the order in the
     * identifier. Look the counter up by this string, not by the constant name.
     */
    ACCOUNT_SYNC_COMPANION_SMART_DEVICE_ACCOUNT_TRANSFER_SETUP_ERROR(Counter$Prefix.COMPANION,
            "account-sync-smart-device-account-setup-transfer-error",
            "Number of times SmartDevice returned ACCOUNT_TRANSFER_SETUP_ERROR"),

    ACCOUNT_SYNC_COMPANION_SMART_DEVICE_MESSAGE_TIMEOUT_ERROR(Counter$Prefix.COMPANION,
            "account-sync-smart-device-message-timeout-error",
            "Number of times SmartDevice returned MESSAGE_TIMEOUT_ERROR"),

    /**
     * The last of the COMPANION status counters. The WEAR_HOME block that follows repeats the same
     * bare names in the same order.
     */
    ACCOUNT_SYNC_COMPANION_SMART_DEVICE_SESSION_TERMINATED(Counter$Prefix.COMPANION,
            "account-sync-smart-device-session-terminated",
            "Number of times SmartDevice returned SESSION_TERMINATED"),

    /**
     * The WEAR_HOME twin of ACCOUNT_SYNC_COMPANION_SMART_DEVICE_OTHER: identical bare name and
     * description, but a different prefix. getSource and getQualifiedName both follow WEAR_HOME
     * here.
     */
    ACCOUNT_SYNC_HOME_SMART_DEVICE_OTHER(Counter$Prefix.WEAR_HOME,
            "account-sync-smart-device-other",
            "Number of times SmartDevice returned a status without an existing counter"),

    ACCOUNT_SYNC_HOME_SMART_DEVICE_TARGET_MODE_ALREADY_ENABLED(Counter$Prefix.WEAR_HOME,
            "account-sync-smart-device-target-mode-already-enabled",
            "Number of times SmartDevice returned TARGET_MODE_ALREADY_ENABLED"),

    ACCOUNT_SYNC_HOME_SMART_DEVICE_TARGET_MODE_NOT_ENABLED(Counter$Prefix.WEAR_HOME,
            "account-sync-smart-device-target-mode-not-enabled",
            "Number of times SmartDevice returned TARGET_MODE_NOT_ENABLED"),

    /**
     * Shares "account-sync-smart-device-bootstrap-canceled" with its COMPANION twin. Changing one
     * string without the other would leave the two sides counted under unmatched names.
     */
    ACCOUNT_SYNC_HOME_SMART_DEVICE_BOOTSTRAP_CANCELED(Counter$Prefix.WEAR_HOME,
            "account-sync-smart-device-bootstrap-canceled",
            "Number of times SmartDevice returned BOOTSTRAP_CANCELED"),

    ACCOUNT_SYNC_HOME_SMART_DEVICE_ACCOUNT_BOOTSTRAP_ERROR(Counter$Prefix.WEAR_HOME,
            "account-sync-smart-device-account-bootstrap-error",
            "Number of times SmartDevice returned ACCOUNT_BOOTSTRAP_ERROR"),

    ACCOUNT_SYNC_HOME_SMART_DEVICE_WIFI_BOOTSTRAP_ERROR(Counter$Prefix.WEAR_HOME,
            "account-sync-smart-device-wifi-bootstrap-error",
            "Number of times SmartDevice returned WIFI_BOOTSTRAP_ERROR"),

    /**
     * Qualified name: WEAR_HOME's name, a colon, "account-sync-smart-device-remote-device-error".
     */
    ACCOUNT_SYNC_HOME_SMART_DEVICE_REMOTE_DEVICE_ERROR(Counter$Prefix.WEAR_HOME,
            "account-sync-smart-device-remote-device-error",
            "Number of times SmartDevice returned REMOTE_DEVICE_ERROR"),

    ACCOUNT_SYNC_HOME_SMART_DEVICE_DIRECT_TRANSFER_PIPE_ERROR(Counter$Prefix.WEAR_HOME,
            "account-sync-smart-device-direct-transfer-pipe-error",
            "Number of times SmartDevice returned DIRECT_TRANSFER_PIPE_ERROR"),

    ACCOUNT_SYNC_HOME_SMART_DEVICE_ENCRYPTION_SETUP_ERROR(Counter$Prefix.WEAR_HOME,
            "account-sync-smart-device-encryption-setup-error",
            "Number of times SmartDevice returned ENCRYPTION_SETUP_ERROR"),

    ACCOUNT_SYNC_HOME_SMART_DEVICE_ACCOUNT_CHALLENGE_SERVER_ERROR(Counter$Prefix.WEAR_HOME,
            "account-sync-smart-device-account-challenge-server-error",
            "Number of times SmartDevice returned ACCOUNT_CHALLENGE_SERVER_ERROR"),

    /**
     * Like its COMPANION twin, this constant uses the bare name
     * "account-sync-smart-device-account-setup-transfer-error".
     */
    ACCOUNT_SYNC_HOME_SMART_DEVICE_ACCOUNT_TRANSFER_SETUP_ERROR(Counter$Prefix.WEAR_HOME,
            "account-sync-smart-device-account-setup-transfer-error",
            "Number of times SmartDevice returned ACCOUNT_TRANSFER_SETUP_ERROR"),

    ACCOUNT_SYNC_HOME_SMART_DEVICE_MESSAGE_TIMEOUT_ERROR(Counter$Prefix.WEAR_HOME,
            "account-sync-smart-device-message-timeout-error",
            "Number of times SmartDevice returned MESSAGE_TIMEOUT_ERROR"),

    /**
     * The last WEAR_HOME status counter. Together with the COMPANION block it gives each status
     * two constants, one per prefix.
     */
    ACCOUNT_SYNC_HOME_SMART_DEVICE_SESSION_TERMINATED(Counter$Prefix.WEAR_HOME,
            "account-sync-smart-device-session-terminated",
            "Number of times SmartDevice returned SESSION_TERMINATED"),

    /**
     * The launcher and boot counters below pass WEAR_HOME even though their identifiers have no
     * HOME part. The prefix argument, not the identifier, sets the source and the qualified name.
     */
    LAUNCHER_DISMISS_VIA_BUTTON(Counter$Prefix.WEAR_HOME, "launcher-dismiss-via-button",
            "Number of times the launcher was closed by pressing the button"),

    LAUNCHER_DISMISS_VIA_SWIPE(Counter$Prefix.WEAR_HOME, "launcher-dismiss-via-swipe",
            "Number of times the launcher was closed by swiping it away"),

    /**
     * Qualified name: WEAR_HOME's name, a colon, "device-boot". The identifier starts with WEAR,
     * but no WEAR prefix is involved.
     */
    WEAR_DEVICE_BOOT(Counter$Prefix.WEAR_HOME, "device-boot",
            "Number of times the device was booted"),

    /**
     * The count, unprovisioned and provisioned boot-after-setup counters are three independent
     * constants. Nothing in this enum forces the first to equal the sum of the other two.
     */
    BOOT_AFTER_SETUP_COUNT(Counter$Prefix.WEAR_HOME, "boot-after-setup-count",
            "Number of times the device booted after setup completed"),

    BOOT_AFTER_SETUP_UNPROVISIONED(Counter$Prefix.WEAR_HOME, "boot-after-setup-unprovisioned",
            "Number of times the device booted in an unprovisioned state after setup completed"),

    BOOT_AFTER_SETUP_PROVISIONED(Counter$Prefix.WEAR_HOME, "boot-after-setup-provisioned",
            "Number of times the device booted in a provisioned state after setup completed"),

    /**
     * These are the watch-face-picker counters; the bare names all start with "wfp-". Request and
     * fail are separate constants, so a failure is counted in addition to its request, not instead
     * of it.
     */
    WFP_OPEN_REQUEST(Counter$Prefix.WEAR_HOME, "wfp-open-request",
            "Number of times the watchface picker attempted to open"),

    WFP_OPEN_FAIL(Counter$Prefix.WEAR_HOME, "wfp-open-fail",
            "Number of times the watchface picker failed to open"),

    /**
     * This constant and the three after it carry WEAR_HOME_WFP in their identifiers and the same
     * WEAR_HOME prefix as WFP_OPEN_REQUEST. They differ only in bare name.
     */
    WEAR_HOME_WFP_SWIPE_ENDED_WITHOUT_SCROLL(Counter$Prefix.WEAR_HOME, "wfp-swipe-ended-without-scroll",
            "Number of times a swipe to enter the WFP ended before scrolling could occur"),

    WEAR_HOME_WFP_ENTER_PICKER_LIST_NOT_READY(Counter$Prefix.WEAR_HOME, "wfp-enter-picker-list-not-ready",
            "Number of times the wfp is entered when the list is not ready to animate"),

    /**
     * The bare name is stored and reported exactly as written here, spelling included. Editing it
     * renames the reported counter.
     */
    WEAR_HOME_WFP_COOKIE_CUTTER_PORTRAIT_ASPECT(Counter$Prefix.WEAR_HOME,
            "wfp-cookie-cutter-portriat-aspect",
            "Number of times the cookie cutter input image has width < height"),

        /**
         * Created, unavailable and error below form one group for the fast screenshot path, all
         * under WEAR_HOME. The created counter is described as counting both successful and failed
         * creation.
         */
        WEAR_HOME_WFP_REFLECTION_SNAPSHOTTER_CREATED(Counter$Prefix.WEAR_HOME,
            "wfp-reflection-snapshotter-created",
            "Number of times the fast screenshotting method was instantiated (successfully or not)"),

    WEAR_HOME_WFP_REFLECTION_SNAPSHOTTER_UNAVAILABLE(Counter$Prefix.WEAR_HOME,
            "wfp-reflection-snapshotter-unavailable",
            "Number of times we weren't able to use fast screenshotting method"),

        WEAR_HOME_WFP_REFLECTION_SNAPSHOTTER_ERROR(Counter$Prefix.WEAR_HOME,
            "wfp-reflection-snapshotter-error",
            "Number of times the fast screenshotting method failed to capture the screenshot"),

    /**
     * Qualified name: WEAR_HOME's name, a colon, "set-notifications-shown".
     */
    WEAR_HOME_SET_NOTIFICATIONS_SHOWN(Counter$Prefix.WEAR_HOME, "set-notifications-shown",
            "Number of times the notifications were marked as shown."),

    /**
     * The description is joined from two literals with +. Only the description is affected; the
     * bare name is the single literal on the line above.
     */
    WEAR_HOME_COMPLICATION_A11Y_LABELS(Counter$Prefix.WEAR_HOME, "complication-a11y-labels",
            "Number of times a watchface provides accessibility labels for complications, so that "
                    + "Talkback can speak them out loud."),

    /**
     * This counter and the one above split watch faces by whether labels are supplied or
     * generated. They have separate bare names "complication-a11y-labels" and
     * "complication-a11y-labels-autogen".
     */
    WEAR_HOME_COMPLICATION_A11Y_LABELS_AUTO_GENERATED(Counter$Prefix.WEAR_HOME,
            "complication-a11y-labels-autogen",
            "Number of times a watchface DOES NOT provide accessibility labels for "
                    + "complications, and instead they are automatically generated by the system."),

    /**
     * Its bare name, "complication-a11y-label-tapped", uses the singular "label", unlike the two
     * counters above. Look it up by this exact string.
     */
    WEAR_HOME_COMPLICATION_A11Y_LABELS_TAPPED(Counter$Prefix.WEAR_HOME,
            "complication-a11y-label-tapped",
            "Number of times users tap on a complication's accessibility label "
                    + "(Not logged unless Talkback is enabled)."),

    WEAR_HOME_COMPLICATION_A11Y_TALKBACK_ENABLED(Counter$Prefix.WEAR_HOME,
            "complication-a11y-talkback-on",
            "Number of times users enable the Talkback accessibility feature on the watch."),

    /**
     * COMPLICATION_CHANGE_PROVIDER and COMPLICATION_TAP_ACTION leave WEAR_HOME out of their
     * identifiers but still pass WEAR_HOME. They report alongside the other complication counters.
     */
    COMPLICATION_CHANGE_PROVIDER(Counter$Prefix.WEAR_HOME, "complication-change-provider",
            "Number of times the user changes the provider."),

    COMPLICATION_TAP_ACTION(Counter$Prefix.WEAR_HOME, "complication-tap-action",
            "Number of times the user taps a complication that has a tap action."),

    /**
     * Connect, disconnect and timeout for complication providers are three constants. A mirror set
     * for tiles follows further down with "tile-" bare names.
     */
    WEAR_HOME_COMPLICATION_PROVIDER_CONNECT(Counter$Prefix.WEAR_HOME, "complication-provider-connect",
            "Number of times a complication provider is bound and connected"),

    WEAR_HOME_COMPLICATION_PROVIDER_DISCONNECT(Counter$Prefix.WEAR_HOME, "complication-provider-disconnect",
            "Number of times a complication provider is disconnected"),

    WEAR_HOME_COMPLICATION_CONNECTION_TIMEOUT(Counter$Prefix.WEAR_HOME, "complication-connection-timeout",
            "Number of times a complication provider does not connect after binding within timeout"),

    /**
     * The three license-generation counters below all start with "license-generate-". They count
     * the missing-input case, the request and the failure separately.
     */
    WEAR_HOME_LICENSE_GENERATE_HTML_WITH_NO_VALID_XML(Counter$Prefix.WEAR_HOME,
            "license-generate-html-with-no-valid-xml",
            "Number of times home need access a generated html file but no valid xml files on device"),

    WEAR_HOME_LICENSE_GENERATE_CACHE_HTML_REQUEST(Counter$Prefix.WEAR_HOME,
            "license-generate-cache-html-request",
            "Number of times home need generate new cache html file from xml files on device"),

    WEAR_HOME_LICENSE_GENERATE_CACHE_HTML_FAIL(Counter$Prefix.WEAR_HOME,
            "license-generate-cache-html-fail",
            "Number of times home failed on generate new cache html file from xml files on device"),

    /**
     * The tile counters below share the "tile-" start in their bare names and the WEAR_HOME
     * prefix. The unseen-update case has its own bare name, "tile-unseen-update".
     */
    WEAR_HOME_TILE_UNSEEN_UPDATE(Counter$Prefix.WEAR_HOME, "tile-unseen-update",
            "Number of times a tile update is never seen by the user before getting updated "
                    + "again"),

    WEAR_HOME_TILE_UPDATE(Counter$Prefix.WEAR_HOME, "tile-update",
            "Number of times a tile is updated"),

    WEAR_HOME_TILE_TAP(Counter$Prefix.WEAR_HOME, "tile-tap",
            "Number of times a tap target on a tile is tapped"),

    /**
     * Provider connect, disconnect and timeout mirror the complication provider counters above,
     * with "tile-" in place of "complication-" in the bare names.
     */
    WEAR_HOME_TILE_PROVIDER_CONNECT(Counter$Prefix.WEAR_HOME, "tile-provider-connect",
            "Number of times a tile provider is bound and connected"),

    WEAR_HOME_TILE_PROVIDER_DISCONNECT(Counter$Prefix.WEAR_HOME, "tile-provider-disconnect",
            "Number of times a tile provider is disconnected"),

    WEAR_HOME_TILE_CONNECTION_TIMEOUT(Counter$Prefix.WEAR_HOME, "tile-connection-timeout",
            "Number of times a tile provider does not connect after binding within timeout"),

    /**
     * Qualified name: WEAR_HOME's name, a colon, "tiles-received-before-loaded".
     */
    WEAR_HOME_TILES_RECEIVED_BEFORE_LOADED(Counter$Prefix.WEAR_HOME, "tiles-received-before-loaded",
            "Number of times a tile configuration arrives from the companion before the available "
                    + "tiles are loaded"),

    /**
     * The two watch-face-resolver counters count different misses: no component info, and no
     * preview image.
     */
    WEAR_HOME_WATCH_FACE_RESOLVER_NO_COMPONENT_INFO(Counter$Prefix.WEAR_HOME,
            "watch-face-resolver-no-component-info",
            "Number of times a watch face service could not be resolved for lack of component info"),

    WEAR_HOME_WATCH_FACE_RESOLVER_NO_PREVIEW(Counter$Prefix.WEAR_HOME, "watch-face-resolver-no-preview",
            "Number of times a resolved watch face has no preview image"),

    /**
     * Screenshot request, fail and success are three separate constants. The enum does not require
     * request to equal fail plus success.
     */
    WEAR_HOME_TILE_SCREENSHOT_REQUEST(Counter$Prefix.WEAR_HOME, "tile-screenshot-request",
            "Number of times a tile screenshot is requested"),

    WEAR_HOME_TILE_SCREENSHOT_FAIL(Counter$Prefix.WEAR_HOME, "tile-screenshot-fail",
            "Number of times a tile screenshot could not be rendered"),

    WEAR_HOME_TILE_SCREENSHOT_SUCCESS(Counter$Prefix.WEAR_HOME, "tile-screenshot-success",
            "Number of times a tile screenshot is rendered"),

    /**
     * Fallback changes are counted under "watch-face-fallback" and other changes under
     * "watch-face-change-not-fallback". A single change lands in only one of them, going by the
     * descriptions.
     */
    WEAR_HOME_WATCH_FACE_CHANGE_NOT_FALLBACK(Counter$Prefix.WEAR_HOME, "watch-face-change-not-fallback",
            "Number of times the watch face is changed, not counting changes to the fall back"),

    WEAR_HOME_WATCH_FACE_FALLBACK(Counter$Prefix.WEAR_HOME, "watch-face-fallback",
            "Number of times the watch face is changed to the fall back"),

    /**
     * The description is joined from three literals. The bare name
     * "watch-face-restored-after-fallback" is the single literal above it.
     */
    WEAR_HOME_WATCH_FACE_RESTORED_AFTER_FALLBACK(Counter$Prefix.WEAR_HOME,
            "watch-face-restored-after-fallback",
            "Number of times the watch face is automatically changed from the fall back to"
                    + " the previous"
                    + "watch face"),

    /**
     * Pairs with the restore counter above: one counts restores made, this one restores skipped.
     * Both use WEAR_HOME.
     */
    WEAR_HOME_WATCH_FACE_NOT_RESTORED_TOO_RECENT(Counter$Prefix.WEAR_HOME,
            "watch-face-not-restored-too-recent",
            "Number of times the previous watch face is not restored as the previous restore was"
                    + " too"
                    + "recent"),

    /**
     * The first constant to pass WEAR_CALENDAR. The calendar group reports through WEAR_CALENDAR's
     * source rather than WEAR_HOME's.
     */
    WEAR_CALENDAR_AGENDA_START(Counter$Prefix.WEAR_CALENDAR, "agenda-start",
            "Number of times that Agenda is started"),

    /**
     * Session begin and end are separate constants. The enum does not pair them or keep any
     * open-session state.
     */
    WEAR_CALENDAR_AGENDA_SESSION_BEGIN(Counter$Prefix.WEAR_CALENDAR, "agenda-session-begin",
            "Number of times that Agenda app is visited"),

    WEAR_CALENDAR_AGENDA_SESSION_END(Counter$Prefix.WEAR_CALENDAR, "agenda-session-end",
            "Number of times that Agenda app is exited"),

    /**
     * Qualified name: WEAR_CALENDAR's name, a colon, "agenda-event-details-view". The close
     * counter below uses "agenda-event-details-close".
     */
    WEAR_CALENDAR_AGENDA_EVENT_DETAILS_VIEW(Counter$Prefix.WEAR_CALENDAR, "agenda-event-details-view",
            "Number of times event details are viewed in the Agenda app"),

    WEAR_CALENDAR_AGENDA_EVENT_DETAILS_CLOSE(Counter$Prefix.WEAR_CALENDAR, "agenda-event-details-close",
            "Number of times event details are closed in the Agenda app"),

    /**
     * The displayed and not-present counters split the event-data cases into two qualified names
     * under WEAR_CALENDAR.
     */
    WEAR_CALENDAR_AGENDA_EVENT_DATA_DISPLAYED(Counter$Prefix.WEAR_CALENDAR, "agenda-event-data-display",
            "Number of times event data was displayed to the user"),

    WEAR_CALENDAR_AGENDA_EVENT_DATA_NOT_PRESENT(Counter$Prefix.WEAR_CALENDAR,
            "agenda-event-data-not-present",
            "Number of times event data was not available for displaying to the user"),

    /**
     * Post, update and expire count the three ways the calendar stream card changes. Each has its
     * own bare name under WEAR_CALENDAR.
     */
    WEAR_CALENDAR_STREAM_CARD_POST(Counter$Prefix.WEAR_CALENDAR, "stream-card-post",
            "Number of times that a new Agenda card is posted to the stream"),

    WEAR_CALENDAR_STREAM_CARD_UPDATE(Counter$Prefix.WEAR_CALENDAR, "stream-card-update",
            "Number of times that an existing Agenda card is updated in the stream"),

    WEAR_CALENDAR_STREAM_CARD_EXPIRE(Counter$Prefix.WEAR_CALENDAR, "stream-card-expire",
            "Number of times that an Agenda stream card is automatically removed because it is "
                    + "stale"),

    /**
     * The bare names "content-resolver-query-request", "-success" and "-fail" reappear under
     * COMPANION_CALENDAR below. The two prefixes keep the qualified names apart.
     */
    WEAR_CALENDAR_QUERY_REQUEST(Counter$Prefix.WEAR_CALENDAR, "content-resolver-query-request",
            "Number of times calendar calendar content resolver is queried on Wear"),

    WEAR_CALENDAR_QUERY_SUCCESS(Counter$Prefix.WEAR_CALENDAR, "content-resolver-query-success",
            "Number of times calendar content resolver query succeeds on Wear"),

    WEAR_CALENDAR_QUERY_FAILURE(Counter$Prefix.WEAR_CALENDAR, "content-resolver-query-fail",
            "Number of times calendar content resolver query fails on Wear."),

    /**
     * Its bare name, "content-provider-query-exception", names a provider rather than a resolver,
     * which keeps it apart from the three query counters above.
     */
    WEAR_CALENDAR_PROVIDER_QUERY_EXCEPTION(Counter$Prefix.WEAR_CALENDAR, "content-provider-query-exception",
            "Number of times WearableContentProvider catches exceptions when querying its data "
                    + "store"),

    /**
     * Qualified name: WEAR_CALENDAR's name, a colon, "companion-sync-complete".
     */
    WEAR_CALENDAR_COMPANION_SYNC_COMPLETE(Counter$Prefix.WEAR_CALENDAR, "companion-sync-complete",
            "Number of times a new batch of event data is received from Companion"),

    /**
     * The scheduled-alarm counter and the two refresh counters below are distinct constants.
     * Content-provider and explicit-intent refreshes each get their own bare name.
     */
    WEAR_CALENDAR_SCHEDULED_REFRESH_ALARM(Counter$Prefix.WEAR_CALENDAR, "scheduled-refresh-alarm",
            "Number of times stream cards re-evaluation is scheduled for future work"),

    WEAR_CALENDAR_REFRESH_FROM_CONTENT_PROVIDER(Counter$Prefix.WEAR_CALENDAR,
            "refresh-from-content-provider",
            "Number of times stream cards are re-evaluated based on content provider changes"),

    WEAR_CALENDAR_REFRESH_FROM_EXPLICIT_INTENT(Counter$Prefix.WEAR_CALENDAR,
            "refresh-from-explicit-intent",
            "Number of times stream cards are re-evaluated based on explicit intent, which is "
                    + "normally a refresh scheduled via the alarm manager"),

    /**
     * The first constant to pass COMPANION_CALENDAR. Its bare name matches
     * WEAR_CALENDAR_QUERY_REQUEST, so the two are told apart only by their prefixes.
     */
    COMPANION_CALENDAR_QUERY_REQUEST(Counter$Prefix.COMPANION_CALENDAR, "content-resolver-query-request",
            "Number of times calendar content resolver is queried on Companion"),

    COMPANION_CALENDAR_QUERY_SUCCESS(Counter$Prefix.COMPANION_CALENDAR, "content-resolver-query-success",
            "Number of times calendar content resolver query succeeds on Companion"),

    COMPANION_CALENDAR_QUERY_FAILURE(Counter$Prefix.COMPANION_CALENDAR, "content-resolver-query-fail",
            "Number of times calendar content resolver query fails on Companion"),

    /**
     * The column-convert request, fail, type-mismatch and drop counters form one group with the
     * bare-name start "column-convert-".
     */
    COMPANION_CALENDAR_COLUMN_CONVERT_REQUEST(Counter$Prefix.COMPANION_CALENDAR, "column-convert-request",
            "Number of requests to convert a calendar event column from content resolver cursor"
                    + " format to the DataItem format"),

    COMPANION_CALENDAR_COLUMN_CONVERT_FAIL(Counter$Prefix.COMPANION_CALENDAR, "column-convert-fail",
            "Number of failures to convert a calendar event column to the DataItem format"),

    /**
     * The bare name ends in "-warning", which the identifier does not; look it up as
     * "column-convert-type-mismatch-warning".
     */
    COMPANION_CALENDAR_COLUMN_CONVERT_TYPE_MISMATCH(Counter$Prefix.COMPANION_CALENDAR,
            "column-convert-type-mismatch-warning",
            "Number of times a calendar event column conversion has a type conversion warning"),

    /**
     * The description is built from three joined literals; the bare name is "column-convert-drop".
     */
    COMPANION_CALENDAR_COLUMN_CONVERT_DROP(Counter$Prefix.COMPANION_CALENDAR, "column-convert-drop",
            "Number of times a calendar event column is ignored and the column dropped, which "
                    + "means a "
                    + "field present in the content resolver did not make it to the DataItem"),

    /**
     * The only constant shown that passes COMPANION_FLOW. Its qualified name is COMPANION_FLOW's
     * name, a colon, "bt-protocol-error".
     */
    COMPANION_FLOW_BT_PROTOCOL_ERROR(Counter$Prefix.COMPANION_FLOW, "bt-protocol-error",
            "Number of times a protocol error occurred in Flow while reading from a Bluetooth "
                    + "stream."),

    /**
     * The three legacy s3textsearch counters share COMPANION. The inbound request, outbound
     * request and outbound success each have their own bare name.
     */
    COMPANION_LEGACY_S3TEXTSEARCH_INBOUND_REQUEST(Counter$Prefix.COMPANION,
            "legacy-s3textsearch-inbound-request",
            "Number of times companion receives an s3textsearch request RPC from the home app"),

    COMPANION_LEGACY_S3TEXTSEARCH_OUTBOUND_REQUEST(Counter$Prefix.COMPANION,
            "legacy-s3textsearch-outbound-request",
            "Number of times companion makes an s3textsearch query on behalf of home"),

    /**
     * Described as a subset of the outbound requests, but it is a separate constant. Any ratio
     * between the two has to be worked out by whoever reads both counts.
     */
    COMPANION_LEGACY_S3TEXTSEARCH_OUTBOUND_SUCCESS(Counter$Prefix.COMPANION,
            "legacy-s3textsearch-outbound-success",
            "Subset of s3textsearch outbound query requests where a success result was received"),

    /**
     * Its bare name "long-lived-process-start" also appears under WEAR_HOME as
     * WEAR_HOME_LONG_LIVED_PROCESS_START. The prefixes keep the two apart.
     */
    COMPANION_LONG_LIVED_PROCESS_START(Counter$Prefix.COMPANION, "long-lived-process-start",
            "Number of times the Android Companion's LongLivedProcessInitializer was run."),

    /**
     * The companion-side dynamic-registration request and success counters use the same bare names
     * as the WEAR_HOME pair further down.
     */
    COMPANION_PHENOTYPE_DYNAMIC_REGISTRATION_REQUEST(Counter$Prefix.COMPANION,
            "phenotype-dynamic-registration-request",
            "Number of times Phenotype dynamic registration was attempted in Companion."),
    COMPANION_PHENOTYPE_DYNAMIC_REGISTRATION_SUCCESS(Counter$Prefix.COMPANION,
            "phenotype-dynamic-registration-success",
            "Number of times Phenotype dynamic registration succeded in Companion."),

    /**
     * Receive and commit-after-broadcast count two steps of a configuration change on the
     * companion, under two bare names.
     */
    COMPANION_PHENOTYPE_UPDATE_BROADCAST_RECEIVE(Counter$Prefix.COMPANION,
            "phenotype-update-broadcast-receive",
            "Number of times a phenotype configuration change was received by Companion through "
                    + "CompanionPhenotypeBroadcastReceiver"),

    COMPANION_PHENOTYPE_UPDATE_COMMIT_AFTER_BROADCAST(Counter$Prefix.COMPANION,
            "phenotype-update-commit-after-broadcast",
            "Number of times a phenotype configuration change was applied by Companion while the "
                    + "device "
                    + "was idle, after receiving phenotype configuration change broadcast"),

    /**
     * The WEAR_PHENOTYPE constants pass WEAR_HOME, not a prefix of their own. They report through
     * WEAR_HOME's source, and their identifiers do not reflect that.
     */
    WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_COMPANION_OS_KNOWN(Counter$Prefix.WEAR_HOME,
            "phenotype-app-specific-props-companion-os-known",
            "Number of times the Companion OS was found when calculating Phenotype app specific "
                    + "props"),

    WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_GMS_FAIL(Counter$Prefix.WEAR_HOME,
            "phenotype-app-specific-props-gms-fail",
            "Number of times the use of GMS client library failed while getting app specific "
                    + "props"),

    /**
     * The app-specific-props constants are declared without blank lines between them. Declaration
     * order affects only the ordinals, not the qualified names or sources.
     */
    WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_REQUEST(Counter$Prefix.WEAR_HOME,
            "phenotype-app-specific-props-request",
            "Number of times Phenotype app specific properties were requested in Home."),
    WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_NO_DATA_ITEM(Counter$Prefix.WEAR_HOME,
            "phenotype-app-specific-props-no-data-item",
            "Number of times phone settings data item is not found when calculating app specific "
                    + "properties for phenotype."),
    WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_NO_GMS(Counter$Prefix.WEAR_HOME,
            "phenotype-app-specific-props-no-gms",
            "Number of times Phenotype app specific properties were not read because "
                    + "GoogleApiClient couldn't connect."),
    WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_SUCCESS(Counter$Prefix.WEAR_HOME,
            "phenotype-app-specific-props-success",
            "Number of times Phenotype app specific properties were retrieved in Home."),
    /**
     * Qualified name: WEAR_HOME's name, a colon,
     * "phenotype-app-specific-props-too-many-data-items".
     */
    WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_TOO_MANY_DATA_ITEMS(Counter$Prefix.WEAR_HOME,
            "phenotype-app-specific-props-too-many-data-items",
            "Number of times more than one settings data item was loaded (WTF condition)."),

    /**
     * The WEAR_HOME dynamic-registration pair; its bare names match
     * COMPANION_PHENOTYPE_DYNAMIC_REGISTRATION_REQUEST and _SUCCESS.
     */
    WEAR_PHENOTYPE_DYNAMIC_REGISTRATION_REQUEST(Counter$Prefix.WEAR_HOME,
            "phenotype-dynamic-registration-request",
            "Number of times Phenotype dynamic registration was attempted in Home."),
    WEAR_PHENOTYPE_DYNAMIC_REGISTRATION_SUCCESS(Counter$Prefix.WEAR_HOME,
            "phenotype-dynamic-registration-success",
            "Number of times Phenotype dynamic registration succeeded in Home."),

    WEAR_PHENOTYPE_UPDATE_BROADCAST_RECEIVE(Counter$Prefix.WEAR_HOME,
            "phenotype-update-broadcast-receive",
            "Number of times a phenotype configuration change was received by Home through "
                    + "HomePhenotypeBroadcastReceiver"),

    /**
     * The commit-after-broadcast counter here and the periodic commit counter below split applied
     * changes by trigger, each with its own bare name.
     */
    WEAR_PHENOTYPE_UPDATE_COMMIT_AFTER_BROADCAST(Counter$Prefix.WEAR_HOME,
            "phenotype-update-commit-after-broadcast",
            "Number of times a phenotype configuration change was applied by Home while the device "
                    + "was idle, after receiving phenotype configuration change broadcast"),

    WEAR_PHENOTYPE_UPDATE_COMMIT_PERIODIC(Counter$Prefix.WEAR_HOME,
            "phenotype-update-commit-periodic",
            "Number of times a phenotype configuration change was applied by Home due to the "
                    + "periodic commit job."),

    /**
     * The first constant to pass COMPANION_STREAM_BACKEND. Its bare name "local-notif-dismiss" is
     * reused by WEAR_STREAM_BACKEND_LOCAL_NOTIF_DISMISS under the other prefix.
     */
    COMPANION_STREAM_BACKEND_LOCAL_NOTIF_DISMISS(Counter$Prefix.COMPANION_STREAM_BACKEND,
            "local-notif-dismiss",
            "Number of times a phone notification is dismissed on the watch"),

    COMPANION_STREAM_BACKEND_LOCAL_NOTIF_POST(Counter$Prefix.COMPANION_STREAM_BACKEND,
            "local-notif-post",
            "Number of times a phone notification is bridged"),

    /**
     * The WEAR_STREAM_BACKEND counterpart with the same bare name, "local-notif-post", as the
     * companion constant above. It is distinct only through its prefix.
     */
    WEAR_STREAM_BACKEND_LOCAL_NOTIF_POST(Counter$Prefix.WEAR_STREAM_BACKEND,
            "local-notif-post",
            "Number of times a local notification is posted on the watch"),

    /**
     * The multiple and duplicate stream-manager counters separate a different manager from a
     * repeat of the same one, with bare names "multiple-stream-mans" and "duplicate-stream-mans".
     */
    COMPANION_STREAM_BACKEND_MULTIPLE_STREAM_MANAGERS(Counter$Prefix.COMPANION_STREAM_BACKEND,
            "multiple-stream-mans",
            "Number of times we set a different stream manager on a bridger that had one already"),

    COMPANION_STREAM_BACKEND_DUPLICATE_STREAM_MANAGER(Counter$Prefix.COMPANION_STREAM_BACKEND,
            "duplicate-stream-mans",
            "Number of extra times we set the same stream manager when the bridger had it already"),

    COMPANION_STREAM_BACKEND_LATE_STREAM_MANAGER(Counter$Prefix.COMPANION_STREAM_BACKEND,
            "kate-stream-man",
            "Number of extra times we set the same stream manager when the bridger had it already"),

    /**
     * The bootstrapper pair repeats the multiple/duplicate split with a "bootstrapper-" start. It
     * is declared once under each stream-backend prefix.
     */
    COMPANION_STREAM_BACKEND_BOOTSTRAPPER_MULTIPLE_STREAM_MANAGERS(
            Counter$Prefix.COMPANION_STREAM_BACKEND, "bootstrapper-multiple-stream-mans",
            "Number of times the bootstrapper received a different stream manager than it already "
                    + "had"),

    COMPANION_STREAM_BACKEND_BOOTSTRAPPER_DUPLICATE_STREAM_MANAGER(
            Counter$Prefix.COMPANION_STREAM_BACKEND, "bootstrapper-duplicate-stream-mans",
            "Number of extra times the bootstrapper received the same stream manager it already "
                    + "had"),

    /**
     * Same bare names as the two COMPANION_STREAM_BACKEND bootstrapper counters above, under
     * WEAR_STREAM_BACKEND.
     */
    WEAR_STREAM_BACKEND_BOOTSTRAPPER_MULTIPLE_STREAM_MANAGERS(Counter$Prefix.WEAR_STREAM_BACKEND,
            "bootstrapper-multiple-stream-mans",
            "Number of times the bootstrapper received a different stream manager than it already "
                    + "had"),

    WEAR_STREAM_BACKEND_BOOTSTRAPPER_DUPLICATE_STREAM_MANAGER(Counter$Prefix.WEAR_STREAM_BACKEND,
            "bootstrapper-duplicate-stream-mans",
            "Number of extra times the bootstrapper received the same stream manager it already "
                    + "had"),


    /**
     * Qualified name: WEAR_STREAM_BACKEND's name, a colon, "local-update-remote-notif".
     */
    WEAR_STREAM_BACKEND_LOCAL_UPDATE_REMOTE_NOTIF(Counter$Prefix.WEAR_STREAM_BACKEND,
            "local-update-remote-notif",
            "Number of local, watch-side updates to remote phone notifications"),

    /**
     * Receive, post, create-or-update and remove are separate counters for remote notifications. A
     * single notification may be counted by more than one of them.
     */
    WEAR_STREAM_BACKEND_REMOTE_NOTIF_RECEIVE(Counter$Prefix.WEAR_STREAM_BACKEND, "remote-notif-receive",
            "Number of remote notifications bridged through data items that were received on the "
                    + "watch"),

    WEAR_STREAM_BACKEND_REMOTE_NOTIF_POST(Counter$Prefix.WEAR_STREAM_BACKEND, "remote-notif-post",
            "Number of remote notifications bridged through data items that were received and "
                    + "posted  to the watch stream"),

    WEAR_STREAM_BACKEND_REMOTE_NOTIF_CREATE_OR_UPDATE(Counter$Prefix.WEAR_STREAM_BACKEND,
            "remote-notif-create-or-update",
            "Number of remote notifications created or updated on the watch."),

    /**
     * Qualified name: WEAR_STREAM_BACKEND's name, a colon, "remote-notif-remove". The dismiss
     * counters below use "local-notif-dismiss" and "remote-notif-dismiss".
     */
    WEAR_STREAM_BACKEND_REMOTE_NOTIF_REMOVE(Counter$Prefix.WEAR_STREAM_BACKEND, "remote-notif-remove",
            "Number of remote notifications bridged through data items that were removed from the "
                    + "watch  due to removal on the phone"),

    WEAR_STREAM_BACKEND_LOCAL_NOTIF_DISMISS(Counter$Prefix.WEAR_STREAM_BACKEND, "local-notif-dismiss",
            "Number of times a watch notification is dismissed on the watch"),

    WEAR_STREAM_BACKEND_REMOTE_NOTIF_DISMISS(Counter$Prefix.WEAR_STREAM_BACKEND, "remote-notif-dismiss",
            "Number of remote notifications bridged through data items dismissed from the watch"),

    /**
     * Its bare name is "notif-tap-has-pages", with neither a local nor a remote part, unlike the
     * has-pages counters further down.
     */
    WEAR_STREAM_BACKEND_NOTIF_TAP_HAS_PAGES(Counter$Prefix.WEAR_STREAM_BACKEND, "notif-tap-has-pages",
            "Number of taps on notifications containing pages."),

    /**
     * Removal on the phone is split by cause. This counter excludes removals made by the watch,
     * which the dismissal-id counters count.
     */
    COMPANION_STREAM_BACKEND_LOCAL_NOTIF_REMOVE(Counter$Prefix.COMPANION_STREAM_BACKEND,
            "local-notif-remove",
            "Number of times a phone notification is removed, but not due to removal on watch"),

    /**
     * The watch-side dismissal-id counter.
     * COMPANION_STREAM_BACKEND_LOCAL_NOTIF_REMOVE_BY_DISMISSAL_ID below reuses the same bare name
     * under the other prefix.
     */
    WEAR_STREAM_BACKEND_LOCAL_NOTIF_REMOVE_BY_DISMISSAL_ID(Counter$Prefix.WEAR_STREAM_BACKEND,
            "local-notif-remove-by-dismissal-id",
            "Number of times a watch notification is removed due to matching dismissal id on "
                    + "phone"),

    /**
     * The local has-pages, has-display-intent, has-background and has-hint-ambient-big-picture
     * counters describe a notification's contents. One notification may increment several of them.
     */
    WEAR_STREAM_BACKEND_LOCAL_NOTIF_HAS_PAGES(Counter$Prefix.WEAR_STREAM_BACKEND,
            "local-notif-has-pages",
            "Number of local notifications containing pages."),

    WEAR_STREAM_BACKEND_LOCAL_NOTIF_HAS_DISPLAY_INTENT(Counter$Prefix.WEAR_STREAM_BACKEND,
            "local-notif-has-display-intent",
            "Number of local notifications containing a display intent."),

    WEAR_STREAM_BACKEND_LOCAL_NOTIF_HAS_BACKGROUND(Counter$Prefix.WEAR_STREAM_BACKEND,
            "local-notif-has-background",
            "Number of local notifications containing a background image attached to the main "
                    + "page."),

    WEAR_STREAM_BACKEND_LOCAL_NOTIF_HAS_HINT_AMBIENT_BIG_PICTURE(Counter$Prefix.WEAR_STREAM_BACKEND,
            "local-notif-has-hint-ambient-big-picture",
            "Number of local notifications containing hintAmbientBigPicture."),

    /**
     * The remote has-pages, has-background and has-hint-ambient-big-picture counters mirror the
     * local ones above with a "remote-" start instead of "local-".
     */
    WEAR_STREAM_BACKEND_REMOTE_NOTIF_HAS_PAGES(Counter$Prefix.WEAR_STREAM_BACKEND,
            "remote-notif-has-pages",
            "Number of bridged notifications containing pages."),

    WEAR_STREAM_BACKEND_REMOTE_NOTIF_HAS_BACKGROUND(Counter$Prefix.WEAR_STREAM_BACKEND,
            "remote-notif-has-background",
            "Number of bridged notifications containing a background image attached to the main "
                    + "page."),

    WEAR_STREAM_BACKEND_REMOTE_NOTIF_HAS_HINT_AMBIENT_BIG_PICTURE(Counter$Prefix.WEAR_STREAM_BACKEND,
            "remote-notif-has-hint-ambient-big-picture",
            "Number of bridged notifications containing hintAmbientBigPicture."),

    /**
     * Shares "local-notif-remove-by-dismissal-id" with the WEAR_STREAM_BACKEND constant above. Its
     * prefix is COMPANION_STREAM_BACKEND.
     */
    COMPANION_STREAM_BACKEND_LOCAL_NOTIF_REMOVE_BY_DISMISSAL_ID(
            Counter$Prefix.COMPANION_STREAM_BACKEND, "local-notif-remove-by-dismissal-id",
            "Number of times a phone notification is removed due to matching dismissal id on "
                    + "watch"),

    /**
     * The bridger refresh counters below each name the failure that caused the refresh. The bare
     * names all start with "bridger-refresh-after-failing-to-".
     */
    COMPANION_STREAM_BACKEND_BRIDGER_REFRESH_AFTER_FAILURE_TO_BRIDGE_OUT(
            Counter$Prefix.COMPANION_STREAM_BACKEND,
            "bridger-refresh-after-failing-to-bridge-out",
            "Number of times the companion bridger refreshed after failing to bridge out a local "
                    + "item"),

    COMPANION_STREAM_BACKEND_BRIDGER_REFRESH_AFTER_FAILURE_TO_REMOVE_NON_BRIDGEABLE_ITEM(
            Counter$Prefix.COMPANION_STREAM_BACKEND,
            "bridger-refresh-after-failing-to-remove-non-bridgeable-item",
            "Number of times the companion bridger refreshed after failing to remove the data item "
                    + "for a local non-bridgeable item"),

    /**
     * The companion bridger's removed-item refresh counter. WEAR_STREAM_BACKEND has one with the
     * same bare name just below.
     */
    COMPANION_STREAM_BACKEND_BRIDGER_REFRESH_AFTER_FAILURE_TO_REMOVE_DISMISSED_ITEM(
            Counter$Prefix.COMPANION_STREAM_BACKEND,
            "bridger-refresh-after-failing-to-remove-dismissed-item",
            "Number of times the companion bridger refreshed after failing to remove the data item "
                    + "for an item that was removed locally"),

    WEAR_STREAM_BACKEND_BRIDGER_REFRESH_AFTER_FAILURE_TO_REMOVE_DISMISSED_ITEM(
            Counter$Prefix.WEAR_STREAM_BACKEND,
            "bridger-refresh-after-failing-to-remove-dismissed-item",
            "Number of times the watch bridger refreshed after failing to remove the data item for "
                    + "a remote item that was dismissed locally"),

    /**
     * The collector revive counter is declared under each stream-backend prefix with the same bare
     * name, "notification-collector-service-revive".
     */
    COMPANION_STREAM_BACKEND_NOTIFICATION_COLLECTOR_SERVICE_REVIVE(
            Counter$Prefix.COMPANION_STREAM_BACKEND, "notification-collector-service-revive",
            "Number of times the NotificationCollectorService is revived on the phone"),

    WEAR_STREAM_BACKEND_NOTIFICATION_COLLECTOR_SERVICE_REVIVE(
            Counter$Prefix.WEAR_STREAM_BACKEND, "notification-collector-service-revive",
            "Number of times the NotificationCollectorService is revived on the watch"),

    /**
     * The on-body and off-body broadcast counters pass WEAR_HOME. Their bare names
     * "broadcast-body-on" and "broadcast-body-off" differ only in the last word.
     */
    WEAR_BROADCAST_SENT_ON_BODY(Counter$Prefix.WEAR_HOME, "broadcast-body-on",
            "Number of times OnBodyDetectionService sends a broadcast announcing "
                    + "device is being worn"),

    WEAR_BROADCAST_SENT_OFF_BODY(Counter$Prefix.WEAR_HOME, "broadcast-body-off",
            "Number of times OnBodyDetectionService sends a broadcast announcing "
                    + "device is not worn"),

    /**
     * The register and unregister counters have bare names that begin "wear-ar-", unlike most
     * WEAR_HOME bare names.
     */
    WEAR_AR_OFF_BODY_DETECTION_REQUESTED(Counter$Prefix.WEAR_HOME, "wear-ar-off-body-registered",
            "Number of times OnBodyDetectionService registers for AR for a client."),


    WEAR_AR_OFF_BODY_DETECTION_REMOVED(Counter$Prefix.WEAR_HOME, "wear-ar-off-body-unregistered",
            "Number of times OnBodyDetectionService unregisters for AR for a client."),


    /**
     * The LLOB on/off counters use the bare names "llob-body-on" and "llob-body-off". They are
     * separate from the broadcast counters above.
     */
    WEAR_LLOB_DETECT_ON_BODY(Counter$Prefix.WEAR_HOME, "llob-body-on",
            "Number of times LowLatencyOffBodyDetector detects that device is being worn"),

    WEAR_LLOB_DETECT_OFF_BODY(Counter$Prefix.WEAR_HOME, "llob-body-off",
            "Number of times LowLatencyOffBodyDetector detects that device is not being worn"),

    /**
     * The legacy and connectionless counters split the service creations into two qualified names
     * under WEAR_HOME.
     */
    WEAR_AR_LEGACY_API_USED(Counter$Prefix.WEAR_HOME, "ar-legacy-api-used",
            "Number of times the non-connectionless off-body service was created"),

    WEAR_AR_CONNECTIONLESS_API_USED(Counter$Prefix.WEAR_HOME, "ar-connectionless-api-used",
            "Number of times the connectionless off-body service was created"),

    /**
     * Qualified name: WEAR_HOME's name, a colon,
     * "stream-card-item-set-with-messages-but-no-display-name".
     */
    WEAR_HOME_STREAM_CARD_ITEM_SET_WITH_MESSAGES_BUT_NO_DISPLAY_NAME(Counter$Prefix.WEAR_HOME,
            "stream-card-item-set-with-messages-but-no-display-name",
            "Number of times a StreamCard sets the StreamItem with messages but no "
                    + "userDisplayName"),

    /**
     * The bare name "home-activity-start" does not follow the identifier's "base-activity"
     * wording; look it up by the string.
     */
    WEAR_HOME_BASE_ACTIVITY_START(Counter$Prefix.WEAR_HOME, "home-activity-start",
            "Number of times the HomeActivity starts up"),

    /**
     * Counts every trim request regardless of level. There is no per-level counter in this enum.
     */
    WEAR_HOME_TRIM_MEMORY(Counter$Prefix.WEAR_HOME, "memory-trim",
        "Number of times the activity is asked to trim memory (at any level)"),

    WEAR_HOME_LONG_LIVED_PROCESS_START(Counter$Prefix.WEAR_HOME, "long-lived-process-start",
            "Number of times Home's LongLivedProcessInitializer was run."),

    WEAR_HOME_STREAM_ASSET_ICON_LOAD_FAIL(Counter$Prefix.WEAR_HOME, "stream-asset-icon-load-fail",
            "Number of times an asset-based stream item icon failed to load"),

    /**
     * The dummy-experiment and ramp-up counters are declared back to back, each with its own bare
     * name under WEAR_HOME.
     */
    WEAR_HOME_LONG_LIVED_PROCESS_START_WITH_DUMMY_EXPERIMENT(Counter$Prefix.WEAR_HOME,
            "long-lived-process-start-with-dummy-experiment",
            "Number of times Home process was started with the dummy experiment enabled"),
    WEAR_HOME_RAMP_UP_POLICY_ENABLED(Counter$Prefix.WEAR_HOME, "ramp-up-policy-enabled",
            "Number of times Home process was started with the ramp up policy "
                    + "experiment enabled"),

    /**
     * The generic off-body event counter and its on/off variants are separate constants. The enum
     * does not tie the event count to the sum of the other two.
     */
    WEAR_HOME_FITNESS_OFF_BODY_EVENT(Counter$Prefix.WEAR_HOME, "home-fitness-off-body-event",
            "Number of times the off body event triggers for the Fitness sensor."),
    WEAR_HOME_FITNESS_OFF_BODY_EVENT_ON(Counter$Prefix.WEAR_HOME, "home-fitness-off-body-event-on",
            "Number of times the off body event triggers with onbody for the Fitness sensor."),
    WEAR_HOME_FITNESS_OFF_BODY_EVENT_OFF(Counter$Prefix.WEAR_HOME, "home-fitness-off-body-event-off",
            "Number of times the off body event triggers with offbody for the Fitness sensor."),
    /**
     * Qualified name: WEAR_HOME's name, a colon, "home-fitness-off-body-error".
     */
    WEAR_HOME_FITNESS_OFF_BODY_ERROR(Counter$Prefix.WEAR_HOME, "home-fitness-off-body-error",
            "Number of times the off body event triggers an error communicating with the fitness "
                    + "sensor service."),

    /**
     * The flag-toggler create and list-create counters have bare names "home-flag-toggler-create"
     * and "home-flag-toggler-list-create".
     */
    WEAR_HOME_FLAG_TOGGLER_CREATE(Counter$Prefix.WEAR_HOME, "home-flag-toggler-create",
            "Number of times the flag toggler for Home is created"),
    WEAR_HOME_FLAG_TOGGLER_LIST_CREATE(Counter$Prefix.WEAR_HOME, "home-flag-toggler-list-create",
            "Number of times the flag toggler list is created (see docs.example/cw-flag-toggling)"),

    WEAR_HOME_TAP_LAUNCH_APPOID(Counter$Prefix.WEAR_HOME, "tap-launch-appoid",
        "Number of times a stream card is tapped to show an appoid"),

    /**
     * The hun counters that follow split what happens to a shown hun: collapsed and pushed down,
     * collapsed and ignored, expanded, and then pushed down, swiped, tapped or ignored after
     * expanding.
     */
    WEAR_HOME_HUN_SHOWN(Counter$Prefix.WEAR_HOME, "hun-shown",
        "Number of times a hun is shown to a user"),

    WEAR_HOME_HUN_COLLAPSED_PUSHED_DOWN(Counter$Prefix.WEAR_HOME, "hun-collapsed-pushed-down",
        "Number of times a hun pushed down without expansion"),

    WEAR_HOME_HUN_COLLAPSED_IGNORED(Counter$Prefix.WEAR_HOME, "hun-collapsed-ignored",
        "Number of times a collapsed hun is not interacted with"),

    WEAR_HOME_HUN_EXPANDED(Counter$Prefix.WEAR_HOME, "hun-expanded",
        "Number of times a hun is expanded"),

    /**
     * The expanded-pushed-down counter here differs from "hun-collapsed-pushed-down" above only in
     * the state word of the bare name.
     */
    WEAR_HOME_HUN_EXPANDED_PUSHED_DOWN(Counter$Prefix.WEAR_HOME, "hun-expanded-pushed-down",
        "Number of times a hun is pushed down after expanding"),

    WEAR_HOME_HUN_EXPANDED_SWIPE_DISMISSED(Counter$Prefix.WEAR_HOME, "hun-expanded-swipe-dismissed",
        "Number of times a hun is swiped away while expanded"),

    WEAR_HOME_HUN_EXPANDED_TAPPED(Counter$Prefix.WEAR_HOME, "hun-expanded-tapped",
        "Number of times a hun is tapped after expanding"),

    WEAR_HOME_HUN_EXPANDED_IGNORED(Counter$Prefix.WEAR_HOME, "hun-expanded-ignored",
        "Number of times a hun is removed because the user entered ambient or pushed the button"),

        /**
         * Counts failures to show a hun. It is separate from WEAR_HOME_HUN_SHOWN, which counts
         * successful shows.
         */
        WEAR_HOME_HUN_WINDOW_TOKEN_EXCEPTION(Counter$Prefix.WEAR_HOME, "hun-window-token-exception",
            "Number of times a hun fails to show because of a BadTokenException"),

    /**
     * Its bare name "launch-settings" is reused by QUICK_SETTINGS_LAUNCH_SETTINGS under
     * WEAR_QUICK_SETTINGS; the prefixes keep them apart.
     */
    WEAR_HOME_LAUNCH_SETTINGS(Counter$Prefix.WEAR_HOME, "launch-settings",
        "Number of times the settings app is launched from Home on the watch"),

    WEAR_HOME_TAP_LAUNCH_CONTENT_INTENT(Counter$Prefix.WEAR_HOME, "tap-launch-content-intent",
        "Number of times a stream card is tapped that sends a content intent"),

    /**
     * The license request, read and outcome counters below all pass WEAR_HOME. The read failures
     * each get a bare name starting "license-read-".
     */
    WEAR_HOME_LICENSE_REQUEST(Counter$Prefix.WEAR_HOME, "license-request",
            "Number of times the licence is requested by Companion"),

    WEAR_HOME_LICENSE_READ(Counter$Prefix.WEAR_HOME, "license-read",
            "Number of times the licence is read from disk by Home"),

    /**
     * Bad format, data-API failure, IO exception, missing system notice and not-found exception
     * are five separate failure counters. Success is counted under "license-read-success".
     */
    WEAR_HOME_LICENSE_READ_BAD_FORMAT(Counter$Prefix.WEAR_HOME, "license-read-bad-format",
            "Number of times we don't include a licence because the format is bad"),

    WEAR_HOME_LICENSE_READ_DATA_API_FAIL(Counter$Prefix.WEAR_HOME, "license-read-data-api-fail",
            "Number of times a licence read failed because the Data API failed"),

    WEAR_HOME_LICENSE_READ_IO_EXCEPTION(Counter$Prefix.WEAR_HOME, "license-read-io-exception",
            "Number of times a licence read threw IOException while creating license file"),

    WEAR_HOME_LICENSE_READ_NO_SYSTEM_NOTICE(Counter$Prefix.WEAR_HOME, "license-read-no-system-notice",
            "Number of times a licence read failed because there was no NOTICE file "
                    + "on system image"),

    WEAR_HOME_LICENSE_READ_NOT_FOUND_EXCEPTION(Counter$Prefix.WEAR_HOME,
            "license-read-not-found-exception",
            "Number of times a licence read threw FileNotFoundException while creating "
                    + "license file"),

    WEAR_HOME_LICENSE_READ_SUCCESS(Counter$Prefix.WEAR_HOME, "license-read-success",
            "Number of times a licence request succeeds"),

    /**
     * The run counter and the removed counter below are independent. One run may remove zero or
     * several jobs.
     */
    WEAR_HOME_PERSISTENT_JOB_REMOVAL_RUN(Counter$Prefix.WEAR_HOME, "persistent-job-removal-run",
            "Number of time the code for checking on dead persisted jobs is run."),

    WEAR_HOME_PERSISTENT_JOB_REMOVED(Counter$Prefix.WEAR_HOME, "persistent-job-removed",
            "Number of times a persistent job which points to an invalid component is removed."),

    /**
     * The icon counters below split the lookup into a URL stage and a bitmap stage. Each stage has
     * its own cache-hit, request and failure bare names.
     */
    WEAR_HOME_IOS_APP_ICON_REQUEST(Counter$Prefix.WEAR_HOME, "ios-app-icon-request",
            "Number of times an icon is requested for a notification bridged from an iOS companion"),

    WEAR_HOME_IOS_APP_ICON_URL_CACHE_HIT(Counter$Prefix.WEAR_HOME, "ios-app-icon-url-cache-hit",
            "Number of times the URL for an icon for a notification bridged from an iOS companion "
                    + "is found in the cache"),

    WEAR_HOME_IOS_APP_ICON_URL_REQUEST(Counter$Prefix.WEAR_HOME, "ios-app-icon-url-request",
            "Number of times the URL for an icon for a notification bridged from an iOS companion "
                    + "is not found or expired in the cache, leading to a network request"),

    /**
     * Qualified name: WEAR_HOME's name, a colon, "ios-app-icon-url-rewrite-fail". It is counted
     * apart from the general URL failure below.
     */
    WEAR_HOME_IOS_APP_ICON_URL_REWRITE_FAILURE(Counter$Prefix.WEAR_HOME, "ios-app-icon-url-rewrite-fail",
            "Number of times we wanted to fetch an icon for a notification bridged from an iOS "
                    + "companion, but it had an unsecured http URL that we were unable to rewrite "
                    + "as secure"),

    WEAR_HOME_IOS_APP_ICON_URL_FAILURE(Counter$Prefix.WEAR_HOME, "ios-app-icon-url-fail",
            "Number of times the URL for an icon for a notification bridged from an iOS companion "
                    + "is not successfully fetched"),

    /**
     * The bitmap-stage counters mirror the URL-stage ones above, with "bitmap" in place of "url"
     * in the bare names.
     */
    WEAR_HOME_IOS_APP_ICON_BITMAP_CACHE_HIT(Counter$Prefix.WEAR_HOME, "ios-app-icon-bitmap-cache-hit",
            "Number of times the bitmap for an icon for a notification bridged from an iOS "
                    + "companion is found in the cache"),

    WEAR_HOME_IOS_APP_ICON_BITMAP_REQUEST(Counter$Prefix.WEAR_HOME, "ios-app-icon-bitmap-request",
            "Number of times the bitmap for an icon for a notification bridged from an iOS "
                    + "companion is not found or expired in the cache, leading to a network "
                    + "request"),

    WEAR_HOME_IOS_APP_ICON_BITMAP_FAILURE(Counter$Prefix.WEAR_HOME, "ios-app-icon-bitmap-fail",
            "Number of times the bitmap for an icon for a notification bridged from an iOS "
                    + "companion is not successfully fetched"),

    /**
     * Counts displays of the input options. The chosen-method counters below each count one pick:
     * voice, emoji, IME or smart reply.
     */
    WEAR_HOME_INPUT_OPTIONS_DISPLAYED(Counter$Prefix.WEAR_HOME, "input-options-displayed",
            "Number of times the input options are displayed when responding to a message"),

    WEAR_HOME_INPUT_VOICE_CHOSEN(Counter$Prefix.WEAR_HOME, "input-voice-chosen",
            "Number of times the user chooses the voice input method"),

    WEAR_HOME_INPUT_EMOJI_CHOSEN(Counter$Prefix.WEAR_HOME, "input-emoji-chosen",
            "Number of times the user chooses the emoji input method"),

    WEAR_HOME_INPUT_IME_CHOSEN(Counter$Prefix.WEAR_HOME, "input-ime-chosen",
            "Number of times the user chooses the default IME input method"),

    WEAR_HOME_INPUT_SMART_REPLY_CHOSEN(Counter$Prefix.WEAR_HOME, "input-smart-reply-chosen",
            "Number of times the user chooses a smart reply over other input methods"),

    /**
     * The bare name "high-home-memory-usage-notification" puts "home" after "high", unlike the
     * identifier.
     */
    WEAR_HOME_HIGH_MEMORY_USAGE_NOTIFICATION(Counter$Prefix.WEAR_HOME, "high-home-memory-usage-notification",
            "Number of times Home memory usage triggers a notification"),

    /**
     * The companion contact-sync counters split incremental and full syncs. Each kind has a
     * request counter and a failure counter.
     */
    COMPANION_CONTACT_SYNC_INCREMENTAL(Counter$Prefix.COMPANION, "contact-sync-incremental-request",
            "Number of times contact syncing Companion code does an incremental sync"),

    COMPANION_CONTACT_SYNC_INCREMENTAL_FAILURE(Counter$Prefix.COMPANION, "contact-sync-incremental-fail",
            "Number of times an incremental contact sync fails in the Companion app"),

    COMPANION_CONTACT_SYNC_FULL(Counter$Prefix.COMPANION, "contact-sync-full-request",
            "Number of times contact syncing Companion code does a full resync, rather "
                    + "than incremental"),

    COMPANION_CONTACT_SYNC_FULL_FAILURE(Counter$Prefix.COMPANION, "contact-sync-full-fail",
            "Number of times an full contact sync fails in the Companion app"),

    /**
     * The out-of-date and up-to-date counters record the two outcomes of one info check. They are
     * separate constants with opposite bare names.
     */
    COMPANION_CONTACT_SYNC_INFO_DATA_ITEM_OUT_OF_DATE(Counter$Prefix.COMPANION,
            "contact-sync-info-data-item-out-of-date",
            "Number of times the info data item was out-of-date during Contact sync"),

    COMPANION_CONTACT_SYNC_INFO_DATA_ITEM_UP_TO_DATE(Counter$Prefix.COMPANION,
            "contact-sync-info-data-item-up-to-date",
            "Number of times the info data item was up-to-date during Contact sync"),

    /**
     * The photo-processing, serialization and raw-contact counters are companion-side contact-sync
     * counters under COMPANION, with bare names starting "contact-sync-".
     */
    COMPANION_CONTACT_SYNC_PHOTO_PROCESSING_ERROR(Counter$Prefix.COMPANION,
            "contact-sync-photo-processing-error",
            "Number of times an error occurs processing photos for contact sync fails in the "
                    + "Companion app"),

    COMPANION_CONTACT_SYNC_SERIALIZATION_ERROR(Counter$Prefix.COMPANION,
            "contact-sync-serialization-error",
            "Number of times an error occurs serializing a data item during contact sync "
                    + "in the Companion app"),

    COMPANION_CONTACT_SYNC_UPDATE_RAW_CONTACT(Counter$Prefix.COMPANION,
            "contact-sync-update-raw-contact",
            "Number of times a raw contact is processed by contact sync code in the "
                    + "Companion app"),

    /**
     * The HATS show counters under WEAR_HOME split an attempted show into success or one of
     * several skip reasons. Each reason has its own bare name starting "hats-show-".
     */
    WEAR_HOME_HATS_SHOW_REQUEST(Counter$Prefix.WEAR_HOME, "hats-show-request",
            "Number of times we attempted to show the HaTS survey"),

    WEAR_HOME_HATS_SHOW_SUCCESS(Counter$Prefix.WEAR_HOME, "hats-show-success",
            "Number of times we successfully showed the HaTS survey"),

    WEAR_HOME_HATS_SHOW_DISABLED(Counter$Prefix.WEAR_HOME, "hats-show-disabled",
            "Number of times we did not show the HaTS survey because it was disabled via GKeys"),

    WEAR_HOME_HATS_SHOW_OPTED_OUT(Counter$Prefix.WEAR_HOME, "hats-show-opted-out",
            "Number of times we did not show the HaTS survey because the user had previously "
                    + "opted out"),

    /**
     * The day counts appear only in the description text. The constant holds no threshold value,
     * so changing the rule elsewhere needs a matching description edit here.
     */
    WEAR_HOME_HATS_SHOW_TOO_NEW(Counter$Prefix.WEAR_HOME, "hats-show-too-new",
            "Number of times we did not show the HaTS survey because the device was activated "
                    + "less than 30 days ago"),

    WEAR_HOME_HATS_SHOW_INACTIVE(Counter$Prefix.WEAR_HOME, "hats-show-inactive",
            "Number of times we did not show the HaTS survey because the device had been "
                    + "inactive for more than 7 days"),

    /**
     * The start counter for a full contact sync in Home. Its finish counter below uses the bare
     * name "contact-sync-full-success" even though the identifier says FINISH.
     */
    WEAR_HOME_CONTACT_SYNC_FULL_START(Counter$Prefix.WEAR_HOME,
            "contact-sync-full-start",
            "Number of times a full contact sync is started in Home"),

    WEAR_HOME_CONTACT_SYNC_FULL_FINISH(Counter$Prefix.WEAR_HOME,
            "contact-sync-full-success",
            "Number of times a full contact sync completes successfully in Home"),

    /**
     * The contacts-app counters below use bare names starting "contacts-app-". The contact-sync
     * counters use "contact-sync-" instead.
     */
    WEAR_HOME_CONTACT_APP_SEND_SMS(Counter$Prefix.WEAR_HOME,
            "contacts-app-send-sms",
            "Number of times an SMS flow is started from the Contacts app/complication"),

    WEAR_HOME_CONTACT_APP_SEND_3P_CHAT(Counter$Prefix.WEAR_HOME,
            "contacts-app-send-3p-chat",
            "Number of times an third-party chat flow is started from the Contacts "
                    + "app/complication"),

    WEAR_HOME_CONTACT_APP_START_CALL(Counter$Prefix.WEAR_HOME,
            "contacts-app-start-call",
            "Number of times a call is started from the Contacts app/complication"),

    WEAR_HOME_CONTACT_APP_OPEN(Counter$Prefix.WEAR_HOME,
            "contacts-app-open",
            "Number of times the contacts app is opened"),

    WEAR_HOME_CONTACT_APP_CONTACT_OPENED(Counter$Prefix.WEAR_HOME,
            "contacts-app-contact-opened",
            "Number of times a contact detail is opened"),

    /**
     * The method-package, method-phone and method-sms counters split clicks on a contact method by
     * kind.
     */
    WEAR_HOME_CONTACT_APP_CONTACT_METHOD_PACKAGE(Counter$Prefix.WEAR_HOME,
            "contacts-app-contact-method-package",
            "Number of times contact method was clicked for a given package"),

    WEAR_HOME_CONTACT_APP_CONTACT_METHOD_PHONE(Counter$Prefix.WEAR_HOME,
            "contacts-app-contact-method-phone",
            "Number of times a phone contact method was clicked"),

    WEAR_HOME_CONTACT_APP_CONTACT_METHOD_SMS(Counter$Prefix.WEAR_HOME,
            "contacts-app-contact-method-sms",
            "Number of times a sms contact method was clicked"),

    /**
     * The general search counter and the keyboard and voice search counters below are separate
     * constants with separate bare names. The enum does not require the general count to equal the
     * other two.
     */
    WEAR_HOME_CONTACT_SEARCH(Counter$Prefix.WEAR_HOME,
            "contacts-app-search",
            "Number of times a search is run using keyboard IME in the contacts app"),

    WEAR_HOME_CONTACT_SEARCH_KEYBOARD(Counter$Prefix.WEAR_HOME,
            "contacts-app-search-keyboard",
            "Number of times that a search is run using keyboard ime"),

    WEAR_HOME_CONTACT_SEARCH_VOICE(Counter$Prefix.WEAR_HOME,
            "contacts-app-search-voice",
            "Number of times that a search is run using voice ime"),

    /**
     * Starred and unstarred counters have the bare names "contacts-app-starred" and
     * "contacts-app-unstarred".
     */
    WEAR_HOME_CONTACT_STARRED(Counter$Prefix.WEAR_HOME,
            "contacts-app-starred",
            "Number of times that a contact is starred (favorited)"),

    WEAR_HOME_CONTACT_UNSTARRED(Counter$Prefix.WEAR_HOME,
            "contacts-app-unstarred",
            "Number of times that a search is unstarred (unfavorited)"),

    /**
     * WEAR_HOME's full-sync failure counter; COMPANION_CONTACT_SYNC_FULL_FAILURE uses the same
     * bare name, "contact-sync-full-fail", under COMPANION.
     */
    WEAR_HOME_CONTACT_SYNC_FULL_FAILURE(Counter$Prefix.WEAR_HOME,
            "contact-sync-full-fail",
            "Number of times a full contact sync fails in Home"),

    /**
     * Permission-denied syncs are counted here rather than as starts or failures, going by the
     * description.
     */
    WEAR_HOME_CONTACT_SYNC_FULL_PERMISSION_DENIED(Counter$Prefix.WEAR_HOME,
            "contact-sync-full-permission-denied",
            "Number of times an full contact sync is not started because permissions are missing"),

    /**
     * The incremental start, finish, failure and permission-denied counters mirror the full-sync
     * set above, with "incremental" in place of "full".
     */
    WEAR_HOME_CONTACT_SYNC_INCREMENTAL_START(Counter$Prefix.WEAR_HOME,
            "contact-sync-incremental-start",
            "Number of times an incremental contact sync is started in Home"),

    WEAR_HOME_CONTACT_SYNC_INCREMENTAL_FINISH(Counter$Prefix.WEAR_HOME,
            "contact-sync-incremental-success",
            "Number of times an incremental contact sync completes successfully in Home"),

    WEAR_HOME_CONTACT_SYNC_INCREMENTAL_FAILURE(Counter$Prefix.WEAR_HOME,
            "contact-sync-incremental-fail",
            "Number of times an incremental contact sync fails in Home"),

    WEAR_HOME_CONTACT_SYNC_INCREMENTAL_PERMISSION_DENIED(Counter$Prefix.WEAR_HOME,
            "contact-sync-incremental-permission-denied",
            "Number of times an incremental contact sync is not started because permissions "
                    + "are missing"),

    /**
     * The raw-contact processing counters count single contacts within a sync. They are separate
     * from the sync-level start and failure counters above.
     */
    WEAR_HOME_CONTACT_SYNC_FULL_RAW_CONTACT_PROCESSING_STARTED(Counter$Prefix.WEAR_HOME,
            "contact-sync-full-raw-contact-processing-start",
            "Number of times processing of a raw contact is started during a full "
                    + "contact sync in Home"),

    WEAR_HOME_CONTACT_SYNC_FULL_RAW_CONTACT_PROCESSING_FAILURE(Counter$Prefix.WEAR_HOME,
            "contact-sync-full-raw-contact-processing-fail",
            "Number of times processing of a raw contact hits an error during a full contact "
                    + "sync in Home"),

    WEAR_HOME_CONTACT_SYNC_INCREMENTAL_RAW_CONTACT_PROCESSING_STARTED(Counter$Prefix.WEAR_HOME,
            "contact-sync-incremental-raw-contact-processing-start",
            "Number of times processing of a raw contact is started during an incremental "
                    + "contact sync in Home"),

    WEAR_HOME_CONTACT_SYNC_INCREMENTAL_RAW_CONTACT_PROCESSING_FAILURE(Counter$Prefix.WEAR_HOME,
            "contact-sync-incremental-raw-contact-processing-fail",
            "Number of times processing of a raw contact hits an error during an "
                    + "incremental contact sync in Home"),

    /**
     * Qualified name: WEAR_HOME's name, a colon, "contact-sync-incremental-delete-batch-fail".
     */
    WEAR_HOME_CONTACT_SYNC_INCREMENTAL_DELETE_BATCH_FAILURE(Counter$Prefix.WEAR_HOME,
            "contact-sync-incremental-delete-batch-fail",
            "Number of times deleting a batch of contacts fails during an incremental "
                    + "contact sync in Home"),

    /**
     * Its bare name repeats "wear-home-" inside the string, on top of the WEAR_HOME prefix.
     */
    WEAR_HOME_SCREEN_REAWAKENED_WITHIN_SHORT_OFF_TIME_THRESHOLD(Counter$Prefix.WEAR_HOME,
            "wear-home-screen-reawakened-within-short-off-time-threshold",
            "Number of times the screen reawakens within a short time of being turned off"),

    /**
     * The ARI request, success and failure counters share COMPANION. Their bare names are
     * "ari-request", "ari-success" and "ari-fail".
     */
    COMPANION_ARI_REQUEST(Counter$Prefix.COMPANION, "ari-request",
            "Number of requests to record events in ARI (docs.example/ari)."),

    COMPANION_ARI_SUCCESS(Counter$Prefix.COMPANION, "ari-success",
            "Number of successfully written events in ARI (docs.example/ari)."),

    COMPANION_ARI_FAILURE(Counter$Prefix.COMPANION, "ari-fail",
            "Number of failures attempting to record events in ARI (docs.example/ari)."),

    /**
     * The pairing counters cover the associate call and its success. The counter between them
     * covers devices where the needed feature is missing.
     */
    COMPANION_PAIR_CDM_ASSOCIATE_REQUEST(Counter$Prefix.COMPANION, "pair-cdm-associate-request",
            "Number of times CompanionDeviceManager associate API is invoked during pairing"),

    COMPANION_PAIR_SUFFICIENT_API_BUT_CDM_NOT_SUPPORTED(Counter$Prefix.COMPANION,
            "pair-sufficient-api-but-cdm-not-supported",
            "Number of times a device on API 26 or higher tries to pair but "
                + "FEATURE_COMPANION_DEVICE_SETUP isn't supported"),

    COMPANION_PAIR_CDM_ASSOCIATE_SUCCESS(Counter$Prefix.COMPANION, "pair-cdm-associate-success",
            "Number of times CompanionDeviceManager user is successful using associate API "
                    + "during pairing"),

    /**
     * The relink counters below trace one flow: notification posted, request, then success,
     * reject, device not found or failed load. Each outcome has its own bare name.
     */
    COMPANION_RELINK_NOTIF_DISPLAYED(Counter$Prefix.COMPANION, "relink-notif-displayed",
            "Number of times relink notification is posted"),

    COMPANION_RELINK_CDM_ASSOCIATE_REQUEST(Counter$Prefix.COMPANION, "relink-cdm-associate-request",
            "Number of times user enters migration flow"),

    COMPANION_RELINK_CDM_ASSOCIATE_SUCCESS(Counter$Prefix.COMPANION, "relink-cdm-associate-success",
            "Number of times CompanionDeviceManager user is successful using associate API during"
                    + " migration flow"),

    COMPANION_RELINK_CDM_ASSOCIATE_REJECT(Counter$Prefix.COMPANION, "relink-cdm-associate-reject",
            "Number of times CompanionDeviceManager user rejects the suggestion to relink device "
                    + "and exits app during migration flow"),

    COMPANION_RELINK_CDM_ASSOCIATE_DID_NOT_FIND_DEVICE(Counter$Prefix.COMPANION,
            "relink-cdm-associate-did-not-find-device",
            "Number of times CompanionDeviceManager failed to find the device we specified during "
                    + "migration flow"),

    COMPANION_RELINK_CDM_ASSOCIATE_DID_NOT_LOAD(Counter$Prefix.COMPANION,
            "relink-cdm-associate-did-not-load",
            "Number of times CompanionDeviceManager associate call failed to load"),

    /**
     * The notification-access counters split requests made directly, made through the device
     * manager, and fallbacks to the older flow.
     */
    COMPANION_NOTIFICATION_ACCESS_REQUEST(Counter$Prefix.COMPANION, "notification-policy-access-request",
            "Number of times notification policy access is requested"),


    COMPANION_NOTIFICATION_ACCESS_SUCCESS(Counter$Prefix.COMPANION, "notification-policy-access-success",
            "Number of times notification policy access is granted"),


    COMPANION_NOTIFICATION_ACCESS_CDM_REQUEST(Counter$Prefix.COMPANION,
            "notification-policy-access-cdm-request",
            "Number of times notification policy access is requested with "
                    + "CompanionDeviceManager"),

    COMPANION_NOTIFICATION_ACCESS_CDM_SUCCESS(Counter$Prefix.COMPANION,
            "notification-policy-access-cdm-success",
            "Number of times notification policy access is granted with CompanionDeviceManager"),

    COMPANION_NOTIFICATION_ACCESS_FALLBACK_REQUEST(Counter$Prefix.COMPANION,
            "notification-policy-access-fallback-request",
            "Number of times notification policy access is requested with "
                    + "CompanionDeviceManager but falls back to the old flow"),

    /**
     * The companion HATS counters run from the scheduled job through notify and show to opt-out.
     * Their bare names start "hats-".
     */
    COMPANION_HATS_CSAT_JOB_EXECUTE(Counter$Prefix.COMPANION, "hats-csat-job-execute",
            "Number of times the HaTS CSat survey job was run on Companion"),

    COMPANION_HATS_NOTIFY_REQUEST(Counter$Prefix.COMPANION, "hats-notify-request",
            "Number of times HaTS surveys were requested on Companion"),

    COMPANION_HATS_NOTIFY_SUCCESS(Counter$Prefix.COMPANION, "hats-notify-success",
            "Number of times a HaTS notification was posted on Companion for a requested "
                    + "HaTS survey."),

    /**
     * Shares the bare name "hats-show-request" with WEAR_HOME_HATS_SHOW_REQUEST; they differ only
     * by prefix.
     */
    COMPANION_HATS_SHOW_REQUEST(Counter$Prefix.COMPANION, "hats-show-request",
            "Number of times the HaTS survey was requested to be shown to the user in Companion"),

    COMPANION_HATS_SHOW_SUCCESS(Counter$Prefix.COMPANION, "hats-show-success",
            "Number of times the HaTS survey was shown successfully to the user in Companion"),

    COMPANION_HATS_OPT_OUT(Counter$Prefix.COMPANION, "hats-opt-out",
            "Number of times opt-out was requested by users from HaTS surveys"),

    /**
     * The setup-logging counters record out-of-order calls: extra starts, ends without a start,
     * and logging outside a session. Each case has its own bare name.
     */
    COMPANION_SETUP_LOGGING_SESSION_EXTRA_START(Counter$Prefix.COMPANION,
            "setup-logging-session-extra-start",
            "Number of times we try to start a setup session we have already started"),

    COMPANION_SETUP_LOGGING_SESSION_FALSE_END(Counter$Prefix.COMPANION,
            "setup-logging-session-false-end",
            "Number of times we try to end a setup session that has not started"),

    COMPANION_SETUP_LOGGING_STAGE_EXTRA_START(Counter$Prefix.COMPANION,
            "setup-logging-stage-extra-start",
            "Number of times we try to log the start of a stage we have already logged the start "
                    + "of"),

    COMPANION_SETUP_LOGGING_STAGE_FALSE_END(Counter$Prefix.COMPANION,
            "setup-logging-stage-false-end",
            "Number of times we try to log the end of a stage we haven't logged the start of"),

    COMPANION_SETUP_LOGGING_STAGE_LOG_OUTSIDE_SESSION(Counter$Prefix.COMPANION,
            "setup-logging-stage-log-outside-session",
            "Number of times we try to log an event outside of a setup session"),

    /**
     * Qualified name: COMPANION's name, a colon, "shortcut-manage-app-notification-clicked".
     */
    COMPANION_SHORTCUT_MANAGE_APP_NOTIFICATION_CLICKED(Counter$Prefix.COMPANION,
            "shortcut-manage-app-notification-clicked",
            "Number of times the manage app notification shortcut was clicked"),

    /**
     * The guardian-mode enabled and disabled counters are two constants, not one counter with a
     * state.
     */
    WEAR_HOME_GUARDIAN_MODE_ENABLED(Counter$Prefix.WEAR_HOME, "guardian-mode-enabled",
            "Number of times the Guardian Mode was switched on"),

    WEAR_HOME_GUARDIAN_MODE_DISABLED(Counter$Prefix.WEAR_HOME, "guardian-mode-disabled",
            "Number of times the Guardian Mode was switched off"),

    WEAR_HOME_KEYGUARD_OFFBODY_LOCK(Counter$Prefix.WEAR_HOME, "keyguard-offbody-lock",
            "Number of times that a device was locked due to an off-body signal."),

    WEAR_HOME_DEFAULT_WATCH_FACE_CREATED(Counter$Prefix.WEAR_HOME, "default-watch-face-created",
            "Number of times that the Simple watch face was created."),

    /**
     * Passes TEST_WEAR, so power-test increments report through TEST_WEAR's source rather than
     * WEAR_HOME's.
     */
    TEST_WEAR_POWER(Counter$Prefix.TEST_WEAR, "power",
            "Incremented during power tests to test impact of "
                    + "counter usage on power."),

    /**
     * The Wi-Fi access-point counters count start and stop messages, results sent, and stops
     * caused by the timeout rather than a stop message.
     */
    WEAR_HOME_WIFI_AP_LIST_START_RECEIVED(Counter$Prefix.WEAR_HOME, "wifi-ap-list-start-received",
            "Number of times the start wifi updates RPC was received"),

    WEAR_HOME_WIFI_AP_LIST_STOP_RECEIVED(Counter$Prefix.WEAR_HOME, "wifi-ap-list-stop-received",
            "Number of times the stop wifi updates RPC was received"),

    /**
     * Qualified name: WEAR_HOME's name, a colon, "update-notif-package-info-exception".
     */
    WEAR_HOME_UPDATE_NOTIF_PACKAGE_INFO_EXCECPTION(Counter$Prefix.WEAR_HOME,
            "update-notif-package-info-exception",
            "Number of times we failed to show the \"update home\" notification because "
                    + "loading the package info failed"),

    WEAR_HOME_WATCH_FACE_LONG_PRESS_SETTINGS(Counter$Prefix.WEAR_HOME, "watch-face-long-press-settings",
            "Number of times watch face settings was launched with a long press on the "
                    + "watch face"),

    WEAR_HOME_WIFI_AP_LIST_RESULT_SENT(Counter$Prefix.WEAR_HOME, "wifi-ap-list-result-sent",
            "Number of times we sent a WiFi access points result message "
                    + "to the companion"),

    WEAR_HOME_WIFI_AP_LIST_TIMEOUT_FIRED(Counter$Prefix.WEAR_HOME, "wifi-ap-list-timeout-fired",
            "Number of times we stopped sending WiFi updates due to a timeout rather than "
                    + "stop RPC"),

    /**
     * The six await constants form two triples, one under WEAR_HOME and one under COMPANION, with
     * identical bare names. Each triple counts waits, timeouts and other failures.
     */
    WEAR_HOME_WEARABLE_HOST_AWAIT(
            Counter$Prefix.WEAR_HOME,
            "wearable-host-await",
            "Number of times we blocked waiting for a result from GMScore using WearableHostUtil.await"),

    WEAR_HOME_WEARABLE_HOST_AWAIT_TIMEOUT(
            Counter$Prefix.WEAR_HOME,
            "wearable-host-await-timeout",
            "Number of times we got a timeout error from GMScore using WearableHostUtil.await"),

    WEAR_HOME_WEARABLE_HOST_AWAIT_NONTIMEOUT_FAIL(
            Counter$Prefix.WEAR_HOME,
            "wearable-host-await-nontimeout-fail",
            "Number of times we got a non-timeout error from GMScore using WearableHostUtil.await"),

    /**
     * The COMPANION copy of WEAR_HOME_WEARABLE_HOST_AWAIT. Its qualified name differs from the
     * WEAR_HOME one only in the prefix part.
     */
    COMPANION_WEARABLE_HOST_AWAIT(
            Counter$Prefix.COMPANION,
            "wearable-host-await",
            "Number of times we blocked waiting for a result from GMScore using WearableHostUtil.await"),

    COMPANION_WEARABLE_HOST_AWAIT_TIMEOUT(
            Counter$Prefix.COMPANION,
            "wearable-host-await-timeout",
            "Number of times we got a timeout error from GMScore using WearableHostUtil.await"),

    COMPANION_WEARABLE_HOST_AWAIT_NONTIMEOUT_FAIL(
            Counter$Prefix.COMPANION,
            "wearable-host-await-nontimeout-fail",
            "Number of times we got a non-timeout error from GMScore using WearableHostUtil.await"),

    /**
     * The first-party licence counters count attempts and successful provides under separate bare
     * names.
     */
    WEAR_HOME_FIRST_PARTY_LICENCE_ATTEMPTED(Counter$Prefix.WEAR_HOME,
            "first-party-licence-attempted",
            "Number of times a first-party app attempted to provide a licence"),

    WEAR_HOME_FIRST_PARTY_LICENCE_PROVIDED(Counter$Prefix.WEAR_HOME,
            "first-party-licence-provided",
            "Number of times a first-party app succesfully provided a licence"),

    /**
     * Qualified name: WEAR_HOME's name, a colon, "visual-element-user-event".
     */
    WEAR_HOME_VISUAL_ELEMENT_USER_EVENT(Counter$Prefix.WEAR_HOME,
            "visual-element-user-event",
            "Number of times a user event was detected by the Visual Element loggers"),

    /**
     * The voicelatency and OEM setup counters are single companion counters with no paired success
     * or failure constant.
     */
    COMPANION_VOICELATENCY_RPC_RECEIVED(Counter$Prefix.COMPANION,
            "voicelatency-rpc-received",
            "Number of times Companion receives an RPC for voice latency from Home"),

    COMPANION_OEM_SETUP_DATA_ITEM_ABSENT(Counter$Prefix.COMPANION,
            "oem-setup-data-item-absent",
            "Number of times the oem setup info DataItem is absent on Companion"),

    /**
     * The wet-mode start counter and the two end counters below split endings into relaunch and no
     * relaunch. A start is counted once, whichever way it ends.
     */
    WEAR_HOME_WET_MODE_STARTED(Counter$Prefix.WEAR_HOME, "wet-mode-started",
            "Number of times Wet Mode is started"),

    WEAR_HOME_WET_MODE_ENDED_RELAUNCH(Counter$Prefix.WEAR_HOME, "wet-mode-ended-relaunch",
            "Number of times Wet Mode is ended and another activity is relaunched"),

    WEAR_HOME_WET_MODE_ENDED_NO_RELAUNCH(Counter$Prefix.WEAR_HOME, "wet-mode-ended-no-relaunch",
            "Number of times Wet Mode is ended without a relaunch"),

    /**
     * The reminder counters carry WEAR_REMINDERS in their identifiers but pass WEAR_HOME. They
     * report through Home's source under bare names starting "reminders-".
     */
    WEAR_REMINDERS_AGSA_ACTION_QUEUED(Counter$Prefix.WEAR_HOME, "reminders-agsa-action-queue",
            "Number of times a reminder request is queued waiting for the AGSA backend"),

    WEAR_REMINDERS_COMPANION_DISCONNECTED(Counter$Prefix.WEAR_HOME, "reminders-rpc-fail-companion-disconnected",
            "Number of times a reminder request fails due a disconnected companion"),

    WEAR_REMINDERS_COMPANION_OUT_OF_DATE(Counter$Prefix.WEAR_HOME, "reminders-rpc-fail-companion-out-of-date",
            "Number of times a reminder request fails due to an out of date companion"),

    /**
     * The service bind counter and the error and unavailable counters below split bind attempts
     * from two kinds of bind failure.
     */
    WEAR_REMINDERS_AGSA_SERVICE_BIND(Counter$Prefix.WEAR_HOME, "reminders-agsa-service-bind",
            "Number of times home attempts to bind to the AGSA reminder backend service"),

    WEAR_REMINDERS_AGSA_SERVICE_ERROR(Counter$Prefix.WEAR_HOME, "reminders-agsa-service-error",
            "Number of times home fails to bind to the AGSA reminder backend service due to an error"),

    WEAR_REMINDERS_AGSA_SERVICE_UNAVAILABLE(Counter$Prefix.WEAR_HOME, "reminders-agsa-service-unavailable",
            "Number of times home fails to bind to the AGSA reminder backend service because it's not enabled"),

    WEAR_REMINDERS_ARP_ERROR(Counter$Prefix.WEAR_HOME, "reminders-arp-error",
            "Number of times a reminder request fails due to an error in ARP (GmsCore)"),

    /**
     * The two handle-message counters split requests by which backend handles them. The
     * unknown-message-id counter below catches ids neither handles.
     */
    WEAR_REMINDERS_AGSA_HANDLE_MESSAGE(Counter$Prefix.WEAR_HOME, "reminders-agsa-request",
            "Number of times a request is to be handled by the AGSA reminders backend"),

    WEAR_REMINDERS_COMPANION_HANDLE_MESSAGE(Counter$Prefix.WEAR_HOME, "reminders-companion-rpc-request",
            "Number of times a request is to be handled by the companion reminders backend"),

    WEAR_REMINDERS_UNKNOWN_MESSAGE_ID(Counter$Prefix.WEAR_HOME, "reminders-unknown-message-id",
            "Number of times the reminders microapp issues an unknown request"),

    /**
     * The disable-microapp counter and the five after it give each outcome of a disable request
     * its own bare name, starting "reminders-disable-v1-microapp".
     */
    WEAR_REMINDERS_DISABLE_MICROAPP(Counter$Prefix.WEAR_HOME, "reminders-disable-v1-microapp",
            "Number of times AGSA requests Home to disable the v1 Reminders microapp"),

    WEAR_REMINDERS_DISABLE_MICROAPP_FAIL_SIGNATURE_CHECK(Counter$Prefix.WEAR_HOME,
            "reminders-disable-v1-microapp-fail-signature-check",
            "Number of times the v1 Reminders microapp cannot be disabled due to an "
                    + "non-Google-signed requester"),

    WEAR_REMINDERS_DISABLE_MICROAPP_ALREADY_DISABLED(Counter$Prefix.WEAR_HOME,
            "reminders-disable-v1-microapp-already-disabled",
            "Number of times the v1 Reminders microapp is requested to be disabled, but "
                    + "is already disabled"),

    WEAR_REMINDERS_DISABLE_MICROAPP_NOT_INSTALLED(Counter$Prefix.WEAR_HOME,
            "reminders-disable-v1-microapp-not-installed",
            "Number of times the v1 Reminders microapp is requested to be disabled, but "
                    + "is not installed"),

    WEAR_REMINDERS_DISABLE_MICROAPP_FAIL_BAD_PERMISSIONS(Counter$Prefix.WEAR_HOME,
            "reminders-disable-v1-microapp-fail-bad-permissions",
            "Number of times the v1 Reminders microapp is requested to be disabled, but "
                    + "fails due to home lacking the necessary permission"),

    WEAR_REMINDERS_DISABLE_MICROAPP_FAIL_UNKNOWN(Counter$Prefix.WEAR_HOME,
            "reminders-disable-v1-microapp-fail-unknown",
            "Number of times the v1 Reminders microapp is requested to be disabled, but "
                    + "fails for reasons unknown"),

    /**
     * Passes COMPANION even though the identifier has no COMPANION part.
     */
    NOTIFICATION_MONITOR_PHONE_REBOOT_REQUIRED_NOTIFICATION_CLICKED(Counter$Prefix.COMPANION,
            "notification-monitor-phone-reboot-required-notif-clicked",
            "Number of times the reboot required notification to resync notifications is clicked"),

    /**
     * The companion settings counters below use bare names starting "companion-setting-clicked-"
     * or "companion-setting-toggled-". The middle word shows whether the control is clicked or
     * toggled.
     */
    COMPANION_SETTING_CLICKED_MUTED_APPS(Counter$Prefix.COMPANION, "companion-setting-clicked-muted-apps",
            "Number of times the Muted apps setting is clicked"),

    COMPANION_SETTING_CLICKED_CALENDAR(Counter$Prefix.COMPANION, "companion-setting-clicked-calendar",
            "Number of times the Calendar setting is clicked"),

    COMPANION_SETTING_CLICKED_ADVANCED(Counter$Prefix.COMPANION, "companion-setting-clicked-advanced",
            "Number of times the Advanced Settings button is clicked"),

    COMPANION_SETTING_CLICKED_PRIVACY(Counter$Prefix.COMPANION, "companion-setting-clicked-privacy",
            "Number of times the Privacy setting is clicked"),

    COMPANION_SETTING_CLICKED_ASSISTANT_GROUP(Counter$Prefix.COMPANION,
            "companion-setting-clicked-assistant-group",
            "Number of times the Assistant Group settings is clicked"),

    COMPANION_SETTING_CLICKED_ASSISTANT(Counter$Prefix.COMPANION, "companion-setting-clicked-assistant",
            "Number of times the Assistant setting is clicked"),

    COMPANION_SETTING_CLICKED_ASSISTANT_HELP(Counter$Prefix.COMPANION,
            "companion-setting-clicked-assistant-help",
            "Number of times the Assistant help option is clicked"),

    /**
     * The combined ringer setting is counted as toggled and the granular one as clicked; the bare
     * names keep that split.
     */
    COMPANION_SETTING_TOGGLED_DYNAMIC_RINGER_COMBINED(Counter$Prefix.COMPANION,
            "companion-setting-toggled-dynamic-ringer-combined",
            "Number of times the Dynamic Ringer combined setting is toggled"),

    COMPANION_SETTING_CLICKED_DYNAMIC_RINGER_GRANULAR(Counter$Prefix.COMPANION,
            "companion-setting-clicked-dynamic-ringer-granular",
            "Number of times the Dynamic Ringer granular setting is clicked"),

    COMPANION_SETTING_TOGGLED_ALWAYS_ON(Counter$Prefix.COMPANION, "companion-setting-toggled-always-on",
            "Number of times the Always on setting is toggled"),

    COMPANION_SETTING_TOGGLED_TILT_TO_WAKE(Counter$Prefix.COMPANION, "companion-setting-toggled-tilt-to-wake",
            "Number of times the Tilt to wake setting is toggled"),

    COMPANION_SETTING_CLICKED_RESYNC_APPS(Counter$Prefix.COMPANION, "companion-setting-clicked-resync-apps",
            "Number of times the Resync apps setting is clicked"),

    COMPANION_SETTING_CLICKED_STORAGE_USAGE(Counter$Prefix.COMPANION,
            "companion-setting-clicked-storage-usage",
            "Number of times the Storage usage setting is clicked"),

    COMPANION_SETTING_CLICKED_BATTERY_USAGE(Counter$Prefix.COMPANION,
            "companion-setting-clicked-battery-usage",
            "Number of times the Battery usage setting is clicked"),

    COMPANION_SETTING_CLICKED_VOICE_ACTIONS(Counter$Prefix.COMPANION,
            "companion-setting-clicked-voice-actions",
            "Number of times the Voice actions setting is clicked"),

    COMPANION_SETTING_CLICKED_MANAGE_ACCOUNTS(Counter$Prefix.COMPANION,
            "companion-setting-clicked-manage-accounts",
            "Number of times the Manage accounts setting is clicked"),

    COMPANION_SETTING_CLICKED_APP_USAGE(Counter$Prefix.COMPANION, "companion-setting-clicked-app-usage",
            "Number of times the App usage setting is clicked"),

    COMPANION_SETTING_CLICKED_CELLULAR(Counter$Prefix.COMPANION, "companion-setting-clicked-cellular",
            "Number of times the Cellular setting is clicked"),

    /**
     * Its bare name starts "companion-button-" rather than "companion-setting-". It is the only
     * button counter in this block.
     */
    COMPANION_BUTTON_CLICKED_UNPAIR(Counter$Prefix.COMPANION, "companion-button-clicked-unpair",
            "Number of times the Unpair/Forget device button is clicked"),

    COMPANION_SETTING_TOGGLED_MUTE_CALLS(Counter$Prefix.COMPANION, "companion-setting-toggled-mute-calls",
            "Number of times the Mute calls setting is toggled"),

    COMPANION_SETTING_TOGGLED_MUTE_NOTIFICATIONS(Counter$Prefix.COMPANION,
            "companion-setting-toggled-mute-notifications",
            "Number of times the Mute notifications setting is toggled"),

    COMPANION_SETTING_CLICKED_CARD_PREVIEW(Counter$Prefix.COMPANION, "companion-setting-clicked-card-preview",
            "Number of times the Card Preview setting is clicked"),

    COMPANION_SETTING_CLICKED_NOTIFICATIONS(Counter$Prefix.COMPANION, "companion-setting-clicked-notifications",
            "Number of times the Notifications setting is clicked"),

    /**
     * The warning counters come in a shown set and a clicked set. The bare names end in "-shown"
     * or "-clicked", and some clicked counters split into allow and deny.
     */
    COMPANION_WARNING_DISABLE_BATTERY_OPTIMIZATION_SHOWN(Counter$Prefix.COMPANION,
            "warning-disable-battery-optimization-shown",
            "Incremented if the battery optimization warning was shown during a session."),

    COMPANION_WARNING_ENABLE_BLUETOOTH_SHOWN(Counter$Prefix.COMPANION,
            "warning-enable-bluetooth-shown",
            "Incremented if the Bluetooth warning was shown during a session."),

    COMPANION_WARNING_GRANT_SMS_PERMISSION_SHOWN(Counter$Prefix.COMPANION,
            "warning-grant-sms-permission-shown",
            "Incremented if the SMS permission warning was shown during a session."),

    COMPANION_WARNING_APP_UPDATE_SHOWN(Counter$Prefix.COMPANION,
            "warning-app-update-shown",
            "Incremented if the app update warning was shown during a session."),

    COMPANION_WARNING_ENABLE_GSA_SHOWN(Counter$Prefix.COMPANION,
            "warning-enable-gsa-shown",
            "Incremented if the enable GSA warning was shown during a session."),

    COMPANION_WARNING_UPDATE_GSA_SHOWN(Counter$Prefix.COMPANION,
            "warning-update-gsa-shown",
            "Incremented if the update GSA warning was shown during a session."),

    COMPANION_WARNING_ENABLE_LOCATION_SHOWN(Counter$Prefix.COMPANION,
            "warning-enable-location-shown",
            "Incremented if the enable Location warning was shown during a session."),

    COMPANION_WARNING_ENABLE_NOTIFICATION_ACCESS_SHOWN(Counter$Prefix.COMPANION,
            "warning-enable-notification-access-shown",
            "Incremented if the notification access warning was shown during a session."),

    COMPANION_WARNING_OPT_IN_GOOGLE_NOW_SHOWN(Counter$Prefix.COMPANION,
            "warning-opt-in-google-now-shown",
            "Incremented if the opt in Google Now warning was shown during a session."),

    COMPANION_WARNING_REPAIR_BLUETOOTH_SHOWN(Counter$Prefix.COMPANION,
            "warning-repair-bluetooth-shown",
            "Incremented if the repair bluetooth warning was shown during a session."),

    COMPANION_WARNING_GRANT_PHONE_PERMISSION_SHOWN(Counter$Prefix.COMPANION,
            "warning-grant-phone-permission-shown",
            "Incremented if the Phone permission warning was shown during a session."),

    COMPANION_WARNING_REBOOT_REQUIRED_SHOWN(Counter$Prefix.COMPANION,
            "warning-reboot-required-shown",
            "Incremented if the reboot required warning was shown during a session."),

    COMPANION_WARNING_GRANT_LOCATION_PERMISSION_SHOWN(Counter$Prefix.COMPANION,
            "warning-grant-location-permission-shown",
            "Incremented if the Location permission warning was shown during a session."),

    /**
     * The clicked set starts here. Each warning's clicked bare name reuses its shown bare name
     * with "-clicked" in place of "-shown".
     */
    COMPANION_WARNING_DISABLE_BATTERY_OPTIMIZATION_CLICKED(Counter$Prefix.COMPANION,
            "warning-disable-battery-optimization-clicked",
            "Incremented if the Stay connected button was clicked."),

    COMPANION_WARNING_ENABLE_BLUETOOTH_CLICKED(Counter$Prefix.COMPANION,
            "warning-enable-bluetooth-clicked",
            "Incremented if the Turn on Bluetooth button was clicked."),

    /**
     * The SMS permission warning has separate allow and deny counters. The phone permission
     * warning below has the same split, but the location one has a single clicked counter.
     */
    COMPANION_WARNING_GRANT_SMS_PERMISSION_ALLOW_CLICKED(Counter$Prefix.COMPANION,
            "warning-grant-sms-permission-allow-clicked",
            "Incremented if the SMS permission Allow button was clicked."),

    COMPANION_WARNING_GRANT_SMS_PERMISSION_DENY_CLICKED(Counter$Prefix.COMPANION,
            "warning-grant-sms-permission-deny-clicked",
            "Incremented if the SMS permission Deny button was clicked."),

    COMPANION_WARNING_APP_UPDATE_CLICKED(Counter$Prefix.COMPANION,
            "warning-app-update-clicked",
            "Incremented if the Update App button was clicked."),

    COMPANION_WARNING_ENABLE_GSA_CLICKED(Counter$Prefix.COMPANION,
            "warning-enable-gsa-clicked",
            "Incremented if the Enable GSA was clicked."),

    COMPANION_WARNING_UPDATE_GSA_CLICKED(Counter$Prefix.COMPANION,
            "warning-update-gsa-clicked",
            "Incremented if the Update GSA was clicked."),

    COMPANION_WARNING_ENABLE_LOCATION_CLICKED(Counter$Prefix.COMPANION,
            "warning-enable-location-clicked",
            "Incremented if the Turn on Location button was clicked."),

    COMPANION_WARNING_ENABLE_NOTIFICATION_ACCESS_CLICKED(Counter$Prefix.COMPANION,
            "warning-enable-notification-access-clicked",
            "Incremented if the Turn on watch notifications button was clicked."),

    COMPANION_WARNING_OPT_IN_GOOGLE_NOW_CLICKED(Counter$Prefix.COMPANION,
            "warning-opt-in-google-now-clicked",
            "Incremented if the Turn on Google feed button was clicked."),

    COMPANION_WARNING_REPAIR_BLUETOOTH_CLICKED(Counter$Prefix.COMPANION,
            "warning-repair-bluetooth-clicked",
            "Incremented if the Reconnect button was clicked."),

    COMPANION_WARNING_GRANT_PHONE_PERMISSION_ALLOW_CLICKED(Counter$Prefix.COMPANION,
            "warning-grant-phone-permission-allow-clicked",
            "Incremented if the Phone permission Allow button was clicked."),

    COMPANION_WARNING_GRANT_PHONE_PERMISSION_DENY_CLICKED(Counter$Prefix.COMPANION,
            "warning-grant-phone-permission-deny-clicked",
            "Incremented if the Phone permission Deny button was clicked."),

    COMPANION_WARNING_GRANT_LOCATION_PERMISSION_CLICKED(Counter$Prefix.COMPANION,
            "warning-grant-location-permission-clicked",
            "Incremented if the Location permission button was clicked."),

    /**
     * The force-enable and flow-service-revived counters are single COMPANION counters with no
     * paired request or success constant.
     */
    COMPANION_FORCE_ENABLE_DEVICE_CONNECTION(Counter$Prefix.COMPANION,
            "companion-force-enable-device-connection",
            "Number of times device connection had to be forcibly enabled in Companion"),

    COMPANION_FLOW_SERVICE_REVIVED(Counter$Prefix.COMPANION, "flow-service-revived",
            "Number of times FlowService was revived in Companion"),

    /**
     * The shofar counters pass WEAR_HOME. The session begin/end pair and the reply
     * cancelled/sent/fail counters use bare names starting "shofar-".
     */
    WEAR_HOME_SHOFAR_SESSION_BEGIN(Counter$Prefix.WEAR_HOME, "shofar-session-begin",
            "Number of times the Reply to iMessage (docs.example/shofar) reply activity is started"),

    WEAR_HOME_SHOFAR_SESSION_END(Counter$Prefix.WEAR_HOME, "shofar-session-end",
            "Number of times the Reply to iMessage (docs.example/shofar) reply activity is exited"),

    WEAR_HOME_SHOFAR_REPLY_CANCELLED(Counter$Prefix.WEAR_HOME, "shofar-reply-cancelled",
            "Number of times the Reply to iMessage (docs.example/shofar) reply action is cancelled"),

    WEAR_HOME_SHOFAR_REPLY_SENT(Counter$Prefix.WEAR_HOME, "shofar-reply-sent",
            "Number of times the Reply to iMessage (docs.example/shofar) reply action is successful"),

    WEAR_HOME_SHOFAR_REPLY_FAIL(Counter$Prefix.WEAR_HOME, "shofar-reply-fail",
            "Number of times the Reply to iMessage (docs.example/shofar) reply action is failed"),

    WEAR_HOME_SHOFAR_FORGET_NUMBER(Counter$Prefix.WEAR_HOME, "shofar-forget-number",
            "Number of times the user chooses to forget a saved phone number"
                    + "in Reply to iMessage (docs.example/shofar)"),

    /**
     * The time-sync counters split syncs on connection from syncs during setup. Setup failures are
     * split further into timezone and time failures.
     */
    WEAR_HOME_TIME_SYNC_COMPANION_CONNECT(Counter$Prefix.WEAR_HOME, "time-sync-companion-connect",
            "Number of times the watch initiates a time sync on connection with the companion"),

    WEAR_HOME_TIME_SYNC_DURING_SETUP(Counter$Prefix.WEAR_HOME, "time-sync-during-setup",
            "Number of times the watch requests time from companion during setup"),

    WEAR_HOME_TIME_SYNC_DURING_SETUP_SUCCESS(Counter$Prefix.WEAR_HOME, "time-sync-during-setup-success",
            "Number of times the watch successfully syncs time from companion during setup"),

    WEAR_HOME_TIME_SYNC_DURING_SETUP_TIMEZONE_FAIL(Counter$Prefix.WEAR_HOME,
            "time-sync-during-setup-timezone-fail",
            "Number of times the watch failed to sync time from companion "
                    + "during setup because of a timezone failure"),

    WEAR_HOME_TIME_SYNC_DURING_SETUP_TIME_FAIL(Counter$Prefix.WEAR_HOME,
            "time-sync-during-setup-time-fail",
            "Number of times the watch failed to sync time from companion "
                    + "during setup because of a time failure"),

    /**
     * The ANCS received counter counts every event. The ignored counters below each name one
     * reason an event is dropped before processing.
     */
    WEAR_HOME_ANCS_EVENT_RECEIVED(Counter$Prefix.WEAR_HOME, "ancs-event-received",
            "Number of times an ANCS event is received"),

    WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_NOT_INITIALIZED(Counter$Prefix.WEAR_HOME,
            "ancs-event-received-ignored-not-initialized",
            "Number of times an ANCS event is ignored because the listener is not initialized"),

    WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_NULL(Counter$Prefix.WEAR_HOME, "ancs-event-received-ignored-null",
            "Number of times an ANCS event is ignored because it's null"),

    WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_EMPTY(Counter$Prefix.WEAR_HOME,
            "ancs-event-received-ignored-empty",
            "Number of times an ANCS event is ignored because it's empty"),

    WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_BLACKLISTED(Counter$Prefix.WEAR_HOME,
            "ancs-event-received-ignored-blacklisted",
            "Number of times an ANCS event is ignored because it's blacklisted"),

    WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_INVALID_DATE(Counter$Prefix.WEAR_HOME,
            "ancs-event-received-ignored-invalid-date",
            "Number of times an ANCS event is ignored because its date is wrong"),

    WEAR_HOME_ANCS_EVENT_RECEIVED_IGNORED_STALE(Counter$Prefix.WEAR_HOME, "ancs-event-received-ignored-stale",
            "Number of times an ANCS event is ignored because it's stale"),

    /**
     * Events that pass the checks are counted as a call or a notification. Notification events are
     * then split into post, update and remove counters.
     */
    WEAR_HOME_ANCS_EVENT_PROCESSED_INCOMING_CALL(Counter$Prefix.WEAR_HOME,
            "ancs-event-processed-incoming-call",
            "Number of times an ANCS event is received and processed as a call event"),

    WEAR_HOME_ANCS_EVENT_PROCESSED_NOTIFICATION(Counter$Prefix.WEAR_HOME,
            "ancs-event-processed-notification",
            "Number of times an ANCS event is received and processed as a notification event"),

    WEAR_HOME_ANCS_NOTIF_POST(Counter$Prefix.WEAR_HOME, "ancs-notif-post",
            "Number of times an ANCS notifications is added to the stream"),

    WEAR_HOME_ANCS_NOTIF_UPDATE(Counter$Prefix.WEAR_HOME, "ancs-notif-update",
            "Number of times an ANCS notifications is updated in the stream"),

    WEAR_HOME_ANCS_NOTIF_REMOVE(Counter$Prefix.WEAR_HOME, "ancs-notif-remove",
            "Number of times an ANCS notifications is removed from the stream due to ANCS request"),

    /**
     * The first constant to pass WEAR_HOME_IOS. Its bare name "ancs-event-received" matches
     * WEAR_HOME_ANCS_EVENT_RECEIVED, and the prefixes keep the two apart.
     */
    WEAR_HOME_IOS_ANCS_EVENT_RECEIVED(Counter$Prefix.WEAR_HOME_IOS, "ancs-event-received",
            "Number of times the iOS notification listener receives an ANCS event"),

    WEAR_HOME_IOS_NOTIFICATION_RECORD_POSTED(Counter$Prefix.WEAR_HOME_IOS, "notification-record-posted",
            "Number of times an iOS notification record is posted to the stream"),

    /**
     * The notification-record counters below share WEAR_HOME_IOS and bare names starting
     * "notification-record-". The ignored ones each name their own reason.
     */
    WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_UPDATE(Counter$Prefix.WEAR_HOME_IOS, "notification-record-ignored-update",
            "Number of times an iOS notification record update is ignored"),

    WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_INVALID_EVENT_ID(Counter$Prefix.WEAR_HOME_IOS, "notification-record-ignored-invalid-event-id",
            "Number of times an iOS notification record is ignored for an invalid event id"),

    WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_VOICEMAIL(Counter$Prefix.WEAR_HOME_IOS, "notification-record-ignored-voicemail",
            "Number of times an iOS voicemail notification record is ignored"),

    WEAR_HOME_IOS_NOTIFICATION_RECORD_DISMISS_REQUEST(Counter$Prefix.WEAR_HOME_IOS, "notification-record-dismiss-request",
            "Number of times the phone is asked to dismiss an iOS notification"),

    WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_DUPLICATE_MODIFICATION(Counter$Prefix.WEAR_HOME_IOS, "notification-record-ignored-duplicate-modification",
            "Number of times a duplicate iOS notification modification is ignored"),

    WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_UNKNOWN_NOTIFICATION_TO_MODIFY(Counter$Prefix.WEAR_HOME_IOS, "notification-record-ignored-unknown-notification-to-modify",
            "Number of times a modification of an unknown iOS notification is ignored"),

    WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_DELETED_NOTIFICATION_MODIFICATION(Counter$Prefix.WEAR_HOME_IOS, "notification-record-ignored-deleted-notification-modification",
            "Number of times a modification of a deleted iOS notification is ignored"),

    WEAR_HOME_IOS_NOTIFICATION_RECORD_DISMISS_INCOMING_CALL(Counter$Prefix.WEAR_HOME_IOS, "notification-record-dismiss-incoming-call",
            "Number of times an iOS incoming call notification is dismissed"),

    /**
     * Handled and ignored-unknown-format split incoming-call records into two qualified names.
     */
    WEAR_HOME_IOS_NOTIFICATION_RECORD_INCOMING_CALL_HANDLED(Counter$Prefix.WEAR_HOME_IOS, "notification-record-incoming-call-handled",
            "Number of times an iOS incoming call notification is handled"),

    WEAR_HOME_IOS_NOTIFICATION_RECORD_INCOMING_CALL_IGNORED_UNKNOWN_FORMAT(Counter$Prefix.WEAR_HOME_IOS, "notification-record-incoming-call-ignored-unknown-format",
            "Number of times an iOS incoming call notification of unknown format is ignored"),

    WEAR_HOME_IOS_NOTIFICATION_RECORD_IGNORED_UNKNOWN_EVENT_TYPE(Counter$Prefix.WEAR_HOME_IOS, "notification-record-ignored-unknown-event-type",
            "Number of times an iOS notification record of unknown event type is ignored"),

    /**
     * Qualified name: COMPANION's name, a colon, "notification-access-multiple-invoked".
     */
    COMPANION_NOTIFICATION_ACCESS_MULTIPLE_INVOKED(Counter$Prefix.COMPANION,
            "notification-access-multiple-invoked",
            "Incremented if the user needed to invoke the Notification Access flow "
                    + "more than once in a session"),

    /**
     * The phone-date counter and the different/same timezone counters below are independent
     * constants. The same/different pair splits comparisons by outcome.
     */
    WEAR_HOME_USE_PHONE_DATE_FOR_TIMEZONE(Counter$Prefix.WEAR_HOME, "use-phone-date-for-timezone",
            "Number of times the phone date is used to calculate the watch timezone"),

    WEAR_HOME_PHONE_TIME_WATCH_TIME_DIFFERENT_TIMEZONE(Counter$Prefix.WEAR_HOME,
            "phone-time-watch-time-different-timezone",
            "Number of times using the watch time to calculate the UTC offset results in a "
            + "different time zone than using the phone time"),

    WEAR_HOME_PHONE_TIME_WATCH_TIME_SAME_TIMEZONE(Counter$Prefix.WEAR_HOME,
            "phone-time-watch-time-same-timezone",
            "Number of times using the watch time to calculate the UTC offset results in the "
            + "same time zone as when using the phone time"),

    /**
     * Qualified name: WEAR_HOME's name, a colon, "update-status-bar-remote".
     */
    WEAR_HOME_UPDATE_STATUS_BAR_REMOTE(Counter$Prefix.WEAR_HOME, "update-status-bar-remote",
            "Number of times that the status bar in the frameworks SystemUI package has "
                    + "been updated"),

    /**
     * The fast-pay counters pass WEAR_PAY, so their bare names drop the "fast-pay" part. For this
     * constant the qualified name is WEAR_PAY's name, a colon, "start".
     */
    WEAR_FAST_PAY_START(Counter$Prefix.WEAR_PAY, "start",
        "Number of times Fast Pay is started"),

    WEAR_FAST_PAY_NEW_USER_DIALOG(Counter$Prefix.WEAR_PAY, "new-user-dialog",
        "Number of times new user dialog is shown"),

    WEAR_FAST_PAY_ERROR_DIALOG(Counter$Prefix.WEAR_PAY, "error-dialog",
        "Number of times the error user dialog is shown"),

    WEAR_FAST_PAY_NFC_NEEDED_DIALOG(Counter$Prefix.WEAR_PAY, "nfc-needed-dialog",
        "Number of times the NFC dialog is shown"),

    WEAR_FAST_PAY_SELECTED_CARD_DIALOG(Counter$Prefix.WEAR_PAY, "selected-card-dialog",
        "Number of times the selected card dialog is shown"),

    /**
     * Tap success and tap fail are two constants with bare names "tap-success" and "tap-fail"
     * under WEAR_PAY.
     */
    WEAR_FAST_PAY_TAP_SUCCESS(Counter$Prefix.WEAR_PAY, "tap-success",
            "A successful tap to pay"),

    WEAR_FAST_PAY_TAP_FAIL(Counter$Prefix.WEAR_PAY, "tap-fail",
            "A unsuccessful tap to pay"),

    /**
     * The Jovi counters pass WEAR_JOVI. Some bare names repeat "jovi-" and others do not, so look
     * each up by its exact string.
     */
    WEAR_JOVI_LIFECYCLE_RESUME(Counter$Prefix.WEAR_JOVI, "lifecycle-resume",
            "Incremented when Jovi's lifecycle is resumed."),

    WEAR_JOVI_MINUS_ONE_OPEN(Counter$Prefix.WEAR_JOVI, "jovi-minus-one-open",
            "Incremented when the -1 screen is swiped open and "
                    + "Jovi is present on the -1 screen"),

    WEAR_JOVI_ALT_MINUS_ONE_OPEN(Counter$Prefix.WEAR_JOVI, "jovi-alt-minus-one-open",
            "Incremented when the -1 screen is swiped open and a Jovi alternate is "
                    + "present on the -1 screen"),

    WEAR_JOVI_ASSISTANT_OPEN(Counter$Prefix.WEAR_JOVI, "assistant-open",
            "Incremented when the voice assistant is opened from Jovi"),

    WEAR_JOVI_ACTION_CHIP_TAP(Counter$Prefix.WEAR_JOVI, "action-chip-tap",
            "Incremented when any action chip is tapped"),

    /**
     * The right-now and keep-track detail-view counters count taps that open a detail view, each
     * under its own bare name.
     */
    WEAR_JOVI_RIGHT_NOW_DETAIL_VIEW_OPEN(Counter$Prefix.WEAR_JOVI, "right-now-detail-view-open",
            "Incremented when any right now view is tapped, opening the corresponding detail view"),

    WEAR_JOVI_KEEP_TRACK_DETAIL_VIEW_OPEN(Counter$Prefix.WEAR_JOVI, "keep-track-detail-view-open",
            "Incremented when any keep track view is tapped, openeing the corresponding detail view"),

    WEAR_JOVI_SUGGESTION_CHIP_TAP(Counter$Prefix.WEAR_JOVI, "suggestion-chip-tap",
            "Incremented when suggestion chips are tapped"),

    WEAR_JOVI_SUGGESTION_CHIPS_SHOWN(Counter$Prefix.WEAR_JOVI, "suggestion-chips-shown",
            "Incremented when Jovi shows a set of suggestion chips to the user"),

    /**
     * The quick-settings counters pass WEAR_QUICK_SETTINGS. Toggles get an "-on" and an "-off"
     * bare name, while launches use a "launch-" start.
     */
    QUICK_SETTINGS_AIRPLANE_MODE_ON(Counter$Prefix.WEAR_QUICK_SETTINGS, "airplane-mode-on",
            "Incremented when airplane mode is toggled on via the quicksettings button"),
    QUICK_SETTINGS_AIRPLANE_MODE_OFF(Counter$Prefix.WEAR_QUICK_SETTINGS, "airplane-mode-off",
            "Incremented when airplane mode is toggled off via the quicksettings button"),

    QUICK_SETTINGS_NOTIFICATION_ALERTING_ON(Counter$Prefix.WEAR_QUICK_SETTINGS,
            "notification-alerting-on",
            "Incremented when notification alerting is toggled on via the quicksettings button"),

    QUICK_SETTINGS_NOTIFICATION_ALERTING_OFF(Counter$Prefix.WEAR_QUICK_SETTINGS,
            "notification-alerting-off",
            "Incremented when notification alerting is toggled off via the quicksettings button"),

    QUICK_SETTINGS_LAUNCH_DO_NOT_DISTURB_SETTINGS(Counter$Prefix.WEAR_QUICK_SETTINGS,
            "launch-do-not-disturb-settings",
            "Incremented when DND settings are launched via the quicksettings button"),

    QUICK_SETTINGS_SOUND_ON(Counter$Prefix.WEAR_QUICK_SETTINGS, "sound-on",
            "Incremented when sounds are toggled on via the quicksettings button"),
    QUICK_SETTINGS_SOUND_OFF(Counter$Prefix.WEAR_QUICK_SETTINGS, "sound-off",
            "Incremented when sounds are toggled off via the quicksettings button"),

    QUICK_SETTINGS_LAUNCH_SOUND_SETTINGS(Counter$Prefix.WEAR_QUICK_SETTINGS, "launch-sound-settings",
            "Incremented when sound settings are launched via the quicksettings button"),

    /**
     * Theater mode and touch lock have only an "-on" counter each; there is no matching "-off"
     * constant.
     */
    QUICK_SETTINGS_THEATER_MODE_ON(Counter$Prefix.WEAR_QUICK_SETTINGS, "theater-mode-on",
            "Incremented when theater mode is enabled via the quicksettings button"),

    QUICK_SETTINGS_TOUCH_LOCK_ON(Counter$Prefix.WEAR_QUICK_SETTINGS, "touch-lock-on",
            "Incremented when touch lock is enabled via the quicksettings button"),

    /**
     * The power-save identifiers map to bare names starting "battery-saver-". The no-dialog pair
     * below counts the same toggles made by long press.
     */
    QUICK_SETTINGS_POWER_SAVE_ON(Counter$Prefix.WEAR_QUICK_SETTINGS, "battery-saver-on",
            "Incremented when battery saver is enabled via the quicksettings button"),
    QUICK_SETTINGS_POWER_SAVE_OFF(Counter$Prefix.WEAR_QUICK_SETTINGS, "battery-saver-off",
            "Incremented when battery saver is disabled via the quicksettings button"),

    QUICK_SETTINGS_POWER_SAVE_ON_NO_DIALOG(Counter$Prefix.WEAR_QUICK_SETTINGS,
            "battery-saver-on-no-dialog",
            "Incremented when battery saver is enabled via a long press on the quicksettings "
                    + "button, by-passing the confirmation dialog"),
    QUICK_SETTINGS_POWER_SAVE_OFF_NO_DIALOG(Counter$Prefix.WEAR_QUICK_SETTINGS,
            "battery-saver-off-no-dialog",
            "Incremented when battery saver is disabled via a long press on the quicksettings "
                    + "button, by-passing the confirmation dialog"),

    QUICK_SETTINGS_LAUNCH_SETTINGS(Counter$Prefix.WEAR_QUICK_SETTINGS, "launch-settings",
            "Incremented when settings are launched via the quicksettings button"),

    QUICK_SETTINGS_LAUNCH_BRIGHTNESS(Counter$Prefix.WEAR_QUICK_SETTINGS, "launch-brightness",
            "Incremented when the brightness activity is launched via the quicksettings button"),

    QUICK_SETTINGS_LAUNCH_FLASHLIGHT(Counter$Prefix.WEAR_QUICK_SETTINGS, "launch-flashlight",
            "Incremented when flashlight is launched via the quicksettings button"),

    QUICK_SETTINGS_LAUNCH_FIND_MY_PHONE(Counter$Prefix.WEAR_QUICK_SETTINGS, "launch-find-my-phone",
            "Incremented when find my phone is launched via the quicksettings button"),

    /**
     * The pay launch counter and its LE variant below have separate bare names, "launch-pay" and
     * "launch-pay-le".
     */
    QUICK_SETTINGS_LAUNCH_PAY(Counter$Prefix.WEAR_QUICK_SETTINGS, "launch-pay",
        "Incremented when Google Pay is launched via the quicksettings button"),

    QUICK_SETTINGS_LAUNCH_PAY_LE(Counter$Prefix.WEAR_QUICK_SETTINGS, "launch-pay-le",
            "Incremented when payment application is launched on LE "
                    + "via the quicksettings button"),

    /**
     * The media-control counters pass WEAR_MEDIA_CONTROL even though their identifiers start with
     * MEDIA_CONTROL and not WEAR.
     */
    MEDIA_CONTROL_ONGOING_CHIP_CREATED(Counter$Prefix.WEAR_MEDIA_CONTROL, "ongoing-chip-created",
            "Incremented when the media ongoing chip is posted for the active media session"),

    MEDIA_CONTROL_THIRD_PARTY_CONTROLS_LAUNCH_INTENT(Counter$Prefix.WEAR_MEDIA_CONTROL,
            "third-party-controls-launch-intent",
            "Incremented when the media controls intent goes to a third-party controls activity"),

    /**
     * The semicolon after this constant ends the constant list. A new constant belongs before it,
     * with a comma after the constant it follows.
     */
    WEAR_HOME_COMPACT_STREAM_OUT_OF_BOUNDS(Counter$Prefix.WEAR_HOME, "compact-stream-out-of-bounds",
            "Incremented when the compact stream is asked to scroll to a position past its adapter's end");

    /**
     * Kept so getSource can read the prefix's source on every call. It is never null once the
     * constructor returns.
     */
    private final Counter$Prefix prefix;
    /**
     * The name as passed in, without the prefix part. The qualified name in the name field is
     * built from it.
     */
    private final String bareCounterName;
    /**
     * The description text from the third constructor argument. It is checked for null but is not
     * part of the qualified name.
     */
    private final String description;
    /**
     * The precomputed qualified name. This private field is separate from the name() method every
     * enum inherits: name() still returns the identifier, such as WEAR_DEVICE_BOOT, while this
     * field holds the prefixed string.
     */
    private final String name;

    /**
     * Runs once per constant while the enum class initializes. If any constant passed a null
     * argument, checkNotNull would throw NullPointerException, class initialization would fail,
     * and every use of Counter would then fail too.
     */
    Counter(Counter$Prefix prefix, String counterName, String counterDescription) {
        // checkNotNull returns its argument when it is not null, so checking and assigning happen
        // in one step. The prefix is checked first, and the format call below reads prefix.name
        // only after this check.
        this.prefix = Preconditions.checkNotNull(prefix);
        bareCounterName = Preconditions.checkNotNull(counterName);
        description = Preconditions.checkNotNull(counterDescription);
        // The qualified name is computed once here instead of on each getQualifiedName call. For
        // WEAR_DEVICE_BOOT it is WEAR_HOME's name, a colon, "device-boot". Only the prefix object
        // is checked, not its name field; a null name would format as the text null.
        name = String.format("%s:%s", prefix.name, counterName);
    }

    /**
     * Every constant sharing a prefix returns the same source, because the value comes from the
     * prefix and not from the constant.
     */
    @Override
    public final ClearcutCounter$Source getSource() {
        // Reads the field from the stored prefix each time. The prefix reference itself was
        // null-checked in the constructor.
        return prefix.source;
    }

    /**
     * Returns the string built in the constructor. Repeated calls return the same String object,
     * and no formatting happens at call time.
     */
    @Override
    public final String getQualifiedName() {
        return name;
    }
}
