/*
 * Primary-card UI that adds inbox line contents inside its inflated root, and keeps the context
 * used to lay out those lines.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.view.ViewGroup;

public final class PrimaryCardInboxSectionUi extends PrimaryCardSectionUi {
  public final Context context;
  public final InboxSectionUiContents contents;

  PrimaryCardInboxSectionUi(Context context, ViewGroup viewGroup) {
    super(context, viewGroup);
    this.context = context;
    this.contents = new InboxSectionUiContents((ViewGroup) getRootView());
  }

  @Override
  public final int getDesiredInitialScrollPosition() {
    // The root itself is passed in, so getViewTopFromRoot's loop ends at once and the initial
    // scroll position is 0.
    return getViewTopFromRoot(getRootView());
  }
}
