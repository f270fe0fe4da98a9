/*
 * Holds the SwipeDismissFrameLayout whose callback list d CallbackRunnable reaches through the
 * layout field.
 */
package unnamed;

import android.support.wearable.view.SwipeDismissFrameLayout;

import java.util.List;

public final class DismissCallbackNotifier {
    public final SwipeDismissFrameLayout layout;

    public DismissCallbackNotifier(SwipeDismissFrameLayout swipeDismissFrameLayout) {
        this.layout = swipeDismissFrameLayout;
    }

    public final void notifyCallbacks() {
        // The size is read once, so entries added during the loop are not visited.
        List<ActionCallbacks> list = layout.d;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ActionCallbacks callbacks = list.get(i);
        }
    }
}
