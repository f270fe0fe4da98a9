/*
 * Callback that the shared service state runs on each registered listener in turn.
 */
package com.google.android.clockwork.common.stream.notificationcollector;

interface ListenableNotificationListenerService$ListenerConsumer {
  void accept(ListenableNotificationListenerService$NotificationServiceListener serviceListener);
}
