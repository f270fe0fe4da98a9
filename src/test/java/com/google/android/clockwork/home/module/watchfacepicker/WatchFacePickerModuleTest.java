package com.google.android.clockwork.home.module.watchfacepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.activity.HomeActivity;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;
import com.google.android.clockwork.home2.module.watchfacepicker.WatchFacePickerView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Watch face picker: on the home screen the picker stays hidden until the choose-face request
 * opens it; its entry animation puts it in picking state, it takes touches, a face picked from all
 * faces joins the favourites (the first time with the swipe-to-dismiss lesson on the screen), and
 * tapping that favourite sets it as the watch face.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi",
        instrumentedPackages = "com.google.android.clockwork.home.starttest.watchfacepickermodule")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class WatchFacePickerModuleTest {
    private static void idle(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void choosesAddsAndSetsWatchFace() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // A watch face service of this package, as the platform lists it.
        ComponentName face = new ComponentName(application, "com.example.faces.Analog");
        ServiceInfo service = new ServiceInfo();
        service.packageName = face.getPackageName();
        service.name = face.getClassName();
        service.nonLocalizedLabel = "Analog";
        service.applicationInfo = application.getApplicationInfo();
        service.metaData = new Bundle();
        service.metaData.putInt("android.service.wallpaper", R.xml.watch_face);
        service.metaData.putInt(
                "com.google.android.wearable.watchface.preview", android.R.drawable.ic_dialog_info);
        shadowOf(application.getPackageManager()).addOrUpdateService(service);
        IntentFilter filter = new IntentFilter("android.service.wallpaper.WallpaperService");
        filter.addCategory("com.google.android.wearable.watchface.category.WATCH_FACE");
        shadowOf(application.getPackageManager()).addIntentFilterForService(face, filter);
        LauncherTestSupport.grantRequestedPermissions(application);

        HomeActivity activity = LauncherTestSupport.startHomeActivity(application).get();
        ViewGroup root = activity.findViewById(R.id.root);
        WatchFacePickerView picker = null;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof WatchFacePickerView) {
                picker = (WatchFacePickerView) root.getChildAt(i);
            }
        }
        WatchFacePickerController controller =
                ((WatchFacePickerController.UiCallbacks) picker.mUiCallbacks).controller;
        assertEquals("hidden over the face", View.GONE, picker.getVisibility());

        application.sendBroadcast(
                new Intent("com.google.android.wearable.watchface.category.CHOOSE_FACE"));
        idle(1000);
        assertEquals(View.VISIBLE, picker.getVisibility());
        assertTrue("entry animation ended in picking state", controller.isOpenFull);
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 200, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 200, 200, 0));

        // The face as the all faces list shows it, picked there.
        WatchFaceInfo[] analog = new WatchFaceInfo[1];
        controller.repository.fetchWatchFaces((List<WatchFaceInfo> faces, int index) -> {
            for (WatchFaceInfo info : faces) {
                if (face.equals(info.getComponentName())) {
                    analog[0] = info;
                }
            }
        });
        for (int tries = 0; tries < 100 && analog[0] == null; tries++) {
            idle(20);
        }
        picker.mAllFaces.mListener.onWatchFaceSelected(analog[0]);
        assertTrue("added to the favourites", controller.favorites.contains(analog[0]));
        // The first add brings the swipe-to-dismiss lesson, whose swipe-up animation shows on the
        // screen.
        View lesson = (View) picker.mEduOverlay;
        LauncherTestSupport.layOutOnScreen(lesson);
        View swipeUp = lesson.findViewById(R.id.wfp_edu_overlay_img_top);
        int[] at = new int[2];
        swipeUp.getLocationInWindow(at);
        assertTrue("lesson on the screen", swipeUp.getWidth() > 0 && swipeUp.getHeight() > 0
                && at[0] >= 0 && at[1] >= 0 && at[0] + swipeUp.getWidth() <= 454
                && at[1] + swipeUp.getHeight() <= 454);

        View decor = activity.getWindow().getDecorView();
        LauncherTestSupport.layOutOnScreen(decor);
        ((WatchFacePickerView.FavoritesAdapter.Holder) picker.mFavoritesList
                .findViewHolderForAdapterPosition(controller.favorites.indexOf(analog[0])))
                .previewImage.performClick();
        // The face is set as the live wallpaper on the user executor.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(application);
        for (int tries = 0; tries < 100 && wallpaperManager.getWallpaperInfo() == null; tries++) {
            Thread.sleep(20);
        }
        assertEquals(face, wallpaperManager.getWallpaperInfo().getComponent());
    }
}
