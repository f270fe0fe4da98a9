/*
 * Represents a display string together with a list of Parameter messages, serialized as field 1 (a
 * string) and repeated field 2. writeTo and computeSerializedSize walk the same fields and skip
 * the same null entries, so the reported size matches the bytes written. mergeFrom appends parsed
 * parameters to any already held. It grows the array once for each run of consecutive field-2
 * entries and hands unrecognized tags to the superclass for keeping.
 */
package com.google.geo.sidekick.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class TemplatedStringProto$TemplatedString extends ExtendableMessageNano {
    private int bitField0_ = 0;
    /**
     * Written only when bit 1 of bitField0_ is set, which mergeFrom does on tag 10; an empty
     * string read from input is therefore still written back.
     */
    private String displayString_ = "";
    /**
     * Starts as the shared empty array, so the null checks below matter only if the field is later
     * set to null.
     */
    private TemplatedStringProto$TemplatedString$Parameter[] parameters = TemplatedStringProto$TemplatedString$Parameter.emptyArray();

    public TemplatedStringProto$TemplatedString() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.displayString_);
        }
        if (this.parameters != null && this.parameters.length > 0) {
            int i = 0;
            while (true) {
                int index = i;
                if (index < this.parameters.length) {
                    TemplatedStringProto$TemplatedString$Parameter parameter = this.parameters[index];
                    // Null entries are skipped, so an array such as [a, null, b] writes two
                    // field-2 messages.
                    if (parameter != null) {
                        output.writeMessage(2, parameter);
                    }
                    i = index + 1;
                } else {
                    break;
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.displayString_);
        }
        if (this.parameters != null && this.parameters.length > 0) {
            // Must mirror the loop in writeTo, including the null skipping, or the size will not
            // match the output.
            for (int i = 0; i < this.parameters.length; i++) {
                TemplatedStringProto$TemplatedString$Parameter parameter = this.parameters[i];
                if (parameter != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, parameter);
                }
            }
            return size;
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited.
                case 10:
                    this.displayString_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    // Counts how many field-2 entries follow back to back, starting with this one,
                    // and returns the input to its current position, so the array is sized once.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // New entries go after the existing ones: with 2 parameters held and 3
                    // consecutive entries on the wire, the new array has length 5 and slots 2 to 4
                    // are filled.
                    TemplatedStringProto$TemplatedString$Parameter[] newParameters = new TemplatedStringProto$TemplatedString$Parameter[arrayLength + (this.parameters == null ? 0 : this.parameters.length)];
                    if (this.parameters != null) {
                        System.arraycopy(this.parameters, 0, newParameters, 0, this.parameters.length);
                    }
                    int length = this.parameters == null ? 0 : this.parameters.length;
                    while (true) {
                        int i = length;
                        if (i < newParameters.length - 1) {
                            newParameters[i] = new TemplatedStringProto$TemplatedString$Parameter();
                            input.readMessage(newParameters[i]);
                            // Consumes the next tag, which the count above guarantees is another
                            // 18, so the next readMessage starts at that element's body.
                            input.readTag();
                            length = i + 1;
                        } else {
                            // The last element is read without consuming the following tag
                            newParameters[newParameters.length - 1] = new TemplatedStringProto$TemplatedString$Parameter();
                            input.readMessage(newParameters[newParameters.length - 1]);
                            // Assigned only after every element has been read, so a failing read
                            // leaves the previous array in place.
                            this.parameters = newParameters;
                            break;
                        }
                    }
                    continue;
                default:
                    // Unrecognized tags are stored for re-serialization; a false result ends
                    // parsing.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    } else {
                        break;
                    }
            }
        }
    }
}
