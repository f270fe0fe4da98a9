// Stand-in for the performance-monitoring library's trace sampler (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** Chooses the traces to keep; with metrics off it keeps none. */
public class TraceSampler {
}
