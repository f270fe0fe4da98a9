/*
 * Mutable state shared by one StreamDBQueue's database tasks: whether the queue still runs and the
 * last committed revision. It starts running at revision 0.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;

public final class QueueState {

	public QueueState(StreamDBQueue owner, ListeningExecutorService executor) {
		this.owner = owner;
		this.lastCommittedRevision = 0L;
		this.running = true;
		this.executor = executor;
	}
	
	 final StreamDBQueue owner;
	    public long lastCommittedRevision;
	    public boolean running;
	    public final ListeningExecutorService executor;
	}
