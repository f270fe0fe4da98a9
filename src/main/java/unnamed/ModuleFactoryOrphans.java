/*
 * Static factory methods each build one object from the dependencies passed in, mostly by handing
 * them straight to a constructor. A few first choose an input: the launcher intent by retail mode,
 * the flashlight component by manufacturer, and the tile pagination style from a flag with a
 * resource fallback and an enum lookup. Others fetch a per-context instance from a holder, casting
 * its result, or take executors by name from an ExecutorProvider. The class has no fields, so the
 * methods share no state and need no call order.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.hilt.internal.Preconditions;
import com.google.android.libraries.wear.protogen.App;
import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.telephony.euicc.EuiccManager;
import android.text.TextUtils;
import android.content.ComponentName;
import android.content.res.Resources;
import android.os.Build;
import com.google.android.clockwork.home.oobe.OobeModule;
import com.google.android.clockwork.home.oobe.OobeService;
import com.google.android.clockwork.home.quickactionsui.buttons.impl.BedtimeModeButtonToggleListener;
import java.util.Optional;
import javax.inject.Provider;

/**
 * The ModuleFactory provider methods whose types are declared nowhere and that no file of the
 * launcher start calls (split from it), and a second copy of get(). createMessageSender (its
 * HomeHelper(Shim, DataItemWriter) is declared nowhere) and createPayStemButtonsModule (the
 * pay module whose component fields are declared nowhere) are called by nothing. Out of the build.
 */
public final class ModuleFactoryOrphans {

    /**
     * The HomeComponents argument must be non-null, since its dataApiWriter field is read here.
     */
    public static HomeHelper createMessageSender(Shim appHomeRef, HomeComponents homeMessageSender) {
        return new HomeHelper(appHomeRef, homeMessageSender.dataApiWriter);
    }

  public static PayStemButtonsModule createPayStemButtonsModule(Provider2 provider2) {
    return new PayStemButtonsModule(provider2);
  }

    /**
     * Only the intent depends on retail mode; the fixed first argument and the other two arguments
     * pass through unchanged.
     */
    public static LauncherInfoStore createLauncherModel(
            AppIconLoader appIconLoader,
            SplashColorCache appUsageStore,
            boolean isRetailMode) {
        Intent mainIntent;
        // Example: isRetailMode true gives RetailLauncherIntent.retailIntent, false gives
        // LauncherInfoStore.mainLauncherIntent.
        if (isRetailMode) {
            mainIntent = RetailLauncherIntent.retailIntent;
        } else {
            mainIntent = LauncherInfoStore.mainLauncherIntent;
        }
        return new LauncherInfoStore(
                jfu.a,
                mainIntent,
                appIconLoader,
                appUsageStore);
    }

    /**
     * Each call returns a new SystemProviderMap; nothing is cached here.
     */
    public static ComplicationStore createFeatureFlags() {
        return new SystemProviderMap();
    }

    /**
     * Takes the per-context instance from ResourceBooleanReader.holder; the cast throws
     * ClassCastException if the holder yields another type.
     */
    public static ResourceBooleanReader getDrtInstance(Context appContext) {
        return (ResourceBooleanReader) ResourceBooleanReader.holder.get(appContext);
    }

    /**
     * The registry is built first because the controller takes it as an argument.
     */
    public static ComplicationController createComplicationManager(Context context, ComplicationJobServiceFactory complicationJobServiceFactory, ComplicationPackageChecker complicationPackageUtils, WearUtils2 watchFaceSupport, ComplicationStore complicationFeatures, SyncManager complicationComponentProvider, Provider drtComplicationManager) {
        // Each call opens a new ComplicationsDatabase over a new ComplicationsDbHelper on the
        // given context.
        ComplicationProviderRegistry globalComplication = new ComplicationProviderRegistry(context, complicationJobServiceFactory, new ComplicationsDatabase(new ComplicationsDbHelper(context)), complicationPackageUtils, complicationFeatures, drtComplicationManager);
        // The executor is fetched by the name "ComplicationManagerExecutor", and the Shim wraps a
        // Handler on the main looper, so work posted through it runs on the main thread.
        return new ComplicationController(context, globalComplication, ((ExecutorProvider) ExecutorManager.flags.get(context)).getNamed("ComplicationManagerExecutor"), new Shim(new Handler(Looper.getMainLooper())), complicationComponentProvider);
    }

