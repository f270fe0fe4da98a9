/*
 * Shows a title and body text from a stream item's main page, preferring the expanded notification
 * text when it exists. It gives StreamCard a regular and an obstructed layout, looks up both text
 * views in the resulting container, and fills them on each item change. Ambient mode and alpha
 * changes are forwarded to both text views together.
 */
package com.google.android.clockwork.home.module.stream.cards;

import com.google.android.clockwork.home.view.ViewUtils;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;

/**
 * A simple stream card shows a title and text in the main frame of the card.
 */
public final class SimpleStreamCard extends StreamCard {

    private final AmbientableTextView titleTextView;
    private final AmbientableTextView contentTextView;

    public SimpleStreamCard(Context context, ViewGroup parent, SwipeThresholdSuppressor
            swipeThresholdSuppressor, StreamDismisser streamDismisser, LaunchTransition
            launchTransition, ActivityStarter activityStarter, HomeVisitsLogger homeVisitsLogger) {

        super(context, parent,
                R.layout.w2_stream_simple_card_contents,
                R.layout.w2_stream_simple_card_contents_obstructed,
                swipeThresholdSuppressor, streamDismisser, launchTransition, activityStarter,
                homeVisitsLogger);

        // Both layouts must declare these ids as AmbientableTextView or a subclass, or the casts
        // throw ClassCastException.
        titleTextView = (AmbientableTextView) container.findViewById(R.id.title);
        contentTextView = (AmbientableTextView) container.findViewById(R.id.text);
    }

    @Override
    protected void onStreamItemChanged() {

        StreamletLogFactory factory = streamItem.data.getMainPage();
        CharSequence title;
        CharSequence text;

        // Title and text always come from the same pair: with big text present, bigTitle is shown
        // even when title differs; with it null, title goes with notificationContentText.
        if (factory.notificationBigText == null) {
            title = factory.title;
            text = factory.notificationContentText;
        } else {
            title = factory.bigTitle;
            text = factory.notificationBigText;
        }

        // Auto-sizing is set on the body text only, picking from the preset sp sizes in the
        // resource array, and is reapplied on every item change.
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(contentTextView,
                context.getResources().getIntArray(R.array.stream_card_autosize_text_sizes), TypedValue.COMPLEX_UNIT_SP);
        ViewUtils.setAndShowOrHideTextView(titleTextView, title);
        ViewUtils.setAndShowOrHideTextView(contentTextView, text);
    }

    @Override
    public void setAmbientMode(boolean inAmbientMode, boolean burnInProtect) {

        // Super runs first so the card's own ambient handling precedes the text views' change.
        super.setAmbientMode(inAmbientMode, burnInProtect);

        if (inAmbientMode) {
            titleTextView.enterAmbientMode(burnInProtect);
            contentTextView.enterAmbientMode(burnInProtect);
        } else {
            titleTextView.exitAmbientMode();
            contentTextView.exitAmbientMode();
        }
    }

    @Override
    protected void applyContentsAlpha(float alpha) {
        // Alpha is applied to the two text views rather than to a wrapping group.
        DrawUtil.setAcceleratedAlpha(titleTextView, alpha);
        DrawUtil.setAcceleratedAlpha(contentTextView, alpha);
    }

    @Override
    protected Cw$CwStreamletLog$CwCardType getCardTypeForLogging() {
        return Cw$CwStreamletLog$CwCardType.CW_SIMPLE_STREAM_CARD;
    }

}
