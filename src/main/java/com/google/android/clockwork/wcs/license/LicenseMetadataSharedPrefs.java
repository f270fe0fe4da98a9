/*
 * Persists one protobuf message in shared preferences under the fixed key "metadata" as a Base64
 * string, or removes the key when given null.
 */
package com.google.android.clockwork.wcs.license;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;

import java.io.IOException;

public final class LicenseMetadataSharedPrefs {
  public final SharedPreferences sharedPreferences;
  public final String key;

  public LicenseMetadataSharedPrefs(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
    this.key = "metadata";
  }

  /**
   * A non-null value must be a GeneratedMessageLite, otherwise the cast throws ClassCastException.
   */
  public final void storeValue(Object value) {
    if (value != null) {
      byte[] asBytes;
      try {
      // Keeps the IOException catch below valid for the compiler.
      if (false) {
        throw (IOException) null;
      }
      // -1 means the size has not been computed yet. It is then computed through the schema once
      // and cached on the message for later calls.
      int size = ((GeneratedMessageLite) value).memoizedSerializedSize;
      if (size == -1) {
        size = Protobuf.INSTANCE.schemaFor(value)
            .getSerializedSize(value);
        ((GeneratedMessageLite) value).memoizedSerializedSize = size;
      }
      asBytes = new byte[size];
        CodedOutputStream codedOutputStream = CodedOutputStream.newInstance(asBytes);
        Protobuf.INSTANCE.schemaFor(value)
            .writeTo(value,
                CodedOutputStreamWriter.forCodedOutput(codedOutputStream));
        // Throws if the writer filled fewer bytes than the computed size, keeping the array and
        // the message in step.
        codedOutputStream.checkNoSpaceLeft();
      } catch (IOException e) {
        String name = value.getClass().getName();
        throw new RuntimeException(new StringBuilder(String.valueOf(name).length() + 72).append("Serializing ")
            .append(name).append(" to a byte array threw an IOException (should never happen).")
            .toString(), e);
      }
      String b64Value = Base64.encodeToString(asBytes, 3);
      // apply updates memory at once and writes to disk in the background.
      sharedPreferences.edit().putString(key, b64Value).apply();
      return;
    }
    // Reached only for null, clearing any stored value.
    sharedPreferences.edit().remove(key).apply();
  }
}
