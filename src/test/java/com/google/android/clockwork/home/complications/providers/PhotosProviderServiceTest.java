package com.google.android.clockwork.home.complications.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.TypedArray;
import android.os.Looper;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.IComplicationProvider;
import com.google.android.wearable.app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J17: the photos complication answers a large-image request with one of the bundled photos, a
 * small-image request with a photo-styled small image, and sends nothing for other types.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class PhotosProviderServiceTest {
  private final ComplicationRecorder manager = new ComplicationRecorder();

  @Test
  public void updateSendsABundledPhoto() throws Exception {
    PhotosProviderService service = Robolectric.setupService(PhotosProviderService.class);
    IComplicationProvider provider = ComplicationRecorder.bind(service);
    TypedArray photos = service.getResources().obtainTypedArray(R.array.photos);
    int photo = photos.getResourceId(0, 0);
    photos.recycle();

    provider.onUpdate(4, ComplicationData.TYPE_LARGE_IMAGE, manager.asBinder());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(ComplicationData.TYPE_LARGE_IMAGE, manager.sent.getType());
    assertEquals(photo, manager.sent.getLargeImage().getResId());

    provider.onUpdate(4, ComplicationData.TYPE_SMALL_IMAGE, manager.asBinder());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(ComplicationData.TYPE_SMALL_IMAGE, manager.sent.getType());
    assertEquals(photo, manager.sent.getSmallImage().getResId());

    manager.sent = null;
    provider.onUpdate(4, ComplicationData.TYPE_SHORT_TEXT, manager.asBinder());
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(manager.sent);
  }
}
