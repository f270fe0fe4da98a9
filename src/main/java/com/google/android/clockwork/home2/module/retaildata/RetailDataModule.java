/*
 * Runs the retail demo data setup as a home module. Construction builds the stream and agenda
 * generators, mutes the wearable settings app, and disables the retail phone activity when the
 * phone package is blacklisted or the retail store activity on a local-edition device. initialize
 * registers a receiver for the retail dream start broadcast, initializes each generator and
 * generates data once; each later broadcast regenerates it. destroy undoes this by unregistering
 * the receiver, destroying the generators and unmuting the settings app.
 */
package com.google.android.clockwork.home2.module.retaildata;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import com.google.android.apps.wearable.mutedapps.MutedAppsList;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home2.activity.retail.RetailPhoneActivity;
import com.google.android.clockwork.home2.activity.retail.RetailStoreActivity;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class RetailDataModule implements BasicModule {
    public final Context mContext;
    public final List<RetailDataGenerator> mGenerators;
    public final BroadcastReceiver mAttractModeStartedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            generateData();
        }
    };

    public RetailDataModule(Context context) {
        mContext = context;
        // The list is immutable, so initialize, generateData and destroy always walk the same two
        // generators in this order.
        mGenerators = ImmutableList.of(
                new StreamDataGenerator(context),
                new AgendaDataGenerator(context));
        MutedAppsList.getInstance(context).muteApp(
                "com.google.android.apps.wearable.settings", null);

        FeatureManager featureManager = (FeatureManager) FeatureManager.INSTANCE.get(mContext);
        // The two feature checks are independent, so both activities can end up disabled.
        if (featureManager.isAppPackageBlacklisted(context, "com.google.android.apps.wearable.phone")) {
            context.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(context, RetailPhoneActivity.class),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    0 /* flags */);
        }
        if (featureManager.isLocalEditionDevice()) {
            context.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(context, RetailStoreActivity.class),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    0 /* flags */);
        }
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        mContext.registerReceiver(mAttractModeStartedReceiver,
                new IntentFilter("com.google.android.clockwork.home.retail.action.STARTED_RETAIL_DREAM"));
        for (RetailDataGenerator generator : mGenerators) {
            // Every generator is initialized before the first generateData, so the agenda
            // generator's stream wrapper is set up before it posts.
            generator.initialize();
        }
        generateData();
    }

    void generateData() {
        // Called both at startup and from the broadcast receiver; each pass rebuilds all demo
        // data.
        for (RetailDataGenerator generator : mGenerators) {
            generator.generateData();
        }
    }

    @Override
    public void destroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so destroy relies on initialize having run.
        mContext.unregisterReceiver(mAttractModeStartedReceiver);
        for (RetailDataGenerator generator : mGenerators) {
            generator.destroy();
        }
        MutedAppsList.getInstance(mContext).unmuteApp(
                "com.google.android.apps.wearable.settings");
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean verbose) { }
}
