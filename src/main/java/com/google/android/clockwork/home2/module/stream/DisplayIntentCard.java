/*
 * Shows a stream card that embeds the activity named by the main page's display PendingIntent
 * inside an activity view, and swaps it for title and body text in ambient mode. A launch needs
 * the view's surface, reported through onSurfaceAvailable, and an intent set in
 * onStreamItemChanged; these may arrive in either order. startActivity runs after each of them and
 * proceeds only when both are present and nothing has been started yet. mStarted is cleared when
 * the intent changes or the card is recycled, so the next intent is launched.
 */
package com.google.android.clockwork.home2.module.stream;

import android.app.PendingIntent;
import android.content.Context;
import android.os.OperationCanceledException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemPage;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home.view.ViewUtils;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.clockwork.system.app.ActivityViewCallbackWrapper;
import com.google.android.clockwork.system.app.ActivityViewWrapper;
import com.google.android.wearable.app.R;

/** A card that displays a remote PendingIntent. */
public final class DisplayIntentCard extends StreamCard implements ActivityViewCallbackWrapper {
    private static final String TAG = "DisplayIntentCard";

    /** Ambient mode: title text */
    public final AmbientableTextView mTitleTextView;
    /** Ambient mode: body text */
    public final AmbientableTextView mContentTextView;

    /** Active mode: container for activity view */
    public final ViewGroup mContents;
    /** Ambient mode: container for title and body views. */
    public final View mAmbientContents;

    /** True once the activity view surface is available. */
    public boolean mSurfaceAvailable;
    /** True if the activity has been started but not replaced */
    public boolean mStarted;
    /** The intent describing the activity to display */
    public PendingIntent mDisplayIntent;

    /** Number of ActivityView instantiated. */
    public static int sActivityViewCount;

    /** Supports display of an activity */
    public final ActivityViewWrapper mActivityViewWrapper;

    public DisplayIntentCard(
            Context context,
            ViewGroup container,
            SwipeThresholdSuppressor swipeThresholdSuppressor,
            StreamDismisser streamDismisser,
            LaunchTransition launchTransition,
            ActivityStarter activityStarter,
            CwEventLogger eventLogger,
            ActivityViewWrapper activityViewWrapper) {

        super(context, container, R.layout.w2_stream_display_intent_card_contents,
                swipeThresholdSuppressor,
                streamDismisser,
                launchTransition,
                activityStarter,
                eventLogger);

        // Static count shared by all cards, raised once per constructed card and logged as a
        // warning; it is only ever increased here.
        int count = ++DisplayIntentCard.sActivityViewCount;
        Log.w(
                TAG,
                "Created ActivityView in DisplayIntentCard.  " + count
                        + " ActivityViews created so far.");

        mActivityViewWrapper = activityViewWrapper;

        mContents = (ViewGroup) mContainer.findViewById(R.id.activity_view);
        // Width and height of -1 are MATCH_PARENT, so the embedded view fills its container.
        mContents.addView(mActivityViewWrapper.getView(), -1, -1);

        // Registers this card so onSurfaceAvailable arrives here and can trigger a pending launch.
        mActivityViewWrapper.setActivityViewCallback(this);

        mAmbientContents = mContainer.findViewById(R.id.ambient_text);

        mTitleTextView = (AmbientableTextView) mContainer.findViewById(R.id.title);
        mContentTextView = (AmbientableTextView) mContainer.findViewById(R.id.text);
    }

    @Override
    protected final void onStreamItemChanged(StreamItem oldStreamItem, StreamItem newStreamItem) {
        super.onStreamItemChanged(oldStreamItem, newStreamItem);

        StreamItemPage newMainPage = newStreamItem.getMainPage();

        PendingIntent newMenuIntent = newMainPage.getDisplayIntent();
        // Relaunches only when the intent differs from the current one; an equal intent keeps the
        // running activity. mStarted is cleared first so startActivity will proceed.
        if (!newMenuIntent.equals(mDisplayIntent)) {
            mDisplayIntent = newMainPage.getDisplayIntent();
            mStarted = false;
            startActivity();
        }

        CharSequence title = newMainPage.getTitle();
        CharSequence body = newMainPage.getContentText();
        ViewUtils.setAndShowOrHideTextView(mTitleTextView, title);
        ViewUtils.setAndShowOrHideTextView(mContentTextView, body);
    }

    @Override
    public final void recycle() {
        super.recycle();
        // Reset so a reused card treats its next item's intent as new and launches it.
        mDisplayIntent = null;
        mStarted = false;
    }

    @Override
    protected final void applyContentsAlpha(float contentsAlpha) {
        // Only the activity container fades; the ambient text views keep their alpha.
        DrawUtil.setAcceleratedAlpha(mContents, contentsAlpha);
    }

    @Override
    public final void onSurfaceAvailable(ActivityViewWrapper activityViewWrapper) {
        // Surface readiness is remembered so a later intent change can launch without waiting
        // again.
        mSurfaceAvailable = true;
        startActivity();
    }

    private void startActivity() {
        // Returns quietly if the surface is not ready, an activity is already started, or no
        // intent is set; the next call from either entry point retries.
        if (!mSurfaceAvailable || mStarted || mDisplayIntent == null) {
            return;
        }
        try {
            mActivityViewWrapper.startActivity(mDisplayIntent);
            // Set only after a successful launch, so a caught exception leaves mStarted false and
            // a later call tries again.
            mStarted = true;
        } catch (SecurityException ex) {
            Log.e(TAG, "SecurityException while calling ActivityView.startActivity", ex);
        } catch (IllegalStateException ex) {
            Log.w(TAG, "IllegalStateException while calling ActivityView.startActivity", ex);
        } catch (OperationCanceledException ex) {
            Log.w(TAG, "OperationCanceledException while calling ActivityView.startActivity", ex);
        }
    }

    @Override
    public final void setAmbientMode(boolean inAmbient, boolean animate) {
        super.setAmbientMode(inAmbient, animate);

        // Active mode shows the embedded activity; ambient mode hides it and shows the text views
        // instead.
        mContents.setVisibility(inAmbient ? View.GONE : View.VISIBLE);
        mAmbientContents.setVisibility(inAmbient ? View.VISIBLE : View.GONE);

        if (inAmbient) {
            mTitleTextView.enterAmbientMode(animate);
            mContentTextView.enterAmbientMode(animate);
        }
    }
}
