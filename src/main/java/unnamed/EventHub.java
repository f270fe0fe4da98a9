/*
 * Main-thread event bus that delivers each posted event to every registered object with a matching
 * handler method, calling that method by reflection. post and register put pooled wrappers on a
 * FIFO queue. When the hub is idle they post dispatchTask at the front of the main looper and
 * acquire the wake lock. dispatchQueue then drains the queue, calling handlers and post-dispatch
 * callbacks. Producer methods supply a current value: a newly registered handler gets one from an
 * existing producer, and a new producer feeds existing handlers. The state field tracks idle,
 * scheduled and dispatching, and flush2 drains early while a dispatch is scheduled.
 */
package unnamed;

import androidx.core.util.Pools;
import com.google.android.clockwork.common.concurrent.ThreadUtils;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.ArrayMap;

import com.google.common.base.Preconditions;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

public final class EventHub {
   private final Runnable dispatchTask;
   /**
    * FIFO of EventPayload wrappers; anything added while a drain runs is picked up by that same
    * drain loop.
    */
   private final Queue pendingEvents;
   /**
    * Recycles wrappers, keeping at most 12; extra released wrappers are dropped with a debug log.
    */
   private final Pools.SimplePool wrapperPool;
   public final SubscriberFinder finder;
   /**
    * Maps an event class to the single host allowed to produce it; register rejects a second
    * producer for the same class.
    */
   public final Map producers;
   /**
    * Maps a registered target object to its OverlayHost; register also uses it to reject
    * registering one object twice.
    */
   public final Map registrations;
   public final EventTracer tracer;
   public final PowerManager.WakeLock wakeLock;
   /**
    * Placed in the label of every wrapper returned to the pool.
    */
   private static final WearUtils2 nullEvent;
   private final Handler mainHandler;
   // 0 = idle, 1 = dispatch scheduled, 2 = dispatching
   public int state;
   /**
    * When true, register does nothing, enqueueEvent queues only the callback, dispatch skips
    * handler calls, and callbacks receive true.
    */
   public boolean stopped;

   static {
      nullEvent = new WearUtils2();
   }

   public EventHub(PowerManager.WakeLock wakeLock) {
      EventTracer selectedTracer;
      // User builds get a no-op tracer; other build types record dispatch timings.
      if("user".equals(Build.TYPE)) {
         selectedTracer = new NoOpEventTracer();
      } else {
         selectedTracer = new RecordingEventTracer();
      }

      this.dispatchTask = new DispatchRunnable6(this, 14);
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.state = 0;
      this.pendingEvents = new ArrayDeque();
      this.registrations = new ArrayMap();
      this.producers = new ArrayMap();
      this.finder = SubscriberFinderFactory.create();
      this.wrapperPool = new Pools.SimplePool(12);
      this.stopped = false;
      this.wakeLock = wakeLock;
      this.tracer = selectedTracer;
   }

   /**
    * Calls, on host.first, the no-argument producer method that host.second maps to eventType.
    * Errors thrown inside the method are rethrown unchanged, and other exceptions are wrapped with
    * the event and method named. A null result is refused, so callers always get a non-null event.
    */
   private static Object produceEvent(OverlayHost host, Class eventType) {
      Method method = (Method)((Map)host.second).get(eventType);
      // Fails with NullPointerException if the host produces nothing of this type.
      Preconditions.checkNotNull(method);

      Object event;
      try {
         event = method.invoke(host.first);
      } catch (IllegalAccessException accessException) {
         throw new RuntimeException(accessException);
      } catch (InvocationTargetException invocationException) {
         Throwable cause = invocationException.getCause();
         if(cause == null) {
            throw new RuntimeException("Mysterious InvocationTargetException while attempting to produce event " + eventType.getSimpleName() + " from " + method.toString(), invocationException);
         } else if(cause instanceof Error) {
            throw (Error)cause;
         } else {
            throw new RuntimeException(cause.getClass().getName() + " while producing event " + eventType.getSimpleName() + " from " + method.toString() + ": " + cause.getMessage(), cause);
         }
      }

      if(event == null) {
         throw new RuntimeException("Producer method " + method.toString() + "in class " + eventType.getName() + "returned a null value.");
      } else {
         return event;
      }
   }

   private final void scheduleDispatch() {
      // Only the idle state schedules. In states 1 and 2 a drain is already pending or running and
      // will reach the new wrappers, so the task is not posted twice and the wake lock is acquired
      // once per scheduled drain.
      if(!this.pendingEvents.isEmpty() && this.state == 0) {
         this.state = 1;
         this.wakeLock.acquire();
         this.mainHandler.postAtFrontOfQueue(this.dispatchTask);
      }

   }

