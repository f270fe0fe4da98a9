/*
 * Handles a completed swipe-to-dismiss. It reports LAUNCHER_DISMISS_VIA_SWIPE through
 * ambientHost.registerObserver and then dismisses the launcher with false. ambientController must
 * be set when the swipe completes, or checkNotNull throws.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;
import androidx.wear.widget.SwipeDismissFrameLayout;
import com.google.common.base.Preconditions;

final class SwipeDismissListener extends SwipeDismissFrameLayout.Callback
{
    final LauncherScrollController controller;
    
    @Override
    public final void onDismissed(final SwipeDismissFrameLayout layout) {
        final MultiTargetHolder ambientController = this.controller.ambientController;
        Preconditions.checkNotNull(ambientController);
        ((DefaultLauncherCtrl)ambientController.a).ambientHost.registerObserver(WearEvent.LAUNCHER_DISMISS_VIA_SWIPE);
        ((DefaultLauncherCtrl)ambientController.a).dismissLauncher(false);
    }
    
    public SwipeDismissListener(final LauncherScrollController controller) {
        this.controller = controller;
    }
}
