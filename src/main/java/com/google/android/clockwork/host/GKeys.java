/*
 * Declares every remotely tunable flag as a static GservicesValue reader, each built once while
 * the class initializes. Most readers come from the private getGservicesValue overloads: each puts
 * "cw:" in front of the key, builds a SafeGservicesValue reader, and appends a
 * GservicesValueHolder with the bare key and the boxed default to the public list for its type.
 * Java picks the overload from the type of the default literal, so a missing L or f suffix changes
 * which list a flag lands in. A few readers are built with GservicesValue.value or
 * VersionedGservicesValue directly and go into no list. Static fields initialize in source order,
 * so the lists and default arrays must stay above any field that uses them.
 */
package com.google.android.clockwork.host;

import android.text.TextUtils;

import com.google.android.gsf.GservicesValue;
import com.google.android.gsf.GservicesValue$FloatValue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds only static state, and every field is final and set during class initialization. The first
 * access to any member therefore runs all the registrations below, in order.
 */
public final class GKeys {
    /**
     * Declared first because the helper calls further down append to these lists while the class
     * initializes. If a list moved below the first helper call, it would still be null when that
     * call ran, and the add would throw NullPointerException. Entries come from the string helper
     * and from the helper without the prefix.
     */
    public static final List stringValues = new ArrayList();
    public static final List booleanValues = new ArrayList();
    /**
     * Filled by the int helper and by the static block for the off-charger usage flag. A literal
     * without an L suffix lands here even when the key says milliseconds, as
     * HOME_MEMORYUSAGE_NOTIFICATION_DELAY_MS does with 3600000.
     */
    public static final List integerValues = new ArrayList();
    /**
     * Receives every flag whose default is typed long. This includes the TimeUnit.toMillis
     * results, because that method returns long: one minute becomes the long 60000 and goes here,
     * not into integerValues.
     */
    public static final List longValues = new ArrayList();
    /**
     * Only float literals written with an f suffix reach this list, such as 0.5f. No helper takes
     * a double, so a literal like 0.5 without the suffix would not match any overload.
     */
    public static final List floatValues = new ArrayList();
    /**
     * The default arrays are private and only feed TextUtils.join for the matching flag's default.
     * Each must stay above that flag, or it would still be null when the join runs. This one has
     * three entries, so its joined default is the three names separated by two commas.
     */
    private static final String[] FIRST_PARTY_LICENSES_PACKAGE_NAMES = new String[]{"com.google.android.deskclock", "com.google.android.apps.wearable.phone", "com.google.android.wearable.smarthome"};
    private static final String[] MEDIA_BRIDGING_BLACKLIST_PACKAGE_NAMES = new String[]{"com.pandora.android"};
    /**
     * Nine package names. They are joined into the default of the alt_app_package_hard_blacklist
     * flag, which is declared further down.
     */
    private static final String[] IOS_APP_HARD_BLACKLIST_PACKAGE_NAMES = new String[]{"com.apple.tips", "com.apple.AppStore", "com.apple.Tap-to-Radar", "com.google.Wear", "com.google.Wear.dev", "com.google.Wear.enterprise", "com.google.SinoWear", "com.google.SinoWear.dev", "com.google.SinoWear.enterprise"};
    private static final String[] IOS_APP_PACKAGE_BLACKLIST_NAMES = new String[]{"com.asus.wear.directmessage", "com.huawei.watch.wallet"};
    /**
     * Entries are package/class component strings. The joined default is therefore slash-separated
     * pairs with a comma between each pair.
     */
    private static final String[] IOS_APP_COMPONENT_BLACKLIST_NAMES = new String[]{"com.google.android.gms/com.google.android.gms.mdm.RingMyPhoneActivity", "jp.or.jwa.gouutanchiki.android/jp.or.jwa.gouutanchiki.android.MainActivity", "jp.co.yamap/jp.co.yamap.MainActivity", "com.augmentra.viewranger.android/com.augmentra.viewranger.android.MainActivity", "com.acmeaom.android.myradar/com.acmeaom.android.myradar.MainActivity", "com.lge.wearcontacts/com.lge.wearcontacts.PeopleActivity"};
    private static final String[] IOS_WATCHFACE_BLACKLIST_COMPONENT_NAMES = new String[]{"com.motorola.targetnotif/com.motorola.loop.CustomActivity", "com.motorola.loop/com.motorola.loop.CustomActivity", "com.motorola.loop/com.motorola.loop.SportActivity"};
    /**
     * An empty array: TextUtils.join yields an empty default for the matching flag. The same holds
     * for the other zero-length arrays here.
     */
    private static final String[] UNREAD_DOT_BLACKLIST_NAMES = new String[0];
    private static final String[] CW_MUTE_PHONE_BUILD_BLACKLIST = new String[0];
    private static final String[] DEFAULT_CALENDAR_PACKAGE_NAMES = new String[]{"com.google.android.calendar", "com.android.calendar", "com.htc.calendar"};
    /**
     * A single entry joins to just that name, with no comma.
     */
    private static final String[] DEFAULT_LE_EMBEDDED_APP_AUTO_SYNC_WHITELIST = new String[]{"com.google.android.gms"};
    private static final String[] LE_WATCHFACE_BLACKLIST_COMPONENT_NAMES = new String[0];
    private static final String[] DYNAMIC_RINGER_DEFAULT_ON_WHITELIST_NAMES = new String[0];
    /**
     * Holds 24 product names. Joined, they form one string with 23 commas, which is the default of
     * oreo_notification_access_dialog_blacklist.
     */
    private static final String[] OREO_NOTIFICATION_ACCESS_DIALOG_BLACKLIST_PHONE_PRODUCTS = new String[]{"D1C", "PL2", "PLE", "PL2_sprout", "SC-02J", "SCV36", "dreamlte", "dreamlteks", "dreamqltecan", "dreamqltechn", "dreamqltecmcc", "dreamqltesq", "dreamqlteue", "cruiserlteatt", "cruiserltesq", "SC-03J", "SCV35", "dream2lte", "dream2lteks", "dream2qltecan", "dream2qltechn", "dream2qlteue", "tissot", "tissot_sprout"};
    /**
     * Built with GservicesValue.value and the full "cw:" key, not through a helper. It is
     * therefore not wrapped in SafeGservicesValue and is recorded in no list. Its default joins an
     * empty array.
     */
    public static final GservicesValue LE_WATCHFACE_BLACKLIST = GservicesValue.value("cw:le_watchface_blacklist", TextUtils.join(",", LE_WATCHFACE_BLACKLIST_COMPONENT_NAMES));
    /**
     * The first field that calls a helper, which is why the five lists sit above it.
     * TimeUnit.MINUTES.toMillis(1L) returns the long 60000, so the long overload reads
     * "cw:ACTIVITY_DETECTION_DYNAMIC_RINGER_INTERVAL_FAST_MS" and records the bare upper-case key.
     * Key case is kept exactly as written.
     */
    public static final GservicesValue ACTIVITY_DETECTION_DYNAMIC_RINGER_INTERVAL_FAST_MS = GKeys.getGservicesValue("ACTIVITY_DETECTION_DYNAMIC_RINGER_INTERVAL_FAST_MS", TimeUnit.MINUTES.toMillis(1L));
    public static final GservicesValue ACTIVITY_DETECTION_DYNAMIC_RINGER_INTERVAL_SLOW_MS = GKeys.getGservicesValue("ACTIVITY_DETECTION_DYNAMIC_RINGER_INTERVAL_SLOW_MS", TimeUnit.MINUTES.toMillis(5L));
    /**
     * Defaults of five and ten minutes convert to 300000 and 600000 ms. Both go to longValues.
     */
    public static final GservicesValue ACTIVITY_DETECTION_RADIO_INTERVAL_FAST_MS = GKeys.getGservicesValue("ACTIVITY_DETECTION_RADIO_INTERVAL_FAST_MS", TimeUnit.MINUTES.toMillis(5L));
    public static final GservicesValue ACTIVITY_DETECTION_RADIO_INTERVAL_SLOW_MS = GKeys.getGservicesValue("ACTIVITY_DETECTION_RADIO_INTERVAL_SLOW_MS", TimeUnit.MINUTES.toMillis(10L));
    /**
     * Two and five minutes become 120000 and 300000 ms.
     */
    public static final GservicesValue ACTIVITY_DETECTION_KEYGUARD_INTERVAL_FAST_MS = GKeys.getGservicesValue("ACTIVITY_DETECTION_KEYGUARD_INTERVAL_FAST_MS", TimeUnit.MINUTES.toMillis(2L));
    public static final GservicesValue ACTIVITY_DETECTION_KEYGUARD_INTERVAL_SLOW_MS = GKeys.getGservicesValue("ACTIVITY_DETECTION_KEYGUARD_INTERVAL_SLOW_MS", TimeUnit.MINUTES.toMillis(5L));
    /**
     * The boolean literal selects the boolean overload. The default is stored as a Boolean in
     * booleanValues.
     */
    public static final GservicesValue ACTIVITY_DETECTION_DYNAMIC_INTERVAL_ENABLED = GKeys.getGservicesValue("ACTIVITY_DETECTION_DYNAMIC_INTERVAL_ENABLED", true);
    public static final GservicesValue ACTIVITY_DETECTION_TIME_TO_SLOW_INTERVAL_MS = GKeys.getGservicesValue("ACTIVITY_DETECTION_TIME_TO_SLOW_INTERVAL_MS", TimeUnit.MINUTES.toMillis(5L));
    public static final GservicesValue ACTIVITY_DETECTION_FALSE_POSITIVE_THRESHOLD_MS = GKeys.getGservicesValue("ACTIVITY_DETECTION_FALSE_POSITIVE_THRESHOLD_MS", TimeUnit.MINUTES.toMillis(1L));
    public static final GservicesValue AR_OFF_BODY_FALSE_POSITIVE_DETECTION_ENABLED = GKeys.getGservicesValue("AR_OFF_BODY_FALSE_POSITIVE_DETECTION_ENABLED", true);
    /**
     * The lookup key is "cw:alt_app_package_hard_blacklist", not the field name. The default is
     * the nine hard-list names joined into one comma-separated string.
     */
    public static final GservicesValue IOS_APP_PACKAGE_HARD_BLACKLIST = GKeys.getGservicesValue("alt_app_package_hard_blacklist", TextUtils.join(",", IOS_APP_HARD_BLACKLIST_PACKAGE_NAMES));
    public static final GservicesValue MEDIA_BRIDGING_BLACKLIST = GKeys.getGservicesValue("media_bridging_blacklist", TextUtils.join(",", MEDIA_BRIDGING_BLACKLIST_PACKAGE_NAMES));
    /**
     * The default here is a literal string of two comma-separated packages, not a joined array.
     * The flag is registered in stringValues like the others.
     */
    private static final GservicesValue MEDIA_NOTIFICATIONS_BACKEND_WHITELIST_REMOTE_VIEWS = GKeys.getGservicesValue("media_notifications_backend_whitelist_remote_views", "com.pandora.android,com.gaana");
    /**
     * An empty string literal as default, recorded in stringValues.
     */
    private static final GservicesValue MEDIA_NOTIFICATIONS_BACKEND_WHITELIST_ACTIVE_SESSIONS = GKeys.getGservicesValue("media_notifications_backend_whitelist_active_sessions", "");
    public static final GservicesValue IOS_APP_PACKAGE_BLACKLIST = GKeys.getGservicesValue("alt_app_package_blacklist", TextUtils.join(",", IOS_APP_PACKAGE_BLACKLIST_NAMES));
    public static final GservicesValue UNREAD_DOT_BLACKLIST = GKeys.getGservicesValue("unread_dot_blacklist", TextUtils.join(",", UNREAD_DOT_BLACKLIST_NAMES));
    public static final GservicesValue IOS_APP_COMPONENT_NAME_BLACKLIST = GKeys.getGservicesValue("alt_app_component_name_blacklist", TextUtils.join(",", IOS_APP_COMPONENT_BLACKLIST_NAMES));
    /**
     * A version string default. It is kept as a plain string here and is not parsed.
     */
    public static final GservicesValue IOS_UPGRADE_COMPANION_VERSION = GKeys.getGservicesValue("alt_upgrade_companion_version", "1.0.0000");
    public static final GservicesValue IOS_WATCHFACE_BLACKLIST = GKeys.getGservicesValue("alt_watchface_blacklist", TextUtils.join(",", IOS_WATCHFACE_BLACKLIST_COMPONENT_NAMES));
    private static final GservicesValue WIFI_BUGREPORT_FEATURE_ON_IOS = GKeys.getGservicesValue("wifi_bugreport_on_ios", true);
    private static final GservicesValue DISABLE_BLUETOOTH_FOR_WIFI_BUGREPORT = GKeys.getGservicesValue("disable_bluetooth_for_wifi_bugreport", true);
    public static final GservicesValue DISABLE_BUGREPORT_AUDIO_INPUT = GKeys.getGservicesValue("disable_bugreport_audio_input", false);
    /**
     * Both bugreport timeouts take the int 60 in seconds, so they go to integerValues.
     */
    public static final GservicesValue BUGREPORT_SERVER_CONNECTION_TIMEOUT_SECONDS = GKeys.getGservicesValue("bugreport_connection_timeout_seconds", 60);
    public static final GservicesValue BUGREPORT_SERVER_READ_TIMEOUT_SECONDS = GKeys.getGservicesValue("bugreport_read_timeout_seconds", 60);
    private static final GservicesValue ANDROID_WEAR_WEBSITE_URL = GKeys.getGservicesValue("android_wear_website_url", "https://wearos.google.com/");
    public static final GservicesValue AUTO_WIFI_OVERRIDE = GKeys.getGservicesValue("auto_wifi_override", true);
    /**
     * The high threshold defaults to 15 and the low one to 5. Both are ints.
     */
    public static final GservicesValue BATTERY_NOTIFICATION_HIGH_THRESHOLD = GKeys.getGservicesValue("battery_notification_high_threshold", 15);
    public static final GservicesValue BATTERY_NOTIFICATION_LOW_THRESHOLD = GKeys.getGservicesValue("battery_notification_low_threshold", 5);
    public static final GservicesValue BATTERY_NOTIFIER_ENABLED = GKeys.getGservicesValue("battery_notifier_enabled", true);
    /**
     * The method is a string default ("png") while the quality just below is an int (80). The two
     * land in different lists.
     */
    public static final GservicesValue BITMAP_COMPRESSION_METHOD = GKeys.getGservicesValue("bitmap_compression_method", "png");
    public static final GservicesValue BITMAP_COMPRESSION_QUALITY = GKeys.getGservicesValue("bitmap_compression_quality", 80);
    private static final GservicesValue CONTACT_PHOTO_COMPRESSION_FORMAT = GKeys.getGservicesValue("contact_photo_compression_format", "JPEG");
    private static final GservicesValue CONTACT_PHOTO_COMPRESSION_QUALITY = GKeys.getGservicesValue("contact_photo_compression_quality", 75);
    /**
     * The pixel bound 150 is an int, like the compression quality above it.
     */
    private static final GservicesValue CONTACT_PHOTO_MAX_SIZE_PX = GKeys.getGservicesValue("contact_photo_max_size_px", 150);
    public static final GservicesValue HOME_CONTACT_DB_WRITE_BATCH_SIZE = GKeys.getGservicesValue("home_contact_db_write_batch_size", 25);
    /**
     * 10000 is an int literal, so this goes to integerValues.
     */
    public static final GservicesValue BITMAP_COMPRESSION_FORCE_PNG_THRESHOLD = GKeys.getGservicesValue("bitmap_compression_force_png_threshold", 10000);
    public static final GservicesValue BRIDGE_NOTIFICATIONS_FROM_SECONDARY_PROFILES = GKeys.getGservicesValue("bridge_notifications_from_secondary_profiles", true);
    private static final GservicesValue BRIDGE_NOTIFICATIONS_AUTO_INLINE_MESSAGING_REPLY = GKeys.getGservicesValue("bridge_notifications_auto_inline_messaging_reply", true);
    private static final GservicesValue BROWSE_WEAR_APPS_URL = GKeys.getGservicesValue("browse_wear_apps_url", "https://play.google.com/store/apps/category/ANDROID_WEAR");
    private static final GservicesValue BROWSE_WEAR_WATCH_FACES_URL = GKeys.getGservicesValue("browse_wear_watch_faces_url", "https://play.google.com/store/apps/collection/promotion_3000f68_wear_watch_faces");
    public static final GservicesValue CALENDAR_APP_PACKAGE_LIST = GKeys.getGservicesValue("calendar_app_packages", TextUtils.join(",", DEFAULT_CALENDAR_PACKAGE_NAMES));
    public static final GservicesValue CALENDAR_SYNC_DAYS = GKeys.getGservicesValue("calendar_sync_days", 1);
    /**
     * Integer.MAX_VALUE is an int constant, so the int overload is chosen. The default is
     * 2147483647, the largest value an int holds.
     */
    private static final GservicesValue GOOGLE_CALENDAR_VERSION_CODE_CONTAINS_MICRO_APP = GKeys.getGservicesValue("google_calendar_version_code_contains_micro_app", Integer.MAX_VALUE);
    /**
     * The key carries a "_2" suffix that the field name lacks. The lookup is
     * "cw:clearcut_logging_2".
     */
    public static final GservicesValue CLEARCUT_LOGGING = GKeys.getGservicesValue("clearcut_logging_2", true);
    public static final GservicesValue LEGACY_POLICY_ALLOWS_LOGGING = GKeys.getGservicesValue("legacy_policy_allows_logging", true);
    public static final GservicesValue BYPASS_LOGGING_USER_CONSENT_FOR_TESTS = GKeys.getGservicesValue("bypass_logging_user_consent_for_tests", false);
    public static final GservicesValue LE_LOGGING_CONSENT_ENABLED = GKeys.getGservicesValue("le_logging_consent_enabled", false);
    public static final GservicesValue STREAM_UI_THEME = GKeys.getGservicesValue("streamui_theme", "");
    private static final GservicesValue COMPANION_LOGGING_CONSENT = GKeys.getGservicesValue("companion_logging_con", false);
    /**
     * Six hours is 21600000 ms. Two seconds, for the sleep time below, is 2000 ms.
     */
    public static final GservicesValue SNAPSHOT_LOGGING_PERIOD_MS = GKeys.getGservicesValue("snapshot_logging_period_ms", TimeUnit.HOURS.toMillis(6L));
    public static final GservicesValue SNAPSHOT_LOGGING_SLEEP_TIME_ENABLED = GKeys.getGservicesValue("snapshot_logging_sleep_time_enabled", true);
    public static final GservicesValue SNAPSHOT_LOGGING_SLEEP_TIME_MS = GKeys.getGservicesValue("snapshot_logging_sleep_time_ms", TimeUnit.SECONDS.toMillis(2L));
    public static final GservicesValue CLEARCUT_COUNTER_THRESHOLD = GKeys.getGservicesValue("clearcut_counter_threshold", 50);
    private static final GservicesValue COMPANION_DISABLE_HOTWORD = GKeys.getGservicesValue("disable_companion_hotword", false);
    public static final GservicesValue COMPANION_PRIMES_JANK_LOGGING_ENABLED = GKeys.getGservicesValue("companion_primes_jank_logging_enabled", false);
    /**
     * The max rates are ints: 2 here and for memory, 5 for timers.
     */
    public static final GservicesValue COMPANION_PRIMES_JANK_LOGGING_MAX_RATE = GKeys.getGservicesValue("companion_primes_jank_logging_max_rate", 2);
    public static final GservicesValue COMPANION_PRIMES_MEMORY_LOGGING_ENABLED = GKeys.getGservicesValue("companion_primes_memory_logging_enabled", false);
    public static final GservicesValue COMPANION_PRIMES_MEMORY_LOGGING_MAX_RATE = GKeys.getGservicesValue("companion_primes_memory_logging_max_rate", 2);
    public static final GservicesValue COMPANION_PRIMES_TIMER_LOGGING_ENABLED = GKeys.getGservicesValue("companion_primes_timer_logging_enabled", false);
    public static final GservicesValue COMPANION_PRIMES_TIMER_LOGGING_MAX_RATE = GKeys.getGservicesValue("companion_primes_timer_logging_max_rate", 5);
    public static final GservicesValue COMPANION_PRIMES_CRASH_COUNT_LOGGING_ENABLED = GKeys.getGservicesValue("companion_primes_crash_count_logging_enabled", false);
    public static final GservicesValue COMPANION_PRIMES_BATTERY_LOGGING_ENABLED = GKeys.getGservicesValue("companion_primes_battery_logging_enabled", false);
    private static final GservicesValue COMPANION_OEM_OOBE_APP_PROMOTION = GKeys.getGservicesValue("companion_oem_oobe_app_promotion", true);
    private static final GservicesValue COMPANION_OEM_CARD_APP_PROMOTION = GKeys.getGservicesValue("companion_oem_card_app_promotion", true);
    /**
     * Twelve hours gives 43200000 ms; the companion interval below is 24 hours, 86400000 ms. Both
     * are long.
     */
    public static final GservicesValue PHENOTYPE_MAX_COMMIT_DELAY_MS = GKeys.getGservicesValue("phenotype_max_commit_delay_ms", TimeUnit.HOURS.toMillis(12L));
    private static final GservicesValue COMPANION_PHENOTYPE_PERIODIC_COMMIT_INTERVAL_MS = GKeys.getGservicesValue("companion_phenotype_periodic_commit_interval_ms", TimeUnit.HOURS.toMillis(24L));
    private static final GservicesValue COMPANION_SETUP_LOGGING_ENABLED = GKeys.getGservicesValue("companion_setup_logging_enabled", false);
    private static final GservicesValue OREO_NOTIFICATION_ACCESS_DIALOG_BLACKLIST = GKeys.getGservicesValue("oreo_notification_access_dialog_blacklist", TextUtils.join(",", OREO_NOTIFICATION_ACCESS_DIALOG_BLACKLIST_PHONE_PRODUCTS));
    /**
     * Declared with no initializer so the static block right after it can assign it. A blank
     * static final must be assigned exactly once before initialization ends.
     */
    private static final GservicesValue DEFAULT_OFF_CHARGER_WIFI_USAGE_LIMIT_MINUTES;

