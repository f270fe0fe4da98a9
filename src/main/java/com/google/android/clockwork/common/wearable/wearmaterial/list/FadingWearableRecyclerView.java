package com.google.android.clockwork.common.wearable.wearmaterial.list;

import com.google.common.base.Preconditions;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.Objects;

import unnamed.RotaryFlingController;
import unnamed.RotaryHapticFeedback;
import unnamed.RecyclerViewScrollState;
import unnamed.VelocitySample;
import unnamed.RotaryVelocityTracker;
import unnamed.AnimatorUpdateAdapter;
import unnamed.PreDrawListenerAdapter;
import unnamed.FadingItemAnimator;
import unnamed.ScrollEffectsCallback;
import unnamed.PaddingUpdateCallback;
import unnamed.FadingEdgeEffectFactory;
import unnamed.StyleableAttrs;
import unnamed.EdgeScrollHelper;
import unnamed.ScrollEffectsConfig;
import unnamed.ScrollEffectsHelper;

/**
 * A RecyclerView for Wear with an optional enter animation, padding computed from the screen
 * size or the first children, and rotary input support.
 */
public class FadingWearableRecyclerView extends RecyclerView {
    /** Whether to animate this view in when it is attached to the window. Default is false. */
    private boolean animateOnAttach = false;

    /** Start delay of the enter animation, in ms. Default is 75ms. */
    private long animationStartDelay = 75;

    /** Duration of the enter translation, in ms. Default is 225ms. */
    private long animationDuration = 225;

    /** Interpolator of the enter translation. Default is F(0.2, 0.2, 0, 1). */
    private Interpolator animationInterpolator = new PathInterpolator(0.2f, 0.2f, 0f, 1f);

    /** Interpolator for the enter alpha animation. Default is F(0.33, 0, 0.67, 0.2). */
    private final Interpolator alphaInterpolator = new PathInterpolator(0.33f, 0, 0.67f, 0.2f);

    // RotaryEncoder
    final public float verticalScrollFactor;

    /**
     * This is the vertical extent of the screen provided by the {@link Context} used when
     * constructing this {@link FadingWearableRecyclerView}.
     */
    private final int screenHeight;

    /**
     * The horizontal extent of the screen provided by the {@link Context} used when
     * constructing this {@link FadingWearableRecyclerView}.
     */
    private final int screenWidth;

    private final Context context;

    /*
     * Given that this view was animated on launch, this value represents the number of pixels that
     * this view should be translated on the y-axis.
     */
    private int initialTranslationY;

    /** Fraction taken off the reported vertical scroll extent. */
    public float fadeRatio;

    /** Last value returned by the superclass for the vertical scroll extent. */
    private int scrollExtent;

    /** Whether the list should be vertically aligned with the end of the reference item. */
    private boolean alignedEnd = false;

    /**
     * Integer.MIN_VALUE means no paddings have been saved. updatePadding stores the previous
     * values just before overwriting them.
     */
    private int savedPaddingTop = Integer.MIN_VALUE;
    private int savedPaddingBottom = Integer.MIN_VALUE;

    /**
     * Fraction of screen height that determines the top padding.
     * -2147483648 means that none was set.
     */
    private float topFraction = Integer.MIN_VALUE;
    /**
     * Fraction of screen height that determines the bottom padding.
     * -2147483648 means that none was set.
     */
    private float bottomFraction = Integer.MIN_VALUE;

    /** Whether generic motion events are passed on to the edge scroll helper. */
    private boolean genericMotionEnabled = true;


    private boolean paddingEnabled;
    public boolean pendingInitialPadding;


    public FadingWearableRecyclerView(Context context) {
        this(context, null);
    }

    public FadingWearableRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FadingWearableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        this.initialTranslationY = screenHeight;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        verticalScrollFactor = viewConfiguration.getScaledVerticalScrollFactor();
        this.ambientHelper = new RotaryFlingController(context,
                        new MultiTargetHolder(this));
        this.scrollHelper = new ScrollEffectsHelper(this, new ScrollEffectsCallback(this),
                                    new ScrollEffectsConfig(1));

        TypedArray ta = context.getTheme()
                .obtainStyledAttributes(attrs, StyleableAttrs.FADING_WEARABLE_RECYCLER_VIEW, defStyle, 0);

