/*
 * Static factory methods that build and wire notification, stream, do-not-disturb and settings
 * objects. Most pass their arguments straight to a constructor. A few add a small step:
 * registering a listener, seeding a state field, starting a thread, or checking a device feature.
 * Methods that return through Dagger's Preconditions.checkNotNullFromProvides throw rather than
 * return null.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import androidx.activity.ComponentActivity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.Optional;
import javax.inject.Provider;

import com.google.android.clockwork.home.stream.StreamActivityStarter;

public final class ComponentFactory4 implements InstanceFactory {

    public static BedtimeAlertingFilter createNotificationCollector(
            Context context) {
        return new BedtimeAlertingFilter(context, 0);
    }
    /**
     * Registers the new filter's interruptionListener with the dispatcher, then copies the
     * notification manager's current interruption filter into interruptionFilterMode. The returned
     * object therefore already holds the mode in force when it was built.
     */
    public static InterruptionFilter createInterruptionFilterState(Context context, NotificationListenerDispatcher notificationListenerDispatcher, PolicyCache policyCache, Provider2 provider, Provider2 provider2) {
        InterruptionFilter interruptionFilterState = new InterruptionFilter(context, policyCache, provider, provider2);
        notificationListenerDispatcher.addListener(interruptionFilterState.interruptionListener);
        interruptionFilterState.interruptionFilterMode = interruptionFilterState.notificationManager.getCurrentInterruptionFilter();
        return interruptionFilterState;
    }

    /**
     * start must come before getLooper, because HandlerThread.getLooper returns null for a thread
     * that is not alive and otherwise blocks until the thread's looper exists.
     */
    public static Looper createStreamLooper() {
        HandlerThread thread = new HandlerThread("StreamLooper", 10);
        thread.start();
        Looper looper = thread.getLooper();
        // Throws a NullPointerException with Dagger's provides message instead of passing a null
        // looper on.
        dagger.internal.Preconditions.checkNotNullFromProvides(looper);
        return looper;
    }

    /**
     * Wraps a HomeHelper built from the event source and elapsed times in a FlagsDumper of kind 0.
     */
    public static FlagsDumper createEventRouter(AlertingRegulator eventSource, ElapsedTimes elapsedTime) {
        return new FlagsDumper(new HomeHelper(eventSource, elapsedTime), 0);
    }

    public static StreamActivityStarter createDismissalSession(HomeHelper dismissalController, ComponentActivity ambientController) {
        return dismissalController.getStreamActivityStarter(ambientController);
    }

    /**
     * deviceSettings is typed Object but cast to Shim, so an argument of any other type throws
     * ClassCastException here.
     */
    public static DoNotDisturbEnabler createEnabler(Activity
                                                            activity, SharedPreferences sharedPreferences,
                                                    Provider2 actionDispatcherProvider, Object deviceSettings) {
        return new DoNotDisturbEnabler(activity, sharedPreferences, actionDispatcherProvider, (Shim) deviceSettings);
    }
    /**
     * Same cast rule as createEnabler: hubSettings must be a Shim.
     */
    public static DoNotDisturbButtonStateListener createDoNotDisturbStateListener(
            Object hubSettings) {
        return new DoNotDisturbButtonStateListener((Shim) hubSettings);
    }

    public static InMemoryBridgeModeConfig createStreamEventFactory() {
        return new InMemoryBridgeModeConfig();

    }

    public static NotificationCollector createStreamHolder(Clock elapsedTime, Context context, Looper looper) {
        return new NotificationCollector(elapsedTime, context, looper);
    }
    public static AlertingRegulator createEventSource(BridgeModeDataItemWriter backendCoordinator, ExecutorProvider executorProvider, InMemoryBridgeModeConfig streamEventFactory) {
        return new AlertingRegulator(backendCoordinator, executorProvider, streamEventFactory, 0);
    }
    public static BridgeModeDataItemWriter createBackendCoordinator(Provider2 bridgeClientLazy, Provider2 dataUpdaterLazy, Provider2 stubCrossDeviceEndpointLazy, Provider2 imageFetcherLazy, Provider2 packageInfoFetcherLazy) {
        return new BridgeModeDataItemWriter(bridgeClientLazy, dataUpdaterLazy, stubCrossDeviceEndpointLazy, imageFetcherLazy, packageInfoFetcherLazy);
    }

    public static PackageInfoFetcher createBedtimeSource(Context applicationContext, Provider dataUpdaterLazy, Provider streamTimeSourceLazy, Provider streamConfigLazy) {
        return new PackageInfoFetcher(applicationContext, dataUpdaterLazy, streamTimeSourceLazy, streamConfigLazy);
    }
    public static HomeHelper createDismissalController(HomeUpdateNotifController dismissalPolicy, WearableHelper stateHolder2) {
        return new HomeHelper(dismissalPolicy, stateHolder2);
    }

    public static DismissalManager createStreamSink(DismissalWriter dismissalWriter, Shim hubSettings, WearUtils userUtils, Provider2 bridgeStreamSinkLazy) {
        return new DismissalManager(dismissalWriter, hubSettings, userUtils, bridgeStreamSinkLazy);
    }

    /**
     * The null is cast to char[] so the call resolves to the Shim constructor that takes a Context
     * and a char array.
     */
    public static Shim createUserActions(Context context) {
        return new Shim(context, (char[]) null);
    }
    public static Shim createOptionalUserActions(Optional userActions) {
        return new Shim(userActions);
    }
    public static HomeUpdateNotifController createDismissalPolicy(Shim hubSettings, FeatureManager featureManager, PackageManager packageManager, ImageViewHelper dismissalNotifier) {
        return new HomeUpdateNotifController(hubSettings, featureManager, packageManager, dismissalNotifier);
    }
    /**
     * Because && short-circuits, the feature query runs only when voicePlusRequested is true; for
     * example, false gives Optional.empty() at once. When both conditions hold, a null from
     * RingtoneManager.getRingtone still yields an empty Optional through ofNullable, so callers
     * must handle an empty result in either case.
     */
    public static Optional createRingtoneIfSupported(Context context, boolean voicePlusRequested) {
        Optional of;
        if (voicePlusRequested && context.getPackageManager().hasSystemFeature("android.hardware.audio.output")) {
            of = Optional.ofNullable(RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(2)));
        } else {
            of = Optional.empty();
        }
        dagger.internal.Preconditions.checkNotNullFromProvides(of);
        return of;
    }

    /**
     * Builds new service, activity and broadcast helpers on every call. It also evaluates
     * featureManager.isChinaDevice() and MediaControlsPreferences.getPreferences(context) here and
     * passes their results to the syncer's constructor.
     */
    public static WatchSettingsSyncer createStreamController(ElapsedTimes elapsedTime, Context context, IntRange streamTimeSource, com.google.android.clockwork.settings.AmbientConfig notificationFilter, GoogleApiClient googleApiClient, FeatureManager featureManager, SyncManager defaultWatchConfigDataItem) {
        return new WatchSettingsSyncer(elapsedTime, context, new ServiceStarter(context, 0), new ActivityStarter(context, 5), new BroadcastSender(context), streamTimeSource, notificationFilter, googleApiClient, featureManager.isChinaDevice(), defaultWatchConfigDataItem, MediaControlsPreferences.getPreferences(context));
    }

    @Override
    public Object createNewInstance(Context context) {
        throw null;
    }
}
