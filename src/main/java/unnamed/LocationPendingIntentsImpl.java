/*
 * Builds the tap actions for a location-based complication: the primary intent opens
 * LocationPermissionActivity and the fallback opens WeatherActivity. Kind 0 wraps the intent with
 * PendingIntent.getActivity on a WeatherProviderService, and any other kind routes it through
 * TrampolineIntents on a UvProviderService. The kind must agree with the constructor used, because
 * each branch casts service to its own type and a mismatch throws ClassCastException.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;

import com.google.android.clockwork.home.weather.LocationPermissionActivity;
import com.google.android.clockwork.home.weather.UvProviderService;
import com.google.android.clockwork.home.weather.WeatherActivity;
import com.google.android.clockwork.home.weather.WeatherProviderService;

public final class LocationPendingIntentsImpl implements LocationPendingIntents {
    private final int kind;
    final ComplicationService service;

    public LocationPendingIntentsImpl(WeatherProviderService service, int i) {
        this.kind = i;
        this.service = service;
    }

    @Override
    public final PendingIntent getPendingIntent() {
        PendingIntent activityIntent;
        switch (this.kind) {
            case 0:
                activityIntent = getActivityIntent(new ComponentName(((WeatherProviderService) this.service).getApplicationContext(), LocationPermissionActivity.class));
                break;
            default:
                activityIntent = getTrampolineIntent(new ComponentName(((UvProviderService) this.service).getApplicationContext(), LocationPermissionActivity.class));
                break;
        }
        return activityIntent;
    }

    private final PendingIntent getActivityIntent(ComponentName cn) {
        Intent tapIntent = new Intent();
        tapIntent.setComponent(cn);
        // NEW_TASK is required because the activity is started from an application context rather
        // than from an activity.
        tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Both targets share request code 0 and FLAG_UPDATE_CURRENT. They stay separate
        // PendingIntents only because their component names differ, and a repeat call for the same
        // target updates the existing one instead of adding another.
        return PendingIntent.getActivity(((WeatherProviderService) this.service).getApplicationContext(), 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public final PendingIntent getFallbackPendingIntent() {
        PendingIntent activityIntent;
        switch (this.kind) {
            case 0:
                activityIntent = getActivityIntent(new ComponentName(((WeatherProviderService) this.service).getApplicationContext(), WeatherActivity.class));
                break;
            default:
                activityIntent = getTrampolineIntent(new ComponentName(((UvProviderService) this.service).getApplicationContext(), WeatherActivity.class));
                break;
        }
        return activityIntent;
    }

    private final PendingIntent getTrampolineIntent(ComponentName component) {
        Intent intent = new Intent();
        intent.setComponent(component);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return TrampolineIntents.createActivityIntent(((UvProviderService) this.service).getApplicationContext(), intent);
    }

    public LocationPendingIntentsImpl(UvProviderService service, int i) {
        this.kind = i;
        this.service = service;
    }
}
