package com.google.android.clockwork.home.remoteactions;

/**
 * Generated class for injecting Hilt Dagger code to
 * com.google.android.clockwork.home.remoteactions.ExecuteRemoteActionReceiver.
 */
public interface ExecuteRemoteActionReceiver_GeneratedInjector {
  /**
   * Fills the receiver's fields from the app component. Hilt_ExecuteRemoteActionReceiver calls
   * this at most once per instance.
   */
  void injectExecuteRemoteActionReceiver(
    ExecuteRemoteActionReceiver executeRemoteActionReceiver);
}
