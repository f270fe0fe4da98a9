/*
 * Static factory methods that each build one object from injected dependencies, mostly by handing
 * the arguments straight to a constructor. A few adjust their inputs. createForecastProvider
 * passes only the background executor. createTelephonyPresenter looks up TelephonyManager from the
 * activity. createPresenter and createViewModel cast Object parameters to concrete types. Both
 * display-util factories return a fresh instance. The instance method get cannot produce anything,
 * so objects come only from the static methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;

import java.text.DateFormat;
import java.util.Map;

public final class ComponentFactory5 implements Factory {
    public static ContactRepository createForecastProvider(Context context, ExecutorProvider executorProvider) {
        // The repository receives only the background executor, not the provider itself.
        return new ContactRepository(context, executorProvider.getBackgroundExecutor());
    }

    public static TouchTimestamp createEmptyState() {
        return new TouchTimestamp();
    }

    public static CellularStatusModule createTelephonyPresenter(Activity activity, ExecutorProvider executorProvider, SysUiStateHolder watchTelephonyRegistry) {
        // TelephonyManager is fetched from the activity's system services on each call.
        return new CellularStatusModule(activity, activity.getSystemService(TelephonyManager.class), executorProvider, watchTelephonyRegistry);
    }

    public static AgendaFormatter createDateFormatter(Context context, ElapsedTimes bleIntervals, DateFormat dateFormat) {
        return new AgendaFormatter(context, bleIntervals, dateFormat);
    }

    public static A11yModule createSettingsPresenter(Activity settingsModule, Map map) {
        return new A11yModule(settingsModule, map);
    }

    public static AccountsUpdateModule createActivityController(Activity settingsModule) {
        return new AccountsUpdateModule(settingsModule);
    }

    public static ActiveNetworkModule createSourceController(Activity settingsModule, Provider2 containerSyncAdditionNotifyingObservable) {
        return new ActiveNetworkModule(settingsModule, containerSyncAdditionNotifyingObservable);
    }

    public static AirplaneModeModule createToggleController(Activity settingsModule, boolean z) {
        return new AirplaneModeModule(settingsModule, z);
    }

    public static AttractModeModule createFlagController(Activity settingsModule, boolean z) {
        return new AttractModeModule(settingsModule, z);
    }

    public static BatterySaverModule createPolicyController(Activity settingsModule, Provider3 provider3) {
        return new BatterySaverModule(settingsModule, provider3);
    }

    public static BatteryStatusModule createStateHolder(BatteryStatusManager batteryStatusManager) {
        return new BatteryStatusModule(batteryStatusManager);
    }

    public static BluetoothStatusModule createLauncher(Activity iPackageDeleteObserverFactory, ExecutorProvider executorProvider) {
        return new BluetoothStatusModule(iPackageDeleteObserverFactory, executorProvider);
    }

    public static BrightnessModeModule createSourceView(Activity settingsModule, Provider2 iWebDownloadCompleteObserverFactory) {
        return new BrightnessModeModule(settingsModule, iWebDownloadCompleteObserverFactory);
    }

    public static CustomDisplayUtil createDisplayUtil() {
        // Each call returns a new instance; nothing is cached.
        return CustomDisplayUtil.create();
    }

    public static CustomDisplayUtil createDisplayUtilCopy(CustomDisplayUtil broadcastFactory) {
        // The argument is ignored, and a new instance is returned instead of the one passed in.
        return CustomDisplayUtil.create();
    }

    public static ConnectionStatusModule createRouter(HomeHelper iLauncherApps, ExecutorProvider executorProvider) {
        return new ConnectionStatusModule(iLauncherApps, executorProvider);
    }

    public static SettingsObserverRegistry createObserver(SettingsReader settingsReader) {
        return new SettingsObserverRegistry(settingsReader);
    }

    public static AgendaController createPresenter(Context context, Shim shim, ElapsedTimes bleIntervals, ExecutorProvider executorProvider, Object tilesRepository, Provider3 provider3) {
        // tilesRepository is cast to SysUiStateHolder, so any other type throws
        // ClassCastException.
        return new AgendaController(context, shim, bleIntervals, executorProvider, (SysUiStateHolder) tilesRepository, provider3);
    }

    public static TileWrapper createViewModel(Object onBackpropagationEventsFactory) {
        // The argument must be a CustomDisplayUtil, or the cast throws ClassCastException.
        return new TileWrapper((CustomDisplayUtil) onBackpropagationEventsFactory);
    }

    public static SysUiStateHolder createRegistry(Shim shim) {
        return new SysUiStateHolder(shim);
    }

    @Override
    public final Object get() {
        // throw null raises NullPointerException, so this instance method always fails when
        // called.
        throw null;
    }
}
