/*
 * Value-map object that the complication-type enum creates once while its class initializes.
 */
package com.google.protos.wireless.android.clockwork.apps.logs;

import com.google.protobuf.Internal;

final class CwEnums$CwComplicationType$1 implements Internal.EnumLiteMap {
}
