/*
 * Wraps a channel's input stream so that a read reaching end of stream after the channel was
 * marked closed raises ChannelIOException instead of returning -1. Every call is passed straight
 * to the wrapped stream, and only the three read methods inspect the result. The channel field is
 * volatile, so a value set from another thread becomes visible to a read in progress.
 */
package unnamed;


import com.google.android.gms.wearable.ChannelIOException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ChannelInputStream extends InputStream {
    private final InputStream inner;
    /**
     * Null while the channel is open. Once it is set, end of stream becomes an error.
     */
    public volatile ChannelClosedInfo channel;

    public ChannelInputStream(InputStream inputStream) {
        this.inner = inputStream;
    }

    @Override
    public final int available() throws IOException {
        return this.inner.available();
    }

    @Override
    public final void close() throws IOException {
        this.inner.close();
    }

    @Override
    public final void mark(int i) {
        this.inner.mark(i);
    }

    @Override
    public final boolean markSupported() {
        return this.inner.markSupported();
    }

    @Override
    public final int read() throws IOException {
        int read = this.inner.read();
        // Checked after the call, so data already read is returned normally. For example, a read
        // returning 5 passes through, and only -1 can throw.
        checkEndOfStream(read);
        return read;
    }

    @Override
    public final void reset() throws IOException {
        this.inner.reset();
    }

    @Override
    public final long skip(long j) throws IOException {
        return this.inner.skip(j);
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        int read = this.inner.read(bArr);
        checkEndOfStream(read);
        return read;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read = this.inner.read(bArr, i, i2);
        checkEndOfStream(read);
        return read;
    }

    // End of stream after the channel was closed is reported as an error.
    private final void checkEndOfStream(int result) throws ChannelIOException {
        if (result == -1 && this.channel != null) {
            throw new ChannelIOException();
        }
    }
}
