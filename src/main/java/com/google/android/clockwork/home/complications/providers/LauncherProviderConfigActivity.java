/*
 * Serves as the configuration screen where an app is picked for a launcher complication. onCreate
 * reads the provider component, the complication id and the update flag from the launching intent,
 * which are the same extras LauncherProviderService puts on its chooser intent. It builds a
 * LauncherAppList presenter over a LauncherQuery and a ContainerHelper, then links the activity
 * and the presenter through two MultiTargetHolder objects before showing AppSelectionFragment.
 * componentResolver and settingsSupplier are read inside onCreate, so both must be set before it
 * runs.
 */
package com.google.android.clockwork.home.complications.providers;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.wear.ambient.AmbientModeSupport;

import unnamed.DataItemReader;
import unnamed.InjectableActivity;
import unnamed.ContainerHelper;
import unnamed.LauncherQuery;
import unnamed.LauncherAppList;
import unnamed.AppSelectionFragment;
import unnamed.Provider3;
import unnamed.Shim;

import androidx.wear.ambient.MultiTargetHolder;

@Deprecated
public class LauncherProviderConfigActivity extends InjectableActivity {
    /**
     * Holder built around this activity and handed to the presenter as its controller.
     */
    private MultiTargetHolder activityAmbientController;
    public Shim adapter;
    /**
     * Holder around the presenter, filled in from within onCreate.
     */
    public MultiTargetHolder ambientController;
    private LauncherAppList configPresenter;
    public int complicationId;
    public DataItemReader componentResolver;
    public Provider3 settingsSupplier;
    public boolean requestUpdate;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new Shim(this);
        Intent intent = getIntent();
        ComponentName provider = (ComponentName) intent.getParcelableExtra(
                "android.support.wearable.complications.EXTRA_CONFIG_PROVIDER_COMPONENT");
        // A missing id extra becomes -1, and that value is passed to the presenter unchanged.
        complicationId = intent.getIntExtra(
                "android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_ID", -1);
        // Defaults to true when the extra is absent, and the chooser intent in
        // LauncherProviderService also sets it to true.
        requestUpdate = intent.getBooleanExtra("extra_request_update", true);
        configPresenter = new LauncherAppList(complicationId,
                new LauncherQuery(getPackageManager(), componentResolver, (Boolean) settingsSupplier.get()),
                new ContainerHelper(provider, this));
        activityAmbientController = new MultiTargetHolder(this);
        // The presenter must get its controller before the next lines read it back.
        configPresenter.controller = activityAmbientController;
        MultiTargetHolder presenterController = new MultiTargetHolder(configPresenter);
        MultiTargetHolder controller = configPresenter.controller;
        // Reads the activity back out of the presenter's controller, so the holder set just above
        // decides which activity receives the presenter holder.
        LauncherProviderConfigActivity ctx = (LauncherProviderConfigActivity) controller.a;
        ctx.ambientController = presenterController;
        // The fragment is shown only after both holders are wired, so it starts with the
        // controllers already linked.
        ctx.adapter.replaceFragment(new AppSelectionFragment());
    }
}
