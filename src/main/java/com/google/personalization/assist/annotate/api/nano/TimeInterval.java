/*
 * Holds a time interval as optional begin and end TimeEndpoint messages, and converts it to and
 * from protocol buffer wire format. Each endpoint counts as present when its reference is
 * non-null, so there is no bit field. writeTo and computeSerializedSize both skip null endpoints.
 * emptyArray gives the shared zero-length array that TimeComponent uses as its default list.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class TimeInterval extends ExtendableMessageNano {

    /**
     * These entries denote begin and end endpoints for this time interval.
     */
    private TimeEndpoint begin = null;
    private TimeEndpoint end = null;

    public static TimeInterval[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // The lock is shared across message types; the second null check stops two racing
            // threads from each assigning an array, and the volatile field publishes it.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TimeInterval[0];
                }
            }
        }
        return _emptyArray;
    }

    private static volatile TimeInterval[] _emptyArray;

    public TimeInterval() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (begin != null) {
            output.writeMessage(1, begin);
        }
        if (end != null) {
            output.writeMessage(2, end);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // computeMessageSize counts the tag, the length prefix and the nested endpoint's own
        // serialized size.
        if (begin != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, begin);
        }
        if (end != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, end);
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
                case 10: { // 10 is field 1 (begin).
                    // When field 1 appears more than once, later data merges into the same
                    // TimeEndpoint. A later minute overwrites an earlier one, while an hour the
                    // later data leaves unset keeps its earlier value.
                    if (begin == null) {
                        begin = new TimeEndpoint();
                    }
                    input.readMessage(begin);
                    break;
                }
                case 18: { // 18 is field 2 (end).
                    // The same merge rule applies to the end endpoint under tag 18, which is field
                    // 2 with wire type 2.
                    if (end == null) {
                        end = new TimeEndpoint();
                    }
                    input.readMessage(end);
                    break;
                }
            }
        }
    }
}
