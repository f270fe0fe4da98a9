package com.google.android.clockwork.home.companion.remoteaction;

/** Interface for showing notifications about an action from an RPC. */
public interface RemoteActionRpc$Callback {
  /**
   * RemoteActionRpc calls at most one of these, once.
   */
  public void showSuccess(int messageId);

  public void showError(int messageId);

  /** Called instead of showError when the action asked for no error message. */
  public default void errorSuppressed() {}
}
