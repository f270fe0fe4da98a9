/*
 * Value-map object exposed as EventType.internalValueMap; its body declares no members.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Bisto$AwOtaLog$EventType$1 implements Internal.EnumLiteMap {
}
