/*
 * Receives wearable-layer callbacks (messages, data changes, capability changes, node and peer
 * events, media entity updates, notifications, requests and opened channels) and routes each to
 * listeners held by a ListenerRegistry, which is taken from registryProvider in onCreate. Message,
 * capability, data and notification events go first to the shared Dispatcher.instance. Where the
 * registry is involved, listeners are then matched by path prefix, or by exact name for
 * capabilities. Requests on a few fixed paths are answered inline by building and serializing a
 * protobuf reply; any other request falls through to prefix-matched RequestHandlers. Peer events
 * are posted per node id through NodeIdClient.executeFor, and media entity updates are folded into
 * each AmsMediaListener's PlaybackInfo before that listener dispatches it.
 */
package com.google.android.clockwork.wcs.application.gms;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.wear.ambient.MultiTargetHolder;
import androidx.wear.ambient.AmbientModeSupport$AmbientController;

import com.google.android.clockwork.wcs.accountsyncsink.ChannelAccountSinkService;
import com.google.android.clockwork.wcs.bugreport.dump.DumpableContentProvider;
import com.google.android.clockwork.wcs.ios.accountsync.NFCActivity;
import com.google.android.clockwork.wcs.ios.accountsync.QRCodeActivity;
import com.google.android.gms.wearable.ChannelClient$Channel;
import com.google.android.gms.wearable.internal.AmsEntityUpdateParcelable;
import com.google.android.gms.wearable.internal.AncsNotificationParcelable;
import com.google.android.gms.wearable.internal.MessageEventParcelable;
import com.google.android.gms.wearable.internal.NodeParcelable;

import java.time.Duration;
import java.time.Instant;
import java.util.Objects;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.ProtoSupport;
import unnamed.PhoneStatusUpdateRequest;
import unnamed.PhoneStatusUpdateResponse;
import unnamed.WatchStatusResponseBuilder;
import unnamed.WatchStatusResponse;
import unnamed.StartAdvertisingUrlRequest;
import unnamed.StartAdvertisingUrlResponseBuilder;
import unnamed.StartAdvertisingUrlResponse;
import unnamed.StopAdvertisingUrlRequestBuilder;
import unnamed.StopAdvertisingUrlRequest;
import unnamed.DeviceInfoBuilder;
import unnamed.DeviceInfo;
import unnamed.ExecutorProvider;
import unnamed.NamedRunnable;
import unnamed.CapabilityListener;
import unnamed.DataListener;
import unnamed.DataItemEvent;
import unnamed.MessageListener;
import unnamed.RequestHandler;
import com.google.android.gms.wearable.MessageEvent;
import unnamed.Log2;
import unnamed.DispatchRunnable;
import unnamed.Clock;
import unnamed.Dispatcher;
import unnamed.FeatureNames;
import unnamed.AltMode;
import unnamed.AltModeProvider;
import unnamed.BaseWearableListenerService;
import unnamed.ListenerRegistry;
import unnamed.CompanionTimeListener;
import unnamed.PendingCallback;
import unnamed.AccountSyncController;
import unnamed.PlaybackInfo;
import unnamed.PlaybackInfoUpdate;
import com.google.android.clockwork.wcs.ios.AmsMediaListener;
import unnamed.IosAmsMetric;
import unnamed.HomeTimeMetric;
import unnamed.AccountSyncMetric;
import unnamed.AssetLoader;
import unnamed.DataItemImpl;
import unnamed.ServiceResponse;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.DataEventBuffer;
import unnamed.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.DataEvent;
import unnamed.SettingsHelper;
import unnamed.ResponseBytes;
import com.google.protobuf.CodedOutputStreamWriter;
import unnamed.MetricsUtil;
import unnamed.TextSplitter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Protobuf;
import unnamed.ParseFailure;
import unnamed.ComponentProvider;
import unnamed.NodeIdClient;
import unnamed.DataEventIterator;
import android.util.Pair;
import unnamed.MetricsLogger;

/**
 * Every callback reads registry, so onCreate must run before any event arrives. The class keeps no
 * other state of its own; the mutable data lives in the registry's listener maps and sets and in
 * the listeners they reach.
 */
public class DispatchingWearableListenerService extends BaseWearableListenerService {
    /**
     * Supplies the ListenerRegistry. It is public and read once in onCreate, so it must be set
     * before onCreate runs, or that call fails with a NullPointerException.
     */
    public ComponentProvider registryProvider;
    /**
     * Set once in onCreate and read by every callback. It holds the node-id client, the listener
     * maps keyed by path prefix, the account sync controller and the context used below.
     */
    private ListenerRegistry registry;

