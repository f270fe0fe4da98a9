package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * The event logger's settings flag, read through FLAGS (FlagSupplier.SETTINGS). No flag service
 * overrides it in this build, so it gives the default the logger itself starts with
 * (CwEventLoggerParams).
 */
public final class SettingsFlags {
    public static final Supplier<SettingsFlags> FLAGS = Suppliers.ofInstance(new SettingsFlags());

    /** Whether counters and histograms are logged with their custom dimensions. */
    public boolean value() {
        return false;
    }
}
