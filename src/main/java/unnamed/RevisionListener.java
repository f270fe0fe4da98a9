package unnamed;

/**
 * Callback that receives an ItemArray for each event.
 */
public interface RevisionListener {
    void onEvent(ItemArray array);
}
