package com.google.android.clockwork.home.companion.remoteaction;

/** Interface for showing notifications about an action from an RPC. */
interface RemoteActionRpc$Callback {
  /**
   * RemoteActionRpc calls at most one of these, once, and none for message id 3.
   */
  public void showSuccess(int messageId);

  public void showError();

  public void errorSuppressed();
}
