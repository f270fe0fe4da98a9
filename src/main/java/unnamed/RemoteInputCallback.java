package unnamed;

import androidx.core.app.RemoteInput;

import android.os.Bundle;

/**
 * Receives one prompt per input that still lacks a value. The runner goes on only when the
 * receiver calls addValue.
 */
public interface RemoteInputCallback {
  /** Called when the user needs to provide input */
  void onPromptRemoteInput(
      RemoteInput remoteInput, Bundle reentryArguments, RemoteInputsRunner remoteInputsRunner);

  /** Called after the original pending intent is sent back */
  void onRemoteInputsComplete();
}
