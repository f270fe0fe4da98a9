/*
 * Only wraps the weather provider service passed in, exposing it through a public final field.
 */
package com.google.android.clockwork.home.weather;

final class WeatherProviderController$PermissionChecker {
    public final WeatherProviderService service;

    WeatherProviderController$PermissionChecker(WeatherProviderService androidService) {
        this.service = androidService;
    }
}
