// Stand-in for the androidx wear complications data library's ComplicationText (not served by any registry).
package androidx.wear.complications.data;

import android.content.Context;

/** A text of complication data; its wire form is the support library's ComplicationText. */
public interface ComplicationText {
  ComplicationText EMPTY = new PlainComplicationText.Builder("").build();

  CharSequence getTextAt(Context context, long dateTimeMillis);

  android.support.wearable.complications.ComplicationText toWireComplicationText();
}
