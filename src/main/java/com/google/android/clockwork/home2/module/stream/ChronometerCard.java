/*
 * Shows a stream card whose timer counts up from, or down to, a target moment taken from the
 * stream item's main page, with an optional title. onStreamItemChanged converts the item's
 * wall-clock times into the elapsed-realtime timebase and stores the target, the direction and the
 * pause state. updateChronoText reads those fields to build the text. A TimerTickHandler calls
 * updateChronoText every second while the card is centered. setAmbientMode switches the text size
 * and makes the text drop seconds, and a negative value gets its own color and format.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemPage;
import com.google.android.libraries.clock.Clock;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home.view.ViewUtils;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.wearable.app.R;

import java.util.Formatter;
import java.util.Locale;

/**
 * A card that displays elapsed time (or time remaining) between a given start time and the
 * current time.
 */
public final class ChronometerCard extends StreamCard {
    public final Context mContext;
    /**
     * Supplies both the elapsed-realtime and wall-clock readings, used for the timebase conversion
     * and for the current time.
     */
    public final Clock mClock;

    public final AmbientableTextView mTitleView;
    public final AmbientableTextView mTimerView;
    /** The default text color for the timer, as shown in the layout XML. */
    public final int mDefaultTextColor;

    /** The time the chronometer should compute elapsed time towards. */
    public Long mTargetTime; // Elapsed real-time milliseconds, occurring in the future or past.
    /** Whether the chronometer counts down instead of up. */
    public boolean mCountDown;

    /**
     * Carries tick messages with what 0; ticking starts in onCentered and is cleared in
     * onUnCentered.
     */
    public final Handler mUpdateHandler;

    /**
     * When true, the timer is frozen at mPausedAt instead of following the clock.
     */
    public boolean mPaused;
    /**
     * Pause moment in the elapsed-realtime timebase; only read while mPaused is true.
     */
    public long mPausedAt;

        /**
         * Selects the hours-and-minutes ambient format in updateChronoText; set by setAmbientMode.
         */
        public boolean mInAmbient;

        public ChronometerCard(
                Context context,
                ViewGroup container,
                Clock clock,
                SwipeThresholdSuppressor swipeThresholdSuppressor,
                StreamDismisser streamDismisser,
                LaunchTransition launchTransition,
        ActivityStarter activityStarter,
        CwEventLogger eventLogger) {

            super(context, container, R.layout.w2_stream_chronometer_card_contents,
                swipeThresholdSuppressor,
                streamDismisser,
                launchTransition,
                activityStarter,
                eventLogger);

            mContext = context;
            mClock = clock;

            mTitleView = (AmbientableTextView) mContainer.findViewById(R.id.title);
            mTimerView = (AmbientableTextView) mContainer.findViewById(R.id.timer);
            // Captured before any negative-time color is applied, so it can be restored when the
            // value returns to zero or above.
            mDefaultTextColor = mTimerView.getCurrentTextColor();

            // Created here but not started; ticking begins when the card is centered.
            mUpdateHandler = new ChronometerCard$TimerTickHandler(this);
        }

        /** Converts a wall clock time to an absolute time in the elapsed
         * real-time timebase. 0 is the time at which the system booted.
         */
        private long elapsedRealtimeFromCurrentTimeMillis(long time) {
            // Adds the wall-clock offset to the current uptime: with elapsedRealtime 10,000,
            // currentTimeMillis 1,000,000 and time 995,000 the result is 5,000, five seconds after
            // boot. A time before boot gives a negative result.
            return mClock.elapsedRealtime() + time - mClock.currentTimeMillis();
        }

        @Override
        protected final void onStreamItemChanged(StreamItem oldStreamItem, StreamItem newStreamItem) {
            super.onStreamItemChanged(oldStreamItem, newStreamItem);

            StreamItemPage newMainPage = newStreamItem.getMainPage();
            ViewUtils.setAndShowOrHideTextView(mTitleView, newMainPage.getTitle());

            // Stored in the same timebase as mClock.elapsedRealtime(), which updateChronoText
            // subtracts it from.
            mTargetTime = elapsedRealtimeFromCurrentTimeMillis(newMainPage.getWhen());
            mCountDown = newMainPage.chronometerCountsDown();

            // Converted even when not paused; the value is then ignored because mPaused is false.
            mPausedAt = elapsedRealtimeFromCurrentTimeMillis(
                    newMainPage.getPausedAt());
            // The card counts as paused when the item's raw pause time is set.
            mPaused = newMainPage.getPausedAt() > 0L;

            // Refresh right away so the new item shows without waiting for a tick, since ticks
            // only run while the card is centered.
            updateChronoText();
        }

