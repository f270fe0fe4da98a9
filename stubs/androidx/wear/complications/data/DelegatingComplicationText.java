// Stand-in for the androidx wear complications data library's wrapper that presents a wire
// (support library) ComplicationText as an androidx ComplicationText (not served by any registry).
package androidx.wear.complications.data;

import android.content.Context;

/** An androidx text backed by a wire ComplicationText. */
public final class DelegatingComplicationText implements ComplicationText {
  private final android.support.wearable.complications.ComplicationText wire;

  public DelegatingComplicationText(android.support.wearable.complications.ComplicationText wire) {
    this.wire = wire;
  }

  @Override
  public CharSequence getTextAt(Context context, long dateTimeMillis) {
    return wire.getText(context, dateTimeMillis);
  }

  @Override
  public android.support.wearable.complications.ComplicationText toWireComplicationText() {
    return wire;
  }
}
