package unnamed;

import android.view.ViewGroup;

/**
 * Wraps a ViewGroup as a ViewContainer, which the tiles controller uses as a content key.
 */
public final class ViewGroupHolder implements ViewContainer
{
    public final ViewGroup viewGroup;
    
    public ViewGroupHolder(final ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
}
