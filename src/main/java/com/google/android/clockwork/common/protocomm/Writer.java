package com.google.android.clockwork.common.protocomm;

import android.os.Handler;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.streams.DefaultStreamWriter;
import com.google.android.clockwork.common.streams.StreamStateListener;
import com.google.android.clockwork.common.streams.StreamWriter;
import com.google.android.clockwork.common.streams.StreamWriter$Callback;
import com.google.protobuf.MessageLite;
import com.google.protobuf.nano.MessageNano;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf stream writer.
 *
 * Each message is written prefixed with its size.
 */
public final class Writer implements Closeable {
    /** The output stream's writer */
    private final StreamWriter writer;

    /** Handler used when delivering write-done callbacks */
    public final Handler handler = new Handler();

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

    /** Connection listener, cleared on close */
    public ConnectionStateListener connectionListener;

    /**
     * Creates a protobuf stream writer
     *
     * @param executors Provides the worker thread
     * @param output the stream to write to
     * @param connectionListener If not null, the listener for connected and disconnected
     *        notifications
     */
    public Writer(
            IExecutors executors, OutputStream output,
            ConnectionStateListener connectionListener) {
        this.writer = new DefaultStreamWriter(
                executors, "ProtoStreamWriter", output, streamStateListener);
        this.connectionListener = connectionListener;
    }

    /**
     * Clears the connection listener, then closes the writer.
     */
    @Override
    public void close() throws IOException {
        connectionListener = null;
        writer.close();
    }

    /**
     * Writes the message, prefixed with its size.
     *
     * If doneCallback is not null, it is run once the message is written.
     */
    public void write(MessageNano message, final Runnable doneCallback) {
        CalendarFilter.logDOrNotUser("ProtoStreamWriter", "write");

        // The cached serialized size is both the 4-byte prefix and the body length.
        int size = message.getCachedSize();

        // One array holds prefix and body, so a single write sends both: size 10 gives 14 bytes.
        // putInt is big-endian, as Reader's getInt expects.
        ByteBuffer bytes = ByteBuffer.allocate(4 + size);
        bytes.putInt(size);

        // With no done callback, null is passed and nothing is notified; otherwise the callback is
        // posted to this writer's handler.
        StreamWriter$Callback streamCallback = doneCallback == null
                ? null
                : () -> handler.post(doneCallback);

        byte[] dataBytes = bytes.array();
        // Serializes into the same array after the 4 prefix bytes, filling exactly size bytes.
        MessageNano.toByteArray(message, dataBytes, 4, size);
        writer.write(dataBytes, streamCallback);
    }

    /** Writes a lite message in the same framing: its size, then its bytes. */
    public void write(MessageLite message, final Runnable doneCallback) {
        CalendarFilter.logDOrNotUser("ProtoStreamWriter", "write");
        byte[] body = message.toByteArray();
        ByteBuffer bytes = ByteBuffer.allocate(4 + body.length);
        bytes.putInt(body.length);
        bytes.put(body);
        StreamWriter$Callback streamCallback = doneCallback == null
                ? null
                : () -> handler.post(doneCallback);
        writer.write(bytes.array(), streamCallback);
    }
}
