// Stand-in for the support library class android.support.wear.widget.WearableRecyclerView
// (com.android.support:wear is not served). Its callers attach support-v7 snap helpers, layout
// managers and adapters, so it is written on android.support.v7.widget.RecyclerView; it does the
// edge item centring of androidx.wear.widget.WearableRecyclerView that the callers drive.
package android.support.wear.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class WearableRecyclerView extends RecyclerView {
  public boolean mEdgeItemsCenteringEnabled;
  /** Set while centring is wanted but no child exists yet to measure; applied at the next layout. */
  public boolean mCenterEdgeItemsWhenThereAreChildren;
  public int mOriginalPaddingTop = Integer.MIN_VALUE;
  public int mOriginalPaddingBottom = Integer.MIN_VALUE;

  public WearableRecyclerView(Context context) {
    super(context);
  }

  public WearableRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public WearableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /** Pads top and bottom so the first and last items can scroll to the vertical centre. */
  public void setupCenteredPadding() {
    if (getChildCount() < 1 || !mEdgeItemsCenteringEnabled) {
      return;
    }
    View child = getChildAt(0);
    int padding = (int) (getHeight() * 0.5f - child.getHeight() * 0.5f);
    if (padding < 0) {
      padding = 0;
    }
    if (mOriginalPaddingTop == Integer.MIN_VALUE) {
      mOriginalPaddingTop = getPaddingTop();
      mOriginalPaddingBottom = getPaddingBottom();
    }
    if (getPaddingTop() != padding || getPaddingBottom() != padding) {
      setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);
      setClipToPadding(false);
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (mCenterEdgeItemsWhenThereAreChildren && getChildCount() > 0) {
      setupCenteredPadding();
      mCenterEdgeItemsWhenThereAreChildren = false;
    }
  }
}
