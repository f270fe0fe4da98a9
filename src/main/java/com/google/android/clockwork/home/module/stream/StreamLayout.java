/*
 * Scrolls the watch stream one card per screen height, with position -1 as home and negative
 * values between home and 0 as the peek. Flings, drag releases, rotary snaps and smooth scrolls
 * run as a ValueAnimator from startScrollAnimation; its end, or a plain jump, calls
 * onScrollSettled to snap, update peek and previews, report the centered item and stop the scroll.
 * notifyScrollPosition turns positions into entry progress on the module bus and enters or leaves
 * the stream mode. Content updates wait in one slot while the stream scrolls, is paused or
 * animates, and post once nothing defers them; layout passes are skipped during those animations.
 */
package com.google.android.clockwork.home.module.stream;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.wearable.input.RotaryEncoder;
import android.support.wearable.view.SimpleAnimatorListener;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EdgeEffect;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.os.BuildUtils;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.home.common.math.MathUtil;
import com.google.android.clockwork.home.common.rotary.RotaryInputReader;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.module.stream.cards.HideClockAnimation;
import com.google.android.clockwork.home.module.stream.cards.StreamCard;
import com.google.android.clockwork.home.module.stream.cards.StreamElement;
import com.google.android.clockwork.home.module.stream.cards.StreamEndElement;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.UiModeEntryProgressEvent;
import com.google.android.clockwork.home.stream.DeferredUpdateManager;
import com.google.android.clockwork.home.stream.PreviewClient;
import com.google.android.clockwork.home.stream.StreamItemMetadata;
import com.google.android.clockwork.home.stream.StreamPreviewer;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home.view.RoundScrollBarRenderer;
import com.google.android.clockwork.home.view.ScrollBarHelper;
import com.google.android.clockwork.home.view.SquareScrollBarRenderer;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwStreamletLog$Builder;
import com.google.protobuf.GeneratedMessageLite;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class StreamLayout extends RecyclerView
        implements Dumpable, DraggableStream, StreamLayoutItemAnimator.Callback, StreamEndElement.Listener,
        DeferredUpdateManager, StreamNavigationListener {
    /**
     * Last value passed to notifyScrollPosition(float), starting at -1; a repeated value skips the
     * listener but still reaches the clock check.
     */
    private float lastPosition = -1f;
    public StreamAdapter adapter;
    public StreamBackgroundUi background;
    public HomeVisitsLogger homeVisitsLogger;
    /**
     * Set outside this class while the clock hides. A started one blocks touches, layout and
     * updates, and HideClockListener clears it when it ends.
     */
    public Animator hideClockAnimator;
    public final HideClockAnimation hideClockAnimation;
    /**
     * Non-null only while a removal animates from home; requestLayout and onLayout do nothing
     * while it is set.
     */
    public StreamCardAnimator lastCardRemovalAnimator;
    /**
     * Non-null while the end element's clear-all removal runs; it blocks touches and defers
     * updates until its end listener clears it.
     */
    public StreamCardAnimator clearAllAnimator;
    public LaunchTransition launchTransition;
    /**
     * Y of the latest ACTION_MOVE seen by onTouchEvent.
     */
    public float lastTouchY;
    /**
     * The single current scroll animation. startScrollAnimation replaces it and cancels the old
     * one, and only the current one triggers onScrollSettled when it ends.
     */
    public Animator scrollAnimator;
    public StreamLayout$OnPositionChangeListener onPositionChangeListener;
    public StreamLayout$OnItemCenteredListener onItemCenteredListener;
    /**
     * Bottom overscroll glow shown when rotary or next-position scrolling runs past the end; draw
     * paints it flipped onto the bottom edge.
     */
    public final EdgeEffect auxiliaryEdgeGlowBottom;
    public boolean lowBitAmbient;
    public StreamClock clock;
    public final ScrollBarHelper scrollBarDecorator;
    /**
     * Scrolls to the peek card at adapter position 0.
     */
    public final Runnable peekingIconClickListener = () -> {
        smoothScrollToPosition(0 /* peek */);
    };
    /**
     * Posted after each scrollToPosition, so onScrollSettled runs on a later main-thread pass
     * rather than inside the jump.
     */
    private final Runnable scrollToPositionRunnable = this::onScrollSettled;
    /**
     * False in ambient; then smoothScrollToPosition jumps instead of animating and entry progress
     * applies without the interactive fade check.
     */
    public boolean interactiveMode = true;
    public final StreamPreviewer previewer;
    /**
     * Shared with the layout manager; setPaused pauses it together with the previewer.
     */
    private final StreamUpdateHelper streamUpdateHelper;
    /**
     * Deferral watchdog limit: shouldDeferUpdate throws once a held update is older than two
     * minutes.
     */
    private static long deferUpdatesWatchdogThresholdMs = TimeUnit.MINUTES.toMillis(2);
    public final RotaryScrollHandler rotaryScrollHandler;
    /**
     * Explicit deferral flag from setDeferUpdates; it is one of three inputs to shouldDeferUpdate,
     * next to the settings pause and running animations.
     */
    private boolean deferUpdates;
    public final StreamLayoutItemAnimator itemAnimator;
    /**
     * The one held update; a newer deferred update replaces it, and posting it clears the slot.
     */
    private Runnable deferredUpdateCallback;
    /**
     * When the held update was deferred; the watchdog in shouldDeferUpdate measures from it.
     */
    private Long deferredUpdateCallbackTimestamp;
    private String deferredUpdateReason;
    /**
     * Reason from the latest setDeferUpdates call, kept after deferral is turned off;
     * getDeferredUpdateReason reports it first.
     */
    private String explicitDeferUpdatesReason;
    public SwipeThresholdSuppressor swipeThresholdSuppressor;
    /**
     * Set by setPaused(true, true) and cleared by any unpause; it defers updates while set.
     */
    private boolean updatesSuspendedForNotificationSettingsUi;
    private final StreamLayout$StreamEntryCallback streamEntryCallback;
    /**
     * Set when stream mode entry is refused; it swallows the rest of that gesture until the next
     * ACTION_DOWN clears it.
     */
    private boolean ignoreCurrentTouchGesture;
    /**
     * Closest index when the current scroll began; accessibility settling returns to it, and
     * stopScroll resets it to null.
     */
    private Integer scrollStartPosition;
    /**
     * Closest index when the last drag began; -1 means the drag started at home, which triggers
     * the scroll-into-stream log.
     */
    private int startDragPosition;
    /**
     * When true, flings and settling move by one card boundary with non-fling animations instead
     * of free flings.
     */
    public boolean touchExplorationEnabled;
    /**
     * Density-scaled system fling limits: slower flings settle to the nearest card and faster ones
     * are clamped.
     */
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    public StreamLayout(Context context) {
        super(context, null, 0);

        this.ignoreCurrentTouchGesture = false;
        this.startDragPosition = -1;
        this.streamEntryCallback = new StreamLayout$StreamEntryCallback(this);

        setId(R.id.stream_layout);
        setHasFixedSize(true);

        // Rotary input reaches onRotaryScrollEvent through this handler, which also owns the snap
        // timeout runnable.
        rotaryScrollHandler = new RotaryScrollHandler(
                this, (RotaryInputReader) RotaryInputReader.INSTANCE.get(context));

        // Set up the previewer
        HideyPeekController hideyPeekController = new HideyPeekController(this, context);
        // When the hidey-peek timer fires it ends the hidey peek; onScrollSettled starts the timer
        // only at the peek position.
        hideyPeekController.timer.setCallback(() -> hideyPeekController.endHideyPeek(true));
        PreviewClient streamClient = new PreviewClient(this, hideyPeekController);
        previewer = new StreamPreviewer(streamClient, context.getSystemService(KeyguardManager.class));

        streamUpdateHelper = new StreamUpdateHelper();

        // Set up the layout and item manager.
        StreamLayoutManager layoutManager = new StreamLayoutManager(context);
        // Must run after the previewer, update helper and entry callback exist, because the
        // setLayoutManager override copies them into the manager.
        setLayoutManager(layoutManager);
        itemAnimator = new StreamLayoutItemAnimator(this);
        setItemAnimator(itemAnimator);

        // Compute velocity thresholds for fling motion
        ViewConfiguration vc = ViewConfiguration.get(context);
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();

        this.scrollBarDecorator = new ScrollBarHelper();
        // With fade-out disabled and alpha at 1, onAttachedToWindow does not zero the alpha; entry
        // progress then limits it through scrollBarMaxAlpha.
        this.scrollBarDecorator.fadeOutDisabled = true;
        this.scrollBarDecorator.scrollBarAlpha = 1.0f;
        hideClockAnimation = new HideClockAnimation();

        auxiliaryEdgeGlowBottom = new EdgeEffect(context);
        auxiliaryEdgeGlowBottom.setColor(context.getColor(R.color.w2_cw_white_40));

        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        setContentDescription(getResources().getString(R.string.w2_accessibility_stream));

        FeatureFlags featureFlags = FeatureFlags.INSTANCE.get(context);
        featureFlags.isStreamJankRecordingEnabled();
    }

    /**
     * Binds the scroll bar helper and a fresh launch transition to this view; onDetachedFromWindow
     * undoes the helper binding.
     */
    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ScrollBarHelper scrollBarDecorator = this.scrollBarDecorator;
        // A helper serves one RecyclerView at a time; a second attach without a detach in between
        // throws here.
        if (scrollBarDecorator.recyclerView != null) {
            throw new IllegalStateException("Cannot attach more than one RecyclerView to a ScrollBarHelper");
        }
        scrollBarDecorator.recyclerView = this;
        // Only hides the bar when fade-out is enabled, which the constructor turns off.
        if (!scrollBarDecorator.fadeOutDisabled) {
            scrollBarDecorator.scrollBarAlpha = 0.0f;
        }
        // The renderer is picked once, by screen shape, and kept across reattaches.
        if (scrollBarDecorator.renderer == null) {
            Context context = getContext();
            if (context.getResources().getConfiguration().isScreenRound()) {
                scrollBarDecorator.renderer = new RoundScrollBarRenderer(
                        context.getColor(R.color.w2_default_scrollbar_thumb_color),
                        context.getColor(R.color.w2_default_scrollbar_track_color));
            } else {
                scrollBarDecorator.renderer = new SquareScrollBarRenderer(
                        context.getColor(R.color.w2_default_scrollbar_thumb_color));
            }
        }
        addItemDecoration(scrollBarDecorator.scrollBarItemDecoration);
        addOnScrollListener(scrollBarDecorator.onScrollListener);
        // A new LaunchTransition each attach, built on the parent view and handed to the adapter
        // if one is already set.
        launchTransition = new LaunchTransition((View) getParent());
        launchTransition.setProgressListener(new LaunchTransition.ProgressListener(this));
        if (adapter != null) {
            adapter.launchTransition = launchTransition;
        }
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the ScrollBarHelper, so the next attach takes it again without adding its
        // decoration and scroll listener twice.
        removeItemDecoration(scrollBarDecorator.scrollBarItemDecoration);
        removeOnScrollListener(scrollBarDecorator.onScrollListener);
        scrollBarDecorator.recyclerView = null;
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent event) {
        if (RotaryEncoder.isFromRotaryEncoder(event)) {
            // Should be taken care by RotaryScrollHandler
            return false;
        } else {
            return super.onGenericMotionEvent(event);
        }
    }

    /**
     * Rotary input, handed over by the module's scroll handler. Ignored and not consumed while a
     * smooth scroll runs. The raw distance is scaled to a fifth; once the stream has moved more
     * than 0.06 of a position since the rotary scroll began it snaps to the neighbouring
     * position, otherwise the 150 ms timeout snaps it to the nearest one.
     */
    public final boolean onRotaryScrollEvent(MotionEvent event) {
        RotaryScrollHandler handler = rotaryScrollHandler;
        if (!isSmoothScrolling()) {
            float startPosition = getPosition();
            // The starting position is taken only at the first event of a rotary gesture, so small
            // events add up against it.
            if (!handler.inRotaryMode) {
                handler.inRotaryMode = true;
                handler.startingPosition = startPosition;
            }
            // For example a raw distance of 12 scrolls 2 pixels and 13 scrolls 3, after rounding.
            int scrollDistance = Math.round(0.2f * handler.rotaryInputReader.getScrollDistance(event));
            scrollBarDecorator.fadeInScrollBar();
            float positionBeforeScroll = getPosition();
            scrollBy(0, scrollDistance);
            // Scrolling down without moving shows the bottom glow.
            if (positionBeforeScroll == getPosition() && scrollDistance > 0
                    && auxiliaryEdgeGlowBottom.isFinished()) {
                auxiliaryEdgeGlowBottom.onAbsorb(10000);
                invalidateBottomGlow();
            }
            // Each event restarts the 150 ms timeout, so it fires only after the crown stops.
            removeCallbacks(handler.rotaryScrollTimeoutHandler);
            float newPosition = getPosition();
            // For example, starting at 1.0, reaching 1.07 snaps forward to the next card, while
            // 1.04 waits for the timeout.
            if (Math.abs(newPosition - handler.startingPosition) > 0.06f) {
                // Leaving rotary mode makes the next event record a new starting position.
                handler.inRotaryMode = false;
                if (newPosition - handler.startingPosition > 0.0f) {
                    smoothScrollToNextPosition();
                } else {
                    smoothScrollToPreviousPosition();
                }
            } else {
                postDelayed(handler.rotaryScrollTimeoutHandler, 150);
            }
            // Consumed only when the stream moved.
            return newPosition != startPosition;
        }
        return false;
    }

    /**
     * Leaves ambient: the reverse of the module's exitInteractive steps. Cards leave ambient, the
     * previewer becomes interactive, a top item away from home may no longer hidey-peek, the
     * scrim takes the interactive colour and the clock is hidden.
     */
    public final void enterInteractiveMode() {
        // Drops children whose adapter position is gone, unless RecyclerView is animating, before
        // the cards leave ambient.
        clearStaleViews();
        itemAnimator.ambientMode = false;
        interactiveMode = true;
        setAmbientModeOnCards(false, lowBitAmbient);
        previewer.setInteractive(true);
        // Only when cards exist and the stream sits away from home.
        if (previewer.previewClient.hasCards() && !isInHomePosition()) {
            getMetadataForTopItem().mayHideyPeek = false;
        }
        background.scrimView.setBackgroundColor(background.context.getColor(R.color.w2_stream_clock_bgd));
        ((StreamLayoutManager) getLayoutManager()).showingClock = false;
        clock.hide();
    }

    /**
     * Every manager set here receives the shared previewer, update helper and entry callback plus
     * a fresh ScrollAdjuster; the cast accepts only a StreamLayoutManager.
     */
    @Override
    public final void setLayoutManager(RecyclerView.LayoutManager layout) {
        super.setLayoutManager(layout);

        StreamLayoutManager m = (StreamLayoutManager) layout;
        m.previewer = previewer;
        m.streamUpdateHelper = streamUpdateHelper;
        m.streamEntryCallback = streamEntryCallback;
        m.scrollAdjuster = new StreamLayout$ScrollAdjuster(this);
    }

    /**
     * With a launch transition and fast-forward asked, the transition is fast-forwarded and
     * reversed, and the reverse callback calls this again with false; only that call reaches the
     * card and goHome.
     */
    public final void onBackButtonPressed(boolean maybeFastForward) {
        if (maybeFastForward && launchTransition != null) {
            launchTransition.drawable.fastForward();
            launchTransition.drawable.reverse(() -> onBackButtonPressed(false));
            return;
        }

        // The card at the current index; null when no StreamCard holder is bound there, such as at
        // home.
        StreamCard topCard = getCardAtAdapterPosition(getClosestIndex());
        if (topCard != null) {
            topCard.onBackButtonPressed();
        }
        goHome();
    }

    /**
     * Cancels a pending rotary snap first, then jumps to home without animation; scrollToPosition
     * also posts onScrollSettled.
     */
    public final void goHome() {
        if (rotaryScrollHandler.inRotaryMode) {
            rotaryScrollHandler.cancelRotaryScrollTimeout();
        }
        scrollToPosition(-1 /* home */);
    }

    /**
     * Intercepts, and so withholds from children, every event while touches are ignored; otherwise
     * RecyclerView decides.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        StreamLayoutManager lm = (StreamLayoutManager) getLayoutManager();

        // Recovers when the manager holds a pending position but no layout is queued to apply it.
        if (lm.pendingPosition != null && !isLayoutRequested()) {
            Log.w("StreamLayout", "touch event received with pending position but no layout requested");
            requestLayout();
        }

        // A new gesture clears the flag set when stream mode entry was refused.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.ignoreCurrentTouchGesture = false;
        }
        if (ignoreTouchEvents()) {
            return true;
        } else {
            // Any touch that gets through cancels the rotary snap timeout.
            rotaryScrollHandler.cancelRotaryScrollTimeout();
            return super.onInterceptTouchEvent(event);
        }
    }

    /**
     * Consumes touches without scrolling while they are ignored, so the stream cannot move under
     * an animation.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.ignoreCurrentTouchGesture = false;
            // Cancel any animations on touch
            if (isSmoothScrolling()) {
                // A new touch stops a running scroll animation, whose end then skips
                // onScrollSettled.
                scrollAnimator.cancel();
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            lastTouchY = event.getY();
        }
        if (ignoreTouchEvents()) {
            return true;
        } else {
            rotaryScrollHandler.cancelRotaryScrollTimeout();
            return super.onTouchEvent(event);
        }
    }

    /**
     * True while the current gesture is flagged, the launch transition is showing, or a stream or
     * clock animation runs; used by both touch paths and dumpState.
     */
    private boolean ignoreTouchEvents() {
        return this.ignoreCurrentTouchGesture ||
                launchTransition != null && launchTransition.drawable.isShowing() ||
                isAnimatingStreamOrClock();
    }

    /**
     * Shared by touch blocking, layout suppression and update deferral, so any of these animations
     * holds all three off.
     */
    private boolean isAnimatingStreamOrClock() {
        return isAnimating() ||
                itemAnimator != null && itemAnimator.isAboutToAnimate() ||
                hideClockAnimator != null && hideClockAnimator.isStarted() ||
                clearAllAnimator != null && clearAllAnimator.isStarted() ||
                isEndElementAnimating();
    }

    /**
     * Only the holder at the closest index is checked, so an end element elsewhere does not count.
     */
    private boolean isEndElementAnimating() {
        StreamCardHolder viewHolder = (StreamCardHolder) findViewHolderForAdapterPosition(getClosestIndex());
        if (viewHolder != null && viewHolder.card instanceof StreamEndElement) {
            StreamEndElement endElement = (StreamEndElement) viewHolder.card;
            return endElement.fadeAnimator.isRunning() || endElement.clearAllIconDrawable.isRunning();
        }
        return false;
    }

    /**
     * Decides whether the stream claims a gesture: yes during a launch transition; with no peek,
     * whenever the stream is away from home; otherwise only for a touch inside the peek card's hit
     * rect.
     */
    @Override
    public final boolean onGestureRecognizerTouchEvent(MotionEvent event) {
        if (launchTransition != null && launchTransition.drawable.isShowing()) {
            return true;
        }
        rotaryScrollHandler.cancelRotaryScrollTimeout();
        StreamLayoutManager sm = (StreamLayoutManager) getLayoutManager();
        if (sm.getPeekPosition() == -1) {
            return getPosition() != -1;
        }

        float touchX = event.getX();
        float touchY = event.getY();

        StreamCard s = getCardAtAdapterPosition(0 /* peek */);
        // No bound peek card, or a container without a parent, cannot be hit.
        if (s == null) {
            return false;
        }
        View v = s.container;
        if (v.getParent() == null) {
            return false;
        }

        // Converts the touch from this view's coordinates into those of the container's parent,
        // which getHitRect uses, by walking up from that parent and subtracting each child offset
        // while adding each parent's scroll.
        float[] xy = {touchX, touchY};
        View child = (View) v.getParent();
        if (child != null) {
            ViewGroup parent = (ViewGroup) child.getParent();
            while (child != this && parent != null) {
                xy[0] += parent.getScrollX() - child.getX();
                xy[1] += parent.getScrollY() - child.getY();

                child = parent;
                parent = (ViewGroup) parent.getParent();
            }

            // Only a walk that reached this view counts; a container outside this hierarchy never
            // claims the touch.
            if (child == this) {
                // Found the child view
                Rect rect = new Rect();
                s.container.getHitRect(rect);
                return rect.contains((int) xy[0], (int) xy[1]);
            }
        }

        return false;
    }

    /**
     * Marks drag starts, settles on idle, and defers updates for any non-idle state.
     */
    @Override
    public final void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            // Recorded so idle can tell a drag that began at home.
            startDragPosition = getClosestIndex();
        }
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // On idle the stream settles to a card; a drag that began at home and ended on a card
            // logs a scroll_into_stream action when detailed logging is on.
            doSettleToNearest((StreamLayoutManager) getLayoutManager());

            if (startDragPosition == -1 &&
                getClosestIndex() != -1 &&
                homeVisitsLogger.isDetailedUserActionLoggingEnabled()) {
                GeneratedMessageLite.Builder builder =
                        StreamletLogFactory.createStreamletLog(
                                getCurrentStreamItem());
                ((Cw$CwStreamletLog$Builder) builder).setUserActionEvent("scroll_into_stream");
                homeVisitsLogger.logStreamletVisitEvent(builder);
            }
        } else {
            // Dragging or settling defers updates, and only the first closest index of this scroll
            // is kept; stopScroll clears it.
            setDeferUpdates(true,"scroll settling");
            if (scrollStartPosition == null) {
                scrollStartPosition = getClosestIndex();
            }
        }
    }

    /**
     * Every scroll step reports an unsettled position, so entry progress follows the finger.
     */
    @Override
    public final void onScrolled(int dx, int dy) {
        notifyScrollPosition(false);
    }

    /**
     * Jumps without animation, then posts onScrollSettled to snap and to update peek, previews and
     * listeners.
     */
    @Override
    public final void scrollToPosition(int position) {
        super.scrollToPosition(position);
        post(scrollToPositionRunnable);
    }

    /**
     * Ambient jumps instead of animating. When the manager returns null, startScrollAnimation only
     * cancels the previous animator.
     */
    @Override
    public final void smoothScrollToPosition(int position) {
        if (!interactiveMode) {
            scrollToPosition(position);
        } else {
            StreamLayoutManager sm = (StreamLayoutManager) getLayoutManager();
            ValueAnimator a = sm.createNonFlingAnimatorToPosition(position);
            startScrollAnimation(a);
        }
    }

    /**
     * True only while the current scroll animator runs; rotary input is dropped then and a down
     * touch cancels it.
     */
    public final boolean isSmoothScrolling() {
        return scrollAnimator != null && scrollAnimator.isRunning();
    }

    /**
     * Replaces RecyclerView's fling with a ValueAnimator: slow flings settle to the nearest card,
     * accessibility moves one boundary, and other flings follow a spline re-aimed to stop on a
     * card boundary. Returns true whenever vertical scrolling is possible.
     */
    @Override
    public final boolean fling(int velocityX, int velocityY) {
        boolean handled = true;
        RecyclerView.LayoutManager lm = getLayoutManager();

        if (!lm.canScrollVertically()) {
            return false;
        }

        StreamLayoutManager sm = (StreamLayoutManager) getLayoutManager();
        // Below the system minimum the fling counts as a release and settles.
        if (Math.abs(velocityY) < minFlingVelocity) {
            doSettleToNearest(sm);
        } else {
            // For example a velocity of 30000 with a maximum of 8000 becomes 8000.
            velocityY = MathUtil.clamp(velocityY, -maxFlingVelocity, maxFlingVelocity);

            ValueAnimator a;
            if (touchExplorationEnabled) {
                // In accessibility mode, do non-fling motion to the next card boundary
                a = sm.createNonFlingAnimatorToPosition(sm.getNextSettlingPoint(velocityY > 0));
            } else {
                // Else do the natural fling motion
                Context context = getContext();
                // Negative positions are home or the peek.
                boolean isPeeking = StreamLayout.this.getPosition() < 0.f;
                // A positive velocity from a negative position is capped at offset 0, the peek
                // item; any other fling keeps the full range.
                boolean limitToPeekItem = velocityY > 0 ? isPeeking : false;
                SnappingFlinger flinger = new SnappingFlinger(context, sm.destinationCalculator$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FDLNM8TBCCKNN6T3ICLGMQBQLDPKMCRRIDL9MSOBGE1KMSPQ4CLPN8QBEC5Q6IRRE8DGMOORLDHGN8RRI7C______0);
                flinger.flingFriction = 0.075f;
                SnappingFlingerDestinationCalculator calculator = sm.destinationCalculator$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FDLNM8TBCCKNN6T3ICLGMQBQLDPKMCRRIDL9MSOBGE1KMSPQ4CLPN8QBEC5Q6IRRE8DGMOORLDHGN8RRI7C______0;
                // Offsets are pixels at one screen height per position, from home at minus one
                // screen to the last item; for example 400 px screens and 5 items give min -400
                // and max 1600.
                calculator.childSize = sm.screenHeightPx;
                calculator.min = -calculator.childSize;
                calculator.max = limitToPeekItem ? 0 : (sm.getItemCount() - 1) * sm.screenHeightPx;
                // Current offset in pixels; for example position 1.5 on 400 px screens gives 600.
                int startOffset = (int) (sm.position * sm.screenHeightPx);
                // Zero distance and duration stand when the start lies outside the range, giving
                // an animator that does not move.
                flinger.duration = 0;
                flinger.distance = 0;
                SnappingFlingerDestinationCalculator destination = flinger.destinationCalculator;
                if (startOffset <= destination.max && startOffset >= destination.min) {
                    flinger.duration = flinger.calculateSplineDuration(velocityY);
                    flinger.distance = flinger.calculateSplineDistance(velocityY);
                    int endOffset = flinger.distance + startOffset;
                    // For example start 600, natural distance 500 and 400 px screens end at 1100,
                    // which rounds to 1200, so the target distance becomes 600.
                    if (endOffset > destination.max || endOffset % destination.childSize != 0) {
                        // Pick the velocity whose fling ends exactly on the nearest card boundary
                        int snappedDistance = Math.min(destination.max,
                                Math.round((float) endOffset / destination.childSize)
                                        * destination.childSize) - startOffset;
                        // Inverts the spline distance relation: (|distance| / coeff) raised to
                        // (rate - 1) / rate, scaled by coeff, divided by 0.35 and signed like the
                        // distance.
                        double coeff = flinger.flingFriction * flinger.physicalCoeff;
                        int snappedVelocity = (int) (coeff
                                * Math.exp(Math.log(Math.abs(snappedDistance) / coeff)
                                        / (SnappingFlinger.DECELERATION_RATE
                                                / (SnappingFlinger.DECELERATION_RATE - 1.0)))
                                / 0.35f * Math.signum(snappedDistance));
                        // Recomputed only when the snapped velocity differs; otherwise the natural
                        // duration and distance stand.
                        if (snappedVelocity != velocityY) {
                            flinger.duration = flinger.calculateSplineDuration(snappedVelocity);
                            flinger.distance = flinger.calculateSplineDistance(snappedVelocity);
                        }
                    }
                }
                // Animated values are pixel offsets from 0 to the distance, shaped by the flinger
                // as interpolator; the manager also registers the animator.
                a = new ValueAnimator();
                a.setInterpolator(flinger);
                a.setIntValues(0, flinger.distance);
                a.setDuration(flinger.duration);
                sm.addScrollListener(a);
            }

            startScrollAnimation(a);
        }

        return handled;
    }

    /**
     * Settles the stream after a release, or lifts the scroll deferral at once when there is
     * nothing to animate.
     */
    private void doSettleToNearest(StreamLayoutManager lm) {
        ValueAnimator a;
        if (touchExplorationEnabled) {
            // In accessibility mode, settle to the original start position for maximum predictibility
            float startPosition = scrollStartPosition != null ? scrollStartPosition : getClosestIndex();
            float targetPosition;
            // Back at the start it stays; otherwise it moves one boundary in the direction
            // travelled, so start 2 at position 2.3 moves forward.
            if (startPosition == lm.getPosition()) {
                targetPosition = startPosition;
            } else {
                targetPosition = lm.getNextSettlingPoint(startPosition < lm.getPosition());
            }
            a = lm.createNonFlingAnimatorToPosition(targetPosition);
        } else {
            // Else settle to the nearest card
            a = lm.createNonFlingAnimatorToPosition(lm.getNearestSettlingPoint());
        }

        // With a null animator onScrollSettled never runs, so the settling deferral is lifted here
        // instead.
        startScrollAnimation(a);
        // Reports the position before the animation as unsettled.
        notifyScrollPosition(false);

        if (a == null) {
            setDeferUpdates(false, "scroll settling");
        }
    }

    /**
     * Makes the given animator the only scroll animation; a null argument just cancels the current
     * one.
     */
    public final void startScrollAnimation(ValueAnimator a) {
        Animator oldAnimator = scrollAnimator;
        // Swapped before cancelling, so the old animator's end callback sees it is no longer
        // current and skips onScrollSettled.
        scrollAnimator = a;

        if (oldAnimator != null) {
            oldAnimator.cancel();
        }

        if (a != null) {
            setDeferUpdates(true,"scroll animation");

            // Holds the last applied animated value, so each frame scrolls only by the difference.
            StreamScrollAnimationListener finishListener =
                    new StreamScrollAnimationListener(this);
            a.addListener(new SimpleAnimatorListener() {
                @Override
                public final void onAnimationEnd(Animator animator) {
                    if (a == scrollAnimator) {
                        onScrollSettled();
                    }
                }
            });
            a.addUpdateListener(animator -> {
                int updatedPosition = (int) animator.getAnimatedValue();
                // Frames during a layout pass are skipped without advancing lastPosition, so the
                // next frame scrolls the combined difference: from 100, a skipped 150 then 210
                // scrolls by 110.
                if (!finishListener.streamLayout.isComputingLayout()) {
                    if (updatedPosition != finishListener.lastPosition) {
                        finishListener.streamLayout.scrollBy(0,
                            updatedPosition - finishListener.lastPosition);
                        finishListener.lastPosition = updatedPosition;
                    }
                }
            });
            a.start();
        }
    }

    /**
     * Ends any scroll, drops the animator and the recorded start, and lifts scroll deferral except
     * at the peek.
     */
    @Override
    public final void stopScroll() {
        super.stopScroll();
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        // Null also makes isSmoothScrolling false.
        scrollAnimator = null;

        // Deferral stays on while resting at the peek position; elsewhere it is lifted, which may
        // post a held update.
        if (deferUpdates && !isInPeekPosition()) {
            setDeferUpdates(false, "stopping scroll");
        }
        // The next scroll records a fresh start index.
        scrollStartPosition = null;
        if (scrollBarDecorator != null && isAttachedToWindow()) {
            scrollBarDecorator.fadeOutScrollBar();
        }
    }

    /**
     * Runs after every current scroll animation ends and after every jump; it snaps if needed,
     * clears peeking off the peek position, reports the settled position, syncs preview metadata
     * and the hidey-peek timer, reports the centered item and ends with stopScroll.
     */
    final void onScrollSettled() {
        StreamLayoutManager layoutManager = (StreamLayoutManager) getLayoutManager();

        // Passed on so the manager knows whether it is already inside a layout pass.
        boolean inLayout = isComputingLayout();

        if (!layoutManager.isSettled()) {
            layoutManager.scrollToPosition(layoutManager.getNearestSettlingPoint(), inLayout);
            // The peek height is reset when the snap target is not the peek position.
            if (layoutManager.pendingPosition != (float) layoutManager.getPeekPosition()) {
                layoutManager.setPeekHeight(0);
            }
        }

        // Off the peek position, the peek card stops peeking and loses its click action.
        if (!isInPeekPosition()) {
            StreamCardHolder cardHolder = (StreamCardHolder) findViewHolderForLayoutPosition(0 /* peek */);
            StreamCard peekCard = getCardForHolder(cardHolder);
            if (peekCard != null) {
                peekCard.peekClickRunnable = null;
                peekCard.setPeeking(false);
            }
        }

        notifyScrollPosition(true);

        // The top item's metadata records whether the stream settled at home.
        if (previewer.interactive && previewer.previewClient.hasCards()) {
            previewer.previewClient.streamLayout.getMetadataForTopItem()
                    .setWasPushedDown(previewer.previewClient.streamLayout.isInHomePosition());
        }
        HideyPeekController hideyPeekController = previewer.previewClient.hideyPeekController;

        // The hidey-peek timer runs only while resting at the peek position.
        if (hideyPeekController.streamLayout.isInPeekPosition()) {
            hideyPeekController.timer.start();
        } else {
            hideyPeekController.timer.cancel();
        }

        StreamItem item = getCurrentStreamItem();
        if (item != null) {
            if (this.onItemCenteredListener != null) {
                this.onItemCenteredListener.onStreamItemCentered(item);
            }

            // Once an item is centered interactively, the top item may no longer hidey-peek.
            if (interactiveMode) {
                StreamItemMetadata metadata = getMetadataForTopItem();
                metadata.setMayHideyPeek(false);
            }
        }

        // Lifts scroll deferral, unless at the peek, and clears the start index.
        stopScroll();
    }

    /**
     * Maps the raw position into the range the listener expects before reporting it.
     */
    private void notifyScrollPosition(boolean isSettled) {
        float position = getPosition();

        if (Log.isLoggable("StreamLayout", Log.DEBUG)) {
            Log.d("StreamLayout", "notifyScrollPosition " + position);
        }
        // Negative positions are scaled by the peek position and clamped at -1; with a peek of
        // -0.4, raw -0.2 reports -0.5 and anything at or below -0.4 reports -1.
        if (position < 0) {
            StreamLayoutManager layoutManager = (StreamLayoutManager) getLayoutManager();
            float peekPos = layoutManager.getPeekPosition();
            if (peekPos != -1) {
                position = Math.max(-1, -(position / peekPos));
            }
            // Once settled, values within 0.1 of -1, such as -0.95, snap to exactly -1.
            if (isSettled && (Math.abs(position + 1) < 0.1f)) {
                position = -1f;
            }
        }

        notifyScrollPosition(position);
    }

    /**
     * Emits stream entry progress and drives stream mode: at or below -0.9 it exits the mode,
     * above that it tries to enter, and a refused entry drops the gesture and sends the stream
     * home.
     */
    final void notifyScrollPosition(float position) {
        if (position != this.lastPosition) {
            this.lastPosition = position;
            StreamLayout$OnPositionChangeListener positionChangeListener = this.onPositionChangeListener;
            if (positionChangeListener != null) {
                float previousPosition = positionChangeListener.prevPosition;

                float scrollPercent = position;
                if (scrollPercent != previousPosition) {
                    final ModuleBus bus = positionChangeListener.moduleBus;
                    // Progress is sent only while either value is negative, as position + 1
                    // clamped to 0..1; -0.3 sends 0.7, and moving from -0.2 to 0.5 sends 1.
                    if ((previousPosition < 0) || (scrollPercent < 0)) {
                        UiModeEntryProgressEvent.emitEvent(
                                UiMode.MODE_STREAM,
                                MathUtil.clamp(scrollPercent + 1, 0f, 1f),
                                bus);
                    }

                    boolean exiting = scrollPercent <= -0.9f;

                    // Exit applies in status 1 or 2, so a refused entry is reset as well and can
                    // be tried again.
                    if (exiting && (positionChangeListener.status == 1 ||
                            positionChangeListener.status == 2)) {
                        positionChangeListener.status = 0;
                        bus.exitUiMode(UiMode.MODE_STREAM);
                    } else if (!exiting && positionChangeListener.status == 0) {
                        if (bus.tryEnterUiMode(UiMode.MODE_STREAM,
                                positionChangeListener.closeTransition)) {
                            positionChangeListener.status = 1;
                        } else {
                            positionChangeListener.status = 2;
                            StreamLayout streamLayout = positionChangeListener.streamLayout;
                            // Drops the rest of this gesture; the next ACTION_DOWN clears it.
                            streamLayout.ignoreCurrentTouchGesture = true;
                            RotaryScrollHandler rs = streamLayout.rotaryScrollHandler;
                            rs.cancelRotaryScrollTimeout();

                            // Something else is top-level, so go home.
                            streamLayout.stopScroll();
                            positionChangeListener.streamLayout.goHome();
                        }
                    }
                }
                positionChangeListener.prevPosition = scrollPercent;
            }
        }

        // The clock is hidden at every nonzero position, repeats included.
        if (position != 0) {
            clock.hide();
        }
    }

    /**
     * Raw count from the adapter listener for a StreamAdapter, the plain item count for any other
     * adapter, and 0 with none.
     */
    public final int getRawItemCount() {
        RecyclerView.Adapter a = this.getAdapter();
        return a != null ? a instanceof StreamAdapter ? ((StreamAdapter) a).adapterListener.getRawItemCount() : a
                .getItemCount() : 0;
    }

    private int getItemCount() {
        RecyclerView.Adapter a = this.getAdapter();
        return a != null ? a.getItemCount() : 0;
    }

    /**
     * -1 means home.
     */
    public final int getClosestIndex() {
        return ((StreamLayoutManager) getLayoutManager()).getCurrentIndex();
    }

    public final float getPosition() {
        return ((StreamLayoutManager) getLayoutManager()).getPosition();
    }

    /**
     * null at home and at indexes at or beyond the raw item count.
     */
    private StreamItem getCurrentStreamItem() {
        int position = getClosestIndex();
        return position != -1 && position < getRawItemCount() ?
                getStreamItem(position) :
                null;
    }

    public final StreamItem getStreamItem(int index) {
        StreamAdapter a = adapter;
        return a != null ? a.getStreamItem(index) : null;
    }

    public final boolean isInHomePosition() {
        return getClosestIndex() == -1;
    }

    public final boolean isInPeekPosition() {
        return ((StreamLayoutManager) getLayoutManager()).isInPeekPosition();
    }

    /**
     * Bound children are updated now, and the adapter flags cover cards bound later. Each child is
     * taken to hold a StreamCardHolder.
     */
    final void setAmbientModeOnCards(boolean inAmbient, boolean showDebugTopRule) {
        for (int i = 0; i < this.getChildCount(); i++) {
            StreamElement s = getCardForView(getChildAt(i));
            s.setAmbientMode(inAmbient, showDebugTopRule);
        }

        StreamAdapter a = adapter;
        if (a != null) {
            a.ambientMode = inAmbient;
            a.lowBitAmbient = showDebugTopRule;
        }
    }

    final StreamCard getCardAtAdapterPosition(int adapterPosition) {
        StreamCardHolder holder = (StreamCardHolder) findViewHolderForAdapterPosition(
                adapterPosition);
        return getCardForHolder(holder);
    }

    /**
     * null for a missing holder or for one whose element is not a StreamCard.
     */
    private static StreamCard getCardForHolder(StreamCardHolder holder) {
        return (StreamCard) ((holder != null) ? (holder.card instanceof StreamCard ? holder
                .card : null) : null);
    }

    final StreamElement getCardForView(View view) {
        return ((StreamCardHolder) getChildViewHolder(view)).card;
    }

    /**
     * Sets or lifts the explicit deferral; only lifting it may post a held update.
     */
    public final void setDeferUpdates(boolean deferUpdates, String reason) {
        if (!BuildUtils.IS_USER_BUILD) {
            Log.d("StreamLayout",
                    (deferUpdates ? "Deferring updates: " : "No longer deferring updates: ") + reason);
        }

        // A single flag, not a count, so any caller passing false lifts deferral for all explicit
        // reasons.
        this.deferUpdates = deferUpdates;

        // Lifting passes the previous reason for logging; the held update still posts only if
        // nothing else defers.
        String oldReason = this.explicitDeferUpdatesReason;
        this.explicitDeferUpdatesReason = reason;
        if (!deferUpdates) {
            maybePostDeferredUpdateCallback(oldReason);
        }
    }

    /**
     * Called by each deferral source when it ends; the reason is used only for logging. The held
     * update is posted to the main thread and the slot cleared, so it runs once.
     */
    final void maybePostDeferredUpdateCallback(String reason) {
        if (!BuildUtils.IS_USER_BUILD) {
            Log.d("StreamLayout", "Maybe posting deferred update: " + reason);
        }

        if (!shouldDeferUpdate() && deferredUpdateCallback != null) {
            if (!BuildUtils.IS_USER_BUILD) {
                Log.d("StreamLayout", "Posting deferred update: " + deferredUpdateReason);
            }
            post(deferredUpdateCallback);
            deferredUpdateCallback = null;
            deferredUpdateCallbackTimestamp = null;
        }
    }

    /**
     * Contract for update producers: true means the callback is held and will be posted later,
     * false means apply the update now. A newer held callback replaces the previous one.
     */
    @Override
    public final boolean shouldDeferUpdate(Runnable updateCallback) {
        // Checked before deferring again. Each newly held update resets the timestamp, so the
        // limit counts from the latest one.
        if (deferredUpdateCallbackTimestamp != null && SystemClock.elapsedRealtime() -
                deferredUpdateCallbackTimestamp > deferUpdatesWatchdogThresholdMs) {
            throw new IllegalStateException("Updates deferred too long, reason: " +
                    getDeferredUpdateReason());
        }

        if (shouldDeferUpdate()) {
            deferredUpdateCallback = updateCallback;
            deferredUpdateCallbackTimestamp = SystemClock.elapsedRealtime();
            if (!BuildUtils.IS_USER_BUILD) {
                deferredUpdateReason = getDeferredUpdateReason();
                Log.d("StreamLayout", "Deferring update: " + deferredUpdateReason);
            }
            return true;
        } else {
            // Not deferring drops any held callback.
            deferredUpdateCallback = null;
            deferredUpdateCallbackTimestamp = null;
            return false;
        }
    }

    /**
     * The explicit reason comes first; the rest follow the checks of isAnimatingStreamOrClock,
     * then the notification settings pause.
     */
    private String getDeferredUpdateReason() {
        if (explicitDeferUpdatesReason != null) {
            return explicitDeferUpdatesReason;
        } else if (isAnimating()) {
            return "recyclerview animating";
        } else if (itemAnimator != null && itemAnimator.isAboutToAnimate()) {
            return "itemanimator about to animate";
        } else if (hideClockAnimator != null && hideClockAnimator.isStarted()) {
            return "hide clock animating";
        } else if (clearAllAnimator != null && clearAllAnimator.isStarted()) {
            return "clear all animating";
        } else if (isEndElementAnimating()) {
            return "end element animating";
        } else if (updatesSuspendedForNotificationSettingsUi) {
            return "notification settings";
        }
        return "unknown reason";
    }

    private boolean shouldDeferUpdate() {
        return deferUpdates ||
                updatesSuspendedForNotificationSettingsUi ||
                isAnimatingStreamOrClock();
    }

    /**
     * Clicks the centered card's contents as if tapped; false at home, past the last item, or when
     * no StreamCard is bound there.
     */
    @Override
    public final boolean navigateIn() {
        int closestIndex = getClosestIndex();
        if (closestIndex != -1 && closestIndex < getItemCount()) {
            StreamCard card = getCardAtAdapterPosition(getClosestIndex());
            if (card != null) {
                card.contentsClickListener.onClick(card.container);
                return true;
            }
        }
        return false;
    }

    /**
     * Past the last item it shows the bottom glow instead; it returns true in both cases, so the
     * input is always consumed.
     */
    @Override
    public final boolean smoothScrollToNextPosition() {
        if (getClosestIndex() + 1 < getItemCount()) {
            smoothScrollToPosition(getClosestIndex() + 1);
        } else {
            auxiliaryEdgeGlowBottom.onAbsorb(10000);
            invalidateBottomGlow();
        }
        return true;
    }

    /**
     * From card 0 this scrolls to home at -1; at home it returns false and does nothing.
     */
    @Override
    public final boolean smoothScrollToPreviousPosition() {
        if (getClosestIndex() >= 0) {
            smoothScrollToPosition(getClosestIndex() - 1);
            return true;
        }
        return false;
    }

    /**
     * Jumps home and clears the adapter, animating the end element's removal first when it is the
     * current card.
     */
    @Override
    public final void clearAll() {
        // Looked up before the jump home, while the closest index still points at the current
        // card.
        StreamCardHolder endCard =
                (StreamCardHolder) findViewHolderForAdapterPosition(getClosestIndex());

        scrollToPosition(-1 /* home */);

        // The adapter is cleared only when the removal ends; until then clearAllAnimator blocks
        // touches and defers updates.
        if (endCard != null && endCard.card instanceof StreamEndElement) {
            clearAllAnimator = animateRemoval(endCard.card);
            clearAllAnimator.addListener(new SimpleAnimatorListener() {
                @Override
                public final void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    adapter.clearAll();

                    clearAllAnimator = null;
                    maybePostDeferredUpdateCallback("clear all animating");
                }
            });

            endCard.card.setCentered(false, false);
            clearAllAnimator.start();
        } else {
            // Without an end element the adapter clears at once and any held update may post.
            adapter.clearAll();
            maybePostDeferredUpdateCallback("clear all animating");
        }
    }

    /**
     * Lets a held update post once the end element's fade or icon animation no longer defers it.
     */
    @Override
    public final void endElementAnimationFinished() {
        maybePostDeferredUpdateCallback("end element animating");
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);

        if (!auxiliaryEdgeGlowBottom.isFinished()) {
            int restoreCount = canvas.save();
            int width = getWidth();
            int height = getHeight();
            // Translating then rotating 180 degrees about (width, 0) maps the glow's top edge onto
            // the bottom edge, flipped.
            canvas.translate(-width, height);
            canvas.rotate(180, width, 0);
            auxiliaryEdgeGlowBottom.setSize(width, height);
            // true means the glow still animates, so another frame is requested.
            if (auxiliaryEdgeGlowBottom.draw(canvas)) {
                invalidateBottomGlow();
            }
            canvas.restoreToCount(restoreCount);
        }
    }

    /**
     * Invalidates only the strip the glow can cover, falling back to the full height when its max
     * height is 0; height 400, padding 10 and glow 120 give rows 270 to 400.
     */
    final void invalidateBottomGlow() {
        int glowHeight = auxiliaryEdgeGlowBottom.getMaxHeight();
        if (glowHeight == 0) {
            glowHeight = getHeight();
        }
        invalidate(0, getHeight() - getPaddingBottom() - glowHeight, getWidth(),
                getHeight());
    }

    /**
     * Only the centered card's accessibility events reach the parent; the rest are dropped.
     */
    @Override
    public final boolean onRequestSendAccessibilityEvent(View child,
            AccessibilityEvent event) {
        return getCardForView(child).isCentered() ?
                super.onRequestSendAccessibilityEvent(child, event) :
                false;
    }

    /**
     * Metadata for adapter position 0, the top item; null without an adapter.
     */
    public final StreamItemMetadata getMetadataForTopItem() {
        return adapter != null ?
                adapter.adapterListener.getMetadata(0) :
                null;
    }

    @Override
    public final void itemAnimationsStarted() {
        scrollBarDecorator.fadeInScrollBar();
    }

    /**
     * The reason matches the item animator's deferral reason and is used only for logging.
     */
    @Override
    public final void itemAnimationsFinished() {
        maybePostDeferredUpdateCallback("itemanimator about to animate");
        scrollBarDecorator.fadeOutScrollBar();
    }

    @Override
    public final boolean isCurrentPosition(int adapterPosition) {
        return getClosestIndex() == adapterPosition;
    }

    /**
     * Builds a removal animator whose frames the manager applies to the card; the caller starts
     * it.
     */
    @Override
    public final StreamCardAnimator animateRemoval(StreamElement card) {
        // Exactly -1 means the removal starts at home.
        boolean animateSelection = this.getPosition() == -1;
        StreamLayoutManager layoutManager = (StreamLayoutManager) getLayoutManager();
        // A posted layout is dropped and the removal is applied at progress 0 before the animator
        // exists; each frame then reapplies it with its progress.
        layoutManager.removeCallbacks(layoutManager.requestLayoutRunnable);
        layoutManager.updateCardRemoval(card, 0, false);

        final StreamCardAnimator animator = new StreamCardAnimator(
                (progress, lastFrame) -> layoutManager.updateCardRemoval(
                        card, progress, lastFrame));

        // From home the animation lasts 450 ms and reports positions from 0 down to -1, -0.5
        // halfway, while requestLayout and onLayout are suppressed.
        if (animateSelection) {
            lastCardRemovalAnimator = animator;
            animator.setDuration(450L);
            animator.addUpdateListener(
                    valueAnimator -> notifyScrollPosition(-valueAnimator.getAnimatedFraction()));
            animator.addListener(new SimpleAnimatorListener() {
                @Override
                public final void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    lastCardRemovalAnimator = null;
                }
            });
        }

        return animator;
    }

    /**
     * Same setup as removal: the posted layout is dropped, entry is applied at progress 0, then
     * each frame updates it; no duration or position reporting is set here.
     */
    @Override
    public final StreamCardAnimator animateNewCardEntry(StreamCard card) {
        StreamLayoutManager layoutManager = (StreamLayoutManager) getLayoutManager();
        layoutManager.removeCallbacks(layoutManager.requestLayoutRunnable);
        layoutManager.updateNewCardEntry(card, 0, false);

        final StreamCardAnimator animator = new StreamCardAnimator(
                (progress, lastFrame) -> layoutManager.updateNewCardEntry(
                        card, progress, lastFrame));
        return animator;
    }

    /**
     * Requests are dropped, not queued, while animations run or a removal animates from home, and
     * before a layout manager is set; onInterceptTouchEvent re-requests layout for an unapplied
     * pending position.
     */
    @Override
    public final void requestLayout() {
        if (this.getLayoutManager() != null &&
                !this.isAnimatingStreamOrClock() &&
                this.lastCardRemovalAnimator == null) {
            super.requestLayout();
        }
    }

    /**
     * Stale views are cleared on every pass, even when the layout itself is skipped for
     * animations.
     */
    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        clearStaleViews();

        if (!this.isAnimatingStreamOrClock() && this.lastCardRemovalAnimator == null) {
            super.onLayout(changed, l, t, r, b);
        }
    }

    /**
     * Skipped while RecyclerView animates. Otherwise each child becomes recyclable again and
     * children with adapter position -1 are removed; i steps back because removal shifts later
     * children down.
     */
    final void clearStaleViews() {
        RecyclerView.ViewHolder viewHolder;
        if (!isAnimating()) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                viewHolder = getChildViewHolder(child);
                if (viewHolder != null) {
                    if (!viewHolder.isRecyclable()) {
                        viewHolder.setIsRecyclable(true);
                    }

                    if (viewHolder.getAdapterPosition() == -1) {
                        ((StreamLayoutManager) getLayoutManager()).removeView(child);
                        i--;
                    }
                }
            }
        }
    }

    /**
     * Writes deferral, touch and animation state, the view holders, adapter and layout manager,
     * the previewer's preview logs, the rotary handler, launch transition and scroll bar.
     */
    @Override
    public final void dumpState(IndentingPrintWriter pw, boolean isVerbose) {
        RecyclerView.ViewHolder viewHolder;
        pw.println("StreamLayout");
        pw.increaseIndent();
        pw.printPair("deferUpdates", this.deferUpdates);
        pw.printPair("lastPosition", this.lastPosition);
        pw.printPair("interactiveMode", this.interactiveMode);
        pw.printPair("touchExplorationEnabled", this.touchExplorationEnabled);
        pw.printPair("deferredUpdateCallbackTimestamp", this.deferredUpdateCallbackTimestamp);
        pw.printPair("updatesSuspendedForNotificationSettingsUi",
                updatesSuspendedForNotificationSettingsUi);
        pw.print("\n");
        pw.printPair("ignoreTouchEvents", this.ignoreTouchEvents());
        pw.printPair("ignoreCurrentTouchGesture", this.ignoreCurrentTouchGesture);
        pw.print("\n");
        boolean isAnimating = this.isAnimating();
        pw.printPair("isAnimating", isAnimating);
        boolean clockStarted =
                this.hideClockAnimator == null ? false : this.hideClockAnimator.isStarted();
        pw.printPair("hideClockAnimator started", clockStarted);
        boolean clockRunning =
                this.hideClockAnimator == null ? false : this.hideClockAnimator.isRunning();
        pw.printPair("hideClockAnimator running", clockRunning);
        pw.printPair("mScrollAnimator running",
                this.scrollAnimator != null && this.scrollAnimator.isRunning());
        pw.print("\n");
        if (this.itemAnimator != null) {
            pw.println("itemAnimator");
            this.itemAnimator.dumpState(pw, isVerbose);
        }
        pw.println("View holders:");
        pw.increaseIndent();
        int m = 0;

        int n = this.getChildCount();
        while (m < n) {
            View view = this.getChildAt(m);
            viewHolder = this.getChildViewHolder(view);
            if (viewHolder != null) {
                pw.println(viewHolder);
            }

            ++m;
        }

        pw.decreaseIndent();
        if (this.adapter != null) {
            this.adapter.dumpState(pw, isVerbose);
        }

        ((StreamLayoutManager) this.getLayoutManager()).dumpState(pw, isVerbose);

        StreamPreviewer previewer = this.previewer;
        pw.println("StreamPreviewer");
        pw.increaseIndent();
        pw.printPair("mode", previewer.streamPreviewModeLogic.mode);
        pw.printPair("mInteractive", previewer.interactive);
        pw.printPair("paused", previewer.paused);
        // Items whose preview log was already printed
        Set<Object> dumpedItems = new HashSet<>();
        if (previewer.previewClient.hasCards()) {
            StreamItemMetadata topItem = previewer.previewClient.streamLayout.getMetadataForTopItem();
            pw.printPair("top-item-metadata", topItem.toString());
            pw.println("top-item preview log:");
            pw.increaseIndent();
            dumpedItems.add(topItem);
            topItem.dumpPreviewLog(pw);
            pw.decreaseIndent();
            if (topItem.equals(previewer.lastPreviewedItem)) {
                pw.println("top-item was last to preview");
            }
            if (topItem.equals(previewer.lastPeekedItem)) {
                pw.println("top-item was last to peek");
            }
        }
        if (!dumpedItems.contains(previewer.lastPreviewedItem)) {
            if (previewer.lastPreviewedItem == null) {
                pw.println("no items have previewed");
            } else {
                pw.println("last-previewed-item's preview log:");
                pw.increaseIndent();
                // Missing metadata for the id means the item left the stream; its log is still
                // printed.
                if (previewer.previewClient.getMetadata(previewer.lastPreviewedItem.id) == null) {
                    pw.println("last-previewed-item is no longer in the stream");
                }
                dumpedItems.add(previewer.lastPreviewedItem);
                previewer.lastPreviewedItem.dumpPreviewLog(pw);
                pw.decreaseIndent();
                if (previewer.lastPreviewedItem.equals(previewer.lastPeekedItem)) {
                    pw.println("last-previewed-item was last to peek");
                }
            }
        }
        if (!dumpedItems.contains(previewer.lastPeekedItem)) {
            if (previewer.lastPeekedItem == null) {
                pw.println("no items have peeked");
            } else {
                pw.println("last-peeked-item's preview log:");
                pw.increaseIndent();
                if (previewer.previewClient.getMetadata(previewer.lastPeekedItem.id) == null) {
                    pw.println("last-peeked-item is no longer in the stream");
                }
                dumpedItems.add(previewer.lastPeekedItem);
                previewer.lastPeekedItem.dumpPreviewLog(pw);
                pw.decreaseIndent();
            }
        }
        pw.print("\n");
        pw.decreaseIndent();

        this.rotaryScrollHandler.dumpState(pw, isVerbose);
        if (this.launchTransition != null) {
            this.launchTransition.drawable.dumpState(pw, isVerbose);
        }

        ScrollBarHelper scrollBarDecorator = this.scrollBarDecorator;
        pw.println("ScrollBarHelper");
        pw.increaseIndent();
        pw.printPair("inAmbient", scrollBarDecorator.inAmbient);
        pw.printPair("scrollBarAlpha", scrollBarDecorator.scrollBarAlpha);
        pw.printPair("scrollBarMaxAlpha", scrollBarDecorator.scrollBarMaxAlpha);
        pw.printPair("fadeOutDisabled", scrollBarDecorator.fadeOutDisabled);
        pw.decreaseIndent();
        pw.decreaseIndent();
    }

    /**
     * Pausing with updatePreviews also suspends updates for the notification settings; pausing
     * without it keeps any earlier suspension. Unpausing clears it and lets a held update post.
     */
    public final void setPaused(boolean paused, boolean updatePreviews) {
        previewer.paused = paused;
        streamUpdateHelper.paused = paused;

        if (paused && updatePreviews) {
            this.updatesSuspendedForNotificationSettingsUi = true;
        }

        if (!paused) {
            updatesSuspendedForNotificationSettingsUi = false;
            maybePostDeferredUpdateCallback(
                    "notification settings");
        }
    }

    /**
     * The cast rejects any other manager type; null before one is set.
     */
    @Override
    public final RecyclerView.LayoutManager getLayoutManager() {
        return (StreamLayoutManager) super.getLayoutManager();
    }
}
