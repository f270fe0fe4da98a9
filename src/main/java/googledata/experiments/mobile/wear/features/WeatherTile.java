/*
 * Exposes a static enabled() that reads the weather tile switch through a private INSTANCE made at
 * class load; the memoized supplier returns the same WeatherTileFlags on every call.
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class WeatherTile implements Supplier {

    private static WeatherTile INSTANCE = new WeatherTile();
    private final Supplier supplier;

    public static boolean enabled() {
        return ((WeatherTileFlags) INSTANCE.get()).enabled();
    }

    private WeatherTile(Supplier supplier) {
        this.supplier = Suppliers.memoize(supplier);
    }

    public WeatherTile() {
        this(Suppliers.ofInstance(new WeatherTileFlagsImpl()));
    }

    @Override
    public final Object get() {
        return (WeatherTileFlags) supplier.get();
    }
}
