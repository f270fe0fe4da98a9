package unnamed;

import android.content.pm.PackageManager;
import android.text.format.DateUtils;
import android.transition.TransitionManager;
import android.view.View;

import com.google.android.clockwork.home.weather.WeatherActivity;

import java.util.concurrent.TimeUnit;

/**
 * The weather screen's view side for WeatherAcController (the weather meaning of the
 * MultiTargetHolder hub, which the hub itself never held): E asks for the location permission,
 * F shows a full-screen error, G shows the loading state and H the age of the shown weather.
 * a is the WeatherActivity whose views it drives.
 */
public final class WeatherScreen {
    /** The permission result callback receives this code. */
    private static final int REQUEST_LOCATION_PERMISSION_CODE = 1;

    public final Object a;

    public WeatherScreen(WeatherActivity activity) {
        this.a = activity;
    }

    /** Only coarse location is checked, matching what E asks for. */
    public final boolean hasPermission() {
        return ((WeatherActivity) a).checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for coarse location; WeatherActivity.onRequestPermissionsResult handles the answer. */
    public final void E() {
        ((WeatherActivity) a).requestPermissions(
                new String[] {"android.permission.ACCESS_COARSE_LOCATION"}, REQUEST_LOCATION_PERMISSION_CODE);
    }

    /**
     * Nothing is shown yet, so the error takes the whole screen with the retry view below it. The
     * transition starts before the views change so that the changes are animated.
     */
    public final void F(String errorMessage) {
        WeatherActivity activity = (WeatherActivity) a;
        TransitionManager.beginDelayedTransition(activity.scrollContainer, activity.transition);
        activity.scrollContainer.setBackgroundColor(activity.getColor(R.color.weather_app_error_bg));
        activity.contentView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.GONE);
        activity.currentHeader.setVisibility(View.GONE);
        activity.forecastTitle.setVisibility(View.GONE);
        activity.currentFooter.setVisibility(View.GONE);
        activity.messageContainer.setVisibility(View.VISIBLE);
        activity.messageText.setVisibility(View.VISIBLE);
        activity.messageText.setText(errorMessage);
        activity.messageFooter.setVisibility(View.VISIBLE);
    }

    /** Hides weather and messages and shows the loading view with its spinner. */
    public final void G() {
        WeatherActivity activity = (WeatherActivity) a;
        activity.scrollContainer.setBackgroundColor(activity.getColor(R.color.cw_weather_background));
        activity.contentView.setVisibility(View.GONE);
        activity.messageContainer.setVisibility(View.GONE);
        activity.messageFooter.setVisibility(View.GONE);
        activity.currentHeader.setVisibility(View.VISIBLE);
        activity.forecastTitle.setVisibility(View.VISIBLE);
        activity.currentFooter.setVisibility(View.VISIBLE);
    }

    /**
     * Shows when the weather was fetched. Under an hour the age is relative in whole minutes (0 is
     * raised to 1); from an hour on the clock time of the update is shown. Weather that comes from
     * the forecast rather than current conditions says so.
     */
    public final void H(long nowMs, long updateTimeMs, boolean usesForecast) {
        WeatherActivity activity = (WeatherActivity) a;
        int minutesAgo = (int) TimeUnit.MILLISECONDS.toMinutes(nowMs - updateTimeMs);
        if (minutesAgo <= 0) {
            minutesAgo = 1;
        }
        activity.detailText.setVisibility(View.VISIBLE);
        if (minutesAgo < TimeUnit.HOURS.toMinutes(1)) {
            int pluralsId = usesForecast ? R.plurals.weather_forecast_updated_ago : R.plurals.weather_updated_ago;
            activity.detailText.setText(activity.getResources().getQuantityString(pluralsId, minutesAgo, minutesAgo));
        } else {
            int stringId = usesForecast ? R.string.weather_forecast_updated_at : R.string.weather_updated_at;
            activity.detailText.setText(activity.getString(stringId,
                    DateUtils.formatDateTime(activity, updateTimeMs, DateUtils.FORMAT_SHOW_TIME)));
        }
    }
}
