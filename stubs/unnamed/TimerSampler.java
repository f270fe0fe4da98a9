// Stand-in for the performance-monitoring library's timer sampler (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** Chooses the timed events to keep; with metrics off it keeps none. */
public class TimerSampler {
}
