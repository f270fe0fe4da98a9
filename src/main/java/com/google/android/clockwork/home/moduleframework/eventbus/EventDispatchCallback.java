package com.google.android.clockwork.home.moduleframework.eventbus;

/** Allows for a callback to be called when an event is finished being dispatched. */
public interface EventDispatchCallback {

  /**
   * Receives the event as it was originally posted.
   */
  void onEventDispatch(Object event);
}
