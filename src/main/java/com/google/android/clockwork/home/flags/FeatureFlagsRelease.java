/*
 * Supplies feature flag values and lets them be edited. Except on user builds and emulators, it
 * reads overrides from a "name,value" file in the app's files directory into a map, and the
 * presence of that map alone allows toggling. Flag-backed getters return false when toggling is
 * off, and otherwise the file's value or the flag's default. Many getters are fixed constants that
 * never read the map. Editing goes through a FlagStore built on this object, either directly or
 * through the generic editor that edit() wraps around it, which maps generic flags back to
 * Flags.allFlags by key.
 */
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.android.wearable.libraries.flags.GenericFeatureFlags$Editor;
import com.google.android.wearable.libraries.flags.GenericFeatureFlags$TogglableFlag;

import unnamed.AnimatorResources;
import unnamed.FlagRepository;
import unnamed.FlagStore;
import unnamed.FlagProvider;
import unnamed.Flags;
import unnamed.TogglableFlag;

/**
 * Instances come only from createNewInstance, and whether flagValues is null fixes, for the
 * object's whole life, whether flags are read from the file and can be edited.
 */
public class FeatureFlagsRelease implements FeatureFlags, FlagProvider {
    /**
     * Null exactly when flagValues is null; otherwise the flags file location, set even when the
     * file does not exist yet.
     */
    public final File file;
    /**
     * Maps flag key to the Boolean parsed from the file; empty when the file is missing, null when
     * toggling is off.
     */
    public final Map flagValues;

