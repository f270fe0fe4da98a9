/*
 * Routes incoming Wearable events to the listeners that want them. Data, message and channel
 * events get a feature key from their path through WearableHost.getFeatureFromPath, and capability
 * events use the capability name instead. An event whose feature is null is only logged. Otherwise
 * it goes first to this object's own registry for that feature and then to listeners returned by
 * the optional listenerProvider, and data and message events also bump usage counters. Registry
 * maps and the provider are read under listenersLock, while the copy-on-write lists and sets are
 * iterated outside it. ANCS and AMS events reach every registered listener unfiltered.
 */
package com.google.android.clockwork.host;

import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.gms.wearable.AmsApi.AmsListener;
import com.google.android.gms.wearable.AmsEntityUpdate;
import com.google.android.gms.wearable.AncsApi.AncsListener;
import com.google.android.gms.wearable.AncsNotification;
import com.google.android.gms.wearable.CapabilityApi.CapabilityListener;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.ChannelApi.ChannelListener;
import com.google.android.gms.wearable.DataApi.DataListener;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.MessageApi.MessageListener;
import com.google.android.gms.wearable.MessageEvent;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/** Component responsible for notifying registered listeners about incoming Wearable events. */
public final class ListenerDispatcher implements Dumpable, AmsListener, AncsListener, CapabilityListener,
    ChannelListener, DataListener, MessageListener {

  /**
   * Creates the per-feature list on first use as a CopyOnWriteArrayList, so dispatch can iterate
   * it without holding a lock while registrations change. Duplicates are kept, so a listener added
   * twice for one feature is called twice per event. The map itself is not locked here; the
   * getters in this class read these maps under listenersLock.
   */
  static <L> void addListenerForFeature(String feature, L listener, Map<String, List<L>> listeners) {
    List<L> listenersForFeature = listeners.get(feature);
    if (listenersForFeature == null) {
      listenersForFeature = new CopyOnWriteArrayList<>();
      listeners.put(feature, listenersForFeature);
    }
    listenersForFeature.add(listener);
  }

  /**
   * Removes the first occurrence of the listener and drops the feature's list once it is empty.
   * Because of this the maps never hold empty lists, and the getters return null for a feature
   * with no listeners, which dispatch treats as having none. An unknown feature or listener is a
   * no-op.
   */
  public static <L> void removeListenerForFeature(
      String feature, L listener, Map<String, List<L>> listeners) {
    List<L> listenersForFeature = listeners.get(feature);
    if (listenersForFeature != null) {
      listenersForFeature.remove(listener);
      if (listenersForFeature.isEmpty()) {
        listeners.remove(feature);
      }
    }
  }

  /**
   * Guards reads of the three ArrayMap registries and of listenerProvider; ArrayMap is not safe
   * for concurrent access.
   */
  public final Object listenersLock = new Object();
  /**
   * Copy-on-write sets are iterated during dispatch and dumping without the lock, and adding the
   * same listener twice stores it once.
   */
  public final Set<AmsListener> amsListeners = new CopyOnWriteArraySet<>();
  public final Set<AncsListener> ancsListeners = new CopyOnWriteArraySet<>();
  public final Set<CapabilityListener> capabilityListeners = new CopyOnWriteArraySet<>();
  /**
   * Maps a feature key to its listeners; entries are managed through addListenerForFeature and
   * removeListenerForFeature so no empty list is ever stored.
   */
  public final Map<String, List<SingleDataEventListener>> dataListeners = new ArrayMap<>();
  public final Map<String, List<MessageListener>> messageListeners = new ArrayMap<>();
  private final Map<String, List<ChannelListener>> channelListeners = new ArrayMap<>();
  /**
   * May be null, in which case only the registries in this object receive events.
   */
  public BaseDispatchingWearableListenerService$ListenerProvider listenerProvider;

  @Override
  public final void onDataChanged(DataEventBuffer dataEvents) {
    // Each event in the buffer is resolved and dispatched on its own, so one batch can reach
    // different features.
    for (DataEvent dataEvent : dataEvents) {
      String feature = WearableHost.getFeatureFromPath(dataEvent.getDataItem().getUri().getPath());
      if (Log.isLoggable("WearableHost", Log.DEBUG)) {
        Log.d("WearableHost", new StringBuilder(38 + String.valueOf(dataEvent.getDataItem().getUri()).length() + String.valueOf(feature).length()).append("WearableHost.onDataChanged: ").append(dataEvent.getDataItem().getUri()).append(", feature ").append(feature).toString());
      }
      // A null feature skips the event entirely: no usage counters and no listener calls.
      if (feature != null) {
        // An item with null data counts as zero bytes.
        int bytes = dataEvent.getDataItem().getData() != null ? dataEvent.getDataItem().getData().length : 0;
        // Two counters per event: total payload bytes and a count of one change.
        BaseDispatchingWearableListenerService.usageStats.incr(feature, "dataBytes", bytes);
        BaseDispatchingWearableListenerService.usageStats.incr(feature, "dataChg", 1);

        // Both listener groups are fetched before either is called, so a listener registered
        // during this event's dispatch is not seen until the next event.
        List<SingleDataEventListener> dataListeners = getDataListenersForFeature(feature);
        List<SingleDataEventListener> singleDataEventListeners =
            Collections.emptyList();
        BaseDispatchingWearableListenerService$ListenerProvider listenerProvider =
            getListenerProvider();
        if (listenerProvider != null) {
          singleDataEventListeners =
              listenerProvider.getSingleDataEventListenersForFeature(feature);
        }

        // Null here means the feature has no registry entry, not an empty list.
        if (dataListeners == null) {
          if (Log.isLoggable("WearableHost", Log.DEBUG)) {
            Log.d("WearableHost", new StringBuilder(46 + String.valueOf(dataEvent.getDataItem()).length() + String.valueOf(feature).length()).append("onDataChanged: ").append(dataEvent.getDataItem()).append(" with tag: ").append(feature).append(" to no dataListeners").toString());
          }
        } else {
          if (Log.isLoggable("WearableHost", Log.DEBUG)) {
            Log.d("WearableHost", new StringBuilder(59 + String.valueOf(dataEvent.getDataItem()).length() + String.valueOf(feature).length()).append("onDataChanged: ").append(dataEvent.getDataItem()).append(" with feature: ").append(feature).append(" to ").append(dataListeners.size()).append(" dataListeners").toString());
          }
          for (SingleDataEventListener listener : dataListeners) {
            listener.onDataChanged(dataEvent);
          }
        }
        // Provider listeners run after the registry listeners and are called even when the
        // registry has none for this feature.
        for (SingleDataEventListener listener : singleDataEventListeners) {
          listener.onDataChanged(dataEvent);
        }
      }
    }
  }

  @Override
  public final void onMessageReceived(MessageEvent messageEvent) {
    // Same flow as onDataChanged, but for a single event and with registry listeners called before
    // the provider is asked for its own.
    String feature = WearableHost.getFeatureFromPath(messageEvent.getPath());
    if (Log.isLoggable("WearableHost", Log.DEBUG)) {
      Log.d("WearableHost", new StringBuilder(42 + String.valueOf(messageEvent.getPath()).length() + String.valueOf(feature).length()).append("WearableHost.onMessageReceived: ").append(messageEvent.getPath()).append(", feature ").append(feature).toString());
    }
    if (feature != null) {
      // A message with null data counts as zero bytes toward msgBytes.
      int bytes = messageEvent.getData() != null ? messageEvent.getData().length : 0;
      BaseDispatchingWearableListenerService.usageStats.incr(feature, "msgBytes", bytes);
      BaseDispatchingWearableListenerService.usageStats.incr(feature, "msgsRecv", 1);
      List<MessageListener> listeners = getMessageListenersForFeature(feature);
      if (listeners != null) {
        for (MessageListener listener : listeners) {
          listener.onMessageReceived(messageEvent);
        }
      }
      // Starting from an empty list lets the loop below run harmlessly when no provider is set.
      List<MessageListener> providedListeners = Collections.emptyList();
      BaseDispatchingWearableListenerService$ListenerProvider listenerProvider =
          getListenerProvider();
      if (listenerProvider != null) {
        List<MessageListener> internalMessageListeners =
            listenerProvider.getMessageListenersForFeature(feature);
        providedListeners = internalMessageListeners;
      }
      for (MessageListener listener : providedListeners) {
        listener.onMessageReceived(messageEvent);
      }
    }
  }

  /**
   * The capability name is used directly as the feature, not parsed from a path.
   */
  @Override
  public final void onCapabilityChanged(CapabilityInfo capabilityInfo) {
    String feature = capabilityInfo.getName();
    if (Log.isLoggable("WearableHost", Log.DEBUG)) {
      String valueOf = String.valueOf(feature);
      // An empty capability name logs only the prefix.
      Log.d("WearableHost", valueOf.length() != 0 ? "WearableHost.onCapabilityChanged: ".concat(valueOf) : new String("WearableHost.onCapabilityChanged: "));
    }
    if (feature != null) {
      // Only a change counter is kept, since capability events carry no payload size.
      BaseDispatchingWearableListenerService.usageStats.incr(feature, "capChanged", 1);
      // Registry capability listeners are one flat set and all receive every capability change;
      // filtering by name happens only in the provider lookup.
      if (capabilityListeners != null) {
        for (CapabilityListener listener : capabilityListeners) {
          listener.onCapabilityChanged(capabilityInfo);
        }
      }
      List<CapabilityListener> providedListeners = Collections.emptyList();
      BaseDispatchingWearableListenerService$ListenerProvider listenerProvider =
          getListenerProvider();
      if (listenerProvider != null) {
        providedListeners = listenerProvider.getCapabilityListenersFor(feature);
      }
      for (CapabilityListener listener : providedListeners) {
        listener.onCapabilityChanged(capabilityInfo);
      }
    }
  }

  @Override
  public final void onNotificationReceived(AncsNotification notification) {
    // ANCS notifications have no feature, so there are no usage counters and no provider lookup;
    // every registered listener gets each one.
    if (ancsListeners != null) {
      for (AncsListener listener : ancsListeners) {
        listener.onNotificationReceived(notification);
      }
    }
  }

  @Override
  public final void onEntityUpdate(AmsEntityUpdate update) {
    // As with ANCS, every registered AMS listener receives each entity update without feature
    // filtering.
    if (amsListeners != null) {
      for (AmsListener listener : amsListeners) {
        listener.onEntityUpdate(update);
      }
    }
  }

  @Override
  public final void onChannelOpened(Channel channel) {
    // The channel callbacks share one pattern: feature from the channel path, then registry
    // channel listeners for that feature, then the provider's listeners for it. No usage counters
    // are kept for channels.
    String feature = WearableHost.getFeatureFromPath(channel.getPath());
    if (Log.isLoggable("WearableHost", Log.DEBUG)) {
      Log.d("WearableHost", new StringBuilder(40 + String.valueOf(channel.getPath()).length() + String.valueOf(feature).length()).append("WearableHost.onChannelOpened: ").append(channel.getPath()).append(", feature ").append(feature).toString());
    }
    if (feature != null) {
      // Registry channel listeners are called before provider listeners.
      List<ChannelListener> legacyProvidedListeners = getChannelListenersForFeature(feature);
      if (legacyProvidedListeners != null) {
        for (ChannelListener listener : legacyProvidedListeners) {
          listener.onChannelOpened(channel);
        }
      }

      List<ChannelListener> providedListeners = Collections.emptyList();
      BaseDispatchingWearableListenerService$ListenerProvider listenerProvider =
          getListenerProvider();
      if (listenerProvider != null) {
        providedListeners = listenerProvider.getChannelListenersForFeature(feature);
      }

      for (ChannelListener channelListener : providedListeners) {
        channelListener.onChannelOpened(channel);
      }
    }
  }

  @Override
  public final void onChannelClosed(Channel channel, int closeReason, int appSpecificErrorCode) {
    // Close reason and app-specific error code are passed through unchanged to both listener
    // groups.
    String feature = WearableHost.getFeatureFromPath(channel.getPath());
    if (Log.isLoggable("WearableHost", Log.DEBUG)) {
      Log.d("WearableHost", new StringBuilder(40 + String.valueOf(channel.getPath()).length() + String.valueOf(feature).length()).append("WearableHost.onChannelClosed: ").append(channel.getPath()).append(", feature ").append(feature).toString());
    }
    if (feature != null) {
      List<ChannelListener> legacyProvidedListeners = getChannelListenersForFeature(feature);
      if (legacyProvidedListeners != null) {
        for (ChannelListener listener : legacyProvidedListeners) {
          listener.onChannelClosed(channel, closeReason, appSpecificErrorCode);
        }
      }

      List<ChannelListener> providedListeners = Collections.emptyList();
      BaseDispatchingWearableListenerService$ListenerProvider listenerProvider =
          getListenerProvider();
      if (listenerProvider != null) {
        providedListeners = listenerProvider.getChannelListenersForFeature(feature);
      }

      for (ChannelListener channelListener : providedListeners) {
        channelListener.onChannelClosed(channel, closeReason, appSpecificErrorCode);
      }
    }
  }

  @Override
  public final void onInputClosed(Channel channel, int closeReason, int appSpecificErrorCode) {
    // Same path-based dispatch as onChannelClosed, for the input side of the channel closing.
    String feature = WearableHost.getFeatureFromPath(channel.getPath());
    if (Log.isLoggable("WearableHost", Log.DEBUG)) {
      Log.d("WearableHost", new StringBuilder(38 + String.valueOf(channel.getPath()).length() + String.valueOf(feature).length()).append("WearableHost.onInputClosed: ").append(channel.getPath()).append(", feature ").append(feature).toString());
    }
    if (feature != null) {
      List<ChannelListener> legacyProvidedListeners = getChannelListenersForFeature(feature);
      if (legacyProvidedListeners != null) {
        for (ChannelListener listener : legacyProvidedListeners) {
          listener.onInputClosed(channel, closeReason, appSpecificErrorCode);
        }
      }

      List<ChannelListener> providedListeners = Collections.emptyList();
      BaseDispatchingWearableListenerService$ListenerProvider listenerProvider =
          getListenerProvider();
      if (listenerProvider != null) {
        providedListeners = listenerProvider.getChannelListenersForFeature(feature);
      }

      for (ChannelListener channelListener : providedListeners) {
        channelListener.onInputClosed(channel, closeReason, appSpecificErrorCode);
      }
    }
  }

  @Override
  public final void onOutputClosed(Channel channel, int closeReason, int appSpecificErrorCode) {
    // Same path-based dispatch as onChannelClosed, for the output side of the channel closing.
    String feature = WearableHost.getFeatureFromPath(channel.getPath());
    if (Log.isLoggable("WearableHost", Log.DEBUG)) {
      Log.d("WearableHost", new StringBuilder(39 + String.valueOf(channel.getPath()).length() + String.valueOf(feature).length()).append("WearableHost.onOutputClosed: ").append(channel.getPath()).append(", feature ").append(feature).toString());
    }
    if (feature != null) {
      List<ChannelListener> legacyProvidedListeners = getChannelListenersForFeature(feature);
      if (legacyProvidedListeners != null) {
        for (ChannelListener listener : legacyProvidedListeners) {
          listener.onOutputClosed(channel, closeReason, appSpecificErrorCode);
        }
      }

      List<ChannelListener> providedListeners = Collections.emptyList();
      BaseDispatchingWearableListenerService$ListenerProvider listenerProvider =
          getListenerProvider();
      if (listenerProvider != null) {
        providedListeners = listenerProvider.getChannelListenersForFeature(feature);
      }

      for (ChannelListener channelListener : providedListeners) {
        channelListener.onOutputClosed(channel, closeReason, appSpecificErrorCode);
      }
    }
  }

  /**
   * Only the map lookup is done under the lock; the returned copy-on-write list is iterated
   * afterwards, and iteration sees the list as it stood when it began. Returns null for a null
   * feature or an unregistered one.
   */
  private final List<SingleDataEventListener> getDataListenersForFeature(String feature) {
    List<SingleDataEventListener> listeners = null;
    if (feature != null) {
      synchronized (listenersLock) {
        listeners = dataListeners.get(feature);
      }
    }
    return listeners;
  }

  private final List<MessageListener> getMessageListenersForFeature(String feature) {
    List<MessageListener> listeners = null;
    if (feature != null) {
      synchronized (listenersLock) {
        listeners = messageListeners.get(feature);
      }
    }
    return listeners;
  }

  private final List<ChannelListener> getChannelListenersForFeature(String feature) {
    List<ChannelListener> listeners = null;
    if (feature != null) {
      synchronized (listenersLock) {
        listeners = channelListeners.get(feature);
      }
    }
    return listeners;
  }

  /**
   * Reading under listenersLock makes a provider assigned under the same lock visible to
   * dispatching threads.
   */
  final BaseDispatchingWearableListenerService$ListenerProvider getListenerProvider() {
    synchronized (listenersLock) {
      return listenerProvider;
    }
  }

  @Override
  public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean argsHasProto) {
    // Each increaseIndent is paired with a decreaseIndent, giving nesting of section header,
    // feature key, then listeners; the outer pair frames the whole dump.
    indentingPrintWriter.increaseIndent();
    indentingPrintWriter.println("Data Listeners");
    indentingPrintWriter.increaseIndent();
    // The ArrayMap registries are walked under the lock so a concurrent add or remove cannot
    // change them mid-iteration.
    synchronized (listenersLock) {
      for (Map.Entry<String, List<SingleDataEventListener>> entry : dataListeners.entrySet()) {
        indentingPrintWriter.println(entry.getKey());
        indentingPrintWriter.increaseIndent();
        List<SingleDataEventListener> singleDataEventListeners = entry.getValue();
        int size = singleDataEventListeners.size();
        // Prints each listener of this feature with its toString, one per line.
        for (int i = 0; i < size; i++) {
          indentingPrintWriter.println(singleDataEventListeners.get(i));
        }
        indentingPrintWriter.decreaseIndent();
      }
    }
    indentingPrintWriter.decreaseIndent();

    indentingPrintWriter.println("Message Listeners");
    indentingPrintWriter.increaseIndent();
    synchronized (listenersLock) {
      for (Map.Entry<String, List<MessageListener>> entry : messageListeners.entrySet()) {
        indentingPrintWriter.println(entry.getKey());
        indentingPrintWriter.increaseIndent();
        List<MessageListener> messageListeners = entry.getValue();
        int size2 = messageListeners.size();
        for (int i2 = 0; i2 < size2; i2++) {
          indentingPrintWriter.println(messageListeners.get(i2));
        }
        indentingPrintWriter.decreaseIndent();
      }
    }
    indentingPrintWriter.decreaseIndent();

    indentingPrintWriter.println("Capability Listeners");
    indentingPrintWriter.increaseIndent();
    // The copy-on-write sets are iterated without the lock since their iterators work on a
    // snapshot.
    for (CapabilityListener capabilityListener : this.capabilityListeners) {
      indentingPrintWriter.println(capabilityListener);
    }
    indentingPrintWriter.decreaseIndent();

    indentingPrintWriter.println("ANCS Listeners");
    indentingPrintWriter.increaseIndent();
    for (AncsListener ancsListener : this.ancsListeners) {
      indentingPrintWriter.println(ancsListener);
    }
    indentingPrintWriter.decreaseIndent();

    indentingPrintWriter.println("AMS Listeners");
    indentingPrintWriter.increaseIndent();
    for (AmsListener amsListener : this.amsListeners) {
      indentingPrintWriter.println(amsListener);
    }
    indentingPrintWriter.decreaseIndent();

    indentingPrintWriter.decreaseIndent();
  }
}
