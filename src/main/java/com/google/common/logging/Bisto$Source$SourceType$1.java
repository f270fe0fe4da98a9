/*
 * Map object that SourceType publishes as internalValueMap; it declares only a constructor.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Bisto$Source$SourceType$1 implements Internal.EnumLiteMap {
    Bisto$Source$SourceType$1() {
    }
}
