package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;
import com.google.common.collect.ImmutableSet;

/** Interface for the Wear stream data model. */
public interface StreamModel {
  /** Returns all items in the stream. */
  ImmutableSet getAllItems();

  /** Returns all items in the stream that are not currently animating in or out. */
  ImmutableSet getItemsWithoutAnimation();

  /** Returns all items in the stream that are visible on the render surface. */
  ImmutableSet getVisibleItems(boolean includeChildren);

  /** Returns the high priority items. */
  ImmutableSet getHighPriorityItems(boolean showNewFromDnd);

  /** Returns the dismissed items. */
  ImmutableSet getDismissedItems();

  /** Returns the unseen items. */
  ImmutableSet getUnseenItems(boolean checkPending);

  /** Returns all pending items whose pending state hasn't been cleared yet. */
  ImmutableSet getPendingItems();

  /** Clears the model. */
  void clear();

  /** Adds the item to the stream. */
  void addItem(StreamItem item);

  /** Updates the item already in the stream with the provided item. */
  void updateItem(StreamItem item);

  /** Removes the item by the provided key. */
  void removeItem(StreamItemIdAndRevision key);

  /** Marks the provided item as seen. */
  void markSeen(StreamItem key);

  /** Adds the top-level item to the stream. */
  void addTopLevelItem(TopLevelStreamItem item);

  /** Updates the top-level item already in the stream with the provided item. */
  void updateTopLevelItem(TopLevelStreamItem item);

  /** Prints the contents of the model to the provided dumper. */
  void dump2(IndentingPrinter pw);
}
