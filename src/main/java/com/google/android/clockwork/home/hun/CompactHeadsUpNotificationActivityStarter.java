/*
 * Launches HeadsUpNotificationRemoteInputActivity in a new task to collect a reply, remembering
 * the RemoteInput and runner passed in. When the result intent comes back, it takes the text
 * stored under that input's result key and hands it to the runner. After the runner reports every
 * input done, the same activity is started again with the "completed" action.
 * startRemoteInputForResult must run before onRemoteInputResult, or the result is dropped.
 */
package com.google.android.clockwork.home.hun;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.RemoteInput;

import com.google.android.clockwork.home.remoteinput.RemoteInputsRunner;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.streamitemutil.ActionUtil;

/**
 * An {@link ActivityStarter} for heads-up notifications that routes remote input through
 * {@link HeadsUpNotificationRemoteInputActivity}.
 */
final class CompactHeadsUpNotificationActivityStarter implements ActivityStarter {

  private final Context context;
  /**
   * Set by startRemoteInputForResult and kept afterwards; both fields stay null until the first
   * call.
   */
  private RemoteInput remoteInput;
  private RemoteInputsRunner remoteInputsRunner;

  public CompactHeadsUpNotificationActivityStarter(Context context) {
    this.context = context;
  }

  @Override
  public final void startRemoteInputForResult(
      final RemoteInput remoteInput, Bundle extras, RemoteInputsRunner remoteInputsRunner) {

    this.remoteInput = remoteInput;
    this.remoteInputsRunner = remoteInputsRunner;

    context.startActivity(
        new Intent(context, HeadsUpNotificationRemoteInputActivity.class)
            .putExtra("remote_input", ActionUtil.convertRemoteInput(remoteInput))
            .putExtra("extras", extras)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  @Override
  public final void onRemoteInputResult(Intent intent) {
    if (remoteInput != null && remoteInputsRunner != null) {
      Bundle results = android.app.RemoteInput.getResultsFromIntent(intent);

      // A result intent without remote-input results, or without a value under the key, completes
      // the runner with null.
      remoteInputsRunner.onRemoteInputCompleted(
          results != null ? results.getCharSequence(remoteInput.getResultKey()) : null);
    }
  }

  @Override
  public final void launchNotificationSettings(Intent intent) {
    // No-op.
  }

  @Override
  public final void onAllRemoteInputsCompleted() {
    // Tell the remote input activity that all remote inputs have completed.
    context.startActivity(
        new Intent(context, HeadsUpNotificationRemoteInputActivity.class).setAction("completed")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
  }
}
