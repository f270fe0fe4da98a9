/*
 * Creates one of many app components from a Context, choosing which by the integer kind held in
 * each shared constant; TapObservable, for one, hands TAP_OBSERVABLE_FACTORY to a
 * SingletonProvider that builds its instance through createNewInstance. Most kinds only build an
 * object from services looked up for the context. The settings-backed kinds 15, 16, 18, 19 and the
 * default also attach settings caches or content observers and preload keys before returning, and
 * kinds 16, 18 and 19 pick that setup by whether the platform is at or below Android P.
 */
package unnamed;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;

import com.google.android.gms.wearable.Wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.home.settings.AutoLaunchMediaControlsDataItemWriter;

import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.settings.SettingsContract;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PowerManager;
import android.os.StrictMode;
import android.provider.Settings;

import com.google.common.base.Preconditions;
import java.util.List;

public final class ComponentFactory3 implements InstanceFactory {
    /**
     * Kind 20 has no case of its own, so this constant reaches the default branch and gets a
     * HotwordConfigImpl.
     */
    public static final ComponentFactory3 PAYMENT_FOR_FOUR_OF_FIVE = new ComponentFactory3(20);
    public static final ComponentFactory3 CLOCK_FORMAT = new ComponentFactory3(19);
    public static final ComponentFactory3 COLOR_THEME = new ComponentFactory3(18);
    public static final ComponentFactory3 SETTINGS_OBSERVER = new ComponentFactory3(16);
    public static final ComponentFactory3 SIDE_BUTTON = new ComponentFactory3(15);
    public static final ComponentFactory3 DATA_LAYER = new ComponentFactory3(13);
    public static final ComponentFactory3 STREAM_TIMELINE = new ComponentFactory3(12);
    public static final ComponentFactory3 COMPANION_SETTINGS = new ComponentFactory3(11);
    public static final ComponentFactory3 TAGGED_LOGGER = new ComponentFactory3(10);
    public static final ComponentFactory3 STREAM_PREFERENCES = new ComponentFactory3(9);
    public static final ComponentFactory3 WEAR_SERVICE = new ComponentFactory3(8);
    public static final ComponentFactory3 PROXY_SERVICE = new ComponentFactory3(7);
    public static final ComponentFactory3 POWER_STATE = new ComponentFactory3(6);
    public static final ComponentFactory3 AUDIO_SETTINGS = new ComponentFactory3(5);
    public static final ComponentFactory3 REMOTE_ACTIONS = new ComponentFactory3(4);
    public static final ComponentFactory3 TAP_AND_PAY_DATA = new ComponentFactory3(3);
    public static final ComponentFactory3 TAP_OBSERVABLE_FACTORY = new ComponentFactory3(2);
    public static final ComponentFactory3 LOW_ENERGY_STATE = new ComponentFactory3(1);

    /**
     * Fixed at construction; since the constructor is private, only the constants above carry a
     * kind.
     */
    private final int kind;