    @Override
    public final void onMessageReceived(MessageEventParcelable messageEventParcelable) {
        // The shared Dispatcher sees the raw parcelable before the registry listeners, so its
        // handling has already happened even if a listener below throws.
        Dispatcher.instance.onMessageReceived(messageEventParcelable);
        ListenerRegistry listenerRegistry = this.registry;
        ((NodeIdClient) listenerRegistry.nodeIdProvider.get()).registerNode(messageEventParcelable.d);
        Object[] objArr = new Object[2];
        // The b value is looked up as a feature for the log, where a null feature is still logged.
        // Below, the same b value is matched against each listener prefix.
        String feature = FeatureNames.featureForPath(messageEventParcelable.b);
        objArr[0] = messageEventParcelable.b;
        objArr[1] = feature;
        Log2.info("WcsGmsListenerService", "onMessageReceived: %s, feature %s", objArr);
        // The provider yields a Pair whose first element maps a path prefix to a set of
        // MessageListeners; only first is used here.
        Pair pair = (Pair) listenerRegistry.messageListenersProvider.get();
        // Every key acts as a prefix: a b value of "/a/b" reaches the sets under "/a" and "/a/b"
        // alike, so a listener registered under both receives the message twice. A ConcurrentMap
        // key can vanish between keySet and get, which is why the set is checked for null.
        for (String str : (Set<String>) ((ConcurrentMap) pair.first).keySet()) {
            CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) ((ConcurrentMap) pair.first).get(str);
            if (copyOnWriteArraySet != null && messageEventParcelable.b.startsWith(str)) {
                // CopyOnWriteArraySet iterates a snapshot, so listeners added or removed during
                // delivery do not disturb this loop. Each listener gets its own MessageEvent
                // wrapper.
                Iterator it = copyOnWriteArraySet.iterator();
                while (it.hasNext()) {
                    ((MessageListener) it.next()).onMessage(new MessageEvent(messageEventParcelable));
                }
            }
        }
    }

    @Override
    public final void onConnectedNodes(List list) {
        ListenerRegistry listenerRegistry = this.registry;
        // Walks the CompanionTimeListeners in the first set of the companion Pair. The second set
        // of the same Pair holds the NodeIdClients used by the peer callbacks below.
        Iterator it = ((CopyOnWriteArraySet) ((Pair) listenerRegistry.companionProvider.get()).first).iterator();
        while (it.hasNext()) {
            CompanionTimeListener companionTimeListener = (CompanionTimeListener) it.next();
            // The node list is rewrapped for every listener, so this work repeats once per
            // listener; with no listeners the list is never read.
            ImmutableList.Builder builder = ImmutableList.builder();
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                builder.add(new MultiTargetHolder((NodeParcelable) it2.next()));
            }
            Iterator it3 = builder.build().listIterator();
            // z ends true only when some node has its d flag set. The loop breaks with z still
            // true on the first such node, and sets z to false when the iterator runs out. An
            // empty node list therefore never starts a time update.
            boolean z = true;
            while (true) {
                if (!it3.hasNext()) {
                    z = false;
                    break;
                }
                NodeParcelable nodeParcelable = (NodeParcelable) ((MultiTargetHolder) it3.next()).a;
                if (nodeParcelable.d) {
                    break;
                }
            }
            // Every listener sees the same list, so either all of them start an update or none
            // does.
            if (z) {
                Log2.verbose("CompanionTimeListener", "Starting time update");
                ((MetricsLogger) companionTimeListener.metricsProvider.get()).log(HomeTimeMetric.WEAR_HOME_TIME_SYNC_COMPANION_CONNECT);
                // The metric is logged before startTimeUpdate, so it is counted even if starting
                // the update throws.
                companionTimeListener.startTimeUpdate();
            } else {
                Log2.verbose("CompanionTimeListener", "Not starting time update");
            }
        }
    }

    @Override
    public final void onCapabilityChanged(CapabilityInfo capabilityInfo) {
        // The Dispatcher gets the event even when the name is empty and the registry listeners are
        // skipped.
        Dispatcher.instance.onCapabilityChanged(capabilityInfo);
        ListenerRegistry listenerRegistry = this.registry;
        String name = capabilityInfo.getName();
        // TextUtils.isEmpty treats both null and "" as empty, so a nameless capability event stops
        // here after the Dispatcher call.
        if (TextUtils.isEmpty(name)) {
            Log2.debug("WcsGmsListenerService", "onCapabilityChanged with empty name, skip");
        } else {
            Log2.info("WcsGmsListenerService", "onCapabilityChanged: %s", name);
            // Unlike messages and data, capability listeners are found by exact name in the map
            // held in the provider's value, not by prefix. A name with no registered set yields
            // null, and no listener is called.
            CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) ((ConcurrentMap) ((MetricsLogger) listenerRegistry.capabilityListenersProvider.get()).value).get(capabilityInfo.getName());
            if (copyOnWriteArraySet != null) {
                Iterator it = copyOnWriteArraySet.iterator();
                while (it.hasNext()) {
                    ((CapabilityListener) it.next()).onChanged();
                }
            }
        }
    }

    @Override
    public final void onDataChanged(DataEventBuffer dataEventBuffer) {
        // The Dispatcher sees the whole buffer once; the registry then walks it event by event.
        Dispatcher.instance.onDataChanged(dataEventBuffer);
        ListenerRegistry listenerRegistry = this.registry;
        Iterator dataEventIterator = new DataEventIterator(dataEventBuffer, 1);
        while (dataEventIterator.hasNext()) {
            DataEvent dataEvent = (DataEvent) dataEventIterator.next();
            String path = dataEvent.getDataItem().getUri().getPath();
            // An event whose data item URI has a null or empty path is logged and skipped
            // entirely, including the trailing feature log.
            if (TextUtils.isEmpty(path)) {
                Log2.info("WcsGmsListenerService", "onDataChanged: dataEvent [%s]  has empty path, skip", dataEvent);
            } else {
                // This NodeIdClient is used as a holder: its listeners field is the
                // prefix-to-DataListener map, and its dependency supplies AssetLoaders.
                NodeIdClient nodeIdClient = (NodeIdClient) listenerRegistry.dataNodeIdProvider.get();
                // Type 1 is delivered as a change, with payload and assets, through onChanged.
                // Type 2 is delivered as a deletion, with only the URI, through onDeleted. Any
                // other type reaches no listener but still falls through to the log below.
                if (dataEvent.getType() == 1) {
                    DataItem dataItem = dataEvent.getDataItem();
                    Uri uri = dataItem.getUri();
                    byte[] data = ((DataItemImpl) dataItem).getData();
                    // getClass on a null payload throws NullPointerException, so a change whose
                    // getData returned null fails before any listener is called.
                    data.getClass();
                    ImmutableMap assets;
                    // Items without assets share the empty ImmutableMap. Otherwise each asset key
                    // maps to a Pair of an AssetLoader and the asset, with a loader fetched from
                    // the provider for every entry.
                    if (dataItem.getAssets().isEmpty()) {
                        assets = ImmutableMap.of();
                    } else {
                        ImmutableMap.Builder frozenMapBuilder = ImmutableMap.builder();
                        for (Map.Entry entry : (Set<Map.Entry>) dataItem.getAssets().entrySet()) {
                            String key = (String) entry.getKey();
                            AssetLoader assetLoader = (AssetLoader) ((ComponentProvider) nodeIdClient.dependency).get();
                            DataItemAsset value = (DataItemAsset) entry.getValue();
                            frozenMapBuilder.put(key, new Pair(assetLoader, value));
                        }
                        assets = frozenMapBuilder.build();
                    }
                    // One DataItemEvent is built per change, and the same instance goes to every
                    // matching listener.
                    DataItemEvent dataItemEvent = new DataItemEvent(uri, data, assets);
                    for (String str : (Set<String>) ((ConcurrentMap) nodeIdClient.listeners).keySet()) {
                        CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) ((ConcurrentMap) nodeIdClient.listeners).get(str);
                        // Prefix matching works as for messages: a path "/x/y" reaches the sets
                        // registered under "/x" and under "/x/y", and the null check guards
                        // against keys removed concurrently.
                        if (copyOnWriteArraySet != null && path.startsWith(str)) {
                            Iterator it = copyOnWriteArraySet.iterator();
                            while (it.hasNext()) {
                                ((DataListener) it.next()).onChanged(dataItemEvent);
                            }
                        }
                    }
                } else if (dataEvent.getType() == 2) {
                    // Deletions carry only the URI, so these listeners receive no payload or
                    // assets.
                    Uri deletedUri = dataEvent.getDataItem().getUri();
                    for (String str2 : (Set<String>) ((ConcurrentMap) nodeIdClient.listeners).keySet()) {
                        CopyOnWriteArraySet copyOnWriteArraySet2 = (CopyOnWriteArraySet) ((ConcurrentMap) nodeIdClient.listeners).get(str2);
                        if (copyOnWriteArraySet2 != null && path.startsWith(str2)) {
                            Iterator it2 = copyOnWriteArraySet2.iterator();
                            while (it2.hasNext()) {
                                ((DataListener) it2.next()).onDeleted(deletedUri);
                            }
                        }
                    }
                }
                Object[] objArr = new Object[2];
                // The log runs after delivery, so it records the event even when no listener
                // matched.
                String feature = FeatureNames.featureForPath(path);
                objArr[0] = dataEvent.getDataItem().getUri();
                objArr[1] = feature;
                Log2.info("WcsGmsListenerService", "onDataChanged: %s, feature %s", objArr);
            }
        }
    }

    @Override
    public final void onEntityUpdate(AmsEntityUpdateParcelable amsEntityUpdateParcelable) {
        // The update is logged twice: the whole parcelable at debug level and its c field at info
        // level.
        String valueOf = String.valueOf(amsEntityUpdateParcelable);
        StringBuilder sb = new StringBuilder(valueOf.length() + 23);
        sb.append("onEntityUpdate: ");
        sb.append(valueOf);
        Log2.debug("DispatchingWearableListenerService", sb.toString());
        ListenerRegistry listenerRegistry = this.registry;
        Log2.info("WcsGmsListenerService", "onEntityUpdate: %s", amsEntityUpdateParcelable.c);
        // Each AmsMediaListener gets its own wrapper around the same parcelable and updates its
        // own PlaybackInfo. The branches below are chosen by the wrapper's c() and b() values.
        Iterator it = ((CopyOnWriteArraySet) ((MetricsLogger) listenerRegistry.amsListenersProvider.get()).value).iterator();
        while (it.hasNext()) {
            AmsMediaListener amsMediaListener = (AmsMediaListener) it.next();
            AmbientModeSupport$AmbientController ambientController = new AmbientModeSupport$AmbientController(amsEntityUpdateParcelable);
            // c() 0 with b() 1: d() holds comma-separated fields, applied as playback state at
            // index 0, speed at 1 and elapsed seconds at 2, as the error logs name them.
            if (ambientController.c() == 0 && ambientController.b() == 1) {
                String playbackValue = ambientController.d();
                // Splitting on commas turns "1,1.0,42.5" into three entries. Fewer than three
                // still counts as a playback update and also logs the incomplete-update metric.
                List splitToList = TextSplitter.on(',').splitToList(playbackValue);
                ((MetricsLogger) amsMediaListener.metricsLogger).log(IosAmsMetric.WEAR_IOS_AMS_PLAYBACK_INFO_UPDATE);
                if (splitToList.size() < 3) {
                    ((MetricsLogger) amsMediaListener.metricsLogger).log(IosAmsMetric.WEAR_IOS_AMS_INCOMPLETE_PLAYBACK_INFO_UPDATE);
                }
                // With an empty list, nothing is parsed or dispatched for this listener.
                if (splitToList.isEmpty()) {
                    String valueOf2 = String.valueOf(ambientController.toString());
                    Log2.warn("AmsMediaListener", valueOf2.length() != 0 ? "Got invalid playback state update: ".concat(valueOf2) : new String("Got invalid playback state update: "));
                } else {
                    // Playback state: only 0 (paused) and 1 (playing) are applied.
                    try {
                        // A non-number is logged, and the remaining fields are still processed.
                        int parseInt = Integer.parseInt((String) splitToList.get(0));
                        if (parseInt <= 1) {
                            ((PlaybackInfo) amsMediaListener.playbackInfo).isPlaying = parseInt == 1;
                            ((PlaybackInfo) amsMediaListener.playbackInfo).lastUpdatedMillis = ((Clock) amsMediaListener.clock).now();
                        }
                    } catch (NumberFormatException e3) {
                        Log2.warnWithCause("AmsMediaListener", e3, "Error parsing playback state");
                    }
                    // Speed and elapsed time are applied only when isPlaybackActive accepts a
                    // snapshot taken after the state field was applied.
                    PlaybackInfoUpdate playbackInfoUpdate = new PlaybackInfoUpdate((PlaybackInfo) amsMediaListener.playbackInfo);
                    if (AmsMediaListener.isPlaybackActive(playbackInfoUpdate)) {
                        if (splitToList.size() > 1) {
                            try {
                                // Each field is parsed on its own, so a bad speed does not stop
                                // the elapsed time from being applied.
                                float parseFloat = Float.parseFloat((String) splitToList.get(1));
                                ((PlaybackInfo) amsMediaListener.playbackInfo).playbackRate = parseFloat;
                                ((PlaybackInfo) amsMediaListener.playbackInfo).lastUpdatedMillis = ((Clock) amsMediaListener.clock).now();
                            } catch (NumberFormatException e) {
                                Log2.warnWithCause("AmsMediaListener", e, "Error parsing playback speed");
                            }
                        }
                        if (splitToList.size() > 2) {
                            try {
                                // Seconds become milliseconds by multiplying as a float and
                                // truncating to long, so "42.5" gives 42500 ms.
                                // elapsedTimeUpdatedAt comes from the wall clock Instant.now(),
                                // while lastUpdatedMillis comes from the injected Clock.
                                Duration elapsed = Duration.ofMillis((long) (Float.parseFloat((String) splitToList.get(2)) * 1000.0f));
                                ((PlaybackInfo) amsMediaListener.playbackInfo).elapsedTime = elapsed;
                                ((PlaybackInfo) amsMediaListener.playbackInfo).elapsedTimeUpdatedAt = Instant.now();
                                ((PlaybackInfo) amsMediaListener.playbackInfo).lastUpdatedMillis = ((Clock) amsMediaListener.clock).now();
                            } catch (NumberFormatException e2) {
                                Log2.warnWithCause("AmsMediaListener", e2, "Error parsing playback elapsed time");
                            }
                        }
                    }
                    // Dispatch happens whenever the list is non-empty, even if every field failed
                    // to parse, and carries whatever state PlaybackInfo already held.
                    amsMediaListener.dispatch(new PlaybackInfoUpdate((PlaybackInfo) amsMediaListener.playbackInfo));
                }
            } else if (ambientController.c() == 2) {
                // c() 2: b() picks the field that d() replaces. Each case stores the value and
                // logs its own metric before the shared timestamp and dispatch after the switch.
                String trackValue = ambientController.d();
                switch (ambientController.b()) {
                    case 0:
                        ((PlaybackInfo) amsMediaListener.playbackInfo).artist = trackValue;
                        ((MetricsLogger) amsMediaListener.metricsLogger).log(IosAmsMetric.WEAR_IOS_AMS_ARTIST_UPDATE);
                        break;
                    case 1:
                        ((PlaybackInfo) amsMediaListener.playbackInfo).album = trackValue;
                        ((MetricsLogger) amsMediaListener.metricsLogger).log(IosAmsMetric.WEAR_IOS_AMS_ALBUM_UPDATE);
                        break;
                    case 2:
                        ((PlaybackInfo) amsMediaListener.playbackInfo).title = trackValue;
                        ((MetricsLogger) amsMediaListener.metricsLogger).log(IosAmsMetric.WEAR_IOS_AMS_TITLE_UPDATE);
                        break;
                    case 3:
                        Duration duration = null;
                        try {
                            // The text is seconds, so "3.5" becomes 3500 ms. On a parse failure
                            // duration is overwritten with null instead of keeping the old value,
                            // and the update metric is still logged.
                            duration = Duration.ofMillis((long) (Float.parseFloat(trackValue) * 1000.0f));
                        } catch (NumberFormatException e4) {
                            Log2.warnWithCause("AmsMediaListener", e4, "Error parsing duration");
                            ((MetricsLogger) amsMediaListener.metricsLogger).log(IosAmsMetric.WEAR_IOS_AMS_DURATION_PARSING_FAIL);
                        }
                        ((PlaybackInfo) amsMediaListener.playbackInfo).duration = duration;
                        ((MetricsLogger) amsMediaListener.metricsLogger).log(IosAmsMetric.WEAR_IOS_AMS_DURATION_UPDATE);
                        break;
                    default:
                        String valueOf3 = String.valueOf(ambientController.toString());
                        Log2.warn("AmsMediaListener", valueOf3.length() != 0 ? "Got unknown track update: ".concat(valueOf3) : new String("Got unknown track update: "));
                        ((MetricsLogger) amsMediaListener.metricsLogger).log(IosAmsMetric.WEAR_IOS_AMS_UNKNOWN_UPDATE);
                        // continue moves on to the next listener, so an unknown b() neither
                        // touches the timestamp nor dispatches.
                        continue;
                }
                ((PlaybackInfo) amsMediaListener.playbackInfo).lastUpdatedMillis = ((Clock) amsMediaListener.clock).now();
                // Reached only from the four known cases, giving one dispatch per track field
                // update.
                amsMediaListener.dispatch(new PlaybackInfoUpdate((PlaybackInfo) amsMediaListener.playbackInfo));
            } else if (ambientController.c() == 0 && ambientController.b() == 2) {
                float f;
                try {
                    // c() 0 with b() 2: a volume value. Text that is not a float stores -1.0f, and
                    // the update is still dispatched and counted.
                    f = Float.parseFloat(ambientController.d());
                } catch (NumberFormatException e5) {
                    Log2.warnWithCause("AmsMediaListener", e5, "Error parsing volume");
                    ((MetricsLogger) amsMediaListener.metricsLogger).log(IosAmsMetric.WEAR_IOS_AMS_VOLUME_PARSING_FAIL);
                    f = -1.0f;
                }
                ((PlaybackInfo) amsMediaListener.playbackInfo).volume = f;
                ((PlaybackInfo) amsMediaListener.playbackInfo).lastUpdatedMillis = ((Clock) amsMediaListener.clock).now();
                amsMediaListener.dispatch(new PlaybackInfoUpdate((PlaybackInfo) amsMediaListener.playbackInfo));
                ((MetricsLogger) amsMediaListener.metricsLogger).log(IosAmsMetric.WEAR_IOS_AMS_VOLUME_UPDATE);
            } else if (ambientController.c() != 0 || ambientController.b() != 0) {
                // Any combination not handled above, other than c() and b() both 0, is only
                // logged; PlaybackInfo and its listeners are left untouched.
                String valueOf4 = String.valueOf(ambientController.toString());
                Log2.warn("AmsMediaListener", valueOf4.length() != 0 ? "Received unrecognized entity update: ".concat(valueOf4) : new String("Received unrecognized entity update: "));
            } else if (!Objects.equals(ambientController.d(), ((PlaybackInfo) amsMediaListener.playbackInfo).appName)) {
                ((PlaybackInfo) amsMediaListener.playbackInfo).title = null;
                ((PlaybackInfo) amsMediaListener.playbackInfo).album = null;
                ((PlaybackInfo) amsMediaListener.playbackInfo).artist = null;
                ((PlaybackInfo) amsMediaListener.playbackInfo).isPlaying = false;
                ((PlaybackInfo) amsMediaListener.playbackInfo).appName = ambientController.d();
                ((PlaybackInfo) amsMediaListener.playbackInfo).lastUpdatedMillis = ((Clock) amsMediaListener.clock).now();
                // Reached only with c() and b() both 0 and a d() value that differs from appName;
                // Objects.equals treats two nulls as equal. The lines above clear title, album,
                // artist and isPlaying but keep duration, volume, speed and elapsed time. When the
                // name is unchanged, only the metric is logged and nothing is dispatched.
                amsMediaListener.dispatch(new PlaybackInfoUpdate((PlaybackInfo) amsMediaListener.playbackInfo));
                ((MetricsLogger) amsMediaListener.metricsLogger).log(IosAmsMetric.WEAR_IOS_AMS_APP_NAME_UPDATE);
            } else {
                ((MetricsLogger) amsMediaListener.metricsLogger).log(IosAmsMetric.WEAR_IOS_AMS_APP_NAME_UPDATE);
            }
        }
    }

    @Override
    public final void onNotificationReceived(AncsNotificationParcelable ancsNotificationParcelable) {
        // The log lists id, b and c, plus the g to j fields cast to int. No registry listener is
        // involved; only the shared Dispatcher receives the notification.
        Log2.debug("DispatchingWearableListenerService",
                "onNotificationReceived: "
                .concat("AncsNotification{id=" + ancsNotificationParcelable.id + "\n, appId='" + ancsNotificationParcelable.b
                + "'\n, dateTime='" + ancsNotificationParcelable.c + "'\n, eventId=" + (int) ancsNotificationParcelable.g
                + "\n, eventFlags=" + (int) ancsNotificationParcelable.h + "\n, categoryId=" + (int) ancsNotificationParcelable.i
                + "\n, categoryCount=" + (int) ancsNotificationParcelable.j + "\n}"));
        Dispatcher.instance.onNotificationReceived(ancsNotificationParcelable);
    }

    @Override
    public final ServiceResponse onRequest(String str, String str2, byte[] bArr) {
        ListenerRegistry listenerRegistry = this.registry;
        Object[] objArr = new Object[1];
        objArr[0] = str2;
        Log2.info("WcsGmsListenerService", "onRequest: %s", objArr);
        // A path with no feature returns null at once, before node registration, metrics or the
        // RequestHandler fallback.
        String featuresFromPath = FeatureNames.featureForPath(str2);
        ServiceResponse serviceResponse = null;
        if (featuresFromPath == null) {
            Log2.info("WcsGmsListenerService", "Feature not found in %s", str2);
            return null;
        }
        // Only features that are not handled locally register the sender node; the local account
        // sync paths below skip it.
        if (!listenerRegistry.isRequestFeatureLocal(featuresFromPath)) {
            ((NodeIdClient) listenerRegistry.nodeIdProvider.get()).registerNode(str);
        }
        // device_info is tested before the local-feature branch, so it is handled here whatever
        // isRequestFeatureLocal says. Only "/device_info/android_id" produces a reply; other paths
        // under this feature leave serviceResponse null and fall through to the RequestHandlers.
        if ("device_info".equals(featuresFromPath)) {
            MetricsUtil.logEvent(((MetricsLogger) listenerRegistry.metricsProvider.get()).createEvent(str2));
            Object[] objArr2 = new Object[1];
            objArr2[0] = featuresFromPath;
            Log2.info("WcsGmsListenerService", "handleDeviceInfoRequest: onRequest: %s", objArr2);
            if ("/device_info/android_id".equals(str2)) {
                // Reads the android_id setting as a long, with 0 as the default.
                long j = SettingsHelper.getLong(((Context) listenerRegistry.contextHolder.value).getContentResolver(), "android_id", 0L);
                DeviceInfo deviceInfo = DeviceInfo.DEFAULT_INSTANCE;
                DeviceInfoBuilder builder = new DeviceInfoBuilder();
                // The high bit of the memoized size marks a mutable message.
                if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    builder.copyOnWrite();
                }
                DeviceInfo deviceInfo2 = (DeviceInfo) builder.instance;
                deviceInfo2.bitField0 |= 1;
                deviceInfo2.androidId = j;
                // androidIdStatus is 1 for a non-zero id and 0 otherwise: i2 starts at 1, becomes
                // 2 when j is non-zero, and is then decremented. For example, j = 0 stores 0 and j
                // = 42 stores 1.
                int i2 = 1;
                if (j != 0L) {
                    i2 = 2;
                }
                if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    builder.copyOnWrite();
                }
                DeviceInfo deviceInfo3 = (DeviceInfo) builder.instance;
                i2--;
                deviceInfo3.androidIdStatus = i2;
                deviceInfo3.bitField0 |= 2;
                // build yields the finished message. Each setter above also set its own bit in
                // bitField0, 1 for androidId and 2 for androidIdStatus.
                GeneratedMessageLite message = (DeviceInfo) builder.build();
                byte[] bytes;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // When the mutable bit is set, the size is computed on every call and not
                    // cached. Otherwise the low 31 bits hold the cached size, and
                    // Integer.MAX_VALUE means it has not been computed yet. For example, a stored
                    // 0x7fffffff triggers a schema computation, say 9 bytes, and 9 is then cached
                    // with the high bit preserved.
                    int memoizedSize = message.memoizedSerializedSize;
                    int size;
                    if ((memoizedSize & 0x80000000) != 0) {
                        size = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                        if (size < 0) {
                            throw new IllegalStateException(ProtoSupport.appendInt(size, "serialized size must be non-negative, was "));
                        }
                    } else {
                        size = memoizedSize & 0x7fffffff;
                        if (size == Integer.MAX_VALUE) {
                            size = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                            if (size < 0) {
                                throw new IllegalStateException(ProtoSupport.appendInt(size, "serialized size must be non-negative, was "));
                            }
                            message.memoizedSerializedSize = message.memoizedSerializedSize & 0x80000000 | size;
                        }
                    }
                    // The array is sized exactly, and checkNoSpaceLeft fails if the schema wrote
                    // fewer bytes than the computed size.
                    bytes = new byte[size];
                    CodedOutputStream codedOutput = CodedOutputStream.newInstance(bytes);
                    Protobuf.INSTANCE.schemaFor(message).writeTo(message, CodedOutputStreamWriter.forCodedOutput(codedOutput));
                    codedOutput.checkNoSpaceLeft();
                } catch (IOException e) {
                    // An IOException from writing into an array is rethrown unchecked, so
                    // onRequest declares no checked exception.
                    throw new RuntimeException(ProtoSupport.serializationFailureMessage(message), e);
                }
                // A non-null serviceResponse skips the handler fallback and leads to the closing
                // feature log.
                serviceResponse = ResponseBytes.toResponse(bytes);
            }
        } else if (listenerRegistry.isRequestFeatureLocal(featuresFromPath)) {
            MetricsUtil.logEvent(((MetricsLogger) listenerRegistry.metricsProvider.get()).createEvent(str2));
            if ("/accounts/start_advertising_url".equals(str2)) {
                Log2.debug("WcsGmsListenerService", "Got START_ADVERTISING_URL Request!");
                StartAdvertisingUrlResponse startAdvertisingUrlResponseDefault = StartAdvertisingUrlResponse.DEFAULT_INSTANCE;
                StartAdvertisingUrlResponseBuilder createBuilder = new StartAdvertisingUrlResponseBuilder();
                try {
                    ExtensionRegistryLite extensions = ExtensionRegistryLite.getEmptyRegistry();
                    // parsePartialFrom reads the whole body; the state check after it decides
                    // whether required fields must still be verified.
                    GeneratedMessageLite parsed = GeneratedMessageLite.parsePartialFrom(StartAdvertisingUrlRequest.DEFAULT_INSTANCE, bArr, 0, bArr.length, extensions);
                    if (parsed != null) {
                        // State 1 skips the check and state 0 always fails. Any other state runs
                        // the schema's isInitialized and stores the outcome with dynamicMethod(2,
                        // …). A failed check throws the exception made by
                        // ParseFailure.asException.
                        byte initializedState = (Byte) parsed.dynamicMethod(1, null);
                        if (initializedState != 1) {
                            boolean initialized = false;
                            if (initializedState != 0) {
                                initialized = Protobuf.INSTANCE.schemaFor(parsed).isInitialized(parsed);
                                parsed.dynamicMethod(2, initialized ? parsed : null);
                            }
                            if (!initialized) {
                                throw new ParseFailure().asException();
                            }
                        }
                    }
                    StartAdvertisingUrlRequest startAdvertisingUrlRequest = (StartAdvertisingUrlRequest) parsed;
                    Object[] objArr3 = new Object[3];
                    objArr3[0] = startAdvertisingUrlRequest.queryP;
                    objArr3[1] = startAdvertisingUrlRequest.queryD;
                    objArr3[2] = startAdvertisingUrlRequest.queryU;
                    Log2.info("WcsGmsListenerService", "Request parameters: %s %s %s", objArr3);
                    AccountSyncController accountSyncController = listenerRegistry.accountSyncController;
                    ((MetricsLogger) accountSyncController.metricsProvider.get()).log(AccountSyncMetric.ACCOUNT_SYNC_START_ADVERTISING_URL);
                    // reset is called on every start request, before the branch below sets a new
                    // status.
                    accountSyncController.reset();
                    // Support for the NFC host card emulation feature decides whether an NFC tag
                    // can be offered at all.
                    boolean hasSystemFeature = accountSyncController.context.getPackageManager().hasSystemFeature("android.hardware.nfc.hce");
                    int advertisementType = startAdvertisingUrlRequest.advertisementType;
                    int i3;
                    Intent intent = null;
                    // The QR code is shown when the requested type value is 3 or the watch lacks
                    // that feature; the NFC tag is shown only for value 2 with the feature
                    // present. Any other value on a watch with the feature shows nothing and
                    // leaves intent null. For example, value 2 on a watch without the feature
                    // still shows the QR code.
                    if (ProtoSupport.advertisementTypeValue(advertisementType) != 3 && hasSystemFeature) {
                        if (ProtoSupport.advertisementTypeValue(advertisementType) != 2) {
                            int unrecognizedType = ProtoSupport.advertisementTypeValue(advertisementType);
                            Log2.warn("IosAccountSync", "Received unrecognized advertisement type: "
                                    .concat(unrecognizedType == 0 || unrecognizedType == 1 ? "UNKNOWN" : unrecognizedType != 2 ? "QR_CODE" : "NFC_TAG"));
                        } else {
                            Log2.debug("IosAccountSync", "Presenting NFC tag.");
                            intent = new Intent(accountSyncController.context, NFCActivity.class);
                            // Status 2 here, or 3 in the QR branch, later becomes the reply's
                            // advertisementType after one is subtracted.
                            accountSyncController.status = 2;
                            ((MetricsLogger) accountSyncController.metricsProvider.get()).log(AccountSyncMetric.ACCOUNT_SYNC_NFC_ACTIVITY_PRESENTED);
                        }
                    } else {
                        Log2.debug("IosAccountSync", "Presenting the QR Code");
                        intent = new Intent(accountSyncController.context, QRCodeActivity.class);
                        accountSyncController.status = 3;
                        ((MetricsLogger) accountSyncController.metricsProvider.get()).log(AccountSyncMetric.ACCOUNT_SYNC_QR_CODE_ACTIVITY_PRESENTED);
                    }
                    if (intent != null) {
                        intent.addFlags(268435456);
                        intent.addFlags(536870912);
                        String baseUrl = startAdvertisingUrlRequest.baseUrl;
                        intent.putExtra("url", Uri.parse(baseUrl.isEmpty() ? "wearapp://accountSync" : baseUrl).buildUpon()
                                .appendQueryParameter("p", startAdvertisingUrlRequest.queryP)
                                .appendQueryParameter("d", startAdvertisingUrlRequest.queryD)
                                .appendQueryParameter("u", startAdvertisingUrlRequest.queryU)
                                .appendQueryParameter("c", startAdvertisingUrlRequest.queryC).build().toString());
                        accountSyncController.context.startActivity(intent);
                        // The reply reports the status set by whichever branch built the intent.
                        i3 = accountSyncController.status;
                    } else {
                        // No activity was started, so i3 = 1 yields advertisementType 0 below.
                        i3 = 1;
                    }
                    if ((createBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        createBuilder.copyOnWrite();
                    }
                    StartAdvertisingUrlResponse startAdvertisingUrlResponse = (StartAdvertisingUrlResponse) createBuilder.instance;
                    // The reply's type is the status minus one: QR status 3 gives 2, NFC status 2
                    // gives 1, and no activity (1) gives 0.
                    int i5 = i3 - 1;
                    if (i3 == 0) {
                        throw null;
                    }
                    startAdvertisingUrlResponse.advertisementType = i5;
                    startAdvertisingUrlResponse.bitField0 |= 2;
                    if ((createBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        createBuilder.copyOnWrite();
                    }
                    StartAdvertisingUrlResponse startAdvertisingUrlResponse2 = (StartAdvertisingUrlResponse) createBuilder.instance;
                    // result 1 marks a parsed request. The catch below sets 2 instead and leaves
                    // advertisementType unset.
                    startAdvertisingUrlResponse2.result = 1;
                    startAdvertisingUrlResponse2.bitField0 |= 1;
                } catch (InvalidProtocolBufferException e) {
                    Log2.errorWithCause("WcsGmsListenerService", e, "Error parsing StartAdvertisingAccountSyncURLRequest");
                    if ((createBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        createBuilder.copyOnWrite();
                    }
                    StartAdvertisingUrlResponse startAdvertisingUrlResponse3 = (StartAdvertisingUrlResponse) createBuilder.instance;
                    startAdvertisingUrlResponse3.result = 2;
                    startAdvertisingUrlResponse3.bitField0 |= 1;
                }
                // The builder is serialized in both the success case and the parse-error case,
                // using the same size and write steps as the device_info reply.
                GeneratedMessageLite message = (StartAdvertisingUrlResponse) createBuilder.build();
                byte[] bytes;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    int memoizedSize = message.memoizedSerializedSize;
                    int size;
                    if ((memoizedSize & 0x80000000) != 0) {
                        size = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                        if (size < 0) {
                            throw new IllegalStateException(ProtoSupport.appendInt(size, "serialized size must be non-negative, was "));
                        }
                    } else {
                        size = memoizedSize & 0x7fffffff;
                        if (size == Integer.MAX_VALUE) {
                            size = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                            if (size < 0) {
                                throw new IllegalStateException(ProtoSupport.appendInt(size, "serialized size must be non-negative, was "));
                            }
                            message.memoizedSerializedSize = message.memoizedSerializedSize & 0x80000000 | size;
                        }
                    }
                    bytes = new byte[size];
                    CodedOutputStream codedOutput = CodedOutputStream.newInstance(bytes);
                    Protobuf.INSTANCE.schemaFor(message).writeTo(message, CodedOutputStreamWriter.forCodedOutput(codedOutput));
                    codedOutput.checkNoSpaceLeft();
                } catch (IOException e2) {
                    throw new RuntimeException(ProtoSupport.describeFailure(" to a byte array threw an IOException (should never happen).", message), e2);
                }
                serviceResponse = ResponseBytes.toResponse(bytes);
            } else if ("/accounts/stop_advertising_url".equals(str2)) {
                Log2.debug("WcsGmsListenerService", "Got STOP_ADVERTISING_URL request");
                // Stop requests parse no body: the controller is reset, and a
                // StopAdvertisingUrlRequest message with result 1 is serialized as the reply
                // whatever bArr holds.
                AccountSyncController accountSyncController2 = listenerRegistry.accountSyncController;
                ((MetricsLogger) accountSyncController2.metricsProvider.get()).log(AccountSyncMetric.ACCOUNT_SYNC_STOP_ADVERTISING_URL_REQUEST);
                accountSyncController2.reset();
                StopAdvertisingUrlRequest stopAdvertisingUrlRequest = StopAdvertisingUrlRequest.DEFAULT_INSTANCE;
                StopAdvertisingUrlRequestBuilder createBuilder2 = new StopAdvertisingUrlRequestBuilder();
                if ((createBuilder2.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    createBuilder2.copyOnWrite();
                }
                StopAdvertisingUrlRequest stopAdvertisingUrlRequest2 = (StopAdvertisingUrlRequest) createBuilder2.instance;
                stopAdvertisingUrlRequest2.result = 1;
                stopAdvertisingUrlRequest2.bitField0 |= 1;
                GeneratedMessageLite message = (StopAdvertisingUrlRequest) createBuilder2.build();
                byte[] bytes;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    int memoizedSize = message.memoizedSerializedSize;
                    int size;
                    if ((memoizedSize & 0x80000000) != 0) {
                        size = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                        if (size < 0) {
                            throw new IllegalStateException(ProtoSupport.appendInt(size, "serialized size must be non-negative, was "));
                        }
                    } else {
                        size = memoizedSize & 0x7fffffff;
                        if (size == Integer.MAX_VALUE) {
                            size = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                            if (size < 0) {
                                throw new IllegalStateException(ProtoSupport.appendInt(size, "serialized size must be non-negative, was "));
                            }
                            message.memoizedSerializedSize = message.memoizedSerializedSize & 0x80000000 | size;
                        }
                    }
                    bytes = new byte[size];
                    CodedOutputStream codedOutput = CodedOutputStream.newInstance(bytes);
                    Protobuf.INSTANCE.schemaFor(message).writeTo(message, CodedOutputStreamWriter.forCodedOutput(codedOutput));
                    codedOutput.checkNoSpaceLeft();
                } catch (IOException e3) {
                    throw new RuntimeException(ProtoSupport.describeFailure(" to a byte array threw an IOException (should never happen).", message), e3);
                }
                serviceResponse = ResponseBytes.toResponse(bytes);
            } else if ("/accounts/phone_status_update_request".equals(str2)) {
                Log2.debug("WcsGmsListenerService", "Got PHONE_STATUS_UPDATE_REQUEST request");
                try {
                    ExtensionRegistryLite extensions2 = ExtensionRegistryLite.getEmptyRegistry();
                    // Parsed and checked for required fields in the same way as the start request.
                    GeneratedMessageLite parsed2 = GeneratedMessageLite.parsePartialFrom(PhoneStatusUpdateRequest.DEFAULT_INSTANCE, bArr, 0, bArr.length, extensions2);
                    if (parsed2 != null) {
                        byte initializedState2 = (Byte) parsed2.dynamicMethod(1, null);
                        if (initializedState2 != 1) {
                            boolean initialized2 = false;
                            if (initializedState2 != 0) {
                                initialized2 = Protobuf.INSTANCE.schemaFor(parsed2).isInitialized(parsed2);
                                parsed2.dynamicMethod(2, initialized2 ? parsed2 : null);
                            }
                            if (!initialized2) {
                                throw new ParseFailure().asException();
                            }
                        }
                    }
                    PhoneStatusUpdateRequest phoneStatusUpdateRequest = (PhoneStatusUpdateRequest) parsed2;
                    AccountSyncController accountSyncController3 = listenerRegistry.accountSyncController;
                    // A phoneStatus value of 0 is treated as 1 before it is logged and matched.
                    int phoneStatus = ProtoSupport.phoneStatusValue(phoneStatusUpdateRequest.phoneStatus);
                    if (phoneStatus == 0) {
                        phoneStatus = 1;
                    }
                    Log2.info("IosAccountSync", "AccountSyncPhoneStatusUpdateRequest: %s",
                            phoneStatus != 1 ? "ACCOUNT_SYNC_APP_CLIP_STATUS_STARTED"
                            : "ACCOUNT_SYNC_APP_CLIP_STATUS_UNSPECIFIED");
                    // Only value 2 acts on the controller: the metric is logged, the controller is
                    // reset, and its status is set to 6 through setStatus. Every other value is
                    // logged and counted as unhandled.
                    if (phoneStatus == 2) {
                        ((MetricsLogger) accountSyncController3.metricsProvider.get()).log(AccountSyncMetric.ACCOUNT_SYNC_APP_CLIP_STATUS_STARTED);
                        accountSyncController3.reset();
                        accountSyncController3.setStatus(6);
                    } else {
                        Log2.warn("IosAccountSync", "Unhandled AccountSyncPhoneStatus!");
                        ((MetricsLogger) accountSyncController3.metricsProvider.get()).log(AccountSyncMetric.ACCOUNT_SYNC_UNHANDLED_ACCOUNT_SYNC_PHONE_STATUS);
                    }
                } catch (InvalidProtocolBufferException e4) {
                    // A bad body is only logged; the same reply is still returned.
                    Log2.errorWithCause("WcsGmsListenerService", e4, "Error parsing AccountSyncPhoneStatusUpdateRequest");
                }
                // The reply is always the default PhoneStatusUpdateResponse, so its bytes do not
                // depend on the request or on the parse outcome.
                GeneratedMessageLite message = PhoneStatusUpdateResponse.DEFAULT_INSTANCE;
                byte[] bytes;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    int memoizedSize = message.memoizedSerializedSize;
                    int size;
                    if ((memoizedSize & 0x80000000) != 0) {
                        size = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                        if (size < 0) {
                            throw new IllegalStateException(ProtoSupport.appendInt(size, "serialized size must be non-negative, was "));
                        }
                    } else {
                        size = memoizedSize & 0x7fffffff;
                        if (size == Integer.MAX_VALUE) {
                            size = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                            if (size < 0) {
                                throw new IllegalStateException(ProtoSupport.appendInt(size, "serialized size must be non-negative, was "));
                            }
                            message.memoizedSerializedSize = message.memoizedSerializedSize & 0x80000000 | size;
                        }
                    }
                    bytes = new byte[size];
                    CodedOutputStream codedOutput = CodedOutputStream.newInstance(bytes);
                    Protobuf.INSTANCE.schemaFor(message).writeTo(message, CodedOutputStreamWriter.forCodedOutput(codedOutput));
                    codedOutput.checkNoSpaceLeft();
                } catch (IOException e5) {
                    throw new RuntimeException(ProtoSupport.describeFailure(" to a byte array threw an IOException (should never happen).", message), e5);
                }
                serviceResponse = ResponseBytes.toResponse(bytes);
            } else if ("/accounts/get_watch_status_request".equals(str2)) {
                Log2.debug("WcsGmsListenerService", "Got GET_WATCH_STATUS_REQUEST request");
                WatchStatusResponse watchStatusResponse = WatchStatusResponse.DEFAULT_INSTANCE;
                WatchStatusResponseBuilder createBuilder3 = new WatchStatusResponseBuilder();
                // The reply has one field, accountSyncEnabled, copied from the controller's
                // isEnabled at the time of the request.
                boolean z = listenerRegistry.accountSyncController.isEnabled;
                if ((createBuilder3.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    createBuilder3.copyOnWrite();
                }
                WatchStatusResponse watchStatusResponse2 = (WatchStatusResponse) createBuilder3.instance;
                watchStatusResponse2.bitField0 |= 1;
                watchStatusResponse2.accountSyncEnabled = z;
                GeneratedMessageLite message = (WatchStatusResponse) createBuilder3.build();
                byte[] bytes;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    int memoizedSize = message.memoizedSerializedSize;
                    int size;
                    if ((memoizedSize & 0x80000000) != 0) {
                        size = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                        if (size < 0) {
                            throw new IllegalStateException(ProtoSupport.appendInt(size, "serialized size must be non-negative, was "));
                        }
                    } else {
                        size = memoizedSize & 0x7fffffff;
                        if (size == Integer.MAX_VALUE) {
                            size = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                            if (size < 0) {
                                throw new IllegalStateException(ProtoSupport.appendInt(size, "serialized size must be non-negative, was "));
                            }
                            message.memoizedSerializedSize = message.memoizedSerializedSize & 0x80000000 | size;
                        }
                    }
                    bytes = new byte[size];
                    CodedOutputStream codedOutput = CodedOutputStream.newInstance(bytes);
                    Protobuf.INSTANCE.schemaFor(message).writeTo(message, CodedOutputStreamWriter.forCodedOutput(codedOutput));
                    codedOutput.checkNoSpaceLeft();
                } catch (IOException e6) {
                    throw new RuntimeException(ProtoSupport.describeFailure(" to a byte array threw an IOException (should never happen).", message), e6);
                }
                serviceResponse = ResponseBytes.toResponse(bytes);
            }
        }
        // Also reached for paths under a known feature that no branch above answered. Handlers
        // whose key is a prefix of the path are tried in the map's iteration order, and the first
        // non-null reply wins. null is returned when none answers, and the closing log is skipped
        // on this path.
        if (serviceResponse == null) {
            Iterator it = ((ConcurrentMap) ((Pair) listenerRegistry.requestHandlersProvider.get()).first).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (str2.startsWith((String) entry.getKey())) {
                    ServiceResponse handle = ((RequestHandler) entry.getValue()).handle(str, str2, bArr);
                    if (handle != null) {
                        return handle;
                    }
                }
            }
            return null;
        }
        Object[] objArr5 = new Object[1];
        objArr5[0] = featuresFromPath;
        Log2.info("WcsGmsListenerService", "Processed request with %s", objArr5);
        return serviceResponse;
    }

    @Override
    public final void onChannelOpened(ChannelClient$Channel channel) {
        ListenerRegistry listenerRegistry = this.registry;
        Object[] objArr = new Object[2];
        // The channel's d() value gives the feature. With no feature the method returns after
        // logging, so neither node registration nor the service start happens.
        String str = FeatureNames.featureForPath(channel.d());
        objArr[0] = channel.d();
        objArr[1] = str;
        Log2.info("WcsGmsListenerService", "onChannelOpened: %s, feature %s", objArr);
        if (str == null) {
            return;
        }
        // The channel's c() value is registered as a node only for non-local features.
        if (!listenerRegistry.isChannelFeatureLocal(str)) {
            ((NodeIdClient) listenerRegistry.nodeIdProvider.get()).registerNode(channel.c());
        }
        if (listenerRegistry.isChannelFeatureLocal(str)) {
            // A local feature logs a metric event for "/" plus the feature name, so feature "x"
            // gives "/x", and the channel is handed to ChannelAccountSinkService.
            MetricsUtil.logEvent(((MetricsLogger) listenerRegistry.metricsProvider.get()).createEvent("/".concat(str)));
            Context context = listenerRegistry.context;
            // extra_is_alt is true only when the mode value from AltModeProvider is 2.
            boolean z = ((AltMode) AltModeProvider.INSTANCE.get(context)).value() == 2;
            Intent intent = new Intent();
            intent.putExtra("extra_channel", channel);
            intent.putExtra("extra_is_alt", z);
            intent.setClass(context, ChannelAccountSinkService.class);
            // The channel reaches ChannelAccountSinkService only through the Intent extras set
            // above.
            context.startService(intent);
        }
    }

    @Override
    public final void onPeerConnected(NodeParcelable nodeParcelable) {
        ListenerRegistry listenerRegistry = this.registry;
        // First, each NodeIdClient in the companion Pair's second set gets a task keyed by the
        // node id from e(); then the registry's own task is posted. DispatchRunnable selects its
        // action by the integer argument: 10 and 6 here, against 9, 7 and 8 on disconnect.
        for (NodeIdClient nodeIdClient : (CopyOnWriteArraySet<NodeIdClient>) ((Pair) listenerRegistry.companionProvider.get()).second) {
            MultiTargetHolder ambientController = new MultiTargetHolder(nodeParcelable);
            String nodeId = ambientController.e();
            NamedRunnable namedRunnable = new NamedRunnable("WcsCompanionNodeListenerAdapter#onPeerConnected", new DispatchRunnable(nodeIdClient, ambientController, 10, null));
            Object executor = nodeIdClient.dependency;
            // executeFor takes the target client, the node id, the task and an executor. Each
            // adapter supplies its own target and its own dependency as the executor.
            NodeIdClient.executeFor((NodeIdClient) nodeIdClient.target, nodeId, namedRunnable, (ExecutorProvider) executor);
        }
        // The registry task is keyed by the node's id field rather than by the wrapper's e().
        NodeIdClient.executeFor((NodeIdClient) listenerRegistry.nodeIdProvider.get(), nodeParcelable.id,
                new NamedRunnable("WcsGmsListenerService#onPeerConnected", new DispatchRunnable(listenerRegistry, nodeParcelable, 6)),
                (ExecutorProvider) listenerRegistry.executorProvider.get());
    }

    @Override
    public final void onPeerDisconnected(NodeParcelable nodeParcelable) {
        ListenerRegistry listenerRegistry = this.registry;
        // Mirrors onPeerConnected with codes 9 and 7, then adds a third task, code 8, that is not
        // posted through executeFor.
        for (NodeIdClient nodeIdClient : (CopyOnWriteArraySet<NodeIdClient>) ((Pair) listenerRegistry.companionProvider.get()).second) {
            MultiTargetHolder ambientController = new MultiTargetHolder(nodeParcelable);
            String nodeId = ambientController.e();
            NamedRunnable namedRunnable = new NamedRunnable("WcsCompanionNodeListenerAdapter#onPeerDisconnected", new DispatchRunnable(nodeIdClient, ambientController, 9, null));
            Object executor = nodeIdClient.dependency;
            NodeIdClient.executeFor((NodeIdClient) nodeIdClient.target, nodeId, namedRunnable, (ExecutorProvider) executor);
        }
        NodeIdClient.executeFor((NodeIdClient) listenerRegistry.nodeIdProvider.get(), nodeParcelable.id,
                new NamedRunnable("WcsGmsListenerService#onPeerDisconnected", new DispatchRunnable(listenerRegistry, nodeParcelable, 7)),
                (ExecutorProvider) listenerRegistry.executorProvider.get());
        NodeIdClient nodeIdClient2 = (NodeIdClient) listenerRegistry.nodeIdProvider.get();
        String disconnectedId = nodeParcelable.id;
        Runnable runnable = new NamedRunnable("WcsGmsListenerService#onPeerDisconnected", new DispatchRunnable(listenerRegistry, nodeParcelable, 8));
        // While the local id is still null, the task waits in a PendingCallback keyed by the
        // disconnected id. Otherwise it runs at once on the calling thread, not on an executor.
        String localNodeId = nodeIdClient2.getLocalNodeId();
        // Defer until the local node id is known; skip when the local node itself went away.
        if (localNodeId == null) {
            nodeIdClient2.enqueue(new PendingCallback(disconnectedId, runnable, 1));
            return;
        }
        if (!localNodeId.equals(disconnectedId)) {
            runnable.run();
        }
    }

    @Override
    public final void onCreate() {
        // super.onCreate runs first and the registry is fetched next; every callback above depends
        // on registry being set by this point.
        super.onCreate();
        this.registry = (ListenerRegistry) this.registryProvider.get();
        // Each onCreate call registers Dispatcher.instance for dumps under the same fixed key.
        DumpableContentProvider.register("BaseDispatchingWearableListenerService#listener", Dispatcher.instance);
    }
}
