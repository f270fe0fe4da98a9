// Stand-in for the protobuf-lite runtime (com.google.protobuf): reads the protobuf wire format from
// a byte array (an InputStream is read to its end first).
package com.google.protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Decodes from one array using a position cursor and a limit cursor, and unlike protobuf's
 * CodedInputStream, it offers no setRecursionLimit or setSizeLimit, so nested messages are always
 * capped at a depth of 100.
 */
public final class CodedInputStream {
    private static final int RECURSION_LIMIT = 100;

    private final byte[] buffer;
    private int position;
    private int limit;
    private int lastTag;
    int recursionDepth;

    private CodedInputStream(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    public static CodedInputStream newInstance(byte[] buf) {
        return new CodedInputStream(buf, 0, buf.length);
    }

    public static CodedInputStream newInstance(byte[] buf, int offset, int length) {
        return new CodedInputStream(buf, offset, length);
    }

    /**
     * A failed read surfaces here as an InvalidProtocolBufferException when the stream is created,
     * whereas protobuf's newInstance reads lazily and reports read errors from the later read
     * calls.
     */
    public static CodedInputStream newInstance(InputStream input) throws InvalidProtocolBufferException {
        try {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = input.read(chunk)) != -1; ) {
                all.write(chunk, 0, n);
            }
            return newInstance(all.toByteArray());
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
    }

    // ---- tags

    /** The next tag, or 0 at the end of the input (or of the current limit). */
    public int readTag() throws InvalidProtocolBufferException {
        if (isAtEnd()) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        if (WireFormat.getTagFieldNumber(lastTag) == 0) {
            throw InvalidProtocolBufferException.invalidTag();
        }
        return lastTag;
    }

    public void checkLastTagWas(int value) throws InvalidProtocolBufferException {
        if (lastTag != value) {
            throw InvalidProtocolBufferException.invalidEndTag();
        }
    }

    int getLastTag() {
        return lastTag;
    }

    public boolean isAtEnd() {
        return position == limit;
    }

    /** Skips the field whose tag was just read; false for an end-group tag. */
    public boolean skipField(int tag) throws IOException {
        switch (WireFormat.getTagWireType(tag)) {
            case WireFormat.WIRETYPE_VARINT:
                readRawVarint64();
                return true;
            case WireFormat.WIRETYPE_FIXED64:
                skipRawBytes(8);
                return true;
            case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                skipRawBytes(readRawVarint32());
                return true;
            case WireFormat.WIRETYPE_START_GROUP:
                skipMessage();
                checkLastTagWas(WireFormat.makeTag(WireFormat.getTagFieldNumber(tag), WireFormat.WIRETYPE_END_GROUP));
                return true;
            case WireFormat.WIRETYPE_END_GROUP:
                return false;
            case WireFormat.WIRETYPE_FIXED32:
                skipRawBytes(4);
                return true;
            default:
                throw InvalidProtocolBufferException.invalidWireType();
        }
    }

    public void skipMessage() throws IOException {
        while (true) {
            int tag = readTag();
            if (tag == 0 || !skipField(tag)) {
                return;
            }
        }
    }

    // ---- values

