/*
 * Per-group record kept by RemoteViewsAttacher: its owner, the ViewGroup, and a mutable view and
 * index.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

final class AttachedGroup {
    public int index;
    /**
     * RemoteViewsAttacher.detachAll resets this to null but keeps the record.
     */
    public View view;
    final RemoteViewsAttacher owner;
    public final ViewGroup group;

    public AttachedGroup(RemoteViewsAttacher remoteViewsAttacher, ViewGroup viewGroup) {
        owner = remoteViewsAttacher;
        group = viewGroup;
    }
}
