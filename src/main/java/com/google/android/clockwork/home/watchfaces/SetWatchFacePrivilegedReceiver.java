/*
 * Takes a broadcast that names a watch face either by full component or by package, turns it into
 * a ComponentName, and submits it to HeadlessWatchFaceManager. A package is resolved to a
 * component through the WatchFacePackageManager singleton. The component extra is used whenever it
 * is present, even if a package extra is also given. Missing, null or unresolvable input is logged
 * and dropped without any change, and the main-thread check matches the one that submit requires.
 */
package com.google.android.clockwork.home.watchfaces;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

public class SetWatchFacePrivilegedReceiver extends WakefulBroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        ComponentName componentName;
        ThreadUtils.checkOnMainThread();
        // A component extra that is present but null ends processing here, without falling back to
        // package_name.
        if (intent.hasExtra("watch_face_component")) {
            ComponentName extraComponentName = (ComponentName) intent.getParcelableExtra("watch_face_component");
            if (Log.isLoggable("SetWatchFace", Log.DEBUG)) {
                String intentString = String.valueOf(intent);
                String componentString = String.valueOf(extraComponentName);
                Log.d("SetWatchFace", new StringBuilder(String.valueOf(intentString).length() + 11 + String.valueOf(componentString).length()).append("onReceive ").append(intentString).append(" ").append(componentString).toString());
            }
            if (extraComponentName == null) {
                Log.w("SetWatchFace", "No watch face name provided");
                return;
            }
            componentName = extraComponentName;
        } else if (intent.hasExtra("package_name")) {
            String stringExtra = intent.getStringExtra("package_name");
            WatchFaceResolver watchFaceResolver = (WatchFaceResolver) WatchFacePackageManager.INSTANCE.get(context);
            if (Log.isLoggable("SetWatchFace", Log.DEBUG)) {
                String intentString = String.valueOf(intent);
                String packageString = String.valueOf(stringExtra);
                Log.d("SetWatchFace", new StringBuilder(String.valueOf(intentString).length() + 12 + String.valueOf(packageString).length()).append("onReceive: ").append(intentString).append(" ").append(packageString).toString());
            }
            ComponentInfo resolveWatchFaceInPackage = watchFaceResolver.resolveWatchFaceInPackage(stringExtra);
            // A resolution that is null or has an empty name counts as no watch face. Otherwise
            // the component is built from the given package and the resolved class name.
            if (resolveWatchFaceInPackage == null || TextUtils.isEmpty(resolveWatchFaceInPackage.name)) {
                String packageString = String.valueOf(stringExtra);
                // String.valueOf turns a null package into "null", so the second branch runs only
                // for an empty package string.
                Log.w("SetWatchFace", packageString.length() != 0 ? "No watch faces available in package ".concat(packageString) : new String("No watch faces available in package "));
                return;
            }
            componentName = new ComponentName(stringExtra, resolveWatchFaceInPackage.name);
        } else {
            // Reached when neither extra is present, so nothing is submitted.
            String intentString = String.valueOf(intent);
            Log.w("SetWatchFace", new StringBuilder(String.valueOf(intentString).length() + 37).append("Intent did not have enough metadata: ").append(intentString).toString());
            return;
        }
        ((HeadlessWatchFaceManager) HeadlessWatchFaceManager.INSTANCE.get(context)).configureCurrentWatchFace(componentName).submit();
    }
}
