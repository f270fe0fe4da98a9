/*
 * Shows out-of-box experience stream items with a title, body text and gesture hints.
 * onStreamItemChanged reads options from the item's custom bundle (tap disabling, hint type,
 * button-hint id and delay), builds an accessibility description and then applies the centered or
 * uncentered state. Centering starts the looping animation matching the hint type and broadcasts a
 * request to show a button-hint overlay; uncentering, recycling and detaching broadcast a request
 * to hide it. Settle, tap and back events go to an OobeServiceConnection created and bound once on
 * the binder and shared by each card built with that binder.
 */
package com.google.android.clockwork.home.module.stream.cards;

import com.google.android.clockwork.home.view.ViewUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.home.common.oobe.HintOverlay;
import com.google.android.clockwork.home.common.oobe.OobeServiceConnection;
import com.google.android.clockwork.home.common.oobe.OobeServiceConnectionBinder;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.clockwork.views.AnimatedVectorDrawableLooper;
import com.google.android.wearable.app.R;
import com.google.common.base.Strings;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;

/** A stream card that shows OOBE (out-of-box experience) information. */
public final class OobeCard extends StreamCard {
    private final Context context;
    private final AmbientableTextView titleTextView;
    private final AmbientableTextView contentTextView;
    private final AnimatedVectorDrawableLooper swipeUpLooper;
    private final AnimatedVectorDrawableLooper tapLooper;
    private final AnimatedVectorDrawableLooper swipeDismissLooper;
    /**
     * Read from the "hint_delay" bundle key and sent with the show-overlay broadcast.
     */
    private long hintDelayMs;
    /**
     * -1 until an item is bound; selects the hint string and which animation starts on centering.
     */
    private int hintType;
    /**
     * -1 means no button-hint overlay; any other value is sent in both the show and hide
     * broadcasts.
     */
    private int buttonHintId;
    /**
     * When true, taps are still reported as events but not passed to the base click handling.
     */
    private boolean disableTaps;
    /**
     * Copy of the base class's item taken in onStreamItemChanged; onOobeEvent dereferences it, so
     * event reporting relies on that method having run first.
     */
    private StreamItem streamItem;
    private final OobeServiceConnection oobeServiceConnection;

    public OobeCard(Context context, ViewGroup parent,
            SwipeThresholdSuppressor swipeThresholdSuppressor, StreamDismisser dismisser,
            LaunchTransition launchTransition, ActivityStarter activityStarter,
            HomeVisitsLogger homeVisitsLogger, OobeServiceConnectionBinder binder) {
        // The base class receives both the normal and the obstructed layout ids.
        super(context, parent, R.layout.w2_stream_oobe_card_contents,
                R.layout.w2_stream_oobe_card_contents_obstructed, swipeThresholdSuppressor,
                dismisser, launchTransition, activityStarter, homeVisitsLogger);
        this.context = context;
        this.titleTextView = (AmbientableTextView) container.findViewById(R.id.oobe_title);
        this.contentTextView = (AmbientableTextView) container.findViewById(R.id.oobe_content);
        // Create and bind the shared connection on first use.
        if (binder.oobeServiceConnection == null) {
            binder.oobeServiceConnection =
                    binder.oobeServiceConnectionFactory.createConnection(binder.context);
            binder.oobeServiceConnection.bind(binder.context);
        }
        // Each card built with the same binder reuses this one connection.
        this.oobeServiceConnection = binder.oobeServiceConnection;
        disableTaps = false;
        buttonHintId = -1;
        hintType = -1;

        // All three loopers post through one handler on the main looper, so their animation steps
        // run on the UI thread.
        Handler handler = new Handler(context.getMainLooper());
        ImageView swipeUpView = (ImageView) container.findViewById(R.id.oobe_swipe_up);
        swipeUpLooper = new AnimatedVectorDrawableLooper(swipeUpView, handler,
                (AnimatedVectorDrawable) swipeUpView.getDrawable());
        swipeUpLooper.repeatDelayMs = 1500L;
        swipeUpLooper.times = -1;

        ImageView tapView = (ImageView) container.findViewById(R.id.oobe_tap);
        tapLooper = new AnimatedVectorDrawableLooper(tapView, handler,
                (AnimatedVectorDrawable) tapView.getDrawable());
        tapLooper.repeatDelayMs = 1500L;
        tapLooper.times = -1;

        ImageView swipeDismissView = (ImageView) container.findViewById(R.id.oobe_swipe_dismiss);
        swipeDismissLooper = new AnimatedVectorDrawableLooper(swipeDismissView, handler,
                (AnimatedVectorDrawable) swipeDismissView.getDrawable());
        swipeDismissLooper.repeatDelayMs = 1500L;
        swipeDismissLooper.times = -1;
    }

    @Override
    protected void applyContentsAlpha(float alpha) {
        DrawUtil.setAcceleratedAlpha(titleTextView, alpha);
        DrawUtil.setAcceleratedAlpha(contentTextView, alpha);
    }

