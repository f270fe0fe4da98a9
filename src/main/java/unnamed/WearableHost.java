/*
 * Fans incoming wearable events out to listeners. Messages, channel events and data items are
 * mapped to a feature with getFeatureFromPath and dropped when that yields null. Otherwise they go
 * first to this object's own per-feature lists and then to the lists from listenerRegistry, when
 * one is set. AMS and ANCS events go to every member of a copy-on-write set, and capabilities go
 * to a set plus registry listeners keyed by capability name. The per-feature ArrayMaps and the
 * registry reference are read under lock, but listeners are called after it is released.
 */
package unnamed;

import com.google.android.gms.wearable.CapabilityApi.CapabilityListener;
import com.google.android.gms.wearable.CapabilityInfo;
import androidx.collection.SimpleArrayMap;

import androidx.collection.ArrayMap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.ChannelApi.ChannelListener;
import com.google.android.gms.wearable.internal.AmsEntityUpdateParcelable;
import com.google.android.gms.wearable.internal.AncsNotificationParcelable;
import com.google.android.gms.wearable.internal.MessageEventParcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class WearableHost implements AmsListener, AncsListener, DataItemBufferCallback, MessageListener,
        CapabilityListener, ChannelListener, StateDumpable {

  /**
   * Read through getListenerRegistry; while it is null, every dispatch method skips the registry
   * stage and only local listeners are called.
   */
  public WearableListenerRegistry listenerRegistry;

  /**
   * Guards the three per-feature maps and reads of listenerRegistry; addListener and
   * removeListener take no lock themselves, so callers sharing these maps need to hold it.
   */
  public final Object lock = new Object();

  /**
   * The copy-on-write sets are iterated without the lock; a listener added during a dispatch is
   * not seen by that dispatch's running iteration.
   */
  public final Set amsListeners = new CopyOnWriteArraySet();

  public final Set ancsListeners = new CopyOnWriteArraySet();

  public final Set capabilityListeners = new CopyOnWriteArraySet();

  /**
   * Maps a feature string to a CopyOnWriteArrayList of DataListener; the list reference is fetched
   * under lock and iterated after the lock is released.
   */
  public final Map dataListeners = new ArrayMap();

  public final Map messageListeners = new ArrayMap();

  private final Map channelListeners = new ArrayMap();

  /**
   * The list for a feature is created on its first listener. Adding the same listener twice stores
   * it twice, so it is then called twice per event.
   */
  public static final void addListener(String feature, Object listener, Map map) {
      CopyOnWriteArrayList list = (CopyOnWriteArrayList) map.get(feature);
      if (list == null) {
          list = new CopyOnWriteArrayList();
          map.put(feature, list);
      }
      list.add(listener);
  }

  /**
   * Removes one occurrence of the listener and drops the feature key once its list is empty, so
   * lookups return null again and dumpState prints no empty feature. An unknown feature or
   * listener changes nothing.
   */
  public static final void removeListener(String feature, Object listener, Map map) {
      CopyOnWriteArrayList list = (CopyOnWriteArrayList) map.get(feature);
      if (list != null) {
          list.remove(listener);
          if (list.isEmpty()) {
              map.remove(feature);
              return;
          }
      }
  }

  /**
   * No feature filtering: each update reaches every AMS listener in set order.
   */
  @Override
  public final void onAmsEntityUpdate(AmsEntityUpdateParcelable emsUpdate) {
      for (AmsListener listener : (Set<AmsListener>) amsListeners) {
          listener.onAmsEntityUpdate(emsUpdate);
      }
  }

  @Override
  public void onAncsNotification(AncsNotificationParcelable ancsNotification) {
      for (AncsListener listener : (Set<AncsListener>) ancsListeners) {
          listener.onAncsNotification(ancsNotification);
      }
  }

  /**
   * Close reason and flags are passed unchanged, first to the local channel listeners for the
   * feature and then to the registry's listeners.
   */
  @Override
  public void onChannelClosed(Channel channel, int closeReason, int flags) {
      String feature = com.google.android.clockwork.host.WearableHost.getFeatureFromPath(channel.getPath());
      if (Log.isLoggable("WearableHost", Log.DEBUG)) {
          Log.d("WearableHost", "WearableHost.onChannelClosed: " + channel.getPath() + ", feature " + feature);

      }

      // A path that maps to no feature reaches no listener at all, local or registry.
      if (feature == null) {
          return;
      }

      List channelListeners = getChannelListeners(feature);
      if (channelListeners != null) {
          Iterator iterator = channelListeners.iterator();
          while (iterator.hasNext()) {
              ChannelListener listener = (ChannelListener) iterator.next();
              listener.onChannelClosed(channel, closeReason, flags);
          }
      }

      // The empty default lets the loop below run harmlessly when no registry is set.
      List listeners = Collections.emptyList();
      WearableListenerRegistry listenerRegistry = getListenerRegistry();
      if (listenerRegistry != null) {
          listeners = listenerRegistry.getChannelListeners(feature);
      }
      for (Iterator<ChannelListener> it = listeners.iterator(); it.hasNext();) {
          ChannelListener channelListener = it.next();
          channelListener.onChannelClosed(channel, closeReason, flags);
      }
  }

  /**
   * Same two-stage dispatch as onChannelClosed: local listeners for the feature first, then the
   * registry's.
   */
  @Override
  public void onChannelOpened(Channel channel) {
      String feature = com.google.android.clockwork.host.WearableHost.getFeatureFromPath(channel.getPath());
      if (Log.isLoggable("WearableHost", Log.DEBUG)) {
          Log.d("WearableHost", "WearableHost.onChannelOpened: " + channel.getPath() + ", feature " + feature);
      }

      if (feature == null) {
          return;
      }

      List channelListeners = getChannelListeners(feature);
      if (channelListeners != null) {
          Iterator iterator = channelListeners.iterator();
          for (;;) {
              if (!iterator.hasNext()) {
                  break;
              }
              ChannelListener channelListener = (ChannelListener) iterator.next();
              channelListener.onChannelOpened(channel);
          }
      }

      List listeners = Collections.emptyList();
      WearableListenerRegistry listenerRegistry = getListenerRegistry();
      if (listenerRegistry != null) {
          listeners = listenerRegistry.getChannelListeners(feature);
      }
      for (Iterator<ChannelListener> it = listeners.iterator(); it.hasNext();) {
          ChannelListener channelListener = it.next();
          channelListener.onChannelOpened(channel);
      }
  }

  /**
   * Keyed by capability name rather than a path; a null name is dropped before any counting or
   * dispatch.
   */
  @Override
  public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
      String capability = capabilityInfo.getName();
      if (Log.isLoggable("WearableHost", Log.DEBUG)) {
          Log.d("WearableHost", "WearableHost.onCapabilityChanged: " + capability);
      }

      if (capability == null) {
          return;
      }

      // The capChanged counter is bumped once per event, before and regardless of how many
      // listeners receive it.
      HostComponents.featureStats.incr(capability, "capChanged", 1);
      for (CapabilityListener listener : (Set<CapabilityListener>) capabilityListeners) {
          listener.onCapabilityChanged(capabilityInfo);
      }

      List listenerList = Collections.emptyList();
      WearableListenerRegistry listenerRegistry = getListenerRegistry();
      if (listenerRegistry != null) {
          // Registry listeners for a capability are taken from capabilityListenerCache under that
          // capability's name.
          if (((SimpleArrayMap) listenerRegistry.capabilityListenerCache).containsKey(capability)) {
              listenerList = (List) ((SimpleArrayMap) listenerRegistry.capabilityListenerCache).get(capability);
          } else {
              listenerList = new ArrayList();
              if (!listenerList.isEmpty()) {
                  ((SimpleArrayMap) listenerRegistry.capabilityListenerCache).put(capability, listenerList);
              }
          }
      }
      for (Iterator<CapabilityListener> it = listenerList.iterator(); it.hasNext();) {
          CapabilityListener capabilityListener = it.next();
          capabilityListener.onCapabilityChanged(capabilityInfo);
      }
  }

  /**
   * Input-side close: closeReason and appSpecificErrorCode go unchanged to local then registry
   * listeners for the feature.
   */
  @Override
  public void onInputClosed(Channel channel, int closeReason, int appSpecificErrorCode) {
      String feature = com.google.android.clockwork.host.WearableHost.getFeatureFromPath(channel.getPath());
      if (Log.isLoggable("WearableHost", Log.DEBUG)) {
          Log.d("WearableHost", "WearableHost.onInputClosed: " + channel.getPath() + ", feature " + feature);

      }

      if (feature == null) {
          return;
      }

      List listeners = getChannelListeners(feature);
      if (listeners != null) {
          for (Iterator<ChannelListener> it = listeners.iterator(); it.hasNext();) {
              ChannelListener listener = it.next();
              listener.onInputClosed(channel, closeReason, appSpecificErrorCode);
          }
      }

      List channelListeners = Collections.emptyList();
      WearableListenerRegistry registry = getListenerRegistry();
      if (registry != null) {
          channelListeners = registry.getChannelListeners(feature);
      }
      for (Iterator<ChannelListener> it2 = channelListeners.iterator(); it2.hasNext();) {
          ChannelListener channelListener = it2.next();
          channelListener.onInputClosed(channel, closeReason, appSpecificErrorCode);
      }

  }

  /**
   * Output-side counterpart of onInputClosed, with the same feature lookup and two-stage order.
   */
  @Override
  public void onOutputClosed(Channel channel, int closeReason, int appSpecificErrorCode) {
      String feature = com.google.android.clockwork.host.WearableHost.getFeatureFromPath(channel.getPath());
      if (Log.isLoggable("WearableHost", Log.DEBUG)) {
          Log.d("WearableHost", "WearableHost.onOutputClosed: " + channel.getPath() + ", feature " + feature);
      }

      if (feature == null) {
          return;
      }

      List listeners = getChannelListeners(feature);
      if (listeners != null) {
          for (Iterator<ChannelListener> it = listeners.iterator(); it.hasNext();) {
              ChannelListener listener = it.next();
              listener.onOutputClosed(channel, closeReason, appSpecificErrorCode);
          }
      }

      List channelListeners = Collections.emptyList();
      WearableListenerRegistry registry = getListenerRegistry();
      if (registry != null) {
          channelListeners = registry.getChannelListeners(feature);
      }
      for (Iterator<ChannelListener> it2 = channelListeners.iterator(); it2.hasNext();) {
          ChannelListener channelListener = it2.next();
          channelListener.onOutputClosed(channel, closeReason, appSpecificErrorCode);
      }
  }

  @Override
  public void onMessageReceived(MessageEventParcelable messageEvent) {
      String feature = com.google.android.clockwork.host.WearableHost.getFeatureFromPath(messageEvent.path);
      if (Log.isLoggable("WearableHost", Log.DEBUG)) {
          Log.d("WearableHost", "WearableHost.onMessageReceived: " + messageEvent.path + ", feature " + feature);
      }

      if (feature == null) {
          return;
      }
      byte[] data = messageEvent.data;
      // Counts are recorded even when no listener exists; a 40-byte payload adds 40 to msgBytes, a
      // null payload adds 0, and msgsRecv always grows by 1.
      HostComponents.featureStats.incr(feature, "msgBytes", data == null ? 0 : data.length);
      HostComponents.featureStats.incr(feature, "msgsRecv", 1);

      String registryTag = feature;
      List listeners;
      // Only the list reference is taken under lock; listeners run after it is released, and the
      // copy-on-write list tolerates concurrent adds and removes.
      synchronized (lock) {
          listeners = (List) messageListeners.get(registryTag);
      }

      if (listeners != null) {
          for (Iterator<MessageListener> it = listeners.iterator(); it.hasNext();) {
              MessageListener listener = it.next();
              listener.onMessageReceived(messageEvent);
          }
      }

      List listeners2 = Collections.emptyList();
      WearableListenerRegistry listenerRegistry = getListenerRegistry();
      if (listenerRegistry != null) {
          // Registry listeners for messages come from messageListenerCache; on a miss the home
          // listeners are built only for storage, battery and watch_face_select.
          if (((SimpleArrayMap) listenerRegistry.messageListenerCache).containsKey(feature)) {
              listeners2 = (List) ((SimpleArrayMap) listenerRegistry.messageListenerCache).get(feature);
          } else {
              // Build the home listeners for this feature on first use.
              listeners2 = new ArrayList();
              if ("storage".equals(feature)) {
                  listeners2.add(((ListenerSupplier) listenerRegistry.storageListener).get());
              }
              if ("battery".equals(feature)) {
                  listeners2.add(((ListenerSupplier) listenerRegistry.batteryListener).get());
              }
              if ("watch_face_select".equals(feature)) {
                  Context context = (Context) listenerRegistry.context;
                  listeners2.add(new WatchFaceSelectListener(
                          (WatchFaceManager) PackageWatchFaceManager.INSTANCE.getInstance(context),
                          (AmbientWatchFaceController) HeadlessSetter.LOG.getInstance(context),
                          new Handler(Looper.getMainLooper())));
              }
              LogUtil.debugFormat("HomeListenerProvider", "constructed listeners for feature: %s , %s", feature,
                      listeners2);
              // An empty result is not cached, so a feature with no home listeners is rebuilt and
              // checked again on every message.
              if (!listeners2.isEmpty()) {
                  ((SimpleArrayMap) listenerRegistry.messageListenerCache).put(feature, listeners2);
              }
          }
      }

      for (Iterator<MessageListener> it2 = listeners2.iterator(); it2.hasNext();) {
          MessageListener messageListener = it2.next();
          messageListener.onMessageReceived(messageEvent);
      }

  }

  /**
   * Output nests one level per section and per feature; for example, a data feature with two
   * listeners prints the section header, then the feature key, then two listener lines one level
   * deeper. Every increaseIndent is matched by a decreaseIndent, so the printer ends at its
   * starting indent.
   */
  @Override
  public void dumpState(IndentingPrinter printer, boolean isRemoteClient) {
      printer.increaseIndent();
      printer.println("Data Listeners");
      printer.increaseIndent();
      // The ArrayMap entry sets are walked under lock. The copy-on-write sets below need no lock.
      synchronized (lock) {
          // The ArrayMap entry set is walked under lock, while each listener list inside is a
          // copy-on-write snapshot.
          for (Map.Entry entry : (Set<Map.Entry>) dataListeners.entrySet()) {
              String key = (String) entry.getKey();
              CopyOnWriteArrayList cowal = (CopyOnWriteArrayList) entry.getValue();
              printer.println(key);
              printer.increaseIndent();
              for (Iterator<DataListener> it = cowal.iterator(); it.hasNext();) {
                  DataListener dataListener = it.next();
                  printer.printlnObject(dataListener);
              }
              printer.decreaseIndent();
          }
      }
      printer.decreaseIndent();

      printer.println("Message Listeners");
      printer.increaseIndent();
      synchronized (lock) {
          for (Map.Entry entry2 : (Set<Map.Entry>) messageListeners.entrySet()) {
              String key2 = (String) entry2.getKey();
              CopyOnWriteArrayList cowal2 = (CopyOnWriteArrayList) entry2.getValue();
              printer.println(key2);
              printer.increaseIndent();
              for (Iterator<MessageListener> it2 = cowal2.iterator(); it2.hasNext();) {
                  MessageListener messageListener = it2.next();
                  printer.printlnObject(messageListener);
              }
              printer.decreaseIndent();
          }
      }
      printer.decreaseIndent();

      printer.println("Capability Listeners");
      printer.increaseIndent();
      for (Iterator<CapabilityListener> it3 = capabilityListeners.iterator(); it3.hasNext();) {
          CapabilityListener capabilityListener = it3.next();
          printer.printlnObject(capabilityListener);
      }
      printer.decreaseIndent();

      printer.println("ANCS Listeners");
      printer.increaseIndent();
      for (Iterator<AncsListener> it4 = ancsListeners.iterator(); it4.hasNext();) {
          AncsListener ancsListener = it4.next();
          printer.printlnObject(ancsListener);
      }
      printer.decreaseIndent();

      printer.println("AMS Listeners");
      printer.increaseIndent();
      for (Iterator<AmsListener> it5 = amsListeners.iterator(); it5.hasNext();) {
          AmsListener amsListener = it5.next();
          printer.printlnObject(amsListener);
      }

      printer.decreaseIndent();

      printer.decreaseIndent();

  }

  /**
   * Each item view in the buffer is routed on its own; an item whose URI path gives no feature is
   * only logged and skipped.
   */
  @Override
  public final void onResult(DataItemBuffer dataItemBuffer) {
      for (DataItemBufferView dataItemBufferView : (Iterable<DataItemBufferView>) dataItemBuffer) {
          String feature = com.google.android.clockwork.host.WearableHost.getFeatureFromPath(dataItemBufferView.getItem().getUri()
                  .getPath());
          if (feature == null) {
              LogUtil.debug("WearableHost", "WearableHost.onDataChanged: Received data item with NULL feature, ignoring. Uri: " + dataItemBufferView.getItem().getUri());
          } else {
              // Stats use the item's data length, or 0 when the data is null, and dataChg grows by
              // 1 per routed item.
              int byteCount = dataItemBufferView.getItem().getData() == null ? 0 : dataItemBufferView.getItem().getData().length;
              HostComponents.featureStats.incr(feature, "dataBytes", byteCount);
              HostComponents.featureStats.incr(feature, "dataChg", 1);
              List list;
              synchronized (lock) {
                  list = (List) dataListeners.get(feature);
              }

              // Registry listeners are looked up before local dispatch but are called only after
              // every local listener has run.
              List listeners = Collections.emptyList();
              WearableListenerRegistry listenerRegistry = getListenerRegistry();
              if (listenerRegistry != null) {
                  listeners = listenerRegistry.getDataListeners(feature);
              }
              // A null local list means no local listeners for the feature; only a debug line is
              // logged, and the registry stage still runs.
              if (list != null) {
                  LogUtil.debug("WearableHost", "onDataChanged: " + dataItemBufferView.getItem().toString() + " with feature: " + feature + " to " + list.size() + " dataListeners");
                  for (Iterator<DataListener> it = list.iterator(); it.hasNext();) {
                      DataListener dataListener = it.next();
                      dataListener.onDataEvent(dataItemBufferView);
                  }
              } else {
                  LogUtil.debug("WearableHost", "onDataChanged: " + dataItemBufferView.getItem().toString() + " with tag: " + feature + " to no dataListeners");
              }

              for (Iterator<DataListener> it2 = listeners.iterator(); it2.hasNext();) {
                  DataListener dataListener2 = it2.next();
                  dataListener2.onDataEvent(dataItemBufferView);
              }

          }
      }

  }

  /**
   * Returns the live copy-on-write list, or null when no channel listener is registered for the
   * feature; callers must check for null.
   */
  private final List getChannelListeners(String feature) {
      synchronized (lock) {
          return (List) channelListeners.get(feature);
      }
  }

  /**
   * Reading under lock makes a registry assigned while holding the same lock visible to the
   * dispatch threads.
   */
  public final WearableListenerRegistry getListenerRegistry() {
      synchronized (lock) {
          return listenerRegistry;
      }
  }
}
