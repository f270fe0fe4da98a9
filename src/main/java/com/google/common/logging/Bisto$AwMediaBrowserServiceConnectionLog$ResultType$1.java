/*
 * Empty enum-lite map, held as ResultType.internalValueMap; declares no members.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Bisto$AwMediaBrowserServiceConnectionLog$ResultType$1 implements Internal.EnumLiteMap {
    Bisto$AwMediaBrowserServiceConnectionLog$ResultType$1() {
    }
}
