package unnamed;

/** Retries a consent fetch after its backoff delay (split from CheckOffBodyTimeoutTask). */
public final class ConsentRetryTask implements Runnable {
    public final Object target;

    public ConsentRetryTask(ConsentFetchTask target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ConsentFetchTask fetchTask = (ConsentFetchTask) this.target;
        // Retries by starting a new task with the same collaborators and attempt raised by
        // one. This task is not run again.
        new ConsentFetchTask(fetchTask.executor, fetchTask.fetcher, fetchTask.configSupplier, fetchTask.random, fetchTask.attempt + 1, fetchTask.callback).submitBackground();
    }
}
