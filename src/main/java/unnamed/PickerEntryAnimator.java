/*
 * Turns a horizontal drag into entry into the picker list. onDragStart records the start x, resets
 * state and shrinks the list to minScale. onDrag maps swipe length between thresholdA and
 * thresholdC through a slow-out interpolator to a proportion that sets both scale and scroll
 * offset. That scroll is measured from the offset captured on the first drag after layout.
 * onDragEnd either animates the rest of the way in, or scrolls back or settles when the swipe was
 * cancelled or fell short. ambientController must be set before any drag callback, since each one
 * dereferences it.
 */
package unnamed;

import com.google.android.clockwork.home.gesture.DragRecognizerClient;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.IntProperty;
import android.view.animation.Interpolator;


import com.google.android.clockwork.sysui.events.UiModeEntryProgressEvent;

import java.util.Objects;
import com.google.common.base.Preconditions;

public final class PickerEntryAnimator implements DragRecognizerClient {
    /**
     * When true, onDrag uses armedThreshold instead of thresholdB to decide entry.
     */
    public boolean armed;
    public PickerControllerHolder ambientController;
    /**
     * Last interpolated progress computed by onDrag.
     */
    private float animProportion;
    private float startX;
    private final Shim shim;
    /**
     * -1 means not yet captured. onDrag captures the live offset on its first laid-out call, and
     * onDragStart and onDragEnd reset it to -1.
     */
    private int originalOffset;
    /**
     * Result of the latest onDrag threshold test; onDragEnd uses it to choose between entering and
     * settling.
     */
    private boolean entered;
    /**
     * Scroll distance at full proportion. It also stands for a full-length 800 ms animation in
     * createExitAnimation.
     */
    private final int maxScroll;
    public final Context context;
    private final float armedThreshold;
    public final Animator.AnimatorListener listener;
    public final Scrollable scrollable;
    private final float thresholdA;
    private final float thresholdB;
    private final float thresholdC;
    private final float minScale;

    /**
     * The int thresholds are stored as floats. scrollable, listener and shim must be non-null or
     * checkNotNull throws NullPointerException; context is not checked.
     */
    public PickerEntryAnimator(Context context, Scrollable scrollable, Animator.AnimatorListener listener, Shim shim, int thresholdA, int thresholdB, int thresholdC, int armedThreshold, float minScale, int maxScroll) {
        this.context = context;
        Preconditions.checkNotNull(scrollable);
        this.scrollable = scrollable;
        Preconditions.checkNotNull(listener);
        this.listener = listener;
        Preconditions.checkNotNull(shim);
        this.shim = shim;
        this.thresholdA = thresholdA;
        this.thresholdB = thresholdB;
        this.thresholdC = thresholdC;
        this.armedThreshold = armedThreshold;
        this.minScale = minScale;
        this.maxScroll = maxScroll;
        LogUtil.verboseFormat("WFPEntryAnim", "DragListener init A=%.2f,B=%.2f,C=%.2f", this.thresholdA, this.thresholdB, this.thresholdC);
    }

    @Override
    public final void onDrag(float x, float y, float dx, float dy) {
        // Positive when the finger moved to smaller x, negative when it moved to larger x.
        float swipeLength = startX - x;
        float absLength = Math.abs(swipeLength);
        // For example, with armed false, thresholdB 50 and a swipe of 60, entered becomes true.
        entered = absLength > (armed ? armedThreshold : thresholdB);

        animProportion = PickerLayoutController.slowOutInterpolator.getInterpolation(CustomDisplayUtil.getProgress(thresholdA, thresholdC, absLength));
        // Linear between minScale at proportion 0 and 1 at proportion 1. With minScale 0.8 and
        // proportion 0.5 it gives 0.9.
        float scale = minScale + (1f - minScale) * animProportion;
        // Scale and scroll are only applied once the recycler reports layout is done.
        if (((ScrollableRecycler) scrollable).enabled) {
            scrollable.setScale(scale);
        }

        int scroll;
        if (!((ScrollableRecycler) scrollable).enabled) {
            LogUtil.debugLoggable("WFPEntryAnim", "Skipping translation because layout not complete");
            scroll = 0;
        } else {
            int offset = originalOffset;
            if (offset < 0) {
                offset = scrollable.getScrollOffset();
                originalOffset = offset;
            }

            // With proportion 0.5 and maxScroll 400 the delta is 200. A negative swipe subtracts
            // it, floored at 0; a positive swipe adds it, capped at the scroll range.
            int delta = (int) (animProportion * (maxScroll + 0f) + 0f);
            if (swipeLength < 0f) {
                scroll = Math.max(offset - delta, 0);
            } else {
                scroll = Math.min(offset + delta, scrollable.getScrollRange());
            }

            scrollable.setScrollOffset(scroll);
        }

        LogUtil.verboseFormat("WFPEntryAnim", "onDrag swipeLen=%.2f: entered=%b,animProportion=%.2f,scale=%.2f,scroll=%d", swipeLength, entered, animProportion, scale, scroll);
    }

