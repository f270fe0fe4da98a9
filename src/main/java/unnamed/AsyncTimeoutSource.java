/*
 * Passes reads and closes straight to a wrapped Okio Source and calls ActionSink.exit() after each
 * call, whether it returns or throws an IOException.
 */
package unnamed;

import okio.Buffer;

import okio.Source;

import java.io.IOException;

public final class AsyncTimeoutSource implements Source {

    public AsyncTimeoutSource(final Source delegate) {
        this.delegate = delegate;
    }

    final Source delegate;


    @Override
    public final long read(final Buffer sink, final long byteCount) throws IOException {
        Source source = delegate;
        long bytesRead;
        try {
            // The delegate's count is returned as is, including -1 at end of stream under the Okio
            // Source contract.
            bytesRead = source.read(sink, byteCount);
        } catch (IOException e) {
            ActionSink.exit();
            throw e;
        } finally {
            ActionSink.exit();
        }

        return bytesRead;
    }

    @Override
    public void close() throws IOException {
        Source source = delegate;
        try {
            source.close();
        } catch (IOException e) {
            ActionSink.exit();
            throw e;
        } finally {
            ActionSink.exit();
        }
    }

    @Override
    public String toString() {
        return "AsyncTimeout.source(" + delegate + ')';
    }
}
