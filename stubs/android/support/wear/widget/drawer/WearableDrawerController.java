// Stand-in for the support library class android.support.wear.widget.drawer.WearableDrawerController
// (com.android.support:wear is not served): names the layout and drawer it controls; the drawer's
// movement is done by androidx.wear.widget.drawer through WearableDrawerLayout.
package android.support.wear.widget.drawer;

public class WearableDrawerController {
  public final WearableDrawerLayout mDrawerLayout;
  public final WearableDrawerView mDrawerView;

  WearableDrawerController(WearableDrawerLayout drawerLayout, WearableDrawerView drawerView) {
    this.mDrawerLayout = drawerLayout;
    this.mDrawerView = drawerView;
  }
}
