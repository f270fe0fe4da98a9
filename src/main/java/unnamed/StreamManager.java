/*
 * Dismisses stream items: one by id and revision, one from a swipe, or all of them.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

public interface StreamManager {

  void dismiss(StreamItemIdAndRevision streamItemId);

  void dismissAll();

  void dismissFromSwipe(StreamItemIdAndRevision streamItemId);
}
