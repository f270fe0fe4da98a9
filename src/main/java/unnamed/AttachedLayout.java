package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The layout a tile rendering delegate drew into a container: its root view and the container
 * holding it (null while detached).
 */
public final class AttachedLayout {
    public final View view;
    public ViewGroup parent;

    public AttachedLayout(View view) {
        this.view = view;
    }

    /** Takes the view out of its container; a detached layout stays as it is. */
    public final void detach() {
        if (this.parent != null) {
            this.parent.removeView(this.view);
            this.parent = null;
        }
    }
}
