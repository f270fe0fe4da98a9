// Stand-in for the protobuf-lite runtime (com.google.protobuf): writes the protobuf wire format into
// a byte array, or through a buffer into an OutputStream; static compute*Size give encoded sizes.
package com.google.protobuf;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Unlike the library, whose abstract CodedOutputStream hands each kind of target to its own
 * encoder subclass, this one class covers both kinds: a null output means flat-array mode, and any
 * other output means buffered stream mode.
 */
public final class CodedOutputStream {
    public static final int DEFAULT_BUFFER_SIZE = 4096;

    private final byte[] buffer;
    private final int limit;
    private int position;
    private final OutputStream output;
    /** The field writer already made for this stream, so each stream gets one. */
    public Object writerAdapter;

    private CodedOutputStream(byte[] buffer, int offset, int length, OutputStream output) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
        this.output = output;
    }

    public static CodedOutputStream newInstance(byte[] flatArray) {
        return new CodedOutputStream(flatArray, 0, flatArray.length, null);
    }

    public static CodedOutputStream newInstance(byte[] flatArray, int offset, int length) {
        return new CodedOutputStream(flatArray, offset, length, null);
    }

    public static CodedOutputStream newInstance(OutputStream output) {
        return newInstance(output, DEFAULT_BUFFER_SIZE);
    }

    public static CodedOutputStream newInstance(OutputStream output, int bufferSize) {
        return new CodedOutputStream(new byte[Math.max(bufferSize, 16)], 0, Math.max(bufferSize, 16), output);
    }

    public static int computePreferredBufferSize(int dataLength) {
        return dataLength > DEFAULT_BUFFER_SIZE ? DEFAULT_BUFFER_SIZE : dataLength;
    }

    // ---- raw output

    public void writeRawByte(int value) throws OutOfSpaceException {
        if (position == limit) {
            if (output == null) {
                throw new OutOfSpaceException(position, limit, 1);
            }
            flushBuffer();
        }
        buffer[position++] = (byte) value;
    }

    public void writeRawBytes(byte[] value, int offset, int length) throws OutOfSpaceException {
        if (limit - position >= length) {
            System.arraycopy(value, offset, buffer, position, length);
            position += length;
            return;
        }
        if (output == null) {
            throw new OutOfSpaceException(position, limit, length);
        }
        flushBuffer();
        try {
            // A failing stream becomes UncheckedIOException here, while the library's
            // writeRawBytes passes the IOException on to its caller.
            output.write(value, offset, length);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public void writeRawBytes(byte[] value) throws OutOfSpaceException {
        writeRawBytes(value, 0, value.length);
    }

    public void writeUInt32NoTag(int value) throws OutOfSpaceException {
        while ((value & ~0x7F) != 0) {
            writeRawByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte(value);
    }

    public void writeUInt64NoTag(long value) throws OutOfSpaceException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public void writeFixed32NoTag(int value) throws OutOfSpaceException {
        writeRawByte(value);
        writeRawByte(value >> 8);
        writeRawByte(value >> 16);
        writeRawByte(value >> 24);
    }

    public void writeFixed64NoTag(long value) throws OutOfSpaceException {
        writeFixed32NoTag((int) value);
        writeFixed32NoTag((int) (value >> 32));
    }

    public void writeInt32NoTag(int value) throws OutOfSpaceException {
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            writeUInt64NoTag(value);
        }
    }

    public void writeTag(int fieldNumber, int wireType) throws OutOfSpaceException {
        writeUInt32NoTag(WireFormat.makeTag(fieldNumber, wireType));
    }

    public void writeStringNoTag(String value) throws OutOfSpaceException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeUInt32NoTag(bytes.length);
        writeRawBytes(bytes, 0, bytes.length);
    }

    public void writeBytesNoTag(ByteString value) throws OutOfSpaceException {
        writeUInt32NoTag(value.size());
        value.writeTo(this);
    }

    public void writeMessageNoTag(MessageLite value) throws OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
        writeUInt32NoTag(value.getSerializedSize());
        value.writeTo(this);
    }

    // ---- tagged fields

    public void writeInt32(int fieldNumber, int value) throws OutOfSpaceException {
        writeTag(fieldNumber, WireFormat.WIRETYPE_VARINT);
        writeInt32NoTag(value);
    }

    public void writeUInt32(int fieldNumber, int value) throws OutOfSpaceException {
        writeTag(fieldNumber, WireFormat.WIRETYPE_VARINT);
        writeUInt32NoTag(value);
    }

    public void writeSInt32(int fieldNumber, int value) throws OutOfSpaceException {
        writeUInt32(fieldNumber, encodeZigZag32(value));
    }

    public void writeEnum(int fieldNumber, int value) throws OutOfSpaceException {
        writeInt32(fieldNumber, value);
    }

    public void writeInt64(int fieldNumber, long value) throws OutOfSpaceException {
        writeTag(fieldNumber, WireFormat.WIRETYPE_VARINT);
        writeUInt64NoTag(value);
    }

    public void writeUInt64(int fieldNumber, long value) throws OutOfSpaceException {
        writeInt64(fieldNumber, value);
    }

    public void writeSInt64(int fieldNumber, long value) throws OutOfSpaceException {
        writeInt64(fieldNumber, encodeZigZag64(value));
    }

    public void writeFixed32(int fieldNumber, int value) throws OutOfSpaceException {
        writeTag(fieldNumber, WireFormat.WIRETYPE_FIXED32);
        writeFixed32NoTag(value);
    }

    public void writeFixed64(int fieldNumber, long value) throws OutOfSpaceException {
        writeTag(fieldNumber, WireFormat.WIRETYPE_FIXED64);
        writeFixed64NoTag(value);
    }

    public void writeFloat(int fieldNumber, float value) throws OutOfSpaceException {
        writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    public void writeDouble(int fieldNumber, double value) throws OutOfSpaceException {
        writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public void writeBool(int fieldNumber, boolean value) throws OutOfSpaceException {
        writeTag(fieldNumber, WireFormat.WIRETYPE_VARINT);
        writeRawByte(value ? 1 : 0);
    }

    public void writeString(int fieldNumber, String value) throws OutOfSpaceException {
        writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        writeStringNoTag(value);
    }

    public void writeBytes(int fieldNumber, ByteString value) throws OutOfSpaceException {
        writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        writeBytesNoTag(value);
    }

    public void writeMessage(int fieldNumber, MessageLite value) throws OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
        writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        writeMessageNoTag(value);
    }

    /** A message-set item: group 1 holding the type id (field 2) and the message (field 3). */
    public void writeMessageSetExtension(int fieldNumber, MessageLite value) throws OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
        writeTag(1, WireFormat.WIRETYPE_START_GROUP);
        writeUInt32(2, fieldNumber);
        writeMessage(3, value);
        writeTag(1, WireFormat.WIRETYPE_END_GROUP);
    }

    /** A message-set item whose message is already serialized. */
    public void writeRawMessageSetExtension(int fieldNumber, ByteString value) throws OutOfSpaceException {
        writeTag(1, WireFormat.WIRETYPE_START_GROUP);
        writeUInt32(2, fieldNumber);
        writeBytes(3, value);
        writeTag(1, WireFormat.WIRETYPE_END_GROUP);
    }

    public void writeGroup(int fieldNumber, MessageLite value) throws OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
        writeTag(fieldNumber, WireFormat.WIRETYPE_START_GROUP);
        value.writeTo(this);
        writeTag(fieldNumber, WireFormat.WIRETYPE_END_GROUP);
    }

    // ---- end of output

    public int spaceLeft() {
        if (output != null) {
            throw new UnsupportedOperationException("spaceLeft() can only be called on CodedOutputStreams that are writing to a flat array.");
        }
        return limit - position;
    }

    /** Throws unless the flat array was filled exactly: the computed size and the output disagree otherwise. */
    public void checkNoSpaceLeft() {
        if (spaceLeft() != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }

    /**
     * Declares IOException, but a stream failure arrives as UncheckedIOException from flushBuffer,
     * where the library throws the IOException itself.
     */
    public void flush() throws IOException {
        if (output != null) {
            flushBuffer();
        }
    }

    /** Hands the buffer to the stream; a failing stream surfaces as UncheckedIOException. */
    private void flushBuffer() {
        try {
            output.write(buffer, 0, position);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        position = 0;
    }

    // ---- sizes

    public static int computeUInt32SizeNoTag(int value) {
        if ((value & (~0 << 7)) == 0) {
            return 1;
        }
        if ((value & (~0 << 14)) == 0) {
            return 2;
        }
        if ((value & (~0 << 21)) == 0) {
            return 3;
        }
        if ((value & (~0 << 28)) == 0) {
            return 4;
        }
        return 5;
    }

    public static int computeUInt64SizeNoTag(long value) {
        int n = 1;
        while ((value & ~0x7FL) != 0) {
            n++;
            value >>>= 7;
        }
        return n;
    }

    public static int computeInt32SizeNoTag(int value) {
        return value >= 0 ? computeUInt32SizeNoTag(value) : 10;
    }

    public static int computeEnumSizeNoTag(int value) {
        return computeInt32SizeNoTag(value);
    }

    public static int computeTagSize(int fieldNumber) {
        return computeUInt32SizeNoTag(WireFormat.makeTag(fieldNumber, 0));
    }

    public static int computeStringSizeNoTag(String value) {
        return computeLengthDelimitedFieldSize(utf8Length(value));
    }

    public static int computeBytesSizeNoTag(ByteString value) {
        return computeLengthDelimitedFieldSize(value.size());
    }

    public static int computeMessageSizeNoTag(MessageLite value) {
        return computeLengthDelimitedFieldSize(value.getSerializedSize());
    }

    static int computeLengthDelimitedFieldSize(int length) {
        return computeUInt32SizeNoTag(length) + length;
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeInt32SizeNoTag(value);
    }

    public static int computeUInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeUInt32SizeNoTag(value);
    }

    public static int computeSInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeUInt32SizeNoTag(encodeZigZag32(value));
    }

    public static int computeEnumSize(int fieldNumber, int value) {
        return computeInt32Size(fieldNumber, value);
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeUInt64SizeNoTag(value);
    }

    public static int computeUInt64Size(int fieldNumber, long value) {
        return computeInt64Size(fieldNumber, value);
    }

    public static int computeSInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeUInt64SizeNoTag(encodeZigZag64(value));
    }

    public static int computeFixed32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + 4;
    }

    public static int computeFixed64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + 8;
    }

    public static int computeFloatSize(int fieldNumber, float value) {
        return computeTagSize(fieldNumber) + 4;
    }

    public static int computeDoubleSize(int fieldNumber, double value) {
        return computeTagSize(fieldNumber) + 8;
    }

    public static int computeBoolSize(int fieldNumber, boolean value) {
        return computeTagSize(fieldNumber) + 1;
    }

    /** computeBoolSize without its value, which does not change the size. */
    public static int computeBoolSize$514LKAA90(int fieldNumber) {
        return computeTagSize(fieldNumber) + 1;
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return computeTagSize(fieldNumber) + computeStringSizeNoTag(value);
    }

    public static int computeBytesSize(int fieldNumber, ByteString value) {
        return computeTagSize(fieldNumber) + computeBytesSizeNoTag(value);
    }

    public static int computeMessageSize(int fieldNumber, MessageLite value) {
        return computeTagSize(fieldNumber) + computeMessageSizeNoTag(value);
    }

    public static int computeGroupSize(int fieldNumber, MessageLite value) {
        return computeTagSize(fieldNumber) * 2 + value.getSerializedSize();
    }

    static int utf8Length(String value) {
        return value.getBytes(StandardCharsets.UTF_8).length;
    }

    public static int encodeZigZag32(int n) {
        return (n << 1) ^ (n >> 31);
    }

    public static long encodeZigZag64(long n) {
        return (n << 1) ^ (n >> 63);
    }

    /** Thrown when a flat array is too small for what is written into it. */
    public static class OutOfSpaceException extends IOException {
        OutOfSpaceException(int position, int limit, int length) {
            super(String.format("CodedOutputStream was writing to a flat byte array and ran out of space.: Pos: %d, limit: %d, len: %d", position, limit, length));
        }
    }
}
