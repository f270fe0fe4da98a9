package com.google.android.clockwork.wcs.media;

import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;

/**
 * Used to uniquely identify a media item when multiple may exist.
 *
 * <p>This is an immutable class and it is safe to share an instance of {@link MediaItemId}
 * with other threads.
 */
public final class MediaItemId {

  /** The package that the media item id is intended for. */
  public final String packageName;

  /**
   * The certificates of the package. It is possible to have an empty list.
   */
  public final ImmutableList<byte[]> phoneCertBytes;

  /** Session token of the {@code MediaSession} this Item is coming from. */
  public final String sessionToken;

  /** Whether the Item is from a local session. */
  public final boolean isLocalSession;

  public MediaItemId(String packageName, ImmutableList<byte[]> phoneCertBytes,
      String sessionToken, boolean isLocalSession) {
    // packageName and phoneCertBytes must not be null; sessionToken may be.
    this.packageName = Preconditions.checkNotNull(packageName);
    this.phoneCertBytes = Preconditions.checkNotNull(phoneCertBytes);
    this.sessionToken = sessionToken;
    this.isLocalSession = isLocalSession;
  }

  public MediaItemId(String packageName, boolean isLocalSession) {
    // No certificates and a null token, so this equals only ids built the same way with the same
    // package and flag.
    this(packageName, ImmutableList.of(), null, isLocalSession);
  }

  @Override
  public String toString() {
    // Prints the certificate count, not the bytes.
    return "[package = " + packageName
        + " isLocalSession = " + isLocalSession
        + " phoneCertBytes.size() = " + phoneCertBytes.size()
        + " sessionToken = " + sessionToken
        + "]";
  }

  @Override
  public final boolean equals(Object object) {
    if (!(object instanceof MediaItemId)) {
      return false;
    }

    MediaItemId other = (MediaItemId) object;
    // The size check comes first, so get(i) never goes past the other list. Certificates are
    // compared by content and in order.
    boolean phoneCertsSame = (phoneCertBytes.size() == other.phoneCertBytes.size());
    for (int i = 0; i < phoneCertBytes.size() && phoneCertsSame; i++) {
      phoneCertsSame = Arrays.equals(phoneCertBytes.get(i), other.phoneCertBytes.get(i));
    }
    // TextUtils.equals counts two null tokens as equal.
    return packageName.equals(other.packageName)
        && isLocalSession == other.isLocalSession
        && phoneCertsSame
        && TextUtils.equals(sessionToken, other.sessionToken);
  }

  @Override
  public final int hashCode() {
    // Hashes the same fields as equals, using content hashes of the cert arrays, so equal ids hash
    // alike.
    int code = 17;
    code = code * 31 + packageName.hashCode();
    code = code * 31 + (isLocalSession ? 1 : 0);
    code = code * 31 + ((sessionToken == null) ? 0 : sessionToken.hashCode());

    for (byte[] array : phoneCertBytes) {
      code = code * 31 + Arrays.hashCode(array);
    }
    return code;
  }
}
