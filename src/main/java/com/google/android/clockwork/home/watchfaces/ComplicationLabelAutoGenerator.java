package com.google.android.clockwork.home.watchfaces;

import android.content.Context;
import android.graphics.Rect;
import android.support.wearable.complications.ComplicationText;
import android.support.wearable.watchface.accessibility.ContentDescriptionLabel;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.module.watchface.WatchFaceModule;

/**
 * Helper class for {@link WatchFaceService.Engine#setContentDescriptionLabels} that records the
 * active complications and the descriptions set by the watchface. After all descriptions have been
 * set, it passes them on, preceded by a label for the current time.
 */
public final class ComplicationLabelAutoGenerator {

  /** Indicates the label should apply to the whole screen. */
  public static final Rect INVALID_BOUNDS = new Rect();

  public final Context context;
  private final ComplicationLabelAutoGenerator$LabelsReadyListener listener;

  /**
   * valueAt walks this in ascending key order, which fixes the order of the complication labels
   * after the time label.
   */
  public final SparseArray complicationDescriptionLabels = new SparseArray(3);

  /**
   * Labels are passed on only when this equals the number of recorded descriptions.
   */
  public int numActiveComplications = 0;

  public boolean enableAutoAccessibilityLabels = true;



  public ComplicationLabelAutoGenerator(
      Context context, ComplicationLabelAutoGenerator$LabelsReadyListener listener) {
    this.context = context;
    this.listener = listener;
  }



  /**
   * Generates the labels only once a description has been recorded for every active
   * complication.
   */
  public final void maybeGenerateComplicationDescriptionLabels() {
    if (Log.isLoggable("LabelAutoGenerator", Log.DEBUG)) {
      int i = this.numActiveComplications;
      int size = this.complicationDescriptionLabels.size();
      Log.d("LabelAutoGenerator", new StringBuilder(70).append(
          "maybeGenerateComplicationDescriptionLabels: ")
      .append(i)
      .append(" == ")
      .append(size).toString());
    }

    // Only exact equality generates labels, so more descriptions than active complications
    // produces nothing. With zero of each, only the time label is sent.
    if (this.numActiveComplications == this.complicationDescriptionLabels.size()) {
      ContentDescriptionLabel[] contentDescriptionLabelArr =
          new ContentDescriptionLabel[this.numActiveComplications + 1];
      Context context = this.context;
      Rect rect = INVALID_BOUNDS;
      // The first label covers the whole screen and reads the current time.
      String string = (DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm a");
      ComplicationText text = new ComplicationText.TimeFormatBuilder().setFormat(string).build();
      contentDescriptionLabelArr[0] = new ContentDescriptionLabel(rect, text);
      // Complication labels shift up by one, keeping the key order of
      // complicationDescriptionLabels.
      for (int i = 1; i < contentDescriptionLabelArr.length; i++) {
        contentDescriptionLabelArr[i] =
            (ContentDescriptionLabel)
                this.complicationDescriptionLabels.valueAt(i - 1);
      }

      WatchFaceModule watchFaceModule = this.listener.module;
      watchFaceModule.watchFaceController.setContentDescriptionLabels(contentDescriptionLabelArr);
      // The counter is incremented every time a full set of labels is handed over.
      watchFaceModule.cwLogger.incrementCounter(
          Counter.WEAR_HOME_COMPLICATION_A11Y_LABELS_AUTO_GENERATED);
    }
  }


  /**
   * This is a linear scan, and an empty array returns false.
   */
  public static boolean arrayContains(int[] array, int value) {
    for (int i = 0; i < array.length; i++) {
      int arrayEntry = array[i];
      if (arrayEntry == value) {
        return true;
      }
    }
    return false;
  }
}
