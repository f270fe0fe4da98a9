/*
 * Value-map object stored in Bisto$AwWalkieTalkieEventLog$EventSource.internalValueMap, declaring
 * nothing beyond its constructor.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Bisto$AwWalkieTalkieEventLog$EventSource$1 implements Internal.EnumLiteMap {
    Bisto$AwWalkieTalkieEventLog$EventSource$1() {
    }
}