    public static EsimManager createSubscriptionSync(Context context, WatchFaceSupport watchFaceRegistry, HomeComponents homeTargetManager, ExecutorProvider executorProvider, ElapsedTimes watchFaceController) {
        // EuiccManager and AlarmManager come from the context's system services; the node client,
        // message client, data writer and dispatcher all come from the one HomeComponents object.
        return new EsimManager(context, executorProvider.getDefault(), executorProvider.getScheduled(), context.getSystemService(EuiccManager.class), watchFaceRegistry, homeTargetManager.nodeClient, homeTargetManager.messageClient, homeTargetManager.dataApiWriter, homeTargetManager.dispatcher, new EsimPreferences(context), context.getSystemService(AlarmManager.class), watchFaceController);
    }

    public static ButtonListModel createCrossDeviceManager(Context appContext, SyncManager ratConfiguration, WatchFaceSupport watchFaceRegistry, ExecutorProvider coroutinesExecutorProvider, HomeHelper messageSender) {
        // The cast throws ClassCastException if LOGGER's per-context instance is not a
        // PhenotypeFlagListenerRegistry.
        PhenotypeFlagListenerRegistry alwaysOnHomePresenter = (PhenotypeFlagListenerRegistry) PhenotypeFlagListenerRegistry.LOGGER.getInstance(appContext);
        // Two executors are passed: the shared background one and one fetched by the name
        // "CrossDeviceFeatureManager".
        return new ButtonListModel(alwaysOnHomePresenter, watchFaceRegistry, messageSender, ratConfiguration, coroutinesExecutorProvider.getBackground(), coroutinesExecutorProvider.getNamed("CrossDeviceFeatureManager"));
    }

    public static WatchFaceSupport createAppSupport(Shim appHomeRef, HomeComponents homeWatchFaceSupport) {
        return new WatchFaceSupport(appHomeRef, homeWatchFaceSupport.capabilityClient, homeWatchFaceSupport.channelClient);
    }

    public static HomeHelper createFkmFromDrf(ButtonListModel watchFaceCrossDeviceManager, Provider drtBackChannelManager) {
        return new HomeHelper(watchFaceCrossDeviceManager, drtBackChannelManager);
    }

    public static ApiKey createIbg(ComplicationController complicationManager, ComplicationStore complicationCache, ComplicationConfigHelper complicationFactory) {
        return new ApiKey(complicationManager, complicationCache, complicationFactory);
    }

    public static TileResourceHandler createActivityHelper(Activity activity, Shim appHomeRef, Provider drtCompanionDeviceCommunicator) {
        return new TileResourceHandler(activity, appHomeRef, drtCompanionDeviceCommunicator);
    }

    public static ButtonListModel createDrf(Context appContext, ixl companionWatchFaceSender, Shim appHomeRef, SharedPreferences batterySaverPreferences, ExecutorProvider executorProvider, TileWrapper tileRetailWindow) {
        return new ButtonListModel(appContext, companionWatchFaceSender, appHomeRef, batterySaverPreferences, executorProvider, tileRetailWindow);
    }

  public static Intent createFlashlightIntent() {
    Intent intent;
    // String.equals is case-sensitive, so any manufacturer string not exactly equal to this value
    // gets the default flashlight component.
    if (Build.MANUFACTURER.equals("asus")) {
      intent = new Intent().setComponent(FlashlightComponents.ASUS_FLASHLIGHT);
    } else {
      intent = new Intent().setComponent(DefaultFlashlight.FLASHLIGHT_COMPONENT);
    }
    // Both branches assign a new Intent, because setComponent returns the Intent it was called on,
    // so this check cannot throw here.
    Preconditions.checkNotNull(intent);
    return intent;
  }

