/*
 * Collects static factory methods that build and return the app's injected objects, mostly by
 * forwarding their arguments straight to a constructor. A few add logic: preference lookups, a
 * content queryer with three event loggers, and the navigation mode chosen from a flag with a
 * string resource fallback. The instance method get throws a NullPointerException, so only the
 * static methods produce values.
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
import com.google.common.base.Ascii;
import com.google.common.base.Strings;
import javax.inject.Provider;

public final class ModuleFactory implements Factory {
    public static SharedPreferences getBatterySaverPrefs(Context appContext) {
        // Opens the battery_saver_prefs file through HomePrefsMigrations.
        return HomePrefsMigrations.openMigratingPreferences(appContext, "battery_saver_prefs");
    }

    public static SharedPreferences getSharedPrefs(Context appContext) {
        // Casts the COMBINED_PREFS instance for this context to SharedPreferences.
        return (SharedPreferences) HomePrefsMigrations.COMBINED_PREFS.getInstance(appContext);
    }

    public static ContentQueryer createSettingsRepository(Context appContext,
            SyncManager localeObservableScope) {
        // The three loggers share one SyncManager and differ only in their integer selector.
        // They are passed in the order ContentResolverQueryer's constructor expects (request,
        // success, failure), so swapping them changes which event each step logs.
        ContentQueryer contentQueryer =  new ContentResolverQueryer(
                appContext.getContentResolver(),
                new QueryEventLogger(localeObservableScope, 3),
                new QueryEventLogger(localeObservableScope, 4),
                new QueryEventLogger(localeObservableScope, 5));
        return contentQueryer;
    }

    public static Shim wrapSettings(ContentQueryer settingsRepository) {
        // The queryer is wrapped in a CalendarProvider with CalendarUris.DEFAULT before going into
        // a Shim.
        return new Shim(new CalendarProvider(settingsRepository, CalendarUris.DEFAULT));
    }

    public static Shim createAppHomeRef() {
        // Wraps the constant App.APP_HOME in a Shim.
        return new Shim(App.APP_HOME);
    }

    public static AppIconLoader createAppIconLoader(ResourceIconProvider htmlIconManager) {
        // Each call builds a new loader, so each instance has its own icon cache.
        return new AppIconLoader(htmlIconManager);
    }

    public static Shim createUa(DataItemWriter watchFaceSender) {
        return new Shim(watchFaceSender);
    }

    public static DefaultLauncherCtrl createDnb(TileResourceHandler activityHelper, HomeHelper messageRouter,
            DelayedAmbientEntry ambientStateListener, HomeHelper messageSender, LauncherHistoryManager launcherHistoryManager,
            LauncherInfoStore launcherModel, LauncherDataSet launcherItemsCollection, SharedPreferences prefs,
            Shim appHomeRef, Shim hasFeaturedAppsRef, ScrollHintController scrollHintController, long timestamp) {
        // Arguments go to DefaultLauncherCtrl in the same order, timestamp last.
        return new DefaultLauncherCtrl(activityHelper, messageRouter, ambientStateListener, messageSender,
                launcherHistoryManager, launcherModel, launcherItemsCollection, prefs, appHomeRef,
                hasFeaturedAppsRef, scrollHintController, timestamp);
    }

    @Override
    public final Object get() {
        throw null;
    }

  public static boolean isQssTestMode(SharedPreferences prefs) {
    ComponentName asusFlashlight = FlashlightComponents.ASUS_FLASHLIGHT;
    // Reads qss_test_mode, false when unset.
    return prefs.getBoolean("qss_test_mode", false);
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

  public static OobeBridge createServiceBinder(Context context,
      Optional optional) {
    return new OobeBridge(context, optional);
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
    // The last two constructor arguments are passed as null.
    return new WatchFaceSupport(providerF, providerF2, providerF3, null, null);
  }

  public static OobeModule createOobeModule(FragmentActivity activityContext,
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
    // The (short[]) null cast selects which Shim constructor overload is called.
    return new Shim(providerG, (short[]) null);
  }

  public static BedtimeModeButtonProvider createBedtimeModeButtonProvider(Activity activity,
      Shim shim,
      Object shimObject,
      Provider3 providerForex,
      Provider3 provider2) {
    // shimObject is cast to Shim, so any other type fails with ClassCastException.
    return new BedtimeModeButtonProvider(activity, shim, (Shim) shimObject, providerForex,
        provider2);
  }

    public static ModeLayout getNavigationMode(Context context) {
        // A null flag counts as empty, like an empty one, so the resource is used.
        String flagValue = (String) WearFlags.navigationMode.get();
        String defaultValue = context.getString(2132017870);
        // The resource default is consulted only when the flag is empty, and both sources are
        // upper-cased the same way.
        String config = Ascii.toUpperCase(TextUtils.isEmpty(flagValue) ? Strings.nullToEmpty(defaultValue) : flagValue);

        ModeLayout navigationMode;

        // Example: flag normal becomes NORMAL and maps to that constant; an empty flag with an
        // empty resource gives an empty config and NORMAL directly.
        if (TextUtils.isEmpty(config)) {
            LogUtil.debug("NavigationModeUtil", "Navigation mode isn't set, using NORMAL.");
            navigationMode = ModeLayout.NORMAL;
        } else {
            try {
                // The upper-cased name must match a ModeLayout constant; any other value logs and
                // falls back to NORMAL.
                navigationMode = Enum.valueOf(ModeLayout.class, config);
            } catch (IllegalArgumentException ignored) {
                // The upper-cased value is what gets logged.
                LogUtil.debugFormat(
                        "NavigationModeUtil", "Unsupported navigation mode '%s', using NORMAL.", config);
                navigationMode = ModeLayout.NORMAL;
            }
        }

        // Every branch assigns a constant, so this check never fails here.
        dagger.internal.Preconditions.checkNotNullFromProvides(navigationMode);
        return navigationMode;
    }
}
