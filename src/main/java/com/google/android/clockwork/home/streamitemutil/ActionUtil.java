/*
 * Fires notification actions and launches the wearable remote-input screen. For an action with
 * remote inputs, fireAction wraps the action in a REMOTE_INPUT activity intent: it attaches the
 * labels, one bundle per input, the optional smart-reply context, the action's own PendingIntent
 * and the source package. It then sends that wrapper instead of the action's intent. The listener
 * hears only of a send that was not cancelled. The startRemoteInputForResult pair opens the same
 * input screen for a single framework RemoteInput and returns its answer to the calling activity.
 */
package com.google.android.clockwork.home.streamitemutil;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;
import android.util.Log;

import com.google.android.clockwork.common.stream.MessagingStyleMessageExtractor;
import com.google.android.clockwork.common.stream.StreamletLogFactory;

public final class ActionUtil {
  /**
   * Shared counter giving each wrapper PendingIntent its own request code. With flags 0, an equal
   * intent under a reused code would return the earlier PendingIntent with its stale extras.
   */
  private static int nextPendingIntentRequestCode = 0;

  /**
   * A null log factory skips smart-reply suggestions. The listener may be null.
   */
  public static void fireAction(
      NotificationCompat.Action action,
      Context context,
      String sourcePackage,
      StreamletLogFactory StreamletLogFactory,
      ActionUtil$ActionCompletedListener completedListener) {
    PendingIntent pendingIntent = action.actionIntent;
    RemoteInput[] remoteInputs = action.getRemoteInputs();

    // Actions with no remote inputs, or an empty array, send their own actionIntent unchanged.
    if (remoteInputs != null && remoteInputs.length > 0) {
      Intent intent = buildRemoteInputIntent();
      intent.putExtra("android.support.wearable.input.extra.TITLE", action.title);
      NotificationCompat.Action.WearableExtender wearableExtender =
          new NotificationCompat.Action.WearableExtender(action);
      intent.putExtra(
          "android.support.wearable.input.extra.IN_PROGRESS_LABEL",
          wearableExtender.getInProgressLabel());
      intent.putExtra(
          "android.support.wearable.input.extra.CONFIRM_LABEL",
          wearableExtender.getConfirmLabel());
      intent.putExtra(
          "android.support.wearable.input.extra.CANCEL_LABEL",
          wearableExtender.getCancelLabel());

      Bundle[] bundles = null;
      if (remoteInputs != null) {
        bundles = new Bundle[remoteInputs.length];
        for (int i = 0; i < remoteInputs.length; i++) {
          RemoteInput remoteInput = remoteInputs[i];
          Bundle bundle = new Bundle();
          bundle.putString("resultKey", remoteInput.getResultKey());
          bundle.putCharSequence("label", remoteInput.getLabel());
          bundle.putCharSequenceArray("choices", remoteInput.getChoices());
          bundle.putBoolean("allowFreeFormInput", remoteInput.getAllowFreeFormInput());
          bundle.putBundle("extras", remoteInput.getExtras());
          bundles[i] = bundle;
        }
      }
      // Each bundle mirrors one RemoteInput field by field, in the order of the action's inputs.
      intent.putExtra("remote_inputs_bundle", bundles);

      // All three checks must pass to add incoming messages as smart-reply context. The
      // four-argument overload passes null, so it never adds them.
      if (StreamletLogFactory != null
          && MessagingStyleMessageExtractor.shouldAddSmartReplyForAction(action, sourcePackage)
          && MessagingStyleMessageExtractor.shouldAddSmartReplyChoices(
              StreamletLogFactory, sourcePackage)) {
        intent.putExtra(
            "android.support.wearable.input.extra.SMART_REPLY_CONTEXT",
            MessagingStyleMessageExtractor.getIncomingMessages(StreamletLogFactory));
      }

      // The wrapper carries the real action intent, which the input screen sends once the user
      // answers.
      intent.putExtra("pending_intent", action.actionIntent);
      intent.putExtra("original_package", sourcePackage);
      pendingIntent =
          PendingIntent.getActivity(context, nextPendingIntentRequestCode++, intent, 0);
    }

    // pendingIntent is null only when the action had no intent and no remote inputs. In that case
    // nothing is sent and the listener is not called.
    if (pendingIntent != null) {
      if (sendIntent(pendingIntent) && completedListener != null) {
        completedListener.onActionSuccessful();
      }
    }
  }

  /**
   * Same as the five-argument form with no log factory, so no smart-reply context.
   */
  public static void fireAction(
      NotificationCompat.Action action,
      Context context,
      String sourcePackage,
      ActionUtil$ActionCompletedListener completedListener) {
    fireAction(action, context, sourcePackage, null, completedListener);
  }

  /**
   * Converts the support-library input to the framework type, then delegates.
   */
  public static void startRemoteInputForResult(
      Activity activity, RemoteInput remoteInput, Bundle resultExtras) {
    startRemoteInputForResult(activity, convertRemoteInput(remoteInput), resultExtras);
  }

  /**
   * The caller's resultExtras bundle is changed in place and must not be null. The result arrives
   * in the activity's onActivityResult with request code 0.
   */
  public static void startRemoteInputForResult(
      Activity activity, android.app.RemoteInput remoteInput, Bundle resultExtras) {
    Intent intent = buildRemoteInputIntent();
    resultExtras.putParcelableArray(
        "android.support.wearable.input.extra.REMOTE_INPUTS",
        new android.app.RemoteInput[]{remoteInput});
    intent.putExtras(resultExtras);
    activity.startActivityForResult(intent, 0);
  }

  /**
   * Copies the result key, label, choices, free-form flag and extras into a framework RemoteInput.
   */
  public static android.app.RemoteInput convertRemoteInput(RemoteInput remoteInput) {
    return new android.app.RemoteInput.Builder(remoteInput.getResultKey())
        .setLabel(remoteInput.getLabel())
        .setChoices(remoteInput.getChoices())
        .setAllowFreeFormInput(remoteInput.getAllowFreeFormInput())
        .addExtras(remoteInput.getExtras())
        .build();
  }

  /**
   * Returns false only when the intent was cancelled. The warning is logged and the caller skips
   * its success callback.
   */
  private static boolean sendIntent(PendingIntent pendingIntent) {
    try {
      pendingIntent.send();
    } catch (PendingIntent.CanceledException e) {
      Log.w("ActionUtil", "Sending intent failed: pending intent was cancelled");
      return false;
    }
    return true;
  }

  private static Intent buildRemoteInputIntent() {
    return new Intent("android.support.wearable.input.action.REMOTE_INPUT");
  }
}
