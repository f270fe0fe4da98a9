/*
 * Protocol buffer nano message for one voice latency event, holding nine scalar fields plus an
 * optional nested NetworkInfo. writeTo and computeSerializedSize walk the same fields in the same
 * order and both skip default values, so the two must change together. mergeFrom reads wire tags
 * back into the fields. Three enum-like fields (source, type, actionVariety) are range-checked on
 * read, and values outside the known range are kept as unknown field data instead of being
 * assigned.
 */
package com.google.android.clockwork.voicelatency.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Contains information about voice latency events.
 */
public final class Event extends ExtendableMessageNano {

    /** The source of the connection. */
    public int source;
    /** The type of event that occurred. */
    public int type;
    /** The time at which the event occurred. */
    public long time;
    /** ID of the request this event belongs to. */
    public int requestId;
    /** Command type of the request this event belongs to. */
    public int requestCommand;
    /** Error information. */
    public int error;
    /** Network information. Might not be set. */
    public NetworkInfo networkInfo;
    /** The variety of the requested action. */
    public int actionVariety;
    /** The type of the requested action. */
    public int actionType;
    /** Execution result of action. */
    public int actionExecutionResult;

    /**
     * Every scalar starts at zero and networkInfo at null, which are exactly the values writeTo
     * omits; cachedSize -1 marks the serialized size as not yet computed.
     */
    public Event() {
        source = 0;
        type = 0;
        time = 0L;
        requestId = 0;
        requestCommand = 0;
        error = 0;
        networkInfo = null;
        actionVariety = 0;
        actionType = 0;
        actionExecutionResult = 0;
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields equal to zero are not written, so a fresh Event serializes to nothing but any
        // stored unknown fields.
        if (source != 0) {
            output.writeInt32(1, source);
        }
        if (type != 0) {
            output.writeInt32(2, type);
        }
        if (time != 0L) {
            output.writeInt64(3, time);
        }
        if (requestId != 0) {
            output.writeInt32(4, requestId);
        }
        if (requestCommand != 0) {
            output.writeInt32(5, requestCommand);
        }
        if (error != 0) {
            output.writeInt32(6, error);
        }
        if (networkInfo != null) {
            output.writeMessage(7, networkInfo);
        }
        if (actionVariety != 0) {
            output.writeInt32(8, actionVariety);
        }
        if (actionType != 0) {
            output.writeInt32(9, actionType);
        }
        // Field number 10 is not used here; actionExecutionResult is written as field 11.
        if (actionExecutionResult != 0) {
            output.writeInt32(11, actionExecutionResult);
        }
        // The superclass appends the unknown fields captured by mergeFrom, which lets out-of-range
        // enum values survive a read and rewrite.
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // Each size term must match a write in writeTo. For example, source = 2 adds one tag byte
        // and one value byte, while a negative int32 costs a ten-byte varint plus the tag.
        int size = super.computeSerializedSize();
        if (source != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, source);
        }
        if (type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, type);
        }
        if (time != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, time);
        }
        if (requestId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, requestId);
        }
        if (requestCommand != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, requestCommand);
        }
        if (error != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, error);
        }
        if (networkInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, networkInfo);
        }
        if (actionVariety != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, actionVariety);
        }
        if (actionType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, actionType);
        }
        if (actionExecutionResult != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, actionExecutionResult);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left by three plus the wire type: 8 is field 1 as
            // a varint, 58 is field 7 length-delimited (7 * 8 + 2), and 88 is field 11.
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted.
                case 0:
                    return this;
                default:
                    // Unrecognized tags are kept as unknown field data; a false return, such as
                    // for an end-group tag, stops parsing.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    // The start position is saved so an unrecognized value can be rewound and
                    // re-read as a whole unknown field.
                    int startPos = input.getPosition();
                    int sourceValue = input.readRawVarint32();
                    switch (sourceValue) {
                        case 0:
                        case 1:
                        case 2:
                            source = sourceValue;
                            // continue here restarts the outer read loop, so the break after the
                            // inner switch is reached only by the unknown-value path.
                            continue;
                        default:
                            // A source value of 3, for example, leaves source unchanged and is
                            // stored as unknown data for writeTo to re-emit.
                            input.rewindToPosition(startPos);
                            storeUnknownField(input, tag);
                            break;
                    }
                    break;
                case 16:
                    int startPos2 = input.getPosition();
                    int typeValue = input.readRawVarint32();
                    switch (typeValue) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                        case 36:
                        case 37:
                        case 38:
                        case 39:
                        case 40:
                        case 41:
                        case 42:
                        case 43:
                        case 44:
                        case 45:
                        case 46:
                            // type accepts 0 through 46; 47 or a negative value takes the
                            // rewind-and-store path below.
                            type = typeValue;
                            continue;
                        default:
                            input.rewindToPosition(startPos2);
                            storeUnknownField(input, tag);
                            break;
                    }
                    break;
                case 24:
                    // time is read as int64 to match writeInt64 in writeTo, while requestId,
                    // requestCommand and error use int32.
                    time = input.readInt64();
                    break;
                case 32:
                    requestId = input.readInt32();
                    break;
                case 40:
                    requestCommand = input.readInt32();
                    break;
                case 48:
                    error = input.readInt32();
                    break;
                case 58:
                    // A repeated field 7 merges into the existing NetworkInfo instead of replacing
                    // it.
                    if (networkInfo == null) {
                        networkInfo = new NetworkInfo();
                    }
                    input.readMessage(networkInfo);
                    break;
                case 64:
                    int startPos9 = input.getPosition();
                    int actionVarietyValue = input.readRawVarint32();
                    switch (actionVarietyValue) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            // actionVariety accepts only 0 through 3.
                            actionVariety = actionVarietyValue;
                            continue;
                        default:
                            input.rewindToPosition(startPos9);
                            storeUnknownField(input, tag);
                            break;
                    }
                    break;
                // Unlike source, type and actionVariety, actionType and actionExecutionResult take
                // any varint without a range check.
                case 72:
                    actionType = input.readRawVarint32();
                    break;
                case 88:
                    actionExecutionResult = input.readRawVarint32();
                    break;
            }
        }
    }
}
