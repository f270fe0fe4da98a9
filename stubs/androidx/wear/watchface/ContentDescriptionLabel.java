// Stand-in for the androidx wear watchface library's ContentDescriptionLabel (not served by any registry).
package androidx.wear.watchface;

import android.app.PendingIntent;
import android.graphics.Rect;

import androidx.wear.complications.data.ComplicationText;

/**
 * An accessibility label of the watch face: its text, the screen area it covers and the action a
 * tap on that area fires (null for none).
 */
public final class ContentDescriptionLabel {
  public final ComplicationText text;
  public final Rect bounds;
  public final PendingIntent tapAction;

  public ContentDescriptionLabel(ComplicationText text, Rect bounds, PendingIntent tapAction) {
    this.text = text;
    this.bounds = bounds;
    this.tapAction = tapAction;
  }
}
