package unnamed;

import com.google.common.base.Strings;

import dagger.Lazy;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.google.common.base.Optional;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.wear.ambient.AmbientDelegate;
import androidx.wear.ambient.MultiTargetHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

/**
 * Members of AmbientComponent that nothing in the project calls and whose types are declared
 * nowhere (the component's entry-point interfaces and the builders they return, and binding
 * methods whose classes are missing), with the constructor's unused default-provider line. Moved
 * verbatim; out of the build.
 */
final class AmbientComponentOrphans implements kie, khz, kih {
	private AmbientComponentOrphans self;
	public AppComponent appComponent;

	AmbientComponentOrphans() {
		Provider defaultProvider = ProviderDefaults.provider;
		this.self = this;
	}

    static boolean isWearDevice(AmbientComponent component) {
        // Uses the context from appComponent, not the activity from provider2.
        return DeviceUtils.isWearDevice((Context) component.appComponent.contextProvider.get());
    }

	@Override
	public final AmbientDelegate bw() {
		// Returns a new AmbientDelegate on every call, built from appComponent and this component.
		return new AmbientDelegate(this.appComponent, this.self);
	}

    static DelayedAmbientEntry createAmbientCallbackHandler(AmbientComponent component) {
        AppComponent appComponent = component.appComponent;
        // Every dependency is resolved when this method runs, left to right in argument order. Any
        // failure in one of those a() calls surfaces here, before DelayedAmbientEntry exists.
        return new DelayedAmbientEntry(new TilesManager2((Context) appComponent.contextProvider.get(), (ExecutorProvider) appComponent.executorProvider.get(), (HomeVisitsLogger) appComponent.homeVisitsLoggerProvider.get(), (Shim) appComponent.tilePackageHelperProvider.get(), (LauncherInfoProvider) appComponent.launcherInfoProvider.get(), (LauncherHistoryManager) component.cachedProvider88.get(), (LauncherInfoStore) component.cachedProvider89.get(), (AppIconLoader) component.cachedProvider90.get(), (SplashColorCache) component.cachedProvider91.get()), (Handler) appComponent.handlerProvider.get(), kmw.a());
    }

	@Override
	public final AmbientSupport e() {
		// A new AmbientSupport on every call, built from appComponent only.
		return new AmbientSupport(this.appComponent);
	}

    static ResourceIconProvider createAmbientDisplayController(AmbientComponent component) {
        PackageManager packageManager = (PackageManager) component.appComponent.packageManagerProvider.get();
        Resources resources = (Resources) component.appComponent.resourcesProvider.get();
        MultiTargetHolder controller = (MultiTargetHolder) component.appComponent.ambientControllerProvider.get();
        Intent intent = IntentDefaults.intent;
        // densityDpi and getDimensionPixelSize both follow the current display, and the dimension
        // comes back in whole pixels. Example: a 24dp dimension on a 320 dpi screen (scale 2.0)
        // yields 48. The helper is built with the two-argument Shim constructor, not the
        // three-argument one used in getPackageManagerHelper.
        return new ResourceIconProvider(packageManager, new Shim(packageManager, (byte[]) null), resources.getDisplayMetrics().densityDpi, controller, resources.getDimensionPixelSize(2131165864));
    }

    static FlingHandler createFlingHandler(AmbientComponent component) {
        // provider2 is cast to Context here and to Activity in createActivityHelper, so its value
        // has to satisfy both casts.
        Context context = (Context) component.provider2.get();
        ScrollSettings scrollSettings = (ScrollSettings) component.appComponent.scrollSettingsProvider.get();
        // ViewConfiguration.get takes its density from provider2's context, so the result is in
        // pixels per second for that display. Example: a base of 8000 dp/s at scale 2.0 gives
        // 16000.
        int scaledMaximumFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        return new FlingHandler(scrollSettings, new lbn(null, null), scaledMaximumFlingVelocity);
    }

    static ActivityEntryHandler createActivityEntryHandler(AmbientComponent component) {
        AppComponent appComponent = component.appComponent;
        // Like createPowerSaveController, this hands over providers only and resolves nothing
        // itself.
        return new ActivityEntryHandler(component.provider2, component.cachedProvider69, appComponent.activityServiceProvider, component.provider70, appComponent.feedExecutorProvider);
    }

    static QuickActionsController2 createQuickActionsController(AmbientComponent component) {
        AppComponent appComponent = component.appComponent;
        // Seventeen arguments, many of them the same provider type, so the compiler cannot catch
        // two that are swapped. Keep this order matched to the QuickActionsController2
        // constructor.
        return new QuickActionsController2(component.provider2, appComponent.quickActionsDataProvider, appComponent.packageManagerProvider, appComponent.appDataCacheProvider, appComponent.dndEnforcerProvider, appComponent.packageHelperProvider, appComponent.brightnessControlProvider, appComponent.feedExecutorProvider, component.provider55, component.provider56, kip.a,
                component.cachedProvider57, component.cachedProvider58, component.provider59, component.appComponent.quickActionsConfigProvider, component.provider60, component.provider63);
    }

	// Picks the quick actions UI theme from the flag or the default resource, falling back to the default theme.
	static QuickActionsUiTheme createQuickActionsUiTheme(AmbientComponent component) {
		Context context = (Context) component.appComponent.contextProvider.get();
		AppComponent appComponent = component.appComponent;
		// Both themes are built on every call, before the name is known, and the one not returned
		// is dropped. Any side effect in either constructor happens even when the other theme is
		// chosen.
		DefaultQuickActionsUiTheme defaultTheme = new DefaultQuickActionsUiTheme(appComponent.quickActionsDispatcherProvider, appComponent.quickActionsDataProvider, appComponent.feedExecutorProvider, appComponent.defaultThemeConfigProvider);
		HeliumQuickActionsUiTheme heliumTheme = new HeliumQuickActionsUiTheme(appComponent.quickActionsDispatcherProvider, appComponent.feedExecutorProvider);
		ComponentName componentName = QuickActionsComponents.componentName;
		String flagValue = (String) Flags.quickActionsUiTheme.get();
		String defaultValue = context.getString(2132018088);
		// A null or empty flag falls back to the string resource, passed through Strings.nullToEmpty, and
		// whichever text wins then goes through ilh.i before matching. Example: with the flag set
		// to "" and resource text X, the value matched is X after both calls.
		String themeName = ilh.i(TextUtils.isEmpty(flagValue) ? Strings.nullToEmpty(defaultValue) : flagValue);
		// TextUtils.isEmpty is true for both null and "". The string switch below therefore never
		// sees null, which in Java would throw NullPointerException instead of reaching the catch.
		if (TextUtils.isEmpty(themeName)) {
			LogUtil.debug("QuickActionsUiThemeUtil", "QSS UI theme isn't set, using default theme.");
		} else {
			try {
				// Matching is exact and case-sensitive, so only "DEFAULT" and "HELIUM" select a
				// theme. Any other value throws into the catch below. The catch logs the name and
				// falls through to the default, so this method never lets the exception out.
				switch (themeName) {
					case "DEFAULT":
						return defaultTheme;
					case "HELIUM":
						return heliumTheme;
					default:
						throw new IllegalArgumentException();
				}
			} catch (IllegalArgumentException e) {
				LogUtil.debugFormat("QuickActionsUiThemeUtil", "Unsupported QSS UI theme '%s', using default theme.", themeName);
			}
		}
		// Reached both when no theme name is set and when an unsupported one is. The two cases
		// differ only in the log line.
		return defaultTheme;
	}
}
