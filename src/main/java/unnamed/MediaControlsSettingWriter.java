package unnamed;

import java.util.concurrent.Executor;

/**
 * Writes the auto-launch media controls setting to its DataItem. The write itself is
 * DeferredAction kind 3; kind 4 writes the given value only when no local item exists yet.
 */
public final class MediaControlsSettingWriter {
    public final DataItemWriter writer;
    public final DataItemReader reader;
    private final Executor executor;

    public MediaControlsSettingWriter(DataItemWriter writer, DataItemReader reader, Executor executor) {
        this.writer = writer;
        this.reader = reader;
        this.executor = executor;
    }

    /** Queues the write of the setting on the executor. */
    public final void setEnabled(boolean enabled) {
        executor.execute(new DeferredAction(this, enabled, 3));
    }
}
