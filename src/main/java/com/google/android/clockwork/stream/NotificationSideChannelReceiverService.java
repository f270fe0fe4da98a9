/*
 * Cancels side-channelled stream notifications for packages that were added, removed, restarted,
 * disabled through a change, or lost to unavailable external storage. onStartCommand hands each
 * intent to onReceiveWithWakelock. When that reports nothing pending, it releases the wakeful
 * intent and stops that start id at once. Otherwise each package binds StreamManagerService, and
 * every connection cancels its package's items and unbinds itself. The last of them to connect
 * does the release and stop.
 */
package com.google.android.clockwork.stream;

import android.support.v4.content.WakefulBroadcastReceiver;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

/**
 * Startable service for handling notification side channels.
 */
public class NotificationSideChannelReceiverService extends Service {
    private static final String TAG = "NotiSideChannelServc";

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        // True means that no binding is outstanding, so the wake lock and this start id can be
        // released now.
        boolean doneProcessing = onReceiveWithWakelock(intent, startId);
        if (doneProcessing) {
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
            stopSelf(startId);
        }

        // Not sticky, so the system will not restart the service with a null intent after its
        // process dies.
        return START_NOT_STICKY;
    }

    /**
     * If this returns true, assume we're done and clean up.
     */
    private boolean onReceiveWithWakelock(final Intent intent, final int startId) {
        // The intent and its action must be non-null here, because equals is called on the action.
        String action = intent.getAction();
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onReceive: " + action);
        }

        // Unrelated actions need no work and are reported done at once.
        if (!action.equals(Intent.ACTION_PACKAGE_ADDED) &&
            !action.equals(Intent.ACTION_PACKAGE_REMOVED) &&
            !action.equals(Intent.ACTION_PACKAGE_RESTARTED) &&
            !action.equals(Intent.ACTION_PACKAGE_CHANGED) &&
            !action.equals(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE)) {

            // Nothing for us to do.
            return true;
        }

        String[] packages = null;

        // This broadcast carries a list of packages. The others carry a package: URI whose
        // scheme-specific part is the name.
        if (action.equals(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE)) {
            packages = intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);
        } else {
            Uri packageUri = intent.getData();
            if (packageUri == null) {
                return true;
            }
            String packageName = packageUri.getSchemeSpecificPart();
            if (packageName == null) {
                return true;
            }
            // A change counts only when it leaves the whole app disabled. If the package is
            // unknown, the exception is logged and the cancel goes ahead.
            if (action.equals(Intent.ACTION_PACKAGE_CHANGED)) {
                try {
                    int state = getPackageManager().getApplicationEnabledSetting(packageName);
                    if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                            || state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                        // A component of the package was re-enabled and the package
                        // is now enabled.
                        return true;
                    }
                } catch (IllegalArgumentException e) {
                    Log.i(TAG, "Exception trying to look up app enabled setting", e);
                }
            }
            packages = new String[]{packageName};
        }

        boolean isBinding = false;
        // A one-element array, so the anonymous connections can decrement the count of successful
        // binds.
        final int[] pending = new int[1];
        if (packages != null && packages.length > 0) {
            for (final String package_ : packages) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "Cancelling side channelled notifications for '" + package_ +
                              "' in response to action " + action);
                }
                // A bind that returns false is not counted. If none succeed, the method returns
                // true and onStartCommand cleans up.
                if (StreamManagerService.bindForManager(
                    this,
                    new ServiceConnection() {
                        @Override
                        public void onServiceConnected(ComponentName name, IBinder service) {
                            StreamManagerService$StreamManagerBinder smService =
                                    (StreamManagerService$StreamManagerBinder) service;
                            smService.mService.mStreamManager
                                    .cancelAllSideChannelledForPackage(package_);
                            // Each connection unbinds itself; the last one releases the wakeful
                            // intent and stops this start id.
                            unbindService(this);
                            // With three packages bound, pending starts at 3. The first two
                            // connections leave 2 and 1 and return, and the third reaches 0 and
                            // releases the intent.
                            if (--pending[0] > 0) {
                                return;
                            }
                            final Intent i = intent;
                            WakefulBroadcastReceiver.completeWakefulIntent(i);
                            NotificationSideChannelReceiverService.this.stopSelf(startId);
                        }

                        @Override
                        public void onServiceDisconnected(ComponentName name) {
                        }
                    },
                    0)) {
                    pending[0]++;
                    isBinding = true;
                }
            }
        }
        return !isBinding;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, never bound.
        return null;
    }
}
