/*
 * Supplies a stream element that shows a clear-all panel whose button dismisses every stream item.
 * The view is inflated once, sized to half the parent's height, and toggled between visible and
 * invisible as interactive mode changes. It holds no stream item, so setStreamItem throws, and the
 * timestamp and recycle hooks do nothing.
 */
package com.google.android.clockwork.home.compactstream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.wearable.app.R;
import com.google.common.collect.ImmutableList;

final class ClearAll implements CompactStreamElement {
  private final View view;

  public ClearAll(ViewGroup parent, StreamDismisser dismisser) {
    Context context = parent.getContext();

    // attachToRoot is false, so the inflated root is returned with layout params built for the
    // parent's type.
    this.view = LayoutInflater.from(context).inflate(R.layout.clear_all, parent, false);
    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    // Uses the parent's height at construction time, for example 400 px gives 200 px; if the
    // parent has not been laid out yet this is 0.
    layoutParams.height = parent.getHeight() / 2;
    view.setLayoutParams(layoutParams);

    this.view.setBackgroundColor(
        ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableBackgroundDark(context));
    final View clearAllButton = view.findViewById(R.id.clear_all_button);
    CompactStreamCardButtons.setButtonBackground(clearAllButton);
    clearAllButton.setOnClickListener(v -> dismisser.dismissAll(
        "Adapter clearAll"));
  }

  @Override
  public View getView() {
    return view;
  }

  @Override
  public void setStreamItem(StreamItem item) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void exitInteractive(boolean immediate) {
    // INVISIBLE keeps the panel's space in the layout, so surrounding positions don't shift.
    view.setVisibility(View.INVISIBLE);
  }

  @Override
  public void enterInteractive() {
    view.setVisibility(View.VISIBLE);
  }

  @Override
  public void updateTimestamp() {
  }

  @Override
  public Iterable<View> getAnimatableViews() {
    return ImmutableList.of(view);
  }

  @Override
  public int getTargetScrollPosition(int forward, int top, int bottom) {
    // Ignores all three arguments and scrolls to the panel's top edge.
    return view.getTop();
  }

  @Override
  public void recycle() {
  }
}
