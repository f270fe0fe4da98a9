/*
 * Item-click handler for an alert list view. It mirrors the clicked row's checked state into
 * dialog.p when that array exists, then forwards dialogHolder.b, the position and that state to
 * dialog.t.onClick.
 */
package unnamed;

import android.support.v7.app.AlertController$RecycleListView;
import android.view.View;
import android.widget.AdapterView;

public final class ChoiceClickListener implements AdapterView.OnItemClickListener {
  final dz dialog;
  final AlertController$RecycleListView listView;
  final ec dialogHolder;

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
    boolean[] checkedItems = this.dialog.p;
    // A null array skips the mirroring step, but the callback still runs.
    if (checkedItems != null) {
      checkedItems[position] = this.listView.isItemChecked(position);
    }
    this.dialog.t.onClick(this.dialogHolder.b, position, this.listView.isItemChecked(position));
  }

  public ChoiceClickListener(dz dialogParams, AlertController$RecycleListView alertController$RecycleListView, ec alertController) {
    this.dialog = dialogParams;
    this.listView = alertController$RecycleListView;
    this.dialogHolder = alertController;
  }
}