  public static TileStyle getTilePaginationStyle(Context context) {
    String tileStyleStr = (String) WearFlags.tilePaginationIndicatorStyle.retrieve();
    // A null or empty flag value falls back to the string resource.
    if (TextUtils.isEmpty(tileStyleStr)) {
      tileStyleStr = context.getString(R.string.config_tilePaginationIndicatorStyle);
    }
    TileStyle defaultStyle = TileStyle.DEFAULT;
    // The value is sanitized first and normalized second; the result is what Enum.valueOf gets.
    tileStyleStr = StringNormalizer.normalize(ComponentNames.sanitize(tileStyleStr));

    TileStyle result;

    // Example: if both the flag and the resource are empty, the result is DEFAULT after a debug
    // log.
    if (TextUtils.isEmpty(tileStyleStr)) {
      LogUtil.debug("TilePaginationStyle", "Tile pagination indicator style isn't set, using default style.");
      result = TileStyle.DEFAULT;
    } else {
      try {
        // Enum.valueOf needs the exact constant name; any other value throws
        // IllegalArgumentException, which is logged and mapped to DEFAULT.
        result = Enum.valueOf(TileStyle.class, tileStyleStr);
      } catch (IllegalArgumentException e) {
        LogUtil.debugFormat(
            "TilePaginationStyle",
            "Unsupported tile pagination indicator style [%s] is set, using default style.",
            tileStyleStr);

        result = TileStyle.DEFAULT;
      }
    }

    // Every branch above assigns a non-null constant, so this check passes.
    Preconditions.checkNotNull(result);
    return result;
  }

  public static BedtimeModeEnabler createBedtimeModeEnabler(
      SharedPreferences prefs, Object shim) {
    // The cast throws ClassCastException if the second argument is not a Shim.
    return new BedtimeModeEnabler(prefs, (Shim) shim);
  }

  public static QuickActionsConfig createQuickActionsConfig(
      Resources resources, boolean bool, FeatureManager featureManager) {
    return new QuickActionsConfig(resources, bool, featureManager);
  }

  public static ButtonListModel createButtonListModel(Provider3 providerAdd,
      Provider3 providerAdd2, Provider3 providerAdd3,
      Provider3 providerAdd4, Provider3 providerAdd5,
      Provider3 providerAdd6) {
    // The last two constructor arguments are always null.
    return new ButtonListModel(providerAdd, providerAdd2, providerAdd3,
        providerAdd4, providerAdd5, providerAdd6, null, null);
  }

  public static TilePagerFactory createTilePagerFactory(
      ThemeController themeController,
      TilesBackendDataController tilesBackendDataController,
      Context context,
      boolean useNewQsUi) {
    // The arguments are passed in a different order from the parameters: context, flag, backend
    // controller, then theme controller.
    return new QuickActionsPagerFactory(
        context,
        useNewQsUi,
        tilesBackendDataController,
        themeController
    );
  }

  public static QuickActionsAmbientHelper createAmbientQuickActions(
      AmbientSupportActivity ambientSupportActivity,
      Shim shim, Provider2 provider2,
      SharedPreferences prefs, boolean z, Object shimObject,
      Provider2 provider3, Provider2 provider4) {
    // shimObject is cast to Shim and throws ClassCastException if it is another type; the second
    // argument is already typed as Shim.
    return new QuickActionsAmbientHelper(
        ambientSupportActivity, shim, provider2, prefs, z, (Shim) shimObject,
        provider3, provider4);
  }

  public static QssTestModeModule createQssTestModeModule(
      Activity activity, ExecutorProvider executorProvider,
      Provider2 provider2, boolean z, Provider3 providerF,
      Provider2 provider3, ModeLayout modeLayout,
      Shim shim,
      Provider2 provider4, CompanionUtil companionUtil,
      QuickActionsLayoutFactory layoutFactory,
      TileWrapper tileWrapper,
      QuickActionsTrayViews quickActionsTrayViews,
      QuickActionsController2 quickActionsController2,
      RotaryScrollHelper rotaryScrollHelper) {
    // All fifteen arguments pass through in parameter order.
    return new QssTestModeModule(
        activity,
        executorProvider,
        provider2,
        z,
        providerF,
        provider3,
        modeLayout,
        shim,
        provider4,
        companionUtil,
        layoutFactory,
        tileWrapper,
        quickActionsTrayViews,
        quickActionsController2,
        rotaryScrollHelper
    );
  }

  public final Object get() {
    throw null;
  }
}
