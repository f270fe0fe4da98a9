package com.google.android.clockwork.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.module.cellularstatus.CellularStatusModule;
import com.google.android.clockwork.home.module.stream.StreamLayout;
import com.google.android.clockwork.home.module.theatermode.TheaterModeModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.rootview.HomeRootView;
import com.google.android.clockwork.home2.module.watchfacepicker.WatchFacePickerView;
import com.google.android.wearable.app.R;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Home screen: the home activity resumes, and its root view holds the views its modules
 * added: the watch face's full-screen view, the stream, the launcher and the watch face picker.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (Robolectric keys sandboxes by their instrumentation): the launcher's
// process-wide state starts fresh, as in a new process, and no other test sees it.
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi",
        instrumentedPackages = "com.google.android.clockwork.home.starttest.homeactivity")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class HomeActivityTest {
    private static int countChildren(ViewGroup group, Class<?> type) {
        int count = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (type.isInstance(group.getChildAt(i))) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void resumesWithModuleViewsInRoot() {
        HomeActivity activity =
                LauncherTestSupport.startHomeActivity(RuntimeEnvironment.getApplication()).get();

        assertTrue(activity.isResumed());
        HomeRootView root = activity.findViewById(R.id.root);
        // The watch face module's view: a plain full-screen view whose window shows the face.
        int watchFaceViews = 0;
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child.getClass() == View.class
                    && child.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
                watchFaceViews++;
            }
        }
        assertEquals(1, watchFaceViews);
        assertEquals(1, countChildren(root, StreamLayout.class));
        assertEquals(1, countChildren(root, WatchFacePickerView.class));
        assertNotNull(root.findViewById(R.id.launcher_view));
    }

    /**
     * The stream is detached from its window and attached again: it takes its scroll bar again,
     * with one decoration as before.
     */
    @Test
    public void streamAttachesAgainAfterDetach() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame);
        StreamLayout stream = new StreamLayout(activity);
        frame.addView(stream);
        int decorations = stream.getItemDecorationCount();

        frame.removeView(stream);
        frame.addView(stream);
        assertEquals(decorations, stream.getItemDecorationCount());
    }

    /**
     * The home screen's cellular module is built on a watch with no carrier config service. It
     * starts no launcher process, so it must run first (JUnit orders cases by name hash).
     */
    @Test
    public void cellularModuleStartsWithoutCarrierConfigService() {
        Context noCarrierConfig = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Object getSystemService(String name) {
                return Context.CARRIER_CONFIG_SERVICE.equals(name)
                        ? null : super.getSystemService(name);
            }
        };
        CellularStatusModule module = new CellularStatusModule(noCarrierConfig);
        assertFalse(module.showDoubleSignalBar);
    }

    /** The home screen's theater mode module starts with the state the setting holds. */
    @Test
    public void theaterModeModuleStartsWithTheSetting() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Global.putInt(context.getContentResolver(), "theater_mode_on", 1);
        TheaterModeModule module = new TheaterModeModule(context);
        module.initialize((ModuleBus) Proxy.newProxyInstance(ModuleBus.class.getClassLoader(),
                new Class<?>[] {ModuleBus.class}, (proxy, method, args) -> null));
        assertTrue(module.produceEvent().inTheaterMode);
    }
}
