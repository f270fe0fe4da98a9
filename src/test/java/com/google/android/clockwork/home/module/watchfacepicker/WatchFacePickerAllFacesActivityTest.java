/*
 * Registers a fake watch face with the shadow package manager: its package, a service with a label
 * and preview metadata, and a wallpaper intent filter with the watch face category. It then starts
 * the launcher's long-lived process and opens the all-faces activity with a change-live-wallpaper
 * intent naming that face. The face list and its preview arrive from a background executor, so two
 * loops poll with 20 ms sleeps and main-looper idles, up to 100 tries each. The first loop waits
 * for the face's adapter position, the second for the preview drawable. Layout passes between the
 * checks place the cell on the 454-pixel screen before positions are read.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * All watch faces: started with the platform's change-live-wallpaper request after the
 * launcher's start, the screen lists the installed watch face in its grid with its preview (loaded
 * by the picker's preview store, shown on the screen); a tap on the face closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
// A round watch screen: the preview store cuts previews to the screen shape.
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi", instrumentedPackages = "com.google.android.clockwork.home.starttest.watchfacepickerallfacesactivity")
public final class WatchFacePickerAllFacesActivityTest {
  @Test
  public void listsInstalledFaceAndClosesOnTap() throws InterruptedException {
    Application application = RuntimeEnvironment.getApplication();
    ComponentName face = new ComponentName("com.example.faces", "com.example.faces.Analog");
    ApplicationInfo faceApp = new ApplicationInfo();
    faceApp.packageName = face.getPackageName();
    PackageInfo facePackage = new PackageInfo();
    facePackage.packageName = face.getPackageName();
    facePackage.applicationInfo = faceApp;
    // Installing the package first gives the service an owner package that the package manager
    // knows.
    shadowOf(application.getPackageManager()).installPackage(facePackage);
    ServiceInfo service = new ServiceInfo();
    service.packageName = face.getPackageName();
    service.name = face.getClassName();
    service.nonLocalizedLabel = "Analog";
    service.applicationInfo = faceApp;
    service.metaData = new Bundle();
    // The preview metadata points at a framework drawable, so there is a real resource to load.
    service.metaData.putInt(
        "com.google.android.wearable.watchface.preview", android.R.drawable.ic_dialog_info);
    shadowOf(application.getPackageManager()).addOrUpdateService(service);
    IntentFilter filter = new IntentFilter("android.service.wallpaper.WallpaperService");
    filter.addCategory("com.google.android.wearable.watchface.category.WATCH_FACE");
    // The filter lets a query for wallpaper services in the watch face category match the face.
    shadowOf(application.getPackageManager()).addIntentFilterForService(face, filter);
    // The launcher, a privileged app, sets the live wallpaper.
    LauncherTestSupport.grantRequestedPermissions(application);
    LauncherTestSupport.startLongLivedProcess(application);

    Intent intent =
        new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
            .setClass(application, WatchFacePickerAllFacesActivity.class)
            .putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", face);
    WatchFacePickerAllFacesActivity activity =
        Robolectric.buildActivity(WatchFacePickerAllFacesActivity.class, intent).setup().get();

    // The faces are resolved on the background executor and handed to the main thread.
    RecyclerView grid = activity.findViewById(R.id.all_faces_scrollable_container);
    // -1 means not found yet. The loop stops as soon as a position is set, or after 100 tries,
    // which is about two seconds of sleeping.
    int position = -1;
    for (int tries = 0; tries < 100 && position < 0; tries++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
      RecyclerView.Adapter adapter = grid.getAdapter();
      // The adapter can still be null before the list arrives, and the null check stops the loop
      // from reading it. Items are read by the same index from AllFacesView's adapter.
      for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
        Object item = ((AllFacesView) activity.findViewById(R.id.all_faces_container)).adapter.items.get(i);
        if (item instanceof WatchFaceInfo && face.equals(((WatchFaceInfo) item).getComponentName())) {
          position = i;
        }
      }
    }
    assertTrue("installed face listed", position >= 0);

    View decor = activity.getWindow().getDecorView();
    // The layout must happen first, because findViewHolderForAdapterPosition returns only holders
    // for attached views; on an unlaid grid it would return null.
    LauncherTestSupport.layOutOnScreen(decor);
    RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(position);
    assertNotNull("cell shown for the face", cell);
    assertEquals("Analog",
        ((TextView) cell.itemView.findViewById(R.id.wf_name)).getText().toString());
    ImageView preview = cell.itemView.findViewById(R.id.wfp_all_faces_preview_async_view);
    // Uses the same polling as above, because the preview loads asynchronously; the loop ends once
    // a drawable is set or the tries run out.
    for (int tries = 0; tries < 100 && preview.getDrawable() == null; tries++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertNotNull("preview shown", preview.getDrawable());
    LauncherTestSupport.layOutOnScreen(decor);
    int[] at = new int[2];
    preview.getLocationInWindow(at);
    // Both axes must stay within 0 to 454, the pixel size of the 227 dp xhdpi screen (227 × 2).
    assertTrue("preview on the screen", preview.getWidth() > 0 && preview.getHeight() > 0
        && at[0] >= 0 && at[1] >= 0 && at[0] + preview.getWidth() <= 454
        && at[1] + preview.getHeight() <= 454);
    assertFalse(activity.isFinishing());

    // Clicking the cell picks the face; after idling, the activity must be finishing.
    cell.itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue("screen closed after the pick", activity.isFinishing());
  }
}
