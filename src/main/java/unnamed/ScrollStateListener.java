/*
 * Mirrors the list's scroll state into the drag session. settling is true only while RecyclerView
 * reports state 2 (SCROLL_STATE_SETTLING), and false for idle or dragging. ambientController must
 * be set whenever the state changes, or checkNotNull throws.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import androidx.wear.ambient.MultiTargetHolder;
import com.google.common.base.Preconditions;

final class ScrollStateListener extends ActionUtils
{
    final LauncherScrollController controller;
    
    public ScrollStateListener(final LauncherScrollController controller) {
        this.controller = controller;
    }
    
    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        final MultiTargetHolder ambientController = this.controller.ambientController;
        Preconditions.checkNotNull(ambientController);
        final DefaultLauncherCtrl defaultLauncherCtrl = (DefaultLauncherCtrl)ambientController.a;
        boolean settling = true;
        if (newState != 2) {
            settling = false;
        }
        defaultLauncherCtrl.dragSession.settling = settling;
    }
}
