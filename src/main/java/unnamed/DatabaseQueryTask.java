package unnamed;

/**
 * Runnable that only calls task.execute(). Unlike op tasks, it does not check whether the queue is
 * running.
 */
public final class DatabaseQueryTask extends NamedRunnable {
	public DatabaseQueryTask(QueueState itemList, Task2 callback) {
		super("StreamDBQueue.DatabaseExecutor#executeQuery");

		this.queue = itemList;
		this.task = callback;
	}

	@Override
	public final void run() {
		task.execute();
	}

	final QueueState queue;
	final Task2 task;
}
