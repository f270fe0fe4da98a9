package com.google.android.clockwork.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.screenbrightness.ScreenBrightnessActivity;
import com.google.android.wearable.app.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home screen's ways in, walked by touch from the watch face on the round 454 px screen: a
 * swipe up opens the stream (empty, it says so), a swipe down the quick settings shade, whose
 * Brightness button a tap reaches, and the main button the launcher with its entries. On each
 * screen every control and text that shows has a size and lies on the screen.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi",
        instrumentedPackages = "com.google.android.clockwork.home.starttest.walk")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class HomeScreenWalkTest {
    private static final Rect SCREEN = new Rect(0, 0, 454, 454);

    /** Fails on a shown control or text that is 0 px or not wholly on the screen. */
    private static int assertControlsOnScreen(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        int checked = 0;
        boolean isText = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (view.isClickable() || isText) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Rect bounds = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            assertTrue(view + " has a size and lies on the screen: " + bounds,
                    !bounds.isEmpty() && SCREEN.contains(bounds));
            checked++;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                checked += assertControlsOnScreen(group.getChildAt(i));
            }
        }
        return checked;
    }

    private static void swipe(View decor, int fromY, int toY) {
        long down = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 227, fromY, 0));
        for (int step = 1; step <= 15; step++) {
            decor.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20,
                    MotionEvent.ACTION_MOVE, 227, fromY + (toY - fromY) * step / 15f, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 320, MotionEvent.ACTION_UP, 227, toY, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        LauncherTestSupport.layOutOnScreen(decor);
    }

    @Test
    public void waysInFromTheWatchFaceShowTheirControls() {
        Application application = RuntimeEnvironment.getApplication();
        ActivityController<HomeActivity> controller =
                LauncherTestSupport.startHomeActivity(application);
        HomeActivity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        LauncherTestSupport.layOutOnScreen(decor);

        swipe(decor, 444, 100);
        TextView empty = activity.findViewById(R.id.no_notifications);
        assertTrue("the empty stream says so", empty.isShown() && empty.getText().length() > 0);
        assertControlsOnScreen(activity.findViewById(R.id.stream_layout));
        activity.onBackPressed();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        swipe(decor, 10, 330);
        View shade = activity.findViewById(R.id.quicksettings_shade);
        assertEquals("the shade is open", 0f, shade.getY(), 0f);
        assertTrue(assertControlsOnScreen(shade) >= 6);
        ArrayList<View> brightness = new ArrayList<>();
        shade.findViewsWithText(brightness, "Brightness", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        LauncherTestSupport.tapOnScreen(decor, brightness.get(0));
        Intent started = Shadows.shadowOf(application).getNextStartedActivity();
        assertNotNull("a tap on Brightness reaches it", started);
        assertEquals(ScreenBrightnessActivity.class.getName(), started.getComponent().getClassName());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        controller.windowFocusChanged(true);
        activity.onNewIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .putExtra("android.intent.extra.FROM_HOME_KEY", true));
        // The launcher's reveal is a render-thread animation that never ends under Robolectric, so
        // the looper runs a bounded number of its frames.
        for (int frame = 0; frame < 60; frame++) {
            Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
        }
        LauncherTestSupport.layOutOnScreen(decor);
        View launcher = (View) activity.findViewById(R.id.launcher_view).getParent();
        assertTrue("the launcher is open", launcher.isShown());
        assertTrue("its entries show", assertControlsOnScreen(launcher) >= 4);
        assertTrue(LauncherTestSupport.showsText(launcher, "Tutorial"));
    }
}
