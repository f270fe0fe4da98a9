package com.google.android.clockwork.home.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.cardview.widget.RoundRectDrawable;

import unnamed.CardViewBase;

/**
 * Card view used in tap to pay that has rounded corners. Also, adds
 * "android.widget.Button" for the class name in AccessibilityNodeInfo
 * so talkback will announce this view as a button.
 */
public class RoundedCardView extends CardViewBase {
  public RoundedCardView(Context context) {
    super(context);
  }

  /**
   * The corner radius is recomputed on every layout as about 1/28 of the width. A 280px-wide card
   * gets a 10px radius.
   */
  @Override
  protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    // Make the radius relative to the width of the view after each layout was done.
    float radiusRatio = 0.035714287f;
    ((RoundRectDrawable) this.cardDelegate.background).setRadius((right - left) * radiusRatio);
  }

  public RoundedCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RoundedCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
    super.onInitializeAccessibilityNodeInfo(info);
    // Set after the super call so that it replaces the class name the card view reports.
    info.setClassName("android.widget.Button");
  }
}
