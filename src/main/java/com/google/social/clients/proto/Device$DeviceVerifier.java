/*
 * Answers whether an int is a Device number by checking that Device.forNumber returns non-null;
 * callers share the single INSTANCE.
 */
package com.google.social.clients.proto;

import com.google.protobuf.Internal;

final class Device$DeviceVerifier implements Internal.EnumVerifier{
    public static final Internal.EnumVerifier INSTANCE = new Device$DeviceVerifier();

    private Device$DeviceVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        return Device.forNumber(number) != null;
    }

}
