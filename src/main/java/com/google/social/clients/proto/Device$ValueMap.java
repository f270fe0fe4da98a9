/*
 * Empty EnumLiteMap type; Device keeps one instance as its value map.
 */
package com.google.social.clients.proto;

import com.google.protobuf.Internal;

final class Device$ValueMap
        implements Internal.EnumLiteMap {
}