    // Registered under its full key, without the "cw:" prefix.
    static {
        // Boxed once, so the same Integer object is passed to both the reader and the holder.
        Integer defaultUsage = -1;
        // The int default goes to the Integer form of SafeGservicesValue.create, the same factory
        // the int helper uses, but no prefix is built here.
        GservicesValue value = SafeGservicesValue.create("gms:wearable:service:default_off_charger_wifi_usage_millis", defaultUsage);
        // Added to integerValues by hand, with the same key the reader uses. This holder's key
        // therefore includes the "gms:wearable:service:" part. Holders from the helpers, by
        // contrast, omit their "cw:" part.
        integerValues.add(new GservicesValueHolder("gms:wearable:service:default_off_charger_wifi_usage_millis", value, defaultUsage));
        // Assigned only after the holder is recorded. This is the single assignment of the blank
        // final.
        DEFAULT_OFF_CHARGER_WIFI_USAGE_LIMIT_MINUTES = value;
    }

    /**
     * Goes through getGServicesValueWithoutClockworkPrefix. The lookup key and the recorded key
     * are therefore the same string as written, and the flag lands in stringValues.
     */
    public static final GservicesValue PAY_APP_ENABLED = GKeys.getGServicesValueWithoutClockworkPrefix("gms_disable:com.google.android.apps.walletnfcrel", "0:enabled");
    /**
     * Same unprefixed helper, with the string "unknown" as default.
     */
    private static final GservicesValue DEVICE_COUNTRY_VALUE = GKeys.getGServicesValueWithoutClockworkPrefix("device_country", "unknown");
    private static final GservicesValue DF_USER = GKeys.getGservicesValue("df_user", false);
    public static final GservicesValue DISABLE_HOTWORDER_WHEN_WATCHFACE_NOT_SHOWING = GKeys.getGservicesValue("disable_hotworder_when_watchface_not_showing", true);
    private static final GservicesValue DISABLE_LG_CALL = GKeys.getGservicesValue("disable_lg_call", true);
    public static final GservicesValue DISABLE_UPGRADE_COMPANION = GKeys.getGservicesValue("disable_upgrade_companion", false);
    /**
     * An int default of 100.
     */
    public static final GservicesValue DOFF_BODY_THRESHOLD = GKeys.getGservicesValue("doff_body_threshold", 100);
    private static final GservicesValue DYNAMIC_RINGER_DEFAULT_ON_WHITELIST = GKeys.getGservicesValue("DYNAMIC_RINGER_DEFAULT_ON_WHITELIST", TextUtils.join(",", DYNAMIC_RINGER_DEFAULT_ON_WHITELIST_NAMES));
    public static final GservicesValue EMOJI_PICKER_USE_EXTENDED_LIST = GKeys.getGservicesValue("emoji_picker_extended_list", true);
    /**
     * The f suffix sends both emoji score flags, 3.0f and 0.5f, to floatValues.
     */
    public static final GservicesValue EMOJI_SINGLE_RESULT_SCORE_MIN_DIFFERENCE = GKeys.getGservicesValue("emoji_single_result_min_difference", 3.0f);
    public static final GservicesValue EMOJI_SINGLE_RESULT_SCORE_THRESHOLD = GKeys.getGservicesValue("emoji_single_result_threshold", 0.5f);
    public static final GservicesValue EMPTY_SUMMARY_BLACKLIST = GKeys.getGservicesValue("empty_summary_blacklist", "com.google.android.gm");
    private static final GservicesValue ENABLE_ADM_SETTINGS = GKeys.getGservicesValue("enable_adm_settings", true);
    public static final GservicesValue ENABLE_DYNAMIC_RINGER_ON_BODY_DETECTION = GKeys.getGservicesValue("ENABLE_DYNAMIC_RINGER_ON_BODY_DETECTION", true);
    private static final GservicesValue ENABLE_EUICC = GKeys.getGservicesValue("enable_euicc", false);
    public static final GservicesValue HATS_ENABLED_HOME = GKeys.getGservicesValue("enable_hats", false);
    private static final GservicesValue HATS_ENABLED_COMPANION = GKeys.getGservicesValue("hats_enabled_companion", false);
    public static final GservicesValue ENABLE_INCOMING_CALL_WHILE_CHARGING = GKeys.getGservicesValue("enable_incoming_call_while_charging", true);
    public static final GservicesValue ENABLE_MEDIA_BROWSING = GKeys.getGservicesValue("enable_media_browsing", true);
    public static final GservicesValue ENABLE_KEYGUARD_OFF_BODY_DETECTION = GKeys.getGservicesValue("enable_keyguard_off_body_detection", true);
    public static final GservicesValue ENABLE_HOME_WALLPAPER_RESET = GKeys.getGservicesValue("enable_home_wallpaper_reset", true);
    public static final GservicesValue ENABLE_MULTICORE_VIA_POWERHINT = GKeys.getGservicesValue("enable_multicore_via_powerhint", true);
    private static final GservicesValue ENABLE_WHATS_NEW_READ_MORE = GKeys.getGservicesValue("enable_whats_new_read_more", false);
    private static final GservicesValue ENABLED_3P_CHAT_INFO = GKeys.getGservicesValue("enabled_3p_chat_info", "");
    private static final GservicesValue EXERCISE_DETECTION_SUPPORTED_EXERCISES = GKeys.getGservicesValue("exercise_detection_supported_exercises", "");
    private static final GservicesValue EXERCISE_DETECTION_WHITE_LIST = GKeys.getGservicesValue("exercise_detection_white_list", "com.google.android.apps.fitness");
    private static final GservicesValue FLOW_ROTATE_STATS_INTERVAL_MINS = GKeys.getGservicesValue("flow_write_stats_interval_mins", 360);
    private static final GservicesValue FLOW_WRITE_STATS_INTERVAL_MINS = GKeys.getGservicesValue("flow_write_stats_interval_mins", 60);
    private static final GservicesValue FOLLOW_ON_DELAY_ENABLED = GKeys.getGservicesValue("follow_on_delay_enabled", true);
    private static final GservicesValue FOLLOW_ON_DELAY_MS = GKeys.getGservicesValue("follow_on_delay_ms", 50);
    private static final GservicesValue GESTURE_CONTROL_ENABLED = GKeys.getGservicesValue("gesture_control_enabled", true);
    private static final GservicesValue GESTURE_DEFAULT_SETTING = GKeys.getGservicesValue("default_wrist_gestures_setting_on", true);
    /**
     * 999999999 is below Integer.MAX_VALUE, so it needs no L and takes the int overload.
     */
    private static final GservicesValue GMSCORE_VERSION_FOR_YOLO = GKeys.getGservicesValue("gmscore_version_for_yolo", 999999999);
    /**
     * A single literal string of comma-separated two-letter codes, registered as a string flag.
     */
    private static final GservicesValue GOOGLE_NOW_AVAILABLE_COUNTRIES = GKeys.getGservicesValue("google_now_available_countries", "ae,ar,at,au,be,bg,bh,br,ca,ch,ci,cr,cz,de,dk,do,ec,ee,eg,es,fi,fr,gb,gh,gr,gt,hk,hu,id,ie,il,in,it,jo,jm,jp,ke,kr,kw,lb,lt,lu,lv,md,mx,my,ng,nl,no,nz,om,pe,ph,pl,pt,qa,ro,ru,rw,sa,se,sg,si,sk,sn,th,tw,ua,ug,us,uy,ve,za");
    private static final GservicesValue UNGAZE_DEFAULT_SETTING = GKeys.getGservicesValue("ungaze_default_setting", true);
    /**
     * Minimum and recommended versions are both the string "6.9.0". They are compared nowhere in
     * this class.
     */
    private static final GservicesValue GSA_MIN_VERSION = GKeys.getGservicesValue("gsa_min_version", "6.9.0");
    private static final GservicesValue GSA_RECOMMENDED_VERSION = GKeys.getGservicesValue("gsa_recommended_version", "6.9.0");
    /**
     * The L suffix sends the close-enough, latency and period values (1000, 60000, 43200000 ms) to
     * longValues. The attempts count of 3 has no suffix and goes to integerValues.
     */
    private static final GservicesValue GSERVICES_KEY_TIME_SYNC_CLOSE_ENOUGH_MS = GKeys.getGservicesValue("time_sync_close_enough_ms", 1000L);
    private static final GservicesValue GSERVICES_KEY_TIME_SYNC_IMPROVEMENT_ATTEMPTS = GKeys.getGservicesValue("time_sync_improvement_attempts", 3);
    private static final GservicesValue GSERVICES_KEY_TIME_SYNC_MAX_LATENCY_MS = GKeys.getGservicesValue("time_sync_max_latency_ms", 60000L);
    private static final GservicesValue GSERVICES_KEY_TIME_SYNC_PERIOD_MS = GKeys.getGservicesValue("time_sync_period_ms", 43200000L);
    public static final GservicesValue HOME_3P_OAUTH_APIS_ENABLED = GKeys.getGservicesValue("home_3p_oauth_apis_enabled", true);
    public static final GservicesValue HOME_MEMORYUSAGE_NOTIFICATION_THRESHOLD_KB = GKeys.getGservicesValue("home_memory_usage_notification_threshold_kb", 65000);
    /**
     * 3600000 has no L, so despite the _MS key this is an int flag in integerValues. The same
     * holds for the 65000 kilobyte threshold just above.
     */
    public static final GservicesValue HOME_MEMORYUSAGE_NOTIFICATION_DELAY_MS = GKeys.getGservicesValue("home_memory_usage_notification_delay_ms", 3600000);
    public static final GservicesValue HOME_RELEASE_VERSION_CODE = GKeys.getGservicesValue("home_release_version_code", 0);
    /**
     * 0L makes this a long flag, while the version code above is the int 0. Adjacent release flags
     * thus land in different lists.
     */
    public static final GservicesValue HOME_RELEASE_TIMESTAMP_MS = GKeys.getGservicesValue("home_release_timestamp_ms", 0L);
    public static final GservicesValue HOME_RELEASE_VERSION_EXPIRATION_DAYS = GKeys.getGservicesValue("home_release_version_expiration_days", 60);
    public static final GservicesValue HOME_RELEASE_FELDSPAR_MAX_VERSION_CODE = GKeys.getGservicesValue("home_release_feldspar_max_version_code", 0);
    public static final GservicesValue PHENOTYPE_PERIODIC_COMMIT_INTERVAL_MS = GKeys.getGservicesValue("phenotype_periodic_commit_interval_ms", TimeUnit.HOURS.toMillis(24L));
    public static final GservicesValue HOME_PRIMES_JANK_LOGGING_ENABLED = GKeys.getGservicesValue("home_primes_jank_logging_enabled", false);
    public static final GservicesValue HOME_PRIMES_JANK_LOGGING_MAX_RATE = GKeys.getGservicesValue("home_primes_jank_logging_max_rate", 2);
    public static final GservicesValue HOME_PRIMES_MEMORY_LOGGING_ENABLED = GKeys.getGservicesValue("home_primes_memory_logging_enabled", false);
    public static final GservicesValue HOME_PRIMES_MEMORY_LOGGING_MAX_RATE = GKeys.getGservicesValue("home_primes_memory_logging_max_rate", 2);
    public static final GservicesValue HOME_PRIMES_TIMER_LOGGING_ENABLED = GKeys.getGservicesValue("home_primes_timer_logging_enabled", false);
    public static final GservicesValue HOME_PRIMES_TIMER_LOGGING_MAX_RATE = GKeys.getGservicesValue("home_primes_timer_logging_max_rate", 5);
    public static final GservicesValue HOME_PRIMES_CRASH_COUNT_LOGGING_ENABLED = GKeys.getGservicesValue("home_primes_crash_count_logging_enabled", false);
    public static final GservicesValue HOME_PRIMES_BATTERY_LOGGING_ENABLED = GKeys.getGservicesValue("home_primes_battery_logging_enabled", false);
    /**
     * Thirty seconds converts to the long 30000.
     */
    public static final GservicesValue HOME_READY_BROADCAST_DELAY_MS = GKeys.getGservicesValue("home_ready_broadcast_delay_ms", TimeUnit.SECONDS.toMillis(30L));
    public static final GservicesValue HOME_SHOW_CHARGING_ICON = GKeys.getGservicesValue("home_show_charging_icon", true);
    private static final GservicesValue INPUT_METHODS_ENABLED = GKeys.getGservicesValue("wear_ime_enabled", false);
    /**
     * These three readers are built with GservicesValue.value and a hand-written "cw:" key. They
     * are not wrapped and not recorded in booleanValues.
     */
    public static final GservicesValue INSTALL_GMSCORE_VIA_COMPANION = GservicesValue.value("cw:install_gmscore_via_companion", false);
    public static final GservicesValue INSTALL_WEARSKY_VIA_COMPANION = GservicesValue.value("cw:install_wearsky_via_companion", false);
    public static final GservicesValue SKIP_DOWNGRADE_EMBEDDED_APP = GservicesValue.value("cw:skip_downgrade_embedded_app", true);
    public static final GservicesValue MAX_ONBOARDING_NOTIFICATIONS_DISABLED_DAYS = GKeys.getGservicesValue("max_onboarding_notifications_disabled_days", 5);
    private static final GservicesValue MODULAR_ACTION_CONVERSION_ENABLED = GKeys.getGservicesValue("modular_action_conversion_enabled", true);
    /**
     * Four seconds converts to 4000 ms as a long.
     */
    private static final GservicesValue NOTIFICATION_OVERLAY_DURATION_MS = GKeys.getGservicesValue("NOTIFICATION_OVERLAY_DURATION_MS", TimeUnit.SECONDS.toMillis(4L));
    /**
     * 86400000L (one day) and 3600000L (one hour) carry the L suffix, so both go to longValues,
     * unlike the int delay flags above.
     */
    public static final GservicesValue NOTIFICATION_TIME_TRACKING_DURATION_MS = GKeys.getGservicesValue("notification_time_tracking_duration_ms", 86400000L);
    public static final GservicesValue NOTIFICATION_TIME_TRACKING_WRITE_THROTTLE_MS = GKeys.getGservicesValue("notification_time_tracking_write_throttle_ms", 3600000L);
    private static final GservicesValue NOTIFY_WEAR_2_URL = GKeys.getGservicesValue("notify_wear_2_url", "http://g.co/wearupdate");
    private static final GservicesValue NOW_FASTEST_PUSH_THRESHOLD_MS = GKeys.getGservicesValue("now_min_update_threshold_ms", TimeUnit.MINUTES.toMillis(5L));
    /**
     * Also built directly with a "cw:" key, so it is absent from booleanValues.
     */
    private static final GservicesValue NOW_LOG_CACHING_ENABLED = GservicesValue.value("cw:now_log_caching_enabled", true);
    private static final GservicesValue NUM_RETRY_PACKAGE_INSTALL = GKeys.getGservicesValue("num_retry_package_install", 5);
    public static final GservicesValue PACKAGE_RANKING = GKeys.getGservicesValue("package_ranking", "");
    /**
     * The separator default is a one-character string, ",", stored in stringValues like the
     * ranking itself.
     */
    public static final GservicesValue PACKAGE_RANKING_SEPARATOR = GKeys.getGservicesValue("package_ranking_separator", ",");
    public static final GservicesValue PACKAGE_RANKING_UNKNOWN_PACKAGE = GKeys.getGservicesValue("package_ranking_unknown_package", "unknown_package");
    /**
     * The default is a package/class component string in one literal.
     */
    private static final GservicesValue PAY_COMPONENT_NAME = GKeys.getGservicesValue("pay_component_name", "com.google.android.apps.walletnfcrel/com.google.commerce.tapandpay.android.wearable.cardlist.WearCardListActivity");
    public static final GservicesValue OEM_SETUP_INFO_RECOVERY_ENABLED = GKeys.getGservicesValue("oem_setup_info_recovery_enabled", true);
    public static final GservicesValue OEM_SETUP_ENABLED = GKeys.getGservicesValue("oem_setup_enabled", true);
    public static final GservicesValue QUICK_TRIGGER_HATS = GKeys.getGservicesValue("quick_trigger_hats", false);
    private static final GservicesValue REMOTE_INPUT_NON_VOICE_CONFIRMATION = GKeys.getGservicesValue("remote_input_non_voice_confirmation", false);
    public static final GservicesValue REMOTE_INTENT_PREVIEW_WHITELIST = GKeys.getGservicesValue("remote_intent_preview_whitelist", "com.google.android.gm,com.google.enderandroid,com.google.android.talk,com.google.android.apps.bigtop,com.google.android.apps.inbox,com.google.android.apps.messaging");
    public static final GservicesValue REMOTE_VIEWS_NOTIFICATIONS_ENABLED = GKeys.getGservicesValue("rvn_enabled", false);
    public static final GservicesValue REMOTE_PLAY_STORE_3P_API_ENABLED = GKeys.getGservicesValue("remote_play_store_3p_api_enabled", false);
    public static final GservicesValue REMOTE_INTENT_3P_API_ENABLED = GKeys.getGservicesValue("remote_intent_3p_api_enabled", true);
    private static final GservicesValue S3_SEARCH_SERVICE_URL = GKeys.getGservicesValue("s3_search_service_url", "www.google.com");
    private static final GservicesValue SHOW_ACCESSIBILITY_SETTING_COLOR_INVERSION = GKeys.getGservicesValue("show_accessibility_setting_color_inversion", false);
    private static final GservicesValue SHOW_ACCESSIBILITY_SETTING_LARGE_TEXT = GKeys.getGservicesValue("show_accessibility_setting_large_text", false);
    private static final GservicesValue SHOW_ACCESSIBILITY_SETTING_MAGNIFICATION = GKeys.getGservicesValue("show_accessibility_setting_magnification", true);
    private static final GservicesValue SHOW_VIBRATION_SETTING_PATTERN = GKeys.getGservicesValue("show_vibration_setting_pattern", true);
    /**
     * The int -1 default is recorded in integerValues as given.
     */
    private static final GservicesValue SMART_ILLUMINATE_DEFAULT_SETTING = GKeys.getGservicesValue("smart_illuminate_default_setting", -1);
    public static final GservicesValue SMART_ILLUMINATE_ENABLED = GKeys.getGservicesValue("smart_illuminate_enabled", true);
    public static final GservicesValue SMART_ILLUMINATE_DETECTION_TIMEOUT_MS = GKeys.getGservicesValue("smart_illuminate_detection_timeout_ms", 5000);
    public static final GservicesValue SMART_ILLUMINATE_LOGGING_DOWNSAMPLING_FACTOR = GKeys.getGservicesValue("smart_illuminate_logging_downsampling_factor", 1);
    private static final GservicesValue SMART_ILLUMINATE_SETTING_VISIBLE = GKeys.getGservicesValue("smart_illuminate_setting_visible", false);
    /**
     * Sampling rate 100 and batching interval 0 are both ints.
     */
    public static final GservicesValue SMART_ILLUMINATE_ACCELEROMETER_SAMPLING_RATE_HZ = GKeys.getGservicesValue("smart_illuminate_accelerometer_sampling_rate_hz", 100);
    public static final GservicesValue SMART_ILLUMINATE_ACCELEROMETER_BATCHING_INTERVAL_US = GKeys.getGservicesValue("smart_illuminate_accelerometer_batching_interval_us", 0);
    public static final GservicesValue SMART_REPLY_ENABLED_FOR_ALL_NOTIFICATIONS = GKeys.getGservicesValue("smart_reply_enabled_for_all_notifications", false);
    public static final GservicesValue SMART_REPLY_APP_ALLOW_LIST = GKeys.getGservicesValue("smart_reply_app_allow_list", "com.google.android.talk,com.google.android.apps.messaging");
    /**
     * The 12000 ms timeout is an int, not a long.
     */
    private static final GservicesValue SPEECH_TIMEOUT_MS = GKeys.getGservicesValue("speech_timeout_ms", 12000);
    public static final GservicesValue STREAM_DETAILED_USER_ACTION_LOGGING = GKeys.getGservicesValue("stream_detailed_user_action_logging", true);
    public static final GservicesValue STREAMLET_LIFECYCLE_EVENT_LOGGING = GKeys.getGservicesValue("streamlet_lifecycle_event_logging", false);
    /** The stream auditor's switch and the size of its event log (DefaultStreamAuditor). */
    public static final GservicesValue STREAM_AUDIT_ENABLED = GKeys.getGservicesValue("stream_audit_enabled", false);
    /**
     * An int entry count of 100, in integerValues.
     */
    public static final GservicesValue STREAM_AUDIT_LOG_ENTRY_COUNT = GKeys.getGservicesValue("stream_audit_log_entry_count", 100);
    /**
     * Built directly with GservicesValue.value and Integer.valueOf(250) under the key
     * "cw:sys_storage_threshold_max_megabytes_overrides". No holder is recorded for it.
     */
    private static final GservicesValue SYS_STORAGE_THRESHOLD_MAX_MEGABYTES_OVERRIDE = GservicesValue.value("cw:sys_storage_threshold_max_megabytes_overrides", Integer.valueOf(250));
    /**
     * 720000000 fits in an int, so the int overload applies.
     */
    public static final GservicesValue UPGRADE_COMPANION_VERSION = GKeys.getGservicesValue("upgrade_companion_version", 720000000);
    public static final GservicesValue WHATS_NEW_URL = GKeys.getGservicesValue("whats_new_url", "https://g.co/wearupdate");
    private static final GservicesValue WHITELISTED_FOR_WEAR_HFP = GKeys.getGservicesValue("whitelisted_for_wear_hfp", false);
    /**
     * Thirty minutes is 1800000 ms. The two-hour duration below is 7200000 ms. Both are long.
     */
    private static final GservicesValue WIFI_BACKOFF_DELAY_MS = GKeys.getGservicesValue("wifi_backoff_delay_ms", TimeUnit.MINUTES.toMillis(30L));
    private static final GservicesValue WIFI_BACKOFF_DURATION_MS = GKeys.getGservicesValue("wifi_backoff_duration_ms", TimeUnit.HOURS.toMillis(2L));
    public static final GservicesValue MISSED_PHONE_CALL_APPS = GKeys.getGservicesValue("missed_phone_call_apps", "com.android.server.telecom,com.android.phone");
    /**
     * Two hours converts to the long 7200000.
     */
    public static final GservicesValue DURATION_BEFORE_UPDATING_DEFAULT_SMS_APP = GKeys.getGservicesValue("duration_before_updating_default_sms_app", TimeUnit.HOURS.toMillis(2L));
    /**
     * 604800000L equals seven days in milliseconds and is recorded in longValues.
     */
    private static final GservicesValue DURATION_MILLIS_TO_SKIP_WIFI_REQUIREMENT = GKeys.getGservicesValue("duration_millis_to_skip_wifi_requirement", 604800000L);
    private static final GservicesValue SHOW_UNPAIRED_WARNING = GKeys.getGservicesValue("show_unpaired_warning", true);
    private static final GservicesValue UNPAIRED_WARNING_TIMEOUT_MS = GKeys.getGservicesValue("unpaired_warning_timeout_ms", 30000);
    private static final GservicesValue REQUIRE_GSA_NETWORK = GKeys.getGservicesValue("require_gsa_network", true);
    /**
     * Joins an empty array, like the other zero-length defaults.
     */
    private static final GservicesValue CW_MUTE_PHONE_BLACKLIST = GKeys.getGservicesValue("cw_dynamic_ringer_phone_build_blacklist", TextUtils.join(",", CW_MUTE_PHONE_BUILD_BLACKLIST));
    public static final GservicesValue INSTALLER_CHECK_GMS_DEPENDENCY = GKeys.getGservicesValue("installer_check_gms_dependency", true);
    public static final GservicesValue INSTALLER_CHECK_GMS_DEPENDENCY_LE = GKeys.getGservicesValue("installer_check_gms_dependency_le", true);
    private static final GservicesValue MOBILE_SIGNAL_DETECTOR_SERVICE_ALLOWED = GKeys.getGservicesValue("mobile_signal_detector_service_allowed", true);
    public static final GservicesValue DEFAULT_WATCH_FACE_PACKAGE = GKeys.getGservicesValue("default_watch_face_package", "com.google.android.clockwork.complications.watchfaces.analog");
    public static final GservicesValue DEFAULT_WATCH_FACE_CLASS = GKeys.getGservicesValue("default_watch_face_class", "com.google.android.clockwork.complications.watchfaces.analog.AnalogWatchFaceService");
    public static final GservicesValue ENABLE_TIMER_TILE = GKeys.getGservicesValue("enable_timer_tile", true);
    // The first periodic preview request waits this long; later ones follow once a minute.
    public static final GservicesValue TILE_SCREENSHOTS_INITIAL_DELAY_MS = GKeys.getGservicesValue("tile_screenshots_initial_delay_ms", TimeUnit.MINUTES.toMillis(1L));
    /**
     * The key ends in "_ttl_ms". One hour gives the long 3600000.
     */
    public static final GservicesValue TILE_SCREENSHOT_CACHE_TTL = GKeys.getGservicesValue("tile_screenshot_cache_ttl_ms", TimeUnit.HOURS.toMillis(1L));
    /** The packages whose streams Local Edition groups by group key (Helium theme), with a version requirement. */
    public static final VersionedGservicesValue LE_HELIUM_STREAM_PACKAGES_GROUPED_BY_GROUP_KEY = new VersionedGservicesValue(VersionedGservicesValueParser.INSTANCE);
    /** The OEM packages whose watch faces may declare a category and decomposition (comma-separated). */
    public static final GservicesValue OEM_WHITELISTED_WATCHFACE_PACKAGES = GKeys.getGservicesValue("oem_whitelisted_watchface_packages", "");
    /**
     * The tile timings are int seconds: 20, 120 and 60.
     */
    public static final GservicesValue TILES_UPDATE_REQUEST_TIMEOUT_SECONDS = GKeys.getGservicesValue("tiles_update_request_timeout_seconds", 20);
    public static final GservicesValue TILES_MINIMUM_UPDATE_PERIOD_SECONDS = GKeys.getGservicesValue("tiles_minimum_update_period_seconds", 120);
    public static final GservicesValue TILES_SCHEDULE_ROUNDING_SECONDS = GKeys.getGservicesValue("tiles_schedule_update_rounding_seconds", 60);
    /** The least delay, in seconds, before a background tile update is scheduled. */
    public static final GservicesValue TILES_BACKGROUND_UPDATE_MINIMUM_DELAY_SECONDS = GKeys.getGservicesValue("tiles_background_update_minimum_delay_seconds", 60);
    public static final GservicesValue TILES_NEXT_UPDATE_THRESHOLD_SECONDS = GKeys.getGservicesValue("tiles_next_update_threshold_seconds", 60);
    public static final GservicesValue TILES_STICKINESS_TIMEOUT_SECONDS = GKeys.getGservicesValue("tiles_stickiness_timeout_seconds", 30);
    /**
     * A component string default.
     */
    public static final GservicesValue TILES_SINGLE_DEFAULT_COMPONENT = GKeys.getGservicesValue("tiles_single_default_package", "com.google.android.apps.fitness/com.google.android.wearable.fitness.tile.FitTileProviderService");
    public static final GservicesValue TILES_JOVI_ROW_PACKAGES_WHITELIST = GKeys.getGservicesValue("tiles_jovi_row_packages_whitelist", "com.google.android.wearable.app");
    public static final GservicesValue TILES_JOVI_LE_PACKAGES_WHITELIST = GKeys.getGservicesValue("tiles_jovi_le_packages_whitelist", "com.mobvoi.ticwear.sidewearvoicesearch");
    // The assistant tile package per edition; empty means unset, and the reader falls back to the
    // ro.jovi.package property and then its built-in package.
    public static final GservicesValue TILES_JOVI_PACKAGE_ROW = GKeys.getGservicesValue("tiles_jovi_package_row", "");
    public static final GservicesValue TILES_JOVI_PACKAGE_LE = GKeys.getGservicesValue("tiles_jovi_package_le", "");
    public static final GservicesValue ENFORCE_COMPLICATIONS_PERMISSION = GKeys.getGservicesValue("enforce_complications_permission", true);
    /**
     * 3600 seconds is one hour. The minimum is 120 seconds and the next-update threshold 60.
     */
    public static final GservicesValue COMPLICATIONS_DEFAULT_UPDATE_PERIOD_SECONDS = GKeys.getGservicesValue("complications_default_update_period_seconds", 3600);
    public static final GservicesValue COMPLICATIONS_MINIMUM_UPDATE_PERIOD_SECONDS = GKeys.getGservicesValue("complications_minimum_update_period_seconds", 120);
    public static final GservicesValue COMPLICATIONS_NEXT_UPDATE_THRESHOLD_SECONDS = GKeys.getGservicesValue("complications_next_update_threshold_seconds", 60);
    public static final GservicesValue COMPLICATIONS_UPDATE_REQUEST_TIMEOUT_SECONDS = GKeys.getGservicesValue("complications_update_request_timeout_seconds", 20);
    public static final GservicesValue COMPLICATIONS_SCHEDULE_ROUNDING_SECONDS = GKeys.getGservicesValue("complications_schedule_update_rounding_seconds", 60);
    /**
     * All complication timings here are int seconds, so they sit in integerValues.
     */
    public static final GservicesValue COMPLICATIONS_CONNECTION_TIMEOUT_SECONDS = GKeys.getGservicesValue("complications_connection_timeout_seconds", 120);
    /**
     * Four of the five complication package flags share the same default package.
     */
    public static final GservicesValue COMPLICATIONS_AGENDA_PACKAGE_NAME = GKeys.getGservicesValue("complications_agenda_package_name", "com.google.android.wearable.app");
    public static final GservicesValue COMPLICATIONS_CLOCK_PACKAGE_NAME = GKeys.getGservicesValue("complications_clock_package_name", "com.google.android.deskclock");
    public static final GservicesValue COMPLICATIONS_CONTACTS_PACKAGE_NAME = GKeys.getGservicesValue("complications_contacts_package_name", "com.google.android.wearable.app");
    public static final GservicesValue COMPLICATIONS_FAST_PAY_PACKAGE_NAME = GKeys.getGservicesValue("complications_fast_pay_package_name", "com.google.android.wearable.app");
    public static final GservicesValue COMPLICATIONS_GENERAL_PACKAGE_NAME = GKeys.getGservicesValue("complications_general_package_name", "com.google.android.wearable.app");
    public static final GservicesValue GET_MORE_WATCH_FACES_QUERY = GKeys.getGservicesValue("get_more_watch_faces_query", "");
    public static final GservicesValue ENABLE_IOS_WIFI_SYNCER = GKeys.getGservicesValue("enable_ios_wifi_syncer", true);
    public static final GservicesValue WIFI_UPDATES_DEFAULT_FREQUENCY_SEC = GKeys.getGservicesValue("wifi_updates_default_freq_sec", 5);
    public static final GservicesValue WIFI_UPDATES_TIMEOUT_MINS = GKeys.getGservicesValue("wifi_updates_timeout_mins", 5);
    private static final GservicesValue WIFI_ADD_NETWORK_TIMEOUT_SEC = GKeys.getGservicesValue("wifi_add_network_timeout_sec", 45);
    private static final GservicesValue WIFI_ADD_NETWORK_FLOW_FOR_IOS = GKeys.getGservicesValue("wifi_add_network_flow_for_ios", true);
    public static final GservicesValue WIFI_UPDATES_FEATURE = GKeys.getGservicesValue("wifi_updates_feature", true);
    public static final GservicesValue ENABLE_UI_BASED_IOS_RECONNECTION = GKeys.getGservicesValue("enable_ui_based_ios_reconnection", true);
    /**
     * Five minutes converts to the long 300000.
     */
    public static final GservicesValue IOS_RECONNECTION_ATTEMPT_TIME_LIMIT_MILLIS = GKeys.getGservicesValue("ios_reconnection_attempt_time_limit_millis", TimeUnit.MINUTES.toMillis(5L));
    private static final GservicesValue EXCHANGE_NOTIFICATION_PACKAGE_BLACKLIST = GKeys.getGservicesValue("exchange_account_notification_package_blacklist", "");
    public static final GservicesValue EXCHANGE_SIM_OPERATORS_USING_BLACKLIST = GKeys.getGservicesValue("exchange_sim_operators_using_blacklist", "");
    private static final GservicesValue EXCHANGE_DEVICES_USING_BLACKLIST = GKeys.getGservicesValue("exchange_devices_using_blacklist", "");
    private static final GservicesValue STRICT_MODE_PAIRING_WHITELIST = GKeys.getGservicesValue("strict_mode_pairing_whitelist", true);
    private static final GservicesValue DEVICE_SETUP_WATCH_WHITELIST = GKeys.getGservicesValue("device_setup_watch_whitelist", "");
    public static final GservicesValue AUTO_TRIGGER_BUGREPORT = GKeys.getGservicesValue("auto_trigger_bugreport", false);
    /**
     * High 60, low 10 and drain 10 are all ints.
     */
    public static final GservicesValue AUTO_TRIGGER_BUGREPORT_HIGH_THRESHOLD = GKeys.getGservicesValue("auto_trigger_bugreport_high_threshold", 60);
    public static final GservicesValue AUTO_TRIGGER_BUGREPORT_LOW_THRESHOLD = GKeys.getGservicesValue("auto_trigger_bugreport_low_threshold", 10);
    public static final GservicesValue AUTO_TRIGGER_BUGREPORT_BATTERY_DRAIN_THRESHOLD = GKeys.getGservicesValue("auto_trigger_bugreport_battery_drain_threshold", 10);
    /**
     * Declared mid-list, just above the only field that joins it. It must stay there, or it would
     * still be null when that join runs during initialization.
     */
    private static final String[] DEFAULT_ACCOUNT_SYNC_DOMAINS_BLACKLIST = new String[]{"google.com"};
    private static final GservicesValue ACCOUNT_SYNC_DOMAINS_BLACKLIST = GKeys.getGservicesValue("account_sync_domain_blacklist", TextUtils.join(",", DEFAULT_ACCOUNT_SYNC_DOMAINS_BLACKLIST));
    public static final GservicesValue ACCOUNT_SYNC_COUNTERS_ENABLED = GKeys.getGservicesValue("account_sync_counters_enabled", true);
    public static final GservicesValue ACCOUNT_SYNC_SMART_DEVICE_COUNTERS_ENABLED = GKeys.getGservicesValue("account_sync_smart_device_counters_enabled", true);
    /**
     * Retry count 3 is an int. The delay 5000L below is a long.
     */
    public static final GservicesValue ACCOUNT_SYNC_SOURCE_RETRY_COUNT = GKeys.getGservicesValue("account_sync_source_retry_count", 3);
    public static final GservicesValue ACCOUNT_SYNC_SOURCE_RETRY_DELAY_MILLIS = GKeys.getGservicesValue("account_sync_source_retry_delay_millis", 5000L);
    /**
     * 30000L goes to longValues.
     */
    public static final GservicesValue PROTOCOMM_CONNECTION_TIMEOUT_MILLIS = GKeys.getGservicesValue("protocomm_connection_timeout_millis", 30000L);
    /**
     * Thirty seconds converts to the long 30000.
     */
    private static final GservicesValue ACTIVITY_AUTO_RESUME_TIMEOUT_MS = GKeys.getGservicesValue("activity_auto_resume_timeout_ms", TimeUnit.SECONDS.toMillis(30L));
    public static final GservicesValue DISABLE_ALWAYS_ON_DISPLAY_ONCE = GKeys.getGservicesValue("disable_always_on_display_once", false);
    private static final GservicesValue LE_FORCE_OVERRIDE_GSERVICE_FLAGS = GKeys.getGservicesValue("le_force_override_gservice_flags", true);
    private static final GservicesValue LE_GSERVICE_FLAGS_OVERRIDDEN = GKeys.getGservicesValue("le_gservice_flags_overridden", false);
    public static final GservicesValue FELDSPAR_OLD_SETTINGS_DEFAULT_HOTWORDER_ON = GKeys.getGservicesValue("feldspar_old_settings_default_hotworder_on", true);
    public static final GservicesValue ENABLE_MUTE_NOTIFICATIONS_WHEN_OFF_BODY = GKeys.getGservicesValue("enable_mute_notifications_when_off_body", true);
    public static final GservicesValue LE_EMBEDDED_APP_AUTO_SYNC_WHITELIST = GKeys.getGservicesValue("le_embedded_app_auto_sync_whitelist", TextUtils.join(",", DEFAULT_LE_EMBEDDED_APP_AUTO_SYNC_WHITELIST));
    /**
     * An int hour count of 24.
     */
    public static final GservicesValue IOS_NOTIFICATION_STALENESS_THRESHOLD_HOURS = GKeys.getGservicesValue("ios_notification_staleness_threshold_hours", 24);
    public static final GservicesValue ENABLE_EXECUTOR_LOGGING = GKeys.getGservicesValue("enable_executor_logging", true);
    /**
     * Twelve hours is 43200000 ms, as a long. The task cap below is the int 50.
     */
    public static final GservicesValue EXECUTOR_LOGGING_MIN_INTERVAL_MS = GKeys.getGservicesValue("executor_logging_min_interval_ms", TimeUnit.HOURS.toMillis(12L));
    public static final GservicesValue EXECUTOR_LOGGING_MAX_LOGGED_TASKS = GKeys.getGservicesValue("executor_logging_max_logged_tasks", 50);
    public static final GservicesValue USE_AR_OFF_BODY_DETECTION_WITH_LLOB = GKeys.getGservicesValue("use_ar_off_body_detection_with_llob", false);
    /**
     * -1L selects the long overload and is recorded as a Long.
     */
    private static final GservicesValue OFFSCHEDULE_HATS_CSAT_TRIGGER_MS = GKeys.getGservicesValue("offschedule_hats_csat_trigger_ms", -1L);
    /**
     * 0.65f goes to floatValues.
     */
    public static final GservicesValue WFP_ENTRY_SNAP_PROPORTION = GKeys.getGservicesValue("wfp_entry_snap_proportion", 0.65f);
    public static final GservicesValue WFP_ENTRY_SNAP_PROPORTION_A11Y = GKeys.getGservicesValue("wfp_entry_snap_proportion", 0.2f);
    /**
     * An int 0, unlike the float flags around it.
     */
    public static final GservicesValue WFP_MIN_ENTRY_SWIPE_DURATION_MS = GKeys.getGservicesValue("wfp_min_entry_swipe_duration_ms", 0);
    /**
     * Both scroll values are 0.3f and go to floatValues.
     */
    public static final GservicesValue WFP_SCROLL_CANCEL_DURATION_MULTIPLIER = GKeys.getGservicesValue("wfp_scroll_cancel_duration_multiplier", 0.3f);
    public static final GservicesValue WFP_MAX_SCROLL_CANCEL_PROGRESS = GKeys.getGservicesValue("wfp_max_scroll_cancel_progress", 0.3f);
    private static final GservicesValue ENABLE_PERSONALIZED_SMARTREPLY = GKeys.getGservicesValue("enable_personalization_smartreply", true);
    private static final GservicesValue BLACKLIST_PERSONALIZED_SMARTREPLY_BRAND = GKeys.getGservicesValue("blacklist_personalized_smartreply_brand", "");
    public static final GservicesValue WEARABLE_HOST_GLOBAL_TIMEOUTS = GKeys.getGservicesValue("wearable_host_global_timeouts", false);
    public static final GservicesValue DOGFOODER_ASK_FOR_BUGREPORTS = GKeys.getGservicesValue("dogfooder_ask_for_bugreports", false);
    public static final GservicesValue FIRST_PARTY_LICENSES_PACKAGES = GKeys.getGservicesValue("first_party_licenses_packages", TextUtils.join(",", FIRST_PARTY_LICENSES_PACKAGE_NAMES));
    public static final GservicesValue NOTIFICATION_REVIVER_CAN_REBOOT_HOME = GKeys.getGservicesValue("notification_revivier_can_reboot_home", true);
    /**
     * The retry and initial delays are int milliseconds, 30000 each.
     */
    public static final GservicesValue NOTIFICATION_REVIVER_RETRY_DELAY_MS = GKeys.getGservicesValue("notification_reviver_retry_delay_ms", 30000);
    public static final GservicesValue NOTIFICATION_REVIVER_INITIAL_DELAY_MS = GKeys.getGservicesValue("notification_reviver_initial_delay_ms", 30000);
    public static final GservicesValue NOTIFICATION_REVIVER_CAN_SHOW_IN_APP_PHONE_REBOOT_UI = GKeys.getGservicesValue("notification_reviver_can_show_in_app_phone_reboot_ui", false);
    public static final GservicesValue SELF_BINDING_DIAGNOSIS_ENABLED = GKeys.getGservicesValue("self_binding_diagnosis_enabled", true);
    /**
     * An int 30000 ms timeout.
     */
    public static final GservicesValue SELF_BINDING_DIAGNOSIS_TIMEOUT_MS = GKeys.getGservicesValue("self_binding_diagnosis_timeout_ms", 30000);
    public static final GservicesValue LE_SMART_REPLY_ENABLED = GKeys.getGservicesValue("le_smart_reply_enabled", false);
    public static final GservicesValue CLEARCUT_PLAY_SERVICES_CHECK_EVENT_ENABLED = GKeys.getGservicesValue("clearcut_play_services_check_event_enabled", true);
    public static final GservicesValue CLEARCUT_PLAY_SERVICES_CHECK_COUNTER_ENABLED = GKeys.getGservicesValue("clearcut_play_services_check_counter_enabled", true);
    private static final GservicesValue GSA_EXCEPTION_LOGGING_ENABLED = GKeys.getGservicesValue("gsa_exception_logging_enabled", false);
    public static final GservicesValue AUDIT_RECORDING_ENABLED = GKeys.getGservicesValue("audit_recording_enabled", true);
    /**
     * 0.5f is a float, so this goes to floatValues.
     */
    public static final GservicesValue TOM_USER_EDUCATION_BATTERY_THRESHOLD = GKeys.getGservicesValue("tom_user_education_battery_threshold", 0.5f);
    /**
     * The key lacks the field's DEFAULT_ part. 15000 is an int.
     */
    public static final GservicesValue DEFAULT_DATA_API_READ_TIMEOUT_MS = GKeys.getGservicesValue("data_api_read_timeout_ms", 15000);

