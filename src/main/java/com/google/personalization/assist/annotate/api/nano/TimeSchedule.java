/*
 * Holds a schedule as a list of TimeComponent messages plus a time-zone ID and a time-zone offset
 * in minutes, and converts it to and from protocol buffer wire format. The list is written as
 * repeated field 1, skipping null slots. The two integers are optional, tracked by bits 0x1 and
 * 0x2 of bitField0_. mergeFrom appends components from the input after any already held, sets a
 * bit for each integer it reads, and keeps unrecognized tags as unknown fields.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TimeSchedule extends ExtendableMessageNano {

    /**
     * A bit field with one bit for each optional member that has been set.
     */
    private int bitField0_ = 0;

    /**
     * Schedule components.
     */
    private TimeComponent[] component = TimeComponent.emptyArray();

    /**
     * Schedule time zone ID.
     */
    private int timezoneId_ = 0;

    /**
     * Time zone offset in minutes.
     */
    private int timeZoneOffsetMinutes_ = 0;

    public TimeSchedule() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each component is written as its own field-1 entry in array order, so element order
        // survives a round trip.
        if (component != null && component.length > 0) {
            for (int i = 0; i < component.length; i++) {
                TimeComponent element = component[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeInt32(2, timezoneId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            // writeInt32 sign-extends a negative offset to ten bytes after the tag.
            output.writeInt32(3, timeZoneOffsetMinutes_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (component != null && component.length > 0) {
            for (int i = 0; i < component.length; i++) {
                TimeComponent element = component[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, timezoneId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            // This must test the same bits as writeTo. For example, an offset of 60 adds 2 bytes,
            // while -60 adds 11 (tag plus ten).
            size += CodedOutputByteBufferNano.computeInt32Size(3, timeZoneOffsetMinutes_);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: // Done.
                    return this;
                default: {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: { // 10 is field 1 (component).
                    // Counts the run of adjacent field-1 entries ahead without consuming them. For
                    // example, one component already held and two ahead give a new array of length
                    // 3, filled from index 1.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Append the new elements after the existing ones.
                    TimeComponent[] newArray = new TimeComponent[arrayLength + (component == null ? 0 : component.length)];
                    if (component != null) {
                        System.arraycopy(component, 0, newArray, 0, component.length);
                    }
                    int i = component == null ? 0 : component.length;
                    // Each index before the last reads a component and then its trailing tag 10,
                    // which the count guarantees is present.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new TimeComponent();
                        input.readMessage(newArray[i]);
                        // Skip the tag of the next element.
                        input.readTag();
                    }
                    // The last element is not followed by a tag of this field.
                    newArray[i] = new TimeComponent();
                    // Reading the last component leaves the input at the tag after the run, which
                    // the outer loop reads next.
                    input.readMessage(newArray[i]);
                    // The field is assigned only after all reads succeed, so the old array stays
                    // if a read throws.
                    component = newArray;
                    break;
                }
                case 16: {
                    // Tag 16 is field 2 as a varint; the ID is stored as read, without validation.
                    timezoneId_ = input.readRawVarint32();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 24: {
                    // readRawVarint32 turns the ten-byte encoding of a negative offset back into
                    // the negative int.
                    timeZoneOffsetMinutes_ = input.readRawVarint32();
                    bitField0_ |= 0x00000002;
                    break;
                }
            }
        }
    }
}
