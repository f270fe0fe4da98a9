// Stand-in for the performance-monitoring library's clock (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import com.google.common.base.Optional;

/** The clock the metric services read; an override given through the optional wins. */
public class PrimesClock {
    public static PrimesClock fromOptional(Optional<PrimesClock> override) {
        return override.isPresent() ? override.get() : new PrimesClock();
    }
}
