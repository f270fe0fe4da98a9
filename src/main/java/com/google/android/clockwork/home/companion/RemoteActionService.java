/*
 * Sends a remote-action RPC described by an incoming intent on the IntentService worker thread. It
 * reports the result by starting the confirmation activity with the success or error action.
 * Success is skipped when a feature flag suppresses it, and a suppressed error shows nothing.
 */
package com.google.android.clockwork.home.companion;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.google.android.clockwork.home.flags.FeatureFlags;

public class RemoteActionService extends IntentService {
  private Vibrator vibrator;

  public RemoteActionService() {
    super(RemoteActionService.class.getSimpleName());
  }

  @Override
  public void onCreate() {
    super.onCreate();
    vibrator = (Vibrator) getBaseContext().getSystemService(Context.VIBRATOR_SERVICE);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    if (intent == null) {
      return;
    }

    RemoteActionRpc rpc = new RemoteActionRpc(intent, this);
    rpc.send(new RemoteActionRpc.Callback() {
      @Override
      public final void showSuccess(int messageId) {
        // The flag is read on each result, not cached.
        if (FeatureFlags.INSTANCE
                .get(RemoteActionService.this)
                .isSuppressRemoteActionsSuccessEnabled()) {
          return;
        }

        // The activity reads message_id back to choose its animation. FLAG_ACTIVITY_NEW_TASK is
        // needed because a service has no task to launch into.
        Intent successIntent = new Intent("com.google.android.clockwork.home.REMOTE_ACTION_SUCCESS")
                .putExtra("message_id", messageId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(successIntent);
      }

      @Override
      public final void showError() {
        startActivity(new Intent("com.google.android.clockwork.home.REMOTE_ACTION_ERROR")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      }

      @Override
      public void errorSuppressed() {}
    });
  }
}
