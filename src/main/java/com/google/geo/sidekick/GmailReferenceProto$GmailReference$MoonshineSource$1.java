/*
 * An empty Internal.EnumLiteMap implementation that MoonshineSource keeps as its internalValueMap.
 */
package com.google.geo.sidekick;

import com.google.protobuf.Internal;

final class GmailReferenceProto$GmailReference$MoonshineSource$1 implements Internal.EnumLiteMap {
}
