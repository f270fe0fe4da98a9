/*
 * Handles the result of one mute request made by IosMutedAppsHelper. It keeps the helper and the
 * app being muted. When the returned Status is not successful, it logs an error naming the app's
 * localized name and bundle id. Successful results are ignored.
 */
package com.google.android.clockwork.wcs.ios.notification;

import android.content.res.Resources;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.tmp.mutedapps.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class IosMutedAppsHelper$$ExternalSyntheticLambda0 implements ResultCallback {
    public final IosMutedAppsHelper helper;
    public final App app;

    public IosMutedAppsHelper$$ExternalSyntheticLambda0(IosMutedAppsHelper helper, App app) {
        this.helper = helper;
        this.app = app;
    }

    @Override
    public final void onResult(Status status) {
        if (!status.isSuccess()) {
            Resources resources = helper.context.getResources();
            // Reads the helper's public context field to resolve the app name resource.
            String string = resources.getString(app.getAppNameResourceIdentifier());
            String bundleId = app.getBundleId();
            // Capacity is the two lengths plus 3 for the " (" and ")" separators; e.g. name "Mail"
            // and bundle id "a.b" give 4 + 3 + 3 = 10, matching "Mail (a.b)".
            StringBuilder sb = new StringBuilder(String.valueOf(string).length() + 3 + String.valueOf(bundleId).length());
            sb.append(string);
            sb.append(" (");
            sb.append(bundleId);
            sb.append(")");
            LogUtil.logE("AltModeHelper", String.valueOf("Failed to write mute app data item. Leaving unblocked: ").concat(String.valueOf(sb.toString())));
        }
    }
}
