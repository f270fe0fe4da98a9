/*
 * Reports whether an integer is a known Alias number by testing forNumber for null; the Location
 * schema pairs this instance with alias_.
 */
package com.google.geo.sidekick;

import com.google.protobuf.Internal;

final class LocationProto$Location$Alias$AliasVerifier implements Internal.EnumVerifier {
  public static final Internal.EnumVerifier INSTANCE = new LocationProto$Location$Alias$AliasVerifier();

  private LocationProto$Location$Alias$AliasVerifier() {
  }

  public final boolean isInRange(int number) {
    return LocationProto$Location$Alias.forNumber(number) != null;
  }
}
