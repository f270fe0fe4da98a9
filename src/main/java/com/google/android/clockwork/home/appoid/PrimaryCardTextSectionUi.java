/*
 * Primary-card UI that adds a text contents block to its inflated root.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.view.ViewGroup;

public final class PrimaryCardTextSectionUi extends PrimaryCardSectionUi {
  public final TextSectionUiContents contents;

  PrimaryCardTextSectionUi(Context context, ViewGroup viewGroup) {
    super(context, viewGroup);
    this.contents = new TextSectionUiContents((ViewGroup) getRootView());
  }

  @Override
  public final int getDesiredInitialScrollPosition() {
    // The scroll position is handed to the contents, which receive this UI so they can measure
    // against it.
    return this.contents.getDesiredInitialScrollPosition(this);
  }
}
