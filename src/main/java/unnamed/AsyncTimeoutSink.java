/*
 * Wraps an Okio Sink so that each write, flush and close goes to the wrapped sink and is followed
 * by ActionSink.exit(), whether the call returns or throws. Large writes reach the wrapped sink as
 * a series of chunks cut on buffer segment boundaries. Exceptions from the wrapped sink, checked
 * ones included, reach the caller unchanged, though the overriding methods declare none.
 */
package unnamed;

import okio.Segment;

import okio.Buffer;

import okio.Sink;

import java.io.IOException;

public final class AsyncTimeoutSink implements Sink {

    public AsyncTimeoutSink(final Sink delegateSink) {
        this.delegate = delegateSink;
    }

    /**
     * Set once by the constructor and read by every forwarding method and by toString.
     */
    final Sink delegate;

    @Override
    public final void write(final Buffer sink, long byteCount) {
        try {
            ByteUtil.checkOffsetAndCount(sink.size, 0, byteCount);
            // A byteCount of zero skips this loop, so nothing is handed to the delegate.
            while (byteCount > 0) {
                long d = 0;
                // Write at most 64 KiB, cut at a segment boundary
                for (Segment segment = sink.head; d < 65536; segment = segment.next) {
                    // Adds one segment's readable bytes. With full 8192-byte segments and
                    // byteCount 100000, the first pass stops at 65536 and the second is clamped to
                    // the remaining 34464.
                    d += segment.limit - segment.pos;
                    if (d >= byteCount) {
                        d = byteCount;
                        break;
                    }
                }
                final Sink sink2 = this.delegate;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // Under the Okio Sink contract the delegate removes d bytes from the buffer,
                    // so the next pass scans from the new head.
                    sink2.write(sink, d);
                } catch (IOException e) {
                    ActionSink.exit();
                    throw e;
                } finally {
                    ActionSink.exit();
                }
                byteCount -= d;
            }
        } catch (Throwable undeclared) {
            // Whatever the delegate threw, including an IOException, leaves with its original
            // type.
            throw sneakyRethrow(undeclared);
        }
    }

    @Override
    public final String toString() {
        return "AsyncTimeout.sink(" + delegate + ")";
    }

    @Override
    public final void close() {
        try {
            final Sink sink = this.delegate;
            try {
                if (false) {
                    throw (IOException) null;
                }
                sink.close();
            } catch (IOException e) {
                ActionSink.exit();
                throw e;
            } finally {
                ActionSink.exit();
            }
        } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
        }
    }

    @Override
    public final void flush() {
        try {
            final Sink sink = this.delegate;
            try {
                if (false) {
                    throw (IOException) null;
                }
                sink.flush();
            } catch (IOException e) {
                ActionSink.exit();
                throw e;
            } finally {
                ActionSink.exit();
            }
        } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyRethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw sneakyRethrow(...).
        throw (T) thrown;
    }
}
