/*
 * Answers whether a wire integer names a known AliasProvenance constant by delegating to
 * forNumber; the Location message schema receives this shared instance with aliasProvenance_.
 */
package com.google.geo.sidekick;

import com.google.protobuf.Internal;

final class LocationEnumsProto$LocationEnums$AliasProvenance$AliasProvenanceVerifier implements Internal.EnumVerifier {
  public static final Internal.EnumVerifier INSTANCE = new LocationEnumsProto$LocationEnums$AliasProvenance$AliasProvenanceVerifier();

  private LocationEnumsProto$LocationEnums$AliasProvenance$AliasProvenanceVerifier() {
  }

  public final boolean isInRange(int number) {
    // Any number outside 0 to 2 yields null here, so the result is false.
    return LocationEnumsProto$LocationEnums$AliasProvenance.forNumber(number) != null;
  }
}
