package com.google.android.clockwork.wcs.media;

import com.google.common.collect.ImmutableList;

/**
 * Builder for generating a MediaItemId from the individual IDs (packageName, phoneCertBytes and
 * sessionToken).
 */
public final class MediaItemId$Builder {

  public ImmutableList phoneCertBytes;
  public String packageName;
  public String sessionToken;

  /**
   * All fields start null. MediaItemId rejects a null packageName or phoneCertBytes, so both must
   * be set before use.
   */
  public MediaItemId$Builder() {
    this.phoneCertBytes = null;
    this.packageName = null;
    this.sessionToken = null;
  }
}
