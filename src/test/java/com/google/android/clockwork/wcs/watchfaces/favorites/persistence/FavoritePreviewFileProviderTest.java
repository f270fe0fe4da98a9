/*
 * Creates the preview provider and writes a five-byte file into the favorites preview folder of
 * device-protected storage. It then queries that file's content URI through the app's content
 * resolver. The query must return a row whose display name is the file name and whose size is the
 * byte count, which shows that the provider maps the URI path onto that folder.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import com.google.android.clockwork.wcs.application.WcsApplication;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * In the started core services app, a favorite preview written under wf-favorite-previews in
 * device-protected storage is served at its content URI.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = WcsApplication.class)
public final class FavoritePreviewFileProviderTest {
  @Test
  public void servesPreviewFromDeviceProtectedStorage() throws Exception {
    // Created with its manifest entry: authority, grants and the paths meta-data.
    Robolectric.buildContentProvider(FavoritePreviewFileProvider.class).create();
    // The file goes under the device-protected storage context's files directory, not the regular
    // one.
    Context deviceStorage = RuntimeEnvironment.getApplication().createDeviceProtectedStorageContext();
    File dir = new File(deviceStorage.getFilesDir(), "wf-favorite-previews");
    // mkdirs creates the folder and any missing parents before the file is opened.
    dir.mkdirs();
    try (FileOutputStream out = new FileOutputStream(new File(dir, "42-preview"))) {
      out.write(new byte[] {1, 2, 3, 42, 5});
    }

    Uri uri =
        Uri.parse(
            "content://com.google.android.wearable.provider.watchface/wf-favorite-previews/42-preview");
    try (Cursor cursor =
        RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
      // moveToFirst fails the test if the cursor has no row.
      assertTrue(cursor.moveToFirst());
      assertEquals(
          "42-preview", cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
      // The size is 5, the number of bytes written above.
      assertEquals(5L, cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)));
    }
  }
}
