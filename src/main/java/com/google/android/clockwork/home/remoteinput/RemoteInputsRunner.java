package com.google.android.clockwork.home.remoteinput;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;
import android.util.Log;

import com.google.android.clockwork.common.stream.MessagingStyleMessageExtractor;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs a sequence of remote inputs, one after the other. Remote inputs that already have a choice
 * complete right away.
 *
 * <p>After all remote inputs complete, the aggregate results are sent to the pending intent.
 */
public final class RemoteInputsRunner {

  /**
   * Label for the clip data that carries results on the pre-O path.
   */
  static final String RESULTS_CLIP_LABEL = "android.remoteinput.results";

  private final Context context;
  private final RemoteInputStarter inputStarter;
  private final RemoteInput[] remoteInputs;
  private final CharSequence[] choices;
  private final PendingIntent remoteInputPendingIntent;
  private final RemoteInputListener remoteInputListener;

  /** Extras for the remote input intents for compatability with SmartReply choices */
  private final Bundle remoteInputIntentExtras;

  /**
   * This is the current index in {@link #remoteInputs}. It is incremented when each remote input
   * callback is received (i.e., one per prompt). When this index reaches the end, this runner
   * finishes.
   */
  private int index;

  private boolean running;

  /**
   * choices needs an entry for each remote input. A null entry prompts the user, and any other
   * value is used as the answer without prompting. Results are written into a copy, so the
   * caller's array is left unchanged.
   */
  public RemoteInputsRunner(
      Context context,
      RemoteInputStarter inputStarter,
      RemoteInput[] remoteInputs,
      CharSequence[] choices,
      PendingIntent remoteInputPendingIntent,
      RemoteInputListener remoteInputListener,
      Bundle remoteInputIntentExtras) {
    this.context = context;
    this.inputStarter = inputStarter;
    this.remoteInputs = remoteInputs;

    // We must allocate a new buffer in order to change items as we go.
    this.choices = choices.clone();

    this.remoteInputPendingIntent = remoteInputPendingIntent;
    this.remoteInputListener = remoteInputListener;
    this.remoteInputIntentExtras = remoteInputIntentExtras;
  }

  /**
   * Restarts from the first remote input. When every entry is preset, the results are sent before
   * this returns.
   */
  public void run() {
    index = 0;
    running = true;
    runInternal();
  }

  /**
   * Preset choices call back into onRemoteInputCompleted directly, so a run of preset entries is
   * processed recursively on the calling thread.
   */
  private void runInternal() {
    // Prompt for input only when no choice is preset for the current index.
    if (choices[index] == null) {
      inputStarter.startRemoteInputForResult(remoteInputs[index], remoteInputIntentExtras, this);
    } else {
      // A preset choice completes this remote input right away.
      onRemoteInputCompleted(choices[index]);
    }
  }

