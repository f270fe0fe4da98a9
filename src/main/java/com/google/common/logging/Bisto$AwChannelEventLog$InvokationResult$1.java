/*
 * Provides the EnumLiteMap object stored in InvokationResult.internalValueMap.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Bisto$AwChannelEventLog$InvokationResult$1 implements Internal.EnumLiteMap {
    Bisto$AwChannelEventLog$InvokationResult$1() {
    }
}
