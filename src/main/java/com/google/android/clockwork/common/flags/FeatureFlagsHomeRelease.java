/*
 * Builds a flag source whose overrides come from a comma-separated file in the app's files
 * directory, read once when the instance is created. On "user" builds or in the emulator no file
 * is read and the map stays null. Every getter and editing entry point first checks that a map
 * exists. Without one, getters return false and getFlagStore/edit throw
 * UnsupportedOperationException. With one, a flag's value is the file's entry for its key, or the
 * TogglableFlag default when the key is absent. HomeFlagStore and CommonFeatureFlags$Editor
 * receive this instance and with it the public file and map.
 */
package com.google.android.clockwork.common.flags;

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

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.wearable.libraries.flags.GenericFeatureFlags$Editor;

import unnamed.FlagSource;
import unnamed.FlagRepository;
import unnamed.HomeFlagStore;
import unnamed.HomeFlags;
import unnamed.TimerEvent;
import unnamed.TogglableFlag;

public class FeatureFlagsHomeRelease implements FlagSource, CommonFeatureFlags {

  public final File file;
  public final Map flags;

  public static FeatureFlagsHomeRelease createNewInstance(Context context) {
    // Flag overrides are only read from disk on non-user builds outside the emulator.
    if ("user".equals(Build.TYPE) || CalendarFilter.inEmulator()) {
      return new FeatureFlagsHomeRelease(null, null);
    } else {
      // Lets the calling thread touch disk under StrictMode while the file is read. The finally
      // block restores the caller's policy even if creation throws.
      StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
      try {
        // The File is kept on the instance even when it does not exist yet.
        File file =
            new File(
                context.getFilesDir(), "com.google.android.clockwork.common.flags.CommonFeatureFlags");
        Map flags = new HashMap();
        // A missing file yields an empty map, not null, so toggling is still allowed and every
        // flag falls back to its default.
        if (file.exists()) {
          FileInputStream fis = null;
          try {
            fis = new FileInputStream(file);
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            while (true) {
              String line = br.readLine();
              if (line == null) {
                break;
              } else if (!line.trim().isEmpty()) {
                // Worked cases: "localChannels,true" maps to true; "a,TRUE" and "a, true" map to
                // false, since the value must equal "true" exactly; "a," splits to one part
                // because trailing empties are dropped, so it is logged and skipped; "a,true,x"
                // has three parts and is skipped too.
                String[] splits = line.split(",");
                if (splits.length != 2) {
                  Log.d("FeatureFlagsHomeRelease", TimerEvent.wrapString(line, "Unexpected line ", ""));
                } else {
                  // A repeated key keeps the value from its last line.
                  flags.put(splits[0], Boolean.valueOf(splits[1].equals("true")));
                }
              }
            }
          } catch (IOException e) {
            // Entries parsed before the error stay in the map, and the instance is still created
            // with that partial map.
            Log.e("FeatureFlagsHomeRelease", "Error reading feature flags", e);
          } finally {
            if (fis != null) {
              try {
                fis.close();
              } catch (IOException e) {
                Log.w(
                    "FeatureFlagsHomeRelease", "IOException while closing flags input stream", e);
              }
            }
          }
        }

        return new FeatureFlagsHomeRelease(file, flags);
      } finally {
        StrictMode.setThreadPolicy(oldPolicy);
      }
    }
  }

  @Override
  public final boolean isLoading() {
    // Returns true whenever a map exists, which means a non-user, non-emulator build, even if the
    // file was absent.
    return flags != null;
  }

  public final boolean isEnabled() {
    if (isLoading()) {
      TogglableFlag notificationsAndTimeOnlyMode = HomeFlags.notificationsAndTimeOnlyMode;
      // Same lookup as getFlagValue, kept inline behind the map check.
      Boolean flagValue = (Boolean) flags.get(notificationsAndTimeOnlyMode.key);
      if (flagValue != null) {
        return flagValue.booleanValue();
      } else {
        return notificationsAndTimeOnlyMode.defaultValue;
      }
    } else {
      return false;
    }
  }

