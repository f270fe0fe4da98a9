/*
 * Passes tray state callbacks to a CompactHunStarter and a Shim, with kind choosing what each
 * callback does; only kind 1 acts. Progress hides the starter's popup once the tray has covered
 * the popup's height, opening or retracting registers an event depending on ambient, and leaving
 * the retracted state hides the popup at once.
 */
package unnamed;

import android.view.ViewGroup;
import com.google.common.base.Preconditions;

/**
 * kind selects behaviour: 1 uses starter and shim (the tiles tray's kind is TilesTrayListener;
 * kind 0, the stream previewer's rows, which nothing constructs, is in DeferredAction2Orphans).
 * Each cast relies on kind matching the constructor used.
 */
public final class DeferredAction2 implements TrayStateListener {
  private final int kind;
  final Object first;
  final Object second;

  @Override
  public void onProgress(float by) {
    switch (kind) {
      default:
        return;
      case 0:
        break;
      case 1:
        Object starter = first;
        int rootViewHeight = ((CompactHunStarter) starter).rootView.getHeight();
        // Progress scales the root height. With a root height of 400 and by 0.25, totalHeight is
        // 100, so a popup item view 100 tall or shorter is hidden.
        float totalHeight = rootViewHeight * by;
        int height = ((CompactHunStarter) first)
            .popupController.itemView.getHeight();
        if (totalHeight >= height) {
          ((CompactHunStarter) first)
              .popupController.hideIfShown();
        }
        break;
    }
  }

  @Override
  public void onOpened() {
    switch (kind) {
      case 1:
        // Expansion is registered only outside ambient, while onRetracted registers the ignored
        // event only in ambient.
        if (!((CompactHunStarter) first).ambient) {
          Object shim = second;
          WearEvent event = WearEvent.HUN_EXPANDED;
          ((Shim) shim).registerObserver(event);
        }
        return;
    }
  }

  @Override
  public void onRetracted() {
    int kind = this.kind;
    int i = 0;
    switch (kind) {
      case 1:
        if (((CompactHunStarter) first).ambient) {
          Object shimStarter = second;
          WearEvent event = WearEvent.HUN_EXPANDED_IGNORED;
          ((Shim) shimStarter).registerObserver(event);
        }
        return;
    }
  }

  @Override
  public void onLeaveRetracted() {
    switch (kind) {
      case 0:
        break;
      case 1:
        ((CompactHunStarter) first).popupController.hideNow();
        break;
    }
  }

  public DeferredAction2(CompactHunStarter source, Shim shimRef, int kind) {
    this.kind = kind;
    first = source;
    second = shimRef;
  }
}
