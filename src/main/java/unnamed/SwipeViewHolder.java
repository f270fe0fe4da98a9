/*
 * Passes swipeView to its superclass and keeps spinnerView and popup. a() returns popup, and b()
 * always returns true after calling spinnerView.b() when spinnerView.b.u() is false.
 */
package unnamed;

import android.view.View;

final class SwipeViewHolder
    extends lq {

  final jz spinnerView;
  final jx popup;

  public SwipeViewHolder(
      jz spinnerView,
      View swipeView,
      jx popup) {
    super(swipeView);
    this.spinnerView = spinnerView;
    this.popup = popup;
  }

  @Override
  public final ie a() {
    return popup;
  }

  @Override
  public final boolean b() {
    if (!spinnerView.b.u()) {
      spinnerView.b();
    }
    return true;
  }
}