    // The helpers below read the flag under the "cw:" prefix and record it, with its default, under the bare key.
    private static GservicesValue getGservicesValue(String key, String defaultValue) {
        // The capacity is "cw:" plus the key: "rvn_enabled" gives 3 + 11 = 14 and
        // "cw:rvn_enabled". String.valueOf and append both render a null key as "null", so a null
        // key would read "cw:null".
        GservicesValue value = SafeGservicesValue.create(new StringBuilder(String.valueOf("cw:").length() + String.valueOf(key).length()).append("cw:").append(key).toString(), defaultValue);
        // The holder keeps the bare key, not the prefixed one, together with the same reader and
        // the default.
        stringValues.add(new GservicesValueHolder(key, value, defaultValue));
        return value;
    }

    private static GservicesValue getGservicesValue(String key, boolean defaultValue) {
        // Boxed up front so the wrapper and the holder share one Boolean. The inner reader gets
        // the primitive, which picks the boolean form of GservicesValue.value.
        Boolean boxedDefault = defaultValue;
        // The prefixed key is built twice, once for the inner GservicesValue and once for the
        // SafeGservicesValue wrapper. The two strings are equal.
        SafeGservicesValue value = new SafeGservicesValue(GservicesValue.value(new StringBuilder(String.valueOf("cw:").length() + String.valueOf(key).length()).append("cw:").append(key).toString(), defaultValue), new StringBuilder(String.valueOf("cw:").length() + String.valueOf(key).length()).append("cw:").append(key).toString(), boxedDefault);
        // Registered only after the reader is built, so a constructor that throws leaves
        // booleanValues untouched.
        booleanValues.add(new GservicesValueHolder(key, value, boxedDefault));
        return value;
    }

