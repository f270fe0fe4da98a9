/*
 * Serves a read-only content provider over Wearable data items that describe companion APKs. It
 * returns cursors of available wearable apps and of per-package permissions, and file descriptors
 * for wearable APKs and icon assets. Each query and openFile call first runs enforceCallerAccess,
 * then classifies the URI with getType and dispatches on the returned MIME type, so a URI that
 * getType rejects never reaches the data. The data items live under CompanionUtil's APK paths, and
 * each holds a DataMap with a wearables submap, permission lists and an optional icon asset. Icon
 * URIs built by the available-apps query are the ones openFile later resolves by digest.
 */
package com.google.android.clockwork.home.packagemanager;

import com.google.android.gms.wearable.Wearable;

import com.google.android.clockwork.host.WearableHostUtil;

import com.google.android.clockwork.host.WearableHost;

import android.app.ActivityManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import unnamed.CompanionUtil;
import unnamed.LogUtil;
import unnamed.TimerEvent;
import unnamed.WearableApkInfo;
import unnamed.WearableHelper;

import com.google.common.base.Preconditions;

/**
 * Provides access to the companion APKs and their corresponding information.
 */
public class WearablePackageInfoProvider extends ContentProvider {
	/**
	 * Each permission row is (name, 1) when granted or (name, 0) when not.
	 */
	private static final String[] PERMISSION_COLUMNS = new String[] { "permission",
		"permissionGranted" };

	@SuppressWarnings("unused")
	private static final String TAG = "WearablePackageInfoP";
	/**
	 * Accepts dot-separated segments that each start with a letter followed by word characters:
	 * com.example.app and a_b.c9 match, while 9app, com..app and com.example. do not. It is
	 * applied to URI path segments before they are used to build data paths.
	 */
	private static final Pattern PACKAGE_NAME_PATTERN =
		Pattern.compile("^([a-zA-Z]\\w*\\.)*[a-zA-Z]\\w*$");
	/**
	 * Column order must match the Object arrays passed to addRow in query: installed holds 1 or 0,
	 * and application_icon holds an ICON_URI string or null.
	 */
	private static final String[] PACKAGE_COLUMNS = new String[] {
		"package_name", "wearable_package_name", "installed",
		"application_name", "application_icon"
	};

	/**
	 * The base {@link android.net.Uri} for app icons. Will be followed by the digest of the icon
	 * asset.
	 */
	private static final Uri ICON_URI =
		Uri.parse("content://com.google.android.clockwork.home.provider/icon");

	/**
	 * The base {@link Uri} for the per-package host URIs.
	 */
	public static final Uri HOST_URI =
		Uri.parse("content://com.google.android.clockwork.home.provider/host");

