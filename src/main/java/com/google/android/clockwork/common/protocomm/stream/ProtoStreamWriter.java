/*
 * Writes protobuf nano messages to an OutputStream as frames of a 4-byte big-endian size followed
 * by the serialized bytes, matching the reader's framing. Frames go through a DefaultStreamWriter;
 * its error and state events go to the ConnectionStateListener until close() clears it. An
 * optional Runnable is posted to a Handler after the write completes.
 */
package com.google.android.clockwork.common.protocomm.stream;

import android.os.Handler;

import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.protocomm.ConnectionStateListener;
import com.google.android.clockwork.common.protocomm.Utils;
import com.google.android.clockwork.common.protocomm.Writer;
import com.google.android.clockwork.common.streams.DefaultStreamWriter;
import com.google.android.clockwork.common.streams.StreamStateListener;
import com.google.android.clockwork.common.streams.StreamWriter;
import com.google.android.clockwork.common.streams.StreamWriter$Callback;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class ProtoStreamWriter implements Closeable {
    public ConnectionStateListener mConnectionListener;
    public final Handler mHandler;
    public final StreamStateListener mStreamStateListener;
    public final StreamWriter mWriter;

    public ProtoStreamWriter(IExecutors iExecutors, OutputStream outputStream, ConnectionStateListener connectionStateListener) {
        // A Handler built with no Looper argument binds to the constructing thread's Looper, so
        // completion runnables run on the thread that created this writer.
        this.mHandler = new Handler();
        this.mStreamStateListener = new StreamStateListener() {

            public final void onError() {
                ConnectionStateListener listener = ProtoStreamWriter.this.mConnectionListener;
                if (listener != null) {
                    // Reports error code 3 to the listener.
                    listener.onError(3);
                }
            }

            public final void onStreamStateChanged() {
                Integer convertedStreamState = 1;
                ConnectionStateListener listener = ProtoStreamWriter.this.mConnectionListener;
                if (convertedStreamState != null && listener != null) {
                    listener.onStateChanged(convertedStreamState.intValue());
                }
            }
        };
        this.mWriter = new DefaultStreamWriter(iExecutors, "ProtoStreamWriter", outputStream, this.mStreamStateListener);
        // Until this line runs, stream events find a null listener and are dropped.
        this.mConnectionListener = connectionStateListener;
    }

    public final void write(MessageNano messageNano) {
        write(messageNano, null);
    }

    // Writes the message prefixed by its 4-byte serialized size.
    public final void write(final MessageNano messageNano, final Runnable runnable) {
        Utils.logDebug("ProtoStreamWriter", "write");
        // One array holds both prefix and payload, so each message goes out in a single write
        // call.
        ByteBuffer allocate = ByteBuffer.allocate(messageNano.getSerializedSize() + 4);
        // ByteBuffer is big-endian by default, so the size is written most significant byte first
        // into bytes 0 to 3.
        allocate.putInt(messageNano.getSerializedSize());
        // Without a runnable no callback is passed, so nothing is posted on completion.
        StreamWriter$Callback callback = runnable != null ? new StreamWriter$Callback() {
            public final void onWriteComplete() {
                ProtoStreamWriter.this.mHandler.post(runnable);
            }
        } : null;
        try {
            byte[] array = allocate.array();
            // Serializes into the same array just after the prefix, filling the remaining length
            // exactly.
            messageNano.writeTo(CodedOutputByteBufferNano.newInstance(array, 4, array.length - 4));
            this.mWriter.write(array, callback);
        } catch (IOException e) {
            // A serialization failure is printed to standard error and nothing is written, so the
            // runnable is never posted.
            e.printStackTrace();
        }
    }

    public final void close() throws IOException {
        // Clearing the listener first drops any stream events raised while or after closing.
        this.mConnectionListener = null;
        this.mWriter.close();
    }
}
