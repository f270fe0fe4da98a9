/*
 * Implements AvailabilityChecker as a coarse-location permission check on one of two complication
 * provider services, casting the stored service according to its kind.
 */
package unnamed;

import android.content.pm.PackageManager;
import com.google.android.clockwork.home.weather.UvProviderService;
import com.google.android.clockwork.home.weather.WeatherProviderService;

/**
 * Reports whether coarse location is granted. Kind 0 needs
 * a WeatherProviderService and other kinds a UvProviderService, or the cast throws.
 */
public final class ServiceAvailabilityChecker implements AvailabilityChecker {
    private final int kind;
    final ComplicationService service;

    public ServiceAvailabilityChecker(WeatherProviderService service, int i) {
        this.kind = i;
        this.service = service;
    }

    @Override
    public final boolean isAvailable() {
        switch (this.kind) {
            case 0:
                // checkSelfPermission reports the grant at call time, so the answer can change
                // between calls if the user grants or revokes location.
                return ((WeatherProviderService) this.service).checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
            default:
                return ((UvProviderService) this.service).checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
        }
    }

    public ServiceAvailabilityChecker(UvProviderService service, int i) {
        this.kind = i;
        this.service = service;
    }
}
