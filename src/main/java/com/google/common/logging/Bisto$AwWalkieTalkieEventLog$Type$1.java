/*
 * Value-map object stored in Bisto$AwWalkieTalkieEventLog$Type.internalValueMap, declaring nothing
 * beyond its constructor.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Bisto$AwWalkieTalkieEventLog$Type$1 implements Internal.EnumLiteMap {
    Bisto$AwWalkieTalkieEventLog$Type$1() {
    }
}
