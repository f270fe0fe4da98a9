/*
 * Tells the protobuf lite runtime whether an int is a defined WebpageType number, through one
 * shared stateless instance.
 */
package com.google.personalization.assist.annotate.api;

import com.google.protobuf.Internal;

final class ViewUrlAction$WebpageType$WebpageTypeVerifier implements Internal.EnumVerifier {
  public static final Internal.EnumVerifier INSTANCE = new ViewUrlAction$WebpageType$WebpageTypeVerifier();

  private ViewUrlAction$WebpageType$WebpageTypeVerifier() {
  }

  @Override
  public final boolean isInRange(int number) {
    // For example, 1 passes and 2 fails.
    return ViewUrlAction$WebpageType.forNumber(number) != null;
  }
}
