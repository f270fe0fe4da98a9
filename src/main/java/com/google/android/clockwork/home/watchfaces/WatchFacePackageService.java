/*
 * Keeps the watch faces published to the companion in line with the faces installed on the watch.
 * Requests are handled one at a time on the IntentService worker thread. Each request picks either
 * every face or one package's faces through a predicate. It then publishes each picked face that
 * has both a metadata bundle and a preview drawable through the CompanionWatchFaceNotifier. Last,
 * it deletes any locally held face that the same predicate picks but this pass did not publish.
 * The Bluetooth mode manager, resolver and notifier are set in onCreate, which the IntentService
 * lifecycle runs before onHandleIntent.
 */
package com.google.android.clockwork.home.watchfaces;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.support.v4.util.ArraySet;
import android.util.Log;

import com.google.android.clockwork.settings.utils.BluetoothModeManager;
import com.google.android.clockwork.settings.utils.DefaultBluetoothModeManager;
import com.google.common.base.Predicate;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.google.common.base.Preconditions;

public final class WatchFacePackageService extends IntentService {
    /**
     * Matches every component, so a full update publishes all eligible faces and may prune any
     * published face.
     */
    private static final Predicate UPDATE_ALL_FACES_PREDICATE = new Predicate() {
        @Override // com.google.common.base.Predicate
        public final boolean apply(Object obj) {
            return true;
        }

        public final String toString() {
            return "Predicate[true]";
        }
    };
    private BluetoothModeManager bluetoothModeManager;
    private CompanionWatchFaceNotifier companionNotifier;
    private WatchFaceInfoResolver watchFaceResolver;

    public WatchFacePackageService() {
        super("WFPackageService");
    }

    /**
     * Takes the three collaborators from their shared suppliers; onHandleIntent and
     * updateWatchFaces use them without null checks.
     */
    public final void onCreate() {
        super.onCreate();
        BluetoothModeManager manager = (BluetoothModeManager) DefaultBluetoothModeManager.INSTANCE.get(this);
        WatchFaceInfoResolver resolverImpl = (WatchFaceInfoResolver) WatchFaceInfoResolverImpl.INSTANCE.get(this);
        CompanionWatchFaceNotifier notifier = (CompanionWatchFaceNotifier) DataItemCompanionWatchFaceNotifier.INSTANCE.get(this);
        this.bluetoothModeManager = manager;
        this.watchFaceResolver = resolverImpl;
        this.companionNotifier = notifier;
    }

