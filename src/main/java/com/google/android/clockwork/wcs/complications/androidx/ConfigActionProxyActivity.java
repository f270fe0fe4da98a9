/*
 * Proxies a complication provider's config action: it reads the favorite id, action and
 * complication config from its launching intent, and if all are present starts the provider's
 * config activity through a launcher registered at construction. When that activity returns
 * RESULT_OK, a task on the complication manager clears the slot's pending flag; the proxy finishes
 * in every case, and at once when the extras are invalid.
 */
package com.google.android.clockwork.wcs.complications.androidx;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

import unnamed.Logger;

/** Launches a complication provider's config action for the given complication config. */
public class ConfigActionProxyActivity extends Hilt_ConfigActionProxyActivity {

    private final ActivityResultLauncher<Intent> resultLauncher;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        Logger.info("ConfigActionActivity", "onCreate");
        super.onCreate(savedInstanceState);

        int watchFaceFavoriteId = getIntent().getIntExtra("watch_face_favorite_id", 0);
        String configAction = getIntent().getStringExtra("config_action");
        final ComplicationConfig config = getIntent().getParcelableExtra("complication_config");
        final ComponentName providerComponent = config == null ? null : config.getProvider();
        // getIntExtra defaults to 0, so an id of 0 counts as missing.
        if (watchFaceFavoriteId == 0
                || configAction == null
                || config == null
                || providerComponent == null) {
            Logger.warning("ConfigActionActivity", "Invalid extras: watchFaceFavoriteId=" + watchFaceFavoriteId
                    + " configAction=" + configAction
                    + " config=" + config);
            finish();
        } else {
            // setPackage limits resolution to the provider's own package, and the extras tell its
            // config activity which slot, type and provider to set up.
            Intent configIntent =
                    new Intent(configAction)
                            .addCategory("android.support.wearable.complications.category.PROVIDER_CONFIG")
                            .setPackage(providerComponent.getPackageName())
                            .putExtra("android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_ID",
                                    config.getWatchFaceSlotId())
                            .putExtra("android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_TYPE",
                                    config.getType())
                            .putExtra("android.support.wearable.complications.EXTRA_CONFIG_PROVIDER_COMPONENT",
                                    providerComponent);
            resultLauncher.launch(configIntent);
        }
    }

    /** Set by the Hilt base before onCreate. */
    public AndroidxCompatComplicationManager complicationManager;

    /**
     * AndroidX requires launchers to be registered before the activity starts, so registration
     * happens in the constructor rather than in onCreate.
     */
    public ConfigActionProxyActivity() {
        this.resultLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        getActivityResultRegistry(),
                        this::onConfigActionResult);
    }

    /**
     * A provider's config activity that returns RESULT_OK has set the complication up, so the
     * slot's config action is no longer pending; either way this proxy is done.
     */
    private void onConfigActionResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            // onCreate keeps the extras only in locals, so they are read again from the launching
            // intent.
            int watchFaceFavoriteId = getIntent().getIntExtra("watch_face_favorite_id", 0);
            ComplicationConfig config = getIntent().getParcelableExtra("complication_config");
            // The flag update is handed to complicationManager.execute wrapped with a name, rather
            // than done inline in this callback.
            complicationManager.execute(
                    new WrappedCwRunnable("#setConfigActionPendingFalse",
                            new SetConfigActionPendingFalseRunnable(
                                    complicationManager, watchFaceFavoriteId, config)));
        }
        // Any other result code, including a cancel, only finishes.
        finish();
    }
}
