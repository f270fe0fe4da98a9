/*
 * Static factory methods, each building one object by passing its arguments straight to a
 * constructor, so a dependency graph can obtain these objects. None keeps state or checks its
 * arguments, and null inputs go on unchanged to the constructors. Several methods share a
 * constructor: the car, restaurant and social event card sources build the same HomeHelper from
 * the same arguments, so which of them is used matters only through what the caller supplies.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.android.clockwork.common.time.DefaultClock;

import android.app.Activity;
import android.content.Context;
import android.os.Trace;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.common.base.Preconditions;
import java.util.concurrent.ScheduledExecutorService;

public final class AppModule implements javax.inject.Provider {
    @Override
    public final Object get() {
        throw null;
    }

    public static LauncherModule provideActivityPresenter(Activity activity, HomeScreenCallbacks callbacks) {
        return new LauncherModule(activity, callbacks);
    }

    public static ComplicationProviderMigrator provideCalendarView(Context context, ComplicationController controller) {
        return new ComplicationProviderMigrator(context, controller);
    }

    /**
     * The second constructor argument is fixed at 1 here rather than taken from the caller.
     */
    public static AltMinusOneListener provideAltMinusOneListener(Provider2 provider) {
        return new AltMinusOneListener(provider, 1);
    }

    public static SearchBoxController provideSearchBoxController(ListenerRegistry registry, Context context, JoviIntentLauncher intentLauncher, ModeSource modeSource, ToggleState toggles) {
        return new SearchBoxController(registry, context, intentLauncher, modeSource, toggles);
    }

    public static MediaControlBackend provideMediaControlBackend(WatchFaceSupport support, ExecutorProvider executorProvider) {
        return new MediaControlBackend(support, executorProvider);
    }

    public static HomeHelper provideCarCardSource(Context context, CardSelector selector) {
        return new HomeHelper(context, selector);
    }

    public static HomeHelper provideRestaurantCardSource(Context context, CardSelector selector) {
        return new HomeHelper(context, selector);
    }

    public static HomeHelper provideSocialEventCardSource(Context context, CardSelector selector) {
        return new HomeHelper(context, selector);
    }

    /**
     * Unlike the car, restaurant and social event sources, this one calls the three-argument
     * HomeHelper constructor with null as its third argument.
     */
    public static HomeHelper provideTransportationCardSource(Context context, CardSelector selector) {
        return new HomeHelper(context, selector, null);
    }

    /**
     * Builds on an existing HomeHelper instead of a Context, so the caller must supply an already
     * built helper.
     */
    public static HomeHelper provideHotelCardSource(HomeHelper homeHelper, CardSelector provider) {
        return new HomeHelper(homeHelper, provider);
    }

    public static MultiTargetHolder provideAmbientController(SyncManager syncManager) {
        return new MultiTargetHolder(syncManager);
    }

    /**
     * Shim has two construction paths: this one takes a context, a migrator and a provider, while
     * provideShim builds one from an ApplicationSyncManager alone.
     */
    public static Shim provideShimWithContext(Context context, ComplicationProviderMigrator migrator, Provider2 boundProvider) {
        return new Shim(context, migrator, boundProvider);
    }

    public static Shim provideShim(ApplicationSyncManager applicationSyncManager) {
        return new Shim(applicationSyncManager);
    }

    public static ChipListBinder provideChipListBinder(Shim shim, SuggestionsCache suggestionsCache, SyncManager syncManager) {
        return new ChipListBinder(shim, suggestionsCache, syncManager);
    }

}
