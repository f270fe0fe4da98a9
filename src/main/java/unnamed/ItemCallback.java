package unnamed;

/** A callback which receives a selected item. */
public interface ItemCallback {

  /**
   * Called when an item is selected.
   *
   * @param item the selected item.
   * @param actionIntentId the id of the selected action.
   */
  void onItemSelected(Object item, int actionIntentId);
}
