/*
 * Collects values for a sequence of RemoteInputs one at a time, then sends them back through a
 * PendingIntent. promptNext either asks the callback to prompt for the current input or, if a
 * value is already filled in, passes it straight to addValue. addValue stores the value, advances
 * index and calls promptNext again until every input has a value. It then packs all values into a
 * results intent, sends it, dismisses the stream item if it auto-cancels and reports completion.
 * index starts at 0, so the first promptNext call begins the chain.
 */
package unnamed;

import androidx.core.app.RemoteInput;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;

public final class RemoteInputsRunner {
  private final RemoteInputCallback callback;
  private final Context context;
  private final Bundle extras;
  public int index;
  private final RemoteInput[] inputs;
  private final PendingIntent pendingIntent;
  private final TileResourceHandler completion;
  private final CharSequence[] values;

  public final void addValue(CharSequence value) {
    // This rejects calls once every value is filled. With 3 values, a fourth addValue finds index
    // 3 and only logs an error.
    if (this.index < this.values.length) {
      this.values[this.index] = value;
      this.index++;
      if (this.index < this.inputs.length) {
        promptNext();
        return;
      }
      Bundle results = new Bundle();
      for (int i = 0; i < this.inputs.length; i++) {
        results.putCharSequence(this.inputs[i].getResultKey(), this.values[i]);
      }
      Intent intent = new Intent();
      RemoteInput.addResultsToIntent(this.inputs, intent, results);
      try {
        // A cancelled PendingIntent is only logged, and the dismissal and completion steps below
        // still run.
        this.pendingIntent.send(this.context, 0, intent);
      } catch (PendingIntent.CanceledException e) {
        LogUtil.warn("RemoteInputsRunner", "Sending intent failed: pending intent was cancelled");
      }
      TileResourceHandler tileResourceHandler = this.completion;
      StreamItemData sid = (StreamItemData) tileResourceHandler.expectedVersion;
      ((ImageViewHelper) tileResourceHandler.renderer).dismissIfAutoCancel(sid);
      ((RemoteInputCallback) tileResourceHandler.tile).onRemoteInputsComplete();
      return;
    }
    LogUtil.error("RemoteInputsRunner", "Too many calls to onRemoteInputCompleted()");
  }

  public RemoteInputsRunner(Context context, RemoteInputCallback callback, RemoteInput[] inputs, CharSequence[] uncompletedValues, PendingIntent pendingIntent, TileResourceHandler completion, Bundle extras) {
    this.context = context;
    this.callback = callback;
    this.inputs = inputs;
    // The array is cloned so that filling in values leaves the caller's array unchanged; a
    // non-null entry counts as already answered.
    this.values = (CharSequence[]) uncompletedValues.clone();
    this.pendingIntent = pendingIntent;
    this.completion = completion;
    this.extras = extras;
  }

  public final void promptNext() {
    if (this.values[this.index] == null) {
      this.callback.onPromptRemoteInput(this.inputs[this.index], this.extras, this);
    } else {
      addValue(this.values[this.index]);
    }
  }
}
