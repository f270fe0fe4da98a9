/*
 * Nano protobuf message describing a time zone: a string id (field 1), three 32-bit millisecond
 * offsets (fields 2, 3 and 5) and a 64-bit millisecond time (field 4). Fields at zero and an empty
 * or null id are left out of both writeTo and the size. On read, the 32-bit fields come from
 * readRawVarint32, field 4 comes from an inline 64-bit varint loop, and unknown tags are stored so
 * they are written back.
 */
package com.google.android.clockwork.common.setup.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class CompanionTimeZone extends ExtendableMessageNano {
    public int currentUtcOffsetMs;
    public long nextTimeChangeDateMs;
    public int rawUtcOffsetMs;
    public String timeZoneId;
    public int utcOffsetMsAfterNextTimeChange;

    public CompanionTimeZone() {
        this.timeZoneId = "";
        this.currentUtcOffsetMs = 0;
        this.rawUtcOffsetMs = 0;
        this.nextTimeChangeDateMs = 0L;
        this.utcOffsetMsAfterNextTimeChange = 0;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Null and "" are both omitted, so either one reads back as "".
        if (this.timeZoneId != null && !this.timeZoneId.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.timeZoneId);
        }
        if (this.currentUtcOffsetMs != 0) {
            // Offsets may be negative. writeInt32 then sign-extends to a ten-byte varint, so
            // -3600000 costs ten bytes plus the tag.
            codedOutputByteBufferNano.writeInt32(2, this.currentUtcOffsetMs);
        }
        if (this.rawUtcOffsetMs != 0) {
            codedOutputByteBufferNano.writeInt32(3, this.rawUtcOffsetMs);
        }
        if (this.nextTimeChangeDateMs != 0L) {
            codedOutputByteBufferNano.writeInt64(4, this.nextTimeChangeDateMs);
        }
        if (this.utcOffsetMsAfterNextTimeChange != 0) {
            codedOutputByteBufferNano.writeInt32(5, this.utcOffsetMsAfterNextTimeChange);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.timeZoneId != null && !this.timeZoneId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.timeZoneId);
        }
        if (this.currentUtcOffsetMs != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.currentUtcOffsetMs);
        }
        if (this.rawUtcOffsetMs != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.rawUtcOffsetMs);
        }
        if (this.nextTimeChangeDateMs != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, this.nextTimeChangeDateMs);
        }
        // The size terms mirror writeTo field by field, so adding a field to one method means
        // adding it to the other.
        return this.utcOffsetMsAfterNextTimeChange != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(5, this.utcOffsetMsAfterNextTimeChange) : computeSerializedSize;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        try {
            readLoop:
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                switch (readTag) {
                    case 0:
                        break;
                    // Tag 10 is field 1 as a length-delimited string, tags 16, 24 and 40 are
                    // fields 2, 3 and 5 as varints, and tag 32 is field 4.
                    case 10:
                        this.timeZoneId = codedInputByteBufferNano.readString();
                        continue;
                    case 16:
                        // readRawVarint32 keeps the low 32 bits of a sign-extended varint, so
                        // -3600000 written by writeInt32 reads back as -3600000.
                        this.currentUtcOffsetMs = codedInputByteBufferNano.readRawVarint32();
                        continue;
                    case 24:
                        this.rawUtcOffsetMs = codedInputByteBufferNano.readRawVarint32();
                        continue;
                    case 32: {
                        // Decode a 64-bit varint.
                        long result = 0L;
                        // Payload bits are gathered seven per byte, lowest first, until a byte
                        // with a clear high bit. More than ten bytes throws.
                        for (int shift = 0; shift < 64; shift += 7) {
                            byte rawByte = codedInputByteBufferNano.readRawByte();
                            result |= (long) (rawByte & 0x7f) << shift;
                            if ((rawByte & 0x80) == 0) {
                                this.nextTimeChangeDateMs = result;
                                continue readLoop;
                            }
                        }
                        throw new InvalidProtocolBufferNanoException("CodedInputStream encountered a malformed varint.");
                    }
                    case 40:
                        this.utcOffsetMsAfterNextTimeChange = codedInputByteBufferNano.readRawVarint32();
                        continue;
                    default:
                        if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        } catch (Throwable thrown) {
            // The read exceptions are rethrown as the same object.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
