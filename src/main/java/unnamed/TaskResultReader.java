/*
 * Reads a list result out of a task's buffer and releases the buffer afterwards. A null task gives
 * null instead of a list.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class TaskResultReader {
    final DataClientReader2 reader;
    public final hqd task;

    public TaskResultReader(DataClientReader2 reader, hqd task) {
        this.reader = reader;
        this.task = task;
    }

    public final ImmutableList readResult() {
        hfz dataPathBuffer = this.task;
        if (dataPathBuffer == null) {
            return null;
        }
        qc qc = new qc(this, 7);
        try {
            // The buffer's b() runs in finally, so it is called whether the conversion returns or
            // throws.
            return (ImmutableList) qc.a(dataPathBuffer);
        } finally {
            dataPathBuffer.b();
        }
    }
}
