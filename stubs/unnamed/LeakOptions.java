// Stand-in for the performance-monitoring library's leak metric options (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import com.google.common.base.Optional;

/** The leak metric options: an optional heap-dump setting and an optional listener. */
public class LeakOptions {
    public final Optional<?> heapDump;
    public final Optional<?> listener;

    public LeakOptions(Optional<?> heapDump, Optional<?> listener) {
        this.heapDump = heapDump;
        this.listener = listener;
    }
}
