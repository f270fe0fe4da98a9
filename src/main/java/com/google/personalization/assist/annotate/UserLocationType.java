/*
 * Numbers six user location kinds from 1 to 6, home city, country and state and then the same
 * three for work, with no constant at 0. Each constant stores its number in the constructor, and
 * getNumber returns it.
 */
package com.google.personalization.assist.annotate;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

/**
 * User location types (home / work ...)
 */
public enum UserLocationType implements Internal.EnumLite {
  /** <code>HOME_CITY = 1;</code> */
  HOME_CITY(1),
  /** <code>HOME_COUNTRY = 2;</code> */
  HOME_COUNTRY(2),
  /** <code>HOME_STATE = 3;</code> */
  HOME_STATE(3),
  /** <code>WORK_CITY = 4;</code> */
  WORK_CITY(4),
  /** <code>WORK_COUNTRY = 5;</code> */
  WORK_COUNTRY(5),
  /** <code>WORK_STATE = 6;</code> */
  WORK_STATE(6);

  @Override
  public final int getNumber() {
    return value;
  }

  private static final Internal.EnumLiteMap internalValueMap =
      new Internal.EnumLiteMap() {
        @Override
        public UserLocationType findValueByNumber(int number) {
          for (UserLocationType type : UserLocationType.values()) {
            if (type.value == number) {
              return type;
            }
          }
          return null;
        }
      };

  /**
   * Holds the same number that getNumber returns; it is fixed per constant at construction.
   */
  public final int value;

  private UserLocationType(int value){
    this.value = value;
  }
}
