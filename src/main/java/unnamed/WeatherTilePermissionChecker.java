/*
 * Checks coarse location permission on a tile provider service. Kind 0 expects a
 * WeatherTileProviderService and every other kind a UvTileProviderService. Each branch casts
 * service to its type, so a kind that does not match the constructor used throws
 * ClassCastException. The answer reflects the grant at call time.
 */
package unnamed;

import android.content.pm.PackageManager;
import com.google.android.clockwork.home.weather.UvTileProviderService;
import com.google.android.clockwork.home.weather.WeatherTileProviderService;

public final class WeatherTilePermissionChecker implements WeatherTilePermissionCheck {
    private final int kind;
    final BaseTileService service;

    public WeatherTilePermissionChecker(UvTileProviderService service, int i) {
        this.kind = i;
        this.service = service;
    }

    @Override
    public final boolean hasLocationPermission() {
        switch (this.kind) {
            case 0:
                return ((WeatherTileProviderService) this.service).checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
            default:
                return ((UvTileProviderService) this.service).checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
        }
    }

    public WeatherTilePermissionChecker(WeatherTileProviderService service, int i) {
        this.kind = i;
        this.service = service;
    }
}
