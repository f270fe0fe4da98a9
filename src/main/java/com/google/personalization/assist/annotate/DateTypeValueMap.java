/*
 * Declares the protobuf EnumLiteMap type that DateType keeps one shared instance of.
 */
package com.google.personalization.assist.annotate;

import com.google.protobuf.Internal;

final class DateTypeValueMap implements Internal.EnumLiteMap {
}
