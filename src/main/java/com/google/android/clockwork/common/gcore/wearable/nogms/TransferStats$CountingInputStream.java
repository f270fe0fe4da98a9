/*
 * Wraps an input stream and adds each byte actually read to the shared bytesReceived counter.
 */
package com.google.android.clockwork.common.gcore.wearable.nogms;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.InputStream;

final class TransferStats$CountingInputStream extends InputStream {
    private final TransferStats transferStats;
    private final InputStream inputStream;

    TransferStats$CountingInputStream(TransferStats transferStats, InputStream inputStream) {
		this.transferStats = (TransferStats) Preconditions.checkNotNull(transferStats);
		this.inputStream = (InputStream) Preconditions.checkNotNull(inputStream);
    }

    public final int read() throws IOException {
		int read = inputStream.read();
		// At end of stream read() returns -1, which is not counted.
		if (read >= 0) {
			transferStats.bytesReceived.addAndGet(1);
		}
		return read;
    }

    public final int read(byte[] b, int off, int len) throws IOException {
		int read = inputStream.read(b, off, len);
		// A result of 0 or -1 adds nothing. A read that returns 512 adds 512, whatever len was
		// asked for.
		if (read > 0) {
			transferStats.bytesReceived.addAndGet(read);
		}
      	return read;
    }
}