    /**
     * The reader is a GservicesValue$FloatValue built from the prefixed key and the boxed Float. It is then
     * wrapped in the same way as the boolean and long readers.
     */
    private static GservicesValue getGservicesValue(String key, float defaultValue) {
        Float boxedDefault = defaultValue;
        SafeGservicesValue value = new SafeGservicesValue(new GservicesValue$FloatValue(new StringBuilder(String.valueOf("cw:").length() + String.valueOf(key).length()).append("cw:").append(key).toString(), boxedDefault), new StringBuilder(String.valueOf("cw:").length() + String.valueOf(key).length()).append("cw:").append(key).toString(), boxedDefault);
        // This is the only place that adds to floatValues.
        floatValues.add(new GservicesValueHolder(key, value, boxedDefault));
        return value;
    }

    private static GservicesValue getGservicesValue(String key, int defaultValue) {
        // Boxed so the Integer form of SafeGservicesValue.create is chosen and the holder keeps
        // the same object.
        Integer boxedDefault = defaultValue;
        // Like the string helper, this uses the create factory rather than wrapping an inner
        // reader as the boolean, float and long helpers do.
        GservicesValue value = SafeGservicesValue.create(new StringBuilder(String.valueOf("cw:").length() + String.valueOf(key).length()).append("cw:").append(key).toString(), boxedDefault);
        integerValues.add(new GservicesValueHolder(key, value, boxedDefault));
        return value;
    }

