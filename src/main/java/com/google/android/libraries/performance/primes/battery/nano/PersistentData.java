/*
 * A nano protobuf message holding a nested UidHealthProto plus optional elapsed time, current
 * time, version number, version-name hash and sample value, where null means the field is absent.
 * writeTo emits each non-null field in field-number order, then any stored unknown fields through
 * the superclass. computeSerializedSize must add exactly the bytes writeTo produces, and mergeFrom
 * must accept the tags writeTo emits. Any field added or retyped has to be changed in all three
 * methods.
 */
package com.google.android.libraries.performance.primes.battery.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

import logs.proto.wireless.performance.mobile.nano.UidHealthProto;

public final class PersistentData extends ExtendableMessageNano {
    public Long currentTime;
    public UidHealthProto uidHealthProto = null;
    public Integer sampleInfo;
    public Long elapsedTime;
    public Long primesVersion;
    public Long versionNameHash;

    public PersistentData() {
        this.uidHealthProto = null;
        this.elapsedTime = null;
        this.currentTime = null;
        this.primesVersion = null;
        this.versionNameHash = null;
        this.sampleInfo = null;
        // A cachedSize of -1 marks the serialized size as not yet computed, so the first size
        // request runs computeSerializedSize.
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.uidHealthProto != null) {
            codedOutputByteBufferNano.writeMessage(1, this.uidHealthProto);
        }
        if (this.elapsedTime != null) {
            codedOutputByteBufferNano.writeInt64(2, this.elapsedTime.longValue());
        }
        if (this.currentTime != null) {
            codedOutputByteBufferNano.writeInt64(3, this.currentTime.longValue());
        }
        if (this.primesVersion != null) {
            codedOutputByteBufferNano.writeInt64(4, this.primesVersion.longValue());
        }
        if (this.versionNameHash != null) {
            // Field 5 is fixed64, so its tag byte is 41 (5 << 3 | 1) and the value always takes
            // eight little-endian bytes; mergeFrom reads it back under case 41.
            codedOutputByteBufferNano.writeFixed64(5, this.versionNameHash.longValue());
        }
        if (this.sampleInfo != null) {
            codedOutputByteBufferNano.writeInt32(6, this.sampleInfo.intValue());
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    protected final int computeSerializedSize() {
        // Starts from the superclass size so stored unknown fields are counted, matching the
        // super.writeTo call at the end of writeTo.
        int computeSerializedSize = super.computeSerializedSize();
        if (this.uidHealthProto != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.uidHealthProto);
        }
        if (this.elapsedTime != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, this.elapsedTime.longValue());
        }
        if (this.currentTime != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(3, this.currentTime.longValue());
        }
        if (this.primesVersion != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, this.primesVersion.longValue());
        }
        if (this.versionNameHash != null) {
            this.versionNameHash.longValue();
            // The tag varint for field 5 fits in one byte, so this field always adds 1 + 8 = 9
            // bytes whatever the hash value.
            computeSerializedSize += CodedOutputByteBufferNano.computeRawVarint32Size(40) + 8;
        }
        return this.sampleInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(6, this.sampleInfo.intValue()) : computeSerializedSize;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        try {
            readLoop:
            while (true) {
                // A tag of 0 means the input is exhausted, which ends the merge normally.
                int readTag = codedInputByteBufferNano.readTag();
                switch (readTag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with length-delimited wire type; an existing nested
                    // message is reused, so repeated occurrences merge into one object instead of
                    // replacing it.
                    case 10:
                        if (this.uidHealthProto == null) {
                            this.uidHealthProto = new UidHealthProto();
                        }
                        codedInputByteBufferNano.readMessage(this.uidHealthProto);
                        break;
                    // Tag 16 is field 2 as a varint, decoded inline: each byte adds its low seven
                    // bits at the current shift until a byte has its high bit clear. For bytes
                    // 0xAC 0x02 this gives 0x2C | (2 << 7) = 300. Ten bytes all carrying the
                    // continuation bit exhaust shifts 0 to 63 and throw.
                    case 16: {
                        long value = 0L;
                        for (int shift = 0; shift < 64; shift += 7) {
                            byte readRawByte = codedInputByteBufferNano.readRawByte();
                            value |= (long) (readRawByte & 0x7f) << shift;
                            if ((readRawByte & 0x80) == 0) {
                                this.elapsedTime = Long.valueOf(value);
                                continue readLoop;
                            }
                        }
                        throw new InvalidProtocolBufferNanoException("CodedInputStream encountered a malformed varint.");
                    }
                    // Tag 24 is field 3, decoded with the same inline varint loop as field 2.
                    case 24: {
                        long value = 0L;
                        for (int shift = 0; shift < 64; shift += 7) {
                            byte readRawByte = codedInputByteBufferNano.readRawByte();
                            value |= (long) (readRawByte & 0x7f) << shift;
                            if ((readRawByte & 0x80) == 0) {
                                this.currentTime = Long.valueOf(value);
                                continue readLoop;
                            }
                        }
                        throw new InvalidProtocolBufferNanoException("CodedInputStream encountered a malformed varint.");
                    }
                    // Tag 32 is field 4, decoded with the same inline varint loop.
                    case 32: {
                        long value = 0L;
                        for (int shift = 0; shift < 64; shift += 7) {
                            byte readRawByte = codedInputByteBufferNano.readRawByte();
                            value |= (long) (readRawByte & 0x7f) << shift;
                            if ((readRawByte & 0x80) == 0) {
                                this.primesVersion = Long.valueOf(value);
                                continue readLoop;
                            }
                        }
                        throw new InvalidProtocolBufferNanoException("CodedInputStream encountered a malformed varint.");
                    }
                    case 41:
                        this.versionNameHash = Long.valueOf(codedInputByteBufferNano.readRawLittleEndian64());
                        break;
                    // Tag 48 is field 6, read as a 32-bit varint.
                    case 48:
                        int readRawVarint32 = codedInputByteBufferNano.readRawVarint32();
                        this.sampleInfo = Integer.valueOf(readRawVarint32);
                        break;
                    default:
                        // Unrecognized tags are kept so writeTo can re-emit them; when the
                        // superclass declines to store one, parsing stops and the message read so
                        // far is returned.
                        if (super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        }
                        return this;
                }
            }
        } catch (Throwable thrown) {
            // Whatever was thrown, checked IOException included, propagates unchanged rather than
            // wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, including checked exceptions, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable object is thrown as is; declaring a
        // RuntimeException return lets the caller write throw in front of the call.
        throw (T) thrown;
    }
}
