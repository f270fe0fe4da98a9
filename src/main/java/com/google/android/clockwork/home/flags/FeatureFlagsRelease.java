package com.google.android.clockwork.home.flags;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.AnimatorResources;
import unnamed.FlagRepository;
import unnamed.FlagStore;
import unnamed.Flags;
import unnamed.TogglableFlag;

/**
 * Flag values read from a file in the app files dir. A null map means editing is unsupported and
 * every getter returns a fixed value.
 */
public class FeatureFlagsRelease implements FeatureFlags {
    public final File file;
    public final Map flagValues;

    public static FeatureFlagsRelease createNewInstance(Context context) {
        // User builds and emulators get no file and no map, so isEditingSupported is false.
        if ("user".equals(Build.TYPE) || AnimatorResources.isEmulator()) {
            return new FeatureFlagsRelease(null, null);
        }
        // Disk access is allowed on this thread for the read. The previous policy is restored in
        // finally, even on return or throw.
        StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskWrites();
        try {
            File flagsFile = new File(context.getFilesDir(), "com.google.android.clockwork.home.flags.FeatureFlags");
            HashMap hashMap = new HashMap();
            // A missing file gives an empty map. Editing is then supported and every flag takes
            // its default.
            if (flagsFile.exists()) {
                FileInputStream fileInputStream = null;
                try {
                    fileInputStream = new FileInputStream(flagsFile);
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
                    // Each line has the form "<flag name>,<true|false>".
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        } else if (!readLine.trim().isEmpty()) {
                            String[] split = readLine.split(",");
                            // Lines without exactly two fields are logged and skipped, e.g. "a",
                            // "a,true,x", or "a," since split drops the trailing empty field.
                            if (split.length != 2) {
                                String valueOf = String.valueOf(readLine);
                                Log.d("FeatureFlagsRelease", valueOf.length() != 0 ? "Unexpected line ".concat(valueOf) : new String("Unexpected line "));
                            } else {
                                // Only the exact text "true" is true; "TRUE" or " true" read as
                                // false. If a name repeats, its last line wins.
                                hashMap.put(split[0], Boolean.valueOf(split[1].equals("true")));
                            }
                        }
                    }
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        Log.w("FeatureFlagsRelease", "IOException while closing flags input stream", e);
                    }
                } catch (IOException e2) {
                    // On a read error the lines parsed so far are kept and an instance is still
                    // returned.
                    Log.e("FeatureFlagsRelease", "Error reading feature flags", e2);
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException e3) {
                            Log.w("FeatureFlagsRelease", "IOException while closing flags input stream", e3);
                        }
                    }
                } catch (Throwable th) {
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException e3) {
                            Log.w("FeatureFlagsRelease", "IOException while closing flags input stream", e3);
                        }
                    }
                    // Other throwables propagate after the stream is closed.
                    throw th;
                }
            }
            return new FeatureFlagsRelease(flagsFile, hashMap);
        } finally {
            StrictMode.setThreadPolicy(allowThreadDiskReads);
        }
    }

    private final boolean getFlagValue(TogglableFlag flag) {
        Map map = this.flagValues;
        String str = flag.key;
        Boolean bool = (Boolean) map.get(str);
        // A flag with no line in the file falls back to its default value.
        return bool != null ? bool.booleanValue() : flag.defaultValue;
    }

    @Override
    public final FlagRepository getFlagEditor() {
        if (isEditingSupported()) {
            return new FlagStore(this, 0);
        }
        throw new UnsupportedOperationException("Flag editing not supported.");
    }

    @Override
    public final boolean hasOverriddenFlags() {
        // Counts only names in Flags.allFlags; unknown names in the file do not make this true.
        if (isEditingSupported()) {
            Iterator listIterator = Flags.allFlags.listIterator();
            while (listIterator.hasNext()) {
                if (this.flagValues.containsKey(((TogglableFlag) listIterator.next()).key)) {
                    return true;
                }
            }
        }
        return false;
    }

    private FeatureFlagsRelease(File file, Map map) {
        this.file = file;
        this.flagValues = map;
    }

    @Override
    public final boolean isForceTilesOnboardingEnabled() {
        // Without a map, every getter of this form returns false whatever the flag default is.
        return !isEditingSupported() ? false : getFlagValue(Flags.forceTilesOnboarding);
    }

    @Override
    public final boolean isEditingSupported() {
        return this.flagValues != null;
    }

    @Override
    public final boolean isJoviCardsForQaEnabled() {
        return !isEditingSupported() ? false : getFlagValue(Flags.joviCardsForQa);
    }

    @Override
    public final boolean isJoviCardsInDevelopmentEnabled() {
        return !isEditingSupported() ? false : getFlagValue(Flags.joviCardsInDevelopment);
    }

    @Override
    public final boolean isJoviDemoModeToggleEnabled() {
        return !isEditingSupported() ? false : getFlagValue(Flags.joviDemoModeToggle);
    }

    @Override
    public final boolean isJoviForceTimeOfDayDependentCardsEnabled() {
        return !isEditingSupported() ? false : getFlagValue(Flags.joviForceTimeOfDayDependentCards);
    }

    @Override
    public final boolean isJoviGoldenConfigurationEnabled() {
        return !isEditingSupported() ? false : getFlagValue(Flags.joviGoldenConfiguration);
    }

    @Override
    public final boolean isJoviRefreshAllOnResumeEnabled() {
        return !isEditingSupported() ? false : getFlagValue(Flags.joviRefreshAllOnResume);
    }

    @Override
    public final boolean isDebugOverlayEnabled() {
        // Always false, whatever the file says.
        return false;
    }

    @Override
    public final boolean isTestModeEnabled() {
        return false;
    }

    @Override
    public final boolean isMemoryUsageNotificationEnabled() {
        return !isEditingSupported() ? false : getFlagValue(Flags.memoryUsageNotification);
    }

    @Override
    public final boolean isVerboseLoggingEnabled() {
        return false;
    }

    @Override
    public final boolean isRemoveAssistantFeaturesEnabled() {
        // Unlike the other getters, this returns true when editing is unsupported.
        return !isEditingSupported() ? true : getFlagValue(Flags.removeAssistantFeatures);
    }

    @Override
    public final boolean isInternalFeatureEnabled() {
        return false;
    }
}
