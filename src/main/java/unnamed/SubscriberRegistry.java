/*
 * Finds a class's annotated handler and producer methods by reflection, validates them, and caches
 * them per class in two static maps. Each cached entry maps an event class to its method.
 * EventHub.register reads these maps and calls scanClass for classes not yet cached. Only methods
 * the class itself declares are scanned, so annotated methods inherited from superclasses are not
 * collected. Validation stops at the first broken rule with IllegalArgumentException.
 */
package unnamed;

import android.util.ArrayMap;

import java.lang.reflect.Method;
import java.util.Map;

public final class SubscriberRegistry {
   /**
    * Maps a class to its map from returned event class to producer method.
    */
   public static final Map producerMethods;
   /**
    * Maps a class to its map from parameter event class to handler method.
    */
   public static final Map subscriberMethods = new ArrayMap();

   static {
      producerMethods = new ArrayMap();
   }

   /**
    * Both maps are stored only after every method has passed, so a class that fails gets no cache
    * entry and is scanned again, failing again, on the next register.
    */
   public static void scanClass(Class type) {
      ArrayMap subscribers = new ArrayMap();
      ArrayMap producers = new ArrayMap();
      Method[] methods = type.getDeclaredMethods();
      int count = methods.length;

      int parameterCount;
      for(int index = 0; index < count; ++index) {
         Method method = methods[index];
         // Bridge methods generated for generic overrides would otherwise look like a second
         // handler or producer for a type.
         if(!method.isBridge()) {
            Class eventType;
            String message;
            // A method carrying both annotations counts only as a handler.
            if(method.isAnnotationPresent(Subscriber.class)) {
               // modifier bit 1 is public
               if((method.getModifiers() & 1) == 0) {
                  message = "Method ";
                  message = TimerEvent.wrapObject(method, message, " must be public if marked with @Subscribe.");
                  throw new IllegalArgumentException(message);
               }

               Class[] parameterTypes = method.getParameterTypes();
               if(parameterTypes.length != 1) {
                  message = "Method ";
                  message = TimerEvent.wrapObject(method, message, " must have exactly one parameter if marked with @Subscribe.");
                  throw new IllegalArgumentException(message);
               }

               eventType = parameterTypes[0];
               // EventHub looks handlers up by an event's concrete runtime class, which is never
               // an interface, so such a handler could not be reached.
               if(eventType.isInterface()) {
                  message = "Method ";
                  message = TimerEvent.wrapObject(method, message, " cannot take an interface as its parameter if marked with @Subscribe.");
                  throw new IllegalArgumentException(message);
               }

               // One handler per event type per class, since the map holds one method per key.
               if(subscribers.containsKey(eventType)) {
                  throw new IllegalArgumentException("Multiple methods of one class cannot @Subscribe to the same event. First method: " + subscribers.get(eventType) + ". Second method: " + method);
               }

               // Lets invoke run the method even when its declaring class is not public.
               method.setAccessible(true);
               subscribers.put(eventType, method);
            } else if(method.isAnnotationPresent(Producer.class)) {
               if((method.getModifiers() & 1) == 0) {
                  message = "Method ";
                  message = TimerEvent.wrapObject(method, message, " must be public if marked with @Produce.");
                  throw new IllegalArgumentException(message);
               }

               parameterCount = method.getParameterTypes().length;
               if(parameterCount > 0) {
                  message = "Method ";
                  message = TimerEvent.wrapObject(method, message, " cannot have parameters if marked with @Produce.");
                  throw new IllegalArgumentException(message);
               }

               eventType = method.getReturnType();
               // Void.TYPE is the primitive void class that void methods report as their return
               // type.
               if(eventType == Void.TYPE) {
                  message = "Method ";
                  message = TimerEvent.wrapObject(method, message, " cannot have a void return type if marked with @Produce.");
                  throw new IllegalArgumentException(message);
               }

               if(eventType.isInterface()) {
                  message = "Method ";
                  message = TimerEvent.wrapObject(method, message, " cannot return an interface if marked with @Produce.");
                  throw new IllegalArgumentException(message);
               }

               // A class with two producers of one type is rejected, as with handlers.
               if(producers.containsKey(eventType)) {
                  throw new IllegalArgumentException("Multiple methods of one class cannot @Produce the same event type. First method: " + producers.get(eventType) + ". Second method: " + method);
               }

               method.setAccessible(true);
               producers.put(eventType, method);
            }
         }
      }

      subscriberMethods.put(type, subscribers);
      producerMethods.put(type, producers);
   }
}
