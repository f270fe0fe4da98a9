/*
 * ViewHolder that wraps a StreamElement, using the element's view as the item view; StreamAdapter
 * casts its holders back to this class to reach the element.
 */
package com.google.android.clockwork.home2.module.stream;

import android.support.v7.widget.RecyclerView;

public final class StreamCardHolder extends RecyclerView.ViewHolder {
  public final StreamElement mCard;

  public StreamCardHolder(StreamElement card) {
    super(card.getView());
    mCard = card;
  }

  /**
   * Prints the holder's own description, a newline, then the element's description.
   */
  public final String toString() {
    String valueOf = String.valueOf(super.toString());
    String valueOf2 = String.valueOf(mCard.toString());
    return new StringBuilder(1 + String.valueOf(valueOf).length() + String.valueOf(valueOf2).length()).append(valueOf)
        .append("\n").append(valueOf2).toString();
  }
}
