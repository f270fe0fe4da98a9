/*
 * Holds a list of TimeInterval messages and converts it to and from protocol buffer wire format,
 * writing each interval as its own occurrence of field 1. Serialization skips null array slots, so
 * fewer entries can be written than the array holds. mergeFrom appends intervals from the input
 * after any already present. It sizes the new array in one step by counting the run of consecutive
 * field-1 tags ahead. emptyArray gives one shared zero-length array for use as a default.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TimeComponent extends ExtendableMessageNano {

    /**
     * Time intervals.
     */
    private TimeInterval[] interval = TimeInterval.emptyArray();

    /**
     * Double-checked locking: the volatile field lets later calls return without taking the shared
     * lock, and the second null check stops two racing threads from each creating an array.
     */
    public static TimeComponent[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TimeComponent[0];
                }
            }
        }
        return _emptyArray;
    }

    private static volatile TimeComponent[] _emptyArray;

    public TimeComponent() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A null or empty array writes nothing; null slots inside the array are skipped one by
        // one.
        if (interval != null && interval.length > 0) {
            for (int i = 0; i < interval.length; i++) {
                TimeInterval element = interval[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (interval != null && interval.length > 0) {
            for (int i = 0; i < interval.length; i++) {
                TimeInterval element = interval[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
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
                case 10: { // 10 is field 1 (interval)
                    // Counts how many field-1 entries follow back to back, starting with the one
                    // whose tag was just read, and leaves the input where it was. For example,
                    // three adjacent intervals give 3.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Append the new elements after the existing ones.
                    TimeInterval[] newArray = new TimeInterval[arrayLength + (interval == null ? 0 : interval.length)];
                    if (interval != null) {
                        System.arraycopy(interval, 0, newArray, 0, interval.length);
                    }
                    int i = interval == null ? 0 : interval.length;
                    // The count guarantees that each element before the last is followed by
                    // another tag 10. Reading and discarding that tag puts the input on the next
                    // element's length.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new TimeInterval();
                        input.readMessage(newArray[i]);
                        // Skip the tag of the next element.
                        input.readTag();
                    }
                    // The last element is not followed by a tag of this field.
                    newArray[i] = new TimeInterval();
                    input.readMessage(newArray[i]);
                    // The field is replaced only after every read succeeds, so an IOException
                    // partway through leaves the previous array in place.
                    interval = newArray;
                    break;
                }
            }
        }
    }
}
