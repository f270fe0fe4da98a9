/*
 * Empty EnumLiteMap type; TapStatus keeps one instance as its value map.
 */
package com.google.wallet.tapandpay.client.api.transaction;

import com.google.protobuf.Internal;

final class TapInfoOuterClass$TapInfo$TapStatus$ValueMap implements Internal.EnumLiteMap {
    }
