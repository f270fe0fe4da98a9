/*
 * Nano protobuf message with an enum-valued management mode and a package-name string. writeTo and
 * computeSerializedSize skip each field at its unset marker, which is Integer.MIN_VALUE for the
 * enum and null for the string. mergeFrom accepts only mode values 0 to 2 and keeps any other
 * value as an unknown field, so it survives a later write.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ExchangeInfo$DpcInfo extends ExtendableMessageNano {
    /**
     * Integer.MIN_VALUE marks unset; mergeFrom never assigns it, since it stores only 0, 1 or 2.
     */
    private int managementMode = Integer.MIN_VALUE;
    private String dpcPackageName = null;

    public ExchangeInfo$DpcInfo() {
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.managementMode != Integer.MIN_VALUE) {
            output.writeInt32(1, this.managementMode);
        }
        if (this.dpcPackageName != null) {
            output.writeString(2, this.dpcPackageName);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.managementMode != Integer.MIN_VALUE) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.managementMode);
        }
        if (this.dpcPackageName != null) {
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.dpcPackageName);
        }
        return size;
    }

    private final ExchangeInfo$DpcInfo mergeFromInternal(CodedInputByteBufferNano input) throws IOException {
        int mark;
        int value;
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 8:
                    // The position before the varint is saved so an out-of-range value can be
                    // re-read as a whole unknown field.
                    mark = input.getPosition();
                    try {
                        value = input.readRawVarint32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.managementMode = value;
                                // This continue applies to the outer while loop and moves on to
                                // the next tag.
                                continue;
                            default:
                                throw new IllegalArgumentException(value + " is not a valid enum ManagementMode");
                        }
                    } catch (IllegalArgumentException e) {
                        // Unknown enum value: keep the raw field as an unknown field
                        input.rewindToPosition(mark);
                        // After the rewind the superclass reads the raw varint itself and keeps it
                        // with its tag. A value such as 5 is therefore written back unchanged by
                        // super.writeTo rather than dropped.
                        storeUnknownField(input, tag);
                        continue;
                    }
                // 18 is field 2, length-delimited.
                case 18:
                    this.dpcPackageName = input.readString();
                    continue;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        continue;
                    }
            }
            return this;
        }
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFromInternal(input);
    }
}
