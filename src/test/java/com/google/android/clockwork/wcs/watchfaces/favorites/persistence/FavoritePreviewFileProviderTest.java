package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J07: a favorite preview written under wf-favorite-previews in device-protected storage is served
 * at its content URI.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class FavoritePreviewFileProviderTest {
  @Test
  public void servesPreviewFromDeviceProtectedStorage() throws Exception {
    // Created with its manifest entry: authority, grants and the paths meta-data.
    Robolectric.buildContentProvider(FavoritePreviewFileProvider.class).create();
    Context deviceStorage = RuntimeEnvironment.getApplication().createDeviceProtectedStorageContext();
    File dir = new File(deviceStorage.getFilesDir(), "wf-favorite-previews");
    dir.mkdirs();
    byte[] preview = {1, 2, 3, 42};
    try (FileOutputStream out = new FileOutputStream(new File(dir, "42-preview"))) {
      out.write(preview);
    }

    Uri uri =
        Uri.parse("content://com.google.android.wearable.provider.watchface/wf-favorite-previews/42-preview");
    try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
      byte[] read = new byte[8];
      int n = in.read(read);
      assertArrayEquals(preview, java.util.Arrays.copyOf(read, n));
    }
  }
}
