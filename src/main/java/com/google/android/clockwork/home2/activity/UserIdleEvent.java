package com.google.android.clockwork.home2.activity;

/** An event indicating that the user has not interacted with the device in a long time. */
public final class UserIdleEvent {
  /** There is only one kind of user-idle event. */
  public static final UserIdleEvent INSTANCE = new UserIdleEvent();

  /** Use {@link #INSTANCE} instead. */
  private UserIdleEvent() {}
}
