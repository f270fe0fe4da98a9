/*
 * Cancels side-channelled notifications for packages that are added, removed, restarted, changed
 * to a disabled state, or made unavailable with external storage. onReceive hands the work to the
 * background executor. The runnable works out the affected package names and, for each one, asks
 * the watch stream manager to cancel that package's side-channelled items as of the most recent
 * revision. It then passes the revision this returns to the async adapter's blockForEvent before
 * moving to the next package.
 */
package com.google.android.clockwork.stream;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.common.base.Strings;

public final class NotificationSideChannelReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(final Context ctx, final Intent intent) {
    ((IExecutors) Executors.INSTANCE.get(ctx)).getBackgroundExecutor().execute(
        new WrappedCwRunnable("SideChannelRcv", new Runnable() {
      @Override
      public void run() {
        // A missing action becomes an empty string, which matches none of the actions below, so
        // the runnable does nothing.
        String action = Strings.nullToEmpty(intent.getAction());
        if (Log.isLoggable("NotiSideChannelServc", Log.DEBUG)) {
          Log.d("NotiSideChannelServc", "onReceive: " + action);
        }
        if ("android.intent.action.PACKAGE_ADDED".equals(action)
            || "android.intent.action.PACKAGE_REMOVED".equals(action)
            || "android.intent.action.PACKAGE_RESTARTED".equals(action)
            || "android.intent.action.PACKAGE_CHANGED".equals(action)
            || "android.intent.action.EXTERNAL_APPLICATIONS_UNAVAILABLE".equals(action)) {
          String pkgsToCheck[];
          if (Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE.equals(action)) {
            // The package list comes from the extra and may be null; the check further down
            // handles that.
            pkgsToCheck = intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);
          } else {
            final Uri data = intent.getData();
            if (data == null) {
              return;
            }
            // For package broadcasts, the data URI's scheme-specific part is the package name.
            String pkgName = data.getSchemeSpecificPart();
            if (pkgName == null) {
              return;
            }
            if (Intent.ACTION_PACKAGE_CHANGED.equals(action)) {
              try {
                // getApplicationEnabledSetting throws IllegalArgumentException for an unknown
                // package. That is caught and logged, and the package still goes on to be
                // cancelled.
                int enabledSetting = ctx.getPackageManager().getApplicationEnabledSetting(pkgName);
                // Only a package that is neither enabled nor in its default state gets cleared out.
                if (enabledSetting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    || enabledSetting == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                  return;
                }
              } catch (IllegalArgumentException e) {
                Log.i("NotiSideChannelServc", "Exception trying to look up app enabled setting", e);
              }
            }
            pkgsToCheck = new String[] {pkgName};
          }
          // A null or empty package list ends the work with nothing cancelled.
          if (pkgsToCheck == null || pkgsToCheck.length <= 0) {
            return;
          }
          for (String pkgName : pkgsToCheck) {
            if (Log.isLoggable("NotiSideChannelServc", Log.DEBUG)) {
              Log.d("NotiSideChannelServc",
                  "Cancelling side channelled notifications"
                  + " for '" + pkgName + "'"
                  + " in response to action " + action);
            }
            StreamManager sm = ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(ctx))
                .getStreamManager();
            if (Log.isLoggable("MigrationStreamManager", Log.DEBUG)) {
              Log.d("MigrationStreamManager", "onNotificationCancelAllDirect: " + pkgName);
            }
            // The launcher's stream manager keeps no audit log (its timeline has no side-channel
            // event), so the cancel is only logged above.
            MigrationStreamContents streamContents = sm.streamContents;
            // The cancel is made against the newest revision, and blockForEvent is called with the
            // returned revision before the loop handles the next package.
            long mostRecentRevision = streamContents.asyncAdapter.getMostRecentRevision();
            long cancelRevision = streamContents.watchStreamManager.cancelSideChanneledItems(pkgName,
                mostRecentRevision);
            streamContents.asyncAdapter.blockForEvent(cancelRevision);
          }
        }
      }
    }));
  }
}
