package com.google.android.libraries.wear.protogen.manager.local;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppLocalesHelper;
import unnamed.OpenHelper;
import unnamed.OpenHelperDelegate;
import unnamed.PickerComponents;
import unnamed.SettingDao;
import unnamed.SettingDaoImpl;
import unnamed.SettingsDatabaseOpenCallback;
import unnamed.UsageLogger;
import unnamed.arc;
import unnamed.ibg;

public final class SettingsDatabase_Impl extends SettingsDatabase {
    private volatile SettingDao settingDao;

    @Override
    public final SettingDao getSettingDao() {
        SettingDao settingDao;
        // The volatile field lets this fast path skip the lock once the DAO exists. The second
        // check inside the lock stops two threads from each creating a SettingDaoImpl.
        if (this.settingDao != null) {
            return this.settingDao;
        }
        synchronized (this) {
            if (this.settingDao == null) {
                this.settingDao = new SettingDaoImpl(this);
            }
            settingDao = this.settingDao;
        }
        return settingDao;
    }

    @Override
    protected final arc createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Both setting tables are passed by name. The two maps are sized zero because nothing is
        // ever put in them.
        return new arc(this, hashMap, hashMap2, "bool_setting", "int_setting");
    }

    @Override
    protected final OpenHelper createOpenHelper(PickerComponents pickerComponents) {
        OpenHelperDelegate openHelperDelegate = new OpenHelperDelegate(pickerComponents, new SettingsDatabaseOpenCallback(this), "6b34c9175d8a552e6c75a5688c4c4a64", "5bf7f14cdcb9c8c65870c30160bf483d");
        UsageLogger builder = ibg.R((Context) pickerComponents.context);
        // Session and callback owner must be set before build() is called.
        builder.session = pickerComponents.name;
        builder.callbackOwner = openHelperDelegate;
        return AppLocalesHelper.createOpenHelper(builder.build());
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // There are no auto-migrations. A new list is returned on each call, so a caller changing
        // it affects no other caller.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // SettingDao needs no type converters, so it maps to an empty list.
        hashMap.put(SettingDao.class, Collections.emptyList());
        return hashMap;
    }
}
