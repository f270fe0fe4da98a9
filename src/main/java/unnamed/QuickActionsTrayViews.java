/*
 * Fades a single view with tray progress, hiding it completely at zero. Every other tray and state
 * callback is left empty.
 */
package unnamed;

import android.view.View;

import com.google.android.clockwork.home.quickactionsui.QuickActionsScrollView;
import com.google.android.clockwork.sysui.common.uimodetray.ScrollableTrayView;

public final class QuickActionsTrayViews implements ProgressListener, TrayStateListener {
  public QuickActionsScrollView quickActionsView;
  public ScrollableTrayView trayView;
  public View view;

  @Override
  public final void onProgress(float progress) {

  }

  @Override
  public final void onProgress2(float progress) {
    ViewAlpha.apply(view, progress);
    // At exactly 0 the view becomes GONE, so it takes no layout space. Any other progress makes it
    // visible with the alpha set just above.
    view.setVisibility(progress == 0F ? View.GONE : View.VISIBLE);
  }

  @Override
  public final void onOpened() {

  }

  @Override
  public final void onRetracted() {

  }

  @Override
  public final void onLeaveRetracted() {

  }
}
