// Stand-in for the performance-monitoring library's trace service wrapper (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import com.google.common.base.Optional;

/** The trace service together with the optional trace supplier the application gave. */
public class TraceServiceWrapper {
    public final TraceService traceService;
    public final Optional<?> optionalTrace;

    public TraceServiceWrapper(TraceService traceService, Optional<?> optionalTrace) {
        this.traceService = traceService;
        this.optionalTrace = optionalTrace;
    }
}
