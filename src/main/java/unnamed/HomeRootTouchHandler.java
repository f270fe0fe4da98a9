/*
 * Funnels every touch on the home root view into a GestureController and posts interaction events
 * on the UiModeController bus. The first touch after a reset posts InteractivityEvent. Each
 * ACTION_DOWN stops ancestors from intercepting the gesture, sets the pending recognizers for the
 * current UI mode and, when armed, posts FirstTouchEvent once. A ScreenOffEvent resets the
 * interactivity flag and arms the first-touch event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.clockwork.sysui.events.FirstTouchEvent;
import com.google.android.clockwork.sysui.events.InteractivityEvent;
import com.google.android.clockwork.sysui.events.ScreenOffEvent;
import com.google.android.clockwork.sysui.events.UiModeChangeEvent;
import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;

public final class HomeRootTouchHandler
        implements View.OnTouchListener,
        RecognizerRegistrar,
        TouchListener,
        EventBusListener,
        StateDumpable {
    private final UiModeController eventBus;
    private final View homeRootView;
    private final GestureController delegate;
    private boolean interactivitySent;
    /**
     * Starts false, so FirstTouchEvent is posted only after resetTouchState(true), as on screen
     * off.
     */
    private boolean firstTouchPending = false;

    public HomeRootTouchHandler(UiModeController eventBus, HomeRootView homeRootView, GestureController recognizerRegistry) {
        this.interactivitySent = false;
        this.eventBus = eventBus;
        this.homeRootView = homeRootView;
        this.delegate = recognizerRegistry;
        // Hooks itself into the view both as its touch handler and as its OnTouchListener, and
        // subscribes to the bus, so it is live as soon as it is built.
        homeRootView.touchHandler = this;
        homeRootView.setOnTouchListener(this);
        eventBus.register(this);
    }

    private final boolean handleTouch(MotionEvent motionEvent) {
        if (!interactivitySent) {
            eventBus.postEvent(InteractivityEvent.instance);
            interactivitySent = true;
        }
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Requested on every ACTION_DOWN, because the disallow request lasts only for the
            // current gesture.
            homeRootView.getParent().requestDisallowInterceptTouchEvent(true);
            delegate.setPendingRecognizers(eventBus.getUiMode());
            if (this.firstTouchPending) {
                eventBus.postEvent(FirstTouchEvent.instance);
                this.firstTouchPending = false;
            }
        }
        return delegate.onTouchEvent(motionEvent);
    }

    @Override
    public final void register(DisplayMode displayMode, GestureRecognizer gestureRecognizer, int i) {
        delegate.register(displayMode, gestureRecognizer, i);
    }

    public final void resetTouchState(boolean z) {
        interactivitySent = false;
        this.firstTouchPending = z;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return handleTouch(motionEvent);
    }

    @Override
    public final void dumpState(IndentingPrinter indentingPrinter, boolean z) {
        delegate.dumpState(indentingPrinter, z);
    }

    @Subscriber
    public void onScreenOff(ScreenOffEvent screenOffEvent) {
        resetTouchState(true);
    }

    @Subscriber
    public void onUiModeChange(UiModeChangeEvent uiModeChangeEvent) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Always consumes the event, whatever the delegate returns, so the rest of the gesture
        // keeps arriving here. onTouchEvent instead passes the delegate's result back.
        handleTouch(motionEvent);
        return true;
    }
}
