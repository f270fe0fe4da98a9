package com.google.android.clockwork.common.protocomm;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.streams.DefaultStreamReader;
import com.google.android.clockwork.common.streams.StreamReader;
import com.google.android.clockwork.common.streams.StreamReader$Callback;
import com.google.android.clockwork.common.streams.StreamStateListener;
import com.google.protobuf.nano.MessageNano;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf stream reader.
 *
 * The reader uses the ProtoParser to interpret stream messages, then calls back
 * to notify its owner.
 */
public final class Reader implements StreamReader$Callback, Closeable {
    /** If onRead is called in the middle of a message, the bytes so far are held here. */
    private ByteBuffer protoBuffer;

    /** If onRead is called with too few bytes for a size, the bytes so far are held here. */
    private ByteBuffer sizeBuffer = ByteBuffer.allocate(4);

    /** Stream reader */
    public final StreamReader reader;

    /** The message parser */
    private final ProtoParser parser;

    /** The size of the current message, once the size bytes are received */
    private Integer protoSize;

    /** Connection listener */
    public ConnectionStateListener connectionListener;

    /** For notifying listeners of stream state */
    private final StreamStateListener streamStateListener = new StreamStateListener() {
        @Override
        public void onError() {
            if (connectionListener != null) {
                connectionListener.onError(3);
            }
        }

        @Override
        public void onStreamStateChanged() {
            if (connectionListener != null) {
                connectionListener.onStateChanged(1);
            }
        }
    };

    /** Stream reader's callback */
    public Reader$Callback callback;

    /**
     * Creates a protobuf stream reader
     *
     * @param parser the proto parser
     * @param executors The object which provides the worker thread for the stream reader
     * @param input the stream to read from
     * @param connectionListener If not null, the listener for connected and disconnected
     *        notifications
     */
    public Reader(
            ProtoParser parser,
            IExecutors executors, InputStream input,
            ConnectionStateListener connectionListener) {
        // The parser is kept for every message this reader receives; the stream reader starts with
        // the listener below.
        this.parser = parser;
        this.connectionListener = connectionListener;
        this.reader = new DefaultStreamReader(executors, "ProtoStreamReader", input, streamStateListener);
    }

    /**
     * Clears the connection listener, then closes the stream reader.
     */
    @Override
    public void close() throws IOException {
        connectionListener = null;

        reader.close();
    }

    /**
     * Notifies listeners of a new message
     *
     * Since it's possible for a single onRead call to contain more than one invocation's worth of
     * data, manages individual callbacks using explicit buffers.
     */
    @Override
    public void onRead(byte[] data) {
        int index = 0;

        // Loops until every byte is consumed. One call may finish one message, hold several whole
        // ones and start the next.
        while (index < data.length) {
            if (protoSize == null) {
                // If the size buffer is not filled, adds the leading bytes of this call's data
                // into the buffer
                int byteCount = Math.min(data.length - index, 4 - sizeBuffer.position());
                sizeBuffer.put(data, index, byteCount);
                index += byteCount;

                // If the buffer is now full, the size of the protobuf is known; room is allocated
                // for the bytes at hand and grows as more of the message arrives
                if (sizeBuffer.position() == 4) {
                    // Absolute read from index 0, big-endian by default, matching the prefix from
                    // Writer's putInt.
                    int size = sizeBuffer.getInt(0);
                    // Resets the position to 0 so the next message's size fills the buffer from
                    // the start.
                    sizeBuffer.rewind();

                    // A size with the top bit set reads as negative and can't be a length.
                    if (size < 0) {
                        throw new IllegalStateException("malformed stream");
                    }
                    protoSize = size;

                    // Sized to the bytes at hand, not the declared size: size 1000 with 200 bytes
                    // left gives 200. A size of 0 gives an empty buffer, parsed below as an empty
                    // message in this same pass.
                    protoBuffer = ByteBuffer.allocate(Math.min(size, data.length - index));
                }
            }

            if (protoBuffer != null) {
                // If the protobuf buffer is allocated, add the leading bytes of this call's data
                int byteCount = Math.min(data.length - index, protoSize - protoBuffer.position());
                protoBuffer = ensureCapacity(protoBuffer, byteCount, protoSize);
                protoBuffer.put(data, index, byteCount);
                index += byteCount;

                // If the protobuf buffer now has the whole message, parses it and passes the
                // message to the callback's controller
                if (protoBuffer.position() == protoSize) {
                    try {
                        // The callback must be set before the first complete message arrives.
                        Reader$Callback messageCallback = callback;
                        // Capacity never exceeds protoSize, so here the array holds exactly the
                        // message bytes.
                        MessageNano message = parser.parse(protoBuffer.array());
                        CalendarFilter.logDOrNotUser("ProtoCommController", "onMessage");
                        // Handled synchronously, before any further bytes in this call are read.
                        messageCallback.controller.handleMessage(message);
                    } catch (IOException e) {
                        // The message bytes could not be parsed
                        throw new IllegalStateException("malformed stream");
                    }

                    // Clear out the buffers and sizes to start the next message
                    protoSize = null;
                    protoBuffer = null;
                }
            }
        }
    }

    /** Returns a buffer holding the contents of the given one with room for needed more bytes. */
    private static ByteBuffer ensureCapacity(ByteBuffer buffer, int needed, int maxSize) {
        // With enough room already, the same buffer is returned and nothing is copied.
        if (buffer.remaining() >= needed) {
            return buffer;
        }
        // Doubles, or grows to just fit if doubling is short, capped at maxSize. Long math keeps 2
        // * capacity from overflowing. Capacity 200, position 200, needed 300 and max 1000 give
        // 500.
        int capacity = (int) Math.min((long) maxSize,
                Math.max(2L * buffer.capacity(), (long) buffer.position() + needed));
        ByteBuffer grown = ByteBuffer.allocate(capacity);
        // Flip limits the copy to the bytes written; grown keeps its position just after them.
        buffer.flip();
        grown.put(buffer);
        return grown;
    }
}
