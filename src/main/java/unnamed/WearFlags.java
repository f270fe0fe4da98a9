/*
 * Defines a fixed catalogue of remote configuration flags, each a GservicesValue whose key is a
 * name with "cw:" in front and which carries a built-in default. Defaults come from literals, from
 * private string arrays joined into one comma-separated string, from TimeUnit conversions to
 * milliseconds, and from build checks on the SDK level and the device name. Most flags go through
 * one of five private helpers, which add the prefix and wrap the inner value in a FallbackValue
 * with the same key and default. A few keys are built directly, and those do not pass through the
 * helpers. All of this runs once, during class initialization, in textual order, so each array
 * must be initialized above the first flag that joins it; after that the fields only hold the
 * built values.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.google.android.gsf.GservicesValue;
import com.google.android.gsf.GservicesValue$FloatValue;

import java.util.concurrent.TimeUnit;

/**
 * Holds the flag keys and default values as static GservicesValue fields. All of them are built once,
 * during class initialization: first the field initializers, then the static block, in the order
 * they appear in the file.
 */
public final class WearFlags {
    private static final String[] firstPartyLicensePackages = new String[]{"com.android.vending", "com.google.android.deskclock", "com.google.android.apps.wearable.phone", "com.google.android.wearable.smarthome", "com.google.android.wearable.weather", "com.google.android.keep", "com.google.android.apps.maps", "com.google.android.inputmethod.latin", "com.google.android.contacts", "com.google.android.dialer", "com.google.android.wearable.assistant", "com.google.android.wearable.cavalry", "com.google.android.wearable.watchface.rwf", "com.google.android.wearable.sysui", "com.google.android.apps.safetyhub", "com.google.android.apps.messaging", "com.google.android.apps.walletnfcrel", "com.google.android.apps.youtube.music", "com.fitbit.ecg", "com.fitbit.FitbitMobile", "com.google.android.apps.chromecast.app", "com.google.android.apps.photos", "com.google.android.apps.wear.comms", "com.google.android.wearable.media.sessions", "com.google.hardware.techeng.sensors.datacollection.weardcfreeliving", "com.google.wear.watchface.runtime", "com.google.android.wearable.protolayout.renderer"};
    /**
     * With a single element, TextUtils.join adds no separator, so the media_bridging_blacklist
     * default is exactly that one package name.
     */
    private static final String[] mediaBridgingPackages = new String[]{"com.pandora.android"};
    private static final String[] altAppHardBlacklistPackages = new String[]{"com.apple.tips", "com.apple.AppStore", "com.apple.Tap-to-Radar", "com.google.Wear", "com.google.Wear.dev", "com.google.Wear.enterprise", "com.google.SinoWear", "com.google.SinoWear.dev", "com.google.SinoWear.enterprise"};
    private static final String[] altAppBlacklistPackages = new String[]{"com.asus.wear.directmessage", "com.huawei.watch.wallet", "com.miui.player"};
    private static final String[] altAppComponentNames = new String[]{"jp.or.jwa.gouutanchiki.android/jp.or.jwa.gouutanchiki.android.MainActivity", "jp.co.yamap/jp.co.yamap.MainActivity", "com.augmentra.viewranger.android/com.augmentra.viewranger.android.MainActivity", "com.acmeaom.android.myradar/com.acmeaom.android.myradar.MainActivity", "com.lge.wearcontacts/com.lge.wearcontacts.PeopleActivity"};
    private static final String[] unreadDotPackages = new String[0];
    private static final String[] dynamicRingerBuildBlacklist = new String[0];
    private static final String[] calendarAppPackages = new String[]{"com.google.android.calendar", "com.android.calendar", "com.htc.calendar"};
    private static final String[] gmsPackages = new String[]{"com.google.android.gms"};
    private static final String[] dynamicRingerWhitelistPackages = new String[0];
    private static final String[] oreoNotificationAccessDialogDevices = new String[]{"D1C", "PL2", "PLE", "PL2_sprout", "SC-02J", "SCV36", "dreamlte", "dreamlteks", "dreamqltecan", "dreamqltechn", "dreamqltecmcc", "dreamqltesq", "dreamqlteue", "cruiserlteatt", "cruiserltesq", "SC-03J", "SCV35", "dream2lte", "dream2lteks", "dream2qltecan", "dream2qltechn", "dream2qlteue", "tissot", "tissot_sprout"};
    /**
     * Not joined into any flag. The loop in the static block compares Build.DEVICE against these
     * entries to choose the default of sysuiv3_le_flag.
     */
    private static final String[] emulatorDevices = new String[]{"goldfish", "ranchu", "cutf_cvm", "sturgeon"};
    /**
     * The key keeps the case of the name it is given, so this flag is looked up as
     * "cw:ACCOUNT_SYNC_IOS_WIFI_REQUEST". The upper-case keys below and the lower-case keys in the
     * static block are therefore distinct names.
     */
    public static final GservicesValue accountSyncIosWifiRequest = createBooleanFlag("ACCOUNT_SYNC_IOS_WIFI_REQUEST", true);
    public static final GservicesValue activityDetectionDynamicRingerIntervalFastMs = createLongFlag("ACTIVITY_DETECTION_DYNAMIC_RINGER_INTERVAL_FAST_MS", TimeUnit.MINUTES.toMillis(1));
    public static final GservicesValue activityDetectionDynamicRingerIntervalSlowMs = createLongFlag("ACTIVITY_DETECTION_DYNAMIC_RINGER_INTERVAL_SLOW_MS", TimeUnit.MINUTES.toMillis(5));
    /**
     * The radio pair defaults to 300000 ms (5 minutes) for the fast interval and 600000 ms (10
     * minutes) for the slow one.
     */
    public static final GservicesValue activityDetectionRadioIntervalFastMs = createLongFlag("ACTIVITY_DETECTION_RADIO_INTERVAL_FAST_MS", TimeUnit.MINUTES.toMillis(5));
    public static final GservicesValue activityDetectionRadioIntervalSlowMs = createLongFlag("ACTIVITY_DETECTION_RADIO_INTERVAL_SLOW_MS", TimeUnit.MINUTES.toMillis(10));
    public static final GservicesValue activityDetectionKeyguardIntervalFastMs = createLongFlag("ACTIVITY_DETECTION_KEYGUARD_INTERVAL_FAST_MS", TimeUnit.MINUTES.toMillis(2));
    public static final GservicesValue activityDetectionKeyguardIntervalSlowMs = createLongFlag("ACTIVITY_DETECTION_KEYGUARD_INTERVAL_SLOW_MS", TimeUnit.MINUTES.toMillis(5));
    public static final GservicesValue activityDetectionDynamicIntervalEnabled = createBooleanFlag("ACTIVITY_DETECTION_DYNAMIC_INTERVAL_ENABLED", true);
    public static final GservicesValue activityDetectionTimeToSlowIntervalMs = createLongFlag("ACTIVITY_DETECTION_TIME_TO_SLOW_INTERVAL_MS", TimeUnit.MINUTES.toMillis(5));
    public static final GservicesValue activityDetectionFalsePositiveThresholdMs = createLongFlag("ACTIVITY_DETECTION_FALSE_POSITIVE_THRESHOLD_MS", TimeUnit.MINUTES.toMillis(1));
    public static final GservicesValue arOffBodyFalsePositiveDetectionEnabled = createBooleanFlag("AR_OFF_BODY_FALSE_POSITIVE_DETECTION_ENABLED", true);
    public static final GservicesValue altAppPackageHardBlacklist = createStringFlag("alt_app_package_hard_blacklist", TextUtils.join(",", altAppHardBlacklistPackages));
    public static final GservicesValue mediaBridgingBlacklist = createStringFlag("media_bridging_blacklist", TextUtils.join(",", mediaBridgingPackages));
    /**
     * Declared as blank finals and assigned in the static block. Java requires every blank static
     * final to be definitely assigned exactly once there, so dropping or duplicating an assignment
     * is a compile error rather than a null at runtime.
     */
    public static final GservicesValue altAppPackageBlacklist;
    public static final GservicesValue unreadDotBlacklist;
    public static final GservicesValue altAppComponentNameBlacklist;
    /** sysuiv3_le_flag: whether local edition watches move to the new system UI (GKeysUpdateBroadcastReceiver). */
    public static final GservicesValue sysuiV3LeFlag;
    public static final GservicesValue bugreportConnectionTimeoutSeconds;
    public static final GservicesValue bugreportReadTimeoutSeconds;
    public static final GservicesValue calendarSyncDays;
    public static final GservicesValue clearcutLogging2;
    public static final GservicesValue legacyPolicyAllowsLogging;
    public static final GservicesValue bypassLoggingUserConsentForTests;
    public static final GservicesValue snapshotLoggingPeriodMs;
    public static final GservicesValue clearcutCounterThreshold;
    public static final GservicesValue phenotypeMaxCommitDelayMs;
    public static final GservicesValue gmsDisableWalletNfc;
    public static final GservicesValue disableHotworderWhenWatchfaceNotShowing;
    public static final GservicesValue doffBodyThreshold;
    public static final GservicesValue emojiPickerExtendedList;
    public static final GservicesValue emojiSingleResultMinDifference;
    public static final GservicesValue emojiSingleResultThreshold;
    public static final GservicesValue emptySummaryBlacklist;
    public static final GservicesValue enableDynamicRingerOnBodyDetection;
    public static final GservicesValue enableIncomingCallWhileCharging;
    public static final GservicesValue enableHomeWallpaperReset;
    public static final GservicesValue enableMulticoreViaPowerhint;
    public static final GservicesValue home3pOauthApisEnabled;
    public static final GservicesValue homeMemoryUsageNotificationThresholdKb;
    public static final GservicesValue homeMemoryUsageNotificationDelayMs;
    public static final GservicesValue homeReleaseVersionCode;
    public static final GservicesValue homeReleaseTimestampMs;
    public static final GservicesValue homeReleaseVersionExpirationDays;
    public static final GservicesValue phenotypePeriodicCommitIntervalMs;
    public static final GservicesValue installGmscoreViaCompanion;
    public static final GservicesValue installWearskyViaCompanion;
    public static final GservicesValue skipDowngradeEmbeddedApp;
    public static final GservicesValue notificationTimeTrackingDurationMs;
    public static final GservicesValue notificationTimeTrackingWriteThrottleMs;
    public static final GservicesValue packageRanking;
    public static final GservicesValue packageRankingSeparator;
    public static final GservicesValue packageRankingUnknownPackage;
    public static final GservicesValue remoteActionConfirmationActivityReferrerAllowlist;
    public static final GservicesValue remoteIntentPreviewWhitelist;
    public static final GservicesValue remotePlayStore3pApiEnabled;
    public static final GservicesValue smartIlluminateDetectionTimeoutMs;
    public static final GservicesValue smartIlluminateLoggingDownsamplingFactor;
    public static final GservicesValue smartIlluminateAccelerometerSamplingRateHz;
    public static final GservicesValue smartIlluminateAccelerometerBatchingIntervalUs;
    public static final GservicesValue smartReplyEnabledForAllNotifications;
    public static final GservicesValue smartReplyAppAllowList;
    public static final GservicesValue streamDetailedUserActionLogging;
    public static final GservicesValue streamletLifecycleEventLogging;
    public static final GservicesValue installerCheckGmsDependency;
    public static final GservicesValue installerCheckGmsDependencyLe;
    public static final GservicesValue defaultWatchFacePackage;
    public static final GservicesValue defaultWatchFaceClass;
    public static final GservicesValue tilesStickinessTimeoutSeconds;
    public static final GservicesValue tilesMinimumBackgroundUpdateDelaySeconds;
    public static final GservicesValue tilesSingleDefaultPackage;
    public static final GservicesValue wifiUpdatesDefaultFreqSec;
    public static final GservicesValue wifiUpdatesTimeoutMins;
    public static final GservicesValue enableUiBasedIosReconnection;
    public static final GservicesValue iosReconnectionAttemptTimeLimitMillis;
    public static final GservicesValue autoTriggerBugreport;
    public static final GservicesValue autoTriggerBugreportHighThreshold;
    public static final GservicesValue autoTriggerBugreportLowThreshold;
    public static final GservicesValue autoTriggerBugreportBatteryDrainThreshold;
    private static final String[] accountSyncDomains;
    public static final GservicesValue protocommConnectionTimeoutMillis;
    public static final GservicesValue disableAlwaysOnDisplayOnce;
    public static final GservicesValue leEmbeddedAppAutoSyncWhitelist;
    public static final GservicesValue iosNotificationStalenessThresholdHours;
    public static final GservicesValue enableExecutorLogging;
    public static final GservicesValue executorLoggingMinIntervalMs;
    public static final GservicesValue executorLoggingMaxLoggedTasks;
    public static final GservicesValue useArOffBodyDetectionWithLlob;
    public static final GservicesValue wearableHostGlobalTimeouts;
    public static final GservicesValue dogfooderAskForBugreports;
    public static final GservicesValue firstPartyLicensesPackages;
    public static final GservicesValue firstPartyLicensesEnableFileCache;
    public static final GservicesValue notificationReviverCanRebootHome;
    public static final GservicesValue notificationReviverRetryDelayMs;
    public static final GservicesValue notificationReviverInitialDelayMs;
    public static final GservicesValue notificationReviverCanShowInAppPhoneRebootUi;
    public static final GservicesValue selfBindingDiagnosisEnabled;
    public static final GservicesValue selfBindingDiagnosisTimeoutMs;
    public static final GservicesValue clearcutPlayServicesCheckEventEnabled;
    public static final GservicesValue clearcutPlayServicesCheckCounterEnabled;
    public static final GservicesValue tomUserEducationBatteryThreshold;
    public static final GservicesValue dataApiReadTimeoutMs;
    public static final GservicesValue leDoubleTapStem1OverridesList;
    public static final GservicesValue tutorialEnabled;
    public static final GservicesValue leLoggingConsentEnabled;
    public static final GservicesValue leSilentFeedbackFilterIntervalMs;
    public static final GservicesValue leSilentFeedbackCrashObsoleteIntervalMs;
    public static final GservicesValue leSilentFeedbackMaxDistinctCrashes;
    public static final GservicesValue foregroundNotificationWhitelistedPackages;
    public static final GservicesValue navigationMode;
    public static final GservicesValue oemWhitelistedWatchfacePackages;
    public static final GservicesValue quickActionsUiTheme;
    public static final GservicesValue tilePaginationIndicatorStyle;
    public static final GservicesValue notificationRingtoneMinDelayMs;
    public static final GservicesValue enableTimerActivity;
    public static final GservicesValue checkinSucceeded;

