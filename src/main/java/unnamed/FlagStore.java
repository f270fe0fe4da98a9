/*
 * Keeps flag overrides in a HashMap copied from the release's flagValues at construction;
 * setEnabled and resetFlag change only that map, and isEnabled reads it, falling back to the
 * flag's default. Nothing reaches disk until save is called, which writes every override as a
 * key,value line and renames the file into place. Each method switches on kind but has only a
 * default branch, so kind does not change behavior.
 */
package unnamed;

import android.util.Log;

import com.google.android.clockwork.home.flags.FeatureFlagsRelease;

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

public final class FlagStore implements FlagRepository {
    private final int kind;
    final Object release;
    private final Map overrides;

    @Override
    public final List getFlags() {
        switch (kind) {
            default: {
                // Builds a new mutable copy of Flags.allFlags on every call, so callers may change
                // it without touching the registry.
                List flags = new ArrayList();
                Iterator iterator = Flags.allFlags.listIterator();
                while (iterator.hasNext()) {
                    flags.add((TogglableFlag) iterator.next());
                }
                return flags;
            }
        }
    }

    @Override
    public final void resetFlag(TogglableFlag flag) {
        switch (kind) {
            default: {
                overrides.remove(flag.key);
                break;
            }
        }
    }

    @Override
    public final void save() throws IOException {
        switch (kind) {
            default: {
                // The temp file is created in the target's own directory so the later rename stays
                // on one file system.
                File tmpFile = File.createTempFile(((FeatureFlagsRelease) release).file.getName(), ".tmp", ((FeatureFlagsRelease) release).file.getParentFile());
                try {
                    PrintWriter writer = new PrintWriter(new FileOutputStream(tmpFile));
                    try {
                        // HashMap order is unspecified, so line order may differ between saves; an
                        // override of DUMMY_FLAG to true is written as DUMMY_FLAG,true.
                        for (Map.Entry e : (Set<Map.Entry>) overrides.entrySet()) {
                            writer.write((String) e.getKey());
                            writer.write(",");
                            writer.write(((Boolean) e.getValue()).toString());
                            writer.write("\n");
                        }
                    } finally {
                        writer.close();
                    }
                    // PrintWriter swallows IO errors, so its error flag is checked after close,
                    // which also records failures while flushing.
                    if (writer.checkError()) {
                        throw new IOException("Failed to write flag overrides");
                    }
                    if (!tmpFile.renameTo(((FeatureFlagsRelease) release).file)) {
                        throw new RuntimeException("Rename failed");
                    }
                } finally {
                    // After a successful rename the temp file no longer exists; it is deleted here
                    // only when writing or renaming failed, and a failed delete is just logged.
                    if (tmpFile.exists() && !tmpFile.delete()) {
                        Log.w("FeatureFlagsRelease", "Failed to delete temporary file");
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void setEnabled(TogglableFlag flag, boolean enabled) {
        switch (kind) {
            default: {
                overrides.put(flag.key, enabled);
                break;
            }
        }
    }

    @Override
    public final boolean isEnabled(TogglableFlag flag) {
        switch (kind) {
            default: {
                Boolean value = (Boolean) overrides.get(flag.key);
                // Example: with no entry for a flag this returns flag.defaultValue, while after
                // setEnabled(flag, false) it returns false until resetFlag removes the entry.
                return value != null ? value.booleanValue() : flag.defaultValue;
            }
        }
    }

    @Override
    public final boolean isOverridden(TogglableFlag flag) {
        switch (kind) {
            default: {
                return overrides.containsKey(flag.key);
            }
        }
    }

    public FlagStore(FeatureFlagsRelease release, int kind) {
        this.kind = kind;
        this.release = release;
        this.overrides = new HashMap();
        this.overrides.putAll(release.flagValues);
    }
}
