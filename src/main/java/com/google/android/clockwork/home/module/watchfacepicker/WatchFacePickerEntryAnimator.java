/*
 * Drives the swipe that opens the watch face picker by scaling and scrolling the favorites list as
 * the finger moves. The outer class derives a start scale and thresholds from resources, feature
 * flags and GKeys, then builds a DragListener around a RecyclerViewFavoritesList. onDragStart
 * resets per-drag state that onDrag and onDragEnd rely on. onDrag maps swipe length to scale and
 * scroll. onDragEnd either animates the rest of the way into picker mode or animates back and
 * hides the picker. Scroll and scale are applied only once the list is ready, which
 * layoutChangeRunnable sets. DragListener.uiCallbacks must be assigned before validateDrag,
 * onDragStart or onDragEnd runs, since each dereferences it.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.common.math.MathUtil;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.gesture.DragRecognizerClient;
import com.google.android.clockwork.home.view.ScreenPercentageCalculator;
import com.google.android.clockwork.host.GKeys;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod;

import com.google.common.base.Preconditions;

/**
 * Helper class that handles the animation that connects the Watch face picker entry gesture to the
 * picker UI.
 *
 * <p>This does not actually render the watch face config rows itself. It works by adjusting the
 * scroll position and scale of the favorites {@link RecyclerView}.
 */
public final class WatchFacePickerEntryAnimator {
  private static final String TAG = "WFPEntryAnim";

  /**
   * Shapes raw drag progress into entryFactor, both in onDrag and in the gentle cancel in
   * onDragEnd; that factor drives scale and scroll together.
   */
  public static final PathInterpolator ENTRY_INTERPOLATOR =
      new PathInterpolator(0.5f, 0.05f, 0.8f, 0.5f);

  /** Interpolator used during the entry/exit of the picker. */
  public static final Interpolator EXIT_INTERPOLATOR = new LinearOutSlowInInterpolator();

  /**
   * Transforms an input progress [0, 1] to a new progress value [0, 1] used to determine the
   * animation duration. Note that the maximum duration will span the maximum distance to be
   * traversed.
   */
  public static final Interpolator EXIT_DURATION_INTERPOLATOR = new LinearInterpolator();

  public static final Interpolator LONG_PRESS_INTERPOLATOR = new FastOutSlowInInterpolator();

