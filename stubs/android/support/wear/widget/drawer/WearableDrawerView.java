// Stand-in for the support library class android.support.wear.widget.drawer.WearableDrawerView
// (com.android.support:wear is not served); hands on to androidx.wear.widget.drawer.WearableDrawerView.
package android.support.wear.widget.drawer;

import android.content.Context;
import android.util.AttributeSet;

public class WearableDrawerView extends androidx.wear.widget.drawer.WearableDrawerView {
  /** Cleared by callers to hold auto-peek off for a while. */
  public boolean mCanAutoPeek = true;
  /** Set by WearableDrawerLayout when this drawer is added to it. */
  public WearableDrawerController mController;

  public WearableDrawerView(Context context) {
    super(context);
  }

  public WearableDrawerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public WearableDrawerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public boolean isAutoPeekEnabled() {
    return mCanAutoPeek && super.isAutoPeekEnabled();
  }
}
