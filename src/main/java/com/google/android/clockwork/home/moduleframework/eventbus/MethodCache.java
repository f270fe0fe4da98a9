/*
 * Uses reflection to find the methods a class declares with @Subscribe or @Produce and caches them
 * per class: subscribers are keyed by their single parameter type, producers by their return type.
 * fillCache checks each annotated method and throws IllegalArgumentException at the first rule it
 * breaks. EventBus.register calls fillCache when a class is missing from the caches, then hands
 * the per-class maps to each registrant of that class.
 */
package com.google.android.clockwork.home.moduleframework.eventbus;

import android.util.ArrayMap;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

/** Cache of {@link Subscribe} and {@link Produce} methods for a class. */
public final class MethodCache {
  /**
   * Registered class to a map of event class to its {@link Subscribe} or {@link Produce} method.
   */
  public static final Map SUBSCRIBE_METHOD_CACHE = new ArrayMap<>();
  public static final Map PRODUCE_METHOD_CACHE = new ArrayMap<>();

  /**
   * Fill the cache with a class of subscribing or producing methods.
   *
   * <p>If the cache already contains an entry for the class, it will be overwritten with this new
   * class's information.
   */
  static void fillCache(Class decoratedClass) {
    final Map subscribingMethods = new ArrayMap();
    final Map producingMethods = new ArrayMap();

    // getDeclaredMethods lists only methods declared on this class itself, so annotated methods
    // that exist only on a superclass are never cached.
    for (Method method : decoratedClass.getDeclaredMethods()) {
      if (!method.isBridge()) {
        // Because of the else-if, a method carrying both annotations is checked and recorded only
        // as a subscriber.
        if (method.isAnnotationPresent(Subscribe.class)) {
          int modifiers = method.getModifiers();
          // A protected, private or package-private method lacks the PUBLIC bit and is rejected
          // here.
          if ((modifiers & Modifier.PUBLIC) == 0) {
            String valueOf = String.valueOf(method);
            throw new IllegalArgumentException(
                new StringBuilder(String.valueOf(valueOf).length() + 49).append("Method ").append(
                    valueOf).append(" must be public if marked with @Subscribe.").toString());
          }
          Class[] parameterTypes = method.getParameterTypes();
          if (parameterTypes.length != 1) {
            String valueOf2 = String.valueOf(method);
            throw new IllegalArgumentException(new StringBuilder(String.valueOf(valueOf2).length()
                + 66).append("Method ").append(valueOf2).append(
                " must have exactly one parameter if marked with @Subscribe.").toString());
          }
          Class methodClass = parameterTypes[0];
          // An event's getClass() is always a concrete class, and dispatch looks methods up by
          // that exact class, so an interface key could never be matched.
          if (methodClass.isInterface()) {
            String valueOf3 = String.valueOf(method);
            throw new IllegalArgumentException(new StringBuilder(String.valueOf(valueOf3).length()
                + 76).append("Method ").append(valueOf3).append(
                " cannot take an interface as its parameter if marked"
                    + " with @Subscribe.").toString());
          }
          // For example, onA(Foo) and onB(Foo) in one class throw here, and the message names both
          // methods.
          if (subscribingMethods.containsKey(methodClass)) {
            String valueOf4 = String.valueOf(subscribingMethods.get(methodClass));
            String valueOf5 = String.valueOf(method);
            throw new IllegalArgumentException(
                new StringBuilder((String.valueOf(valueOf4).length() + 98) + String.valueOf(
                    valueOf5).length()).append(
                    "Multiple methods of one class cannot @Subscribe to the same event. ").append(
                    "First method: ").append(valueOf4).append(
                    ". Second method: ").append(valueOf5).toString());
          }
          // Lets the later invoke calls from EventBus skip Java access checks.
          method.setAccessible(true);
          subscribingMethods.put(methodClass, method);
        } else if (method.isAnnotationPresent(Produce.class)) {
          int modifiers = method.getModifiers();
          if ((modifiers & Modifier.PUBLIC) == 0) {
            String valueOf6 = String.valueOf(method);
            throw new IllegalArgumentException(
                new StringBuilder(String.valueOf(valueOf6).length() + 47).append("Method ").append(
                    valueOf6).append(" must be public if marked with @Produce.").toString());
          } else if (method.getParameterTypes().length > 0) {
            String valueOf7 = String.valueOf(method);
            throw new IllegalArgumentException(new StringBuilder(String.valueOf(valueOf7).length()
                + 55).append("Method ").append(valueOf7).append(
                " cannot have parameters if marked with @Produce.").toString());
          }
          Class returnType = method.getReturnType();
          // Void.TYPE is the class of a void return type, so any method declared void is rejected.
          if (returnType == Void.TYPE) {
            String valueOf8 = String.valueOf(method);
            throw new IllegalArgumentException(new StringBuilder(String.valueOf(valueOf8).length()
                + 63).append("Method ").append(valueOf8).append(
                " cannot have a void return type if marked with @Produce.").toString());
          } else if (returnType.isInterface()) {
            String valueOf9 = String.valueOf(method);
            throw new IllegalArgumentException(new StringBuilder(String.valueOf(valueOf9).length()
                + 59).append("Method ").append(valueOf9).append(
                " cannot return an interface if marked with @Produce.").toString());
          }
          // The key is the declared return type, so the producer is only found for subscribers of
          // exactly that class, whatever subtype it returns at runtime.
          if (producingMethods.containsKey(returnType)) {
            String valueOf10 = String.valueOf(producingMethods.get(returnType));
            String valueOf11 = String.valueOf(method);
            throw new IllegalArgumentException(
                new StringBuilder((String.valueOf(valueOf10).length() + 98) + String.valueOf(
                    valueOf11).length()).append(
                    "Multiple methods of one class cannot @Produce the same event type. ").append(
                    "First method: ").append(
                    valueOf10).append(". Second method: ").append(valueOf11).toString());
          }
          method.setAccessible(true);
          producingMethods.put(returnType, method);
        }
      }
    }
    // These puts run only after every method has passed its checks, so a class that fails gets no
    // entry in either cache and is scanned again on the next register call.
    SUBSCRIBE_METHOD_CACHE.put(decoratedClass, subscribingMethods);
    PRODUCE_METHOD_CACHE.put(decoratedClass, producingMethods);
  }
}