        @Override
        public final void setAmbientMode(boolean inAmbient, boolean animate) {
            super.setAmbientMode(inAmbient, animate);

            mInAmbient = inAmbient;

            if (inAmbient) {
                mTitleView.enterAmbientMode(animate);
                mTimerView.enterAmbientMode(animate);

                // The resource gives pixels, so COMPLEX_UNIT_PX keeps them from being scaled
                // again.
                mTimerView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        mContext.getResources().getDimensionPixelSize(
                                R.dimen.w2_stream_card_timer_text_size_ambient));

            } else {
                mTitleView.exitAmbientMode();
                mTimerView.exitAmbientMode();

                mTimerView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        mContext.getResources().getDimensionPixelSize(
                                R.dimen.w2_stream_card_timer_text_size_active));
            }

            // Redraw because the ambient flag changes which text format is used.
            updateChronoText();
        }

        /**
         * Bake new text for the chronometer timer.
         */
        final void updateChronoText() {
            String text;

            // Nothing to show until onStreamItemChanged has set a target.
            if (mTargetTime == null) return;

            // A paused timer measures up to the pause moment, so its text stays fixed across
            // ticks.
            long now = mPaused ? mPausedAt : mClock.elapsedRealtime();
            // Positive once the target has passed. Long division truncates toward zero: -999 ms
            // gives 0 and -1,500 ms gives -1.
            int deltaSec = (int) ((now - mTargetTime) / 1000);
            // When counting down, time left before the target becomes positive and time past it
            // becomes negative: a target 70 s ahead gives -70, flipped to 70 and shown as 01:10.
            if (mCountDown) {
                deltaSec = -deltaSec;
            }

            boolean isNegative = deltaSec < 0;
            int deltaSecAbsolute;
            if (isNegative) {
                deltaSecAbsolute = -deltaSec; // Turn negative numbers to positive.
                // Negative values get the negative-time color; the sign in the text comes from the
                // negative format strings below.
                mTimerView.setTextColor(mContext.getColor(R.color.w2_stream_negative_time_text));
            } else {
                deltaSecAbsolute = deltaSec;
                mTimerView.setTextColor(mDefaultTextColor);
            }

            // Ambient text only runs to whole minutes, so it does not go stale between sparse
            // ambient updates.
            if (mInAmbient) {
                // Seconds are not shown in ambient mode.
                int hours = 0;
                int minutes = 0;

                int remainder = deltaSecAbsolute;
                // 3,600 seconds per hour: 3,725 s gives 1 hour with 125 s left, then 2 minutes
                // below, and the remaining 5 s are dropped.
                if (remainder >= DateUtils.HOUR_IN_MILLIS / 1000) {
                    hours = remainder / (int) (DateUtils.HOUR_IN_MILLIS / 1000);
                    remainder -= hours * (int) (DateUtils.HOUR_IN_MILLIS / 1000);
                }
                if (remainder >= DateUtils.MINUTE_IN_MILLIS / 1000) {
                    minutes = remainder / (int) (DateUtils.MINUTE_IN_MILLIS / 1000);
                }

                Resources res = mContext.getResources();

                // Picks the largest nonzero unit: hours with minutes (minutes may be 0), else
                // minutes alone, else the under-a-minute string; each has a negative variant.
                if (hours > 0) {
                    // Only show hours and minutes.
                    String hrString = res.getQuantityString(R.plurals.chrono_ambient_hrs, hours,
                            hours);

                    String minString = res.getQuantityString(R.plurals.chrono_ambient_min, minutes,
                            minutes);

                    if (isNegative) {
                        text = res.getString(R.string.chrono_ambient_hrs_min_negative,
                                hrString,
                                minString);
                    } else {
                        text = res.getString(R.string.chrono_ambient_hrs_min,
                                hrString,
                                minString);
                    }
                } else if (minutes > 0) {
                    if (isNegative) {
                        text = res.getQuantityString(R.plurals.chrono_ambient_minutes_negative,
                                minutes,
                                minutes);
                    } else {
                        text = res.getQuantityString(R.plurals.chrono_ambient_minutes,
                                minutes,
                                minutes);
                    }
                } else {
                    if (isNegative) {
                        text = res.getString(R.string.chrono_ambient_less_than_minute_negative);
                    } else {
                        text = res.getString(R.string.chrono_ambient_less_than_minute);
                    }
                }
            } else if (isNegative) {
                // Active-mode negative values are split into fields by hand for the negative
                // format strings: 3,725 s gives 1 h, 2 min and 5 s.
                long minutes = 0;
                long hours = 0;
                long seconds;

                long remainder = deltaSecAbsolute;
                if (remainder >= DateUtils.HOUR_IN_MILLIS / 1000) {
                    hours = remainder / (DateUtils.HOUR_IN_MILLIS / 1000);
                    remainder -= hours * (DateUtils.HOUR_IN_MILLIS / 1000);
                }
                if (remainder >= DateUtils.MINUTE_IN_MILLIS / 1000) {
                    minutes = remainder / (DateUtils.MINUTE_IN_MILLIS / 1000);
                    remainder -= minutes * (DateUtils.MINUTE_IN_MILLIS / 1000);
                }
                seconds = remainder;

                // The Formatter writes into this builder using the default locale; the builder
                // grows past 8 chars if needed.
                StringBuilder stringBuilder = new StringBuilder(8);
                Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());

                // The hours field is used only once at least an hour has accumulated.
                if (hours > 0) {
                    text = formatter.format(mContext.getString(R.string.negative_elapsed_time_hh_mm_ss),
                            hours, minutes, seconds).toString();
                } else {
                    text = formatter.format(mContext.getString(R.string.negative_elapsed_time_mm_ss),
                            minutes, seconds).toString();
                }
            } else {
                // Non-negative active text comes from DateUtils.formatElapsedTime, e.g. 65 gives
                // 01:05 and 3,725 gives 1:02:05.
                text = DateUtils.formatElapsedTime(deltaSec);
            }
            ViewUtils.setAndShowOrHideTextView(mTimerView, text);
        }



        @Override
        public final void onCentered() {
            super.onCentered();
            // Starts the tick loop; from here the handler reschedules itself every second.
            mUpdateHandler.sendEmptyMessage(0);
        }

        @Override
        public final void onUnCentered() {
            super.onUnCentered();
            // Removes the pending tick so the loop stops while the card is off center.
            mUpdateHandler.removeMessages(0);
        }

        /**
         * {@inheritDoc} Sets the alpha on our timer and title views.
         */
        @Override
        protected final void applyContentsAlpha(float contentsAlpha) {
            // Both views get the same alpha so the title and timer fade together.
            DrawUtil.setAcceleratedAlpha(mTitleView, contentsAlpha);
            DrawUtil.setAcceleratedAlpha(mTimerView, contentsAlpha);
        }
    }