   private final void enqueue(Object event, OverlayHost subscriber, PostDispatchCallback callback, Object originalEvent) {
      Queue queue = this.pendingEvents;
      Pools.SimplePool pool = this.wrapperPool;
      // acquire returns null when the pool is empty.
      EventPayload payload = (EventPayload)pool.acquire();
      if(payload == null) {
         payload = new EventPayload();
      }

      // sourceTags is the object handed to the handler, bridgeTags the receiving host,
      // excludedTags the callback, and label the event as originally posted, which is what the
      // callback sees.
      payload.sourceTags = event;
      payload.bridgeTags = subscriber;
      payload.excludedTags = callback;
      payload.label = originalEvent;
      queue.add(payload);
   }

   public final void dispatchQueue() {
      // Marks dispatching, so flush2 refuses reentry and scheduleDispatch does not post a second
      // task.
      this.state = 2;
      long drainStart = this.tracer.now();
      Set dispatchedEvents = new HashSet();

      while(true) {
         EventPayload payload = (EventPayload)this.pendingEvents.poll();
         if(payload == null) {
            break;
         }

         long dispatchStart = this.tracer.now();
         Object subscriber = payload.bridgeTags;
         if(subscriber != null) {
            Object event = payload.sourceTags;
            if(event != null) {
               OverlayHost host = (OverlayHost)subscriber;
               // A host not yet started, or a stopped hub, skips the handler but still runs the
               // callback below.
               if(host.started && !this.stopped) {
                  // Looks up the handler by the event's exact runtime class, matching how
                  // SubscriberRegistry keys handlers by parameter class.
                  Method method = (Method)((Map)host.third).get(event.getClass());

                  try {
                     method.invoke(host.first, new Object[]{event});
                  } catch (IllegalAccessException accessException) {
                     throw new RuntimeException(accessException);
                  } catch (InvocationTargetException invocationException) {
                     Throwable cause = invocationException.getCause();
                     if(cause == null) {
                        throw new RuntimeException("Mysterious InvocationTargetException while attempting to dispatch event " + event.getClass().getSimpleName() + " to " + method, invocationException);
                     }

                     if(cause instanceof Error) {
                        throw (Error)cause;
                     }

                     Class causeType = cause.getClass();
                     throw new RuntimeException(causeType.getName() + " while dispatching event " + event.getClass().getSimpleName() + " to " + method + ": " + cause.getMessage(), cause);
                  }
               }
            }
         }

         Object callback = payload.excludedTags;
         if(callback != null) {
            ((PostDispatchCallback)callback).onDispatched(payload.label, this.stopped);
         }

         // Callback-only wrappers add null, which HashSet accepts; the set collects distinct
         // events for the tracer.
         dispatchedEvents.add(payload.sourceTags);
         this.tracer.recordDispatch(dispatchStart, payload);
         Object releasedEvent = payload.sourceTags;
         // References are cleared before pooling, so a recycled wrapper keeps no event, host or
         // callback reachable.
         payload.sourceTags = null;
         payload.bridgeTags = null;
         payload.excludedTags = null;
         payload.label = nullEvent;
         // release returns false when the pool already holds 12 wrappers.
         if(!this.wrapperPool.release(payload)) {
            String tag = "EventBus";
            Object[] formatArgs;
            if(releasedEvent != null) {
               formatArgs = new Object[]{releasedEvent.getClass().getName()};
            } else {
               formatArgs = new Object[]{"null"};
            }

            LogUtil.debugLoggableFormat(tag, "Wrapper pool is full. Discarding excess wrapper instance for event %s", formatArgs);
         }
      }

      this.tracer.recordDrain(drainStart, dispatchedEvents);
      // Back to idle, so the next post or register schedules a fresh drain.
      this.state = 0;
   }

   /**
    * Drains synchronously on the calling thread when a dispatch is scheduled but has not yet run.
    * Calling it from inside a handler during a drain throws, and when the hub is idle there is
    * nothing to do.
    */
   public final void flush2() {
      int currentState = this.state;
      switch(currentState) {
      case 1:
         this.dispatchQueue();
         return;
      case 2:
         throw new IllegalStateException("Cannot flush(): event queue is already being processed.");
      default:
         return;
      }
   }

   public final void post(Object event, PostDispatchCallback callback) {
      // The queue and the hub state are unsynchronized, so posting is restricted to the main
      // thread, where dispatch also runs.
      ThreadUtils.checkOnMainThread();
      Preconditions.checkNotNull(event);
      this.enqueueEvent(event, callback);
      this.scheduleDispatch();
   }