    /**
     * Reads the flags file synchronously on the calling thread and returns an instance whose map
     * holds the parsed overrides.
     */
    public static FeatureFlagsRelease createNewInstance(Context context) {
        // User builds and emulators get no file and no map, so togglingAllowed is false.
        if ("user".equals(Build.TYPE) || AnimatorResources.isEmulator()) {
            return new FeatureFlagsRelease(null, null);
        }
        // The old thread policy is returned here and restored in the finally block, so disk access
        // is permitted only while the file is read.
        StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskWrites();
        try {
            File flagsFile = new File(context.getFilesDir(), "com.google.android.clockwork.home.flags.FeatureFlags");
            HashMap hashMap = new HashMap();
            // With no file the map stays empty, so toggling is still allowed and every flag-backed
            // getter returns its default.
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
                            // Example: "a,true" maps a to true, and "a,TRUE" or "a, true" map a to
                            // false, since the value must equal "true" exactly. "a,b,c" is logged
                            // and skipped, and so is "a,", because split drops the trailing empty
                            // string and leaves one part. Keys are not trimmed, and a repeated key
                            // keeps its last value.
                            String[] split = readLine.split(",");
                            if (split.length != 2) {
                                String valueOf = String.valueOf(readLine);
                                Log.d("FeatureFlagsRelease", valueOf.length() != 0 ? "Unexpected line ".concat(valueOf) : new String("Unexpected line "));
                            } else {
                                hashMap.put(split[0], Boolean.valueOf(split[1].equals("true")));
                            }
                        }
                    }
                    // Closes the stream after a full read; the catch blocks below close it on the
                    // failing paths.
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        Log.w("FeatureFlagsRelease", "IOException while closing flags input stream", e);
                    }
                } catch (IOException e2) {
                    // A read error keeps the entries parsed so far, and an instance with the file
                    // and that partial map is still returned.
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
                    // Other failures are rethrown after closing, and the finally block still
                    // restores the thread policy.
                    throw th;
                }
            }
            return new FeatureFlagsRelease(flagsFile, hashMap);
        } finally {
            StrictMode.setThreadPolicy(allowThreadDiskReads);
        }
    }

    /**
     * Falls back to the flag's default when the file had no entry for its key; callers check
     * togglingAllowed first because the map may be null.
     */
    private final boolean getFlagValue(TogglableFlag flag) {
        Map map = this.flagValues;
        String str = flag.key;
        Boolean bool = (Boolean) map.get(str);
        return bool != null ? bool.booleanValue() : flag.defaultValue;
    }

    /**
     * Throws UnsupportedOperationException when toggling is off, so getFlagStore and edit() throw
     * in that case too.
     */
    public final FlagRepository getFlagEditor() {
        if (togglingAllowed()) {
            return new FlagStore(this, 0);
        }
        throw new UnsupportedOperationException("Flag editing not supported.");
    }

    @Override
    public final String configurationName() {
        return "FeatureFlagsRelease";
    }

    /** The generic editor over getFlagEditor: flags are matched to this file's flags by key. */
    @Override
    public final GenericFeatureFlags$Editor edit() {
        // The editor is fetched once, when edit() is called, so the unsupported case fails here
        // and not on a later editor call.
        final FlagRepository editor = getFlagEditor();
        return new GenericFeatureFlags$Editor() {
            @Override
            public List getTogglableFlags() {
                // Builds a new list on each call, copying key, default, label, category and
                // description into the generic form.
                List result = new ArrayList();
                for (Object item : editor.getFlags()) {
                    TogglableFlag flag = (TogglableFlag) item;
                    result.add(GenericFeatureFlags$TogglableFlag.create(flag.key, flag.defaultValue, flag.label, flag.category, flag.description));
                }
                return result;
            }

            @Override
            public boolean isFlagOverridden(GenericFeatureFlags$TogglableFlag flag) {
                return editor.isOverridden(flagFor(flag));
            }

            @Override
            public boolean getFlagState(GenericFeatureFlags$TogglableFlag flag) {
                return editor.isEnabled(flagFor(flag));
            }

            @Override
            public void setFlagOverride(GenericFeatureFlags$TogglableFlag flag, boolean state) {
                editor.setEnabled(flagFor(flag), state);
            }

            @Override
            public void saveFlags() throws IOException {
                editor.save();
            }

            @Override
            public void removeFlagOverride(GenericFeatureFlags$TogglableFlag flag) {
                editor.resetFlag(flagFor(flag));
            }
        };
    }

    /**
     * Searches Flags.allFlags linearly by key and returns the first match; a key not in that list
     * throws IllegalArgumentException, so every override method of the generic editor rejects
     * unknown flags.
     */
    private static TogglableFlag flagFor(GenericFeatureFlags$TogglableFlag flag) {
        for (Object item : Flags.allFlags) {
            if (((TogglableFlag) item).key.equals(flag.getKey())) {
                return (TogglableFlag) item;
            }
        }
        throw new IllegalArgumentException("Unknown flag: " + flag.getKey());
    }

    @Override
    public final boolean anyFlagsOverridden() {
        // Only keys in Flags.allFlags count, and any value counts: a line "k,false" for a known k
        // returns true even if false is its default, while a file holding only unknown keys
        // returns false. Always false when toggling is off.
        if (togglingAllowed()) {
            Iterator listIterator = Flags.allFlags.listIterator();
            while (listIterator.hasNext()) {
                if (this.flagValues.containsKey(((TogglableFlag) listIterator.next()).key)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Private: createNewInstance passes either two nulls or a file together with a non-null map.
     */
    private FeatureFlagsRelease(File file, Map map) {
        this.file = file;
        this.flagValues = map;
    }

    public final boolean isForceTilesOnboardingEnabled() {
        // The flag-backed getters share this form: false when toggling is off, otherwise the file
        // value or the flag's default.
        return !togglingAllowed() ? false : getFlagValue(Flags.forceTilesOnboarding);
    }

    @Override
    public final boolean togglingAllowed() {
        // The map is the sole switch; the file field plays no part in this check.
        return this.flagValues != null;
    }

    // The flag toggler's view of these flags: editable once the flag file's values are read.
    @Override
    public final FlagRepository getFlagStore() {
        return getFlagEditor();
    }

    @Override
    public final boolean isLoading() {
        // isLoading and isAvailable both return exactly what togglingAllowed returns.
        return togglingAllowed();
    }

    @Override
    public final boolean isAvailable() {
        return togglingAllowed();
    }

    public final boolean isJoviCardsForQaEnabled() {
        return !togglingAllowed() ? false : getFlagValue(Flags.joviCardsForQa);
    }

    public final boolean isJoviCardsInDevelopmentEnabled() {
        return !togglingAllowed() ? false : getFlagValue(Flags.joviCardsInDevelopment);
    }

    public final boolean isJoviDemoModeToggleEnabled() {
        return !togglingAllowed() ? false : getFlagValue(Flags.joviDemoModeToggle);
    }

    public final boolean isJoviForceTimeOfDayDependentCardsEnabled() {
        return !togglingAllowed() ? false : getFlagValue(Flags.joviForceTimeOfDayDependentCards);
    }

    public final boolean isJoviGoldenConfigurationEnabled() {
        return !togglingAllowed() ? false : getFlagValue(Flags.joviGoldenConfiguration);
    }

    public final boolean isJoviRefreshAllOnResumeEnabled() {
        return !togglingAllowed() ? false : getFlagValue(Flags.joviRefreshAllOnResume);
    }

    /**
     * This and the other constant getters return false whatever the file holds, because they never
     * read the map.
     */
    public final boolean isDebugOverlayEnabled() {
        return false;
    }

    public final boolean isTestModeEnabled() {
        return false;
    }

    @Override
    public final boolean isMemoryUsageNotificationEnabled() {
        return !togglingAllowed() ? false : getFlagValue(Flags.memoryUsageNotification);
    }

    public final boolean isVerboseLoggingEnabled() {
        return false;
    }

    public final boolean isRemoveAssistantFeaturesEnabled() {
        // The one getter with a different fallback: with toggling off it returns true, not false;
        // with toggling on it follows the file or the default like the others.
        return !togglingAllowed() ? true : getFlagValue(Flags.removeAssistantFeatures);
    }

    public final boolean isInternalFeatureEnabled() {
        return false;
    }

    // The launcher's flags that this file has no TogglableFlag for keep the release value: off.

    @Override
    public final boolean isAdaptiveLaunchSplashColorEnabled() {
        return false;
    }

    @Override
    public final boolean isTouchGestureDebuggingEnabled() {
        return false;
    }

    @Override
    public final boolean isDemoModeHideCloudIconEnabled() {
        return false;
    }

    @Override
    public final boolean isDemoModeExtendedTimeoutEnabled() {
        return false;
    }

    @Override
    public final boolean isNewQuickShadeEnabled() {
        return false;
    }

    @Override
    public final boolean isUpdateTilesInBackgroundEnabled() {
        return false;
    }

    @Override
    public final boolean isActiveNetworkDataIndicatorsEnabled() {
        return false;
    }

    @Override
    public final boolean isPowerSaveIconEnabled() {
        return false;
    }

    @Override
    public final boolean isQuickActionsButtonsV2Enabled() {
        return false;
    }

    @Override
    public final boolean isWatchfaceComplicationsAccessibilityEnabled() {
        return false;
    }

    @Override
    public final boolean isWatchfaceComplicationsAccessibilityAutoGenerateEnabled() {
        return false;
    }

    @Override
    public final boolean isWatchFaceLongPressCenterOnlyEnabled() {
        return false;
    }

    @Override
    public final boolean isFirstPartyLicensesEnabled() {
        return false;
    }

    @Override
    public final boolean isLeakCanaryEnabled() {
        return false;
    }

    @Override
    public final boolean isReflectionSnapshotterEnabled() {
        return false;
    }

    @Override
    public final boolean isSysui3TutorialEnabled() {
        return false;
    }

    @Override
    public final boolean isWfpPreviewBordersEnabled() {
        return false;
    }

    @Override
    public final boolean isWfpAntiFalsingEnabled() {
        return false;
    }

    @Override
    public final boolean isWfpIgnoreAssertionsEnabled() {
        return false;
    }

    @Override
    public final boolean isRsbLauncherSnapEnabled() {
        return false;
    }

    @Override
    public final boolean isCancelJobsWithoutValidComponentsEnabled() {
        return false;
    }

    @Override
    public final boolean isSuppressRemoteActionsSuccessEnabled() {
        return false;
    }

    @Override
    public final boolean isCelebrationTakeoverEnabled() {
        return false;
    }

    @Override
    public final boolean isWfpAppStoreMarketSchemaEnabled() {
        return false;
    }

    @Override
    public final boolean isSmartReplyPersonalizationEnabled() {
        return false;
    }

    @Override
    public final boolean isRsbMediaControlVolumeEnabled() {
        return false;
    }

    @Override
    public final boolean isCompanionCallAnsweringEnabled() {
        return false;
    }

    @Override
    public final boolean isVeLoggingEnabled() {
        return false;
    }

    @Override
    public final boolean isCrashOnIosIconLoadFailureEnabled() {
        return false;
    }

    @Override
    public final boolean isAlwaysHatsEnabled() {
        return false;
    }

    @Override
    public final boolean isSmartSettingsLoggingEnabled() {
        return false;
    }

    @Override
    public final boolean isUpdateHomeNotificationEnabled() {
        return false;
    }

    @Override
    public final boolean isCompactStreamEnabled() {
        return false;
    }

    @Override
    public final boolean isUpdateAllTilesOnWakeUpEnabled() {
        return false;
    }

    @Override
    public final boolean isHunInteractiveEnabled() {
        return false;
    }

    @Override
    public final boolean isCompactStreamInlineTitleEnabled() {
        return false;
    }

    @Override
    public final boolean isVipBuzzEnabled() {
        return false;
    }

    @Override
    public final boolean isObstructionApiEnabled() {
        return false;
    }

    @Override
    public final boolean isPhenotypeUpdateAppPropsEnabled() {
        return false;
    }

    @Override
    public final boolean isAudioInputBugreportingEnabled() {
        // Unlike the constant getters around it, this one reads the file: false with toggling off,
        // else the file value or the default.
        return !togglingAllowed() ? false : getFlagValue(Flags.audioInputBugreporting);
    }

    @Override
    public final boolean isSingleTileEnabled() {
        return false;
    }

    @Override
    public final boolean isMinusOneTrayEnabled() {
        return false;
    }

    @Override
    public final boolean isStreamJankRecordingEnabled() {
        return false;
    }

    @Override
    public final boolean isOffsetTimeWithTimezoneEnabled() {
        return false;
    }

    @Override
    public final boolean isContacts3pChatSupportEnabled() {
        return false;
    }

    @Override
    public final boolean isWifiApListRpcEnabled() {
        return false;
    }

    @Override
    public final boolean isRemindersMicroappRemoverEnabled() {
        return false;
    }

    @Override
    public final boolean isComplicationTapLoggingEnabled() {
        return false;
    }

    @Override
    public final boolean isComplicationConnectionTimeoutEnabled() {
        return false;
    }

    @Override
    public final boolean isTutorialModalEnabled() {
        return false;
    }

    @Override
    public final boolean isTutorialRestrictedForSysui3Enabled() {
        return false;
    }

    @Override
    public final boolean isTopNotificationComplicationEnabled() {
        return false;
    }

    @Override
    public final boolean isMultipleTilesOverrideEnabled() {
        return false;
    }

    @Override
    public final boolean isTimeSyncCapabilityListenerEnabled() {
        return false;
    }

    @Override
    public final boolean isRemoteActionsNonBlockingEnabled() {
        return false;
    }

    @Override
    public final boolean isMessagingStyleTimestampsEnabled() {
        return false;
    }

    @Override
    public final boolean isWatchFaceBurnInDetectorEnabled() {
        return false;
    }

    @Override
    public final boolean isOngoingChipsEnabled() {
        return false;
    }

    @Override
    public final boolean isSmartReplyLeEnabled() {
        return false;
    }

    @Override
    public final boolean isAgsaRemindersBackendEnabled() {
        return false;
    }

    @Override
    public final boolean isTilesTrayEnabled() {
        return false;
    }

    @Override
    public final boolean isWetModeEnabled() {
        return false;
    }

    @Override
    public final boolean isFakeOngoingChipEnabled() {
        return false;
    }

    @Override
    public final boolean isTimeOnlyModeEnabled() {
        return false;
    }

    @Override
    public final boolean isFlagTogglerListEnabled() {
        return false;
    }

    /**
     * Both context-aware complication methods are constant false, so neither togglable nor enabled
     * is ever reported true here.
     */
    @Override
    public final boolean isContextAwareComplicationTogglable() {
        return false;
    }

    @Override
    public final boolean isContextAwareComplicationEnabled() {
        return false;
    }

    @Override
    public final boolean isHomeLicenseInfoEnabled() {
        return false;
    }
}
