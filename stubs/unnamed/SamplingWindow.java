// Stand-in for the performance-monitoring library's sampling window (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import java.util.List;

/** A window of windowCount periods of periodLength events each, with the events already seen. */
public class SamplingWindow {
    public final int windowCount;
    public final int periodLength;
    public final List<?> seen;

    public SamplingWindow(int windowCount, int periodLength, List<?> seen) {
        this.windowCount = windowCount;
        this.periodLength = periodLength;
        this.seen = seen;
    }
}
