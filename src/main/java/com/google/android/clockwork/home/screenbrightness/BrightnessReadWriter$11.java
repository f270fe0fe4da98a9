/*
 * Queries the device's brightness levels provider and returns the integer in column 1 of every row
 * as a list, in cursor order. BrightnessReadWriter$12 later sorts that list and supplies defaults
 * when it is empty.
 */
package com.google.android.clockwork.home.screenbrightness;

import android.database.Cursor;

import com.google.android.clockwork.common.concurrent.CwCallable;
import com.google.android.clockwork.common.concurrent.CwTaskName;
import com.google.android.clockwork.settings.SettingsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Callable to read the list of supported brightness levels, as configured on the device.
 */
final class BrightnessReadWriter$11 implements CwCallable {

    private final BrightnessReadWriter writer;

    BrightnessReadWriter$11(BrightnessReadWriter writer) {
        this.writer = writer;
    }

    private List<Integer> readBrightnessLevels() {
        Cursor cursor =
                writer.contentResolver.query(
                        SettingsContract.SCREEN_BRIGHTNESS_LEVELS_URI, null, null, null, null);
        List<Integer> levels = new ArrayList<>();
        // A null cursor, as when the provider cannot be found, yields an empty list rather than an
        // exception.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    levels.add(cursor.getInt(1));
                }
            } finally {
                // Closed in finally so the cursor is released even if reading a row throws.
                cursor.close();
            }
        }
        return levels;
    }

    @Override
    public final CwTaskName getName() {
        return new CwTaskName("ReadScreenBrightnessLevels");
    }

    @Override
    public final Object call() {
        return readBrightnessLevels();
    }
}