    @Override
    public final void onDragEnd(float x, float y, float dx, float dy, boolean cancelled) {
        boolean movingLeft;
        int distanceScrolled = 0;
        // Stays 0 when no offset was captured, for example because layout never finished during
        // the drag.
        if (originalOffset >= 0) {
            distanceScrolled = scrollable.getScrollOffset() - originalOffset;
        }

        // True when the drag ended at a larger x than it started.
        if (startX < x) {
            movingLeft = true;
        } else {
            movingLeft = false;
        }

        LogUtil.verboseFormat("WFPEntryAnim", "onDragEnd originalOffset=%d,distanceScrolled=%d,movingLeft=%b,entered=%b", originalOffset, distanceScrolled, movingLeft, entered);
        // Only logs the case where the swipe passed thresholdA yet nothing scrolled.
        if (Math.abs(startX - x) > thresholdA && distanceScrolled == 0) {
            shim.logEvent(WearEvent.WFP_SWIPE_ENDED_WITHOUT_SCROLL);
            distanceScrolled = 0;
        }

        // A cancelled or short swipe either scrolls back by what it scrolled, or, when nothing
        // scrolled, settles the list.
        if (cancelled || !entered) {
            if (distanceScrolled != 0) {
                this.cancelPicker(distanceScrolled);
            }
            else {
                float swipeLength = startX - x;
                float proportion = PickerLayoutController.slowOutInterpolator.getInterpolation(CustomDisplayUtil.getProgress(thresholdA, thresholdC, Math.abs(swipeLength)));
                // A proportion of 0 means the swipe never passed thresholdA, so ac is called and
                // no animation starts.
                if (proportion == 0f) {
                    ambientController.ac();
                } else {
                    // The settle proportion is capped by a fraction resource, and scale and scroll
                    // are derived from the capped value the same way onDrag does.
                    float limited = Math.min(proportion, context.getResources().getFraction(2131361944, 1, 1));
                    float scale = minScale + (1f - minScale) * limited;
                    int scroll = (int) (limited * (maxScroll + 0f) + 0f);
                    // A negative (larger-x) swipe settles by scrolling backward.
                    if (swipeLength < 0f) {
                        scroll = -scroll;
                    }

                    Scrollable target = scrollable;
                    Runnable scrollAction = new ScrollToTargetRunnable(this, scroll, scale);
                    ScrollableRecycler recycler = (ScrollableRecycler) target;
                    // Run now if the list is laid out, otherwise once layout completes.
                    if (recycler.enabled) {
                        scrollAction.run();
                    }
                    else {
                        recycler.pendingAction = scrollAction;
                    }
                }
            }
        }
        else {
            // Entry still proceeds when layout is not done; the case is only logged and reported.
            if (!((ScrollableRecycler) scrollable).enabled) {
                LogUtil.warn("WFPEntryAnim", "Starting scroll animation while awaiting view layout");
                shim.logEvent(WearEvent.WFP_ENTER_PICKER_LIST_NOT_READY);
            }

            int range = scrollable.getScrollRange();
            int offset = scrollable.getScrollOffset();
            // Tops up the scroll so total travel equals maxScroll. With maxScroll 400 and 150
            // already scrolled, 250 more are added, negated when movingLeft.
            int adjustment = maxScroll - Math.abs(distanceScrolled);
            if (movingLeft) {
                adjustment = -adjustment;
            }

            int targetOffset = offset + adjustment;
            // If the top-up would pass 0 or the range, the animation instead undoes the drag. For
            // example, offset 100 with adjustment -250 gives -150, so the adjustment becomes
            // -distanceScrolled.
            if (targetOffset < 0 || targetOffset > range) {
                adjustment = -distanceScrolled;
            }
            LogUtil.verboseFormat("WFPEntryAnim", "Entering picker. adjustmentScroll=%d", adjustment);

            PickerControllerHolder controller = ambientController;
            Objects.requireNonNull(controller);
            // Animates to full scale 1 and runs PickerExitAction type 0 when the set ends.
            createExitAnimation(adjustment, 1f, new PickerExitAction(controller, 0)).start();
        }

        // Runs after either branch, so the next drag starts with no captured offset and af is
        // called on every drag end.
        originalOffset = -1;
        ambientController.af();
    }

