/*
 * Provides a launcher entry for the tutorial. Its label comes from the oobe_app_name string, its
 * icon is the ic_oobe drawable loaded when asked for, and launching it starts
 * OobeLauncherActivity.
 */
package com.google.android.clockwork.home2.module.oobe;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.google.android.clockwork.home.launcherdata.LauncherInfo;
import com.google.android.clockwork.home.launcherdata.LauncherInfo$IconReadyCallback;
import com.google.android.wearable.app.R;

/**
 * {@link LauncherInfo} associated with starting the tutorial launcher activity.
 *
 */
public final class LauncherInfoOobeLauncher extends LauncherInfo {
  public final Context mContext;

  public LauncherInfoOobeLauncher(Context context) {
    super(context.getResources().getString(R.string.oobe_app_name), null, null);
    mContext = context;
  }

  @Override
  public void getIcon(LauncherInfo$IconReadyCallback callback) {
    // The drawable is loaded synchronously with the stored context, so the callback runs before
    // getIcon returns.
    Drawable icon = mContext.getDrawable(R.drawable.ic_oobe);
    callback.onIconReady(icon);
  }

  @Override
  public boolean launch(Context context) {
    Intent launcher = new Intent(context, OobeLauncherActivity.class);
    context.startActivity(launcher);
    // Returns true unconditionally once startActivity has been called with the context passed in,
    // not the stored one.
    return true;
  }
}