  private FeatureFlagsHomeRelease(File file, Map flags) {
    this.file = file;
    this.flags = flags;
  }

  @Override
  public final boolean isAvailable() {
    throw null;
  }

  @Override
  public final FlagRepository getFlagStore() {
    if (isLoading()) {
      return new HomeFlagStore(this);
    } else {
      throw new UnsupportedOperationException("Flag editing not supported.");
    }
  }

  /**
   * Requires a non-null map; every caller guards it with togglingAllowed() or isLoading() first.
   */
  private boolean getFlagValue(TogglableFlag flag) {
    Boolean value = (Boolean) flags.get(flag.key);
    return value != null ? value.booleanValue() : flag.defaultValue;
  }

  @Override
  public final boolean togglingAllowed() {
    return isLoading();
  }

  @Override
  public final GenericFeatureFlags$Editor edit() {
    if (togglingAllowed()) {
      return new CommonFeatureFlags$Editor(this);
    }
    throw new UnsupportedOperationException("Flag editing not supported.");
  }

  @Override
  public final boolean anyFlagsOverridden() {
    // Counts only names in HomeFlags.flags; unknown names in the file do not make this true.
    if (togglingAllowed()) {
      Iterator iterator = HomeFlags.flags.listIterator();
      while (iterator.hasNext()) {
        if (flags.containsKey(((TogglableFlag) iterator.next()).key)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final String configurationName() {
    return "FeatureFlagsHomeRelease";
  }

  // Without a map, every getter returns false whatever the flag default is.

  @Override
  public final boolean isBufferedPrimesTransmitterEnabled() {
    // The && short-circuits, so getFlagValue is never reached with a null map.
    return togglingAllowed() && getFlagValue(HomeFlags.bufferedPrimesTransmitter);
  }

  @Override
  public final boolean isLocalChannelsEnabled() {
    return togglingAllowed() && getFlagValue(HomeFlags.localChannels);
  }

  @Override
  public final boolean isMediaControlsActivityEnabled() {
    return togglingAllowed() && getFlagValue(HomeFlags.mediaControlsActivity);
  }

  @Override
  public final boolean isMediaNotificationsBackendEnabled() {
    return togglingAllowed() && getFlagValue(HomeFlags.mediaNotificationsBackend);
  }

  @Override
  public final boolean isMuteWhenOffBodyInSettingsEnabled() {
    return togglingAllowed() && getFlagValue(HomeFlags.muteWhenOffBodyInSettings);
  }

  @Override
  public final boolean isNotificationMonitorRebootEnabled() {
    return togglingAllowed() && getFlagValue(HomeFlags.notificationMonitorReboot);
  }

  @Override
  public final boolean isNotificationsAndTimeOnlyModeEnabled() {
    // Delegates to isEnabled, which applies the same null-map rule to
    // notificationsAndTimeOnlyMode.
    return isEnabled();
  }

  @Override
  public final boolean isOngoingRankNormallyEnabled() {
    return togglingAllowed() && getFlagValue(HomeFlags.ongoingRankNormally);
  }

  @Override
  public final boolean isPackageInfoInSnapshotLogEnabled() {
    return togglingAllowed() && getFlagValue(HomeFlags.packageInfoInSnapshotLog);
  }

  @Override
  public final boolean isPrimesToastInsteadOfClearcutEnabled() {
    return togglingAllowed() && getFlagValue(HomeFlags.primesToastInsteadOfClearcut);
  }

  @Override
  public final boolean isRankChronologicallyEnabled() {
    return togglingAllowed() && getFlagValue(HomeFlags.rankChronologically);
  }

  @Override
  public final boolean isTutorialRankAsInterruptiveEnabled() {
    return togglingAllowed() && getFlagValue(HomeFlags.tutorialRankAsInterruptive);
  }

  @Override
  public final boolean isClearcutFlushEnabled() {
    return togglingAllowed() && getFlagValue(HomeFlags.clearcutFlush);
  }
}
