/*
 * Reacts to package added and removed broadcasts, taking the package name from the intent's data
 * URI. An added Google Search package triggers a notification-refresh broadcast to it. On
 * isChinaDevice devices, an added GMS package starts RETRY_INSTALLATIONS, and added or removed
 * packages are posted through CompanionUtil.
 */
package com.google.android.clockwork.home.packagemanager;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.google.android.clockwork.home.tmp.stream.lib.MigrationStreamManager;

import unnamed.CompanionUtil;
import unnamed.FeatureManager;
import unnamed.LogUtil;
import unnamed.TimerEvent;

/**
 * Handles package added and removed broadcasts: asks Google Now to refresh its notifications and,
 * on LE devices, passes the change on to the installation of GMS-dependent apps.
 */
public class PackageChangesNotificationService extends Hilt_PackageChangesNotificationService {
	private static final String TAG = "PackageChangesNotifSvc";
	/**
	 * Used only as the argument to CompanionUtil.postPackageNotification.
	 */
	public MigrationStreamManager dependencyInstaller;

	@Override
	protected final void onHandleIntent(Intent intent) {
		try {
			String action = intent.getAction();
			Uri uri = intent.getData();
			if (uri == null) {
				LogUtil.error(TAG, TimerEvent.appendObject(intent, "Expecting a URI in "));
				return;
			}
			// For a data URI such as package:com.example.app, the scheme-specific part is
			// com.example.app.
			String packageName = uri.getSchemeSpecificPart();
			if (packageName == null) {
				LogUtil.error(TAG, "Expecting a package name.");
				return;
			}

			boolean isInstallation = Intent.ACTION_PACKAGE_ADDED.equals(action);
			if (isInstallation) {
				LogUtil.debugLoggableFormat(TAG, "Install notification for %s not shown.", packageName);
				if ("com.google.android.googlequicksearchbox".equals(packageName)) {
					LogUtil.debugLoggable(TAG, "Broadcast sent to update Google Now.");
					Intent googleNowIntent = new Intent("com.google.android.googlequicksearchbox.UPDATE_NOTIFICATIONS").setPackage("com.google.android.googlequicksearchbox");
					sendBroadcast(googleNowIntent);
				}

				if (!((FeatureManager) FeatureManager.LOG.get(this)).isChinaDevice()) {
					LogUtil.debugLoggable(TAG, "This is not an LE device, so not "
							+ "installing GMS-dependent apps.");
				} else {
					// Installing com.google.android.gms itself sends RETRY_INSTALLATIONS, so
					// AppGmsDependencyIntentService restarts updates for every package it stored.
					// The notification below is still posted for the GMS package too.
					if ("com.google.android.gms".equals(packageName)) {
						Intent retryInstallIntent = new Intent(this, AppGmsDependencyIntentService.class)
								.setAction(AppGmsDependencyIntentService.RETRY_INSTALLATIONS);
						startService(retryInstallIntent);
					}

					CompanionUtil.postPackageNotification(dependencyInstaller, packageName);
				}
			} else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
				if (((FeatureManager) FeatureManager.LOG.get(this)).isChinaDevice()) {
					CompanionUtil.postPackageNotification(dependencyInstaller, packageName);
				}
			}
		} finally {
			// Must run on every path, including the early returns above, to release the wake lock
			// that WakefulBroadcastReceiver took for this intent.
			WakefulBroadcastReceiver.completeWakefulIntent(intent);
		}
	}
}
