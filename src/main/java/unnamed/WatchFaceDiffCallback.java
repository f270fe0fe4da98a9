/*
 * Compares two lists of stream item records for list diffing. The old list is the adapter's
 * current records and the new list is the one passed in. Two positions count as the same item when
 * their records' ids are equal.
 */
package unnamed;

import java.util.List;

public final class WatchFaceDiffCallback {
  public WatchFaceDiffCallback() {
  }

  public WatchFaceDiffCallback(StreamAdapter streamAdapter,
      List newData) {
    this.newState = streamAdapter;
    this.oldFaces = newData;
  }

  StreamAdapter newState;

  List oldFaces;

  public final int getOldListSize() {
    return newState.streamItemRecords.size();
  }

  public final int getNewListSize() {
    return oldFaces.size();
  }

  public final boolean areItemsTheSame(int oldItem, int newItem) {
    // Negative positions only match each other.
    if (oldItem < 0 || newItem < 0) {
      return oldItem == newItem;
    }
    // Index order matters here: newItem indexes the passed-in list, and oldItem indexes the
    // adapter's records.
    return ((StreamItemRecord) oldFaces.get(newItem)).getId().equals(((StreamItemRecord) newState.streamItemRecords.get(oldItem)).getId());
  }
}
