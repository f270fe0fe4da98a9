/*
 * Forwards a tapped row to the parameters' item listener with its position, then dismisses the
 * dialog unless the list is checkable, which keeps checkable lists open for more taps.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
  final DialogParams parent;
  final DialogController dialog;

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
    this.parent.itemListener.onClick(this.dialog.dialog, position);
    if (!this.parent.checkable) {
      this.dialog.dialog.dismiss();
    }
  }

  public DialogItemClickListener(DialogParams alertParams, DialogController alertController) {
    this.parent = alertParams;
    this.dialog = alertController;
  }
}
