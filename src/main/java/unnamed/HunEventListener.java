/*
 * Declares the heads-up notification events a listener handles: queueing, removing and expanding
 * items, clearing, pausing, resuming, hiding, refreshing, and ambient and suppression state, plus
 * state dumping from StateDumpable.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

public interface HunEventListener extends StateDumpable {
  void clearAll();
  void enqueue(final StreamItem item);
  void expand();
  void remove(StreamItemIdAndRevision item);
  void pause();
  void resume();
  void hide();
  void setAmbient(final Boolean mode);
  void setSuppressed(final Boolean isSuppression);
  void refresh();
}
