/*
 * Holds two providers, a scale taken from the host's ratio, and the default supplier.
 */
package unnamed;

import java.util.function.Supplier;

public final class RatioProviders {
    public final Provider2 source;
    public final float scale;
    public final Provider2 target;
    public final Supplier supplier;

    public RatioProviders(Provider2 source, GestureHost host, Provider2 target) {
        this.source = source;
        // The numerator is cast to float before dividing, so 3 over 4 gives 0.75 rather than 0. A
        // zero denominator gives infinity or NaN.
        this.scale = (float) host.numerator / host.denominator;
        this.target = target;
        this.supplier = FactorySupplier.DEFAULT;
    }
}
