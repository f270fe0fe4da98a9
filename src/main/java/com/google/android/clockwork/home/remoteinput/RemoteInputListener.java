package com.google.android.clockwork.home.remoteinput;

/**
 * Listener for {@link RemoteInputsRunner} completions.
 */
public interface RemoteInputListener {
  /** Dispatched when a single remote input has completed. */
  void onRemoteInputCompleted(CharSequence reply);

  /** Dispatched when all remote inputs (in a sequence) have completed. */
  void onAllRemoteInputsCompleted();
}
