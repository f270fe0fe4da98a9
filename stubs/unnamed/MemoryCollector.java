// Stand-in for the performance-monitoring library's memory collector (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import android.content.Context;

/** Reads the process memory use for the memory metric; with metrics off it reads nothing. */
public class MemoryCollector {
    public MemoryCollector(Context context) {
    }
}
