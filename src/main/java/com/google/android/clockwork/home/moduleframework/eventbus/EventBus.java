package com.google.android.clockwork.home.moduleframework.eventbus;

import static com.google.common.base.Preconditions.checkNotNull;

import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.support.v4.util.Pools;
import android.util.ArrayMap;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

/**
 * An event bus that allows decoupled publishers and subscribers. Events must be posted and
 * objects registered from the android main thread.
 */
public final class EventBus {

  /**
   * 0 means idle, 1 means a drain is posted but not started, 2 means drainEvents() is running.
   */
  private int queueStatus = 0;
  // Events waiting to be dispatched.
  private final Queue eventQueue = new ArrayDeque<>();

  ///////////////////////////// Object/event Subscriber/Producer Registration //////////////////////

  public boolean sealed = false;

  public final Map registrants = new ArrayMap<>();
  /* Event class to subscribing registrants. */
  public final ListMultimap subscriberMap = ArrayListMultimap.create();
  /* Event class to producing registrant. */
  public final Map producerMap = new ArrayMap<>();
  /**
   * Holds at most 12 idle wrappers; wrappers beyond that are dropped for the garbage collector.
   */
  private final Pools.Pool eventWrapperPool = new Pools.SimplePool<>(12);
  private final Runnable drainEvents = new DrainEventsRunnable(this);

  /**
   * Drains always run on the main looper, matching the main-thread rule for post() and register().
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  public final PowerManager.WakeLock wakeLock;

  /**
   * Construct the EventBus.
   *
   * @param wakeLock Wake lock that is used to ensure the main event queue drains completely.
   */
  public EventBus(PowerManager.WakeLock wakeLock) {
    this.wakeLock = wakeLock;
  }

  /**
   * Post an event to the event bus. The event may get dispatched multiple times based on the number
   * of subscribers subscribed to receiving this type of event.
   *
   * @param event Event that is being posted.
   * @param callback Interface called when the subscribers have received this event. Inserted into
   *     event stream after any subscriber that is expecting this event has received it.
   */
  public final void post(Object event, EventDispatchCallback callback) {
    ThreadUtils.enforceOnMainThread();
    checkNotNull(event);

    // Lookup is by exact class, so subscribers to a supertype of the event do not receive it.
    List subscribers = subscriberMap.get(event.getClass());
    Object eventToQueue = event;
    if (subscribers.isEmpty()) {
      // Turn into dead event and get those subscribers.
      eventToQueue = new DeadEvent(event);
      subscribers = subscriberMap.get(DeadEvent.class);
    }

    // When sealed, or when nobody subscribes even to DeadEvent, one wrapper with no subscriber is
    // queued so the callback still fires in queue order.
    if (!subscribers.isEmpty() && !sealed) {
      // Queue this event and fire callback when all subscribers have been sent this event,
      // but use the provided event.
      final int numberOfSubscribers = subscribers.size();
      for (int i = 0; i < numberOfSubscribers; i++) {
        EventBus$Registrant registrant = (EventBus$Registrant) subscribers.get(i);
        // Only the last wrapper carries the callback. The queue is FIFO, so it fires after every
        // subscriber got the event. origEvent hands the callback the unwrapped event even when a
        // DeadEvent is delivered.
        pushEvent(eventToQueue, registrant,
            (i == (numberOfSubscribers - 1)) ? callback : null,
            /* origEvent */ event);
      }
    } else {
      // No one to queue up, so just fire the callback.
      pushEvent(null, null, callback, /* origEvent */ event);
    }
    // Inside a running drain this schedules nothing, because the running loop picks up the new
    // wrappers.
    maybeScheduleEventDrain();
  }

