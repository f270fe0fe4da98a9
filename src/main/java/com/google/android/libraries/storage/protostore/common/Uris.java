package com.google.android.libraries.storage.protostore.common;

import android.net.Uri;

/** Utility class for handling common functions with Uri objects. */
public final class Uris {

  /**
   * Appends the input suffix to the end of the input base uri object.
   *
   * @param base: The base (prefix) file path.
   * @param suffix: The suffix to be appended to the end of the base.
   */
  public static Uri addSuffix(Uri base, String suffix) {
    // Only the path is extended; scheme, authority, query and fragment are kept, e.g. /d/a.pb plus
    // ".tmp" gives /d/a.pb.tmp.
    return base.buildUpon().path(base.getPath() + suffix).build();
  }
}
