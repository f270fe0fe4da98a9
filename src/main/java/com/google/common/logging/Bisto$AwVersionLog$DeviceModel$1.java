/*
 * Declares the lookup-map type that the DeviceModel enum publishes as internalValueMap.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Bisto$AwVersionLog$DeviceModel$1 implements Internal.EnumLiteMap {
}
