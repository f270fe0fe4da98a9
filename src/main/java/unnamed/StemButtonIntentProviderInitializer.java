/*
 * Mirrors the stem button settings into SharedPreferences and keeps that copy current. start
 * copies once through backupStemData and then watches the settings. On SDK P and below it
 * registers a DispatchRunnable6 with the SettingsObserverRegistry for
 * ChannelContract.STEM_SETTINGS. On later releases a StemButtonSettingsObserver watches nine
 * Settings.Global keys, three per stem, and each of its notifications reruns the full backup. The
 * key helpers map the three stem keycodes to their setting names and reject every other keycode.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.CwTaskName;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;

import java.util.List;

public final class StemButtonIntentProviderInitializer
        implements HintDisplay {
    private final SharedPreferences prefs;
    private final ContentResolver contentResolver;
    private final SettingsObserverRegistry registry;
    private final SettingsReader legacySettings;

    /**
     * Holds both read paths: the settings reader serves SDK P and below, and the content resolver
     * serves later releases.
     */
    public StemButtonIntentProviderInitializer(Context context, SettingsReader settingsRetriever, SettingsObserverRegistry mainExecutorTracker, SharedPreferences sharedPreferences) {
        contentResolver = context.getContentResolver();
        legacySettings = settingsRetriever;
        registry = mainExecutorTracker;
        prefs = sharedPreferences;
    }

    /**
     * Maps KEYCODE_STEM_1, _2 and _3 to STEM_1_DATA, STEM_2_DATA and STEM_3_DATA, and both SDK
     * branches give the same names. Any other keycode throws IllegalArgumentException. Example:
     * KEYCODE_STEM_2 gives STEM_2_DATA.
     */
    private static String getDataKey(int keycode) {
        int sdkInt = Build.VERSION.SDK_INT;
        String stem3Key = "STEM_3_DATA";
        String stem2Key = "STEM_2_DATA";
        String stem1Key = "STEM_1_DATA";
        if (sdkInt <= 28) {
            Uri baseUri = ChannelContract.BASE_URI;
            if (keycode != KeyEvent.KEYCODE_STEM_1) {
                if (keycode != KeyEvent.KEYCODE_STEM_2) {
                    if (keycode != KeyEvent.KEYCODE_STEM_3) {
                        throw new IllegalArgumentException("Unexpected keycode");
                    } else {
                        stem1Key = stem3Key;
                        return stem1Key;
                    }
                } else {
                    stem1Key = stem2Key;
                }
            }
            return stem1Key;
        }
        if (keycode != KeyEvent.KEYCODE_STEM_1) {
            if (keycode != KeyEvent.KEYCODE_STEM_2) {
                if (keycode == KeyEvent.KEYCODE_STEM_3) {
                    return stem3Key;
                }
                throw new IllegalArgumentException("Unexpected keycode");
            }
            return stem2Key;
        }
        return stem1Key;
    }

    /**
     * Same mapping with the _DEFAULT_DATA suffix, e.g. KEYCODE_STEM_3 gives STEM_3_DEFAULT_DATA;
     * other keycodes throw.
     */
    private static String getDefaultDataKey(int keycode) {
        int sdkInt = Build.VERSION.SDK_INT;
        String stem3Key = "STEM_3_DEFAULT_DATA";
        String stem2Key = "STEM_2_DEFAULT_DATA";
        String stem1Key = "STEM_1_DEFAULT_DATA";
        if (sdkInt <= 28) {
            Uri baseUri = ChannelContract.BASE_URI;
            if (keycode != KeyEvent.KEYCODE_STEM_1) {
                if (keycode != KeyEvent.KEYCODE_STEM_2) {
                    if (keycode != KeyEvent.KEYCODE_STEM_3) {
                        throw new IllegalArgumentException("Unexpected keycode");
                    } else {
                        stem1Key = stem3Key;
                        return stem1Key;
                    }
                } else {
                    stem1Key = stem2Key;
                }
            }
            return stem1Key;
        }
        if (keycode != KeyEvent.KEYCODE_STEM_1) {
            if (keycode != KeyEvent.KEYCODE_STEM_2) {
                if (keycode == KeyEvent.KEYCODE_STEM_3) {
                    return stem3Key;
                }
                throw new IllegalArgumentException("Unexpected keycode");
            }
            return stem2Key;
        }
        return stem1Key;
    }

    /**
     * Same mapping with the _TYPE suffix, e.g. KEYCODE_STEM_1 gives STEM_1_TYPE. This key's value
     * decides in backupStemData whether a stem's data is copied.
     */
    private static String getTypeKey(int keycode) {
        int sdkInt = Build.VERSION.SDK_INT;
        String stem3Key = "STEM_3_TYPE";
        String stem2Key = "STEM_2_TYPE";
        String stem1Key = "STEM_1_TYPE";
        if (sdkInt <= 28) {
            Uri baseUri = ChannelContract.BASE_URI;
            if (keycode != KeyEvent.KEYCODE_STEM_1) {
                if (keycode != KeyEvent.KEYCODE_STEM_2) {
                    if (keycode != KeyEvent.KEYCODE_STEM_3) {
                        throw new IllegalArgumentException("Unexpected keycode");
                    } else {
                        stem1Key = stem3Key;
                        return stem1Key;
                    }
                } else {
                    stem1Key = stem2Key;
                }
            }
            return stem1Key;
        }
        if (keycode != KeyEvent.KEYCODE_STEM_1) {
            if (keycode != KeyEvent.KEYCODE_STEM_2) {
                if (keycode == KeyEvent.KEYCODE_STEM_3) {
                    return stem3Key;
                }
                throw new IllegalArgumentException("Unexpected keycode");
            }
            return stem2Key;
        }
        return stem1Key;
    }

    @Override
    public final void start() {
        // The copy is taken before any observer is registered, so the stored values reflect the
        // settings at start even if nothing changes later.
        backupStemData();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            registry.registerObserver(ChannelContract.STEM_SETTINGS, new DispatchRunnable6(this, 13));
        } else {
            // new Handler() binds to the calling thread's Looper, so start must run on a thread
            // that has one; onChange is then delivered on that thread.
            StemButtonSettingsObserver observer = new StemButtonSettingsObserver(this, new Handler());
            // notifyForDescendants is false, so only these exact setting URIs notify; a new stem
            // setting needs its own registration here.
            contentResolver.registerContentObserver(Settings.Global.getUriFor("STEM_1_TYPE"), false, observer);
            contentResolver.registerContentObserver(Settings.Global.getUriFor("STEM_1_DATA"), false, observer);
            contentResolver.registerContentObserver(Settings.Global.getUriFor("STEM_1_DEFAULT_DATA"), false, observer);
            contentResolver.registerContentObserver(Settings.Global.getUriFor("STEM_2_TYPE"), false, observer);
            contentResolver.registerContentObserver(Settings.Global.getUriFor("STEM_2_DATA"), false, observer);
            contentResolver.registerContentObserver(Settings.Global.getUriFor("STEM_2_DEFAULT_DATA"), false, observer);
            contentResolver.registerContentObserver(Settings.Global.getUriFor("STEM_3_TYPE"), false, observer);
            contentResolver.registerContentObserver(Settings.Global.getUriFor("STEM_3_DATA"), false, observer);
            contentResolver.registerContentObserver(Settings.Global.getUriFor("STEM_3_DEFAULT_DATA"), false, observer);
        }
    }

    /**
     * For each stem keycode, reads the type setting with -1 when absent, and copies data and
     * default data only when the type is 0. Stems of any other type keep whatever was stored
     * earlier. All writes go through one editor and one apply, which updates memory at once and
     * writes to disk in the background.
     */
    public final void backupStemData() {
        SharedPreferences.Editor editor = prefs.edit();
        List keycodes = ChannelContract.STEM_KEYCODES;
        int size = keycodes.size();
        for (int i = 0; i < size; i++) {
            Integer keycode = (Integer) keycodes.get(i);
            // On P and below, settings are read from the legacy reader under STEM_SETTINGS; later
            // releases read Settings.Global through the content resolver. Both use the same key
            // names.
            int type = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? this.legacySettings.getInt(ChannelContract.STEM_SETTINGS, getTypeKey(keycode), -1) : Settings.Global.getInt(this.contentResolver, getTypeKey(keycode), -1);
            if (type == 0) {
                String data;
                String defaultData;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    data = this.legacySettings.getString(ChannelContract.STEM_SETTINGS, getDataKey(keycode), null);
                    defaultData = this.legacySettings.getString(ChannelContract.STEM_SETTINGS, getDefaultDataKey(keycode), null);
                } else {
                    data = Settings.Global.getString(this.contentResolver, getDataKey(keycode));
                    defaultData = Settings.Global.getString(this.contentResolver, getDefaultDataKey(keycode));
                }
                // A null setting value passed to putString removes that preference key instead of
                // storing a value.
                editor.putString(CustomDisplayUtil.getStemDataKey(keycode), data).putString(CustomDisplayUtil.getStemDefaultDataKey(keycode), defaultData);
            }
        }
        editor.apply();
    }

    @Override
    public final int getHintType() {
        return 1;
    }

    @Override
    public final void stop() {
    }

    @Override
    public final CwTaskName getName() {
        // Builds a new CwTaskName on each call.
        return new CwTaskName("StemButtonIntentProviderInitializer");
    }
}
