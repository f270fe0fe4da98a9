/*
 * Closes the config activity with a given result. When the activity's requestUpdate flag is set,
 * it first asks the world clock provider to refresh this complication.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.content.ComponentName;

import androidx.wear.complications.ProviderUpdateRequester;

final class WorldClockProviderConfigActivity$WorldClockUI {
    final WorldClockProviderConfigActivity activity;

    public final void finish(int result) {
        if (this.activity.requestUpdate) {
            new ProviderUpdateRequester(
                    this.activity,
                    new ComponentName(
                            this.activity,
                            // Named by component: the provider service of this package is not in the tree.
                            "com.google.android.clockwork.wcs.complications.providers.WorldClockProviderService")
            ).requestUpdate(
                    this.activity.complicationId
            );
        }
        // The result is set before finish so the caller receives it; TimeZoneConfigFragment passes
        // -1, RESULT_OK, after saving a choice and 0, RESULT_CANCELED, when no continent was
        // chosen.
        this.activity.setResult(result);
        this.activity.finish();
    }

    public WorldClockProviderConfigActivity$WorldClockUI(
            WorldClockProviderConfigActivity activity) {
        this.activity = activity;
    }
}
