package com.google.android.clockwork.home.moduleframework.eventbus;

/** Wraps an event that was posted while no subscriber was registered for its type. */
public final class DeadEvent {
  /**
   * The posted event, unchanged; its own class had no subscribers when it was posted.
   */
  private final Object event;

  public DeadEvent(Object event) {
    this.event = event;
  }

  public Object getEvent() {
    return event;
  }
}
