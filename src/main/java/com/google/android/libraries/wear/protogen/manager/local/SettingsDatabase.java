/*
 * A Room database declaration that exposes the settings data-access object.
 */
package com.google.android.libraries.wear.protogen.manager.local;

import android.arch.persistence.room.RoomDatabase;

public abstract class SettingsDatabase extends RoomDatabase {
    public abstract SettingDao getSettingDao();
}
