package com.google.android.clockwork.home.compactstream;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.home.stream.AdapterListener;
import com.google.android.clockwork.home.uimodetray.TrayProxy;
import com.google.android.clockwork.stream.StreamDismisser;

/**
 * Wraps a StreamDismisser with additional compact tray functionality: Close the tray if the
 * dismissed item is the only one; otherwise scroll before dismissing.
 */
final class StreamDismisserWrapper implements StreamDismisser {

  private final StreamDismisser streamDismisser;
  private final AdapterListener adapterListener;
  private final CompactStreamAdapter$ScrollCallback scrollCallback;
  private final TrayProxy trayProxy;

  public StreamDismisserWrapper(
      StreamDismisser delegate,
      AdapterListener adapterListener,
      CompactStreamAdapter$ScrollCallback scrollCallback,
      TrayProxy trayProxy) {
    this.streamDismisser = delegate;
    this.adapterListener = adapterListener;
    this.scrollCallback = scrollCallback;
    this.trayProxy = trayProxy;
  }

  @Override
  public void dismiss(StreamItemIdAndRevision itemId, String doneAction) {
    // Runs before the delegate so the position and item count are read from the stream before the
    // delegate acts on it.
    scrollAfterDismiss(itemId);
    streamDismisser.dismiss(itemId, doneAction);
  }

  @Override
  public void dismissFromSwipe(StreamItemIdAndRevision itemId, String doneAction) {
    scrollAfterDismiss(itemId);
    streamDismisser.dismissFromSwipe(itemId, doneAction);
  }

  @Override
  public void dismissAll(String doneAction) {
    // Dismissing everything always closes the tray, as no card is left to scroll to.
    trayProxy.requestCloseTray(true);
    streamDismisser.dismissAll(doneAction);
  }

  /**
   * Scrolls the dismissed item's position to the top, unless it is the only item in the stream.
   * In this case, closes the tray instead.
   */
  private void scrollAfterDismiss(StreamItemIdAndRevision itemId) {
    Integer position = adapterListener.getPosition(itemId.toStreamItemId());
    // A null position means the item was not found; nothing is scrolled and the tray is left
    // alone.
    if (position != null) {
      // Example with 5 items: dismissing position 4 scrolls position 3 to the top, and dismissing
      // position 2 scrolls position 2. With a single item the tray closes instead.
      if (adapterListener.getRawItemCount() == 1) {
        trayProxy.requestCloseTray(true);
      } else if (position == adapterListener.getRawItemCount() - 1) {
        // The last card is being dismissed, so scroll the one above it to the top instead.
        scrollCallback.scrollPositionToTop(position - 1);
      } else {
        scrollCallback.scrollPositionToTop(position);
      }
    }
  }
}
