/*
 * Empty protobuf enum lookup map, used as the release-type enum's value map.
 */
package com.google.frameworks.client.logging.proto;

import com.google.protobuf.Internal;

final class ClientRelease$ClientReleaseType$1 implements Internal.EnumLiteMap {
}
