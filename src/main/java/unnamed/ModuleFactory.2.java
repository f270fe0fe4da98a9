package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.clockwork.home.oobe.OobeModule;
import com.google.android.clockwork.home.oobe.OobeService;
import com.google.android.clockwork.home.quickactionsui.buttons.impl.BedtimeModeButtonToggleListener;

import j$.util.Optional;

/**
 * Static factories that wire the home modules together. Each one forwards its arguments to one
 * constructor; some also cast an argument to Shim.
 */
public final class ModuleFactory implements ModuleProvider {
  /**
   * Builds the flashlight intent. It uses the ASUS component only when Build.MANUFACTURER is
   * exactly "asus", since equals is case-sensitive; any other value gets the default component.
   */
  public static Intent createFlashlightIntent() {
    Intent intent;
    if (Build.MANUFACTURER.equals("asus")) {
      intent = new Intent().setComponent(FlashlightComponents.ASUS_FLASHLIGHT);
    } else {
      intent = new Intent().setComponent(DefaultFlashlight.FLASHLIGHT_COMPONENT);
    }
    ActionSink.checkNotNull(intent);
    return intent;
  }

  /**
   * Returns false when "qss_test_mode" has never been written.
   */
  public static boolean isQssTestMode(SharedPreferences prefs) {
    ComponentName asusFlashlight = FlashlightComponents.ASUS_FLASHLIGHT;
    return prefs.getBoolean("qss_test_mode", false);
  }

  /**
   * Picks the tile pagination style. A non-empty flag value wins over the resource string. The
   * chosen text is then sanitized and normalized, and it must equal a TileStyle constant name
   * exactly. If the result is empty or matches no constant, DEFAULT is returned. The result is
   * never null.
   */
  public static TileStyle getTilePaginationStyle(Context context) {
    String tileStyleStr = (String) WearFlags.tilePaginationIndicatorStyle.getValue();
    if (TextUtils.isEmpty(tileStyleStr)) {
      tileStyleStr = context.getString(R.string.config_tilePaginationIndicatorStyle);
    }
    TileStyle defaultStyle = TileStyle.DEFAULT;
    tileStyleStr = StringNormalizer.normalize(ComponentNames.sanitize(tileStyleStr));

    TileStyle result;

    if (TextUtils.isEmpty(tileStyleStr)) {
      LogUtil.debug("TilePaginationStyle", "Tile pagination indicator style isn't set, using default style.");
      result = TileStyle.DEFAULT;
    } else {
      // Enum.valueOf matches names case-sensitively and throws IllegalArgumentException for any
      // name that is not a constant.
      try {
        result = Enum.valueOf(TileStyle.class, tileStyleStr);
      } catch (IllegalArgumentException e) {
        LogUtil.debugFormat(
            "TilePaginationStyle",
            "Unsupported tile pagination indicator style [%s] is set, using default style.",
            tileStyleStr);

        result = TileStyle.DEFAULT;
      }
    }

    ActionSink.checkNotNull(result);
    return result;
  }

  public static PayStemButtonsModule createPayStemButtonsModule(Provider2 provider2) {
    return new PayStemButtonsModule(provider2);
  }

  public static DataActivityModule createDataActivityModule() {
    return new DataActivityModule();
  }

  public static Class getOobeServiceClass() {
    return OobeService.class;
  }

  public static QuickActionsTrayViews createQuickActionsTrayViews() {
    return new QuickActionsTrayViews();
  }

  public static BedtimeModeButtonToggleListener createBedtimeModeButtonToggleListener(
      SharedPreferences prefs) {
    return new BedtimeModeButtonToggleListener(prefs);
  }

  /**
   * The shim argument must be a Shim at runtime, or the cast throws ClassCastException.
   */
  public static BedtimeModeEnabler createBedtimeModeEnabler(
      SharedPreferences prefs, Object shim) {
    return new BedtimeModeEnabler(prefs, (Shim) shim);
  }

  public static QuickActionsConfig createQuickActionsConfig(
      Resources resources, boolean bool, FeatureManager featureManager) {
    return new QuickActionsConfig(resources, bool, featureManager);
  }

  public static ServiceBinder2 createServiceBinder(Context context,
      Optional optional) {
    return new ServiceBinder2(context, optional);
  }

  public static ButtonListModel createButtonListModel(Provider3 providerAdd,
      Provider3 providerAdd2, Provider3 providerAdd3,
      Provider3 providerAdd4, Provider3 providerAdd5,
      Provider3 providerAdd6) {
    // The last two constructor arguments are always null here.
    return new ButtonListModel(providerAdd, providerAdd2, providerAdd3,
        providerAdd4, providerAdd5, providerAdd6, null, null);
  }

  public static OobeRestartModule createOobeRestartModule(
      Activity activity,
      WatchFaceSupport watchFaceSupport,
      boolean booz) {
    return new OobeRestartModule(activity, watchFaceSupport, booz);
  }

  public static HomeHelper createHomeHelper(Provider3 provider3, Provider3 providerD) {
    return new HomeHelper(provider3, providerD);
  }

  public static WatchFaceSupport createWatchFaceSupport(Provider3 providerF, Provider3 providerF2,
      Provider3 providerF3) {
    // The last two constructor arguments are always null here.
    return new WatchFaceSupport(providerF, providerF2, providerF3, null, null);
  }

  /**
   * The arguments are reordered for QuickActionsPagerFactory, which takes the context first and
   * the theme controller last.
   */
  public static TilePagerFactory createTilePagerFactory(
      ThemeController themeController,
      TilesBackendDataController tilesBackendDataController,
      Context context,
      boolean useNewQsUi) {
    return new QuickActionsPagerFactory(
        context,
        useNewQsUi,
        tilesBackendDataController,
        themeController
    );
  }

  public static OobeModule createOobeModule(ActivityContext activityContext,
      Provider3 providerF, boolean z, Provider2 provider2,
      Provider2 provider3, Provider3 providerF2,
      Optional optional, Provider2 provider4,
      Provider2 provider5,
      Shim shim) {
    return new OobeModule(activityContext, providerF, z, provider2,
        provider3, providerF2, optional,
        provider4, provider5, shim);
  }

  public static Shim createShim(Provider3 providerG) {
    // The (short[]) cast picks which Shim constructor receives the null.
    return new Shim(providerG, (short[]) null);
  }

  /**
   * The shimObject argument must be a Shim at runtime, or the cast throws ClassCastException.
   */
  public static QuickActionsAmbientHelper createAmbientQuickActions(
      AmbientSupportActivity ambientSupportActivity,
      Shim shim, Provider2 provider2,
      SharedPreferences prefs, boolean z, Object shimObject,
      Provider2 provider3, Provider2 provider4) {
    return new QuickActionsAmbientHelper(
        ambientSupportActivity, shim, provider2, prefs, z, (Shim) shimObject,
        provider3, provider4);
  }

  /**
   * The shimObject argument must be a Shim at runtime, or the cast throws ClassCastException.
   */
  public static CardsRpc createCardsRpc(Activity activity,
      Shim shim,
      Object shimObject,
      Provider3 providerForex,
      Provider3 provider2) {
    return new CardsRpc(activity, shim, (Shim) shimObject, providerForex,
        provider2);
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

  /**
   * Always throws NullPointerException, so no value is ever returned from here.
   */
  @Override
  public final Object get() {
    throw null;
  }
}
