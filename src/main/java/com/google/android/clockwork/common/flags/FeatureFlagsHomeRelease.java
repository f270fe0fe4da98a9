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
import java.util.Map;

import unnamed.AnimatorResources;
import unnamed.FlagRepository;
import unnamed.FlagSource;
import unnamed.FlagStore;
import unnamed.NotificationFlags2;
import unnamed.TimerEvent;
import unnamed.TogglableFlag;

/**
 * Flag source read from "key,value" lines in a file in the app's files directory. On user builds
 * and the emulator no map is held, so lookups fall back to false and editing is refused.
 */
public class FeatureFlagsHomeRelease implements FlagSource {

  public final File file;
  public final Map flags;

  public static FeatureFlagsHomeRelease createNewInstance(Context context) {
    // Flag overrides are only read from disk on non-user builds outside the emulator.
    if ("user".equals(Build.TYPE) || AnimatorResources.isEmulator()) {
      return new FeatureFlagsHomeRelease(null, null);
    } else {
      // The file is read on the calling thread; the old policy is restored in the finally block
      // even when reading fails.
      StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
      try {
        File file =
            new File(
                context.getFilesDir(), "com.google.android.clockwork.common.flags.CommonFeatureFlags");
        Map flags = new HashMap();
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
                // Only lines with exactly one comma are used. "a,true" gives a=true, and any other
                // value, including "TRUE" or " true", gives false. "a,b,c" is logged and skipped.
                // A key seen twice keeps its last value.
                String[] splits = line.split(",");
                if (splits.length != 2) {
                  Log.d("FeatureFlagsHomeRelease", TimerEvent.wrapString(line, "Unexpected line ", ""));
                } else {
                  flags.put(splits[0], Boolean.valueOf(splits[1].equals("true")));
                }
              }
            }
          } catch (IOException e) {
            // Flags parsed before the error are kept, and the instance is still built from them.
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
    // True whenever a map exists, including an empty one when the file is missing. False only on
    // user or emulator builds.
    return flags != null;
  }

  @Override
  public final boolean isEnabled() {
    // Without a map this is always false, even when the flag's default is true.
    if (isLoading()) {
      TogglableFlag notificationsAndTimeOnlyMode = NotificationFlags2.notificationsAndTimeOnlyMode;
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
      return new FlagStore(this, 1);
    } else {
      throw new UnsupportedOperationException("Flag editing not supported.");
    }
  }
}