  /**
   * Marks the favorites list ready. Until then onDrag leaves scale and scroll alone. It reads
   * recyclerViewFavoritesList, so it must not run before the constructor has assigned that field.
   */
  public final Runnable layoutChangeRunnable = new Runnable() {
    @Override
    public void run() {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Notified that view layouts have completed");
      }

      recyclerViewFavoritesList.setReady(true);
    }
  };

  public final RecyclerView favoritesView;

  /**
   * rowPreviewHeight over rowSnapAndPreviewSize, e.g. 150 / 200 = 0.75. The list is set to this
   * scale when a drag starts and returns to it when the picker is cancelled.
   */
  public final float startScale;
  public final DragListener dragListener;
  public final RecyclerViewFavoritesList recyclerViewFavoritesList;

  /**
   * Separate from DragListener.uiCallbacks; EnterPickerAnimatorListener reads this one, so it must
   * be set before such a listener's animation ends.
   */
  public WatchFacePickerController.UiCallbacks uiCallbacks;

  public WatchFacePickerEntryAnimator(
      RecyclerView favoritesView,
      Animator.AnimatorListener touchBlackHoler,
      FeatureFlags featureFlags,
      int rowPreviewHeight,
      int rowSnapAndPreviewSize,
      int rowHorizontalPadding) {
    Preconditions.checkArgument(rowPreviewHeight > 0);
    Preconditions.checkArgument(rowSnapAndPreviewSize > 0);
    // The padding becomes the listener's totalPreviewWidth. Requiring it to be at least a positive
    // size keeps it positive, so the division in getAnimation never divides by zero.
    Preconditions.checkArgument(rowHorizontalPadding >= rowSnapAndPreviewSize);

    this.favoritesView = Preconditions.checkNotNull(favoritesView);
    this.startScale = MathUtil.floatDivision(rowPreviewHeight, rowSnapAndPreviewSize);
    this.recyclerViewFavoritesList = new RecyclerViewFavoritesList(favoritesView);

    ScreenPercentageCalculator calculator = new ScreenPercentageCalculator(favoritesView);

    Resources res = favoritesView.getResources();
    // getFraction with base 100 yields the resource fraction as a percentage. The calculator turns
    // it into an int measured against the screen width, and the swipe length is compared against
    // it.
    int entryStartProportion =
        calculator.getPercentageOfScreenWidth(
            res.getFraction(R.fraction.wfp_swipe_entry_start_proportion, 100, 1));

    // With anti-falsing enabled, the snap threshold comes from a GKeys fraction scaled by 100 to
    // match the resource percentages; otherwise it comes from resources.
    int entrySnapProportion =
        calculator.getPercentageOfScreenWidth(
            featureFlags.isWfpAntiFalsingEnabled()
                ? ((Float) GKeys.WFP_ENTRY_SNAP_PROPORTION
                    .retrieve())
                    * 100
                : res.getFraction(R.fraction.wfp_swipe_entry_snap_proportion, 100, 1));

    int entryEndProportion =
        calculator.getPercentageOfScreenWidth(
            res.getFraction(R.fraction.wfp_swipe_entry_end_proportion, 100, 1));

    // The accessibility snap threshold always comes from GKeys, whatever the anti-falsing flag
    // says. onDrag uses it while touch exploration is enabled.
    int entrySnapProportionA11y =
        calculator.getPercentageOfScreenWidth(
            ((Float) GKeys.WFP_ENTRY_SNAP_PROPORTION_A11Y
                .retrieve())
                * 100);

    // rowHorizontalPadding is passed as totalPreviewWidth. It is both the scroll distance of one
    // full preview step and the scroll span that maps to the maximum animation duration.
    dragListener =
        new DragListener(
            recyclerViewFavoritesList,
            touchBlackHoler,
            CwEventLogger.getInstance(favoritesView.getContext()),
            featureFlags,
            (MonotoneClock) DefaultClock.INSTANCE.get(favoritesView.getContext()),
            entryStartProportion,
            entrySnapProportion,
            entryEndProportion,
            entrySnapProportionA11y,
            startScale,
            rowHorizontalPadding);
  }

  /**
   * Turns one drag into scroll and scale changes on a FavoritesList. originalScrollOffset is reset
   * to -1 on every exit from onDragEnd.
   */
  static final class DragListener implements DragRecognizerClient {
    public final FavoritesList favoritesList;
    public final Animator.AnimatorListener touchBlackHoler;
    private final CwEventLogger cwEventLogger;
    private final FeatureFlags featureFlags;
    private final MonotoneClock clock;

    private final float entryStartPoint;
    private final float entrySnapPoint;
    private final float entryEndPoint;
    private final float entrySnapPointA11y;
    private final int totalPreviewWidth;
    private final float startScale;
    private FlingValidator flingValidator = new FlingValidator();

    public WatchFacePickerController.UiCallbacks uiCallbacks;
    /**
     * When true, onDrag uses the accessibility snap threshold, and onDragEnd drops the minimum
     * swipe duration to 0.
     */
    public boolean isTouchExplorationEnabled;

    // State. These only persist for the duration of a single drag.
    private float startX;
    private long startTime; // ms
    private boolean enteredPicker;
    private float entryFactor;
    /**
     * -1 means not yet captured. onDrag captures it on its first call that finds the list ready,
     * so a drag that never saw the list ready ends with distanceScrolled 0.
     */
    private int originalScrollOffset;

    DragListener(
        FavoritesList favoritesList,
        Animator.AnimatorListener touchBlackHoler,
        CwEventLogger cwEventLogger,
        FeatureFlags featureFlags,
        MonotoneClock clock,
        int entryStartPoint,
        int entrySnapPoint,
        int entryEndPoint,
        int entrySnapPointA11y,
        float startScale,
        int totalPreviewWidth) {
      this.favoritesList = Preconditions.checkNotNull(favoritesList);
      this.touchBlackHoler = Preconditions.checkNotNull(touchBlackHoler);
      this.cwEventLogger = Preconditions.checkNotNull(cwEventLogger);
      this.featureFlags = Preconditions.checkNotNull(featureFlags);
      this.clock = Preconditions.checkNotNull(clock);
      this.entryStartPoint = entryStartPoint;
      this.entrySnapPoint = entrySnapPoint;
      this.entryEndPoint = entryEndPoint;
      this.entrySnapPointA11y = entrySnapPointA11y;
      this.startScale = startScale;
      this.totalPreviewWidth = totalPreviewWidth;

      Log.i(TAG,
          String.format("DragListener init A=%.2f,B=%.2f,C=%.2f", this.entryStartPoint,
              this.entrySnapPoint, this.entryEndPoint));
    }

    @Override
    public int onTouchDown() {
      return 0;
    }

    @Override
    public void onDragStart(float x, float y) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, String.format("onDragStart x=%.2f,A=%.2f,B=%.2f,C=%.2f", x, this.entryStartPoint,
            this.entrySnapPoint, this.entryEndPoint));
      }

      // Resets per-drag state so nothing carries over from an earlier drag, and puts the list back
      // at startScale.
      startX = x;
      startTime = clock.getCurrentTimeMs();
      enteredPicker = false;
      originalScrollOffset = -1;
      favoritesList.setScale(startScale);

      uiCallbacks.onUserInteractionStart();
    }

    @Override
    public void onDrag(float x, float y, float dx, float dy) {
      // Positive when the finger moved toward smaller x. The sign picks the scroll direction
      // below, while only the magnitude drives progress.
      float swipeLen = startX - x;
      float mag = Math.abs(swipeLen);

      // Recomputed on every move, so dragging back under the threshold un-snaps; onDragEnd acts on
      // the last value.
      enteredPicker =
          mag > (!isTouchExplorationEnabled ? entrySnapPoint : entrySnapPointA11y);
      entryFactor = ENTRY_INTERPOLATOR.getInterpolation(
          MathUtil.lerpInvSat(entryStartPoint, entryEndPoint, mag));

      // Interpolates from startScale at zero progress up to full size 1 at full progress.
      float deltaScale = MathUtil.lerp(startScale, 1, entryFactor);
      if (favoritesList.isReady()) {
        favoritesList.setScale(deltaScale);
      }

      float animationDelta = entryFactor;
      int curScroll = 0;
      if (!favoritesList.isReady()) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "Skipping translation because layout not complete");
        }
      } else {
        // Captured once per drag, so every later frame offsets from the same base instead of
        // accumulating.
        if (originalScrollOffset < 0) {
          originalScrollOffset = favoritesList.getScrollPosition();
        }
        int maxOffset = totalPreviewWidth;
        // E.g. width 200 and entryFactor 0.5 give a 100 px offset.
        int scrollOffset = (int) MathUtil.lerp(0, maxOffset, animationDelta);

        // Finger toward larger x scrolls back from the base, never below 0; otherwise it scrolls
        // forward, never past getMaxScroll. E.g. base 300, offset 100, max 350 gives 350.
        if (swipeLen < 0) {
          curScroll = Math.max(originalScrollOffset - scrollOffset, 0);
        } else {
          curScroll =
              Math.min(originalScrollOffset + scrollOffset, favoritesList.getMaxScroll());
        }
        favoritesList.setScrollPosition(curScroll);
      }

      if (Log.isLoggable(TAG, Log.VERBOSE)) {
        Log.v(TAG, String.format(
            "onDrag swipeLen=%.2f: entered=%b,animProportion=%.2f,scale=%.2f,scroll=%d", swipeLen,
            enteredPicker, entryFactor, deltaScale, curScroll));
      }
    }

    @Override
    public void onDragEnd(float x, float y, float dx, float dy, boolean isCanceled) {
      // Stays 0 if no base was captured. With anti-falsing off such drags go to cancelPicker(0);
      // with it on they go to the gentle cancel.
      int distanceScrolled = 0;
      if (originalScrollOffset >= 0) {
        distanceScrolled = favoritesList.getScrollPosition() - originalScrollOffset;
      }

      // True when x has grown since the start, the same case in which onDrag scrolled toward 0.
      // The completing scroll below is therefore made negative to match.
      boolean movingLeft = startX < x;
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, String.format(
            "onDragEnd originalOffset=%d,distanceScrolled=%d,movingLeft=%b,entered=%b",
            originalScrollOffset, distanceScrolled, movingLeft, enteredPicker));
      }

      float swipeLen = Math.abs(this.startX - x);
      // Counts swipes long enough to animate that nonetheless moved the list by 0.
      if (swipeLen > entryStartPoint && distanceScrolled == 0) {
        cwEventLogger.incrementCounter(Counter.WEAR_HOME_WFP_SWIPE_ENDED_WITHOUT_SCROLL);
      }

      // With anti-falsing enabled, swipes shorter than the minimum duration never enter the picker.
      boolean tooFast = featureFlags.isWfpAntiFalsingEnabled()
          && clock.getCurrentTimeMs() - this.startTime
              < (!isTouchExplorationEnabled
                  ? ((Integer) GKeys.WFP_MIN_ENTRY_SWIPE_DURATION_MS
                      .retrieve())
                  : 0);
      // Cancelled drags, swipes that are too fast, and swipes that never crossed the snap
      // threshold all fall through to the cancel logic below. Under touch exploration the minimum
      // duration is 0, so elapsed time alone never rejects a swipe.
      if (!tooFast && !isCanceled) {
        if (enteredPicker) {
          // Entry still proceeds; the scroll below starts from whatever position the list reports
          // now.
          if (!favoritesList.isReady()) {
            Log.w(TAG, "Starting scroll animation while awaiting view layout");
            cwEventLogger.incrementCounter(
                Counter.WEAR_HOME_WFP_ENTER_PICKER_LIST_NOT_READY);
          }

          int maxScrollPosition = favoritesList.getMaxScroll();
          int curScrollPosition = favoritesList.getScrollPosition();

          // Complete the scroll to a full preview width in the swipe direction. If that would
          // leave the list bounds, undo the scroll instead.
          int adjustmentScroll = totalPreviewWidth - Math.abs(distanceScrolled);
          if (movingLeft) {
            adjustmentScroll = -adjustmentScroll;
          }
          // E.g. width 200 with 120 px already scrolled leaves 80 more, or -80 when movingLeft. If
          // current plus that lands outside 0..max, the adjustment becomes -distanceScrolled and
          // the list returns to its base instead.
          int expectedPosition = curScrollPosition + adjustmentScroll;

          if (expectedPosition < 0 || expectedPosition > maxScrollPosition) {
            adjustmentScroll = -distanceScrolled;
          }

          if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, String.format("Entering picker. adjustmentScroll=%d", adjustmentScroll));
          }

          // Animates to scale 1 with the remaining scroll and calls onEnterPickerMode only when
          // that animation ends. The return skips the cancel path below.
          getAnimation(adjustmentScroll, 1, () -> uiCallbacks.onEnterPickerMode()).start();
          originalScrollOffset = -1;
          uiCallbacks.onUserInteractionEnd();

          return;
        }
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG,
              String.format("Rejecting fling startX=%.2f,endX=%.2f,velocity=%.2f", this.startX, x,
                  dx));
        }
      }

      // Without anti-falsing, or if the list has already scrolled, revert the scroll and cancel
      // the picker. Otherwise no scrolling occurred: we "gently cancel" by playing part of the
      // entry animation before reverting.
      if (!featureFlags.isWfpAntiFalsingEnabled() || distanceScrolled != 0) {
        cancelPicker(distanceScrolled);
      } else {
        // Recomputed from the release point with the same mapping onDrag uses.
        float gentleSwipeLen = this.startX - x;
        float gentleEntryFactor = ENTRY_INTERPOLATOR.getInterpolation(
            MathUtil.lerpInvSat(entryStartPoint, entryEndPoint, Math.abs(gentleSwipeLen)));
        // A swipe whose progress is still 0 hides the picker at once, without any animation.
        if (gentleEntryFactor == 0) {
          uiCallbacks.controller.hidePicker();
        } else {
          // Stop at some arbitrary threshold short of full-entry, then revert the rest of the
          // way.
          gentleEntryFactor = Math.min(gentleEntryFactor,
              ((Float) GKeys.WFP_MAX_SCROLL_CANCEL_PROGRESS
                  .retrieve()));
          float toScale = MathUtil.lerp(startScale, 1, gentleEntryFactor);
          // E.g. a capped factor of 0.3 and width 200 give 60 px, signed in the direction of the
          // swipe.
          int gentleScrollDistance =
              (int) MathUtil.lerp(0, totalPreviewWidth, gentleEntryFactor);
          // Scroll ahead in the swipe direction, then scroll back.
          int gentleScrollOffset =
              gentleSwipeLen < 0 ? -gentleScrollDistance : gentleScrollDistance;

          // Handed to the list as its next-ready action, so the bounds below are read when it
          // runs, which may be after onDragEnd has returned.
          favoritesList.setOnNextReadyRunnable(() -> {
            int gentleDx;
            // Clamps the step to the room left. E.g. -60 at position 40 becomes -40, and +60 at
            // position 330 with max 350 becomes +20. cancelPicker then scrolls back exactly this
            // amount.
            if (gentleScrollOffset < 0) {
              gentleDx = Math.max(gentleScrollOffset, -favoritesList.getScrollPosition());
            } else {
              gentleDx = Math.min(gentleScrollOffset,
                  favoritesList.getMaxScroll() - favoritesList.getScrollPosition());
            }

            final int adjustmentScroll = gentleDx;
            AnimatorSet gentleCancel =
                getAnimation(gentleDx, toScale, () -> cancelPicker(adjustmentScroll));
            gentleCancel.addListener(touchBlackHoler);
            float duration = gentleCancel.getDuration();
            // Scales the distance-based duration by a GKeys multiplier, e.g. 240 ms times 2 gives
            // 480 ms.
            gentleCancel.setDuration((long) (duration
                * ((Float) GKeys.WFP_SCROLL_CANCEL_DURATION_MULTIPLIER
                    .retrieve())));

            gentleCancel.start();
          });
        }
      }

      // Reached on every path except entry, including the deferred gentle cancel, whose animations
      // run after this reset.
      originalScrollOffset = -1;
      uiCallbacks.onUserInteractionEnd();
    }

    @Override
    public boolean validateDrag(float startX, float startY, float currentX,
        float currentY, float minDragDistance) {
      boolean didEnter = false;
      WatchFacePickerController.UiCallbacks uiCallbacks = this.uiCallbacks;
      Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod entryMethod =
          Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod.ENTRY_SWIPE;
      Preconditions.checkNotNull(entryMethod);
      WatchFacePickerController controller = uiCallbacks.controller;
      // The drag coordinates are ignored. If the picker is closed, this loads favorites, opens the
      // picker and returns whether it is now open; if it is already open, it returns false.
      if (!controller.isOpen) {
        controller.loadFavorites();
        uiCallbacks.controller.showPicker(entryMethod, false);
        didEnter = uiCallbacks.controller.isOpen;
      }
      return didEnter;
    }

    /**
     * Reverses a scroll of adjustmentScroll (the log shows the negated delta actually applied) and
     * returns the list to startScale. It hides the picker once the animation ends, and reports
     * progress 0.5 to the module bus before starting.
     */
    void cancelPicker(int adjustmentScroll) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, String.format("Cancelling picker. adjustmentScroll=%d", -adjustmentScroll));
      }
      AnimatorSet revertToNormal =
          getAnimation(-adjustmentScroll, startScale, () -> uiCallbacks.controller.hidePicker());
      revertToNormal.addListener(touchBlackHoler);
      uiCallbacks.controller.notifyModuleBusOfProgress(0.5f);
      revertToNormal.start();
    }

    AnimatorSet getAnimation(int scrollDelta, float endScale, Runnable whenDone) {
      // The target is computed from the current position when the animation is built, not when it
      // starts.
      ObjectAnimator anim =
          ObjectAnimator.ofInt(favoritesList, FavoritesList.SCROLL,
              favoritesList.getScrollPosition() + scrollDelta);
      ObjectAnimator scaleAnim =
          ObjectAnimator.ofFloat(favoritesList, FavoritesList.SCALE, endScale);

      AnimatorSet result = new AnimatorSet();

      // Duration grows linearly with the scroll distance and is capped at one preview width. E.g.
      // delta 100 with width 200 gives 0.5 and 400 ms; delta 0 gives 0 ms, and whenDone still
      // runs.
      final long maxDuration = 800;

      float scrollDeltaProgress =
          MathUtil.clamp((float) Math.abs(scrollDelta) / totalPreviewWidth,
              0, 1);
      float inter = EXIT_DURATION_INTERPOLATOR.getInterpolation(scrollDeltaProgress);
      long duration = (long) (maxDuration * inter);

      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, String.format(
            "Exit anim duration: scroll=%d,max=%d,scale=%.2f,interpolated=%.2f,duration=%d",
            scrollDelta, totalPreviewWidth, scrollDeltaProgress, inter, duration));
      }

      result.setDuration(duration);
      result.setInterpolator(EXIT_INTERPOLATOR);
      result.playTogether(anim, scaleAnim);
      // Android calls onAnimationEnd after a cancel as well, so whenDone runs whether the
      // animation completes or is cancelled.
      result.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
          whenDone.run();
        }
      });

      return result;
    }
  }
}
