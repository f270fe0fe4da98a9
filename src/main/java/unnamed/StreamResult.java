/*
 * Result for a channel stream request, carrying a Status and either an input or an output stream,
 * and closable through release. The constructor picks the stream type, while mode tells release
 * which type to cast to: 0 means output, and anything else means input. getInputStream and
 * getOutputStream cast the same field. Calling the getter that does not match a stored stream
 * throws ClassCastException, while a null stream casts to either.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.ChannelApi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamResult implements Releasable, Result, ChannelApi.GetInputStreamResult, Channel.GetOutputStreamResult {
    private final int mode;
    public final Status status;
    public final Object stream;

    public StreamResult(Status d, InputStream inputStream, int mode) {
        this.mode = mode;
        WearUtils2.checkNotNull(d);
        this.status = d;
        this.stream = inputStream;
    }

    @Override
    public final Status getStatus() {
        // Both branches return status, so mode matters only in release.
        switch (this.mode) {
            case 0:
                return this.status;
            default:
                return this.status;
        }
    }

    public StreamResult(Status d, OutputStream outputStream, int mode) {
        this.mode = mode;
        WearUtils2.checkNotNull(d);
        this.status = d;
        this.stream = outputStream;
    }

    @Override
    public final InputStream getInputStream() {
        return (InputStream) this.stream;
    }

    @Override
    public final OutputStream getOutputStream() {
        return (OutputStream) this.stream;
    }

    @Override
    public final void release() {
        switch (this.mode) {
            case 0:
                // A null stream, as on the failure paths, is skipped.
                if (this.stream != null) {
                    try {
                        ((OutputStream) this.stream).close();
                        break;
                    } catch (IOException e) {
                        // Close failures are swallowed, so release never throws IOException.
                        break;
                    }
                }
                break;
            default:
                if (this.stream != null) {
                    try {
                        ((InputStream) this.stream).close();
                        break;
                    } catch (IOException e2) {
                        break;
                    }
                }
                break;
        }
    }
}
