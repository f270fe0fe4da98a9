/*
 * A ViewContainer that answers view lookups from a wrapped container first and otherwise from the
 * owning host's dialog, and reports having a view if either source does.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class DialogViewLookup extends ViewContainer {

    final DialogHost owner;
    final ViewContainer primary;

    // Prefers the wrapped container's views, then falls back to the host's dialog
    @Override
    public final View findView(int id) {
        ViewContainer container = this.primary;
        if (container.hasView()) {
            return container.findView(id);
        }
        Dialog dialog = owner.dialog;
        // With no dialog on the host, the lookup yields null.
        return dialog != null ? dialog.findViewById(id) : null;
    }

    @Override
    public final boolean hasView() {
        return this.primary.hasView() || owner.hasDialogView;
    }

    public DialogViewLookup(DialogHost host, ViewContainer container) {
        super();
        this.owner = host;
        this.primary = container;
    }
}
