/*
 * Maps a feature string to the listeners that serve it, with one method per listener kind.
 * Storage, battery and watch-face selection get message listeners, app sync gets a channel
 * listener, and calendar sync, fitness and system logging get data listeners; there are no
 * capability listeners. Each method compares the feature with the constants below, so at most one
 * branch matches a call. Each builds its result through the inherited addToListeners, starting
 * from null, and a feature with no match returns null. App sync is skipped on local edition
 * devices, which is decided once in the constructor.
 */
package com.google.android.clockwork.home;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.clockwork.common.binder.AbstractTypedBinder;
import com.google.android.clockwork.home.appsync.AppSyncChannelListener;
import com.google.android.clockwork.home.battery.BatteryStatusFetcher$Factory;
import com.google.android.clockwork.home.battery.BatteryStatusListener;
import com.google.android.clockwork.home.battery.BatteryStatusListener$DataItemPublisher;
import com.google.android.clockwork.home.calendar.CalendarSyncListener;
import com.google.android.clockwork.common.logging.policy.ReportingConsentLoggingPolicy;
import com.google.android.clockwork.home.deviceinfo.EnableSystemLoggingListener;
import com.google.android.clockwork.home.deviceinfo.ReportingConsentSyncer;
import com.google.android.clockwork.home.fitness.DisableFitnessListener;
import com.google.android.clockwork.home.fitness.DisableFitnessListener$1;
import com.google.android.clockwork.home.storage.StorageStatusListener;
import com.google.android.clockwork.home.storage.StorageStatusListener$DataItemPublisherImpl;
import com.google.android.clockwork.home.storage.StorageStatusListener$MessengerBinder;
import com.google.android.clockwork.home.watchfaces.CurrentWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.HeadlessWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.WatchFacePackageManager;
import com.google.android.clockwork.home.watchfaces.WatchFaceResolver;
import com.google.android.clockwork.home.watchfaces.WatchFaceSelectionMessageListener;
import com.google.android.clockwork.host.BaseListenerProvider;
import com.google.android.clockwork.settings.utils.FeatureManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A provider that knows how to construct listeners based on the set features active for the device.
 */
public final class HomeListenerProvider extends BaseListenerProvider {
    private static final String TAG = "HomeListenerProvider";

    // Feature strings.
    public static final String FEATURE_APPSYNC = "appsync";
    public static final String FEATURE_BATTERY = "battery";
    public static final String FEATURE_CALENDAR_SYNC = "calendar_sync";
    public static final String FEATURE_FITNESS = "fitness";
    public static final String FEATURE_STORAGE = "storage";
    public static final String FEATURE_SYSTEM_LOGGING = "system_logging";
    public static final String FEATURE_WATCHFACE_SELECT = "watch_face_select";

    /**
     * Read once from FeatureManager when the provider is built; a later change is not seen by this
     * instance.
     */
    public final boolean mIsLocalEditionDevice;

    public HomeListenerProvider(Context context) {
        super(context);
        mIsLocalEditionDevice =
                ((FeatureManager) FeatureManager.INSTANCE.get(context)).isLocalEditionDevice();
    }

    @Override
    public List constructMessageListenersForFeatureLocked(String feature) {
        ArrayList arrayList = null;
        // Storage wiring needs two steps in this order: the binder is passed into the listener's
        // constructor, and only afterwards can it be given the listener's mBinderCallback.
        if (FEATURE_STORAGE.equals(feature)) {
            Context context = this.context;
            // Looper.myLooper() returns the calling thread's looper, or null if that thread has
            // none, and the value is passed to the storage listener as is.
            Looper looper = Looper.myLooper();
            AbstractTypedBinder messengerBinder = new StorageStatusListener$MessengerBinder(context);
            StorageStatusListener storageStatusListener = new StorageStatusListener(context, looper, messengerBinder, new StorageStatusListener$DataItemPublisherImpl());
            messengerBinder.setCallback(storageStatusListener.mBinderCallback);
            arrayList = addToListeners(null, storageStatusListener);
        }
        if (FEATURE_BATTERY.equals(feature)) {
            Context context = this.context;
            Looper looper = Looper.myLooper();
            // Battery status fetching is built on the calling thread's looper through
            // BatteryStatusFetcher$Factory.
            ArrayList addToListeners = addToListeners(arrayList, new BatteryStatusListener(context, new BatteryStatusFetcher$Factory(context, looper), new BatteryStatusListener$DataItemPublisher()));
            arrayList = addToListeners;
        }
        if (FEATURE_WATCHFACE_SELECT.equals(feature)) {
            Context context = this.context;
            // Unlike storage and battery, the watch-face listener gets a Handler on the main
            // looper, whatever the calling thread.
            ArrayList addToListeners = addToListeners(arrayList,
                    new WatchFaceSelectionMessageListener((WatchFaceResolver) WatchFacePackageManager.INSTANCE.get(context),
                                                          (CurrentWatchFaceManager) HeadlessWatchFaceManager.INSTANCE.get(context),
                                                          new Handler(Looper.getMainLooper())));
            arrayList = addToListeners;
        }
        // Logs the feature and the resulting list, which prints as null when no branch matched.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            String valueOf = String.valueOf(arrayList);
            Log.d(TAG, new StringBuilder(37 + String.valueOf(valueOf).length() + String.valueOf(feature).length()).append("constructed listeners for feature: ").append(feature).append(", ").append(valueOf).toString());
        }
        return arrayList;
    }

    @Override
    public List constructChannelListenersForFeatureLocked(String feature) {
        ArrayList arrayList = null;
        if (FEATURE_APPSYNC.equals(feature)) {
            // On a local edition device, app sync yields no channel listener and the method
            // returns null.
            if (mIsLocalEditionDevice) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(
                            TAG,
                            "This is an LE device, so not adding package channel listener.");
                }
            } else {
                arrayList = addToListeners(null, new AppSyncChannelListener(context));
            }
        }
        return arrayList;
    }

    @Override
    public List constructDataListenersForFeatureLocked(String feature) {
        ArrayList arrayList = null;
        if (FEATURE_CALENDAR_SYNC.equals(feature)) {
            arrayList = addToListeners(null, new CalendarSyncListener(context));
        }
        if (FEATURE_FITNESS.equals(feature)) {
            DisableFitnessListener disableFitnessListener = new DisableFitnessListener(context);
            // A DisableFitnessListener$1 task built around the new listener and labelled
            // "DisableFitnessListener" is submitted through submitOrderedBackground with no
            // arguments before the listener is added.
            new DisableFitnessListener$1(disableFitnessListener, "DisableFitnessListener").submitOrderedBackground(new Void[0]);
            arrayList = addToListeners(arrayList, disableFitnessListener);
        }
        // System logging is the last check and is folded into the return: its listener combines a
        // ReportingConsentSyncer with the ReportingConsentLoggingPolicy from INSTANCE. Any other
        // feature returns the list built above.
        return FEATURE_SYSTEM_LOGGING.equals(feature) ? addToListeners(arrayList, new EnableSystemLoggingListener(new ReportingConsentSyncer(context), (ReportingConsentLoggingPolicy) ReportingConsentLoggingPolicy.INSTANCE.get(context))) : arrayList;
    }

    @Override
    public List constructCapabilityListenersForLocked() {
        // No capability listeners are provided for any feature.
        return null;
    }
}
