/*
 * Builds one kind of object per instance, chosen by the integer passed to the private constructor.
 * The public constants are the only instances and are numbered 0 to 20. createNewInstance(context)
 * switches on that number, and many cases pull their dependencies from other SingletonProviders
 * with the same context. For example, types 1, 3 and 5 get the SettingsRepository, and types 10
 * and 12 get the shared ContentResolverSettings. Type 20, and any number without a case, reaches
 * the default branch, which builds the headless watch-face setter.
 */
package unnamed;

import com.google.android.clockwork.settings.SettingsContract;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApi$zza;
import com.google.android.gms.wearable.Wearable;
import com.google.common.base.Preconditions;
import java.util.Calendar;

public final class InstanceFactory2 implements InstanceFactory
{
    /**
     * Each constant's number selects its case in createNewInstance; headlessWatchFaceSetter, with
     * 20, reaches the default branch.
     */
    public static final InstanceFactory2 headlessWatchFaceSetter = new InstanceFactory2(20);
    public static final InstanceFactory2 fallbackWatchFaceManager = new InstanceFactory2(19);
    public static final InstanceFactory2 licensePublisher = new InstanceFactory2(18);
    public static final InstanceFactory2 largeCache = new InstanceFactory2(17);
    public static final InstanceFactory2 mediumCache = new InstanceFactory2(16);
    public static final InstanceFactory2 smallCache = new InstanceFactory2(15);
    public static final InstanceFactory2 watchFaceProvider = new InstanceFactory2(14);
    public static final InstanceFactory2 complicationDataSource = new InstanceFactory2(13);
    public static final InstanceFactory2 watchFaceStatus = new InstanceFactory2(12);
    public static final InstanceFactory2 retailModeTime = new InstanceFactory2(11);
    public static final InstanceFactory2 roundedCornerConfig = new InstanceFactory2(10);
    public static final InstanceFactory2 animatorFactory = new InstanceFactory2(9);
    public static final InstanceFactory2 notificationCollector = new InstanceFactory2(8);
    public static final InstanceFactory2 deviceInfo = new InstanceFactory2(7);
    public static final InstanceFactory2 settingsListener = new InstanceFactory2(6);
    public static final InstanceFactory2 enhancedDebugging = new InstanceFactory2(5);
    public static final InstanceFactory2 timeOnlyMode = new InstanceFactory2(4);
    public static final InstanceFactory2 smartReplies = new InstanceFactory2(3);
    public static final InstanceFactory2 contentResolverSettings = new InstanceFactory2(2);
    public static final InstanceFactory2 muteWhenOffBody = new InstanceFactory2(1);
    public static final InstanceFactory2 settingsRepository = new InstanceFactory2(0);
    /**
     * Fixed at construction; it is the only input besides the context that decides what
     * createNewInstance builds.
     */
    private final int type;


