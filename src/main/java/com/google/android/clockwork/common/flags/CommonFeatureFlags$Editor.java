/*
 * Holds an editable copy of the flag overrides loaded by a FeatureFlagsHomeRelease, keyed by flag
 * key. Setting, removing and querying overrides change only the copy until saveFlags runs.
 * saveFlags writes one "key,value" line per override to a temporary file in the same directory and
 * renames it over the flags file. A flag's state is its override when present, otherwise its
 * default.
 */
package com.google.android.clockwork.common.flags;

import android.util.Log;

import com.google.common.base.Preconditions;

import com.google.android.wearable.libraries.flags.GenericFeatureFlags$Editor;
import com.google.android.wearable.libraries.flags.GenericFeatureFlags$TogglableFlag;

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

public final class CommonFeatureFlags$Editor implements GenericFeatureFlags$Editor {
    private final FeatureFlagsHomeRelease homeRelease;
    private final Map mNewOverrides;

    CommonFeatureFlags$Editor(FeatureFlagsHomeRelease homeRelease) {
        this.homeRelease = homeRelease;
        this.mNewOverrides = new HashMap();
        // Starts from the current overrides so edits are relative to them, and changes here leave
        // the source map untouched.
        this.mNewOverrides.putAll(homeRelease.flags);
    }

    @Override
    public final void setFlagOverride(GenericFeatureFlags$TogglableFlag togglableFlag, boolean flag) {
        // A null key throws NullPointerException before the map changes.
        this.mNewOverrides.put(Preconditions.checkNotNull(togglableFlag.getKey()), flag);
    }

    @Override
    public final void removeFlagOverride(GenericFeatureFlags$TogglableFlag togglableFlag) {
        this.mNewOverrides.remove(Preconditions.checkNotNull(togglableFlag.getKey()));
    }

    @Override
    public final boolean isFlagOverridden(GenericFeatureFlags$TogglableFlag togglableFlag) {
        return this.mNewOverrides.containsKey(Preconditions.checkNotNull(togglableFlag.getKey()));
    }

    @Override
    public final void saveFlags() throws IOException {
        // Writes to a temporary file beside the flags file first, so the flags file is only
        // replaced after the full contents are written.
        File tempFile = File.createTempFile(String.valueOf(homeRelease.file.getName()), ".tmp", homeRelease.file.getParentFile());
        try {
            PrintWriter writer = new PrintWriter(new FileOutputStream(tempFile));
            try {
                for (Map.Entry entry : (Set<Map.Entry>) this.mNewOverrides.entrySet()) {
                    String key = String.valueOf(entry.getKey());
                    String str = String.valueOf(entry.getValue());
                    writer.write(new StringBuilder(key.length() + 1 + str.length()).append(key).append(",").append(str).append("\n").toString());
                }
            } finally {
                writer.close();
            }
            // PrintWriter does not throw on write errors, so checkError after close is how a
            // failed write is detected here.
            if (writer.checkError()) {
                throw new IOException("Failed to write flag overrides");
            }
            if (!tempFile.renameTo(homeRelease.file)) {
                throw new RuntimeException("Rename failed");
            }
        } finally {
            // Runs on success too, but after a successful rename the temp file no longer exists,
            // so it is only deleted on failure paths; a failed delete is logged, not thrown.
            if (tempFile.exists() && !tempFile.delete()) {
                Log.w("FeatureFlagsHomeRelease", "Failed to delete temporary file");
            }
        }
    }

    @Override
    public final List getTogglableFlags() {
        List list = new ArrayList();
        Iterator it = FeatureFlagsHomeRelease$TogglableFlags.VALUES.iterator();
        while (it.hasNext()) {
            list.add((GenericFeatureFlags$TogglableFlag) it.next());
        }
        return list;
    }

    @Override
    public final boolean getFlagState(GenericFeatureFlags$TogglableFlag togglableFlag) {
        // Keys without an override fall back to the flag's default; for example an override of
        // false wins over a default of true.
        Boolean bool = (Boolean) this.mNewOverrides.get(togglableFlag.getKey());
        if (bool != null) {
            return bool.booleanValue();
        }
        return togglableFlag.getDefaultValue();
    }
}