  /**
   * Register an object with the event bus.
   *
   * <p>All {@link Subscribe} methods take exactly one argument. They are requests to receive
   * certain types of events.
   *
   * <p>All {@link Produce} methods take no arguments, and return exactly one result. They are
   * promises to provide certain types of events.
   */
  public final void register(Object object) {
    ThreadUtils.enforceOnMainThread();
    checkNotNull(object);

    // Registration is ignored once the bus is sealed.
    if (sealed) {
      // Returns silently, so nothing of the object is recorded and it receives no produced events.
      return;
    }

    // The registrants map compares keys with equals(), so an equal object also counts as already
    // registered.
    if (registrants.containsKey(object)) {
      throw new IllegalArgumentException("Object is already registered.");
    }

    Class inputClass = object.getClass();
    if (!MethodCache.SUBSCRIBE_METHOD_CACHE.containsKey(inputClass)) {
      // fillCache stores both the subscribe and the produce map, so the second check below
      // normally finds the class already cached.
      MethodCache.fillCache(inputClass);
    }
    Map subscribeMap = (Map) MethodCache.SUBSCRIBE_METHOD_CACHE.get(inputClass);

    if (!MethodCache.PRODUCE_METHOD_CACHE.containsKey(object.getClass())) {
      MethodCache.fillCache(object.getClass());
    }
    Map produceMap = (Map) MethodCache.PRODUCE_METHOD_CACHE.get(object.getClass());

    // The registrant holds the cached maps themselves, shared with every other instance of the
    // same class.
    EventBus$Registrant registrant = new EventBus$Registrant(object, subscribeMap, produceMap);

    for (Class evClass : (Set<Class>) registrant.producingMethods.keySet()) {
      // Across the whole bus, each event class may have only one producer.
      if (producerMap.containsKey(evClass)) {
        String name = evClass.getName();
        String methodName = String.valueOf(
            ((EventBus$Registrant) producerMap.get(evClass)).producingMethods.get(evClass));
        throw new IllegalArgumentException(
            new StringBuilder(String.valueOf(name).length() + 43 +
                String.valueOf(methodName).length())
                .append("A producer for ").append(name).append(" is already registered (at ")
                .append(methodName).append(")").toString());
      }
    }

    registrants.put(object, registrant);

    for (Class evClass : (Set<Class>) registrant.subscribingMethods.keySet()) {
      // This is recorded before the producer loop below, so a new producer of this same type also
      // delivers to this registrant.
      subscriberMap.put(evClass, registrant);
      EventBus$Registrant producerOfClass = (EventBus$Registrant) this.producerMap.get(evClass);
      if (producerOfClass != null) {
        // There is a registrant that is producing this type of event.
        // Since this registrant is subscribing to that event class,
        // call the produce method.
        Object event = produceEvent(producerOfClass, evClass);
        // Producer-driven deliveries carry no callback, and the produced event is its own
        // original.
        pushEvent(event, registrant, null, event);
      }
    }

    for (Class evClass : (Set<Class>) registrant.producingMethods.keySet()) {
      this.producerMap.put(evClass, registrant);
      List subscribers = (List) this.subscriberMap.get(evClass);
      if (subscribers != null && !subscribers.isEmpty()) {
        // Because this is a new producer for an event that has registrant
        // subscribing to this event type, call the produce method and send
        // the event to all the subscribing listeners.
        Object event = produceEvent(registrant, evClass);
        for (int i = 0; i < subscribers.size(); i++) {
          pushEvent(event, (EventBus$Registrant) subscribers.get(i), null, event);
        }
      }
    }
    maybeScheduleEventDrain();
  }

  ///////////////////////////////// Actual Event Dispatch //////////////////////////////////////

  /**
   * Drain the event queue right away if a drain is scheduled but has not started yet.
   */
  public final void flush() {
    switch (queueStatus) {
      case 0:
        break;
      case 1:
        // This drains synchronously. The runnable already posted still runs later, finds an empty
        // queue and releases the wake lock, so acquire and release stay paired.
        drainEvents();
        break;
      case 2:
        // Reached when flush() is called from inside a subscriber during a drain.
        throw new IllegalStateException(
            "Cannot flush(): event queue is already being processed.");
    }
  }

  /**
   * Schedule a drain at the front of the main thread queue if events are waiting and no drain is
   * scheduled or running. The wake lock is held until the drain has run.
   */
  private final void maybeScheduleEventDrain() {
    // One pending drain covers every event queued until it runs.
    if (!eventQueue.isEmpty() && queueStatus == 0) {
      queueStatus = 1;
      wakeLock.acquire();
      // Posting at the front of the queue delivers events before other main-thread messages
      // already waiting.
      handler.postAtFrontOfQueue(drainEvents);
    }
  }

