// Stand-in for the support library class android.support.wear.widget.drawer.WearableActionDrawerView
// (com.android.support:wear is not served); hands on to androidx.wear.widget.drawer through
// WearableDrawerView. Callers use only its drawer state (auto-peek, controller).
package android.support.wear.widget.drawer;

import android.content.Context;
import android.util.AttributeSet;

public class WearableActionDrawerView extends WearableDrawerView {
  public WearableActionDrawerView(Context context) {
    super(context);
  }

  public WearableActionDrawerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public WearableActionDrawerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