    @Override
    public final Object createNewInstance(Context context) {
        // Kinds without a case, such as 14, 17 and 20, all fall to the default branch.
        switch (kind) {
            case 1:
                return new CompactStreamDecoratorRegistry();
            case 2:
                return new TapObservable();
            case 3:
                Object logger1 = OngoingChipManager.logger;
                // The UI executor comes from the ExecutorProvider looked up for this context, so
                // the chip manager gets the executor tied to that context.
                java.util.concurrent.ExecutorService executor2 = ((ExecutorProvider) ExecutorManager.flags.get(context)).getUiExecutor();
                return new OngoingChipManager(executor2);
            case 4:
                Object logger2 = RemoteActionClient.logger;
                // Gets the RPC-capable wearable host for the le_remote_actions channel, which the
                // client sends through.
                WearableHostWithRpcCallback rpcSender = WearableHostWithRpcCallback.getInstance(context, "le_remote_actions");
                return new RemoteActionClient(rpcSender);
            case 5:
                Object flag = MediaControlsPreferenceListener.AUTO_LAUNCH_KEY;
                // Pairs the media controls preferences with a writer built from the same context,
                // which the listener uses to publish the auto-launch setting.
                SharedPreferences sharedPreferences = MediaControlsPreferences.getPreferences(context);
                AutoLaunchMediaControlsDataItemWriter apiKey = new AutoLaunchMediaControlsDataItemWriter(context);
                return new MediaControlsPreferenceListener(sharedPreferences, apiKey);
            case 6:
                Object logger3 = PowerStateHelper.logger;
                PowerManager powerManager = context.getSystemService(PowerManager.class);
                return new PowerStateHelper(powerManager);
            case 7:
                return new RemoteIntentRegistry(context);
            case 8:
                return new NotifBridgerConfig();
            case 9:
                SingletonProvider singletonProvider1 = LoggerHolder.LOGGER;
                // allowThreadDiskReads relaxes StrictMode on this thread and returns the old
                // policy; the finally restores it even when loading throws, so only this read is
                // allowed.
                StrictMode.ThreadPolicy threadPolicy1 = StrictMode.allowThreadDiskReads();
                try {
                    return SharedPreferencesLoader.getStrictPreferences(context, "stream_preferences");
                } finally {
                    StrictMode.setThreadPolicy(threadPolicy1);
                }
            case 10:
                return new TaggedLogger();
            case 11:
                int loggingPolicy = StreamLoggingConstants.UNSET;
                // The logging policy is built around the SyncManager shared for this context.
                SyncManager syncManager1 = SyncManager.getInstance(context);
                return new EnabledStreamLoggingPolicy(syncManager1);
            case 12:
                Object logger4 = StreamTimelineLogger.logger;
                // The clock is looked up for this context and cast to ElapsedTimes, so the
                // context's entry must be of that type or a ClassCastException follows.
                ElapsedTimes elapsedTimes1 = (ElapsedTimes) DefaultClock.INSTANCE.get(context);
                return new StreamTimelineLogger(elapsedTimes1);
            case 13:
                Object logger5 = MutedAppsStore.mutedAppsUri;
                GoogleApiClient apiClient1 = WearableHost.getLegacySharedClient("");
                return new MutedAppsStore(context, apiClient1);
            case 15: {
                Object logger7 = RendererHolder.logger;
                SettingsCacheProvider settingsCacheProvider2 = (SettingsCacheProvider) SettingsRepository.INSTANCE_KEY.getInstance(context);
                RendererHolder rendererHolder = new RendererHolder(settingsCacheProvider2);
                // A controller already present means registration ran before, and checkState
                // throws IllegalStateException.
                boolean registered = rendererHolder.controller != null;
                Preconditions.checkState(!registered, "Should not be already registered");
                // Attaches the capabilities cache, then preloads the side_button and button_set
                // keys into it.
                rendererHolder.controller = rendererHolder.host.getCache(SettingsContract.CAPABILITIES_URI);
                rendererHolder.controller.loadKeyIfAbsent("side_button");
                rendererHolder.controller.loadKeyIfAbsent("button_set");
                return rendererHolder;
            }
            case 16:
                Object logger8 = AmbientSettings.KEY;
                SettingsCacheProvider settingsCacheProvider1 = (SettingsCacheProvider) SettingsRepository.INSTANCE_KEY.getInstance(context);
                ContentResolver contentResolver1 = context.getContentResolver();
                FeatureManager featureManager1 = (FeatureManager) FeatureManager.LOG.getInstance(context);
                int platformMr = FeatureManager.getPlatformMr();
                AmbientSettings ambientSettings = new AmbientSettings(settingsCacheProvider1, contentResolver1, platformMr);
                // Build.VERSION_CODES.P is API 28, so API 28 takes the cached-provider path and
                // API 29 or later observes Settings.Global directly.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    boolean unregistered = ambientSettings.legacySettings == null;
                    // checkState throws IllegalStateException if the legacy cache was already
                    // attached, so this setup runs once per instance.
                    Preconditions.checkState(unregistered, "Should not be already registered");
                    ambientSettings.legacySettings = ambientSettings.provider.getCache(SettingsContract.AMBIENT_CONFIG_URI);
                    List<String> list = AmbientSettings.AMBIENT_KEYS;
                    int keyCount = list.size();
                    int index = 0;
                    // Preloads each ambient key into the legacy cache before the listener is
                    // added, so the listener only sees changes after setup.
                    while (index < keyCount) {
                        String key = list.get(index);
                        ambientSettings.legacySettings.loadKeyIfAbsent(key);
                        ++index;
                    }
                    ambientSettings.legacySettings.addListener(new ObserverDispatcher(ambientSettings, 1));
                } else {
                    List<String> list = AmbientSettings.AMBIENT_LEGACY_KEYS;
                    int keyCount = list.size();
                    int index = 0;
                    while (index < keyCount) {
                        String key = list.get(index);
                        // Registers the same observer once per key URI; passing false limits each
                        // registration to that exact URI, not its descendants.
                        ambientSettings.resolver.registerContentObserver(Settings.Global.getUriFor(key), false, ambientSettings.observer);
                        ++index;
                    }
                }
                return ambientSettings;
            case 18:
                Object logger10 = CustomColorConfigImpl.KEY;
                SettingsCacheProvider settingsCacheProvider4 = (SettingsCacheProvider) SettingsRepository.INSTANCE_KEY.getInstance(context);
                ContentResolver contentResolver3 = context.getContentResolver();
                CustomColorConfigImpl customColorConfig = new CustomColorConfigImpl(settingsCacheProvider4, contentResolver3);
                // Only API 28 and lower get a custom-colors cache with both color keys preloaded;
                // later releases return the object as its constructor left it.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    customColorConfig.legacySettings = customColorConfig.provider.getCache(SettingsContract.CUSTOM_COLORS_URI);
                    customColorConfig.legacySettings.loadKeyIfAbsent("custom_foreground_color");
                    customColorConfig.legacySettings.loadKeyIfAbsent("custom_background_color");
                }
                return customColorConfig;
            case 19:
                Object logger11 = AutoTimeConfigImpl.KEY;
                SettingsCacheProvider settingsCacheProvider5 = (SettingsCacheProvider) SettingsRepository.INSTANCE_KEY.getInstance(context);
                ContentResolver contentResolver4 = context.getContentResolver();
                AutoTimeConfigImpl autoTimeConfig1 = new AutoTimeConfigImpl(settingsCacheProvider5, contentResolver4);
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    Object lock = autoTimeConfig1.lock;
                    // Checks and assignments share the object's lock, so two concurrent
                    // registrations cannot both pass the null tests.
                    synchronized (lock) {
                        // Any one of the three caches already set counts as registered, and the
                        // whole setup is refused.
                        if (autoTimeConfig1.autoTimeSettings != null || autoTimeConfig1.autoTimeZoneSettings != null || autoTimeConfig1.legacySettingsFallback != null) {
                            throw new IllegalStateException("Already registered");
                        }
                        autoTimeConfig1.autoTimeSettings = autoTimeConfig1.provider.getCache(SettingsContract.CLOCKWORK_AUTO_TIME_URI);
                        autoTimeConfig1.autoTimeZoneSettings = autoTimeConfig1.provider.getCache(SettingsContract.CLOCKWORK_AUTO_TIME_ZONE_URI);
                        autoTimeConfig1.legacySettingsFallback = autoTimeConfig1.provider.getCache(SettingsContract.CLOCKWORK_24HR_TIME_URI);
                        UriSettingsCache uriSettingsCache = autoTimeConfig1.autoTimeSettings;
                        // checkNotNull throws NullPointerException when the provider returned no
                        // cache for a URI, before that cache's key is loaded.
                        Preconditions.checkNotNull(uriSettingsCache);
                        uriSettingsCache.loadKeyIfAbsent("clockwork_auto_time");
                        UriSettingsCache uriSettingsCache2 = autoTimeConfig1.autoTimeZoneSettings;
                        Preconditions.checkNotNull(uriSettingsCache2);
                        uriSettingsCache2.loadKeyIfAbsent("clockwork_auto_time_zone");
                        UriSettingsCache uriSettingsCache3 = autoTimeConfig1.legacySettingsFallback;
                        Preconditions.checkNotNull(uriSettingsCache3);
                        uriSettingsCache3.loadKeyIfAbsent("clockwork_24hr_time");
                    }
                }
                return autoTimeConfig1;
            default: {
                Object logger12 = HotwordConfigImpl.KEY;
                // As in kind 15, this setup runs whatever the SDK level.
                SettingsCacheProvider settingsCacheProvider6 = (SettingsCacheProvider) SettingsRepository.INSTANCE_KEY.getInstance(context);
                ContentResolver contentResolver5 = context.getContentResolver();
                HotwordConfigImpl hotwordConfig1 = new HotwordConfigImpl(settingsCacheProvider6, contentResolver5);
                boolean unregistered = hotwordConfig1.legacySettings == null;
                // A hotword cache already attached makes checkState throw IllegalStateException,
                // so registration runs once.
                Preconditions.checkState(unregistered, "Should not be already registered");
                hotwordConfig1.legacySettings = hotwordConfig1.provider.getCache(SettingsContract.HOTWORD_CONFIG_URI);
                hotwordConfig1.legacySettings.loadKeyIfAbsent("hotword_detection_enabled");
                return hotwordConfig1;
            }
        }
    }

    private ComponentFactory3(int kind) {
        this.kind = kind;
    }
}
