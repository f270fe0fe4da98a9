/*
 * Handles the outcome of a weather request future for the tile and complication code. A failure
 * stores an error type in the shared store. A success saves the weather there and stores type 2 if
 * the save is refused. These records decide what later reads show and whether they request again.
 * stopProviders is called afterwards on every path except a null success result.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.UncheckedExecutionException;

final class WeatherProviderCallback extends NamedFutureCallback {
    /**
     * Captured when the request was registered, not read again at completion.
     */
    private final boolean hasLocationPermission;
    private final HomeHelper updateCallback;
    private final WatchFaceSupport weatherStore;

    public WeatherProviderCallback(ListenableFuture future, WatchFaceSupport weatherStore, boolean hasLocationPermission, HomeHelper updateCallback) {
        super("WeatherProviderListener", future);
        this.weatherStore = weatherStore;
        this.hasLocationPermission = hasLocationPermission;
        this.updateCallback = updateCallback;
    }

    @Override
    public final void onFailure(Throwable t) {
        // A UncheckedExecutionException is unwrapped to its cause. Error type 1 means location failed
        // without permission, and every other failure records type 2.
        if ((t instanceof UncheckedExecutionException ? t.getCause() : t) instanceof WeatherRequestException) {
            // Permission was granted, so this location failure is stored as the generic type 2.
            if (this.hasLocationPermission) {
                LogUtil.warn("WeatherProviderListener", "Weather tile received LocationNotAvailableException. Location permission is granted.");
                this.weatherStore.recordError(2);
            } else {
                LogUtil.warn("WeatherProviderListener", "Weather tile received LocationNotAvailableException. Location permission is not granted.");
                this.weatherStore.recordError(1);
            }
        } else {
            LogUtil.warn("WeatherProviderListener", "Weather updater callback received failure.");
            this.weatherStore.recordError(2);
        }
        this.updateCallback.stopProviders();
    }

    @Override
    public final void onSuccess(Object result) {
        ClockworkWeather clockworkWeather = (ClockworkWeather) result;
        // A null result records nothing and skips stopProviders.
        if (clockworkWeather != null) {
            // A false return means the store did not keep the response, so type 2 is recorded and
            // later reads back off for the error window instead of requesting at once.
            if (this.weatherStore.saveLatestWeather(clockworkWeather)) {
                LogUtil.debug("WeatherProviderListener", "Weather updater callback received successfully.");
            } else {
                LogUtil.debug("WeatherProviderListener", "Weather response cannot be recorded into store.");
                this.weatherStore.recordError(2);
            }
            this.updateCallback.stopProviders();
        }
    }
}
