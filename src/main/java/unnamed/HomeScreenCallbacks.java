/*
 * Declares what a home-screen component offers its host. It covers queries on whether a
 * DisplayMode can be entered (plain, at an int, or from a point), named actions, interactivity,
 * ambient and data events, and touch interception. It also covers lifecycle calls, memory
 * trimming, card visibility, and attaching to a UiModeController with a HomeRootView. It also
 * inherits UiModeExitListener.
 */
package unnamed;

import com.google.android.clockwork.home.events.HomeActivityLifecycleEvent;

import android.graphics.Point;
import android.view.MotionEvent;

import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.sysui.events.TrimMemoryEvent;
import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;

public interface HomeScreenCallbacks extends UiModeExitListener {
    boolean canEnterMode(final DisplayMode p0);

    boolean canEnterModeAt(final DisplayMode p0, final int p1);

    boolean canEnterModeFrom(final DisplayMode p0, final Point p1, final boolean p2);

    void handleAction(final String p0);

    boolean isInteractive();

    void onAmbientEvent(final AmbientEvent p0);

    void onCardsChanged();

    void onDataUpdate(final HomeActivityLifecycleEvent p0);

    boolean onInterceptTouch(final MotionEvent p0);

    void onPause();

    void onResume();

    void onStart();

    void onTrimMemory(final TrimMemoryEvent p0);

    void setCardVisibility(final IndentingPrinter p0, final boolean p1);

    void attachRootView(final UiModeController p0, final HomeRootView p1);
}
