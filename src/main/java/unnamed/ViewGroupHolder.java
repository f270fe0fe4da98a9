package unnamed;

import android.view.ViewGroup;

/**
 * Wraps a ViewGroup as the key that the tiles controller uses as a content key.
 */
public final class ViewGroupHolder
{
    public final ViewGroup viewGroup;
    
    public ViewGroupHolder(final ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
}
