/*
 * Empty enum-lite map, held as OnHeadDetectionState.internalValueMap; no members.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Bisto$AwOhdEventLog$OnHeadDetectionState$1 implements Internal.EnumLiteMap {
    Bisto$AwOhdEventLog$OnHeadDetectionState$1() {
    }
}
