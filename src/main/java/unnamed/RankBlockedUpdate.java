package unnamed;

/**
 * Database op that blocks or unblocks reranking. Only a change from blocked to unblocked reranks
 * at once; blocking, or setting the same value again, never reranks.
 */
public final class RankBlockedUpdate implements Callback2 {
    private final WatchStreamManager queue;
    private final boolean blocked;

    public RankBlockedUpdate(WatchStreamManager queue, boolean blocked) {
        this.queue = queue;
        this.blocked = blocked;
    }

    @Override
    public final void accept(Object revisionState) {
        StreamDbState database = this.queue.store;
        // The old flag is read before the write, so the unblocking change is seen.
        boolean unblocked = database.updateRankingIgnored && !this.blocked;
        database.updateRankingIgnored = this.blocked;
        if (unblocked) {
            database.updateRanking((StreamModel) revisionState);
        }
    }
}
