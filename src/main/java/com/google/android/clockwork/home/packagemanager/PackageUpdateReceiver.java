/*
 * Handles one package broadcast per onReceive call. The action is sorted into added (added or
 * changed) or removed (removed or fully removed), the package name is taken from the data URI, and
 * the matching per-package work runs; a removal that is part of a replace is skipped. Watch face
 * and bridge mode refreshes are called directly from onReceive. Bridge mode removal, dismissal
 * deletion and the home info rewrite go to the background executor of the injected Executors.
 */
package com.google.android.clockwork.home.packagemanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.wearable.content.SafeServiceStarter;
import com.google.android.clockwork.home.startup.WriteHomeInfoRunnable;
import com.google.android.clockwork.home.tmp.common.stream.internal.dismissal.DismissalWriter;
import com.google.android.clockwork.home.tmp.common.stream.watch.bridgemode.BridgeModeRemovalTask;
import com.google.android.clockwork.home.tmp.common.stream.watch.bridgemode.BridgeModeWriter;
import com.google.android.clockwork.wcs.watchfaces.WatchFaceBackgroundJobs;

import dagger.Lazy;

/**
 * Listens for package broadcasts: refreshes the package's watch faces and bridge mode, drops the
 * data items of a removed package, forwards every valid broadcast to
 * PackageChangesNotificationService and rewrites home info when the core services package changes.
 */
public final class PackageUpdateReceiver extends Hilt_PackageUpdateReceiver
    implements LongLivedBroadcastReceiver {
  /**
   * The constructor does not set this field, so it must be assigned before onReceive forwards an
   * intent, or the get call there throws a NullPointerException.
   */
  public Lazy<SafeServiceStarter> safeServiceStarterLazy;
  /**
   * These collaborators are kept as Object and cast where used, to WatchFaceBackgroundJobs,
   * BridgeModeWriter and DismissalWriter, so a wrong type shows up only when the matching branch
   * runs.
   */
  private final Object watchFaceBackgroundJobs;
  private final Object bridgeModeWriter;
  private final Object dismissalWriter;
  private final Executors executors;
  private final WriteHomeInfoRunnable writeHomeInfoRunnable;

  public PackageUpdateReceiver(
      Object watchFaceBackgroundJobs,
      Object bridgeModeWriter,
      Object dismissalWriter,
      Object executors,
      WriteHomeInfoRunnable writeHomeInfoRunnable) {
    this.watchFaceBackgroundJobs = watchFaceBackgroundJobs;
    this.bridgeModeWriter = bridgeModeWriter;
    this.dismissalWriter = dismissalWriter;
    // Unlike the other Object arguments, this one is cast here, so a wrong type fails at
    // construction.
    this.executors = (Executors) executors;
    this.writeHomeInfoRunnable = writeHomeInfoRunnable;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    super.onReceive(context, intent);
    LogUtil.logD("PackageUpdateReceiver", "onReceive: %s", intent);
    // A null intent gives a null action, which matches neither group and ends at the warning
    // below.
    String action = intent == null ? null : intent.getAction();
    // PACKAGE_CHANGED counts as added, so enabling or disabling a component also refreshes watch
    // faces and bridge mode.
    boolean added =
        "android.intent.action.PACKAGE_ADDED".equals(action)
            || "android.intent.action.PACKAGE_CHANGED".equals(action);
    // Both removal actions take the same path, so for one uninstall that sends both, the removal
    // steps can run twice.
    boolean removed =
        "android.intent.action.PACKAGE_REMOVED".equals(action)
            || "android.intent.action.PACKAGE_FULLY_REMOVED".equals(action);
    if (!added && !removed) {
      LogUtil.logW(
          "PackageUpdateReceiver",
          "Invalid intent started PackageUpdateReceiver: " + String.valueOf(intent));
      return;
    }
    // For package broadcasts the data URI is "package:<name>".
    String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
    // Without a package name no per-package work runs, but the intent is still forwarded below.
    if (packageName == null) {
      LogUtil.logE("PackageUpdateReceiver", "Expected URI with packagename for action: " + action);
    } else if (added) {
      ((WatchFaceBackgroundJobs) watchFaceBackgroundJobs).updateWatchFacesInPackage(packageName);
      ((BridgeModeWriter) bridgeModeWriter)
          .updateBridgeModeOnAppAddedOrChanged(context.getPackageManager(), packageName);
    } else if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
      // A removal with EXTRA_REPLACING true is the first half of an update, and the added
      // broadcast that follows runs the added branch. Only a real removal gets here.
      new BridgeModeRemovalTask((BridgeModeWriter) bridgeModeWriter, packageName)
          .submitOnExecutor(executors.getBackgroundExecutor());
      removeDismissals(packageName);
    }
    // The received intent itself is redirected, with its action and data unchanged, so the service
    // sees the same broadcast.
    intent.setClassName(context, "com.google.android.clockwork.home.packagemanager.PackageChangesNotificationService");
    safeServiceStarterLazy.get().startService(context, intent);
    // Any valid action for this package, including a removal or an update, leads to a home info
    // rewrite after the intent is forwarded.
    if ("com.google.android.gms".equals(packageName)) {
      executors.getBackgroundExecutor().execute(writeHomeInfoRunnable);
    }
  }

  /** Deletes the dismissal data item that the local node keeps for the removed package. */
  private void removeDismissals(final String packageName) {
    final DismissalWriter writer = (DismissalWriter) dismissalWriter;
    executors
        .getBackgroundExecutor()
        .execute(
            () -> {
              try {
                // The node id is read inside the background task, and the IOException catch below
                // covers a failure to get it.
                String localNodeId = writer.localNodeIdProvider.getLocalNodeIdSync();
                // The matcher names the local node and this package's dismissal path, so items on
                // other nodes are left alone.
                writer
                    .dataApiWriter
                    .deleteDataItemsAsync(
                        DataApiWriter$DeleteMatcher.withNode(localNodeId)
                            .withPath(DismissalWriter.getDismissalDataItemPath(packageName)))
                    .subscribe(
                        exception -> {
                          // The callback gets null on success, so only a non-null exception is
                          // logged.
                          if (exception != null) {
                            Log.e("PackageUpdateReceiver", "Unable to delete dismissals", (Exception) exception);
                          }
                        });
              } catch (java.io.IOException e) {
                Log.e("PackageUpdateReceiver", "No local node for dismissal removal", e);
              }
            });
  }

  @Override
  public final BroadcastReceiver getBroadcastReceiver() {
    return this;
  }

  @Override
  public final IntentFilter getIntentFilter() {
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.intent.action.PACKAGE_ADDED");
    filter.addAction("android.intent.action.PACKAGE_CHANGED");
    filter.addAction("android.intent.action.PACKAGE_REMOVED");
    filter.addAction("android.intent.action.PACKAGE_FULLY_REMOVED");
    // With the package scheme, broadcasts whose data is not a package URI never reach onReceive.
    filter.addDataScheme("package");
    return filter;
  }
}
