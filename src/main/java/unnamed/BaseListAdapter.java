package unnamed;

/**
 * Abstract and without members; all of its behaviour comes from RecyclerAdapter.
 */
@Deprecated
public abstract class BaseListAdapter extends RecyclerAdapter {
}