   /**
    * Turns one posted event into wrappers, one per host that finder reports for the event's class,
    * in finder order. An event with no such hosts is replaced by a fresh WearUtils2, sent to that
    * type's hosts instead, while the callback still receives the original event. Example: with
    * three matching hosts, wrappers 0 and 1 carry no callback and wrapper 2 carries it; since the
    * queue is FIFO, the callback runs after all three handlers.
    */
   public final void enqueueEvent(Object event, PostDispatchCallback callback) {
      Class eventType = event.getClass();
      List subscribers = this.finder.findSubscriberMethods(eventType);
      Object dispatchedEvent = event;
      if(subscribers.isEmpty()) {
         dispatchedEvent = new WearUtils2();
         subscribers = this.finder.findSubscriberMethods(WearUtils2.class);
      }

      if(!subscribers.isEmpty() && !this.stopped) {
         int count = subscribers.size();

         for(int index = 0; index < count; ++index) {
            // only the last subscriber carries the callback
            PostDispatchCallback subscriberCallback = null;
            if(index == count - 1) {
               subscriberCallback = callback;
            }

            this.enqueue(dispatchedEvent, (OverlayHost)subscribers.get(index), subscriberCallback, event);
         }

      } else {
         // With no receivers, or with the hub stopped, one wrapper carries only the callback, so
         // the caller is still notified in queue order.
         this.enqueue((Object)null, (OverlayHost)null, callback, event);
      }
   }

   /**
    * Registers target as handler, producer or both; its annotated methods are scanned once per
    * class and cached in SubscriberRegistry.
    */
   public final void register(Object target) {
      ThreadUtils.checkOnMainThread();
      Preconditions.checkNotNull(target);
      if(!this.stopped) {
         if(this.registrations.containsKey(target)) {
            throw new IllegalArgumentException("Object is already registered.");
         }

         Class subscriberType = target.getClass();
         // scanClass fills both cached maps at once, so one scan serves both lookups.
         if(!SubscriberRegistry.subscriberMethods.containsKey(subscriberType)) {
            SubscriberRegistry.scanClass(subscriberType);
         }

         Map subscriberMap = (Map)SubscriberRegistry.subscriberMethods.get(subscriberType);
         Class producerType = target.getClass();
         if(!SubscriberRegistry.producerMethods.containsKey(producerType)) {
            SubscriberRegistry.scanClass(producerType);
         }

         Map producerMap = (Map)SubscriberRegistry.producerMethods.get(producerType);
         OverlayHost host = new OverlayHost(target, subscriberMap, producerMap);
         // Every produced type is checked against existing producers before anything is stored, so
         // a rejected target leaves the hub unchanged.
         Iterator iterator = ((Map)host.second).keySet().iterator();

         Class eventType;
         while(iterator.hasNext()) {
            eventType = (Class)iterator.next();
            if(this.producers.containsKey(eventType)) {
               StringBuilder builder = new StringBuilder("A producer for ");
               builder.append(eventType.getName());
               builder.append(" is already registered");
               Map existingProducers = (Map)((OverlayHost)this.producers.get(eventType)).second;
               builder.append(" (at ").append(existingProducers.get(eventType));
               String message = builder.append(")").toString();
               throw new IllegalArgumentException(message);
            }
         }

         this.registrations.put(target, host);
         // Each handled type is added to finder, and if a producer for it exists, its current
         // value is queued for this new host only, with no callback.
         iterator = ((Map)host.third).keySet().iterator();

         while(iterator.hasNext()) {
            eventType = (Class)iterator.next();
            this.finder.addSubscriber(eventType, host);
            OverlayHost producer = (OverlayHost)this.producers.get(eventType);
            if(producer != null) {
               Object producedEvent = produceEvent(producer, eventType);
               this.enqueue(producedEvent, host, (PostDispatchCallback)null, producedEvent);
            }
         }

         // This host then claims each produced type; if hosts already handle that type, one
         // produced value is queued for each of them.
         iterator = ((Map)host.second).keySet().iterator();

         while(iterator.hasNext()) {
            eventType = (Class)iterator.next();
            this.producers.put(eventType, host);
            List subscribers = this.finder.findSubscriberMethods(eventType);
            if(!subscribers.isEmpty()) {
               // One produced instance is shared by all receivers, and the producer is not called
               // when no host handles the type.
               Object producedEvent = produceEvent(host, eventType);

               for(int index = 0; index < subscribers.size(); ++index) {
                  this.enqueue(producedEvent, (OverlayHost)subscribers.get(index), (PostDispatchCallback)null, producedEvent);
               }
            }
         }

         // A single scheduling call covers all the wrappers queued above.
         this.scheduleDispatch();
      }
   }
}