    @Override
    protected void onStreamItemChanged() {
        // Stopping and hiding before the new bundle is read means hideButtonHint still uses the
        // previous item's id and removes that item's overlay.
        stopAnimations();
        hideButtonHint();
        streamItem = super.streamItem;
        StreamletLogFactory basicStyle =
                streamItem.data.getMainPage();
        CharSequence title = basicStyle.title;
        CharSequence content = basicStyle.notificationContentText;
        ViewUtils.setAndShowOrHideTextView(titleTextView, title);
        ViewUtils.setAndShowOrHideTextView(contentTextView, content);

        Bundle customBundle = basicStyle.customDisplayBundle;
        // Missing keys yield the defaults: false for disable_taps, 0 for hint_type (the
        // power-button hint below), -1 for show_button_hint and 0 for hint_delay.
        disableTaps = customBundle.getBoolean("disable_taps");
        if (disableTaps) {
            contents.setBackground(null);
        }
        hintType = customBundle.getInt("hint_type");
        buttonHintId = customBundle.getInt("show_button_hint", -1);
        hintDelayMs = customBundle.getLong("hint_delay", 0);

        // Build the view description.
        String appName = Strings.nullToEmpty(streamItem.data.getAppName());
        String contentTitle = title != null ? title.toString() : "";
        String contentText = content != null ? content.toString() : "";
        String hint = "";
        // Types 2 and 3, 4 and 5, 6 and 7, and 8 and 9 share a hint string; any value outside 0 to
        // 10 leaves the hint empty.
        switch (hintType) {
            case 0:
                hint = context.getString(R.string.oobe_press_the_power_button);
                break;
            case 1:
                hint = context.getString(R.string.oobe_tap_hint);
                break;
            case 2:
            case 3:
                hint = context.getString(R.string.oobe_swipe_up_hint);
                break;
            case 4:
            case 5:
                hint = context.getString(R.string.oobe_swipe_right_hint);
                break;
            case 6:
            case 7:
                hint = context.getString(R.string.oobe_swipe_down_hint);
                break;
            case 8:
            case 9:
                hint = context.getString(R.string.oobe_swipe_left_hint);
                break;
            case 10:
                hint = context.getString(R.string.oobe_hold_hint);
                break;
            default:
                break;
        }

        hint = Strings.nullToEmpty(hint);
        // Capacity is the four string lengths plus 3 for the newlines; app "A", title "T", empty
        // text and hint "Tap" give "A\nT\n\nTap", 8 characters.
        String contentDescription = new StringBuilder(
                appName.length() + 3 + contentTitle.length() + contentText.length() + hint.length())
                .append(appName).append("\n")
                .append(contentTitle).append("\n").append(contentText).append("\n").append(hint)
                .toString();
        contents.setContentDescription(contentDescription);

        // Applies the centered state at once, since the card may already be centered when its item
        // changes.
        if (isCentered()) {
            onCentered();
        } else {
            onUnCentered();
        }
    }

    /**
     * Leaving the center stops every hint animation and removes any button overlay.
     */
    @Override
    public void onUnCentered() {
        stopAnimations();
        hideButtonHint();
    }

    @Override
    public void onSettled() {
        super.onSettled();
        onOobeEvent(isCentered() ? 1 : 2);
    }

    /**
     * Only hint types 1, 2 and 4 start an animation. The overlay broadcast carries the button id,
     * the hint type as icon type, and the delay.
     */
    @Override
    public void onCentered() {
        if (hintType == 2) {
            swipeUpLooper.start();
        }
        if (hintType == 1) {
            tapLooper.start();
        }
        if (buttonHintId != -1) {
            Intent intent = new Intent(
                    "com.google.android.clockwork.home2.module.oobe.ACTION_SHOW_HINT_OVERLAY");
            HintOverlay hintOverlay = new HintOverlay();
            hintOverlay.id = buttonHintId;
            hintOverlay.iconType = hintType;
            intent.putExtra("hint_overlay", hintOverlay);
            intent.putExtra("hint_overlay_delay", hintDelayMs);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
        if (hintType == 4) {
            swipeDismissLooper.start();
        }
    }

    @Override
    public void recycle() {
        // Removes any overlay shown for this card once the base class has recycled it.
        super.recycle();
        hideButtonHint();
    }

    @Override
    public void detached() {
        hideButtonHint();
    }

    /**
     * Event 3 is reported on each tap; the base click handling runs only when taps are enabled.
     */
    @Override
    protected void onContentsClick() {
        onOobeEvent(3);
        if (!disableTaps) {
            super.onContentsClick();
        }
    }

    /**
     * Reports event 4 without calling the base implementation.
     */
    @Override
    public void onBackButtonPressed() {
        onOobeEvent(4);
    }

    // Reports an OOBE event for this card's stream item.
    private void onOobeEvent(int eventType) {
        oobeServiceConnection.onStreamItemEvent(
                eventType, streamItem.id.toStreamItemId());
    }

    private void stopAnimations() {
        swipeUpLooper.stop();
        tapLooper.stop();
        swipeDismissLooper.stop();
    }

    private void hideButtonHint() {
        // The hide broadcast names the overlay by the same id the show broadcast used.
        if (buttonHintId != -1) {
            Intent intent = new Intent(
                    "com.google.android.clockwork.home2.module.oobe.ACTION_HIDE_HINT_OVERLAY");
            intent.putExtra("hint_overlay_id", buttonHintId);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    @Override
    public void setAmbientMode(boolean isAmbient, boolean animated) {
        super.setAmbientMode(isAmbient, animated);
        if (isAmbient) {
            titleTextView.enterAmbientMode(animated);
            contentTextView.enterAmbientMode(animated);
        } else {
            titleTextView.exitAmbientMode();
            contentTextView.exitAmbientMode();
        }
    }

    @Override
    protected Cw$CwStreamletLog$CwCardType getCardTypeForLogging() {
        return Cw$CwStreamletLog$CwCardType.CW_OOBE_CARD;
    }
}
