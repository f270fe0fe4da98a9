package unnamed;

public final class StateDecision {
    public final hqe data;
    public final long timestamp;
    public final long overridesTimestamp;

    public StateDecision(hqe dataMap, long l, long l2) {
        this.data = dataMap;
        this.timestamp = l;
        this.overridesTimestamp = l2;
    }

    public static StateDecision fromDataItem(hqe dataMap) {
        // dcsd:ots defaults to 0, which recompute treats as overriding nothing.
        return new StateDecision(dataMap, dataMap.d("dcsd:ts"), dataMap.e("dcsd:ots", 0L));
    }
}