        try {
            animateOnAttach = ta.getBoolean(6, false);

            paddingEnabled = ta
                    .getBoolean(1, false);
            if (paddingEnabled) {
                // Children usually do not exist yet during construction, so the update is deferred
                // by flagging pendingInitialPadding.
                if (getChildCount() > 0) {
                    updatePaddingFromChildren();
                } else {
                    pendingInitialPadding = true;
                }
            } else {
                if (savedPaddingTop != Integer.MIN_VALUE) {
                    setPadding(getPaddingLeft(), savedPaddingTop, getPaddingRight(),
                               savedPaddingBottom);
                }

                pendingInitialPadding = false;
            }

            alignedEnd = ta.getBoolean(7, false);

            // ta.getFloat defaults to Integer.MIN_VALUE, which marks "not set". Math.min only caps
            // real values at 1, so the marker passes through unchanged.
            topFraction = Math.min(ta.getFloat(10,
                                               Integer.MIN_VALUE),
                                   1.0f);
            bottomFraction = Math.min(ta.getFloat(0,
                                                  Integer.MIN_VALUE),
                                      1.0f);

            /*
             * Start and end padding as fractions of the screen width.
             */
            float leftFraction = Math.min(ta.getFloat(9,
                                                      Integer.MIN_VALUE),
                                          1.0f);
            float rightFraction = Math.min(ta.getFloat(2,
                                                       Integer.MIN_VALUE),
                                           1.0f);

            int startPadding = (leftFraction == Integer.MIN_VALUE)
                    ? getPaddingStart()
                    : Math.max((int) (screenWidth * leftFraction), 0);
            int endPadding = (rightFraction == Integer.MIN_VALUE)
                    ? getPaddingEnd()
                    : Math.max((int) (screenWidth * rightFraction), 0);

            setPaddingRelative(startPadding,
                               getPaddingTop(),
                               endPadding,
                               getPaddingBottom());

            boolean scrollFade =
                    ta.getBoolean(8, scrollFadeEnabled);
            scrollFadeEnabled = scrollFade;
            // The scroll state is created lazily and only when enabled. When disabled, an existing
            // one is detached by attaching null.
            if (scrollFadeEnabled && rotaryScrollHelper == null) {
                rotaryScrollHelper = new RecyclerViewScrollState(this);
            }
            if (rotaryScrollHelper != null) {
                rotaryScrollHelper.scheduled = scrollFadeEnabled;
                rotaryScrollHelper.helper.attachToRecyclerView(scrollFadeEnabled
                                                                     ? rotaryScrollHelper.recyclerView
                                                                     : null);
            }

            genericMotionEnabled =
                    ta.getBoolean(3,
                                  genericMotionEnabled);

            if (genericMotionEnabled && edgeScrollHelper == null) {
                edgeScrollHelper = new EdgeScrollHelper(context);
            }

            final int[] items = {1, 2};

            // Maps attribute value 0 to 1 and 1 to 2. Any other value throws
            // ArrayIndexOutOfBoundsException. The default 1 maps to 2, which creates the haptic
            // helper.
            int rotaryFeedback = items[ta.getInteger(4, 1)];
            boolean passive = rotaryFeedback == 1;
            // Value 1 never creates the helper. An existing one is switched off and made inactive.
            if (rotaryFeedback != 1) {
                if (overscrollHelper == null) {
                    overscrollHelper = new RotaryHapticFeedback(context, this);
                }
            }
            if (overscrollHelper != null) {
                overscrollHelper.enabled = rotaryFeedback == 2;
                overscrollHelper.active = !passive;
            }

            boolean flinging = ta.getBoolean(5, true);
            // ambientHelper is built before the attributes are read, so only this flag comes from
            // them.
            ambientHelper.flinging = flinging;

        } finally {
            // Recycled in finally, so a bad attribute value cannot leak the TypedArray.
            ta.recycle();
        }

        RecyclerView.ItemAnimator itemAnimator = new FadingItemAnimator(scrollHelper);

        // All item animations use the same 450ms duration.
        itemAnimator.setAddDuration(450);
        itemAnimator.setRemoveDuration(450);
        itemAnimator.setMoveDuration(450);
        itemAnimator.setChangeDuration(450);

