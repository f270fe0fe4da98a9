package unnamed;

import android.view.View;

/**
 * The tiles manager's page indicator tasks (split from TaskRunner, where they were kinds 12 and
 * 13): 12 hides the indicator, 13 ends the fade-out.
 */
public final class TilesIndicatorTask implements Runnable {
  public final Object target;
  private final int kind;

  @Override
  public final void run() {
    switch (kind) {
      case 12:
        ((TilesManager)target).hideIndicator();
        return;
      case 13:
        TilesManager tilesManager = (TilesManager)target;
        tilesManager.indicatorImage.setVisibility(View.GONE);
        tilesManager.indicatorDrawable.setVisible(false, false);
        return;
    }
  }

  public TilesIndicatorTask(TilesManager target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
