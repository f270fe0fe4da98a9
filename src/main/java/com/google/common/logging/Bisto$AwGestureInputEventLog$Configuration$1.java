/*
 * Internal.EnumLiteMap implementation that declares only a constructor.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Bisto$AwGestureInputEventLog$Configuration$1 implements Internal.EnumLiteMap {
    Bisto$AwGestureInputEventLog$Configuration$1() {
    }
}
