/*
 * Config screen for the launcher complication: it reads the complication ID and update flag from
 * the launching intent, builds a controller that lists launchable apps and owns the settings
 * store, then wires the controller, UI link and callbacks together before showing the list
 * fragment. The fragment later reads uiCallbacks from this activity and writes the chosen app
 * through the controller, so uiCallbacks must be assigned before the fragment is shown.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.clockwork.common.wearable.view.FullscreenFragmentHelper;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.clockwork.wcs.complications.providers.utils.ComplicationProviderSettings;

import javax.inject.Provider;

public class LauncherProviderConfigActivity extends Hilt_LauncherProviderConfigActivity {
    public FullscreenFragmentHelper helper;
    private LauncherProviderConfigController providerController;
    public int complicationId;
    public boolean requestUpdate;

    public LauncherProviderConfigController$1 uiCallbacks;
    private LauncherProviderConfigActivity$LauncherAppConfigUi ui;

    /**
     * Dereferenced unconditionally in onCreate, so it must be assigned before onCreate runs.
     */
    public Provider inRetailMode;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.helper = new FullscreenFragmentHelper(this);
        Intent intent = getIntent();
        // Falls back to -1 when the launcher supplied no complication ID.
        this.complicationId = intent.getIntExtra(
            "android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_ID", -1);
        // Defaults to true, so an update is requested after a choice unless the caller passes
        // false.
        this.requestUpdate = intent.getBooleanExtra("extra_request_update", true);
        this.providerController = new LauncherProviderConfigController(
            this.complicationId, new LauncherAppGetter(
                this, getPackageManager(), (FeatureManager) FeatureManager.INSTANCE.get(this),
                ((Boolean) this.inRetailMode.get()).booleanValue()),
            new ComplicationProviderSettings(
                "wcs.complications.providers.LauncherProviderService", this));
        // The controller needs its ui set before the next steps, which reach this activity through
        // controller.ui.activity.
        this.ui = new LauncherProviderConfigActivity$LauncherAppConfigUi(this);
        this.providerController.ui = this.ui;
        LauncherProviderConfigController launcherProviderConfigController =
            this.providerController;
        LauncherProviderConfigController$1 launcherProviderUiCallbacks =
            new LauncherProviderConfigController$1(launcherProviderConfigController);
        // controller.ui.activity is this activity, so this sets this.uiCallbacks, which the
        // fragment reads in onViewCreated.
        launcherProviderConfigController.ui.activity.uiCallbacks =
            launcherProviderUiCallbacks;
        launcherProviderConfigController.ui.activity.helper.showFragment(
            new LauncherProviderConfigFragment());
    }
}