    @Override // android.app.IntentService
    protected final void onHandleIntent(Intent intent) {
        // A null intent returns before the try block, so completeWakefulIntent is not reached for
        // it.
        if (intent == null) {
            Log.w("WFPackageService", "Intent was null. Not doing any updates.");
            return;
        }
        try {
            // Lowest thread priority: updates run in the background.
            android.os.Process.setThreadPriority(19);
            String action = intent.getAction();
            // Mode 0, which the log calls unknown, ends the request before any publishing or
            // pruning; the finally block still runs.
            if (this.bluetoothModeManager.getBluetoothMode() == 0) {
                Log.i("WFPackageService", "Bluetooth mode is unknown. Not doing any updates.");
                return;
            }
            switch (action) {
                case "com.google.android.clockwork.home.watchfaces.action.UPDATE_ALL_PACKAGES":
                    updateWatchFaces(UPDATE_ALL_FACES_PREDICATE);
                    return;
                case "com.google.android.clockwork.home.watchfaces.action.UPDATE_SINGLE_PACKAGE":
                    String stringExtra = intent.getStringExtra("watch_face_package");
                    // A missing package extra throws NullPointerException here, and the finally
                    // block still completes the wakeful intent.
                    Preconditions.checkNotNull(stringExtra);
                    updateWatchFaces(new PackagePredicate(stringExtra));
                    return;
                default:
                    String valueOf = String.valueOf(action);
                    Log.e("WFPackageService", valueOf.length() != 0 ? "Unsupported intent action: ".concat(valueOf) : new String("Unsupported intent action: "));
                    return;
            }
        } finally {
            // Releases the wake lock held for this intent if it was started through
            // WakefulBroadcastReceiver.startWakefulService; because it sits in finally, it also
            // runs on the early returns and on any exception.
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
    }

    /**
     * Runs in two passes. The first walks all resolved faces, publishes those the predicate
     * accepts and records their components in arraySet. The second walks the faces the notifier
     * holds locally and deletes each one the predicate accepts that is missing from arraySet. For
     * example, take a predicate for package p, installed faces p/A and p/B where p/B has no
     * preview, and local faces p/A, p/B and q/C: pass one publishes p/A, and pass two deletes p/B
     * while q/C stays because the predicate rejects it.
     */
    private final void updateWatchFaces(Predicate predicate) {
        if (Log.isLoggable("WFPackageService", Log.DEBUG)) {
            String valueOf = String.valueOf(predicate);
            StringBuilder sb = new StringBuilder(String.valueOf(valueOf).length() + 33);
            sb.append("updateWatchFaces with predicate: ");
            sb.append(valueOf);
            Log.d("WFPackageService", sb.toString());
        }
        ArraySet arraySet = new ArraySet();
        for (WatchFaceInfo watchFaceInfo : (List<WatchFaceInfo>) this.watchFaceResolver.getAllWatchFaces()) {
            ComponentName componentName = watchFaceInfo.getComponentName();
            if (predicate.apply(componentName)) {
                Bundle bundle = this.watchFaceResolver.getBundle(watchFaceInfo);
                // Faces without a metadata bundle are skipped and left out of arraySet, so any
                // copy published earlier is pruned below.
                if (bundle == null) {
                    String infoString = String.valueOf(watchFaceInfo);
                    StringBuilder nullBundleMessage = new StringBuilder(String.valueOf(infoString).length() + 36);
                    nullBundleMessage.append("Watch face bundle is null. Skipping ");
                    nullBundleMessage.append(infoString);
                    Log.w("WFPackageService", nullBundleMessage.toString());
                } else {
                    // Null when the bundle has no companion configuration entry; the null goes to
                    // the notifier as it is.
                    String string = bundle.getString("com.google.android.wearable.watchface.companionConfigurationAction");
                    Drawable previewImage = this.watchFaceResolver.getPreviewImage(watchFaceInfo);
                    if (previewImage == null) {
                        String infoString = String.valueOf(watchFaceInfo);
                        StringBuilder missingPreviewMessage = new StringBuilder(String.valueOf(infoString).length() + 62);
                        missingPreviewMessage.append("The preview drawable of the watch face ");
                        missingPreviewMessage.append(infoString);
                        missingPreviewMessage.append(" could not be retrieved");
                        Log.w("WFPackageService", missingPreviewMessage.toString());
                    } else {
                        if (Log.isLoggable("WFPackageService", Log.VERBOSE)) {
                            String infoString = String.valueOf(watchFaceInfo);
                            String configAction = String.valueOf(string);
                            StringBuilder configMessage = new StringBuilder(String.valueOf(infoString).length() + 34 + String.valueOf(configAction).length());
                            configMessage.append("Watch face : ");
                            configMessage.append(infoString);
                            configMessage.append(" with config action: ");
                            configMessage.append(configAction);
                            Log.v("WFPackageService", configMessage.toString());
                        }
                        this.companionNotifier.addVisibleWatchFace(watchFaceInfo, string, previewImage);
                        // Only faces that reached the notifier are recorded, and that record is
                        // what keeps them from being pruned.
                        arraySet.add(watchFaceInfo.getComponentName());
                    }
                }
            }
        }
        Collection localWatchFaces = this.companionNotifier.getLocalWatchFaces();
        // With no local list nothing is pruned, but the faces published above stay published.
        if (localWatchFaces == null) {
            Log.w("WFPackageService", "Cannot find existing watch faces to prune");
            return;
        }
        Iterator it = localWatchFaces.iterator();
        while (it.hasNext()) {
            ComponentName localWatchFace = (ComponentName) it.next();
            // Both tests are needed: the predicate keeps a single-package update from deleting
            // faces of other packages that this pass never looked at.
            if (!arraySet.contains(localWatchFace) && predicate.apply(localWatchFace)) {
                if (Log.isLoggable("WFPackageService", Log.VERBOSE)) {
                    String componentString = String.valueOf(localWatchFace);
                    StringBuilder removeMessage = new StringBuilder(String.valueOf(componentString).length() + 32);
                    removeMessage.append("Removing outdated DataItem for: ");
                    removeMessage.append(componentString);
                    Log.v("WFPackageService", removeMessage.toString());
                }
                this.companionNotifier.deleteWatchFaceInfo(localWatchFace);
            }
        }
    }

    static final class PackagePredicate implements Predicate {
        private final String packageName;

        public PackagePredicate(String packageName) {
            this.packageName = (String) Preconditions.checkNotNull(packageName);
        }

        public final String toString() {
            String str = this.packageName;
            StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 23);
            sb.append("Predicate[packageName=");
            sb.append(str);
            sb.append("]");
            return sb.toString();
        }

        @Override // com.google.common.base.Predicate
        public final boolean apply(Object obj) {
            // Expects a ComponentName, and any other argument type fails the cast; it compares the
            // exact package name, so every component in that package passes.
            return ((ComponentName) obj).getPackageName().equals(this.packageName);
        }
    }
}
