/*
 * Turns Writer output into debug log lines tagged FragmentManager: characters build up until a
 * newline, and each complete non-empty line becomes one Log.d call.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

final class LogWriter extends Writer {
    private final StringBuilder buffer = new StringBuilder(128);
    private final String tag;

    public LogWriter() {
        this.tag = "FragmentManager";
    }

    @Override
    public final void write(char[] chars, int offset, int length) {
        // Newlines themselves are never logged, and consecutive ones emit nothing; for example,
        // writing a, newline, newline, b logs "a" and keeps "b" buffered.
        for (int i = 0; i < length; i++) {
            char c = chars[offset + i];
            if (c == '\n') {
                flushLine();
            } else {
                this.buffer.append(c);
            }
        }
    }

    private final void flushLine() {
        if (this.buffer.length() > 0) {
            Log.d(this.tag, this.buffer.toString());
            StringBuilder stringBuilder = this.buffer;
            stringBuilder.delete(0, stringBuilder.length());
        }
    }

    /**
     * Logs any trailing partial line; flush does the same.
     */
    @Override
    public final void close() {
        flushLine();
    }

    @Override
    public final void flush() {
        flushLine();
    }
}
