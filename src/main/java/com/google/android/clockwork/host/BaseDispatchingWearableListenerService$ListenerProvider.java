package com.google.android.clockwork.host;

import android.content.Context;
import android.support.v4.util.SimpleArrayMap;

import com.google.android.clockwork.common.logging.policy.ReportingConsentLoggingPolicy;
import com.google.android.clockwork.home.appsync.AppSyncChannelListener;
import com.google.android.clockwork.home.deviceinfo.EnableSystemLoggingListener;
import com.google.android.clockwork.home.deviceinfo.ReportingConsentSyncer;
import com.google.android.clockwork.home.fitness.DisableFitnessListener;
import com.google.android.clockwork.home.fitness.DisableFitnessListener$1;
import com.google.android.gms.wearable.MessageApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the listeners for each feature on first request and caches them. trimMemory() and
 * destroy() destroy the stateful ones and drop the message and data caches. The channel cache is
 * left as it is.
 */
public final class BaseDispatchingWearableListenerService$ListenerProvider {
    public SimpleArrayMap cachedMessageListeners = new SimpleArrayMap();
    private SimpleArrayMap cachedDataListeners = new SimpleArrayMap();
    public SimpleArrayMap cachedCapabilityListeners = new SimpleArrayMap();
    private SimpleArrayMap cachedChannelListeners = new SimpleArrayMap();
    public Context context;

    /**
     * Only a non-empty result is cached. An unknown feature gets a new empty list on every call
     * and is looked up again each time. Rebuilding after a trim creates new listeners: a new
     * receiver registration, and a new fitness background task.
     */
    public final synchronized List getSingleDataEventListenersForFeature(String feature) {
        List singleDataEventListenersForFeature;
        singleDataEventListenersForFeature = (List) this.cachedDataListeners.get(feature);
        if (singleDataEventListenersForFeature == null) {
            ArrayList arrayList = null;
            if ("calendar_sync".equals(feature)) {
                arrayList = addToListeners(null, new BaseDispatchingWearableListenerService$StatefulListener(this.context));
            }
            if ("fitness".equals(feature)) {
                DisableFitnessListener disableFitnessListener = new DisableFitnessListener(this.context);
                // The background task is submitted once each time the fitness list is built, not
                // on every lookup.
                new DisableFitnessListener$1(disableFitnessListener, "DisableFitnessListener").submitOrderedBackground(new Void[0]);
                arrayList = addToListeners(arrayList, disableFitnessListener);
            }
            if ("system_logging".equals(feature)) {
                arrayList = addToListeners(arrayList, new EnableSystemLoggingListener(new ReportingConsentSyncer(this.context), (ReportingConsentLoggingPolicy) ReportingConsentLoggingPolicy.INSTANCE.get(this.context)));
            }
            singleDataEventListenersForFeature = arrayList;
            if (singleDataEventListenersForFeature != null) {
                this.cachedDataListeners.put(feature, singleDataEventListenersForFeature);
            } else {
                singleDataEventListenersForFeature = Collections.emptyList();
            }
        }
        return singleDataEventListenersForFeature;
    }

    /**
     * This method is not synchronized, unlike the data lookup. Results follow the same caching
     * rule: an empty result is never stored.
     */
    public final List getChannelListenersForFeature(String feature) {
        List channelListenersForFeature = (List) this.cachedChannelListeners.get(feature);
        if (channelListenersForFeature == null) {
            channelListenersForFeature = null;
            if ("appsync".equals(feature)) {
                channelListenersForFeature = addToListeners(null, new AppSyncChannelListener(this.context));
            }
            if (channelListenersForFeature != null) {
                this.cachedChannelListeners.put(feature, channelListenersForFeature);
            } else {
                channelListenersForFeature = Collections.emptyList();
            }
        }
        return channelListenersForFeature;
    }

    public final synchronized void trimMemory() {
        // Must run before the clears. Once the maps are emptied, the stateful listeners can no
        // longer be reached and their receivers would stay registered.
        destroyStatefulListeners();
        this.cachedMessageListeners.clear();
        this.cachedDataListeners.clear();
    }

    public final synchronized void destroy() {
        destroyStatefulListeners();
        this.cachedMessageListeners.clear();
        this.cachedDataListeners.clear();
    }

    private BaseDispatchingWearableListenerService$ListenerProvider(Context context) {
        this.context = context;
    }

    public BaseDispatchingWearableListenerService$ListenerProvider(Context context, byte unused) {
        this(context);
    }

    private void destroyStatefulListeners() {
        int i;
        for (i = 0; i < this.cachedMessageListeners.size(); i++) {
            for (MessageApi.MessageListener messageListener : (List<MessageApi.MessageListener>) this.cachedMessageListeners.valueAt(i)) {
                if ((Object) messageListener instanceof BaseDispatchingWearableListenerService$StatefulListener) {
                    ((BaseDispatchingWearableListenerService$StatefulListener) (Object) messageListener).destroy();
                }
            }
        }
        for (i = 0; i < this.cachedDataListeners.size(); i++) {
            for (SingleDataEventListener singleDataEventListener : (List<SingleDataEventListener>) this.cachedDataListeners.valueAt(i)) {
                if (singleDataEventListener instanceof BaseDispatchingWearableListenerService$StatefulListener) {
                    ((BaseDispatchingWearableListenerService$StatefulListener) singleDataEventListener).destroy();
                }
            }
        }
    }

    /**
     * A null list becomes a new one-element list. Otherwise the listener is appended and the same
     * list is returned.
     */
    public static ArrayList addToListeners(ArrayList arrayList, Object listener) {
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        arrayList.add(listener);
        return arrayList;
    }
}
