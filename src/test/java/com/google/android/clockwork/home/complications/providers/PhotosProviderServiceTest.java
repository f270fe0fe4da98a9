/*
 * Checks that the manifest declares PhotosProviderService for the complication update-request
 * action. The test then creates the service with that intent and binds it through
 * ComplicationRecorder. It sends three updates with the same id and recorder, idling the main
 * looper after each one so the reply is recorded before the assertions read it. The expected photo
 * is the first entry of R.array.photos, so the assertions expect the service to pick index 0 in
 * this state.
 */
package com.google.android.clockwork.home.complications.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.os.Looper;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.IComplicationProvider;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.wearable.app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * In the started launcher, the photos complication (reached by its declared update request
 * action) answers a large-image request with one of the bundled photos, a
 * small-image request with a photo-styled small image, and sends nothing for other types.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.photosproviderservice")
public final class PhotosProviderServiceTest {
  private final ComplicationRecorder manager = new ComplicationRecorder();

  @Test
  public void updateSendsABundledPhoto() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(app);
    Intent request =
        new Intent("android.support.wearable.complications.ACTION_COMPLICATION_UPDATE_REQUEST")
            .setPackage(app.getPackageName());
    // When more than one service matches, the last one named PhotosProviderService wins; declared
    // stays null if the manifest does not route the action to it.
    ResolveInfo declared = null;
    for (ResolveInfo info : app.getPackageManager().queryIntentServices(request, 0)) {
      if (PhotosProviderService.class.getName().equals(info.serviceInfo.name)) {
        declared = info;
      }
    }
    assertNotNull("declared for the update request", declared);
    PhotosProviderService service =
        Robolectric.buildService(PhotosProviderService.class, request).create().get();
    IComplicationProvider provider = ComplicationRecorder.bind(service);
    // getResourceId returns the default 0 when the entry is missing, and 0 never matches a real
    // resource id, so that case fails the equality checks below. The array is recycled once the id
    // has been read.
    TypedArray photos = service.getResources().obtainTypedArray(R.array.photos);
    int photo = photos.getResourceId(0, 0);
    photos.recycle();

    provider.onUpdate(4, ComplicationData.TYPE_LARGE_IMAGE, manager.asBinder());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(ComplicationData.TYPE_LARGE_IMAGE, manager.sent.getType());
    assertEquals(photo, manager.sent.getLargeImage().getResId());

    // A small-image request is answered with the same resource as the large image, not a different
    // picture.
    provider.onUpdate(4, ComplicationData.TYPE_SMALL_IMAGE, manager.asBinder());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(ComplicationData.TYPE_SMALL_IMAGE, manager.sent.getType());
    assertEquals(photo, manager.sent.getSmallImage().getResId());

    // sent is cleared first; otherwise it would still hold the small-image reply and would hide
    // whether a short-text request sends anything.
    manager.sent = null;
    provider.onUpdate(4, ComplicationData.TYPE_SHORT_TEXT, manager.asBinder());
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(manager.sent);
  }
}
