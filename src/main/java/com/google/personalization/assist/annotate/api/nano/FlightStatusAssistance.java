/*
 * Carries an optional title and a list of FlightInfo messages as a nano protocol buffer message.
 * The list starts as FlightInfo's shared empty array. writeTo and computeSerializedSize handle
 * each non-null element as a separate field 2. mergeFrom appends parsed elements to the existing
 * list rather than replacing it.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Flight status information.
 */
public final class FlightStatusAssistance extends ExtendableMessageNano {
    private int bitField0_;  // Used to not encode optional fields that are not set.
    private String title_;  // Title content.

    /**
     * Starts as the shared empty array and is replaced by a larger copy whenever mergeFrom reads
     * elements, so the shared array itself is never written into.
     */
    private FlightInfo[] flightInfo;  // Array of information on each individual flight

    public FlightStatusAssistance() {
        title_ = "";
        flightInfo = FlightInfo.emptyArray();
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, this.title_);
        }
        // Null entries are skipped rather than written, so they do not survive a round trip;
        // computeSerializedSize applies the same rule.
        if (this.flightInfo != null && this.flightInfo.length > 0) {
            for (int i = 0; i < this.flightInfo.length; i++) {
                FlightInfo element = this.flightInfo[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if (this.flightInfo != null && this.flightInfo.length > 0) {
            for (int i = 0; i < this.flightInfo.length; i++) {
                FlightInfo element = this.flightInfo[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int arrayLength;
        int i;
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                case 18:
                    // Counts how many field-2 tags follow back to back, including the one just
                    // read, then rewinds the input. Example: two stored flights and three
                    // consecutive incoming ones give a new array of 5, with the first 2 copied
                    // over.
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    if (this.flightInfo == null) {
                        i = 0;
                    } else {
                        i = this.flightInfo.length;
                    }
                    FlightInfo[] newArray = new FlightInfo[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.flightInfo, 0, newArray, 0, i);
                    }
                    // Each element except the last is followed by readTag to consume the next
                    // field-2 tag. The last is read alone, so the outer loop's readTag sees the
                    // tag after the run.
                    while (i < newArray.length - 1) {
                        newArray[i] = new FlightInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new FlightInfo();
                    input.readMessage(newArray[i]);
                    this.flightInfo = newArray;
                    break;
                default:
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