  /**
   * Completes a single remote input. This will launch the next remote input in the sequence, one
   * after the other.
   */
  public void onRemoteInputCompleted(CharSequence result) {
    // Guard against extra calls after the sequence has finished.
    if (index >= choices.length) {
      Log.e("RemoteInputsRunner", "Too many calls to onRemoteInputCompleted()");
      return;
    }

    // Record the result for the current remote input.
    choices[index] = result;
    // The listener sees each answer, preset or entered, before the next prompt starts.
    remoteInputListener.onRemoteInputCompleted(result);
    index++;

    // Every slot now holds a result, so all results are sent together in one intent.
    if (index >= remoteInputs.length) {
      // Fill in the input values now: mResultKey -> choices[].
      Bundle input = new Bundle();
      for (int idx = 0; idx < remoteInputs.length; idx++) {
        input.putCharSequence(remoteInputs[idx].getResultKey(), choices[idx]);
      }
      Intent clipIntent = new Intent();
      // From O on, the platform writes all results in one call. Older versions take the per-input
      // path below.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        android.app.RemoteInput.addResultsToIntent(
          fromCompat(remoteInputs), clipIntent, input);
      } else {
        Bundle results = android.app.RemoteInput.getResultsFromIntent(clipIntent);
        if (results != null) {
          results.putAll(input);
        } else {
          results = input;
        }

        // For each input, existing data results are read first, then the text results are added,
        // then the data results are written back under the same key.
        for (RemoteInput remoteInput : remoteInputs) {
          String resultsKey = remoteInput.getResultKey();
          Map<String, Uri> dataResults;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dataResults = android.app.RemoteInput.getDataResultsFromIntent(clipIntent, resultsKey);
          } else {
            Intent data = getClipDataIntentFromIntent(clipIntent);
            if (data != null) {
              dataResults = new HashMap<>();
              for (String key : data.getExtras().keySet()) {
                if (key.startsWith("android.remoteinput.dataTypeResultsData")) {
                  // 39 is the length of the dataTypeResultsData prefix, so what remains is the
                  // MIME type part of the key.
                  String resultKey = key.substring(39);
                  if (!resultKey.isEmpty()) {
                    Bundle resultsBundle = data.getBundleExtra(key);
                    String dataString = resultsBundle.getString(resultsKey);
                    if (dataString != null && !dataString.isEmpty()) {
                      dataResults.put(resultKey, Uri.parse(dataString));
                    }
                  }
                }
              }
              // An empty map counts as no data results, so this input skips the write-back below.
              if (dataResults.isEmpty()) {
                dataResults = null;
              }
            } else {
              dataResults = null;
            }
          }

          android.app.RemoteInput.addResultsToIntent(
            fromCompat(new RemoteInput[]{remoteInput}), clipIntent, results);
          if (dataResults == null) {
            continue;
          }

          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.RemoteInput.addDataResultToIntent(
              fromCompat(remoteInput), clipIntent, dataResults);
          } else {
            Intent data = getClipDataIntentFromIntent(clipIntent);
            if (data == null) {
              data = new Intent();
            }

            for (Map.Entry<String, Uri> entry : dataResults.entrySet()) {
              String mimeType = entry.getKey();
              Uri contentUri = entry.getValue();
              if (mimeType == null) {
                continue;
              }

              Bundle resultsBundle = data.getBundleExtra(getExtraResultsKeyForData(mimeType));
              if (resultsBundle == null) {
                resultsBundle = new Bundle();
              }
              resultsBundle.putString(resultsKey, contentUri.toString());
              data.putExtra(getExtraResultsKeyForData(mimeType), resultsBundle);
            }
            // The clip data is replaced each time with the merged data intent.
            clipIntent.setClipData(ClipData.newIntent(RESULTS_CLIP_LABEL, data));
          }
        }
      }

      // Now send the collected results to the pending intent.
      try {
        // A canceled pending intent is only logged, and the listener is still told that all inputs
        // completed.
        remoteInputPendingIntent.send(context, 0, clipIntent);
      } catch (PendingIntent.CanceledException e) {
        Log.w("RemoteInputsRunner", "Sending intent failed: pending intent was cancelled");
      }

      remoteInputListener.onAllRemoteInputsCompleted();
      running = false;
    } else {
      runInternal();
    }
  }

  /** Returns true if all the conditions for SmartReply are satisfied */
  public static boolean shouldAddSmartReplyChoices(
    NotificationCompat.Action action,
    String packageName,
    ListenableFuture choices) {
    // A null future always means no smart reply choices.
    return MessagingStyleMessageExtractor.shouldAddSmartReplyForAction(action, packageName)
        && choices != null;
  }

  /** Returns an intent extras bundle for a remote input intent. */
  public static Bundle buildRemoteInputIntentExtras(
    NotificationCompat.Action action, CharSequence[] smartReplies, String packageName,
      ListenableFuture choices) {
    // The skip-confirmation flag is always set. The smart reply context is added only when the
    // conditions hold, the future is still pending and replies were given.
    Bundle remoteInputIntentExtras = new Bundle();
    if (shouldAddSmartReplyChoices(action, packageName, choices)) {
      // Pass the smart replies only while the future is still pending.
      if (!choices.isDone() && smartReplies != null) {
        remoteInputIntentExtras.putCharSequenceArray(
          "android.support.wearable.input.extra.SMART_REPLY_CONTEXT", smartReplies);
      }
    }

    // Skip the confirmation UI.
    remoteInputIntentExtras.putBoolean(
      "android.support.wearable.input.extra.SKIP_CONFIRMATION_UI", true);

    return remoteInputIntentExtras;
  }

  /** The platform form of a support remote input, with the same key, label, choices and extras. */
  private static android.app.RemoteInput fromCompat(RemoteInput src) {
    return new android.app.RemoteInput.Builder(src.getResultKey())
        .setLabel(src.getLabel())
        .setChoices(src.getChoices())
        .setAllowFreeFormInput(src.getAllowFreeFormInput())
        .addExtras(src.getExtras())
        .build();
  }

  private static android.app.RemoteInput[] fromCompat(RemoteInput[] srcArray) {
    android.app.RemoteInput[] result = new android.app.RemoteInput[srcArray.length];
    for (int i = 0; i < srcArray.length; i++) {
      result[i] = fromCompat(srcArray[i]);
    }
    return result;
  }

  /** The results intent that remote input results are stored in as the intent's clip data. */
  private static Intent getClipDataIntentFromIntent(Intent intent) {
    ClipData clipData = intent.getClipData();
    if (clipData == null) {
      return null;
    }
    ClipDescription description = clipData.getDescription();
    if (!description.hasMimeType(ClipDescription.MIMETYPE_TEXT_INTENT)
        || !"android.remoteinput.results".equals(description.getLabel())) {
      return null;
    }
    return clipData.getItemAt(0).getIntent();
  }

  /** The extra under which data results of the given MIME type are stored. */
  private static String getExtraResultsKeyForData(String mimeType) {
    return "android.remoteinput.dataTypeResultsData" + mimeType;
  }

}
