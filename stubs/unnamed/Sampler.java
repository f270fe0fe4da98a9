// Stand-in for the performance-monitoring library's probability sampler (the library is not served by
// any registry; metrics are off): holds the random source and the sampling rate it is built with.
package unnamed;

import java.util.Random;

public final class Sampler {
    private final Random random;
    private final float rate;

    public Sampler(Random random, float rate) {
        this.random = random;
        this.rate = rate;
    }
}
