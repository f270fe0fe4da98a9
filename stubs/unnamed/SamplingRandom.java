// Stand-in for the performance-monitoring library's sampling random source (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import java.util.Random;

/** The random numbers sampling decisions draw from. */
public class SamplingRandom {
    private final Random random;

    public SamplingRandom(Random random) {
        this.random = random;
    }
}
