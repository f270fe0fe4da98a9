/*
 * Builds the Wear OS version string and writes it to the settings provider from a background task.
 * For its SDK version, the task looks up the greatest map key not above that version. When a key
 * exists, it writes "1." followed by homeCount; when none exists, it only logs.
 */
package com.google.android.clockwork.home.application;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.settings.SettingsContract;

import java.util.Map;
import java.util.NavigableMap;

/** Calculates synthetic version numbers. */
public final class SyntheticVersionNumber {

  /**
   * Maps the first release SDK version of each synthetic version to that version.
   */
  public final NavigableMap<Integer, SyntheticVersion> versions;
  /**
   * Fixed at 5; this is the only part of the written string taken from the instance, so the result
   * is "1.5".
   */
  private final int homeCount = 5;

  SyntheticVersionNumber(NavigableMap<Integer, SyntheticVersion> versions) {
    this.versions = versions;
  }

  /** Synthetic version data for a range of SDK versions. */
  static final class SyntheticVersion {

    private final int major;
    private final int homeCounterStart;

    /**
     * Every instance gets major 1 and counter start 0.
     */
    SyntheticVersion() {
      this.major = 1;
      this.homeCounterStart = 0;
    }
  }

  /** Background task to generate and persist the synthetic version string. */
  static final class SyntheticVersionUpdateTask
      extends CwAsyncTask<SyntheticVersionNumber, Void, Void> {

    private final ContentResolver contentResolver;
    private final int sdkVersion;

    SyntheticVersionUpdateTask(String threadName, ContentResolver contentResolver, int sdkVersion) {
      super(threadName);
      this.contentResolver = contentResolver;
      this.sdkVersion = sdkVersion;
    }

    @Override
    protected final Void doInBackground(SyntheticVersionNumber... syntheticVersionNumbers) {
      // Each instance passed to execute is processed in turn, so passing several instances writes
      // the same setting several times.
      for (SyntheticVersionNumber syntheticVersionNumber : syntheticVersionNumbers) {
        ContentResolver resolver = contentResolver;
        int sdkVersion2 = sdkVersion;
        // floorEntry picks the greatest key not above the SDK version. With the keys 1 and 26, SDK
        // 28 maps to 26, SDK 25 maps to 1, and SDK 0 maps to nothing.
        Map.Entry<Integer, SyntheticVersion> entry =
            syntheticVersionNumber.versions.floorEntry(sdkVersion2);
        String syntheticVersionString = null;
        if (entry == null) {
          if (Log.isLoggable("SyntheticVersionNumber", Log.DEBUG)) {
            StringBuilder sb = new StringBuilder(53);
            sb.append("Missing synthetic version for SDK version ")
                .append(sdkVersion2);
            Log.d("SyntheticVersionNumber", sb.toString());
          }
        } else {
          SyntheticVersion syntheticVersion = entry.getValue();

          StringBuilder sb0 = new StringBuilder(23);
          sb0.append(1)
              .append(".")
              .append(syntheticVersionNumber.homeCount);
          syntheticVersionString = sb0.toString();
        }
        if (syntheticVersionString != null) {
          ContentValues contentValues = new ContentValues();
          contentValues.put("wear_os_version_string", syntheticVersionString);
          // Updates the version URI with no selection, storing the string under
          // wear_os_version_string.
          resolver.update(SettingsContract.WEAR_OS_VERSION_URI, contentValues, null, null);
        }
      }
      return null;
    }
  }
}
