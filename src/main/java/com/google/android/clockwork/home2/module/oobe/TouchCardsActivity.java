/*
 * Runs a scrolling tutorial screen that asks the hint overlay service to show a hint once the user
 * reaches the bottom of the scroll view. The connection is bound in onResume. The hint is hidden
 * and cleared in onPause so a later scroll can show it again, and the service is unbound in
 * onDestroy. Ambient changes are passed on to the connection.
 */
package com.google.android.clockwork.home2.module.oobe;

import com.google.android.clockwork.home.common.oobe.HintOverlay;
import android.graphics.Point;
import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.android.wearable.app.R;

public class TouchCardsActivity extends WearableActivity {
  public HintOverlay mHintOverlay;
  public HintOverlayService.HintOverlayConnection mHintOverlayConnection;
  public ScrollView mScrollView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.w2_oobe_touch_cards);
    setAmbientEnabled();
    // The connection starts with the current ambient state, or non-ambient when no wearable
    // controller is present.
    mHintOverlayConnection =
        new HintOverlayService.HintOverlayConnection(
            mDelegate.mWearableController != null ? mDelegate.mWearableController.isAmbient() : false);
    mScrollView = (ScrollView) findViewById(R.id.scroll_view);
    mScrollView.setOnScrollChangeListener(
        new View.OnScrollChangeListener() {
          @Override
          public final void onScrollChange(
              View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            View last = mScrollView.getChildAt(mScrollView.getChildCount() - 1);
            // Zero only when the last child's bottom meets the visible bottom edge; for example,
            // child bottom 800, view height 300 and scrollY 500 give 0.
            int diff = (last.getBottom() - (mScrollView.getHeight() + mScrollView.getScrollY()));
            if (diff == 0) {
              // Created once per visible period; onPause clears it, so further scroll events at
              // the bottom do not show it again.
              if (mHintOverlay == null) {
                Display display = getWindowManager().getDefaultDisplay();
                Point displaySize = new Point();
                display.getSize(displaySize);
                int screenWidth = displaySize.x;
                mHintOverlay = new HintOverlay();
                mHintOverlay.id = 1;
                mHintOverlay.iconType = 5;
                // Three quarters of the display width, truncated: a 320 px wide screen gives 240.
                mHintOverlay.width = (int) (screenWidth * 0.75);
                mHintOverlay.height = ViewGroup.LayoutParams.MATCH_PARENT;
                mHintOverlayConnection.showWhenBound(TouchCardsActivity.this, mHintOverlay, 1000L);
              }
            }
          }
        });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Binds only when not already bound, so repeated resumes reuse the one connection.
    if (!mHintOverlayConnection.getIsBound()) {
      HintOverlayService.bindForClient(this, mHintOverlayConnection);
    }
  }

  @Override
  protected void onPause() {
    if (mHintOverlay != null) {
      mHintOverlayConnection.hide(this, mHintOverlay.id);
      mHintOverlay = null;
    }
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    if (mHintOverlayConnection.getIsBound()) {
      unbindService(mHintOverlayConnection);
    }
    super.onDestroy();
  }

  @Override
  public final void onEnterAmbient(Bundle ambientDetails) {
    super.onEnterAmbient(ambientDetails);
    mHintOverlayConnection.enterAmbient();
  }

  @Override
  public final void onExitAmbient() {
    super.onExitAmbient();
    mHintOverlayConnection.exitAmbient();
  }
}
