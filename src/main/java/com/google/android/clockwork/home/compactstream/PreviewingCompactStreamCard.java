/*
 * A compact stream card using the previewing layout, whose minimum height equals the root's height
 * at construction. Title and body prefer messaging data: the conversation title and the newest
 * message. Otherwise they use the plain title and the content text. The location icon is shown
 * inline, the chronometer omits seconds, and body gravity and margins are readjusted after each
 * item is bound.
 */
package com.google.android.clockwork.home.compactstream;

import android.support.constraint.ConstraintLayout;
import android.support.v4.app.NotificationCompat;
import android.view.ViewGroup;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.common.collect.ImmutableList;

public final class PreviewingCompactStreamCard extends CompactStreamCard {
    public PreviewingCompactStreamCard(ViewGroup rootView, SwipeThresholdSuppressor swipeThresholdSuppressor, StreamDismisser streamDismisser, ActivityStarter activityStarter, MonotoneClock clock) {
        super(rootView, swipeThresholdSuppressor, streamDismisser, activityStarter, clock, com.google.android.wearable.app.R.layout.stream_card_previewing);

        ConstraintLayout constraintLayout = cardView;
        // The root's height is read once, so a later resize of the root does not change this
        // minimum.
        int height = rootView.getHeight();
        // Skipping an unchanged value avoids a needless layout pass.
        if (height != constraintLayout.getMinHeight()) {
            constraintLayout.setMinHeight(height);
        }
    }

    @Override
    protected final CharSequence getBodyText(StreamletLogFactory container) {
        // Messages are taken to run oldest to newest, so the body shows the last one. With three
        // messages, index 2 is used.
        if (container.hasMessages()) {
            ImmutableList<NotificationCompat.MessagingStyle.Message> list = container.messages;
            return getMessagingStyleText(list.get(list.size() - 1), container.displayName);
        }

        return container.notificationContentText;
    }

    @Override
    public final Iterable getAnimatableViews() {
        // The card's main parts, in the order they are returned for animation.
        return ImmutableList.of(containerView, headerView, title, body, location, chronometerView);
    }

    @Override
    public final int getTargetScrollPosition(int top, int bottom, int start) {
        // The target is the container's top plus the second argument; the first and third
        // arguments are ignored.
        return containerView.getTop() + bottom;
    }

    @Override
    protected  final boolean showLocationIconInline() {
        return true;
    }

    @Override
    protected  final boolean showSecondsInChronometer() {
        return false;
    }

    @Override
    protected final CharSequence getTitleText(StreamletLogFactory container) {
        // Messaging items use the conversation title, and other items use the notification title.
        return !container.hasMessages() ? container.title : container.conversationTitle;
    }

    @Override
    public final void setStreamItem(StreamItem streamItem) {
        super.setStreamItem(streamItem);
        // Runs after the superclass has bound the new item, so the adjustment applies to that
        // item's content.
        adjustBodyGravityAndMargins();
    }
}
