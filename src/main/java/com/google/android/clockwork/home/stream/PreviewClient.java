package com.google.android.clockwork.home.stream;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.home.module.stream.HideyPeekController;
import com.google.android.clockwork.home.module.stream.StreamAdapter;
import com.google.android.clockwork.home.module.stream.StreamLayout;

/** Gives preview modules access to the stream layout and the hide-y peek controller. */
public final class PreviewClient {
  public final HideyPeekController hideyPeekController;
  public final StreamLayout streamLayout;

  public PreviewClient(StreamLayout streamLayout, HideyPeekController hideyPeekController) {
    this.streamLayout = streamLayout;
    this.hideyPeekController = hideyPeekController;
  }

  /** True if stream has at least one item. */
  public boolean hasCards() {
    // Any positive raw item count means the stream has cards.
    return streamLayout.getRawItemCount() > 0;
  }

  /**
   * Returns the {@link StreamItemMetadata} object for the given stream item id.
   *
   * @param id the stream item id to query
   * @return the {@link StreamItemMetadata} for the given stream item id, or null if the stream
   *     layout has no adapter
   */
  public StreamItemMetadata getMetadata(StreamItemIdAndRevision id) {
    // Read once so the null check and the use see the same adapter.
    StreamAdapter adapter = streamLayout.adapter;
    if (adapter == null) {
      return null;
    }
    return adapter.adapterListener.getMetadata(id);
  }

  /** Force end hidey-peek immediately. */
  public void endHideyPeek() {
    // Ends the hide-y peek through the controller, with false as the argument.
    hideyPeekController.endHideyPeek(false);
  }
}
