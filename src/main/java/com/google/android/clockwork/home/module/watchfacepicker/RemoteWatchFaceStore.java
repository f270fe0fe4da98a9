/*
 * Opens a watch face store search for a fixed query string, and checks in the background which
 * packages can serve it. startRemoteStore prefers the market search URI when a system app resolves
 * it, and otherwise sends the package-pinned search intent. The background check uses the same two
 * intent builders.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.clockwork.common.content.ActivityStarter;
import com.google.android.clockwork.home.flags.FeatureFlags;

public final class RemoteWatchFaceStore {
    private final ActivityStarter activityStarter;
    public final FeatureFlags featureFlags;
    public final PackageManager packageManager;
    private final String query;

    public RemoteWatchFaceStore(
            ActivityStarter activityStarter,
            PackageManager packageManager,
            String query,
            FeatureFlags featureFlags) {
        this.activityStarter = activityStarter;
        this.packageManager = packageManager;
        this.query = query;
        this.featureFlags = featureFlags;
    }

    public final void checkRemoteStoreAvailable(RemoteWatchFaceStore$RemoteStoreAvailableCallback callback) {
        // The task runs off the caller's thread, and the result arrives through the callback.
        new RemoteWatchFaceStore$1(this, "CheckPlayStoreInstalled", callback).submitBackground(new Void[0]);
    }

    public final void startRemoteStore() {
        Intent marketSearchIntent = getMarketSearchIntent();
        this.featureFlags.isWfpAppStoreMarketSchemaEnabled();
        // Only system apps count here, so a user-installed handler for the URI does not cause the
        // market intent to be used.
        if (!this.packageManager.queryIntentActivities(marketSearchIntent, PackageManager.MATCH_SYSTEM_ONLY).isEmpty()) {
            this.activityStarter.startActivity(marketSearchIntent);
        } else {
            // This intent is started without checking that anything resolves it.
            this.activityStarter.startActivity(getPlayStoreIntent());
        }
    }

    final Intent getMarketSearchIntent() {
        Intent intent = new Intent("android.intent.action.VIEW");
        String stringValueOf = Uri.encode(String.valueOf(this.query));
        intent.setData(Uri.parse(stringValueOf.length() != 0 ? "market://search?q=".concat(stringValueOf) : new String("market://search?q=")));
        return intent;
    }

    final Intent getPlayStoreIntent() {
        Intent intent = new Intent();
        intent.setPackage("com.android.vending");
        intent.setAction("android.intent.action.SEARCH");
        // Here the query goes into the extra as is, without encoding.
        intent.putExtra("query", this.query);
        return intent;
    }
}
