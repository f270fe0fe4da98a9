/*
 * Declares the protobuf EnumLiteMap type that DayOfWeek keeps one shared instance of.
 */
package com.google.personalization.assist.annotate;

import com.google.protobuf.Internal;

final class DayOfWeekValueMap implements Internal.EnumLiteMap {
}
