/*
 * One listener type with two behaviors chosen by kind. Kind 0 forwards the item's id and new state
 * to CheckedGroupManager.onChildChecked; any other kind makes the dialog's recycler adapter rebind
 * every row. Kind 0 needs the CheckedGroupManager constructor, or the cast fails.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import com.google.common.base.Preconditions;

public final class CheckedChangeAdapter implements CheckedChangeListener {
    private final int kind;
    public final Object target;

    public CheckedChangeAdapter(DialogDelegate dialogDelegate, int i) {
        this.kind = i;
        this.target = dialogDelegate;
    }

    public CheckedChangeAdapter(CheckedGroupManager checkedGroupManager, int i) {
        this.kind = i;
        this.target = checkedGroupManager;
    }

    @Override
    public final void onCheckedChanged(CheckableItem checkableItem, boolean z) {
        switch (this.kind) {
            case 0:
                Object obj = this.target;
                int id = checkableItem.getId();
                ((CheckedGroupManager) obj).onChildChecked(id, z);
                return;
            default:
                RecyclerView.Adapter recyclerAdapter = ((DialogDelegate) this.target).recyclerView.getAdapter();
                // Throws NullPointerException if the recycler has no adapter yet.
                Preconditions.checkNotNull(recyclerAdapter);
                recyclerAdapter.notifyDataSetChanged();
                return;
        }
    }
}
