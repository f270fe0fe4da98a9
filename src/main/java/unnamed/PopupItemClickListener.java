/*
 * Mode selects the owner type. 0 expects a DropdownSpinner, and any other value expects a
 * DropdownPopup that is also a ListPopup. Nothing ties mode to the owner passed in, so a mismatch
 * surfaces as ClassCastException on the first click.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener for dropdown popups. It updates the owner's selection, forwards the click to
 * the owner's item click listener if one was set, and dismisses the popup.
 */
public final class PopupItemClickListener implements AdapterView.OnItemClickListener {

    private final int mode;
    final Object owner;

    public PopupItemClickListener(DropdownSpinner dropdownSpinner, int mode) {
        this.mode = mode;
        this.owner = dropdownSpinner;
    }

    public PopupItemClickListener(DropdownPopup dropdownPopup, int mode) {
        this.mode = mode;
        this.owner = dropdownPopup;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (this.mode) {
            case 0:
                Object obj = null;
                // A negative position means no row was given, so the popup's current selection is
                // used if the popup is showing; otherwise the selection becomes null.
                if (position < 0) {
                    ListPopup listPopup = ((DropdownSpinner) this.owner).popup;
                    if (listPopup.isShowing()) {
                        obj = listPopup.listView.getSelectedItem();
                    }
                } else {
                    obj = ((DropdownSpinner) this.owner).getAdapter().getItem(position);
                }
                ((DropdownSpinner) this.owner).setSelectedItem(obj);
                AdapterView.OnItemClickListener onItemClickListener = ((DropdownSpinner) this.owner).getOnItemClickListener();
                if (onItemClickListener != null) {
                    // A missing view or position is replaced from the popup: position comes from
                    // getSelectedPosition, and id is Long.MIN_VALUE (AdapterView.INVALID_ROW_ID)
                    // when the popup is hidden.
                    if (view == null || position < 0) {
                        ListPopup listPopup2 = ((DropdownSpinner) this.owner).popup;
                        view = null;
                        if (listPopup2.isShowing()) {
                            view = listPopup2.listView.getSelectedView();
                        }
                        position = ((DropdownSpinner) this.owner).popup.getSelectedPosition();
                        ListPopup listPopup3 = ((DropdownSpinner) this.owner).popup;
                        id = listPopup3.isShowing() ? listPopup3.listView.getSelectedItemId() : Long.MIN_VALUE;
                    }
                    // The popup's list view is reported as the parent, not the adapterView that
                    // raised the event.
                    onItemClickListener.onItemClick(((DropdownSpinner) this.owner).popup.listView, view, position, id);
                }
                ((DropdownSpinner) this.owner).popup.dismiss();
                return;
            default:
                ((DropdownPopup) this.owner).spinner.setSelection(position);
                if (((DropdownPopup) this.owner).spinner.getOnItemClickListener() != null) {
                    DropdownPopup dropdownPopup = (DropdownPopup) this.owner;
                    dropdownPopup.spinner.performItemClick(view, position, dropdownPopup.adapter.getItemId(position));
                }
                ((ListPopup) this.owner).dismiss();
                return;
        }
    }
}
