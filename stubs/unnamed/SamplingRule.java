// Stand-in for the performance-monitoring library's sampling rule (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** Decides whether one event of a metric is sampled; with metrics off nothing is. */
public class SamplingRule {
}
