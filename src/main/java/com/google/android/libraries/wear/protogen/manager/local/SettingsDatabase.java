package com.google.android.libraries.wear.protogen.manager.local;

import unnamed.BaseDatabase;
import unnamed.SettingDao;

public abstract class SettingsDatabase extends BaseDatabase {
    /**
     * Subclasses supply the data-access object for the setting tables.
     */
    public abstract SettingDao getSettingDao();
}
