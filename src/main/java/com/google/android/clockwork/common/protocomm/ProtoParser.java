package com.google.android.clockwork.common.protocomm;

import com.google.protobuf.nano.MessageNano;

/**
 * Parser for communication messages.
 */
public interface ProtoParser {
    /**
     * Implementations decide how empty or malformed input is handled.
     */
    MessageNano parse(byte[] bArr);
}
