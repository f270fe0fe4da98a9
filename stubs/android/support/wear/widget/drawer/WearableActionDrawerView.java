// Stand-in for the support library class android.support.wear.widget.drawer.WearableActionDrawerView
// (com.android.support:wear is not served); hands on to androidx.wear.widget.drawer through
// WearableDrawerView. Callers use its drawer state (auto-peek, controller) and its action menu.
package android.support.wear.widget.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;

import androidx.appcompat.view.menu.MenuBuilder;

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

  private Menu menu;

  /** The drawer's action menu, created on first use; callers add, read and clear its items. */
  public Menu getMenu() {
    if (menu == null) {
      menu = new MenuBuilder(getContext());
    }
    return menu;
  }
}
