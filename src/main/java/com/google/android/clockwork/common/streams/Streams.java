package com.google.android.clockwork.common.streams;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stream utilities.
 */
public final class Streams {

  /**
   * Reads bytes from the stream and compares them to the given byte array.
   * @return true if they match, false otherwise
   */
  public static boolean equal(byte[] expectedBytes, InputStream stream) throws IOException {
    // True only if the stream ends at exactly expectedBytes.length with every byte equal;
    // expecting 3 bytes against a 4-byte stream returns false.
    boolean ret = true;
    int expectedOffset = 0;
    byte[] b = new byte[1024];

    int readLen;
    while ((readLen = stream.read(b)) >= 0) {
      // Checked before indexing, so an overlong stream returns false without going past
      // expectedBytes.
      if (expectedOffset + readLen > expectedBytes.length) {
        ret = false;
        break;
      }
      for (int i = 0; i < readLen; i++) {
        if (expectedBytes[expectedOffset + i] != b[i]) {
          return false;
        }
      }
      expectedOffset += readLen;
    }
    return ret && expectedOffset == expectedBytes.length;
  }
}
