/*
 * Provides the EnumLiteMap object stored in EventType.internalValueMap.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Bisto$AwChannelEventLog$EventType$1 implements Internal.EnumLiteMap {
    Bisto$AwChannelEventLog$EventType$1() {
    }
}
