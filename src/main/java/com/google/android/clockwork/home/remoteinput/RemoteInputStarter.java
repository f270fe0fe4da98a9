package com.google.android.clockwork.home.remoteinput;

import android.os.Bundle;
import android.support.v4.app.RemoteInput;

/**
 * Interface for starting remote inputs.
 */
public interface RemoteInputStarter {
  /** Starts a single remote input activity. */
  void startRemoteInputForResult(
      RemoteInput remoteInput, Bundle intentExtras, RemoteInputsRunner inputsRunner);

  /** Completes running the remote input. */
  void onAllRemoteInputsCompleted();
}
