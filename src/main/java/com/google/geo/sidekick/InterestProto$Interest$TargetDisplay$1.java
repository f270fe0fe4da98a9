/*
 * An empty Internal.EnumLiteMap implementation that InterestProto$Interest$TargetDisplay keeps as
 * its internalValueMap.
 */
package com.google.geo.sidekick;

import com.google.protobuf.Internal;

final class InterestProto$Interest$TargetDisplay$1 implements Internal.EnumLiteMap {
}
