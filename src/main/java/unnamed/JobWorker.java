package unnamed;

/** The work of one run of a {@link JobServiceBase} job, done off the main thread. */
public interface JobWorker {
    void doWork();
}
