/*
 * Static factory methods that build home-screen modules and helpers from their dependencies,
 * mostly by passing the arguments straight to a constructor. A few do more. createMinusOneView
 * picks the surface by whether the device is a China device. loadCustomizableBackground loads a
 * drawable from a typed-array resource at a stored index. createLauncherHistoryManager builds a
 * complication update requester for the most-recent-app provider. Methods that end in
 * Preconditions.checkNotNullFromProvides throw a NullPointerException instead of returning null.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApi;
import androidx.wear.complications.ProviderUpdateRequester;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.google.android.clockwork.home.complications.providers.MostRecentAppProviderService;
import com.google.android.clockwork.home.customizables.utils.UncustomizedDarkUiBackground;

public final class HomeModuleFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }

    /**
     * The surface choice depends only on featureManager.isChinaDevice(). The two tiles controllers
     * are passed through unchanged.
     */
    public static MinusOneView createMinusOneView(FeatureManager featureManager, TilesController tilesController, CommonTilesDataController tilesDataController) {
		int defaultFlag = MinusOneSurfaceFactory.DEFAULT_FLAG;
    	MinusOneView view = MinusOneSurfaceFactory.createSurface(featureManager.isChinaDevice(), tilesController, tilesDataController);
        Preconditions.checkNotNullFromProvides(view);
    	return view;
    }

    public static Drawable loadCustomizableBackground(Activity activity) {
    	int defaultFlag = MinusOneSurfaceFactory.DEFAULT_FLAG;
    	ResourceBooleanReader reader = (ResourceBooleanReader) ResourceBooleanReader.logger.get(activity);
    	CustomizableResource backgroundType = CustomizableResource.CUSTOMIZABLE_QUICKSETTINGS_BACKGROUND;
        // Index of the chosen entry in the background array, read from the ResourceBooleanReader
        // instance obtained for this activity.
        int index = reader.index;
        // ARRAY_RESOURCES maps the resource's array key to a typed-array resource id. Unboxing
        // throws NullPointerException if the key has no entry.
        int resId = ((Integer) CustomizableResource.ARRAY_RESOURCES.get(backgroundType.arrayKey)).intValue();
        Resources resources = activity.getResources();
        TypedArray array = resources.obtainTypedArray(resId);
        Drawable result;
        try {
            int length = array.length();
            int resIndex;
            // An out-of-range index falls back to entry 0. With 3 entries, index 2 is used as it
            // is, while index 3 or 5 loads entry 0.
            if (length <= index) {
            	resIndex = 0;
            } else {
            	resIndex = index;
            }

            result = array.getDrawable(resIndex);
        } finally {
            // recycle in finally releases the TypedArray even when getDrawable throws. It must
            // come after the drawable has been read.
            array.recycle();
        }
        if (result instanceof UncustomizedDarkUiBackground) {
            // Only this background type gets the activity's theme applied, so its themed
            // attributes resolve against the current activity.
            result.applyTheme(activity.getTheme());
        }
        Preconditions.checkNotNullFromProvides(result);
        return result;
    }

    public static LauncherHistoryManager createLauncherHistoryManager(Context context, LauncherInfoStore infoStore, LauncherInfoProvider infoProvider, SharedPreferences preferences, FeatureManager featureManager) {
        // The requester is built for the MostRecentAppProviderService component in this context's
        // package and is handed to the history manager.
        ProviderUpdateRequester complicationSource = WatchFaceUtilKt.createComplicationSource(context, new ComponentName(context, MostRecentAppProviderService.class));
    	return new LauncherHistoryManager(context, infoStore, infoProvider, preferences, complicationSource, featureManager);
    }

    public static AmbientAnimationModule createAmbientAnimationModule(Activity activity) {
    	return new AmbientAnimationModule(activity);
    }

    public static IosConnectionListener createIosConnectionListener(Activity activity) {
    	return new IosConnectionListener(activity);
    }

    public static IntentDataCapabilityModule createIntentDataCapabilityModule(GoogleApi capabilityClient, ExecutorProvider executorProvider) {
    	return new IntentDataCapabilityModule(capabilityClient, executorProvider);
    }

    public static ComplicationProvidersModule createComplicationProvidersModule(Activity activity, ComplicationController controller, ComplicationStore store) {
    	ComplicationProvidersModule result = new ComplicationProvidersModule(activity, controller, store);
    	return result;
    }

    public static DynamicRingerModule createDynamicRingerModule(Activity activity, ExecutorProvider executorProvider) {
    	return new DynamicRingerModule(activity, executorProvider);
    }

    /**
     * retailMode and elapsedTimes are stored and used later, when the home-ready alarm is
     * scheduled.
     */
    public static HomeReadyBroadcastModule createHomeReadyBroadcastModule(Activity activity, boolean retailMode, ElapsedTimes elapsedTimes) {
    	return new HomeReadyBroadcastModule(activity, retailMode, elapsedTimes);
    }

    /**
     * The module picks its own hotword client and telephony access from the activity.
     */
    public static HotwordModule createHotwordModule(Activity activity) {
    	return new HotwordModule(activity);
    }

    public static HeadsUpNotificationModule createHeadsUpNotificationModule(Context context, SyncManager syncManager) {
    	return new HeadsUpNotificationModule(context, syncManager);
    }

    public static GoHomeIntentModule createGoHomeIntentModule(Activity activity) {
    	return new GoHomeIntentModule(activity);
    }

    public static InterruptionFilterModule createInterruptionFilterModule(InterruptionFilterReader reader, NotificationListenerDispatcher dispatcher) {
    	return new InterruptionFilterModule(reader, dispatcher);
    }

    public static LoggingEventListener createLoggingEventListener(HomeVisitsLogger primaryLogger, HomeVisitsLogger secondaryLogger, SyncManager syncManager) {
    	LoggingEventListener listener = new LoggingEventListener(primaryLogger, secondaryLogger, syncManager);
    	return listener;
    }

    public static NotificationCountModule createNotificationCountModule(Activity activity) {
    	return new NotificationCountModule(activity);
    }

    public static FastPayModule createFastPayModule(Activity activity, ComplicationController controller, ExecutorProvider executorProvider) {
    	return new FastPayModule(activity, controller, executorProvider);
    }

    public static ImageViewHelper createImageViewHelper(Context context) {
    	return new ImageViewHelper(context);
    }

    /**
     * There are two HomeHelper factories: this one takes a context and elapsed times, and
     * createAmbientHomeHelper takes an ambient listener.
     */
    public static HomeHelper createHomeHelper(Context context, ElapsedTimes elapsedTimes) {
    	return new HomeHelper(context, elapsedTimes);
    }

    /**
     * All six dependencies are passed through in order. featureFlag is a provider, not a resolved
     * value.
     */
    public static SwitchableLauncher createSwitchableLauncher(Activity activity, SyncManager syncManager, FeatureManager featureManager, SettingsReader settingsReader, HomeHelper homeHelper, Provider3 featureFlag) {
    	SwitchableLauncher launcher = new SwitchableLauncher(activity, syncManager, featureManager, settingsReader, homeHelper, featureFlag);
    	return launcher;
    }

    public static HomeHelper createAmbientHomeHelper(AmbientListener2 listener) {
    	HomeHelper helper = new HomeHelper(listener);
    	return helper;
    }

    public static JoviMinusOneModule createJoviMinusOneModule(Activity activity, TileWrapper tileWrapper, boolean hasFlag, Provider3 flagProvider, Provider2 provider, ModeLayout modeLayout) {
        JoviMinusOneModule module = new JoviMinusOneModule(activity, tileWrapper, hasFlag, flagProvider, provider, modeLayout);
    	return module;
    }

}
