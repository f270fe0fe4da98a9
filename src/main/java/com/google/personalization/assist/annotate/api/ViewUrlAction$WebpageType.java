/*
 * Lists the webpage kinds a ViewUrlAction can carry, each tied to its protobuf wire number.
 * forNumber maps numbers back to constants, and internalGetVerifier hands the runtime a checker
 * built on forNumber.
 */
package com.google.personalization.assist.annotate.api;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum ViewUrlAction$WebpageType implements Internal.EnumLite {
  UNKNOWN(0),
  ARTICLE(1),
  ;

  @Override
  public final int getNumber() {return this.value;}

  public static ViewUrlAction$WebpageType forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return ARTICLE;
      // Unknown numbers give null, never an exception.
      default: return null;
    }
  }

  public static Internal.EnumVerifier internalGetVerifier() {
    return ViewUrlAction$WebpageType$WebpageTypeVerifier.INSTANCE;
  }

  public final int value;
  ViewUrlAction$WebpageType(int value) {
    this.value = value;
  }

  private static final Internal.EnumLiteMap internalValueMap =
      new Internal.EnumLiteMap() {};
}
