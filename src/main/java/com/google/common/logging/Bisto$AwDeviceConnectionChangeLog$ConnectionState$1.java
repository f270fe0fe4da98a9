/*
 * Value-map object that ConnectionState stores in internalValueMap; it declares only a
 * constructor.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Bisto$AwDeviceConnectionChangeLog$ConnectionState$1 implements Internal.EnumLiteMap {
    Bisto$AwDeviceConnectionChangeLog$ConnectionState$1() {
    }
}
