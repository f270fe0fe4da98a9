/*
 * Protocol buffer nano message with three optional fields: a nested HashedString name (1), an
 * int32 count (2) and an int64 duration in milliseconds (3). A null field is left out of both
 * writeTo and computeSerializedSize, which must agree field by field. mergeFrom reads fields from
 * a coded stream in any order and hands unknown tags to the extendable base, whose data writeTo
 * appends after the known fields.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class SyncStats extends ExtendableMessageNano {

    private static volatile SyncStats[] _emptyArray;
    private HashedString name = null;
    private Integer count = null;
    private Long durationMs = null;

    public static SyncStats[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SyncStats[0];
                }
            }
        }
        return _emptyArray;
    }

    public SyncStats() {
        // Marks the cached size as not yet computed.
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.name != null) {
            output.writeMessage(1, this.name);
        }
        if (this.count != null) {
            output.writeInt32(2, this.count.intValue());
        }
        if (this.durationMs != null) {
            output.writeInt64(3, this.durationMs.longValue());
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int numBytes;
        int size = super.computeSerializedSize();
        if (this.name != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.name);
        }
        if (this.count != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.count.intValue());
        }
        if (this.durationMs != null) {
            numBytes = size + CodedOutputByteBufferNano.computeInt64Size(3, this.durationMs.longValue());
        } else {
            numBytes = size;
        }
        return numBytes;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    // An existing name is reused, so repeated field-1 occurrences merge into one
                    // message instead of replacing it.
                    if (this.name == null) {
                        this.name = new HashedString();
                    }
                    input.readMessage(this.name);
                    continue;
                // Tag 16 is field 2 with the varint wire type (2 << 3 | 0); tag 24 is field 3 the
                // same way, and tag 10 above is field 1, length-delimited.
                case 16:
                    this.count = input.readRawVarint32();
                    continue;
                case 24:
                    this.durationMs = input.readRawVarint64();
                    continue;
                default:
                    // A false result ends parsing and returns the message as read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