    public double readDouble() throws IOException {
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    public float readFloat() throws IOException {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    public long readUInt64() throws IOException {
        return readRawVarint64();
    }

    public long readInt64() throws IOException {
        return readRawVarint64();
    }

    public int readInt32() throws IOException {
        return readRawVarint32();
    }

    public long readFixed64() throws IOException {
        return readRawLittleEndian64();
    }

    public int readFixed32() throws IOException {
        return readRawLittleEndian32();
    }

    public boolean readBool() throws IOException {
        return readRawVarint64() != 0;
    }

    public String readString() throws IOException {
        int size = readRawVarint32();
        checkSize(size);
        String value = new String(buffer, position, size, StandardCharsets.UTF_8);
        position += size;
        return value;
    }

    public ByteString readBytes() throws IOException {
        int size = readRawVarint32();
        checkSize(size);
        ByteString value = size == 0 ? ByteString.EMPTY : ByteString.copyFrom(buffer, position, size);
        position += size;
        return value;
    }

    public byte[] readByteArray() throws IOException {
        int size = readRawVarint32();
        checkSize(size);
        byte[] value = java.util.Arrays.copyOfRange(buffer, position, position + size);
        position += size;
        return value;
    }

    public int readUInt32() throws IOException {
        return readRawVarint32();
    }

    public int readEnum() throws IOException {
        return readRawVarint32();
    }

    public int readSFixed32() throws IOException {
        return readRawLittleEndian32();
    }

    public long readSFixed64() throws IOException {
        return readRawLittleEndian64();
    }

    public int readSInt32() throws IOException {
        return decodeZigZag32(readRawVarint32());
    }

    public long readSInt64() throws IOException {
        return decodeZigZag64(readRawVarint64());
    }

    /** Reads a length-delimited message of the default instance's type. */
    public MessageLite readMessage(MessageLite defaultInstance, ExtensionRegistryLite registry) throws IOException {
        return (MessageLite) readMessage(((GeneratedMessageLite) defaultInstance).getParserForType(), registry);
    }

    public Object readMessage(Parser parser, ExtensionRegistryLite registry) throws IOException {
        int length = readRawVarint32();
        if (recursionDepth >= RECURSION_LIMIT) {
            throw InvalidProtocolBufferException.recursionLimitExceeded();
        }
        int oldLimit = pushLimit(length);
        recursionDepth++;
        Object result = parser.parsePartialFrom(this, registry);
        checkLastTagWas(0);
        recursionDepth--;
        popLimit(oldLimit);
        return result;
    }

    // ---- limits

    public int pushLimit(int byteLimit) throws InvalidProtocolBufferException {
        if (byteLimit < 0) {
            throw InvalidProtocolBufferException.negativeSize();
        }
        int newLimit = position + byteLimit;
        if (newLimit > limit || newLimit < 0) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        int oldLimit = limit;
        limit = newLimit;
        return oldLimit;
    }

    public void popLimit(int oldLimit) {
        limit = oldLimit;
    }

    /**
     * Before any pushLimit this returns the bytes left in the buffer, while protobuf's array
     * decoder returns -1 when no limit has been pushed.
     */
    public int getBytesUntilLimit() {
        return limit - position;
    }

    // ---- raw input

    public int readRawVarint32() throws InvalidProtocolBufferException {
        return (int) readRawVarint64();
    }

    public long readRawVarint64() throws InvalidProtocolBufferException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw InvalidProtocolBufferException.malformedVarint();
    }

    public int readRawLittleEndian32() throws InvalidProtocolBufferException {
        checkSize(4);
        int p = position;
        position += 4;
        return (buffer[p] & 0xFF) | ((buffer[p + 1] & 0xFF) << 8) | ((buffer[p + 2] & 0xFF) << 16) | ((buffer[p + 3] & 0xFF) << 24);
    }

    public long readRawLittleEndian64() throws InvalidProtocolBufferException {
        long low = readRawLittleEndian32() & 0xFFFFFFFFL;
        long high = readRawLittleEndian32() & 0xFFFFFFFFL;
        return low | (high << 32);
    }

    public byte readRawByte() throws InvalidProtocolBufferException {
        if (position == limit) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        return buffer[position++];
    }

    public void skipRawBytes(int size) throws InvalidProtocolBufferException {
        checkSize(size);
        position += size;
    }

    private void checkSize(int size) throws InvalidProtocolBufferException {
        if (size < 0) {
            throw InvalidProtocolBufferException.negativeSize();
        }
        if (size > limit - position) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
    }

    public static int decodeZigZag32(int n) {
        return (n >>> 1) ^ -(n & 1);
    }

    public static long decodeZigZag64(long n) {
        return (n >>> 1) ^ -(n & 1);
    }
}
