// Stand-in for the performance-monitoring library's application metadata (the library is not served
// by any registry; metrics are off): what a metric records about the app that sends it.
package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import java.io.File;

public final class AppMetadata {
    /** Where the app keeps its files; a metric records the free space there. */
    public interface Storage {
        File getDirectory();
    }

    public Context context;
    /** The package name; null when unknown. */
    public String host;
    /** The process name; null when unknown. */
    public String path;
    public int version;
    /** The version name; null when unknown. */
    public String token;
    public Storage storage;
    /** Gives the current time in milliseconds as a Long. */
    public Supplier endTimeSupplier;
    /** Gives the AccountableComponent a metric is charged to; null when there is none. */
    public Supplier accountableComponent;
}
