/*
 * Button that recomputes its left and right padding from the width its parent offers on every
 * measure pass, keeping the existing top and bottom padding, and then lets Button measure itself.
 */
package com.google.android.clockwork.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button whose horizontal padding is a percentage of its width: 15% on round screens, 5% otherwise.
 */
public class ButtonWithPercentPadding extends Button {

  public ButtonWithPercentPadding(Context context) {
    super(context);
  }

  public ButtonWithPercentPadding(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ButtonWithPercentPadding(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public ButtonWithPercentPadding(
      Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // Example: a 320 px spec width gives 48 px per side on a round screen and 16 px otherwise; the
    // float result is truncated toward zero.
    int padding = ((int) (getResources().getConfiguration().isScreenRound()
        ? width * 0.15f : width * 0.05f));
    setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
    // Padding is set before super.onMeasure so the text is measured within the reduced content
    // width.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
