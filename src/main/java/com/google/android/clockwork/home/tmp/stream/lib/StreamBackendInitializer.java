/*
 * Supplies the migration stream manager and reports whether the notification listener is
 * connected.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

public interface StreamBackendInitializer {
   MigrationStreamManager getStreamManager();

   boolean isNotificationListenerConnected();
}
