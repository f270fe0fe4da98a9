package com.google.android.clockwork.home.weather;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;

/**
 * Supplies PendingIntents for launching activities. These PendingIntents may be executed as
 * taps on complications that launch this app.
 */
final class WeatherProviderController$PendingIntentSupplier {
    public final WeatherProviderService service;

    // Intent for launching the weather activity.
    public final PendingIntent getWeatherActivityIntent() {
        return createPendingIntentForActivity(
                new ComponentName(service.getApplicationContext(), WeatherActivity.class));
    }

    WeatherProviderController$PendingIntentSupplier(WeatherProviderService androidService) {
        service = androidService;
    }

    final PendingIntent createPendingIntentForActivity(ComponentName activity) {
        Intent intent = new Intent();
        intent.setComponent(activity);
        // Required because the activity is started from the application context, not from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 0 and an identical intent make repeated calls share one PendingIntent.
        // FLAG_UPDATE_CURRENT keeps that one in step instead of creating another.
        return PendingIntent.getActivity(
                service.getApplicationContext(),
                /* requestCode= */ 0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
