/*
 * Reads length-prefixed protobuf messages from an InputStream and passes each parsed message to a
 * callback's controller. A DefaultStreamReader delivers raw chunks to onRead, which reassembles
 * frames of a 4-byte big-endian size followed by that many payload bytes, across any chunk
 * boundaries. Stream errors and state changes go to the ConnectionStateListener until close()
 * clears it. read() must be called to set the callback before data arrives.
 */
package com.google.android.clockwork.common.protocomm.stream;

import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.protocomm.ConnectionStateListener;
import com.google.android.clockwork.common.protocomm.ProtoParser;
import com.google.android.clockwork.common.protocomm.Reader;
import com.google.android.clockwork.common.protocomm.Reader$Callback;
import com.google.android.clockwork.common.protocomm.Utils;
import com.google.android.clockwork.common.streams.DefaultStreamReader;
import com.google.android.clockwork.common.streams.StreamReader;
import com.google.android.clockwork.common.streams.StreamReader$Callback;
import com.google.android.clockwork.common.streams.StreamStateListener;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ProtoStreamReader implements StreamReader$Callback, Closeable {
    public Reader$Callback mCallback;
    public ConnectionStateListener mConnectionListener;
    /**
     * Payload of the frame being read, null between frames; once full, its capacity equals
     * mProtoSize, so array() holds exactly the message bytes.
     */
    public ByteBuffer mProtoBuffer;
    /**
     * Declared size of the current frame, or null while the 4-byte prefix is still being
     * collected.
     */
    public Integer mProtoSize;
    public final ProtoParser mParser;
    /**
     * Collects the size prefix, which may be split across chunks.
     */
    public ByteBuffer mSizeBuffer = ByteBuffer.allocate(4);
    public final StreamStateListener mStreamStateListener = new StreamStateListener() {

        public final void onError() {
            ConnectionStateListener listener = ProtoStreamReader.this.mConnectionListener;
            if (listener != null) {
                // Reports error code 3 to the listener.
                listener.onError(3);
            }
        }

        public final void onStreamStateChanged() {
            Utils.logDebug("ProtoStreamReader", new StringBuilder(38).append("onStreamStateChanged state:").append(2).toString());
            Integer convertedStreamState = 1;
            ConnectionStateListener listener = ProtoStreamReader.this.mConnectionListener;
            if (convertedStreamState != null && listener != null) {
                listener.onStateChanged(convertedStreamState.intValue());
            }
        }
    };
    public final StreamReader mReader;

    public ProtoStreamReader(ProtoParser parser, IExecutors iExecutors, InputStream inputStream, ConnectionStateListener connectionStateListener) {
        this.mParser = parser;
        this.mConnectionListener = connectionStateListener;
        this.mReader = new DefaultStreamReader(iExecutors, "ProtoStreamReader", inputStream, this.mStreamStateListener);
    }

    public final void read(Reader$Callback callback) {
        this.mCallback = callback;
        this.mReader.read(this);
    }

    public final void close() throws IOException {
        // Clearing the listener first drops any stream events raised while or after closing.
        this.mConnectionListener = null;
        this.mReader.close();
    }

    // Messages arrive framed by a 4-byte length prefix and may span several reads.
    public final void onRead(byte[] bArr) {
        int i = 0;
        while (i < bArr.length) {
            int length;
            if (this.mProtoSize == null) {
                // Takes only the prefix bytes still missing, e.g. 1 byte if 3 came at the end of
                // the last chunk.
                length = Math.min(bArr.length - i, 4 - this.mSizeBuffer.position());
                this.mSizeBuffer.put(bArr, i, length);
                i += length;
                if (this.mSizeBuffer.position() == 4) {
                    int protoSize = this.mSizeBuffer.getInt(0);
                    ((Buffer) this.mSizeBuffer).rewind();
                    if (protoSize < 0) {
                        throw new IllegalStateException("malformed stream");
                    }
                    this.mProtoSize = Integer.valueOf(protoSize);
                    // Starts with room only for the payload bytes in this chunk, so a huge
                    // declared size allocates nothing up front; a prefix ending the chunk
                    // allocates zero bytes.
                    this.mProtoBuffer = ByteBuffer.allocate(Math.min(protoSize, bArr.length - i));
                }
            }
            if (this.mProtoBuffer != null) {
                // Takes no more than the frame still needs; the rest of the chunk belongs to the
                // next frame.
                length = Math.min(bArr.length - i, this.mProtoSize.intValue() - this.mProtoBuffer.position());
                if (this.mProtoBuffer.remaining() < length) {
                    this.mProtoBuffer = grow(this.mProtoBuffer, length, this.mProtoSize.intValue());
                }
                this.mProtoBuffer.put(bArr, i, length);
                i += length;
                if (this.mProtoBuffer.position() == this.mProtoSize.intValue()) {
                    try {
                        // A parse IOException becomes IllegalStateException, thrown out of onRead.
                        this.mCallback.controller.handleMessage(this.mParser.parse(this.mProtoBuffer.array()));
                    } catch (IOException e) {
                        throw new IllegalStateException("malformed stream");
                    }
                    // Resetting both fields makes the next bytes be read as a new size prefix.
                    this.mProtoSize = null;
                    this.mProtoBuffer = null;
                }
            }
        }
    }

    private static ByteBuffer grow(ByteBuffer buffer, int needed, int limit) {
        // Grows to at least what is needed, doubling when possible, but never past the frame size.
        // E.g. 4 of 10 bytes held in capacity 4, 6 more arriving: max(4+6, 8)=10, min(10, 10)=10.
        int capacity = Math.min(limit, Math.max(buffer.position() + needed, buffer.capacity() * 2));
        ByteBuffer grown = ByteBuffer.allocate(capacity);
        ((Buffer) buffer).flip();
        grown.put(buffer);
        return grown;
    }
}
