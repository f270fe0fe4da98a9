/*
 * Maps a feature name to the wearable listeners that feature needs, split into message, channel,
 * data and capability kinds. Each hook takes a feature string and returns null when that string
 * matches none of the features it handles, and capability listeners are never provided. Every
 * listener gets the provider's context, and some also take the calling thread's Looper or a
 * main-thread Handler. Building the fitness listener also submits a background task tied to it.
 */
package com.google.android.clockwork.home.application;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.clockwork.common.logging.policy.ReportingConsentLoggingPolicy;
import com.google.android.clockwork.home.appsync.AppSyncChannelListener;
import com.google.android.clockwork.home.battery.BatteryStatusFetcher$Factory;
import com.google.android.clockwork.home.battery.BatteryStatusListener;
import com.google.android.clockwork.home.battery.BatteryStatusListener$DataItemPublisher;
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
import com.google.android.clockwork.host.CalendarSyncListener;
import com.google.android.clockwork.host.BaseListenerProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides the home app's wearable listeners for each feature.
 */
public final class HomeListenerProvider extends BaseListenerProvider {
    public HomeListenerProvider(Context context) {
        super(context);
    }

    @Override
    protected final List constructMessageListenersForFeatureLocked(String feature) {
        // Stays null unless a feature string below matches, so an unknown feature returns null;
        // one string can equal only one constant, so at most one branch adds a listener.
        ArrayList listeners = null;

        if ("storage".equals(feature)) {
            // Looper.myLooper() is the looper of the thread running this method, and it is null on
            // a thread that has none.
            listeners =
                    addToListeners(
                            listeners,
                            new StorageStatusListener(
                                    context,
                                    Looper.myLooper(),
                                    new StorageStatusListener$MessengerBinder(context),
                                    new StorageStatusListener$DataItemPublisherImpl()));
        }

        // Battery fetching uses the calling thread's looper, like the storage listener.
        if ("battery".equals(feature)) {
            listeners =
                    addToListeners(
                            listeners,
                            new BatteryStatusListener(
                                    context,
                                    new BatteryStatusFetcher$Factory(context, Looper.myLooper()),
                                    new BatteryStatusListener$DataItemPublisher()));
        }

        // The selection listener gets a Handler on the main looper, whatever thread builds it.
        if ("watch_face_select".equals(feature)) {
            listeners =
                    addToListeners(
                            listeners,
                            new WatchFaceSelectionMessageListener(
                                    (WatchFaceResolver) WatchFacePackageManager.INSTANCE.get(context),
                                    (CurrentWatchFaceManager) HeadlessWatchFaceManager.INSTANCE.get(context),
                                    new Handler(Looper.getMainLooper())));
        }

        // The builder capacity adds 37 for the fixed text: 35 characters of "constructed listeners
        // for feature: " plus 2 for the comma and space. For feature "battery" that is 7 + 37 plus
        // the length of the list text. String.valueOf prints a null list as "null".
        if (Log.isLoggable("HomeListenerProvider", Log.DEBUG)) {
            String listenersStr = String.valueOf(listeners);
            Log.d(
                    "HomeListenerProvider",
                    new StringBuilder(String.valueOf(feature).length() + 37 + String.valueOf(listenersStr).length())
                            .append("constructed listeners for feature: ")
                            .append(feature)
                            .append(", ")
                            .append(listenersStr)
                            .toString());
        }

        return listeners;
    }

    @Override
    protected final List constructChannelListenersForFeatureLocked(String feature) {
        // Only the appsync feature gets a channel listener; any other name gives null.
        return "appsync".equals(feature)
                ? addToListeners(null, new AppSyncChannelListener(context))
                : null;
    }

    @Override
    protected final List constructDataListenersForFeatureLocked(String feature) {
        // Follows the same rule as the message listeners: null unless a feature matches.
        ArrayList listeners = null;

        if ("calendar_sync".equals(feature)) {
            listeners = addToListeners(listeners, new CalendarSyncListener(context));
        }

        if ("fitness".equals(feature)) {
            DisableFitnessListener listener = new DisableFitnessListener(context);
            // The background task is built around the new listener and submitted before the
            // listener is added to the list.
            new DisableFitnessListener$1(listener, "DisableFitnessListener").submitOrderedBackground(new Void[0]);
            listeners = addToListeners(listeners, listener);
        }

        if ("system_logging".equals(feature)) {
            // Pairs a consent syncer with the shared reporting consent policy taken from its
            // INSTANCE holder.
            listeners =
                    addToListeners(
                            listeners,
                            new EnableSystemLoggingListener(
                                    new ReportingConsentSyncer(context),
                                    (ReportingConsentLoggingPolicy) ReportingConsentLoggingPolicy.INSTANCE.get(context)));
        }

        return listeners;
    }

    @Override
    protected final List constructCapabilityListenersForLocked() {
        // No capability listeners are ever built by this provider.
        return null;
    }
}
