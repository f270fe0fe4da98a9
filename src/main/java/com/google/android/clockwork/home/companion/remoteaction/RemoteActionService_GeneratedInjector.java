/*
 * Declares one method that is given a RemoteActionService instance to inject.
 */
package com.google.android.clockwork.home.companion.remoteaction;

public interface RemoteActionService_GeneratedInjector {
  void injectRemoteActionService(RemoteActionService remoteActionService);
}
