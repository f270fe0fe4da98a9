package com.google.android.clockwork.home.complications;

import android.app.Activity;
import android.app.Fragment;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import unnamed.ActivityChooserHost;
import unnamed.ChooserCallback;
import unnamed.ChooserEventLogger;
import unnamed.ChooserHost;
import unnamed.ChooserPresenter;
import unnamed.ComplicationManager;
import unnamed.EventLogger;
import unnamed.Flags;
import unnamed.FragmentNavigator;
import unnamed.PackageUidChecker;
import unnamed.ProviderChooserControl;
import unnamed.ProviderChooserFragment;
import unnamed.ProviderEntry;
import unnamed.ProviderListLoader;
import unnamed.ProviderUpdater;

/**
 * Provides complication provider selection for watch faces.
 */
public class ProviderChooserActivity extends Activity {
    public FragmentNavigator navigator;

    /**
     * True from onSaveInstanceState until onResume. While true, no chooser fragment is shown.
     */
    public boolean stopped;

    private ProviderChooserControl chooserControl;

    public ChooserCallback chooserHost;

    public Fragment fragment;

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 belongs to the chooser.
        if (requestCode != 1) {
            return;
        }
        ProviderChooserControl chooserControl = ((ChooserPresenter) this.chooserHost).control;
        // -1 is Activity.RESULT_OK. Any other result drops the pending provider.
        if (resultCode != -1) {
            chooserControl.pendingProvider = null;
        } else {
            ProviderEntry providerData = chooserControl.pendingProvider;
            // A successful result with no pending provider closes the chooser.
            if (providerData == null) {
                chooserControl.host.close();
            } else {
                chooserControl.selectProvider(providerData);
            }
        }
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Intent intent = getIntent();
        ComponentName watchFaceComponent = (ComponentName) intent.getParcelableExtra(
                "android.support.wearable.complications.EXTRA_WATCH_FACE_COMPONENT_NAME");
        // The default 0 cannot be told apart from a real id, so presence is checked separately
        // below.
        int complicationId = intent.getIntExtra(
                "android.support.wearable.complications.EXTRA_COMPLICATION_ID", 0);
        int[] supportedTypes = intent.getIntArrayExtra(
                "android.support.wearable.complications.EXTRA_SUPPORTED_TYPES");
        PendingIntent pendingIntent = (PendingIntent) intent.getParcelableExtra(
                "android.support.wearable.complications.EXTRA_PENDING_INTENT");
        // Each required extra that is missing finishes the activity before any chooser state is
        // built.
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
        navigator = new FragmentNavigator(this);
        ProviderChooserControl chooserControl = new ProviderChooserControl(watchFaceComponent,
                supportedTypes,
                complicationId,
                new ProviderListLoader(this,
                        supportedTypes,
                        Flags.CHOOSER_PROVIDERS,
                        getPackageName()),
                (ProviderUpdater) ComplicationManager.SINGLETON.get(this),
                new PackageUidChecker(getPackageManager()),
                new ChooserEventLogger(EventLogger.get(this)));

        this.chooserControl = chooserControl;
        // The host points back to this activity, and the presenter is stored as chooserHost, which
        // onActivityResult casts back to ChooserPresenter.
        ProviderChooserControl chooserControl2 = this.chooserControl;
        ActivityChooserHost host = new ActivityChooserHost(this);
        chooserControl2.host = host;
        ChooserHost chooserHost2 = chooserControl2.host;
        ChooserPresenter chooserScreenPresenter = new ChooserPresenter(chooserControl2);
        ((ActivityChooserHost) chooserHost2).activity.chooserHost = chooserScreenPresenter;

        // The provider source can ask to close straight away, in which case nothing is shown.
        if (!chooserControl2.providerSource.shouldClose()) {
            ProviderChooserActivity hostActivity = host.activity;
            if (!hostActivity.stopped) {
                hostActivity.navigator.show(new ProviderChooserFragment());
            }
        } else {
            host.close();
        }

        // The caller check runs after the chooser may already be shown, and a failed check closes
        // it through the host. With a PendingIntent, its creator uid must belong to the watch-face
        // package.
        if (pendingIntent != null) {
            ProviderChooserControl control = this.chooserControl;
            int creatorUid = pendingIntent.getCreatorUid();
            if (!control.packageChecker.packageHasUid(
                    control.watchFace.getPackageName(), creatorUid)) {
                Log.w("ProviderChooserControl",
                        "Calling package for provider chooser must match watch face package.");
                control.host.close();
            }
            // The PendingIntent path skips the calling-package comparison.
            return;
        }
        ProviderChooserControl control = this.chooserControl;
        // getCallingPackage is null unless the activity was started for a result. TextUtils.equals
        // then yields false, and the chooser closes.
        String callingPackage = getCallingPackage();
        if (!TextUtils.equals(control.watchFace.getPackageName(), callingPackage)) {
            Log.w("ProviderChooserControl",
                    "Calling package for provider chooser must match watch face package.");
            control.host.close();
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        stopped = false;
    }

    @Override
    protected final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set here so no fragment is shown after state has been saved.
        stopped = true;
    }
}
