/*
 * Value-map object stored in Action.internalValueMap; it declares only a constructor.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Bisto$AwGestureInputEventLog$Action$1 implements Internal.EnumLiteMap {
    Bisto$AwGestureInputEventLog$Action$1() {
    }
}
