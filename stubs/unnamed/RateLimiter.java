// Stand-in for the performance-monitoring library's rate limiter (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import java.util.Random;

/** Limits how often metrics are sent. */
public class RateLimiter {
    private final Random random;
    private final SamplingRandom samplingRandom;

    public RateLimiter(Random random, SamplingRandom samplingRandom) {
        this.random = random;
        this.samplingRandom = samplingRandom;
    }
}
