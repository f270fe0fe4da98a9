package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Abstract and without members; all of its behaviour comes from RecyclerView.Adapter.
 */
@Deprecated
public abstract class BaseListAdapter extends RecyclerView.Adapter {
}
