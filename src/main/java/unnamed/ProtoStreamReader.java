/*
 * Reads length-prefixed protobuf messages from an input stream. A StreamReader delivers raw chunks
 * to onChunk, which reassembles each 4-byte big-endian length and its payload across chunk
 * boundaries, parses the payload with the MessageParser2 and hands the message to the
 * ProtoCommController held by controller. Stream errors and end of stream reach the listener
 * through a kind 0 StreamCallback. close() clears the listener first, so nothing is reported after
 * closing.
 */
package unnamed;

import com.google.protobuf.MessageLite;

import androidx.wear.ambient.MultiTargetHolder;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ProtoStreamReader implements Closeable, ChunkListener {
    /**
     * Bytes of the message being assembled; null between messages.
     */
    ByteBuffer payload;
    /**
     * Length read from the current prefix; null while the prefix itself is still being read.
     */
    Integer expectedLength;
    /**
     * Must be set before the first complete message arrives, because onChunk dereferences it.
     */
    public MultiTargetHolder controller;

    /**
     * Collects the 4 prefix bytes, which may be split across chunks, and is rewound after each
     * complete prefix.
     */
    final ByteBuffer lengthBuffer;
    private final StreamCompletionCallback callback;
    private final MessageParser2 parser;
    public ChannelIoListener listener;
    public final StreamReader reader;

    public ProtoStreamReader(MessageParser2 messageParser2, ExecutorProvider executorProvider,
                             InputStream inputStream, ChannelIoListener channelIoListener) {
        this.lengthBuffer = ByteBuffer.allocate(4);
        callback = new StreamCallback(this, 0);
        parser = messageParser2;
        listener = channelIoListener;
        reader = new StreamReader(executorProvider, "ProtoStreamReader", inputStream, callback);
    }

    @Override
    public final void close() throws IOException {
        listener = null;
        reader.close();
    }

    /** Reassembles messages framed as a 4-byte length followed by the serialized message. */
    @Override
    public final void onChunk(byte[] bArr) {
        int j = 0;
        while (j < bArr.length) {
            if (expectedLength == null) {
                int count = Math.min(bArr.length - j, lengthBuffer.remaining());
                lengthBuffer.put(bArr, j, count);
                j += count;
                if (!lengthBuffer.hasRemaining()) {
                    int length = lengthBuffer.getInt(0);
                    ((Buffer) lengthBuffer).rewind();
                    if (length < 0) {
                        throw new IllegalStateException("malformed stream: invalid length " + length);
                    }
                    expectedLength = length;
                    // The first allocation covers only what this chunk still holds. For example,
                    // length 1000 with 10 bytes left allocates 10 and grows later. A prefix that
                    // ends a chunk allocates 0.
                    payload = ByteBuffer.allocate(Math.min(length, bArr.length - j));
                }
            }

            if (payload != null) {
                // Takes only the bytes of the current message; any remainder of the chunk starts a
                // new prefix on the next pass.
                int count = Math.min(bArr.length - j, expectedLength.intValue() - payload.position());
                ensurePayloadCapacity(payload.position() + count);
                payload.put(bArr, j, count);
                j += count;

                if (payload.position() == expectedLength.intValue()) {
                    try {
                        MultiTargetHolder controller = this.controller;
                        // array() returns the whole backing array. It is exactly the message,
                        // because capacity never exceeds expectedLength and position has reached
                        // it.
                        MessageLite andDecodeDelimitedFrom = (MessageLite) parser.parse(payload.array());

                        Object object = controller.a;
                        LogUtil.debug("ProtoCommController", "onMessage");
                        ((ProtoCommController) object).onMessage(andDecodeDelimitedFrom);
                    } catch (IOException e) {
                        // A parse failure escapes onChunk as an unchecked exception instead of
                        // being reported to the listener.
                        throw new IllegalStateException("malformed stream", e);
                    }

                    expectedLength = null;
                    payload = null;
                }
            }
        }
    }

    /** Grows the payload buffer as data arrives, never beyond the announced message length. */
    private void ensurePayloadCapacity(int required) {
        if (payload.capacity() >= required) {
            return;
        }
        // Doubling is capped at expectedLength. With length 1000: capacity 10 and 15 required
        // gives 20, and capacity 600 and 700 required gives 1000. The long arithmetic keeps the
        // doubling from overflowing int.
        int capacity = (int) Math.min((long) expectedLength.intValue(),
                Math.max((long) required, 2L * payload.capacity()));
        ByteBuffer grown = ByteBuffer.allocate(capacity);
        ((Buffer) payload).flip();
        grown.put(payload);
        payload = grown;
    }
}
