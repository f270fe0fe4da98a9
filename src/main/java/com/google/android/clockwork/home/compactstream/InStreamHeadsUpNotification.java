/*
 * Adds a top heads-up icon over the stream's root view and closes it whenever the user moves the
 * stream or the tray. Any scroll or partial tray movement closes it quickly, and a full tray
 * retraction hides it at once. Tapping it scrolls the stream to its first position.
 */
package com.google.android.clockwork.home.compactstream;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.android.clockwork.common.stream.imageserver.ImageServer;
import com.google.android.clockwork.home.uimodetray.TrayPositionListener;
import com.google.android.clockwork.home.uimodetray.TrayProxy;

final class InStreamHeadsUpNotification {
    public final CompactHeadsUpNotificationIcon hunIcon;
    public final CompactStreamLayout streamLayout;

    InStreamHeadsUpNotification(Context context, ViewGroup rootView, CompactStreamLayout streamLayout, TrayProxy trayProxy) {
        this.streamLayout = streamLayout;

        hunIcon = new CompactHeadsUpNotificationIcon(
                context, com.google.android.wearable.app.R.layout.top_hun, CompactHeadsUpNotificationIcon.Orientation.TOP,
                (ImageServer) ImageServer.INSTANCE.get(context), rootView, () -> {});
        // The value is in milliseconds, so the icon's timeout is 1.8 seconds.
        hunIcon.timeoutMs = 1800L;
        // The icon is visible only once its root view is attached to the given root.
        rootView.addView(hunIcon.rootView);

        streamLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Every scroll dispatch closes the icon, whatever the dx and dy values.
            public final void onScrolled(RecyclerView view, int dx, int dy) {
                hunIcon.closeQuickly();
            }
        });

        trayProxy.addTrayPositionListener(new TrayPositionListener() {
            public final void onBeforeTrayOpen() {
            }

            public final void onTrayFullyOpen() {
            }

            public final void onTrayFullyRetracted() {
                hunIcon.hideImmediately();
            }

            public final void onTrayPartiallyOpen(float percentOpen) {
                hunIcon.closeQuickly();
            }
        });
        // Position 0 is the top of the stream.
        hunIcon.setOnClickListener(_view -> streamLayout.smoothScrollToPosition(0));
    }
}
