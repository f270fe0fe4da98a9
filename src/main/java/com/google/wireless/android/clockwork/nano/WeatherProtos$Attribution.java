/*
 * Holds two strings that travel as protobuf fields 1 and 2, and converts them to and from the nano
 * wire format. writeTo and computeSerializedSize must agree field for field, because a parent
 * message writes this one behind a length prefix taken from the computed size. mergeFrom reads
 * tags until the input ends and overwrites a string on every occurrence, so the last value wins.
 */
package com.google.wireless.android.clockwork.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class WeatherProtos$Attribution extends ExtendableMessageNano {
    /**
     * Lazily built zero-length array that every caller shares as the default for repeated fields
     * of this type. The volatile read plus the second null check under the library lock keep two
     * threads from publishing different instances.
     */
    private static volatile WeatherProtos$Attribution[] _emptyArray;
    public String domain;
    private String url;

    public static WeatherProtos$Attribution[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WeatherProtos$Attribution[0];
                }
            }
        }
        return _emptyArray;
    }

    public WeatherProtos$Attribution() {
        this.url = "";
        this.domain = "";
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Empty strings are skipped, so a default value costs no bytes and parses back as the
        // constructor's empty string.
        if (this.url != null && !this.url.equals("")) {
            output.writeString(1, this.url);
        }
        if (this.domain != null && !this.domain.equals("")) {
            output.writeString(2, this.domain);
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.url != null && !this.url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
        }
        if (this.domain == null || this.domain.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(2, this.domain);
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    this.url = input.readString();
                    continue;
                case 18:
                    this.domain = input.readString();
                    continue;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
