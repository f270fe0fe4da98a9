package unnamed;

import android.view.View;
import android.view.ViewGroup;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * The layout a tile rendering delegate drew into a container: its root view and the container
 * holding it (null while detached).
 */
public final class AttachedLayout {
    public final View view;
    public ViewGroup parent;
    /** What the layout keeps of its last rendering; dropped when the tile's package changes. */
    public Object handle;

    public AttachedLayout(View view) {
        this.view = view;
    }

    /**
     * Renders the layout entry with the tile's resources into parent: the view moves there from any
     * earlier container. Completes once it is attached.
     */
    public final ListenableFuture render(Entry layout, SettingsListMessage resources, ViewGroup parent) {
        if (this.parent != parent) {
            detach();
            parent.addView(this.view);
            this.parent = parent;
        }
        this.handle = layout;
        return Futures.immediateFuture(null);
    }

    /** Takes the view out of its container; a detached layout stays as it is. */
    public final void detach() {
        if (this.parent != null) {
            this.parent.removeView(this.view);
            this.parent = null;
        }
    }
}
