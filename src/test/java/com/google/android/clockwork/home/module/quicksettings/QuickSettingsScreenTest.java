package com.google.android.clockwork.home.module.quicksettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.activity.HomeActivity;
import com.google.android.clockwork.home.launcherdata.ItemLauncher;
import com.google.android.wearable.app.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Quick settings: on the launcher, started as the long-lived process starts it, a swipe down
 * from the top of the round 454 px screen opens the quick settings shade; each of its buttons lies
 * within the circle and shows on the shade's background; the status tray's battery level and date
 * lie within the circle too. A tap on Airplane mode turns its icon from the off to the on colour.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi",
        instrumentedPackages = "com.google.android.clockwork.home.starttest.quicksettingsscreen")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class QuickSettingsScreenTest {
    @Test
    public void swipeDownOpensTheShadeWithItsButtonsWithinTheCircle() {
        HomeActivity activity =
                LauncherTestSupport.startHomeActivity(RuntimeEnvironment.getApplication()).get();
        View decor = activity.getWindow().getDecorView();
        LauncherTestSupport.layOutOnScreen(decor);
        long down = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 227, 10, 0));
        for (int y = 30; y <= 330; y += 20) {
            decor.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, 227, y, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 350, MotionEvent.ACTION_UP, 227, 330, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        LauncherTestSupport.layOutOnScreen(decor);
        View shade = activity.findViewById(R.id.quicksettings_shade);
        assertEquals("the shade is open", 0f, shade.getY(), 0f);

        Bitmap screen = Bitmap.createBitmap(454, 454, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        // The shade's background, on the ring between the Brightness and Airplane mode buttons.
        int background = screen.getPixel(137, 317);
        for (String button : new String[] {
                "Do not disturb, off", "Settings", "Airplane mode, off", "Brightness"}) {
            ArrayList<View> found = new ArrayList<>();
            shade.findViewsWithText(found, button, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            Rect bounds = withinCircle(button, found.get(0));
            assertNotEquals(button + " shows on the background", background,
                    screen.getPixel(bounds.centerX(), bounds.centerY()));
        }
        withinCircle("battery text", shade.findViewById(R.id.label_battery_level));
        withinCircle("date", shade.findViewById(R.id.quick_settings_date));

        ArrayList<View> airplane = new ArrayList<>();
        shade.findViewsWithText(airplane, "Airplane mode, off",
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        Rect at = withinCircle("Airplane mode", airplane.get(0));
        int x = at.centerX();
        int y = at.centerY();
        int off = screen.getPixel(x, y);
        long tap = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(tap, tap, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(tap, tap + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        // Drawn in software now, the icon's animation runs on the main looper (what the render
        // thread animates does not show in a software drawing); it starts in the off colour.
        decor.draw(new Canvas(screen));
        assertEquals("the tap starts from the off colour", off, screen.getPixel(x, y));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        LauncherTestSupport.layOutOnScreen(decor);
        decor.draw(new Canvas(screen));
        assertEquals("Airplane mode, on", airplane.get(0).getContentDescription().toString());
        assertNotEquals("the tap turns it to the on colour", off, screen.getPixel(x, y));
    }

    /**
     * The Settings button's launch starts Settings even when no activity here resolves it. It
     * starts no launcher process, so it must run first (JUnit orders cases by name hash).
     */
    @Test
    public void settingsLaunchStartsSettingsThatNothingResolves() {
        Application application = RuntimeEnvironment.getApplication();
        new ItemLauncher(application, application.getPackageManager(),
                LocalBroadcastManager.getInstance(application), null)
                .launchActivity(new Intent(Settings.ACTION_SETTINGS)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertEquals(Settings.ACTION_SETTINGS,
                Shadows.shadowOf(application).getNextStartedActivity().getAction());
    }

    /** Asserts that the view has a size and its corners lie within the round screen. */
    private static Rect withinCircle(String name, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect bounds = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        assertTrue(name + " has a size at " + bounds, !bounds.isEmpty());
        for (int x : new int[] {bounds.left, bounds.right}) {
            for (int y : new int[] {bounds.top, bounds.bottom}) {
                assertTrue(name + " within the circle at " + bounds,
                        Math.hypot(x - 227, y - 227) <= 227);
            }
        }
        return bounds;
    }

}
