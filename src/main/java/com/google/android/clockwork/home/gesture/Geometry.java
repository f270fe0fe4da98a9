/*
 * Holds pending boolean flag overrides and saves them to a config file. The constructor copies the
 * release's overrides into its own map. Set, remove, query and getFlagState all use that copy, so
 * edits show in getFlagState at once but reach disk only through saveFlags. saveFlags writes the
 * whole map to a temp file beside the config file and renames it over it. A static helper
 * interpolates between two points.
 */
package com.google.android.clockwork.home.gesture;

import com.google.common.base.Preconditions;
import android.graphics.PointF;
import android.util.Log;

import com.google.android.clockwork.home.flags.FeatureFlagsRelease;
import com.google.android.clockwork.home.flags.FeatureFlagsRelease.TogglableFlags;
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

public final class Geometry implements GenericFeatureFlags$Editor {
    private final FeatureFlagsRelease release;
    private final Map mNewOverrides;

    public Geometry(FeatureFlagsRelease release) {
        this.release = release;
        mNewOverrides = new HashMap();
        mNewOverrides.putAll(release.mOverrides);
    }

    public final void setFlagOverride(GenericFeatureFlags$TogglableFlag togglableFlag, boolean z) {
        // A null flag key throws NullPointerException; setting a key that is already present
        // replaces its value.
        mNewOverrides
                .put(Preconditions.checkNotNull(togglableFlag.getKey()), Boolean.valueOf(z));
    }

    public final void removeFlagOverride(GenericFeatureFlags$TogglableFlag togglableFlag) {
        mNewOverrides.remove(Preconditions.checkNotNull(togglableFlag.getKey()));
    }

    public final boolean isFlagOverridden(GenericFeatureFlags$TogglableFlag togglableFlag) {
        return mNewOverrides
                .containsKey(Preconditions.checkNotNull(togglableFlag.getKey()));
    }

    public final void saveFlags() throws IOException {
        // Creating the temp file in the config file's own directory keeps the final rename within
        // one directory, so the config file is replaced only by a fully written copy.
        File createTempFile =
                File.createTempFile(
                        release.mConfigFile.getName(),
                        ".tmp",
                        release.mConfigFile.getParentFile());
        PrintWriter printWriter;
        try {
            printWriter = new PrintWriter(new FileOutputStream(createTempFile));
            try {
                // One key,value line per override: a key k set to true gives the line k,true.
                // HashMap iteration order is used, so line order can vary between saves.
                for (Map.Entry entry : (Set<Map.Entry>) mNewOverrides.entrySet()) {
                    printWriter.write((String) entry.getKey());
                    printWriter.write(",");
                    printWriter.write(((Boolean) entry.getValue()).toString());
                    printWriter.write("\n");
                }
            } finally {
                printWriter.close();
            }
            // PrintWriter records write errors instead of throwing, so this check is what turns a
            // failed write into an IOException.
            if (printWriter.checkError()) {
                throw new IOException("Failed to write flag overrides");
            }

            if (!createTempFile.renameTo(release.mConfigFile)) {
                throw new RuntimeException("Rename failed");
            }
        } finally {
            // After a successful rename the temp file is gone, so this deletes only what a failed
            // save left behind; a failed delete is only logged.
            if (createTempFile.exists() && !createTempFile.delete()) {
                Log.w("FeatureFlagsRelease", "Failed to delete temporary file");
            }
        }
    }

    public final List getTogglableFlags() {
        List arrayList = new ArrayList();
        Iterator iterator = TogglableFlags.VALUES.iterator();
        while (iterator.hasNext()) {
            arrayList.add((GenericFeatureFlags$TogglableFlag) iterator.next());
        }
        return arrayList;
    }

    public final boolean getFlagState(GenericFeatureFlags$TogglableFlag togglableFlag) {
        // Pending edits win over the default even before saveFlags runs; unlike the other methods,
        // this lookup does not reject a null key.
        Boolean bool = (Boolean) mNewOverrides.get(togglableFlag.getKey());
        if (bool != null) {
            return bool.booleanValue();
        }
        return togglableFlag.getDefaultValue();
    }

    // Linearly interpolates between the start and end points by the given fraction.
    static void applyPoint(float fraction, float startX, float startY, float endX, float endY, PointF out) {
        // Example: fraction 0.25 from (0, 0) to (8, 4) gives (2, 1); fractions outside 0 to 1
        // extrapolate along the same line.
        out.x = ((endX - startX) * fraction) + startX;
        out.y = ((endY - startY) * fraction) + startY;
    }
}