  /**
   * Deliver every queued event to its subscriber and fire the attached callbacks.
   */
  final void drainEvents() {
    // Set before the loop, so events pushed by subscribers are appended here instead of scheduling
    // another drain.
    queueStatus = 2;
    while (true) {
      EventWrapper w = (EventWrapper) eventQueue.poll();
      if (w == null) {
        break;
      }
      Object event = w.event;
      EventBus$Registrant registrant = w.subscriber;
      if (registrant != null) {
        // Delivery is skipped for unregistered targets or a sealed bus, but the callback below
        // still fires.
        if (registrant.isStillRegistered && !sealed) {
          // This uses the same exact-class key the subscriber was filed under.
          Method eventReceiver = (Method) registrant.subscribingMethods.get(event.getClass());
          try {
            eventReceiver.invoke(registrant.registeredObject, new Object[] {event});
          } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
          } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause == null) {
              String simpleName = event.getClass().getSimpleName();
              String methodName = String.valueOf(eventReceiver);
              throw new RuntimeException(new StringBuilder(
                  String.valueOf(simpleName).length() + 76
                      + String.valueOf(methodName).length()).append(
                  "Mysterious InvocationTargetException while attempting to dispatch event ")
                  .append(
                      simpleName).append(
                  " to ").append(methodName).toString(), e);
            } else if (cause instanceof Error) {
              // Errors propagate unchanged. Other causes are wrapped with the event and method
              // named.
              throw ((Error) cause);
            } else {
              String name = cause.getClass().getName();
              String simpleName = event.getClass().getSimpleName();
              String methodName = String.valueOf(eventReceiver);
              String message = cause.getMessage();
              throw new RuntimeException(new StringBuilder((String.valueOf(name).length() + 31)
                  + String.valueOf(simpleName).length() + String.valueOf(methodName).length()
                  + String.valueOf(message).length())
                  .append(name).append(" while dispatching event ").append(simpleName).append(" to ")
                  .append(methodName).append(": ").append(message).toString(), cause);
            }
          }
        }
      }

      // Fires even when no subscriber was invoked, as for callback-only wrappers.
      if (w.callback != null) {
        w.callback.onEventDispatch(w.originalEvent);
      }

      // The event is kept only for the log line. Fields are cleared so a pooled wrapper holds no
      // references.
      event = w.event;
      w.event = null;
      w.subscriber = null;
      w.callback = null;
      w.originalEvent = null;
      if (!eventWrapperPool.release(w)) {
        if (Log.isLoggable("EventBus", Log.DEBUG)) {
          String valueOf = String.valueOf(event != null ? event.getClass().getName() : "null");
          Log.d(
              "EventBus",
              valueOf.length() != 0
                  ? "Wrapper pool is full. Discarding excess wrapper instance for event "
                      .concat(valueOf)
                  : new String(
                      "Wrapper pool is full. Discarding excess wrapper instance for event "));
        }
      }
    }
    queueStatus = 0;
  }

  /**
   * Invokes the producer once. A null result is rejected, so subscribers never receive null from a
   * producer.
   */
  private static Object produceEvent(EventBus$Registrant registrant, Class evClass) {
    // Callers pass only classes taken from this registrant's producingMethods keys.
    Method producerMethod =
        (Method)
            checkNotNull(
                (Method) registrant.producingMethods.get(evClass));
    try {
      Object event = producerMethod.invoke(registrant.registeredObject, new Object[0]);
      if (event == null) {
        String directionsTo = String.valueOf(producerMethod);
        String name = evClass.getName();
        throw new RuntimeException(new StringBuilder(
            String.valueOf(directionsTo).length() + 47 + String.valueOf(name).length())
            .append("Producer method ").append(directionsTo).append("in class ").append(
            name).append("returned a null value.").toString());
      }
      return event;
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if (cause == null) {
        String simpleName = evClass.getSimpleName();
        String methodName = String.valueOf(producerMethod);
        throw new RuntimeException(new StringBuilder(
            String.valueOf(simpleName).length() + 77 + String.valueOf(methodName).length()).append(
            "Mysterious InvocationTargetException while attempting to produce event ").append(
            simpleName).append(" from ").append(methodName).toString(), e);
      } else if (cause instanceof Error) {
        throw ((Error) cause);
      } else {
        String name = cause.getClass().getName();
        String simpleName = evClass.getSimpleName();
        String methodName = String.valueOf(producerMethod);
        String message = cause.getMessage();
        throw new RuntimeException(new StringBuilder((String.valueOf(name).length() + 31)
            + String.valueOf(simpleName).length() + String.valueOf(methodName).length()
            + String.valueOf(message).length())
            .append(name).append(" while producing event ").append(
            simpleName).append(" from ").append(methodName).append(": ").append(message)
            .toString(), cause);
      }
    }
  }

  private final void pushEvent(Object event, EventBus$Registrant subscriber,
      EventDispatchCallback callback, Object originalEvent) {
    Queue queue = eventQueue;
    // Reuses a free pooled wrapper, otherwise allocates a new one.
    EventWrapper eventWrapper = (EventWrapper) eventWrapperPool.acquire();
    if (eventWrapper == null) {
      eventWrapper = new EventWrapper();
    }
    eventWrapper.event = event;
    eventWrapper.subscriber = subscriber;
    eventWrapper.callback = callback;
    eventWrapper.originalEvent = originalEvent;
    queue.add(eventWrapper);
  }
}
