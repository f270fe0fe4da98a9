/*
 * Keeps a persisted set of package names that depend on the GMS version and drives periodic update
 * checks for them. An ADD intent adds the package from EXTRA_INSTALLER_PACKAGE_NAME to the set and
 * schedules a daily alarm that starts PackageChangesIntentService with that package's update
 * intent, but only when the flag chosen by isChinaDevice is on. REMOVE drops the package from the
 * set and cancels its alarm. RETRY cancels the alarm of every stored package and starts its update
 * at once. The SharedPreferences set is the only state the actions share, and IntentService
 * handles one intent at a time, so the read-copy-write steps here don't interleave.
 */
package com.google.android.clockwork.home.packagemanager;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.ArraySet;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.FeatureManager;
import unnamed.LogUtil;
import unnamed.SharedPreferencesLoader;
import unnamed.WearFlags;

public class AppGmsDependencyIntentService extends IntentService {
	@SuppressWarnings("unused")
	private static final String TAG = "AppGmsDepIntentSvc";

	private static final String ADD_GMS_DEPENDENCY = "com.google.android.clockwork.packagemanager.ADD_GMS_DEPENDENCY";
	private static final String REMOVE_GMS_DEPENDENCY = "com.google.android.clockwork.packagemanager.REMOVE_GMS_DEPENDENCY";
	static final String RETRY_INSTALLATIONS = "com.google.android.clockwork.packagemanager.RETRY_INSTALLATIONS";
	/**
	 * Key of the string set in SharedPreferences that all three actions read.
	 */
	private static final String GMS_APPS_DEPENDENT_ON_GMS_VERSION_KEY = "app_gms_dep_packages";

	/** Check for dependencies once per day */
	private static final long dependencyCheckIntervalMillis = TimeUnit.DAYS.toMillis(1);

	@Override
	protected final void onHandleIntent(Intent intent) {
		String action = intent.getAction();
		String installerPackageName;

		switch (action) {
			case ADD_GMS_DEPENDENCY:
				installerPackageName = intent.getStringExtra(Intent.EXTRA_INSTALLER_PACKAGE_NAME);

				boolean isGServicesDefined;
				String disabledMessage;
				// The gating flag depends on the device kind: isChinaDevice devices read
				// installerCheckGmsDependencyLe and others read installerCheckGmsDependency. When
				// the chosen flag is false, nothing is stored or scheduled.
				if (((FeatureManager) FeatureManager.LOG.get(this)).isChinaDevice()) {
					isGServicesDefined = (Boolean) WearFlags.installerCheckGmsDependencyLe.get();
					disabledMessage = "GServices \"installer_check_gms_dependency_le\" is not enabled.";
				} else {
					isGServicesDefined = (Boolean) WearFlags.installerCheckGmsDependency.get();
					disabledMessage = "GServices \"check_gms_version_dependency\" is not enabled.";
				}

				if (!isGServicesDefined) {
					LogUtil.warn(TAG, disabledMessage);
					return;
				}

				LogUtil.debugLoggableFormat(TAG, "Adding GMS App Dependency for %s", installerPackageName);

				SharedPreferences prefs = (SharedPreferences) SharedPreferencesLoader.logger.get(this);
				// The set returned by getStringSet must not be modified in place, so its contents
				// are copied into a new ArraySet, changed and written back whole. Adding a package
				// that is already present leaves the set as it was.
				Set<String> appEnabledGmsPackages = new ArraySet<>();

				// The contains check keeps addAll away from the null default of getStringSet on
				// first use.
				if (prefs.contains(GMS_APPS_DEPENDENT_ON_GMS_VERSION_KEY)) {
					appEnabledGmsPackages.addAll(
						prefs.getStringSet(GMS_APPS_DEPENDENT_ON_GMS_VERSION_KEY, null));
				}

				appEnabledGmsPackages.add(installerPackageName);

				prefs.edit()
					.putStringSet(GMS_APPS_DEPENDENT_ON_GMS_VERSION_KEY, appEnabledGmsPackages)
					.apply();

				// Request code 0 and flags 0 make getService reuse an existing PendingIntent for
				// an equal intent. cancelPackageAlarm rebuilds it with the same arguments so that
				// AlarmManager can match and cancel it.
				PendingIntent pendingIntent = PendingIntent.getService(this, 0,
					PackageChangesIntentService.buildPackageUpdateIntent(this, installerPackageName),
					0);

				AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
				// ELAPSED_REALTIME does not wake the device. The first check comes one day
				// (86,400,000 ms) from now, then roughly daily, since inexact repeating lets the
				// system batch deliveries.
				alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
					SystemClock.elapsedRealtime() + dependencyCheckIntervalMillis,
					dependencyCheckIntervalMillis,
					pendingIntent);
				break;
			case REMOVE_GMS_DEPENDENCY:
				installerPackageName = intent.getStringExtra(Intent.EXTRA_INSTALLER_PACKAGE_NAME);
				LogUtil.debugLoggableFormat(TAG, "Removing GMS App Dependency for %s", installerPackageName);

				prefs = (SharedPreferences) SharedPreferencesLoader.logger.get(this);

				// Without a stored set there is nothing to remove, and the alarm is left alone.
				if (prefs.contains(GMS_APPS_DEPENDENT_ON_GMS_VERSION_KEY)) {
					appEnabledGmsPackages = new ArraySet<>();
					appEnabledGmsPackages.addAll(
						prefs.getStringSet(GMS_APPS_DEPENDENT_ON_GMS_VERSION_KEY, null));
					appEnabledGmsPackages.remove(installerPackageName);
					prefs.edit()
						.putStringSet(GMS_APPS_DEPENDENT_ON_GMS_VERSION_KEY, appEnabledGmsPackages)
						.apply();

					cancelPackageAlarm(installerPackageName);
				}
				break;
			case RETRY_INSTALLATIONS:
				LogUtil.debugLoggable(TAG, "Retrying installation of all apps that depended on GMS version.");
				prefs = (SharedPreferences) SharedPreferencesLoader.logger.get(this);
				// The set is only read here, so it is iterated without copying. Packages stay in
				// it until a REMOVE action arrives, so every later retry covers them again.
				Set<String> packagesDependentOnGmsVersion = prefs.getStringSet(
					GMS_APPS_DEPENDENT_ON_GMS_VERSION_KEY, null);

				if (packagesDependentOnGmsVersion != null) {
					for (String packageName : packagesDependentOnGmsVersion) {
						LogUtil.debugLoggableFormat(TAG, "Retrying installation of package %s", packageName);
						// The daily alarm is cancelled because the update is started right away by
						// startService.
						cancelPackageAlarm(packageName);
						startService(PackageChangesIntentService.buildPackageUpdateIntent(this, packageName));
					}
				}
				break;
			default:
				LogUtil.error(TAG, "Unexpected action " + action);
		}
	}

	/**
	 * Cancels check for package updates for given package name.
	 */
	private void cancelPackageAlarm(String packageName) {
		PendingIntent pendingIntent = PendingIntent.getService(this, 0,
			PackageChangesIntentService.buildPackageUpdateIntent(this, packageName), 0);

		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(pendingIntent);
	}

	public AppGmsDependencyIntentService() {
		super(AppGmsDependencyIntentService.class.getName());
	}
}
