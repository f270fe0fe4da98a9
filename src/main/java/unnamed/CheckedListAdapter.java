/*
 * Array adapter for a dialog's multi-choice list. As each row is built, it marks that row checked
 * in the list view when the owning DialogParams flags its position in checkedItems.
 */
package unnamed;

import android.content.Context;
import android.support.v7.app.AlertController$RecycleListView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public final class CheckedListAdapter extends ArrayAdapter<CharSequence> {
  final AlertController$RecycleListView listView;
  final DialogParams owner;

  public CheckedListAdapter(DialogParams params, Context context, int layout,
      CharSequence[] items, AlertController$RecycleListView listView) {
    super(context, layout, android.R.id.text1, items);
    this.owner = params;
    this.listView = listView;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    View view = super.getView(position, convertView, parent);
    boolean[] checkedItems = this.owner.checkedItems;
    // Only sets checks and never clears them; when checkedItems is present it must be at least as
    // long as the item list.
    if (checkedItems != null && checkedItems[position]) {
      this.listView.setItemChecked(position, true);
    }
    return view;
  }
}
