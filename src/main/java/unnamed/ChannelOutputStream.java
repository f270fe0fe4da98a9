/*
 * Wraps a channel's output stream so that, once the channel has been marked closed, any
 * IOException from close, flush or write surfaces as ChannelIOException. Each method forwards to
 * the wrapped stream and routes a caught exception through translateException, which picks the
 * exception to rethrow. The volatile channel field is the only state. It is read at the moment an
 * exception occurs, so the same failure is reported differently depending on whether the channel
 * was marked closed before it happened.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.wearable.ChannelIOException;

import java.io.IOException;
import java.io.OutputStream;

public final class ChannelOutputStream extends OutputStream {
    private final OutputStream inner;
    /**
     * Null until the closed-channel info is set through the setter adapter.
     */
    public volatile ChannelClosedInfo channel;

    public ChannelOutputStream(OutputStream outputStream) {
        this.inner = outputStream;
    }

    @Override
    public final void close() throws IOException {
        try {
            this.inner.close();
        } catch (IOException e) {
            // Both possible returns are IOExceptions, so the declared throws clause covers
            // whichever one comes back.
            throw translateException(e);
        }
    }

    @Override
    public final void flush() throws IOException {
        try {
            this.inner.flush();
        } catch (IOException e) {
            throw translateException(e);
        }
    }

    @Override
    public final void write(int i) throws IOException {
        try {
            this.inner.write(i);
        } catch (IOException e) {
            throw translateException(e);
        }
    }

    @Override
    public final void write(byte[] bArr) throws IOException {
        try {
            this.inner.write(bArr);
        } catch (IOException e) {
            throw translateException(e);
        }
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        try {
            this.inner.write(bArr, i, i2);
        } catch (IOException e) {
            throw translateException(e);
        }
    }

    /**
     * Before channel is set, the original exception is returned unchanged. The original is logged only when verbose logging is on.
     */
    private final IOException translateException(IOException iOException) {
        if (this.channel != null) {
            if (Log.isLoggable("ChannelOutputStream", Log.VERBOSE)) {
                Log.v("ChannelOutputStream", "Caught IOException, but channel has been closed. Translating to ChannelIOException.", iOException);
            }
            // The replacement carries no cause. The original survives only in the verbose log line
            // above.
            iOException = new ChannelIOException();
        }
        return iOException;
    }
}
