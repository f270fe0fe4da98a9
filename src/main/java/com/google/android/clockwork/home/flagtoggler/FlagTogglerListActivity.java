/*
 * Shows a curved list of flag toggler entries whose data comes from a loader. While started, it
 * registers a receiver bound to that loader for package install, change, replace and removal
 * broadcasts, and it forces a load on every start.
 */
package com.google.android.clockwork.home.flagtoggler;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Loader;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.wearable.view.CurvedChildLayoutManager;

import unnamed.FlagTogglerAdapter;
import unnamed.PackageChangeReceiver;
import unnamed.SyncManager;
import unnamed.TogglerLoaderCallbacks;
import unnamed.WearEventCode;

public class FlagTogglerListActivity extends Activity {
    public FlagTogglerAdapter adapter;
    private PackageChangeReceiver receiver;
    /**
     * Created with the activity, so the same callbacks object is reused on every onStart.
     */
    private final LoaderManager.LoaderCallbacks loaderCallbacks = new TogglerLoaderCallbacks(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SyncManager.getInstance(this).logEvent(WearEventCode.WEAR_HOME_FLAG_TOGGLER_LIST_CREATE);
        setContentView(2131624047);
        RecyclerView recyclerView = (RecyclerView) findViewById(2131427988);
        this.adapter = new FlagTogglerAdapter(this);
        recyclerView.setLayoutManager(new CurvedChildLayoutManager(this));
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // initLoader returns the existing loader for id 0 when one already exists, so a restart
        // reuses it.
        Loader initLoader = getLoaderManager().initLoader(0, null, this.loaderCallbacks);
        this.receiver = new PackageChangeReceiver(initLoader);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter.addAction("android.intent.action.PACKAGE_FULLY_REMOVED");
        intentFilter.addAction("android.intent.action.PACKAGE_CHANGED");
        intentFilter.addAction("android.intent.action.PACKAGE_REPLACED");
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        // Package broadcasts carry package: data URIs, and a filter without a data scheme would
        // not match them.
        intentFilter.addDataScheme("package");
        registerReceiver(this.receiver, intentFilter);
        // Forced on every start, so a load runs even when initLoader returned an existing loader.
        initLoader.forceLoad();
    }

    public static void setComponentEnabled(Context context, int enabled) {
        // The enabled value is passed straight through as the new component state.
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, FlagTogglerListActivity.class), enabled, 1);
    }

    @Override
    public final void onStop() {
        // Unregistered before super.onStop, pairing with the receiver registered in each onStart.
        unregisterReceiver(this.receiver);
        super.onStop();
    }
}
