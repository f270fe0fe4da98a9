/*
 * Value-map object stored in Bisto$AwWalkieTalkieEventLog$Error.internalValueMap, declaring
 * nothing beyond its constructor.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Bisto$AwWalkieTalkieEventLog$Error$1 implements Internal.EnumLiteMap {
    Bisto$AwWalkieTalkieEventLog$Error$1() {
    }
}