    static {
        createStringFlag("media_notifications_backend_whitelist_remote_views", "com.pandora.android,com.gaana");
        createStringFlag("media_notifications_backend_whitelist_active_sessions", "cn.kuwo.kwmusichd,com.netease.cloudmusic,com.duomi.android,com.ting.mp3.android,cmccwm.mobilemusic");
        altAppPackageBlacklist = createStringFlag("alt_app_package_blacklist", TextUtils.join(",", altAppBlacklistPackages));
        unreadDotBlacklist = createStringFlag("unread_dot_blacklist", TextUtils.join(",", unreadDotPackages));
        altAppComponentNameBlacklist = createStringFlag("alt_app_component_name_blacklist", TextUtils.join(",", altAppComponentNames));
        createBooleanFlag("wifi_bugreport_on_ios", true);
        createBooleanFlag("disable_bluetooth_for_wifi_bugreport", true);
        createBooleanFlag("disable_bugreport_audio_input", false);
        // Both bugreport timeouts default to 60 seconds and are int flags, so their values are
        // read as Integer.
        bugreportConnectionTimeoutSeconds = createIntFlag("bugreport_connection_timeout_seconds", 60);
        bugreportReadTimeoutSeconds = createIntFlag("bugreport_read_timeout_seconds", 60);
        createStringFlag("android_wear_website_url", "https://wearos.google.com/");
        createIntFlag("battery_notification_high_threshold", 15);
        createIntFlag("battery_notification_low_threshold", 5);
        createStringFlag("contact_photo_compression_format", "JPEG");
        createIntFlag("contact_photo_compression_quality", 75);
        createIntFlag("contact_photo_max_size_px", 150);
        createIntFlag("home_contact_db_write_batch_size", 25);
        createBooleanFlag("bridge_notifications_from_secondary_profiles", true);
        createBooleanFlag("bridge_notifications_auto_inline_messaging_reply", true);
        createStringFlag("browse_wear_apps_url", "https://play.google.com/store/apps/category/ANDROID_WEAR");
        createStringFlag("browse_wear_watch_faces_url", "https://play.google.com/store/apps/collection/promotion_3000f68_wear_watch_faces");
        // Three calendar package names are joined into one comma-separated default.
        createStringFlag("calendar_app_packages", TextUtils.join(",", calendarAppPackages));
        calendarSyncDays = createIntFlag("calendar_sync_days", 2);
        createIntFlag("google_calendar_version_code_contains_micro_app", Integer.MAX_VALUE);
        clearcutLogging2 = createBooleanFlag("clearcut_logging_2", true);
        legacyPolicyAllowsLogging = createBooleanFlag("legacy_policy_allows_logging", true);
        bypassLoggingUserConsentForTests = createBooleanFlag("bypass_logging_user_consent_for_tests", false);
        createBooleanFlag("companion_logging_con", false);
        snapshotLoggingPeriodMs = createLongFlag("snapshot_logging_period_ms", TimeUnit.HOURS.toMillis(6));
        createBooleanFlag("snapshot_logging_sleep_time_enabled", true);
        createLongFlag("snapshot_logging_sleep_time_ms", TimeUnit.SECONDS.toMillis(2));
        // Defaults to 50 and is an int flag.
        clearcutCounterThreshold = createIntFlag("clearcut_counter_threshold", 50);
        createBooleanFlag("disable_companion_hotword", false);
        createBooleanFlag("companion_primes_jank_logging_enabled", false);
        createIntFlag("companion_primes_jank_logging_max_rate", 2);
        createBooleanFlag("companion_primes_package_logging_enabled", false);
        createBooleanFlag("companion_primes_dir_stats_logging_enabled", false);
        createBooleanFlag("companion_primes_memory_logging_enabled", false);
        createIntFlag("companion_primes_memory_logging_max_rate", 2);
        createBooleanFlag("companion_primes_timer_logging_enabled", false);
        createIntFlag("companion_primes_timer_logging_max_rate", 5);
        createBooleanFlag("companion_primes_crash_count_logging_enabled", false);
        createBooleanFlag("companion_primes_battery_logging_enabled", false);
        createBooleanFlag("companion_primes_trace_logging_enabled", false);
        // This is the float helper with a 0.5f default. It is the only float among the primes
        // flags, which are otherwise booleans and int rates.
        createFloatFlag("companion_primes_trace_logging_sampling_probability", 0.5f);
        createBooleanFlag("companion_primes_memory_leak_logging_enabled", false);
        createBooleanFlag("companion_oem_oobe_app_promotion", true);
        createBooleanFlag("companion_oem_card_app_promotion", true);
        phenotypeMaxCommitDelayMs = createLongFlag("phenotype_max_commit_delay_ms", TimeUnit.HOURS.toMillis(12));
        createLongFlag("companion_phenotype_periodic_commit_interval_ms", TimeUnit.HOURS.toMillis(24));
        createBooleanFlag("companion_setup_logging_enabled", false);
        createLongFlag("companion_notification_listener_unbind_wait_ms", TimeUnit.DAYS.toMillis(7));
        createLongFlag("companion_notification_listener_unbind_max_delay_ms", TimeUnit.HOURS.toMillis(6));
        createLongFlag("companion_notification_listener_rebind_wait_ms", TimeUnit.MINUTES.toMillis(1));
        createLongFlag("companion_notification_listener_rebind_max_delay_ms", TimeUnit.SECONDS.toMillis(30));
        createStringFlag("oreo_notification_access_dialog_blacklist", TextUtils.join(",", oreoNotificationAccessDialogDevices));
        // Built with FallbackValue.create directly instead of a helper, so no "cw:" is added and
        // the key is used exactly as written. Its default is a string literal.
        gmsDisableWalletNfc = FallbackValue.create("gms_disable:com.google.android.apps.walletnfcrel", "0:enabled");
        createBooleanFlag("df_user", false);
        disableHotworderWhenWatchfaceNotShowing = createBooleanFlag("disable_hotworder_when_watchface_not_showing", true);
        createBooleanFlag("disable_lg_call", true);
        doffBodyThreshold = createIntFlag("doff_body_threshold", 100);
        createStringFlag("DYNAMIC_RINGER_DEFAULT_ON_WHITELIST", TextUtils.join(",", dynamicRingerWhitelistPackages));
        emojiPickerExtendedList = createBooleanFlag("emoji_picker_extended_list", true);
        // Both emoji defaults are floats: a minimum difference of 3.0f and a threshold of 0.5f.
        emojiSingleResultMinDifference = createFloatFlag("emoji_single_result_min_difference", 3.0f);
        emojiSingleResultThreshold = createFloatFlag("emoji_single_result_threshold", 0.5f);
        // The default is chosen once, at class initialization, from the platform level. Below
        // Build.VERSION_CODES.R it is a single package name; on R and later it is the empty
        // string.
        emptySummaryBlacklist = createStringFlag("empty_summary_blacklist", Build.VERSION.SDK_INT < Build.VERSION_CODES.R ? "com.google.android.gm" : "");
        createBooleanFlag("enable_adm_settings", true);
        enableDynamicRingerOnBodyDetection = createBooleanFlag("ENABLE_DYNAMIC_RINGER_ON_BODY_DETECTION", true);
        createBooleanFlag("enable_euicc", false);
        createBooleanFlag("enable_hats", false);
        createBooleanFlag("hats_enabled_companion", false);
        // The charging, wallpaper and multicore flags default to true and are stored in public
        // fields. The euicc and hats flags between them default to false.
        enableIncomingCallWhileCharging = createBooleanFlag("enable_incoming_call_while_charging", true);
        createBooleanFlag("enable_media_browsing", true);
        enableHomeWallpaperReset = createBooleanFlag("enable_home_wallpaper_reset", true);
        enableMulticoreViaPowerhint = createBooleanFlag("enable_multicore_via_powerhint", true);
        createBooleanFlag("enable_whats_new_read_more", false);
        createStringFlag("enabled_3p_chat_info", "");
        createStringFlag("exercise_detection_supported_exercises", "");
        createStringFlag("exercise_detection_white_list", "com.google.android.apps.fitness");
        createIntFlag("flow_write_stats_interval_mins", 360);
        createIntFlag("flow_write_stats_interval_mins", 60);
        createBooleanFlag("follow_on_delay_enabled", true);
        createIntFlag("follow_on_delay_ms", 50);
        createBooleanFlag("gesture_control_enabled", true);
        createBooleanFlag("default_wrist_gestures_setting_on", true);
        createIntFlag("gmscore_version_for_yolo", 999999999);
        createBooleanFlag("ungaze_default_setting", true);
        createStringFlag("gsa_min_version", "6.10.0");
        createStringFlag("gsa_recommended_version", "6.10.0");
        createLongFlag("time_sync_close_enough_ms", 1000);
        createIntFlag("time_sync_improvement_attempts", 3);
        createLongFlag("time_sync_max_latency_ms", 60000);
        createLongFlag("time_sync_period_ms", 43200000);
        home3pOauthApisEnabled = createBooleanFlag("home_3p_oauth_apis_enabled", true);
        homeMemoryUsageNotificationThresholdKb = createIntFlag("home_memory_usage_notification_threshold_kb", 102400);
        homeMemoryUsageNotificationDelayMs = createIntFlag("home_memory_usage_notification_delay_ms", 3600000);
        homeReleaseVersionCode = createIntFlag("home_release_version_code", 0);
        homeReleaseTimestampMs = createLongFlag("home_release_timestamp_ms", 0);
        // Defaults to 60 and is an int flag.
        homeReleaseVersionExpirationDays = createIntFlag("home_release_version_expiration_days", 60);
        phenotypePeriodicCommitIntervalMs = createLongFlag("phenotype_periodic_commit_interval_ms", TimeUnit.HOURS.toMillis(24));
        createBooleanFlag("wear_ime_enabled", false);
        // These three keys already include "cw:" and are built with GservicesValue.ofBoolean
        // directly. That means they are not wrapped in FallbackValue like the flags made by the
        // helpers.
        installGmscoreViaCompanion = GservicesValue.value("cw:install_gmscore_via_companion", false);
        installWearskyViaCompanion = GservicesValue.value("cw:install_wearsky_via_companion", false);
        // Sending these already-prefixed names through createBooleanFlag would produce keys such
        // as "cw:cw:skip_downgrade_embedded_app", because every helper always prepends the prefix.
        skipDowngradeEmbeddedApp = GservicesValue.value("cw:skip_downgrade_embedded_app", true);
        createIntFlag("max_onboarding_notifications_disabled_days", 5);
        createBooleanFlag("modular_action_conversion_enabled", true);
        // SECONDS.toMillis(4) gives 4000 ms.
        createLongFlag("NOTIFICATION_OVERLAY_DURATION_MS", TimeUnit.SECONDS.toMillis(4));
        notificationTimeTrackingDurationMs = createLongFlag("notification_time_tracking_duration_ms", Build.VERSION.SDK_INT < Build.VERSION_CODES.R ? TimeUnit.HOURS.toMillis(24) : TimeUnit.DAYS.toMillis(7));
        // HOURS.toMillis(6) gives 21600000 ms.
        notificationTimeTrackingWriteThrottleMs = createLongFlag("notification_time_tracking_write_throttle_ms", TimeUnit.HOURS.toMillis(6));
        createStringFlag("notify_wear_2_url", "http://g.co/wearupdate");
        createLongFlag("now_min_update_threshold_ms", TimeUnit.MINUTES.toMillis(5));
        GservicesValue.value("cw:now_log_caching_enabled", true);
        createIntFlag("num_retry_package_install", 5);
        packageRanking = createStringFlag("package_ranking", "");
        packageRankingSeparator = createStringFlag("package_ranking_separator", ",");
        packageRankingUnknownPackage = createStringFlag("package_ranking_unknown_package", "unknown_package");
        createStringFlag("pay_component_name", "com.google.android.apps.walletnfcrel/com.google.commerce.tapandpay.android.wearable.cardlist.WearCardListActivity");
        createBooleanFlag("quick_trigger_hats", false);
        remoteActionConfirmationActivityReferrerAllowlist = createStringFlag("remote_action_confirmation_activity_referrer_allowlist", "android-app://com.huawei.health,android-app://com.nixon.insider,android-app://com.asus.watchmanager");
        createBooleanFlag("remote_input_non_voice_confirmation", false);
        // A literal comma-separated default of six package names, written inline rather than
        // joined from an array.
        remoteIntentPreviewWhitelist = createStringFlag("remote_intent_preview_whitelist", "com.google.android.gm,com.google.enderandroid,com.google.android.talk,com.google.android.apps.bigtop,com.google.android.apps.inbox,com.google.android.apps.messaging");
        createBooleanFlag("rvn_enabled", false);
        remotePlayStore3pApiEnabled = createBooleanFlag("remote_play_store_3p_api_enabled", false);
        createBooleanFlag("remote_intent_3p_api_enabled", true);
        createStringFlag("s3_search_service_url", "www.google.com");
        createBooleanFlag("show_accessibility_setting_color_inversion", false);
        createBooleanFlag("show_accessibility_setting_large_text", false);
        createBooleanFlag("show_accessibility_setting_magnification", true);
        createBooleanFlag("show_vibration_setting_pattern", true);
        createIntFlag("smart_illuminate_default_setting", -1);
        // Smart-illuminate defaults are ints: a 5000 ms detection timeout and a downsampling
        // factor of 1.
        smartIlluminateDetectionTimeoutMs = createIntFlag("smart_illuminate_detection_timeout_ms", 5000);
        smartIlluminateLoggingDownsamplingFactor = createIntFlag("smart_illuminate_logging_downsampling_factor", 1);
        createBooleanFlag("smart_illuminate_setting_visible", false);
        // A sampling rate of 100 and a batching interval of 0 are int flags whose units appear in
        // their key names.
        smartIlluminateAccelerometerSamplingRateHz = createIntFlag("smart_illuminate_accelerometer_sampling_rate_hz", 100);
        smartIlluminateAccelerometerBatchingIntervalUs = createIntFlag("smart_illuminate_accelerometer_batching_interval_us", 0);
        smartReplyEnabledForAllNotifications = createBooleanFlag("smart_reply_enabled_for_all_notifications", false);
        smartReplyAppAllowList = createStringFlag("smart_reply_app_allow_list", "com.google.android.talk,com.google.android.apps.messaging");
        createIntFlag("speech_timeout_ms", 12000);
        streamDetailedUserActionLogging = createBooleanFlag("stream_detailed_user_action_logging", true);
        streamletLifecycleEventLogging = createBooleanFlag("streamlet_lifecycle_event_logging", false);
        // sysuiv3_le_flag defaults to off on the listed devices
        boolean sysuiV3Enabled = true;
        // Build.DEVICE is read once here and compared against every entry until one matches.
        String currentDevice = Build.DEVICE;
        int length = emulatorDevices.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            } else if (emulatorDevices[i].equals(currentDevice)) {
                sysuiV3Enabled = false;
                // The first match ends the scan, so entries after it are never compared and a
                // repeated entry changes nothing.
                break;
            } else {
                i++;
            }
        }
        // The loop's result becomes the default at class initialization. Adding or removing a name
        // in emulatorDevices is the only way this code changes which devices default to false.
        sysuiV3LeFlag = createBooleanFlag("sysuiv3_le_flag", sysuiV3Enabled);
        createStringFlag("whats_new_url", "https://g.co/wearupdate");
        createBooleanFlag("whitelisted_for_wear_hfp", false);
        createLongFlag("wifi_backoff_delay_ms", TimeUnit.MINUTES.toMillis(30));
        createLongFlag("wifi_backoff_duration_ms", TimeUnit.HOURS.toMillis(2));
        createStringFlag("missed_phone_call_apps", "com.android.server.telecom,com.android.phone");
        // HOURS.toMillis(2) gives 7200000 ms.
        createLongFlag("duration_before_updating_default_sms_app", TimeUnit.HOURS.toMillis(2));
        createLongFlag("duration_millis_to_skip_wifi_requirement", 604800000);
        createBooleanFlag("show_unpaired_warning", true);
        createBooleanFlag("synchronous_complication_update_enabled", true);
        // 30000 ms is thirty seconds, stored as an int flag.
        createIntFlag("unpaired_warning_timeout_ms", 30000);
        createBooleanFlag("require_gsa_network", true);
        // The array is empty, so this default is the empty string.
        createStringFlag("cw_dynamic_ringer_phone_build_blacklist", TextUtils.join(",", dynamicRingerBuildBlacklist));
        installerCheckGmsDependency = createBooleanFlag("installer_check_gms_dependency", true);
        installerCheckGmsDependencyLe = createBooleanFlag("installer_check_gms_dependency_le", true);
        defaultWatchFacePackage = createStringFlag("default_watch_face_package", "com.google.android.clockwork.complications.watchfaces.analog");
        defaultWatchFaceClass = createStringFlag("default_watch_face_class", "com.google.android.clockwork.complications.watchfaces.analog.AnalogWatchFaceService");
        tilesStickinessTimeoutSeconds = createIntFlag("tiles_stickiness_timeout_seconds", 30);
        tilesMinimumBackgroundUpdateDelaySeconds = createIntFlag("tiles_minimum_background_update_delay_seconds", 14400);
        tilesSingleDefaultPackage = createStringFlag("tiles_single_default_package", "");
        createIntFlag("max_visible_tiles_count", 5);
        // The wifi update frequency (in seconds) and timeout (in minutes) both default to 5, in
        // different units.
        wifiUpdatesDefaultFreqSec = createIntFlag("wifi_updates_default_freq_sec", 5);
        wifiUpdatesTimeoutMins = createIntFlag("wifi_updates_timeout_mins", 5);
        createIntFlag("wifi_add_network_timeout_sec", 45);
        createBooleanFlag("wifi_add_network_flow_for_ios", true);
        enableUiBasedIosReconnection = createBooleanFlag("enable_ui_based_ios_reconnection", true);
        // MINUTES.toMillis(5) gives 300000 ms.
        iosReconnectionAttemptTimeLimitMillis = createLongFlag("ios_reconnection_attempt_time_limit_millis", TimeUnit.MINUTES.toMillis(5));
        createStringFlag("exchange_account_notification_package_blacklist", "");
        createStringFlag("exchange_sim_operators_using_blacklist", "");
        createStringFlag("exchange_devices_using_blacklist", "");
        createBooleanFlag("strict_mode_pairing_whitelist", true);
        createStringFlag("device_setup_watch_whitelist", "");
        autoTriggerBugreport = createBooleanFlag("auto_trigger_bugreport", false);
        autoTriggerBugreportHighThreshold = createIntFlag("auto_trigger_bugreport_high_threshold", 60);
        autoTriggerBugreportLowThreshold = createIntFlag("auto_trigger_bugreport_low_threshold", 10);
        autoTriggerBugreportBatteryDrainThreshold = createIntFlag("auto_trigger_bugreport_battery_drain_threshold", 10);
        accountSyncDomains = new String[]{"google.com"};
        createStringFlag("account_sync_domain_blacklist", TextUtils.join(",", accountSyncDomains));
        createIntFlag("account_sync_source_retry_count", 3);
        createLongFlag("account_sync_source_retry_delay_millis", 5000);
        protocommConnectionTimeoutMillis = createLongFlag("protocomm_connection_timeout_millis", 30000);
        createLongFlag("activity_auto_resume_timeout_ms", TimeUnit.SECONDS.toMillis(30));
        disableAlwaysOnDisplayOnce = createBooleanFlag("disable_always_on_display_once", false);
        createBooleanFlag("le_force_override_gservice_flags", true);
        createBooleanFlag("le_gservice_flags_overridden", false);
        // gmsPackages holds one element, so the joined default is that package name alone.
        leEmbeddedAppAutoSyncWhitelist = createStringFlag("le_embedded_app_auto_sync_whitelist", TextUtils.join(",", gmsPackages));
        iosNotificationStalenessThresholdHours = createIntFlag("ios_notification_staleness_threshold_hours", 24);
        enableExecutorLogging = createBooleanFlag("enable_executor_logging", true);
        executorLoggingMinIntervalMs = createLongFlag("executor_logging_min_interval_ms", TimeUnit.HOURS.toMillis(12));
        executorLoggingMaxLoggedTasks = createIntFlag("executor_logging_max_logged_tasks", 50);
        useArOffBodyDetectionWithLlob = createBooleanFlag("use_ar_off_body_detection_with_llob", false);
        createLongFlag("offschedule_hats_next_csat_trigger_ms", -1);
        createBooleanFlag("enable_personalization_smartreply", true);
        createStringFlag("blacklist_personalized_smartreply_brand", "");
        wearableHostGlobalTimeouts = createBooleanFlag("wearable_host_global_timeouts", false);
        dogfooderAskForBugreports = createBooleanFlag("dogfooder_ask_for_bugreports", false);
        // The 27 array entries are joined with 26 commas into this flag's default.
        firstPartyLicensesPackages = createStringFlag("first_party_licenses_packages", TextUtils.join(",", firstPartyLicensePackages));
        firstPartyLicensesEnableFileCache = createBooleanFlag("first_party_licenses_enable_file_cache", true);
        createBooleanFlag("first_party_licenses_v2_enabled", true);
        notificationReviverCanRebootHome = createBooleanFlag("notification_revivier_can_reboot_home", true);
        notificationReviverRetryDelayMs = createIntFlag("notification_reviver_retry_delay_ms", 30000);
        notificationReviverInitialDelayMs = createIntFlag("notification_reviver_initial_delay_ms", 30000);
        notificationReviverCanShowInAppPhoneRebootUi = createBooleanFlag("notification_reviver_can_show_in_app_phone_reboot_ui", false);
        selfBindingDiagnosisEnabled = createBooleanFlag("self_binding_diagnosis_enabled", true);
        selfBindingDiagnosisTimeoutMs = createIntFlag("self_binding_diagnosis_timeout_ms", 30000);
        createBooleanFlag("le_smart_reply_enabled", true);
        clearcutPlayServicesCheckEventEnabled = createBooleanFlag("clearcut_play_services_check_event_enabled", true);
        clearcutPlayServicesCheckCounterEnabled = createBooleanFlag("clearcut_play_services_check_counter_enabled", true);
        createBooleanFlag("audit_recording_enabled", true);
        // A float flag with 0.5f as its default.
        tomUserEducationBatteryThreshold = createFloatFlag("tom_user_education_battery_threshold", 0.5f);
        // 15000 ms, stored as an int flag.
        dataApiReadTimeoutMs = createIntFlag("data_api_read_timeout_ms", 15000);
        // The default is a literal comma-separated list of ten names rather than a joined array.
        leDoubleTapStem1OverridesList = createStringFlag("le_double_tap_stem1_overrides", "blacktip,catfish,catshark,mooneye,skipjack,tunny,sawfish,sawshark,sturgeon,whitetip");
        // MINUTES.toMillis(4) gives 240000 ms.
        createLongFlag("finishing_hold_duration_ms", TimeUnit.MINUTES.toMillis(4));
        tutorialEnabled = createBooleanFlag("tutorial_enabled", true);
        createLongFlag("gms_module_poll_interval_ms", TimeUnit.SECONDS.toMillis(2));
        createLongFlag("gms_module_poll_timeout_ms", TimeUnit.MINUTES.toMillis(5));
        leLoggingConsentEnabled = createBooleanFlag("le_logging_consent_enabled", false);
        createLongFlag("gms_module_delay_for_wait_screen_ms", TimeUnit.SECONDS.toMillis(15));
        // MINUTES.toMillis(5) gives 300000 ms.
        leSilentFeedbackFilterIntervalMs = createLongFlag("le_silent_feedback_filter_interval_ms", TimeUnit.MINUTES.toMillis(5));
        // DAYS.toMillis(30) gives 2592000000 ms. That is larger than Integer.MAX_VALUE
        // (2147483647), so this value needs the long helper and would not fit createIntFlag.
        leSilentFeedbackCrashObsoleteIntervalMs = createLongFlag("le_silent_feedback_crash_obsolete_interval_ms", TimeUnit.DAYS.toMillis(30));
        // Defaults to 1000 and is an int flag.
        leSilentFeedbackMaxDistinctCrashes = createIntFlag("le_silent_feedback_max_distinct_crashes", 1000);
        foregroundNotificationWhitelistedPackages = createStringFlag("foreground_notification_whitelisted_packages", "");
        createIntFlag("min_gmscore_version_without_module", Integer.MAX_VALUE);
        // These four UI and navigation string flags default to the empty string.
        navigationMode = createStringFlag("navigation_mode", "");
        oemWhitelistedWatchfacePackages = createStringFlag("oem_whitelisted_watchface_packages", "");
        quickActionsUiTheme = createStringFlag("quickactionsui_theme", "");
        tilePaginationIndicatorStyle = createStringFlag("tilepaginationindicator_style", "");
        // SECONDS.toMillis(3) gives 3000 ms.
        notificationRingtoneMinDelayMs = createLongFlag("notification_ringtone_min_delay_ms", TimeUnit.SECONDS.toMillis(3));
        enableTimerActivity = createBooleanFlag("enable_timer_activity", true);
        checkinSucceeded = createBooleanFlag("checkin_succeeded", false);
        // HOURS.toMillis(1) gives 3600000 ms. This flag is one of the last built in the static
        // block.
        createLongFlag("commute_tile_data_expiration_limit_ms", TimeUnit.HOURS.toMillis(1));
        createBooleanFlag("le_skippable_tutorials", false);
        createStringFlag("wrist_gesture_support_url", "");
        createBooleanFlag("on_body_detection_telemetry_enabled", true);
    }

    /**
     * Prefixes the name once, so "calendar_sync_days" becomes "cw:calendar_sync_days". The same
     * prefixed key and default then go both into GservicesValue.value and into the FallbackValue
     * wrapper. A null name makes String.concat throw NullPointerException.
     */
    private static GservicesValue createBooleanFlag(String name, boolean defaultValue) {
        String name2 = "cw:".concat(name);
        return new FallbackValue(GservicesValue.value(name2, defaultValue), name2, defaultValue);
    }

    /**
     * Builds the inner value with the GservicesValue$FloatValue constructor instead of a static
     * factory. The outer FallbackValue gets the same prefixed key and float default.
     */
    private static GservicesValue createFloatFlag(String name, float defaultValue) {
        String name2 = "cw:".concat(name);
        return new FallbackValue(new GservicesValue$FloatValue(name2, defaultValue), name2, defaultValue);
    }

    /**
     * Boxes the default with Integer.valueOf, so the Integer overload of GservicesValue.value is
     * chosen. The unboxed int is what goes to FallbackValue.
     */
    private static GservicesValue createIntFlag(String name, int defaultValue) {
        String name2 = "cw:".concat(name);
        return new FallbackValue(GservicesValue.value(name2, Integer.valueOf(defaultValue)), name2, defaultValue);
    }

    private static GservicesValue createLongFlag(String name, long defaultValue) {
        String name2 = "cw:".concat(name);
        return new FallbackValue(GservicesValue.value(name2, Long.valueOf(defaultValue)), name2, defaultValue);
    }

    /**
     * The only helper that calls FallbackValue.create instead of building an inner GservicesValue
     * itself. The prefix is still added here, so callers pass the bare name.
     */
    private static GservicesValue createStringFlag(String name, String defaultValue) {
        return FallbackValue.create("cw:".concat(name), defaultValue);
    }
}
