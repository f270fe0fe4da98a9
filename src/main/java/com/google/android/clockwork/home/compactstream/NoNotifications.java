/*
 * A stream element shown when there are no notifications. It is a single inflated view whose
 * height fills the root minus the top and bottom padding, on a dark background. It holds no stream
 * item, so setStreamItem throws and the lifecycle and timestamp hooks do nothing.
 */
package com.google.android.clockwork.home.compactstream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;
import com.google.android.clockwork.home.view.ScreenPercentageCalculator;
import com.google.common.collect.ImmutableList;

final class NoNotifications implements CompactStreamElement {
    private final View view;

    public NoNotifications(ViewGroup rootView) {
        Context context = rootView.getContext();
        // Inflating with attachToRoot false gives the view layout params from rootView without
        // adding it to rootView.
        view = LayoutInflater.from(context).inflate(com.google.android.wearable.app.R.layout.no_notifications, rootView, false);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int height = rootView.getHeight();
        int topBottomPadding = CompactStreamLayout.getTopBottomPadding(new ScreenPercentageCalculator(rootView), context);
        // Padding is removed from both ends. For example, a 400 px root with 40 px padding gives
        // 400 - (40 + 40) = 320 px.
        layoutParams.height = height - (topBottomPadding + topBottomPadding);

        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableBackgroundDark(context));
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public Iterable getAnimatableViews() {
        return ImmutableList.of(view);
    }

    @Override
    public int getTargetScrollPosition(int widthMeasureSpec, int heightMeasureSpec, int stream) {
        // Scrolling targets the view's own top; all three arguments are ignored.
        return view.getTop();
    }

    @Override
    public void enterInteractive() {
    }

    @Override
    public void exitInteractive(boolean isDozing) {
    }

    @Override
    public void recycle() {
    }

    @Override
    public void setStreamItem(StreamItem streamItem) {
        // This element has no item to bind, so any call fails with UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public void updateTimestamp() {
    }
}
