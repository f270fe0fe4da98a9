/*
 * Builds the view shown after the last stream card: a no-notifications message and a clear-all
 * control, with their margins moved by the obstruction height. Tapping clear-all fades the label
 * and plays the icon's animated drawable at the same time. When the fade ends, the Listener gets
 * endElementAnimationFinished. When the icon animation ends, it gets clearAll, and a delayed reset
 * is scheduled. The owner sets streamEmpty, which decides whether that reset, and the one run by
 * setCentered once settled, restores the clear-all views.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider;
import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.wearable.app.R;

/**
 * The stream element displayed at the end of the stream.
 */
public final class StreamEndElement implements StreamElement {
    /**
     * Length of the label fade, from alpha 1 to 0, in milliseconds.
     */
    private static final long CLEAR_ALL_FADE_DURATION_MS = 333L;
    /**
     * Wait after clearAll is reported before the label and icon are restored, so the restore comes
     * after the stream is cleared.
     */
    private static final long CLEAR_ALL_CLOSE_STREAM_DELAY_MS = 450L;

    public final AnimatedVectorDrawable clearAllIconDrawable;
    public final ValueAnimator fadeAnimator;
    public final View clearAll;
    public final View clearAllText;
    public final View rootView;
    public final TextView noNotifications;
    /**
     * Written by the owner and only read here; while true, both reset paths leave the clear-all
     * views in their faded, finished state.
     */
    public boolean streamEmpty;
    private boolean centered;
    private boolean settled;

    /**
     * Callbacks fired from the two tap animations: clearAll when the icon drawable finishes,
     * endElementAnimationFinished when the label fade finishes.
     */
    public interface Listener {

        void clearAll();

        void endElementAnimationFinished();

    }

    public StreamEndElement(Context context, ViewGroup parent, Listener listener) {
        // Passing false with the parent inflates using the parent's layout params but leaves
        // attaching the view to the caller.
        rootView = LayoutInflater.from(context).inflate(
                R.layout.w2_stream_end,
                parent,
                false);
        rootView.setBackgroundColor(ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableBackgroundDark(context));
        clearAll = rootView.findViewById(R.id.clear_all);
        noNotifications = (TextView) rootView.findViewById(R.id.no_notifications);
        clearAllText = rootView.findViewById(R.id.clear_all_text);
        ImageView newClearAllIcon = (ImageView) rootView.findViewById(R.id.clear_all_icon);

        // Read once here, so later changes to this height do not move the views.
        int lidHeight = ArOffBodyDetectorProvider.getObstructionHeight(context);

        // Raise the text by twice the obstruction height.
        FrameLayout.LayoutParams noNotificationsLayoutParams =
                (FrameLayout.LayoutParams) noNotifications.getLayoutParams();
        // Adds the height twice on top of the layout's margin; for example, a height of 20 turns a
        // 10 px bottom margin into 50 px.
        noNotificationsLayoutParams.bottomMargin =
                noNotificationsLayoutParams.bottomMargin + lidHeight + lidHeight;
        noNotifications.setLayoutParams(noNotificationsLayoutParams);

        // Move the clear-all text down by the obstruction height.
        RelativeLayout.LayoutParams clearAllTextLayoutParams =
                (RelativeLayout.LayoutParams) clearAllText.getLayoutParams();
        // Unlike the message, the label is shifted by the height only once.
        clearAllTextLayoutParams.topMargin =
                clearAllTextLayoutParams.topMargin + lidHeight;
        clearAllText.setLayoutParams(clearAllTextLayoutParams);

        clearAllIconDrawable = (AnimatedVectorDrawable) newClearAllIcon.getDrawable();
        fadeAnimator = new ValueAnimator();
        // Animates from 1 down to 0; each frame's value becomes the label's alpha in the update
        // listener below.
        fadeAnimator.setFloatValues(1f, 0f);
        fadeAnimator.setInterpolator(new FastOutSlowInInterpolator());
        fadeAnimator.setDuration(CLEAR_ALL_FADE_DURATION_MS);
        fadeAnimator.addUpdateListener(
                animator ->
                        DrawUtil.setAcceleratedAlpha(
                                clearAllText, (float) animator.getAnimatedValue()));
        // Fires at the end of every fade, whatever the icon animation is doing.
        fadeAnimator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        listener.endElementAnimationFinished();
                    }
                });

        // One tap starts two independent animations, the 333 ms label fade and the icon drawable's
        // own animation, each with its own end callback.
        clearAll.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clear the stream only once the icon animation has finished, then
                        // reset the views after a delay.
                        clearAllIconDrawable.registerAnimationCallback(
                                new Animatable2.AnimationCallback() {
                                    @Override
                                    public void onAnimationEnd(Drawable drawable) {
                                        listener.clearAll();
                                        // Removing itself keeps each tap's callback to a single
                                        // run, so callbacks do not pile up over repeated taps.
                                        clearAllIconDrawable.unregisterAnimationCallback(this);
                                        // Runs on the view's message queue after 450 ms, so
                                        // streamEmpty is read at that moment, not at tap time.
                                        rootView.postDelayed(() -> {
                                            if (!streamEmpty) {
                                                resetClearAllViews();
                                            }
                                        }, CLEAR_ALL_CLOSE_STREAM_DELAY_MS);
                                    }
                                });
                        fadeAnimator.start();
                        clearAllIconDrawable.start();
                    }
                });
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Puts the label back to full opacity and the icon drawable back to its first frame, ready for
     * another tap.
     */
    public void resetClearAllViews() {
            DrawUtil.setAcceleratedAlpha(clearAllText, 1f);
            clearAllIconDrawable.reset();
    }

    /**
     * A settled update restores faded clear-all views unless the stream is empty; unsettled
     * updates only record the flags.
     */
    @Override
    public void setCentered(boolean isCentered, boolean isSettled) {
        centered = isCentered;
        settled = isSettled;

        if (isSettled && !streamEmpty) {
            resetClearAllViews();
        }
    }

    @Override
    public boolean isCentered() {
        return centered;
    }

    /**
     * The remaining StreamElement callbacks do nothing here; this element's views change only
     * through the tap handler, setCentered and resetClearAllViews.
     */
    @Override
    public void setStreamItem(StreamItem streamItem) {
    }

    @Override
    public void recycle() {
    }

    @Override
    public void detached() {
    }

    @Override
    public void setExpansion(float expand12,
            float expansionOnSettle12,
            float expansionOnSettleMax,
            boolean fullyPeeking,
            boolean shelfPeeking) {
    }

    @Override
    public void setAmbientMode(boolean isAmbientMode, boolean animated) {
    }

    @Override
    public void onTimeTick() {
    }

    @Override
    public int getPeekHeight() {
        return 0;
    }

    @Override
    public int getIconViewHeight() {
        return 0;
    }
}
