/*
 * Declares the protobuf EnumLiteMap type that FlexTimeWindow keeps one shared instance of.
 */
package com.google.personalization.assist.annotate;

import com.google.protobuf.Internal;

final class FlexTimeWindowValueMap implements Internal.EnumLiteMap {
}
