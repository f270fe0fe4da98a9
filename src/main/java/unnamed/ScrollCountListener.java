/*
 * Counts scroll callbacks from a recycler view into the owner's controller; each onScrolled call
 * adds one, whatever dx and dy are.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

final class ScrollCountListener extends RecyclerView.OnScrollListener {
  final ContactsActivity2 owner;

  public ScrollCountListener(ContactsActivity2 owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
    this.owner.controller.scrollCount++;
  }
}
