/*
 * Drives the launcher reveal. When the animation starts, the frame becomes visible and jank
 * logging begins, and logging stops on end or cancel. A normal end focuses the first row for
 * accessibility and clears the transition flag. If the launcher is open it then tries to enter
 * MODE_LAUNCHER and dismisses the launcher when that fails. Only after that does it enable
 * swipe-to-dismiss, while a cancel leaves swiping off.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.wear.ambient.MultiTargetHolder;
import com.google.common.base.Preconditions;

final class RevealAnimatorListener extends AnimatorListenerAdapter
{
    final LauncherScrollController controller;
    
    @Override
    public final void onAnimationCancel(final Animator animator) {
        // A cancel unregisters jank logging too, so each start has a matching unregister.
        this.controller.jankLogger.unregisterListener("HomeLauncherRevealJank");
        final MultiTargetHolder ambientController = this.controller.ambientController;
        Preconditions.checkNotNull(ambientController);
        ambientController.onTransitionCancelled();
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.controller.jankLogger.unregisterListener("HomeLauncherRevealJank");
        final View child = this.controller.recyclerView.getChildAt(0);
        if (child != null) {
            // Sent for the first row once the reveal ends.
            child.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
        final MultiTargetHolder ambientController = this.controller.ambientController;
        Preconditions.checkNotNull(ambientController);
        final DisplayMode launcherMode = DisplayMode.MODE_LAUNCHER;
        DefaultLauncherCtrl.clearTransitionInProgress((DefaultLauncherCtrl)ambientController.a);
        final Object launcherCtrl = ambientController.a;
        final DefaultLauncherCtrl defaultLauncherCtrl = (DefaultLauncherCtrl)launcherCtrl;
        // If the launcher is marked open but launcher mode cannot be entered, dismiss it now.
        if (defaultLauncherCtrl.isLauncherOpen && !defaultLauncherCtrl.uiModeController.enterMode(launcherMode, (UiModeExitListener)launcherCtrl)) {
            ((DefaultLauncherCtrl)ambientController.a).dismissLauncher(false);
        }
        // Reached on every normal end, including right after the dismissal above.
        this.controller.dismissLayout.setSwipeable(true);
    }
    
    @Override
    public final void onAnimationStart(final Animator animator) {
        this.controller.dismissLayout.setVisibility(View.VISIBLE);
        this.controller.jankLogger.registerListener("HomeLauncherRevealJank");
    }
    
    public RevealAnimatorListener(final LauncherScrollController controller) {
        this.controller = controller;
    }
}
