/*
 * Holds the single shared map-entry prototype that SupplementalData's message info refers to for
 * its byte-array map field.
 */
package com.google.android.clockwork.api.common.notifications;

import com.google.protobuf.ByteString;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

// Default entry of the string-to-bytes map field.
final class SupplementalData$ByteArraysDefaultEntryHolder {
  /**
   * Its key default is an empty string and its value default is empty bytes.
   */
  static final MapEntryLite defaultEntry =
      MapEntryLite.newDefaultInstance(
          WireFormat.FieldType.STRING,
          "",
          WireFormat.FieldType.BYTES,
          ByteString.EMPTY);
}
