/*
 * Inflates a row holding two candidate text views and keeps their text size at three quarters of
 * the row height. As a center-proximity listener it scales both cells together between 0.75 and
 * 1.0 and makes them clickable only while the row is in the center position.
 */
package com.google.android.clockwork.home.handwriting;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.clockwork.views.ExtendedOnCenterProximityListener;
import com.google.android.wearable.app.R;

/**
 * Provides a UI for a horizontal row of emoji candidates.
 */
public final class CandidatesRowView extends FrameLayout implements ExtendedOnCenterProximityListener {
  public boolean isMru;
  public final TextView[] candidateTextViews;
  public int startingIndex;

  public CandidatesRowView(Context context) {
      super(context);
      candidateTextViews = new TextView[2];
      inflate(context, R.layout.emoji_candidates_row, this);
      this.candidateTextViews[0] = (TextView) findViewById(R.id.candidate_0);
      this.candidateTextViews[1] = (TextView) findViewById(R.id.candidate_1);
      // Lets the candidate text draw beyond the row's own bounds.
      setClipChildren(false);
      addOnLayoutChangeListener(new OnLayoutChangeListener() {
          @Override
          public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
              // Scale the text to the row height whenever the height changes.
              if ((bottom - top) != (oldBottom - oldTop)) {
                  // For example, an 80px-tall row gets 60px text; the height check skips layouts
                  // that keep the same height.
                  int textSize = (int) ((bottom - top) * 0.75f);
                  for (TextView textView : candidateTextViews) {
                      // The size is in raw pixels.
                      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                  }
              }
          }
      });
  }

  @Override
  public final float getCurrentProximityValue() {
      // Both cells are always scaled together, so the first cell's scale stands for the whole row.
      return candidateTextViews[0].getScaleX();
  }

  @Override
  public final void setScalingAnimatorValue(float value) {
      TextView[] textViews = candidateTextViews;
      int length = textViews.length;
      for (int i = 0; i < length; i++) {
          TextView textView = textViews[i];
          textView.setScaleX(value);
          textView.setScaleY(value);
      }
  }

  @Override
  public final void onCenterPosition(boolean animate) {
      // Taps therefore only reach candidates in the centered row, and leaving the center turns
      // them off again below.
      for (TextView textView : candidateTextViews) {
          textView.setClickable(true);
      }
  }

  @Override
  public final void onNonCenterPosition(boolean animate) {
      for (TextView textView : candidateTextViews) {
          textView.setClickable(false);
      }
  }

  @Override
  public final float getProximityMinValue() {
      return 0.75f;
  }

  @Override
  public final float getProximityMaxValue() {
      return 1.0f;
  }
}
