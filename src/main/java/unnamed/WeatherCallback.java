/*
 * Receives the outcome of one network weather fetch on the holder's executor and hands it to
 * WeatherClient as a handler message, so the waiting futures are completed on the main thread.
 * Success goes as message 2 carrying the ClockworkWeather, and failure goes through sendError.
 */
package unnamed;

import android.os.Message;

import java.util.concurrent.Future;

final class WeatherCallback extends NamedFutureCallback {
    final WeatherClient client;

    public WeatherCallback(WeatherClient client, Future future) {
        super("WeatherClientImpl", future);
        this.client = client;
    }

    @Override
    public void onFailure(Throwable throwable) {
        LogUtil.debugFormat("WeatherClientImpl", "Weather request failed. %s", (Object) throwable);
        WeatherClient weatherClient = client;
        // sendError wraps the throwable in message 3, which fails every waiting request.
        weatherClient.sendError(throwable);
    }

    @Override
    public void onSuccess(Object obj) {
        ClockworkWeather weather = (ClockworkWeather) obj;
        String tag = "WeatherClientImpl";
        String str = "Weather response received: %s";
        LogUtil.debugFormat(tag, str, weather);
        String format = "Hourly forecast numbers: %s";
        Object[] objArr = new Object[1];
        WeatherInfo preferences = weather.weather;
        ForecastBundle weatherDetails = preferences.forecastBundle;
        // A missing forecast bundle or hourly series falls back to a default instance, so the
        // logged count is 0 rather than a null dereference.
        if (weatherDetails == null) {
            weatherDetails = ForecastBundle.DEFAULT_INSTANCE;
        }
        ForecastSeries forecastSeries = weatherDetails.hourlySeries;
        if (forecastSeries == null) {
            forecastSeries = ForecastSeries.DEFAULT_INSTANCE;
        }
        objArr[0] = Integer.valueOf(forecastSeries.hours.size());
        LogUtil.debugFormat(tag, format, objArr);
        WeatherClient weatherClient = client;
        Message obtainMessage = weatherClient.obtainMessage(2);
        obtainMessage.obj = weather;
        obtainMessage.sendToTarget();
    }
}
