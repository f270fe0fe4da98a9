// Stand-in for the support library class android.support.wear.widget.drawer.WearableDrawerLayout
// (com.android.support:wear is not served); hands on to androidx.wear.widget.drawer.WearableDrawerLayout
// and keeps the drawer fields and deferred peeks its callers use.
package android.support.wear.widget.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class WearableDrawerLayout extends androidx.wear.widget.drawer.WearableDrawerLayout {
  public WearableDrawerView mTopDrawerView;
  public WearableDrawerView mBottomDrawerView;
  /** Set when a peek was asked for before the first layout; done in onLayout. */
  public boolean mShouldPeekTopDrawerAfterLayout;
  public boolean mShouldPeekBottomDrawerAfterLayout;

  public WearableDrawerLayout(Context context) {
    super(context);
  }

  public WearableDrawerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public WearableDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    super.addView(child, index, params);
    if (!(child instanceof WearableDrawerView)) {
      return;
    }
    WearableDrawerView drawer = (WearableDrawerView) child;
    int gravity = child.getLayoutParams() instanceof FrameLayout.LayoutParams
        ? ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK
        : Gravity.NO_GRAVITY;
    if (gravity == Gravity.BOTTOM
        || (gravity != Gravity.TOP && drawer instanceof WearableActionDrawerView)) {
      mBottomDrawerView = drawer;
    } else {
      mTopDrawerView = drawer;
    }
    drawer.mController = new WearableDrawerController(this, drawer);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (mShouldPeekTopDrawerAfterLayout) {
      mShouldPeekTopDrawerAfterLayout = false;
      maybePeekDrawer(mTopDrawerView);
    }
    if (mShouldPeekBottomDrawerAfterLayout) {
      mShouldPeekBottomDrawerAfterLayout = false;
      maybePeekDrawer(mBottomDrawerView);
    }
  }

  /** Peeks the drawer unless it is already open or peeking. */
  public void maybePeekDrawer(WearableDrawerView drawerView) {
    if (drawerView == null || drawerView.isOpened() || drawerView.isPeeking()) {
      return;
    }
    drawerView.getController().peekDrawer();
  }
}
