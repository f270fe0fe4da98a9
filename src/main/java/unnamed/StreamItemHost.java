/*
 * Declares what a stream entry's host provides: its view, StreamItem binding, state reset,
 * selection, scrolling, details visibility, a span from three ints, and children.
 */
package unnamed;

import android.view.View;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;

public interface StreamItemHost {
  View getItemView();

  void clearState();

  void prepareUpdate();

  void setSelected(boolean selected);

  void scrollToTop();

  void bindItem(StreamItem item);

  void showDetails();

  void hideDetails();

  int computeSpan(int depth, int widthSize, int itemCount);

  Iterable getChildren();
}
