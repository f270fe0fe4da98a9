/*
 * Wraps text as plain complication text after copying it and stripping every span whose class is
 * not in a fixed list of character styles.
 */
package com.google.android.clockwork.home.complications.providers.summarizers;

import android.support.wearable.complications.ComplicationText;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

/** Helper to create plain text for display. */
public final class SummarizerTextHelper {
  /**
   * A span is kept if it is an instance of one of these classes, so subclasses of them also pass.
   */
  private static final Class[] SPAN_WHITELIST = {
    ForegroundColorSpan.class,
    LocaleSpan.class,
    SubscriptSpan.class,
    SuperscriptSpan.class,
    StrikethroughSpan.class,
    StyleSpan.class,
    TypefaceSpan.class,
    UnderlineSpan.class,
  };

  /**
   * Creates the plain text for complication display. This is a {@link ComplicationText} object with
   * some possible font changes.
   */
  public static ComplicationText createPlainText(CharSequence cs) {
    // Null becomes empty text rather than a null complication.
    if (cs == null) {
      cs = "";
    } else if (cs instanceof Spanned) {
      // Remove any disallowed spans.
      SpannableStringBuilder builder = new SpannableStringBuilder(cs);
      // Works on a copy, so the caller's text keeps its spans. For example, text with a StyleSpan
      // and a URLSpan keeps only the StyleSpan; plain Strings skip this branch unchanged.
      Object[] spans = builder.getSpans(0, cs.length(), Object.class);
      for (Object span : spans) {
        boolean keep = false;
        for (Class c : SPAN_WHITELIST) {
          if (c.isInstance(span)) {
            keep = true;
            break;
          }
        }
        if (!keep) {
          builder.removeSpan(span);
        }
      }
      cs = builder;
    }
    return ComplicationText.plainText(cs);
  }
}
