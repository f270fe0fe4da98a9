/*
 * Frames each protobuf message as a 4-byte big-endian length followed by the message bytes, and
 * queues the frame on a StreamWriter. An optional Runnable is wrapped with this writer in a
 * DependencyBundle and handed over with the frame. Stream errors and end of stream reach the
 * listener through a kind 2 StreamCallback. close() clears the listener before closing the stream.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import android.os.Handler;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class ProtoStreamWriter implements Closeable {
    public final Handler handler;
    private final StreamCompletionCallback callback;
    private final StreamWriter writer;
    public ChannelIoListener listener;

    public ProtoStreamWriter(ExecutorProvider executorProvider, OutputStream outputStream,
                             ChannelIoListener channelIoListener) {
        this.handler = new Handler();
        this.callback = new StreamCallback(this, 2);
        this.writer = new StreamWriter(executorProvider, "ProtoStreamWriter", outputStream, this.callback);
        this.listener = channelIoListener;
    }

    @Override
    public final void close() throws IOException {
        this.listener = null;
        this.writer.close();
    }

    public final void write(MessageLite message, Runnable callback) {
        LogUtil.debug("ProtoStreamWriter", "write");
        int messageSize = message.getSerializedSize();

        // 4-byte length prefix followed by the serialized message
        ByteBuffer buffer = ByteBuffer.allocate(messageSize + 4);
        buffer.putInt(messageSize);
        DependencyBundle done = callback != null ? new DependencyBundle(this, callback) : null;
        byte[] backing = buffer.array();
        try {
            if (false) throw (IOException) null;
            // Serializes straight into the frame's array after the 4 length bytes, sized exactly
            // by getSerializedSize; a write failure is rethrown unchecked.
            message.writeTo(CodedOutputStream.newInstance(backing, 4, messageSize));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        this.writer.write(backing, done);
    }
}