    @Override
    public final Object createNewInstance(final Context context) {
        switch (this.type) {
            default: {
                // Config and store come from entry points resolved for this context.
                final ComplicationController config = ((ConfigProvider)SolarTimes.getEntryPoint(context, ConfigProvider.class)).getConfig();
                final WatchFaceStore store = ((StoreProvider)SolarTimes.getEntryPoint(context, StoreProvider.class)).getStore();
                final SingletonProvider log = HeadlessSetter.LOG;
                // The fallback watch-face manager is fetched through
                // FallbackWatchFaceManager.LOGGER, so building this object also involves type 19's
                // product.
                final HeadlessSetter headlessSetter = new HeadlessSetter(new TileWrapper(WallpaperManager.getInstance(context)), config, store, (FallbackWatchFaceManager)FallbackWatchFaceManager.LOGGER.getInstance(context));
                // Below API 30 the config is told at once which watch face the setter holds active
                // (as the wcs HeadlessWatchFaceManager does). On 30 and up it is returned without
                // that, and outside test builds a stack trace is logged to show the caller.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    config.setActiveWatchFace(WatchFaceFavoriteId.of(headlessSetter.getActiveWatchFace()));
                }
                else if (!BuildFlags.isTest) {
                    LogUtil.warnWithThrowable("HeadlessSetter", new RuntimeException("Just to show a stack trace"), "HeadlessWatchFaceManager is initialized on R. This is not supposed to happen!");
                }
                return headlessSetter;
            }
            case 19: {
                // On API 30 and up the name comes from the platform string resource
                // image_wallpaper_component; below that it comes from an app string resource id.
                final String string = context.getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Resources.getSystem().getIdentifier("image_wallpaper_component", "string", "android") : 2132017621);
                // An empty component name aborts creation with IllegalStateException.
                if (string.isEmpty()) {
                    throw new IllegalStateException("Fallback watchface must be specified.");
                }
                LogUtil.debugFormat("FallbackWFManager", "Preferences initialized with fallback watch face: %s", string);
                final SingletonProvider logger = FallbackWatchFaceManager.LOGGER;
                // unflattenFromString expects "package/class" and returns null for text without a
                // slash.
                return new FallbackWatchFaceManager(ComponentName.unflattenFromString(string));
            }
            case 18: {
                return new MultiTargetHolder(context, null);
            }
            case 17: {
                // The three cache types differ only in the number passed to IdPool.
                return new IdPool(3001000);
            }
            case 16: {
                return new IdPool(2000000);
            }
            case 15: {
                return new IdPool(1000000);
            }
            case 14: {
                return new AltFcmManager(context);
            }
            case 13: {
                final SingletonProvider logger2 = GservicesFlagListenerRegistry.LOGGER;
                return new GservicesFlagListenerRegistry((ExecutorProvider) ExecutorManager.flags.get(context));
            }
            case 12: {
                // Builds a Wearable GoogleApi with no options and wraps it in a WearableHelper.
                // ConnectionSetupHelper also receives the Bluetooth mode provider, the shared
                // settings reader and whether the setup wizard is required.
                final GoogleApi$zza apiSettings = GoogleApi$zza.zzaNy;
                final Api api = Wearable.API;
                final Api.ApiOptions.NoOptions apiOptions = Api.ApiOptions.NO_OPTIONS;
                final WearableHelper wearableHelper = new WearableHelper(context, new GoogleApi(context, api, apiOptions, apiSettings));
                return new ConnectionSetupHelper(context, (BluetoothModeProvider)BluetoothModeManager.LOG.getInstance(context), (SettingsReader)ContentResolverSettings.LOG_TAG.getInstance(context), WearUtils.isSetupWizardRequired(), wearableHelper);
            }
            case 11: {
                final SingletonProvider logger3 = RetailTimeConstants.logger;
                final FeatureManager featureManager = (FeatureManager)FeatureManager.LOG.get(context);
                // The system property is read as epoch milliseconds. When it is missing, empty or
                // unparsable, Build.TIME is used instead.
                final String systemProperty = FeatureManager.getSystemProperty("ro.retail_mode_date");
                long time = 0L;
                readTime: {
                    if (systemProperty != null && systemProperty.length() > 0) {
                        try {
                            time = Long.parseLong(systemProperty);
                            break readTime;
                        }
                        catch (NumberFormatException ex) {
                            Log.e("RetailProvider", "Cant read the retail mode time: ".concat(String.valueOf(ex.getMessage())));
                        }
                    }
                    time = Build.TIME;
                }
                final Calendar instance = Calendar.getInstance();
                final Time time2 = new Time("UTC");
                // The fallback gives 10:00:00 UTC on 1 January of the build year. A parsed time
                // keeps its day, month and year from a default-time-zone Calendar, also at 10:00
                // UTC. For example, a property whose local date is 15 March gives 10:00 UTC on 15
                // March. A property exactly equal to Build.TIME also takes the first branch.
                if (time == Build.TIME) {
                    instance.setTimeInMillis(time);
                    time2.set(0, 0, 10, 1, 0, instance.get(1));
                }
                else {
                    instance.setTimeInMillis(time);
                    time2.set(0, 0, 10, instance.get(5), instance.get(2), instance.get(1));
                }
                // normalize(true) returns milliseconds, so this case yields a boxed long rather
                // than the Time object.
                return time2.normalize(true);
            }
            case 10: {
                final SingletonProvider gestureHostKey = GestureHost.INSTANCE_KEY;
                final Configuration configuration = context.getResources().getConfiguration();
                final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                final SettingsReader settingsReader = (SettingsReader)ContentResolverSettings.LOG_TAG.getInstance(context);
                int n = 0;
                // Up to API 28 the radius is the corner_roundness setting, defaulting to 0. Later
                // versions use the platform dimen rounded_corner_radius when that resource exists
                // (id above 0), otherwise 0.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    n = settingsReader.getInt(SettingsContract.CORNER_ROUNDNESS_URI, "corner_roundness", 0);
                }
                else {
                    final Resources resources = context.getResources();
                    final int identifier = resources.getIdentifier("rounded_corner_radius", "dimen", "android");
                    if (identifier > 0) {
                        n = resources.getDimensionPixelSize(identifier);
                    }
                }
                // Height is passed before width.
                return new GestureHost(displayMetrics.heightPixels, displayMetrics.widthPixels, configuration.isScreenRound(), n);
            }
            case 9: {
                return new AnimatorFactory();
            }
            case 8: {
                return new NotificationCollectorHolder();
            }
            case 7: {
                final FeatureManager featureManager = new FeatureManager();
                // init must run before the manager is handed out.
                featureManager.init(context);
                return featureManager;
            }
            case 6: {
                final SingletonProvider log2 = BluetoothModeManager.LOG;
                final SingletonProvider log_TAG = ContentResolverSettings.LOG_TAG;
                // Gets a new ContentResolverSettings of its own, not the shared type-2 instance.
                return new BluetoothModeManager(new ContentResolverSettings(context.getContentResolver()), context.getContentResolver());
            }
            case 5: {
                final SingletonProvider key = EnhancedDebuggingConfig.KEY;
                final EnhancedDebuggingConfig enhancedDebuggingConfig = new EnhancedDebuggingConfig((SettingsCacheProvider)SettingsRepository.INSTANCE_KEY.getInstance(context));
                // The cache is assigned only here. The key is loaded before return, so later
                // getValue calls on it do not throw KeyNotRegisteredException.
                Preconditions.checkState(enhancedDebuggingConfig.cache == null, "Should not be already registered");
                enhancedDebuggingConfig.cache = enhancedDebuggingConfig.provider.getCache(SettingsContract.ENHANCED_DEBUGGING_CONFIG_URI);
                enhancedDebuggingConfig.cache.loadKeyIfAbsent("enhanced_debugging");
                return enhancedDebuggingConfig;
            }
            case 4: {
                final SingletonProvider tag = TimeOnlyModeConfig.TAG;
                return new TimeOnlyModeConfig(context.getContentResolver(), new ContentResolverSettings(context.getContentResolver()), context.getPackageManager());
            }
            case 3: {
                final boolean isLegacySdk = SmartReplyConfig.isLegacySdk;
                final SmartReplyConfig smartReplyConfig = new SmartReplyConfig((SettingsCacheProvider)SettingsRepository.INSTANCE_KEY.getInstance(context), context.getContentResolver());
                // Only legacy SDKs get a cache; later versions read Settings.Global in isActive,
                // so settings stays null there.
                if (SmartReplyConfig.isLegacySdk) {
                    Preconditions.checkState(smartReplyConfig.settings == null, "Should not be already registered");
                    smartReplyConfig.settings = smartReplyConfig.cache.getCache(SettingsContract.SMART_REPLIES_ENABLED_URI);
                    smartReplyConfig.settings.loadKeyIfAbsent("smart_replies_enabled");
                }
                return smartReplyConfig;
            }
            case 2: {
                final SingletonProvider log_TAG2 = ContentResolverSettings.LOG_TAG;
                return new ContentResolverSettings(context.getApplicationContext().getContentResolver());
            }
            case 1: {
                final SingletonProvider key2 = MuteWhenOffBodyConfig.KEY;
                final MuteWhenOffBodyConfig muteConfig = new MuteWhenOffBodyConfig((SettingsCacheProvider)SettingsRepository.INSTANCE_KEY.getInstance(context), context.getContentResolver());
                // Up to API 28 the setting is cached and changes reach muteConfig through an
                // ObserverDispatcher listener. Later versions register muteConfig's own observer
                // on the Settings.Global URI, without descendants.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    Preconditions.checkState(muteConfig.legacySettings == null, "Should not be already registered");
                    muteConfig.legacySettings = muteConfig.provider.getCache(SettingsContract.MUTE_WHEN_OFF_BODY_CONFIG_URI);
                    muteConfig.legacySettings.loadKeyIfAbsent("obtain_mute_when_off_body");
                    muteConfig.legacySettings.addListener(new ObserverDispatcher(muteConfig, 0));
                }
                else {
                    muteConfig.resolver.registerContentObserver(Settings.Global.getUriFor("obtain_mute_when_off_body"), false, muteConfig.observer);
                }
                return muteConfig;
            }
            case 0: {
                final SingletonProvider instance_KEY = SettingsRepository.INSTANCE_KEY;
                // The Shim wraps a main-looper Handler; RunnableContentObserver posts every change
                // callback through it.
                return new SettingsRepository(new Shim(new Handler(context.getMainLooper())), new ContentResolverSettings(context.getContentResolver()));
            }
        }
    }
    
    /**
     * Private, so the constants above are the only instances.
     */
    private InstanceFactory2(final int type) {
        this.type = type;
    }
}
