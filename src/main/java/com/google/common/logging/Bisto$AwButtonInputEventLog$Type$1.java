package com.google.common.logging;

import com.google.protobuf.Internal;

/**
 * Implements Internal.EnumLiteMap but declares no members of its own.
 */
final class Bisto$AwButtonInputEventLog$Type$1 implements Internal.EnumLiteMap {
}
