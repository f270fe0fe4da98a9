/*
 * Parses a setting payload from stored bytes and may throw InvalidProtocolBufferException when
 * they cannot be parsed.
 */
package com.google.android.libraries.wear.protogen;

import com.google.protobuf.InvalidProtocolBufferException;

public interface SettingSpec$FromBytesConverter {
    Object parseFrom(byte[] bytes) throws InvalidProtocolBufferException;
}