    @Override
    public final void onDragStart(float x, float y) {
        LogUtil.verboseFormat("WFPEntryAnim", "onDragStart x=%.2f,A=%.2f,B=%.2f,C=%.2f", x, thresholdA, thresholdB, thresholdC);
        startX = x;
        entered = false;
        originalOffset = -1;
        // Shrinks the list at the start so onDrag scales it up from minScale.
        scrollable.setScale(minScale);
        ambientController.ag();
    }

    @Override
    public final boolean validateDrag(float x, float y, float dx, float dy, float distance) {
        PickerControllerHolder controller = ambientController;
        EntryType entryType = EntryType.ENTRY_SWIPE;
        Preconditions.checkNotNull(entryType);
        WatchFacePickerController picker = (WatchFacePickerController) controller.a;
        // Rejects the drag when the picker is already open. Otherwise the drag is accepted only if
        // pickerOpen is true right after loadFavorites returns.
        if (picker.pickerOpen) {
            return false;
        }
        picker.loadFavorites(new WatchFaceDispatchCallback(controller, entryType, 0));
        return ((WatchFacePickerController) controller.a).pickerOpen;
    }

    @Override
    public final int onTouchDown() {
        // Always 0.
        return 0;
    }

    /**
     * Animates the scroll offset by a relative amount and the scale to an absolute value together,
     * then runs endAction. Duration is 800 ms times the clamped ratio |scroll| / maxScroll through
     * a linear interpolator. With scroll 200 and maxScroll 400 it runs 400 ms; with scroll 0 it
     * runs 0 ms.
     */
    public final AnimatorSet createExitAnimation(int scroll, float scale, Runnable endAction) {
        int[] values = new int[1];
        Scrollable target = scrollable;
        IntProperty offsetProperty = Scrollable.SCROLL_PROPERTY;
        // The end offset is fixed from the offset at creation, not when the set starts.
        values[0] = target.getScrollOffset() + scroll;
        ObjectAnimator offsetAnimator = ObjectAnimator.ofInt(target, offsetProperty, values);
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(scrollable, Scrollable.SCALE_PROPERTY, new float[]{scale});
        AnimatorSet set = new AnimatorSet();
        float fraction = (float) Math.abs(scroll) / maxScroll;
        Interpolator interpolator = PickerLayoutController.linearInterpolator;
        fraction = CustomDisplayUtil.clamp(fraction, 0f, 1f);
        float interpolated = interpolator.getInterpolation(fraction);

        Object[] logArgs = new Object[5];
        logArgs[0] = Integer.valueOf(scroll);
        logArgs[1] = Integer.valueOf(maxScroll);
        logArgs[2] = Float.valueOf(fraction);
        logArgs[3] = Float.valueOf(interpolated);
        long duration = (long) (800f * interpolated);
        logArgs[4] = Long.valueOf(duration);

        LogUtil.verboseFormat("WFPEntryAnim", "Exit anim duration: scroll=%d,max=%d,scale=%.2f,interpolated=%.2f,duration=%d", logArgs);
        set.setDuration(duration);
        set.setInterpolator(PickerLayoutController.easeInterpolator);
        set.playTogether(new Animator[]{offsetAnimator, scaleAnimator});
        set.addListener(new RunnableAnimatorListener(endAction));
        return set;
    }

    /**
     * Scrolls back by the dragged distance to minScale, runs PickerExitAction type 1 at the end
     * and also notifies the shared listener. Entry progress is set to 0.5 before the set starts.
     */
    public final void cancelPicker(int distanceScrolled) {
        LogUtil.verboseFormat("WFPEntryAnim", "Cancelling picker. adjustmentScroll=%d", -distanceScrolled);
        PickerControllerHolder controller = ambientController;
        Objects.requireNonNull(controller);
        AnimatorSet set = createExitAnimation(-distanceScrolled, minScale, new PickerExitAction(controller, 1));
        set.addListener(listener);
        Object picker = ambientController.a;
        PostDispatchCallback callback = UiModeEntryProgressEvent.eventRecyclerCallback;
        ((WatchFacePickerController) picker).setEntryProgress(0.5f);
        set.start();
    }
}
