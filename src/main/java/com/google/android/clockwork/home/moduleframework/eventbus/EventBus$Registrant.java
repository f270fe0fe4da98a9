package com.google.android.clockwork.home.moduleframework.eventbus;

import java.util.Map;

/**
 * Registrant that contains subscribing and producing methods that has been registered with the bus.
 */
public final class EventBus$Registrant {

  /**
   * When false, waiting event deliveries know not to deliver the events.
   */
  public boolean isStillRegistered = true;

  public final Object registeredObject;
  /**
   * Maps an exact event class to one method. These maps are the MethodCache entries, shared by all
   * registrants of one class.
   */
  public final Map subscribingMethods;
  public final Map producingMethods;

  public EventBus$Registrant(Object subscribingObject, Map _subscribingMethods,
      Map _producingMethods) {
    registeredObject = subscribingObject;
    subscribingMethods = _subscribingMethods;
    producingMethods = _producingMethods;
  }
}
