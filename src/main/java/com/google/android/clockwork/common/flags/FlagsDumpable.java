/*
 * Writes togglable flag states to an indenting writer for a state dump, and prints nothing when
 * the flags do not allow toggling. Verbose mode lists every togglable flag with its current value
 * and marks overridden ones. Non-verbose mode lists only overridden flags, or a single NONE line
 * when none are. Both modes read states through a fresh editor from the flags.
 */
package com.google.android.clockwork.common.flags;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.common.base.Preconditions;
import com.google.android.wearable.libraries.flags.GenericFeatureFlags;
import com.google.android.wearable.libraries.flags.GenericFeatureFlags$Editor;
import com.google.android.wearable.libraries.flags.GenericFeatureFlags$TogglableFlag;

import java.util.List;
import java.util.Locale;

/** Dumps all known flag keys / values */
public final class FlagsDumpable implements Dumpable {
    private final GenericFeatureFlags flags;

    public FlagsDumpable(GenericFeatureFlags flags) {
        // Null flags are rejected at construction, so dumpState never checks for them.
        this.flags = (GenericFeatureFlags) Preconditions.checkNotNull(flags);
    }

    @Override
    public final void dumpState(IndentingPrintWriter writer, boolean verbose) {
        if (!this.flags.togglingAllowed()) {
            return;
        }
        if (verbose) {
            writer.println("Togglable flags:");
            writer.increaseIndent();
            // The editor is only used to read keys, states and override status; nothing is saved
            // through it.
            GenericFeatureFlags$Editor edit = this.flags.edit();
            for (GenericFeatureFlags$TogglableFlag togglableFlag : (List<GenericFeatureFlags$TogglableFlag>) edit.getTogglableFlags()) {
                boolean flagState =
                        edit.getFlagState(togglableFlag);
                boolean isFlagOverridden =
                        edit.isFlagOverridden(togglableFlag);
                // For example an overridden flag set to true prints "<key> : true (Overridden)";
                // otherwise the suffix is empty.
                String str = " (Overridden)";
                if (!isFlagOverridden) {
                    str = "";
                }
                String str2 = "%s : %s%s";
                Object[] objArr = new Object[3];
                objArr[0] = togglableFlag.getKey();
                objArr[1] = Boolean.valueOf(flagState);
                objArr[2] = str;
                // Locale.US keeps the line format independent of the device locale.
                writer.println(String.format(Locale.US, str2, objArr));
            }
            writer.decreaseIndent();
        } else if (this.flags.anyFlagsOverridden()) {
            writer.println("Overridden flags:");
            writer.increaseIndent();
            GenericFeatureFlags$Editor edit2 = this.flags.edit();
            for (GenericFeatureFlags$TogglableFlag togglableFlag2 : (List<GenericFeatureFlags$TogglableFlag>) edit2.getTogglableFlags()) {
                if (edit2.isFlagOverridden(togglableFlag2)) {
                    String str3 = "%s : %s";
                    Object[] objArr2 = new Object[2];
                    Object key = togglableFlag2.getKey();
                    boolean flagState2 = edit2.getFlagState(togglableFlag2);
                    objArr2[0] = key;
                    objArr2[1] = Boolean.valueOf(flagState2);
                    writer.println(String.format(Locale.US, str3, objArr2));
                }
            }
            writer.decreaseIndent();
        } else {
            writer.println("Overridden flags: NONE");
        }
    }
}
