/*
 * Holds only the notification id given at construction, which is fixed for the object's lifetime.
 */
package com.google.android.clockwork.home.ios.notification;

public final class IncomingCallHandler {
  public final int notificationId;

  public IncomingCallHandler(int notificationId) {
    this.notificationId = notificationId;
  }
}
