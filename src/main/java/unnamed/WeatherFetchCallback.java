/*
 * Reacts to the outcome of a weather fetch future on behalf of WeatherAcController. A failure, or
 * a result that cannot be saved, marks the weather stale and shows an error. A saved result marks
 * the weather fresh, becomes lastWeather, is displayed, and stops the data loader's providers.
 */
package unnamed;

import java.util.concurrent.Future;
import com.google.common.util.concurrent.UncheckedExecutionException;

final class WeatherFetchCallback extends NamedFutureCallback {

    public WeatherFetchCallback(WeatherAcController weatherAcController, Future future) {
        super("WeatherAcController", future);
        this.weatherAcController = weatherAcController;
    }

    @Override
    public void onFailure(Throwable throwable) {
        weatherAcController.setWeatherFresh(false);
        // Unwraps UncheckedExecutionException one level so showError receives the underlying cause.
        Throwable cause = throwable instanceof UncheckedExecutionException
                ? throwable.getCause()
                : throwable;
        weatherAcController.showError(cause);
    }

    @Override
    public void onSuccess(Object object) {
        ClockworkWeather result = (ClockworkWeather) object;
        // Saving comes first and is skipped for a null result. The controller is updated only when
        // the save returns true, so any result displayed here has already been recorded.
        if (result != null && weatherAcController.preferences.saveLatestWeather(result)) {
            LogUtil.debug("WeatherAcController", "Retrieved weather successfully from network");
            weatherAcController.setWeatherFresh(true);
            weatherAcController.lastWeather = result;
            weatherAcController.displayWeather(result);
            weatherAcController.dataLoader.stopProviders();
        } else {
            LogUtil.debug("WeatherAcController",
                    "Retrieved weather from network but weather response cannot be recorded into store.");
            weatherAcController.setWeatherFresh(false);
            // A null result and a failed save both take this branch and record the same error
            // code.
            weatherAcController.preferences.recordError(2);
            weatherAcController.showError(new Throwable("Unable to record weather response data"));
        }
    }

    final WeatherAcController weatherAcController;
}