        setItemAnimator(itemAnimator);
        // The edge effect factory is installed only up to API 30, and only when overscroll is
        // allowed.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            if (getOverScrollMode() != View.OVER_SCROLL_NEVER) {
                setEdgeEffectFactory(new FadingEdgeEffectFactory(this));
            }
        }
    }

    @Override
    public final void onScrolled(int dx, int dy) {
        scrollHelper.update();

        if (overscrollHelper != null) {
            // The haptic helper receives scrolls only on API 30 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                overscrollHelper.onScroll(dx, dy, true);
            }
        }

        if (rotaryScrollHelper != null && rotaryScrollHelper.pending) {
            // Removing the callback first restarts the 80ms delay on each scroll, so the task runs
            // once, 80ms after the last scroll.
            rotaryScrollHelper.recyclerView.removeCallbacks(rotaryScrollHelper.scrollRunnable);
            rotaryScrollHelper.recyclerView.postDelayed(rotaryScrollHelper.scrollRunnable, 80L);
        }

        if (edgeScrollHelper != null) {
            edgeScrollHelper.scrollListener.onScrolled(this, dx, dy);
        }
    }

    @Override
    public final void onScrollStateChanged(int state) {
        if (edgeScrollHelper != null) {
            edgeScrollHelper.scrollListener.onScrollStateChanged(this, state);
        }
    }

    @Override
    public final int computeVerticalScrollExtent() {
        scrollExtent = super.computeVerticalScrollExtent();
        // Shrinks the reported extent by fadeRatio. The raw value is cached because
        // computeVerticalScrollOffset uses it. For example, raw 400 with fadeRatio 0.25 reports
        // 300.
        return (int) (scrollExtent * (1 - fadeRatio));
    }

    @Override
    public final int computeVerticalScrollOffset() {
        int offset = super.computeVerticalScrollOffset();
        // Any offset above zero is pushed forward by the part removed from the extent, so 100
        // becomes 200 in the example above. This uses scrollExtent from the latest extent call.
        if (offset > 0) {
            offset = (int) (offset + scrollExtent * fadeRatio);
        }
        return offset;
    }

    @Override
    public final void invalidate() {
        super.invalidate();
        // Runs after the superclass so the helper sees the new state.
        scrollHelper.update();
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after children are laid out so the helper sees their final positions.
        scrollHelper.update();
    }

    /**
     * Calls {@link #updatePadding(int, int)} with the heights of the first two children.
     */
    public final void updatePaddingFromChildren() {
        Objects.requireNonNull(getAdapter()).registerAdapterDataObserver(new PaddingUpdateCallback(this));
        // alignedEnd reads the second child's height, so it needs two children. Otherwise one is
        // enough.
        if (getChildCount() > 0 && paddingEnabled && !(getChildCount() < 2 && alignedEnd)) {
            updatePadding(getChildHeight(0), getChildHeight(1));
        }
    }

    /**
     * Sets top padding from the child heights, or from topFraction when set. Bottom padding comes
     * only from bottomFraction and otherwise stays as it is.
     */
    public final void updatePadding(int topChildHeight, int bottomChildHeight) {
        int topPadding;

        if (topFraction == Integer.MIN_VALUE) {
            int topPart = alignedEnd ? topChildHeight : 0;
            int referenceHeight = alignedEnd ? bottomChildHeight : topChildHeight;

            // Centers the reference child vertically. For example, height 400 and a first child of
            // 100 give 200 - 50 - 0 = 150. With alignedEnd, heights 80 and 100 give 200 - 50 - 80
            // = 70, which centers the second child.
            int offset = (int) (getHeight() * (0.5f) - referenceHeight * (0.5f) - topPart);

            // Children taller than the view would give a negative offset, so it is clamped to 0.
            topPadding = Math.max(offset, 0);
        } else {
            topPadding = Math.max((int) (screenHeight * topFraction), 0);
        }

        int bottomPadding = (bottomFraction == Integer.MIN_VALUE)
                ? getPaddingBottom()
                : Math.max((int) (screenHeight * bottomFraction), 0);

        // Returning here skips setPadding and the scroll when nothing would change.
        if (getPaddingTop() == topPadding
                && getPaddingBottom() == bottomPadding) {
            return;
        }

        // Save original paddings
        savedPaddingTop = getPaddingTop();
        savedPaddingBottom = getPaddingBottom();

        setPadding(getPaddingLeft(), topPadding, getPaddingRight(), bottomPadding);

        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager != null) {
            View scrollView = getFocusedChild();

            // Scroll to the focused child, or to position 0 when nothing in the list has focus.
            int targetPosition = (scrollView != null) ? layoutManager.getPosition(scrollView) : 0;
            layoutManager.scrollToPosition(targetPosition);
        }
    }

    /**
     * Returns the height of a specified child view. Returns 0 in cases where the child
     * view is not found (e.g. view is null).
     *
     * @param x the index position of a child view belonging to this recycler view
     * @return the height of the view if it has been found, 0 otherwise
     */
    public final int getChildHeight(int x) {
        if (getChildAt(x) == null) {
            return 0;
        } else {
            return getChildAt(x).getHeight();
        }
    }

    // ======================== Flinging ========================

    /**
     * Flings the list in response to rotary input.
     */
    RotaryFlingController ambientHelper;

    // ======================== Overscroll ========================

    /**
     * Feedback for rotary input.
     */
    RotaryHapticFeedback overscrollHelper;

    /**
     * Runs a delayed task after rotary scrolling.
     */
    RecyclerViewScrollState rotaryScrollHelper;

    /**
     * Whether the rotary scroll helper is enabled.
     */
    private boolean scrollFadeEnabled = false;

    /**
     * Receives generic motion and scroll events of this list.
     */
    EdgeScrollHelper edgeScrollHelper;

    /**
     * Updates the children on scroll, layout and invalidation.
     */
    public ScrollEffectsHelper scrollHelper;

    /**
     * Listener registered while this view is attached to the window.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener =
            new PreDrawListenerAdapter(this, 4);

    @Override
    public final boolean onGenericMotionEvent(MotionEvent event) {
        super.onGenericMotionEvent(event);

        // Rotary
        boolean rotaryIsScrolling;
        RotaryFlingController flingController = ambientHelper;
        // Only rotary scroll events reach the tracker, and only when the device supports rotary fling
        // and flinging is set. Other events leave it untouched and are never reported as consumed.
        if (!flingController.supportsRotaryFling
                || !flingController.flinging
                || event.getAction() != MotionEvent.ACTION_SCROLL
                || !event.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER)) {
            rotaryIsScrolling = false;
        } else {
            // Record the new sample, dropping the history after a pause of more than 40ms.
            RotaryVelocityTracker tracker = flingController.tracker;
            long eventTime = event.getEventTime();
            int count = tracker.count;
            float velocity = 0.0f;
            // The gap is measured against the newest stored sample. Any pause over 40ms clears the
            // whole history and the velocity.
            if (count != 0 && eventTime - tracker.samples[tracker.head].timestamp > 40L) {
                tracker.count = 0;
                tracker.velocity = 0.0f;
                count = 0;
            }
            // Samples sit in a 20-slot ring. The index advances before the write, so tracker.head
            // always points at the newest sample and count stays at or below 20.
            int index = (tracker.head + 1) % 20;
            tracker.head = index;
            if (count != 20) {
                tracker.count = count + 1;
            }
            VelocitySample[] samples = tracker.samples;
            VelocitySample sample = samples[index];
            // A slot is allocated on its first use and reused after that.
            if (sample == null) {
                samples[index] = new VelocitySample(event.getAxisValue(MotionEvent.AXIS_SCROLL), eventTime);
            } else {
                sample.value = event.getAxisValue(MotionEvent.AXIS_SCROLL);
                sample.timestamp = eventTime;
            }

            // Compute the velocity from the samples of the last 100ms.
            int sampleCount = tracker.count;
            if (sampleCount >= 2) {
                int newest = tracker.head;
                sampleCount--;
                long newestTime = tracker.samples[newest].timestamp;
                // Walks back count - 1 slots from the newest, wrapping around. For example, newest
                // 2 and count 5 give (2 + 20 - 4) % 20 = 18.
                int oldest = (newest + 20 - sampleCount) % 20;
                VelocitySample oldestSample;
                int remaining;
                // Drops samples more than 100ms older than the newest. The loop always ends,
                // because the newest sample has age 0.
                while (true) {
                    oldestSample = tracker.samples[oldest];
                    long age = newestTime - oldestSample.timestamp;
                    remaining = tracker.count;
                    if (age <= 100L) {
                        break;
                    }
                    remaining--;
                    tracker.count = remaining;
                    oldest++;
                    oldest %= 20;
                }
                if (remaining >= 2) {
                    // With two samples, the velocity is the newer axis value divided by the gap in
                    // ms. Equal timestamps leave it at 0.
                    if (remaining == 2) {
                        Preconditions.checkNotNull(oldestSample);
                        VelocitySample next = tracker.samples[(oldest + 1) % 20];
                        Preconditions.checkNotNull(next);
                        long startTime = oldestSample.timestamp;
                        long endTime = next.timestamp;
                        if (startTime != endTime) {
                            velocity = next.value / (endTime - startTime);
                        }
                    } else {
                        // Intervals with equal timestamps are skipped. Each remaining interval
                        // moves the accumulated value by its velocity's difference from the
                        // current one, weighted by its magnitude. The first interval is halved.
                        int intervals = 0;
                        for (int i = 0; i < tracker.count - 1; i++) {
                            int position = i + oldest;
                            VelocitySample current = tracker.samples[position % 20];
                            Preconditions.checkNotNull(current);
                            int nextPosition = (position + 1) % 20;
                            if (tracker.samples[nextPosition].timestamp != current.timestamp) {
                                intervals++;
                                float previousVelocity = RotaryVelocityTracker.signedSqrt(velocity);
                                VelocitySample next = tracker.samples[nextPosition];
                                float sampleVelocity = next.value / (next.timestamp - current.timestamp);
                                velocity += (sampleVelocity - previousVelocity) * Math.abs(sampleVelocity);
                                if (intervals == 1) {
                                    velocity *= 0.5f;
                                }
                            }
                        }
                        velocity = RotaryVelocityTracker.signedSqrt(velocity);
                    }
                }
            }
            // Multiplying by 1000 turns units per ms into units per second. The clamp turns an
            // overflow to infinity into ±Float.MAX_VALUE.
            if ((tracker.velocity = velocity * 1000.0f) < -Math.abs(Float.MAX_VALUE)) {
                tracker.velocity = -Math.abs(Float.MAX_VALUE);
            } else if (tracker.velocity > Math.abs(Float.MAX_VALUE)) {
                tracker.velocity = Math.abs(Float.MAX_VALUE);
            }

            float scrollVelocity = flingController.tracker.velocity
                    * -((FadingWearableRecyclerView) flingController.controller.a).verticalScrollFactor;
            float signum = Math.signum(scrollVelocity);
            // Runs when this sample keeps the previous sample's direction but reverses the last
            // fling's direction.
            if (signum == Math.signum(flingController.lastVelocity)
                    && signum != Math.signum(flingController.lastFlingVelocity)) {
                ((RecyclerView) flingController.controller.a).stopScroll();
            }
            // Flings only when the magnitude is at least the minimum fling velocity. The velocity is recorded as
            // the last fling only then.
            if (Math.abs(scrollVelocity) >= Math.abs(((RecyclerView) flingController.controller.a).getMinFlingVelocity())) {
                ((RecyclerView) flingController.controller.a).stopScroll();
                rotaryIsScrolling = ((RecyclerView) flingController.controller.a).fling(0, (int) scrollVelocity);
                flingController.lastFlingVelocity = scrollVelocity;
            } else {
                rotaryIsScrolling = false;
            }
            flingController.lastVelocity = scrollVelocity;
        }

        // Overscroll
        if (rotaryScrollHelper != null) {
            // Recomputed on every generic event, so any event that is not a rotary scroll clears
            // it.
            rotaryScrollHelper.pending = rotaryScrollHelper.scheduled
                    && event.getAction() == MotionEvent.ACTION_SCROLL
                    && (event.getSource() & InputDevice.SOURCE_ROTARY_ENCODER) != 0;
        }
        if (overscrollHelper != null) {
            overscrollHelper.onMotionEvent(event);
        }

        if (genericMotionEnabled && edgeScrollHelper != null) {
            edgeScrollHelper.genericMotionListener.onGenericMotion(this, event);
        }

        // True only when a rotary fling was started.
        return rotaryIsScrolling;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // The touch is handled first. Touch input then cancels the pending rotary task and
        // disables the haptic helper.
        final boolean result = super.onTouchEvent(e);
        if (overscrollHelper != null) {
            overscrollHelper.disable();
        }
        if (rotaryScrollHelper != null) {
            rotaryScrollHelper.recyclerView.removeCallbacks(rotaryScrollHelper.scrollRunnable);
            rotaryScrollHelper.pending = false;
        }
        return result;
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (animateOnAttach) {
            // If we are animating this view entering onto screen:
            // 1. Offset the view downward
            // 2. Animate view upward to initial position
            setTranslationY(initialTranslationY);

            ViewPropertyAnimator animator = animate().withLayer();
            animator.translationY(0);
            animator.setUpdateListener(new AnimatorUpdateAdapter(this, 5));
            animator.setStartDelay(animationStartDelay);
            animator.setDuration(animationDuration);
            animator.setInterpolator(animationInterpolator);
            animator.start();

            // Also want to fade in while translating.
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            // The fade always lasts 225ms, independent of animationDuration. It shares only the
            // start delay.
            fadeIn.setDuration(225);
            // Keeps full opacity after the fade ends.
            fadeIn.setFillAfter(true);
            fadeIn.setStartOffset(animationStartDelay);
            fadeIn.setInterpolator(alphaInterpolator);
            startAnimation(fadeIn);
        }

        // Added on every attach and removed on every detach, so each add has a matching remove.
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
    }
}
