/*
 * Checks whether a wire integer is a defined StatusCode by asking forNumber and testing for null,
 * so 0 to 3 pass and others fail; the PersonalItemInfo schema pairs it with statusCode_.
 */
package com.google.geo.sidekick;

import com.google.protobuf.Internal;

final class PersonalItemInfoProto$PersonalItemInfo$StatusCode$StatusCodeVerifier implements Internal.EnumVerifier {
  public static final Internal.EnumVerifier INSTANCE = new PersonalItemInfoProto$PersonalItemInfo$StatusCode$StatusCodeVerifier();

  private PersonalItemInfoProto$PersonalItemInfo$StatusCode$StatusCodeVerifier() {
  }

  public final boolean isInRange(int number) {
    return PersonalItemInfoProto$PersonalItemInfo$StatusCode.forNumber(number) != null;
  }
}
