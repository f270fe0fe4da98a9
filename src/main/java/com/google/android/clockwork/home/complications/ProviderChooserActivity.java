/*
 * Runs the complication provider chooser for a watch face. onCreate checks the intent for a watch
 * face, supported types and a complication id, and finishes if any of them is missing. It then
 * builds a ProviderChooserController with a provider getter, the complication manager, a package
 * checker and an event logger, links it to a Ui wrapping this activity, and shows the app chooser
 * fragment. The caller must belong to the watch face package. When a PendingIntent is given, this
 * is checked by its creator uid; otherwise it is checked by calling package. onActivityResult
 * completes a pending selection when request 1 returns.
 */
package com.google.android.clockwork.home.complications;

import android.app.Activity;
import android.app.Fragment;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.home.complications.providers.WorldClockProviderConfigActivity;
import com.google.android.clockwork.host.GKeys;

/**
 * Provides complication provider selection for watch faces.
 */
public class ProviderChooserActivity extends Activity {
    /**
     * Shows fragments in this activity; it is set in onCreate before the first fragment is shown.
     */
    public WorldClockProviderConfigActivity.FragmentHelper helper;

    /**
     * True from onSaveInstanceState until the next onResume; while it is set, onCreate skips
     * showing the first fragment, since fragment commits after state is saved throw by default.
     */
    public boolean stateSaved;

    private ProviderChooserController chooserControl;

    /**
     * Set in onCreate through the Ui; onActivityResult reaches the controller through it.
     */
    public ProviderChooserController$UiCallbacks uiCallbacks;

    public Fragment providerChooserFragment;

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 belongs to the chooser; other results are ignored.
        if (requestCode != 1) {
            return;
        }
        ProviderChooserController chooserControl = this.uiCallbacks.controller;
        // Any other result drops the pending provider.
        if (resultCode != RESULT_OK) {
            chooserControl.selectedProviderEntry = null;
        } else {
            ProviderChooserController$ProviderEntry providerData = chooserControl.selectedProviderEntry;
            // An OK result with no pending entry cancels the whole chooser instead of applying
            // anything.
            if (providerData == null) {
                chooserControl.ui.finishWithResultCanceled();
            } else {
                // An OK result with a pending entry applies that provider and finishes the
                // activity.
                chooserControl.setProviderAndFinish(providerData);
            }
        }
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Intent intent = getIntent();
        ComponentName watchFaceComponent = (ComponentName) intent.getParcelableExtra(
                "android.support.wearable.complications.EXTRA_WATCH_FACE_COMPONENT_NAME");
        // The default 0 cannot tell a missing id from a real id of 0, so presence is checked
        // separately with hasExtra below.
        int complicationId = intent.getIntExtra(
                "android.support.wearable.complications.EXTRA_COMPLICATION_ID", 0);
        int[] supportedTypes = intent.getIntArrayExtra(
                "android.support.wearable.complications.EXTRA_SUPPORTED_TYPES");
        PendingIntent pendingIntent = (PendingIntent) intent.getParcelableExtra(
                "android.support.wearable.complications.EXTRA_PENDING_INTENT");
        if (watchFaceComponent == null) {
            Log.w("ProviderChooserActivity",
                    "Cannot start complications provider chooser - watch face not specified.");
            finish();
            return;
        }
        if (supportedTypes == null) {
            Log.w("ProviderChooserActivity",
                    "Cannot start complications provider chooser - supported types not specified.");
            finish();
            return;
        }
        if (!intent.hasExtra("android.support.wearable.complications.EXTRA_COMPLICATION_ID")) {
            Log.w("ProviderChooserActivity",
                    "Cannot start complications provider chooser - complication id not specified");
            finish();
            return;
        }
        helper = new WorldClockProviderConfigActivity.FragmentHelper(this);
        ProviderChooserController chooserControl = new ProviderChooserController(watchFaceComponent,
                supportedTypes,
                complicationId,
                new ProviderGetter(this,
                        supportedTypes,
                        GKeys.COMPLICATIONS_AGENDA_PACKAGE_NAME,
                        GKeys.COMPLICATIONS_CLOCK_PACKAGE_NAME,
                        GKeys.COMPLICATIONS_CONTACTS_PACKAGE_NAME,
                        GKeys.COMPLICATIONS_FAST_PAY_PACKAGE_NAME,
                        GKeys.COMPLICATIONS_GENERAL_PACKAGE_NAME),
                (ComplicationManager) DefaultComplicationManager.INSTANCE.get(this),
                new ComplicationPackageChecker(getPackageManager()),
                new ProviderChooserEventLogger(CwEventLogger.getInstance(this)));

        this.chooserControl = chooserControl;
        // The ui points back to this activity, and the callbacks are stored as uiCallbacks, which
        // onActivityResult and the fragments read the controller from.
        ProviderChooserController chooserControl2 = this.chooserControl;
        ProviderChooserController$Ui host = new ProviderChooserController$Ui(this);
        chooserControl2.ui = host;
        ProviderChooserController$UiCallbacks chooserScreenPresenter =
                new ProviderChooserController$UiCallbacks(chooserControl2);
        host.activity.uiCallbacks = chooserScreenPresenter;

        // The controller has built its provider list; the app list is shown first.
        ProviderChooserActivity hostActivity = host.activity;
        if (!hostActivity.stateSaved) {
            hostActivity.helper.showFragment(new ProviderAppChooserFragment());
        }

        // A PendingIntent's creator uid must be one of the watch face package's uids; the return
        // skips the calling-package check whether or not this check passes.
        if (pendingIntent != null) {
            ProviderChooserController control = this.chooserControl;
            int creatorUid = pendingIntent.getCreatorUid();
            if (!control.packageChecker.packageHasUid(
                    control.watchFace.getPackageName(), creatorUid)) {
                Log.w("ProviderChooserControl",
                        "Calling package for provider chooser must match watch face package.");
                control.ui.finishWithResultCanceled();
            }
            return;
        }
        ProviderChooserController control = this.chooserControl;
        // getCallingPackage is null unless the activity was started for a result, so such a launch
        // fails the match and is canceled.
        String callingPackage = getCallingPackage();
        if (!TextUtils.equals(control.watchFace.getPackageName(), callingPackage)) {
            Log.w("ProviderChooserControl",
                    "Calling package for provider chooser must match watch face package.");
            control.ui.finishWithResultCanceled();
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Once resumed, state is live again and fragments may be shown.
        stateSaved = false;
    }

    @Override
    protected final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }
}
