// Stand-in for the performance-monitoring library's metric service (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

/** One kind of measurement the library can take. */
public interface MetricService {
}
