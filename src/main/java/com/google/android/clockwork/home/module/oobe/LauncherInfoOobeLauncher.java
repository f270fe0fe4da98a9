/*
 * Describes a launcher entry for the oobe app. Its label comes from the oobe_app_name string,
 * getIcon hands back the ic_oobe drawable, and launching opens OobeLauncherActivity.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.launcherdata.LauncherInfo;
import com.google.android.clockwork.home.launcherdata.LauncherInfo$IconReadyCallback;
import com.google.android.wearable.app.R;

public final class LauncherInfoOobeLauncher extends LauncherInfo {
    private final Context context;

    public LauncherInfoOobeLauncher(Context context) {
        // The label is read from resources once, at construction; the two nulls are passed to
        // LauncherInfo as they stand.
        super(context.getResources().getString(R.string.oobe_app_name), null, null);
        this.context = context;
    }

    @Override
    public final void getIcon(LauncherInfo$IconReadyCallback callback) {
        // The icon is delivered synchronously, before getIcon returns.
        callback.onIconReady(this.context.getDrawable(R.drawable.ic_oobe));
    }

    @Override
    public final boolean launch(Context context) {
        // Uses the Context passed in rather than the stored one. The activity is named by string,
        // so the compiler won't catch a rename, and the method reports success whatever happens.
        context.startActivity(new Intent().setClassName(context,
                "com.google.android.clockwork.home.module.oobe.OobeLauncherActivity"));
        return true;
    }
}
