// Stand-in for the internal security library's SafeContentResolver (not served by any registry).
package com.google.android.libraries.security.content;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens content given by another app without letting it point at this app's private files: a
 * file URI inside the app's data directory is refused.
 */
public final class SafeContentResolver {
  private SafeContentResolver() {}

  public static InputStream openInputStream(Context context, Uri uri) throws FileNotFoundException {
    if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
      try {
        String path = new File(uri.getPath()).getCanonicalPath();
        String dataDir = new File(context.getApplicationInfo().dataDir).getCanonicalPath();
        if (path.startsWith(dataDir + File.separator)) {
          throw new FileNotFoundException("Refusing to open a private file: " + uri);
        }
      } catch (IOException e) {
        throw new FileNotFoundException("Cannot resolve " + uri);
      }
    }
    return context.getContentResolver().openInputStream(uri);
  }
}
