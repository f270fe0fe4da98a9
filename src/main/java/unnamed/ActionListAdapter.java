package unnamed;

import androidx.wear.widget.drawer.WearableActionDrawerView;

/** The action list of a drawer: a click on a row is handed to its drawer (ClickHandler2 action 4). */
public final class ActionListAdapter {
  public final WearableActionDrawerView drawerView;

  public ActionListAdapter(WearableActionDrawerView drawerView) {
    this.drawerView = drawerView;
  }
}
