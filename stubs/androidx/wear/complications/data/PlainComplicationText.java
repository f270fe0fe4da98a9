// Stand-in for the androidx wear complications data library's PlainComplicationText (not served by any registry).
package androidx.wear.complications.data;

import android.content.Context;

/** A text that does not change with time. */
public final class PlainComplicationText implements ComplicationText {
  private final android.support.wearable.complications.ComplicationText wire;

  private PlainComplicationText(CharSequence text) {
    this.wire = android.support.wearable.complications.ComplicationText.plainText(text);
  }

  @Override
  public CharSequence getTextAt(Context context, long dateTimeMillis) {
    return wire.getText(context, dateTimeMillis);
  }

  @Override
  public android.support.wearable.complications.ComplicationText toWireComplicationText() {
    return wire;
  }

  /** Builds a plain text. */
  public static final class Builder {
    private final CharSequence text;

    public Builder(CharSequence text) {
      this.text = text;
    }

    public PlainComplicationText build() {
      return new PlainComplicationText(text);
    }
  }
}
