/*
 * Keeps flag overrides in memory. getFlags returns a new list of the known home flags, and reads
 * fall back to each flag's default when no override exists. save writes the map to a temporary
 * file next to the release's file and then renames it into place.
 */
package unnamed;

import android.util.Log;

import com.google.android.clockwork.common.flags.FeatureFlagsHomeRelease;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * FeatureFlagsHomeRelease's flag repository (split from FlagStore's kind 1): an in-memory map of
 * overrides over the home flags, seeded from the release's saved values. Changes stay in memory
 * until save() writes them.
 */
public final class HomeFlagStore implements FlagRepository {
    final Object release;
    /**
     * Maps flag key to Boolean. A present key counts as overridden, even when its value equals the
     * default.
     */
    private final Map overrides;

    public HomeFlagStore(FeatureFlagsHomeRelease release) {
        this.release = release;
        this.overrides = new HashMap();
        // Every saved value is copied in, so flags loaded from the file already count as
        // overridden.
        this.overrides.putAll(release.flags);
    }

    @Override
    public final List getFlags() {
        List flags = new ArrayList();
        Iterator iterator = HomeFlags.flags.listIterator();
        while (iterator.hasNext()) {
            flags.add((TogglableFlag) iterator.next());
        }
        return flags;
    }

    @Override
    public final void resetFlag(TogglableFlag flag) {
        // After removal, isEnabled returns defaultValue and isOverridden returns false.
        overrides.remove(flag.key);
    }

    @Override
    public final void save() throws IOException {
        // The temporary file sits in the target's directory, and the target is touched only by the
        // final rename, after all lines are written.
        File tmpFile = File.createTempFile(((FeatureFlagsHomeRelease) release).file.getName(), ".tmp", ((FeatureFlagsHomeRelease) release).file.getParentFile());
        try {
            PrintWriter writer = new PrintWriter(new FileOutputStream(tmpFile));
            try {
                // Writes one line per entry, such as k,false for key k set to false. HashMap order
                // decides the line order.
                for (Map.Entry e : (Set<Map.Entry>) overrides.entrySet()) {
                    writer.write((String) e.getKey());
                    writer.write(",");
                    writer.write(((Boolean) e.getValue()).toString());
                    writer.write("\n");
                }
            } finally {
                // PrintWriter swallows IOExceptions. Closing first lets checkError report failures
                // from the final flush.
                writer.close();
            }
            if (writer.checkError()) {
                throw new IOException("Failed to write temporary file");
            }
            if (!tmpFile.renameTo(((FeatureFlagsHomeRelease) release).file)) {
                // A failed rename throws an unchecked RuntimeException, not IOException.
                throw new RuntimeException("Rename failed");
            }
        } finally {
            // After a successful rename the temporary file no longer exists, so the delete runs
            // only on failure paths.
            if (tmpFile.exists() && !tmpFile.delete()) {
                Log.w("FeatureFlagsHomeRelease", "Failed to delete temporary file");
            }
        }
    }

    @Override
    public final void setEnabled(TogglableFlag flag, boolean enabled) {
        overrides.put(flag.key, enabled);
    }

    @Override
    public final boolean isEnabled(TogglableFlag flag) {
        Boolean value = (Boolean) overrides.get(flag.key);
        // A flag with no entry returns its defaultValue.
        return value != null ? value.booleanValue() : flag.defaultValue;
    }

    @Override
    public final boolean isOverridden(TogglableFlag flag) {
        return overrides.containsKey(flag.key);
    }
}
