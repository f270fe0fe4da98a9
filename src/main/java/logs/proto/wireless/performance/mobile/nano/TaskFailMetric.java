/*
 * Encodes a task failure as two optional int32 fields: a reason that must be one of eight known
 * values, and an error code. The reason uses Integer.MIN_VALUE as its unset marker and the error
 * code uses null, and writeTo and computeSerializedSize skip a field under the same test.
 * mergeFrom delegates to a typed parser that reads until the input ends and keeps any out-of-range
 * reason as an unknown field rather than failing.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class TaskFailMetric extends ExtendableMessageNano<TaskFailMetric> {
    private Integer taskFailureErrorCode;
    /**
     * Held as a plain int, so Integer.MIN_VALUE stands for absent; a reason set to that value is
     * never written.
     */
    private int taskFailureReason;

    public TaskFailMetric() {
        this.taskFailureReason = Integer.MIN_VALUE;
        this.taskFailureErrorCode = null;
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.taskFailureReason != Integer.MIN_VALUE) {
            output.writeInt32(1, this.taskFailureReason);
        }
        if (this.taskFailureErrorCode != null) {
            output.writeInt32(2, this.taskFailureErrorCode.intValue());
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.taskFailureReason != Integer.MIN_VALUE) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.taskFailureReason);
        }
        if (this.taskFailureErrorCode != null) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.taskFailureErrorCode.intValue());
        }
        return size;
    }

    /**
     * Returns this instance typed as TaskFailMetric, which the public mergeFrom passes on as a
     * MessageNano.
     */
    private TaskFailMetric mergeFromFields(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                case 0:
                    return this;
                case 8:
                    int position = codedInputByteBufferNano.getPosition();
                    try {
                        int readRawVarint32 = codedInputByteBufferNano.readRawVarint32();
                        // Reasons 0 to 7 are accepted; any other number, such as 9, throws and is
                        // handled by the catch below, leaving taskFailureReason as it was.
                        switch (readRawVarint32) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                this.taskFailureReason = readRawVarint32;
                                break;
                            default:
                                throw new IllegalArgumentException(readRawVarint32 + " is not a valid enum TaskFailureReason");
                        }
                    } catch (IllegalArgumentException e) {
                        // Unknown enum value: keep it as an unknown field
                        codedInputByteBufferNano.rewindToPosition(position);
                        // After rewinding to just past the tag, the raw varint is stored as an
                        // unknown field, and the break leaves the case without touching the
                        // reason.
                        storeUnknownField(codedInputByteBufferNano, readTag);
                        break;
                    }
                    break;
                case 16:
                    // The error code is not range-checked, and a repeated field 2 overwrites the
                    // earlier value.
                    this.taskFailureErrorCode = Integer.valueOf(codedInputByteBufferNano.readRawVarint32());
                    break;
                default:
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return mergeFromFields(codedInputByteBufferNano);
    }
}