    private static GservicesValue getGservicesValue(String key, long defaultValue) {
        // The boxed Long is what GservicesValue.value receives, so its Long form is used. The same
        // object is then passed to the wrapper and the holder.
        Long boxedDefault = defaultValue;
        SafeGservicesValue value = new SafeGservicesValue(GservicesValue.value(new StringBuilder(String.valueOf("cw:").length() + String.valueOf(key).length()).append("cw:").append(key).toString(), boxedDefault), new StringBuilder(String.valueOf("cw:").length() + String.valueOf(key).length()).append("cw:").append(key).toString(), boxedDefault);
        // Each long flag, including every TimeUnit.toMillis default, ends up here.
        longValues.add(new GservicesValueHolder(key, value, boxedDefault));
        return value;
    }

    /**
     * Passes the key unchanged to both the reader and the holder, so for these flags the recorded
     * key and the lookup key match. Both callers pass string defaults.
     */
    private static GservicesValue getGServicesValueWithoutClockworkPrefix(String key, String defaultValue) {
        GservicesValue value = SafeGservicesValue.create(key, defaultValue);
        // Shares stringValues with the prefixed string helper. The list therefore mixes bare keys
        // with keys that are used exactly as written.
        stringValues.add(new GservicesValueHolder(key, value, defaultValue));
        return value;
    }
}
