/*
 * Base holder that gives the header and choice rows a shared text view and listener, and adds
 * extra bottom padding to whichever row is last.
 */
package com.google.android.clockwork.home.remoteinput;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Base view holder for each item (ChooserHolder and ChoiceHolder).
 *
 * {@link #textView} is the item's text
 */
class RemoteInputAdapter$RemoteInputViewHolder extends RecyclerView.ViewHolder {
  public final TextView textView;
  public RemoteInputAdapter$RemoteInputUiListener listener;
  private final int defaultPaddingBottom;

  public RemoteInputAdapter$RemoteInputViewHolder(View itemView, TextView textView) {
    super(itemView);
    // The bottom padding is captured once here, so setLastItem always adds to this original value
    // and repeated calls on a recycled view never stack the padding.
    defaultPaddingBottom = itemView.getPaddingBottom();
    this.textView = textView;
  }

  final void setLastItem(boolean lastItem) {
    int bottomPadding = defaultPaddingBottom;
    if (lastItem) {
      bottomPadding += itemView.getContext().getResources().getDimensionPixelSize(
          com.google.android.wearable.app.R.dimen.cw_last_item_padding_bottom);
    }
    itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(),
        itemView.getPaddingRight(), bottomPadding);
  }
}