	/**
	 * Makes sure the caller is authorized to access the URIs.
	 * <ul>
	 * <li>If the caller is an application defined within the system, the access is granted.
	 * <li>If the caller has the com.google.android.permission.INSTALL_WEARABLE_PACKAGES permission
	 * granted, access is granted.
	 * <li>If the caller has a content URI permission granted for the given URI, access is
	 * granted.
	 * </ul>
	 *
	 * @param uri The URI that is backing the command
	 * @throws java.lang.SecurityException If the caller is not allowed to make the commands.
	 */
	private void enforceCallerAccess(final Uri uri) {
		Context context = getContext();
		int pid = Binder.getCallingPid();
		int uid = Binder.getCallingUid();

		// Calls from this provider's own uid skip every check.
		if (uid != Process.myUid()) {
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> appProcessInfoList =
				activityManager.getRunningAppProcesses();

			// The calling pid is matched against the running processes, and only the first package
			// listed for that process is examined. A null list goes straight to the permission
			// checks.
			if (appProcessInfoList != null) {
				for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfoList) {
					if (appProcessInfo.pid == pid) {
						try {
							PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appProcessInfo.pkgList[0], 0);

							if (packageInfo != null && packageInfo.applicationInfo != null) {
								if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
									LogUtil.debugLoggableFormat(TAG, "%d is a system app.", pid);
									return;
								}
							}
						} catch (PackageManager.NameNotFoundException e) {
							LogUtil.errorWithThrowable(TAG, e, "Could not find package information.");
							// An unknown package ends the process search and leaves the decision
							// to the two permission checks below.
							break;
						}
					}
				}
			}

			if (context.checkPermission("com.google.android.permission.INSTALL_WEARABLE_PACKAGES", pid, uid) ==
				PackageManager.PERMISSION_GRANTED) {
				return;
			}

			// A read grant for this exact URI is the last check. Failing it throws
			// SecurityException, which aborts the calling query or openFile.
			if (context.checkUriPermission(uri, pid, uid, Intent.FLAG_GRANT_READ_URI_PERMISSION) !=
				PackageManager.PERMISSION_GRANTED) {
				throw new SecurityException(
					"Permission Denial: reading "
						+ getClass().getName()
						+ " uri "
						+ uri.toString()
						+ " from pid="
						+ pid
						+ ", uid="
						+ uid);
			}
		}
	}

	@Override
	public final String getType(Uri uri) {
		if (uri == null) {
			throw new IllegalArgumentException("URI passed in is null.");
		}

		List<String> pathSegments = uri.getPathSegments();
		// If the uri is in the format content://.../available_apks or content://.../icon
		if (pathSegments.size() > 0 && "com.google.android.clockwork.home.provider".equals(uri.getEncodedAuthority())) {
			if ("available_apks".equals(pathSegments.get(0))) {
				return "vnd.android.cursor.item/available_wearable_apks";
			} else if ("icon".equals(pathSegments.get(0))) {
				return "vnd.android.cursor.item/icon";
			}
		}

		// If the uri is in the format content://.../host/${PACKAGE_NAME}/wearable/... or
		// content://.../host/${PACKAGE_NAME}/permissions
		if (pathSegments.size() >= 3
			&& "com.google.android.clockwork.home.provider".equals(uri.getEncodedAuthority())
			&& "host".equals(pathSegments.get(0))) {
			// Example: .../host/com.example/wearable/com.example.wear has segments host,
			// com.example, wearable, com.example.wear, so segment 2 selects the APK type. A host
			// URI with only two segments skips this block and throws below.
			if ("wearable".equals(pathSegments.get(2))) {
				return "vnd.android.cursor.item/wearable_apk";
			} else if ("permissions".equals(pathSegments.get(2))) {
				return "vnd.android.cursor.item/wearable_permissions";
			}
		}

		// Any other authority or layout ends here, and since query and openFile call getType
		// before touching data, they fail with this exception too.
		throw new IllegalArgumentException("Invalid URI " + uri.toString());
	}

	@Override
	public final ParcelFileDescriptor openFile(Uri uri, String mode) {
		if (uri == null) {
			throw new IllegalArgumentException("URI passed in is null.");
		}

		// Access is checked before getType, so an unauthorized caller gets SecurityException even
		// for a malformed URI.
		enforceCallerAccess(uri);

		String type = getType(uri);
		if ("vnd.android.cursor.item/wearable_apk".equals(type)) {
			Context context = getContext();
			String companionPackageName = getPackageNameFromUri(uri);
			// getType accepts host/pkg/wearable with only three segments, but this check needs a
			// fourth segment naming the wearable package and throws IllegalArgumentException
			// without it.
			Preconditions.checkArgument(uri.getPathSegments().size() > 3
				&& uri.getPathSegments().get(2).equals("wearable"));
			String wearablePackageName = uri.getPathSegments().get(3);
			Preconditions.checkArgument(PACKAGE_NAME_PATTERN.matcher(wearablePackageName).matches());
			// Blocks until the Wearable data items at the companion package's APK path are
			// returned.
			DataItemBuffer buffer =
				(DataItemBuffer) WearableHost.await(Wearable.DataApi.getDataItems(WearableHost.getSharedClient(), WearableHostUtil.pathToWearUri(CompanionUtil.buildApkPath(context, companionPackageName))));

			DataItem dataItem;
			Status status = buffer.getStatus();
			if (!status.isSuccess()) {
				LogUtil.error("WearablePkgInstaller", TimerEvent.joinStringAndObject(companionPackageName,
					status, "Error finding asset for package: ", ": "));
				// The buffer is released here only on failure; on success it is handed to
				// getFirstDataItemAndRelease.
				buffer.release();
				return null;
			} else {
				dataItem = WearableHostUtil.getFirstDataItemAndRelease(buffer);
			}
			if (dataItem == null) {
				LogUtil.error("WearablePkgInstaller", "Could not find dataItem for package: "
					+ companionPackageName);
				return null;
			}

			WearableHelper helper = WearableHelper.fromDataItem(dataItem);
			// download_only items are served from the locally stored APK file for the wearable
			// package, opened read-only. A missing file yields null rather than an exception.
			if (((DataMap) helper.secondary).getBoolean("download_only", false)) {
				File apkFile = CompanionUtil.getEmbeddedApkFile(context, wearablePackageName);
				try {
					return ParcelFileDescriptor.open(apkFile, ParcelFileDescriptor.MODE_READ_ONLY);
				} catch (FileNotFoundException fnfe) {
					return null;
				}
			}

			// Otherwise the APK comes from the apk asset in the wearables submap under the
			// wearable package's key. A missing submap, key or asset falls through to the error
			// log and null.
			DataMap wearablesMap = ((DataMap) helper.secondary).getDataMap("wearables");
			if (wearablesMap != null) {
				Set<String> wearKeys = wearablesMap.keySet();
				for (String wearKey : wearKeys) {
					if (wearablePackageName.equals(wearKey)) {
						DataMap eachWearable = wearablesMap.getDataMap(wearKey);
						if (eachWearable != null) {
							Asset eachApk = eachWearable.getAsset("apk");
							if (eachApk != null) {
								return CompanionUtil.loadAssetFile(eachApk);
							}
						}
					}
				}
			}

			LogUtil.error("WearablePkgInstaller", TimerEvent.concatStrings(
				wearablePackageName,
				companionPackageName, "Did not find an asset for ", "; wearable package "));
			return null;
		} else if ("vnd.android.cursor.item/icon".equals(type)) {
			// The last segment is the asset digest that query appended to ICON_URI, so
			// Asset.createFromRef rebuilds the asset it names.
			Asset eachAsset = Asset.createFromRef(uri.getLastPathSegment());
			return CompanionUtil.loadAssetFile(eachAsset);
		} else {
			// The available_apks type has no file, so openFile returns null for it.
			return null;
		}
	}

	// Load permissions from asset manager.
	private Cursor queryForPermissions(Uri uri) {
		String packageName = getPackageNameFromUri(uri);
		if (TextUtils.isEmpty(packageName)) {
			LogUtil.error(TAG, "Could not find package name from the URI " + uri.toString());
			return null;
		}
		List<String> grantedPermissions = new ArrayList<>();
		List<String> ungrantedPermissions = new ArrayList<>();
		Context context = getContext();
		if (packageName == null) {
			throw new IllegalStateException("Either package name or perms list were null.");
		}
		// Reads the same companion data item that openFile uses, keyed by the package name from
		// path segment 1.
		DataItemBuffer buffer =
			(DataItemBuffer) WearableHost.await(Wearable.DataApi.getDataItems(WearableHost.getSharedClient(), WearableHostUtil.pathToWearUri(CompanionUtil.buildApkPath(context, packageName))));

		DataItem dataItem;
		Status status = buffer.getStatus();
		if (!status.isSuccess()) {
			LogUtil.error("WearablePkgInstaller", TimerEvent.joinStringAndObject(packageName,
				status, "Error finding asset for package: ", ": "));
			buffer.release();
		} else if ((dataItem = WearableHostUtil.getFirstDataItemAndRelease(buffer)) == null) {
			LogUtil.error("WearablePkgInstaller",
				TimerEvent.wrapString(packageName, "Could not find dataItem for package: ",
					" while getting permissions"));
		} else {
			WearableHelper helper = WearableHelper.fromDataItem(dataItem);
			DataMap map = (DataMap) helper.secondary;
			// Either list may be absent, and then it adds no rows.
			if (map.containsKey("host_granted_permissions")) {
				grantedPermissions.addAll(map.getStringArrayList("host_granted_permissions"));
			}
			if (map.containsKey("host_ungranted_permissions")) {
				ungrantedPermissions.addAll(map.getStringArrayList("host_ungranted_permissions"));
			}
			// Granted rows come first: granted [A] and ungranted [B, C] give a capacity of 3 and
			// rows (A,1), (B,0), (C,0). Duplicates in the lists are kept.
			MatrixCursor cursor = new MatrixCursor(PERMISSION_COLUMNS, grantedPermissions.size()
				+ ungrantedPermissions.size());
			for (int grantedIndex = 0, grantSize = grantedPermissions.size(); grantedIndex < grantSize;
						grantedIndex++) {
				cursor.addRow(new Object[]{ grantedPermissions.get(grantedIndex), 1 });
			}
			for (int ungrantedIndex = 0, ungrantSize = ungrantedPermissions.size();
						ungrantedIndex < ungrantSize; ungrantedIndex++) {
				cursor.addRow(new Object[]{ ungrantedPermissions.get(ungrantedIndex), 0 });
			}
			return cursor;
		}
		// Reached after both failure branches above, so callers get null instead of an empty
		// cursor.
		LogUtil.error(TAG, "Could not get the permissions from the AssetManager");
		return null;
	}

	@Override
	public final Cursor query(
		Uri uri, String[] projection, String selection, String[] selectionArgs, String order) {
		if (uri == null) {
			throw new IllegalArgumentException("URI passed in is null.");
		}
		enforceCallerAccess(uri);
		String type = getType(uri);
		// Icon and APK types pass getType but reach default here, so query throws
		// UnsupportedOperationException for them.
		switch (type) {
			case "vnd.android.cursor.item/available_wearable_apks":
				PackageManager packageManager = getContext().getPackageManager();
				// Fetched once with flags 0 and scanned linearly for every wearable row to fill
				// the installed column.
				List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
				// Filter type 1 is the DataApi prefix filter, so every item whose path starts with
				// the APK directory is returned. The await gives up after 2000 ms.
				DataItemBuffer buffer =
					(DataItemBuffer) Wearable.DataApi.getDataItems(WearableHost.getSharedClient(), WearableHostUtil.pathToWearUri(CompanionUtil.getApkDirectory(getContext())), 1).await(2000L, TimeUnit.MILLISECONDS);

				MatrixCursor cursor2 = new MatrixCursor(PACKAGE_COLUMNS, buffer.getCount());
				// Items are walked from last to first, so rows come out in reverse buffer order.
				for (int bufferIndex = (buffer.getCount() - 1); bufferIndex >= 0; bufferIndex--) {
					DataItem eachDataItem = buffer.get(bufferIndex);
					String eachCompanionPackage = CompanionUtil.stripApkPathPrefix(getContext(), eachDataItem.getUri().getPath());
					// The item for this app's own package never produces rows.
					if (getContext().getPackageName().equals(eachCompanionPackage)) {
						continue;
					}
					WearableHelper eachHelper = WearableHelper.fromDataItem(eachDataItem);
					DataMap eachDataMap = (DataMap) eachHelper.secondary;
					WearableApkInfo eachWearable;
					Asset watchIcon;
					// Recreated for each companion item and keyed by wearable package name, so
					// each wearable appears at most once per item.
					Map<String, WearableApkInfo> unknownPackages = new ArrayMap<>();
					Set<String> grantedPermissions = new TreeSet<>();
					Set<String> ungrantedPermissions = new TreeSet<>();
					String appName = eachDataMap.getString("application_label");

					int status = eachDataMap.getInt("status");
					String fingerprint = eachDataMap.getString("fingerprint");
					long lastForceInstallTimestamp = eachDataMap.getLong("last_force_install_timestamp");
					int sdkVersion = eachDataMap.getInt("companion_sdk_version");
					int companionVersion = eachDataMap.getInt("companion_device_version");

					if (eachDataMap.containsKey("host_granted_permissions")) {
						ArrayList<String> granted = eachDataMap.getStringArrayList("host_granted_permissions");
						grantedPermissions.clear();
						grantedPermissions.addAll(granted);
					}
					if (eachDataMap.containsKey("host_ungranted_permissions")) {
						ArrayList<String> ungranted = eachDataMap.getStringArrayList("host_ungranted_permissions");
						ungrantedPermissions.clear();
						ungrantedPermissions.addAll(ungranted);
					}

					if (eachDataMap.containsKey("wearables")) {
						DataMap wearables = eachDataMap.getDataMap("wearables");
						Set<String> wearablePackageNames = wearables.keySet();
						for (String wearablePackageName : wearablePackageNames) {
							DataMap wearableDataMap = wearables.getDataMap(wearablePackageName);
							eachWearable = new WearableApkInfo(wearablePackageName, wearableDataMap.getBoolean("unbundled"));
							eachWearable.checksum = wearableDataMap.getString("checksum");
							wearableDataMap.getAsset("apk");
							eachWearable.apkCount = wearableDataMap.getInt("apk_count");
							unknownPackages.put(eachWearable.packageName, eachWearable);
						}
					}

					// The icon is shared by every row built from this companion item.
					if (eachDataMap.containsKey("application_icon")) {
						watchIcon = eachDataMap.getAsset("application_icon");
					} else {
						watchIcon = null;
					}

					boolean onlyDownloadEmbedded = eachDataMap.getBoolean("download_only", false);

					// Status 1 marks an app that was uninstalled.
					if (status == 1) {
						LogUtil.debugLoggableFormat(TAG, "Skipping %s as it was uninstalled.", eachCompanionPackage);
					} else {
						// One row is added per wearable with a nonzero apk_count. A companion
						// whose wearables map holds two such packages gives two rows sharing
						// package_name, application_name and application_icon.
						for (Map.Entry<String, WearableApkInfo> entry : unknownPackages.entrySet()) {
							String packageName = entry.getValue().packageName;
							if (entry.getValue().apkCount == 0) {
								LogUtil.debugLoggableFormat(TAG, "Skipping %s as it does not have an apk.", packageName);
								continue;
							}
							String companionIconPath = null;
							if (watchIcon != null) {
								String iconAssetDigest = watchIcon.getDigest();
								companionIconPath =
									ICON_URI.buildUpon().appendPath(iconAssetDigest).build().toString();
							}
							boolean installed = false;
							for (PackageInfo packageInfo : installedPackages) {
								// The wearable package name, not the companion one, is matched
								// against the packages installed on this device.
								if (packageInfo.applicationInfo.packageName.equals(packageName)) {
									installed = true;
									break;
								}
							}
							cursor2.addRow(new Object[] {
								eachCompanionPackage, packageName,
								(installed ? 1 : 0), appName, companionIconPath
							});
						}
					}
				}
				// Released only after all rows are added, since every data item is read from the
				// buffer inside the loop.
				buffer.release();
				return cursor2;
			case "vnd.android.cursor.item/wearable_permissions":
				return queryForPermissions(uri);
			default:
				throw new UnsupportedOperationException("Query is not supported.");
		}
	}

	/**
	 * Shared by openFile and queryForPermissions, it needs at least two path segments. It throws
	 * IllegalArgumentException when segment 0 is not host or segment 1 fails PACKAGE_NAME_PATTERN,
	 * so host/com.example/permissions returns com.example.
	 */
	static final String getPackageNameFromUri(Uri uri) {
		Preconditions.checkArgument(uri.getPathSegments().get(0).equals("host"));
		String packageName = uri.getPathSegments().get(1);
		Preconditions.checkArgument(PACKAGE_NAME_PATTERN.matcher(packageName).matches());
		return packageName;
	}

	/**
	 * The provider is read-only: update, insert and delete all throw
	 * UnsupportedOperationException.
	 */
	@Override
	public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("Update is not supported.");
	}

	@Override
	public final boolean onCreate() {
		// Nothing is prepared at creation; each call gets its context, package manager and data
		// client when it runs.
		return true;
	}

	@Override
	public final Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("Insert is not supported.");
	}

	@Override
	public final int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("Delete is not supported.");
	}
}
