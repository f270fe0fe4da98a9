package com.google.android.clockwork.common.protocomm;

import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Parser for communication messages.
 */
public interface ProtoParser {
    /**
     * Implementations decide how empty or malformed input is handled; bytes that do not parse
     * throw.
     */
    MessageNano parse(byte[] bArr) throws IOException;
}
