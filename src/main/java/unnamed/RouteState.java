package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.List;

public final class RouteState {
    public final ElapsedTimes listener;
    public TopicRequestBuilder pendingRequest;
    public ImmutableList primaryItems;
    public final SyncManager repository;
    public ImmutableList secondaryItems;
    public long timestamp;

    public RouteState(SyncManager syncManager, ElapsedTimes elapsedTimes) {
        this.repository = syncManager;
        this.listener = elapsedTimes;
    }

    /**
     * Maps each card to its topic, drops what the filter rejects, unwraps the rest and collects
     * them into an ImmutableList.
     */
    public static ImmutableList convertItems(List items) {
        return (ImmutableList) items.stream().map(MappingFunction.MAP_TOPIC_1).filter(ItemPredicate.test12).map(MappingFunction.MAP_TOPIC_0).collect(SetCollectors.create());
    }
}
