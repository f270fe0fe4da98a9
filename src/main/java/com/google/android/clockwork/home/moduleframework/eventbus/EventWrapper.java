package com.google.android.clockwork.home.moduleframework.eventbus;

/**
 * Wrapper for an event, registrant, and callback. The EventBus keeps a pool of these wrappers
 * and reuses them for queued events.
 */
final class EventWrapper {
  /**
   * A null event and subscriber mark a callback-only entry. All fields are cleared before pooling.
   */
  public Object event;
  public EventBus$Registrant subscriber;
  public EventDispatchCallback callback;
  /** The event as it was originally posted; handed to the callback. */
  public Object originalEvent;
}
