/*
 * Background task that derives a "major.minor" Wear OS version string from the SDK version and
 * writes it to a setting. For each SyntheticVersionNumber passed in, it takes the table entry with
 * the greatest SDK key not above the SDK version and builds the string from it. It stores the
 * string through the settings provider on SDK 28 and below, or as a Global setting above that.
 */
package com.google.android.clockwork.wcs.application.init;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.os.Build;
import android.provider.Settings;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.settings.SettingsContract;

import java.util.Map;

final class SyntheticVersionNumber$1 extends CwAsyncTask {
    final ContentResolver contentResolver;
    final int sdkVersion;

    public SyntheticVersionNumber$1(ContentResolver contentResolver, int sdkVersion) {
        super("SyntheticVersionNumber");
        this.contentResolver = contentResolver;
        this.sdkVersion = sdkVersion;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        String versionString;
        for (SyntheticVersionNumber syntheticVersionNumber : (SyntheticVersionNumber[]) params) {
            ContentResolver contentResolver = this.contentResolver;
            int version = this.sdkVersion;
            Integer boxedVersion = Integer.valueOf(version);
            // floorEntry takes the closest key at or below the version: with keys 26 and 28, SDK
            // 27 uses the 26 entry and SDK 25 finds none.
            Map.Entry<Integer, SyntheticVersionNumber$SyntheticVersion> floorEntry = syntheticVersionNumber.versions.floorEntry(boxedVersion);
            if (floorEntry == null) {
                LogUtil.logD("SyntheticVersionNumber", "Missing synthetic version for SDK version %d", boxedVersion);
            }
            if (floorEntry == null) {
                // With no entry nothing is written, so any value already stored stays in place.
                versionString = null;
            } else {
                SyntheticVersionNumber$SyntheticVersion syntheticVersion = floorEntry.getValue();
                int major = syntheticVersion.major;
                // Example: major 2 with homeCounterStart 20 gives minor 3 and the string "2.3"; a
                // start above 23 gives a negative minor.
                int minor = 23 - syntheticVersion.homeCounterStart;
                // This 23 is only the builder's initial capacity, and the builder grows if needed.
                StringBuilder sb = new StringBuilder(23);
                sb.append(major);
                sb.append(".");
                sb.append(minor);
                versionString = sb.toString();
            }
            if (versionString != null) {
                // Up to SDK 28 the value is written through the settings provider.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("wear_os_version_string", versionString);
                    contentResolver.update(SettingsContract.WEAR_OS_VERSION_URI, contentValues, null, null);
                } else {
                    Settings.Global.putString(contentResolver, "wear_os_version_string", versionString);
                }
            }
        }
        // The task produces no result; its only effect is the settings writes.
        return null;
    }
}
