/*
 * Checks the label's text against its width on every size change, text change and setTextSize
 * call. The text is laid out at the requested size, and if it would need more than one line the
 * view falls back to originalTextSize. The fallback runs at once, or on the next animation frame
 * through autoSizeRunnable when a layout pass is under way.
 */
package com.google.android.clockwork.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import unnamed.HomeStyleables;

public class ActionLabelTextView extends TextView {
  private final boolean autoSizeEnabled;
  private final Runnable autoSizeRunnable = new Runnable() {
    @Override
    public void run() {
      ActionLabelTextView.this.resetTextSize();
    }
  };
  private float currentTextSize;
  private float lineSpacingExtra;
  private float lineSpacingMultiplier;
  private final TextPaint measurePaint;
  /**
   * In pixels. It comes from the first attribute of ACTION_LABEL_TEXT_VIEW when attributes are
   * given, and otherwise from the size the TextView had after construction.
   */
  private final float originalTextSize;

  public ActionLabelTextView(Context context) {
    this(context, null, 0);
  }

  public ActionLabelTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ActionLabelTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // A copy of the view's paint, so measuring at another size never changes how the text is
    // drawn.
    this.measurePaint = new TextPaint(getPaint());
    this.currentTextSize = getTextSize();
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, HomeStyleables.ACTION_LABEL_TEXT_VIEW);
      this.originalTextSize = a.getDimension(0, getTextSize());
      a.recycle();
    } else {
      this.originalTextSize = getTextSize();
    }
    // Assigned last, so any onTextChanged or setTextSize call made during the TextView constructor
    // sees false and returns from shrinkToFit before measurePaint is used.
    this.autoSizeEnabled = true;
  }

  public final void resetTextSize() {
    // COMPLEX_UNIT_PX matches originalTextSize. Calling super skips the fitting check
    // in setTextSize.
    super.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.originalTextSize);
  }

  /**
   * Returns true when the text needs more than one line at currentTextSize, and false when
   * auto-size is off or the width is still 0.
   */
  private final boolean shrinkToFit() {
    boolean tooLong = false;
    if (!this.autoSizeEnabled || getWidth() == 0) {
      return false;
    }

    this.measurePaint.setTextSize(this.currentTextSize);
    String text = getText().toString();
    int totalHorizontalPadding =
        (getWidth() - getCompoundPaddingLeft()) - getCompoundPaddingRight();
    if (new StaticLayout(text, this.measurePaint, totalHorizontalPadding,
        Layout.Alignment.ALIGN_NORMAL,
        this.lineSpacingMultiplier, this.lineSpacingExtra, true).getLineCount() > 1) {
      tooLong = true;
    }
    if (tooLong) {
      // Changing the size during a layout pass would ask for another layout while this one runs,
      // so the reset waits.
      if (isInLayout()) {
        postOnAnimation(this.autoSizeRunnable);
      } else {
        resetTextSize();
      }
    }
    return tooLong;
  }

  protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    shrinkToFit();
  }

  protected final void onTextChanged(CharSequence text, int start, int before, int after) {
    super.onTextChanged(text, start, before, after);
    shrinkToFit();
  }

  public final void setLineSpacing(float add, float mult) {
    super.setLineSpacing(add, mult);
    this.lineSpacingMultiplier = mult;
    this.lineSpacingExtra = add;
  }

  public final void setTextSize(int unit, float size) {
    // Converted to pixels for measuring; 14 sp at a scaled density of 2 gives 28.
    this.currentTextSize = TypedValue
        .applyDimension(unit, size, getContext().getResources().getDisplayMetrics());
    // The requested size is applied when it fits on one line or cannot be measured yet; otherwise
    // shrinkToFit has already restored originalTextSize.
    if (!shrinkToFit()) {
      super.setTextSize(unit, size);
    }
  }

}
