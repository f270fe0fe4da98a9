/*
 * Limits the text to the lines that fit the view's height and ends the last shown line with an
 * ellipsis. setText lifts the limit, so each new text is first laid out in full.
 */
package com.google.android.clockwork.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.clockwork.home.view.ambient.AmbientableBaselineTextView;

public class AutoMaxLinesTextView extends AmbientableBaselineTextView {
  public AutoMaxLinesTextView(Context context) {
    super(context);
  }

  public AutoMaxLinesTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AutoMaxLinesTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  protected final void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    int lineCount = getLayout().getLineCount();
    int maxLinesThatFit = lineCount - 1;
    while (maxLinesThatFit >= 0) {
      if (maxLinesThatFit != 0 && getLayout().getLineBottom(maxLinesThatFit) > b - t) {
        maxLinesThatFit--;
      } else {
        maxLinesThatFit++;
        if (getMaxLines() != maxLinesThatFit) {
          setMaxLines(maxLinesThatFit);
          setEllipsize(TextUtils.TruncateAt.END);
        }
        break;
      }
    }
  }

  public final void setText(CharSequence text, TextView.BufferType type) {
    setMaxLines(Integer.MAX_VALUE);
    setEllipsize(null);
    super.setText(text, type);
  }
}
