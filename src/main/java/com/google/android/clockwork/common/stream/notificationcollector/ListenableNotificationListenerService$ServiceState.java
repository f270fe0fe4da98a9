/*
 * Holds the state shared between the listener service and the listeners in its list. The service
 * registers itself on create and clears itself on destroy. Each service callback is sent out
 * through notifyListeners, which runs the callback on every listener while holding the state lock.
 * Start commands go through notifyListenerChain instead, which stops at the first listener that
 * handles the intent. In the connect, disconnect and bind paths an owner's lock is taken while the
 * state lock is held, so keep that lock order.
 */
package com.google.android.clockwork.common.stream.notificationcollector;

import android.content.Intent;
import android.util.Log;
import android.util.Pair;

import com.google.android.clockwork.common.logging.defs.CommonCounter;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.stream.NotificationCollector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenableNotificationListenerService$ServiceState {

  /**
   * The factory ignores the context it is given and builds an empty state.
   */
  public static final LazyContextSupplier STATE_INSTANCE =
      new LazyContextSupplier(
          unusedContext -> new ListenableNotificationListenerService$ServiceState(),
          "NotifListenerService");

  /**
   * Guards service, bindingIntent and listenerConnected and serialises every fan-out; the lock is
   * reentrant, so a caller that already holds it may still call notifyListeners.
   */
  public final Object lock = new Object();
  public ListenableNotificationListenerService service;
  public Intent bindingIntent;
  /**
   * Copy-on-write, so each loop walks a snapshot and does not throw if the list changes during a
   * fan-out.
   */
  public final List<ListenableNotificationListenerService$NotificationServiceListener> listeners = new CopyOnWriteArrayList<>();
  public boolean listenerConnected = false;

  ListenableNotificationListenerService$ServiceState() {}

  /**
   * A non-null service comes from onCreate, and each listener is initialised with it. Null comes
   * from onDestroy: each listener logs the destroy and tells its collector the service API is
   * gone. In both cases bindingIntent is cleared, so it only holds an intent received since the
   * last create or destroy.
   */
  public final void setService(ListenableNotificationListenerService service) {
    synchronized (lock) {
      this.service = service;
      bindingIntent = null;
      if (this.service != null) {
        notifyListeners(listener -> listener.init(service, true));
      } else {
        notifyListeners(listener -> {
            listener.owner.streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_DESTROY);
            if (Log.isLoggable("StreamBackendInit", Log.DEBUG)) {
              Log.d("StreamBackendInit", "NotificationService onDestroy");
            }

            NotificationCollector collector = listener.owner.notificationCollector;
            if (Log.isLoggable("NotifCollectorService", Log.DEBUG)) {
              Log.d("NotifCollectorService", "onDestroy");
            }
            collector.auditor.eventDumper.log(NotificationCollector.LogEvents.DESTROY);

            // Tell the Collector that the Service API is going away.
            collector.onServiceApiReady(false);
          });
      }
    }
  }

  public final void setListenerConnected(boolean connected) {
    synchronized (lock) {
      listenerConnected = connected;
      // Passing true runs each listener's onListenerConnected. Passing false records the
      // disconnect and clears the owner's connected flag under the owner's lock, which is taken
      // inside the state lock.
      notifyListeners(connected ? ListenableNotificationListenerService$NotificationServiceListener::onListenerConnected : listener -> {
          listener.owner.streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_DISCONNECTED);
          listener.owner.cwEventLogger.incrementCounter(CommonCounter.NOTIFICATION_LISTENER_DISCONNECT);
          synchronized (listener.owner.lock) {
            listener.owner.notificationListenerConnected = false;
          }
          listener.owner.notificationCollector.auditor.eventDumper.log(NotificationCollector.LogEvents.LISTENER_DISCONNECT);
        });
    }
  }

  public final int getListenerCount() {
    synchronized (lock) {
      return listeners.size();
    }
  }

  /**
   * Runs the callback on the listeners in list order while holding the lock, so fan-outs never
   * overlap; if one callback throws, the remaining listeners are skipped.
   */
  public final void notifyListeners(ListenableNotificationListenerService$ListenerConsumer notification) {
    synchronized (lock) {
      for (ListenableNotificationListenerService$NotificationServiceListener listener : this.listeners) {
        notification.accept(listener);
      }
    }
  }

  // Returns true as soon as one listener has handled the start intent.
  public final boolean notifyListenerChain(ListenableNotificationListenerService$ListenerDelegationChainLink deliveryChain) {
    synchronized (lock) {
      for (ListenableNotificationListenerService$NotificationServiceListener listener : listeners) {
        // Every listener gets a timeline entry before its action is checked. Whether an action is
        // handled depends only on the action string, so either the first listener handles it and
        // the method returns true, or no listener does and each one logs the intent first. For
        // example, a REQUEST_INTERRUPTION_FILTER intent with two listeners posts one message to
        // the first listener's collector and returns true.
        Intent intent = deliveryChain.intent;
        listener.owner.streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_INTENT_RECEIVED,
            intent != null ? intent.getAction() : "<null intent>");
        NotificationCollector collector = listener.owner.notificationCollector;
        boolean handled = false;
        if (intent != null) {
          String action = intent.getAction();
          if ("com.google.android.clockwork.stream.action.CANCEL_WITH_MANAGER".equals(action)) {
            StreamItemIdAndRevision itemId = (StreamItemIdAndRevision) intent.getParcelableExtra("item_id");
            String reason = intent.getStringExtra("reason");
            collector.handler.handlerWrapper.sendMessage(
                CollectorHandler.CollectorMessage.CANCEL_NOTIFICATION_AT_PLATFORM_BY_ID,
                Pair.create(itemId, reason));
            handled = true;
          } else if ("com.google.android.clockwork.stream.action.DISABLE_NOTIFICATION_EFFECTS".equals(action)) {
            int effects = intent.getIntExtra("effects", 0);
            collector.handler.handlerWrapper.sendMessage(CollectorHandler.CollectorMessage.DISABLE_EFFECTS,
                effects);
            handled = true;
          } else if ("com.google.android.clockwork.stream.action.REQUEST_INTERRUPTION_FILTER".equals(action)) {
            int interruptionFilter = intent.getIntExtra("interruption_filter", 0);
            collector.handler.handlerWrapper.sendMessage(CollectorHandler.CollectorMessage.REQUEST_INTERRUPTION_FILTER,
                interruptionFilter);
            handled = true;
          }
        }
        if (handled) {
          return true;
        }
      }
    }
    return false;
  }
}
