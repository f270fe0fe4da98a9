/*
 * Holds one metric awaiting dispatch in public mutable fields: an event name, a session record, an
 * optional extension message, sampling inputs and a debug-log limit. equals and hashCode compare
 * fields pairwise and use the protobuf schema for the two message fields, so messages with equal
 * content match. hashCode reuses or fills the cached hash of each message. newBuilder returns a
 * MetricBuilder with both flags and the count already set.
 */
package unnamed;

import com.google.protobuf.Protobuf;

public final class Metric
{
	public String customEventName;
	/**
	 * Chooses the session field that receives customEventName at dispatch: true writes deviceId
	 * under bit 4, false writes userId under bit 2.
	 */
	public boolean isEventNameConstant;

	public SessionRecord metric;

	public ItemState metricExtension;

	public String accountableComponentName;

	/**
	 * Passed to the sampler's parametersFor when sampling is enabled and the metric is not
	 * unsampled.
	 */
	public Long sampleRatePermille;

	/**
	 * When true, the dispatcher skips the sampler and uses a fixed limit record with maxItems 2.
	 */
	public boolean isUnsampled;

	public DebugLogs debugLogsTime;

	/**
	 * Cap on attached debug log entries: the dispatcher skips the first size minus this many
	 * sorted entries, e.g. 7 entries with a cap of 3 skip 4.
	 */
	public int debugLogsSize;

	public Metric()
	{
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (obj == this) {
			return true;
		} else if (obj instanceof Metric) {
			Metric other = (Metric) obj;
			// Messages match by identity first. Otherwise they need the same concrete class and
			// the same content according to Protobuf.INSTANCE.schemaFor(...).isEqual.
			return ((this.customEventName == null) ? (other.customEventName == null) : this.customEventName.equals(other.customEventName))
					&& (this.isEventNameConstant == other.isEventNameConstant)
					&& ((this.metric == other.metric) || (other.metric != null && this.metric.getClass() == other.metric.getClass() && Protobuf.INSTANCE.schemaFor(this.metric).isEqual(this.metric, other.metric)))
					&& ((this.metricExtension == null) ? (other.metricExtension == null) : ((this.metricExtension == other.metricExtension) || (other.metricExtension != null && this.metricExtension.getClass() == other.metricExtension.getClass() && Protobuf.INSTANCE.schemaFor(this.metricExtension).isEqual(this.metricExtension, other.metricExtension))))
					&& ((this.accountableComponentName == null) ? (other.accountableComponentName == null) : this.accountableComponentName.equals(other.accountableComponentName))
					&& ((this.sampleRatePermille == null) ? (other.sampleRatePermille == null) : this.sampleRatePermille.equals(other.sampleRatePermille))
					&& (this.isUnsampled == other.isUnsampled)
					&& ((this.debugLogsTime == null) ? (other.debugLogsTime == null) : this.debugLogsTime.equals(other.debugLogsTime))
					&& (this.debugLogsSize == other.debugLogsSize);
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode()
	{
		// The hash is seeded with the name's hash XOR 1000003, and each later field is folded in
		// by multiplying by 1000003 and XOR-ing, in declaration order; reordering the steps
		// changes every hash.
		int i = ((this.customEventName == null) ? 0 : this.customEventName.hashCode()) ^ 1000003;

		// proto hash codes are memoized unless the message is still mutable
		int metricHash;
		// With the high bit of memoizedState set, the cached value is not used, so the hash is
		// computed on each call and never stored.
		if ((this.metric.memoizedState & 0x80000000) != 0) {
			metricHash = Protobuf.INSTANCE.schemaFor(this.metric).computeHashCode(this.metric);
		} else {
			metricHash = this.metric.memoizedHashCode;
			// A memoizedHashCode of 0 means no hash is cached yet, so a message whose hash is really 0 is
			// recomputed on every call.
			if (metricHash == 0) {
				metricHash = Protobuf.INSTANCE.schemaFor(this.metric).computeHashCode(this.metric);
				this.metric.memoizedHashCode = metricHash;
			}
		}

		int extensionHash;
		if (this.metricExtension == null) {
			extensionHash = 0;
		} else if ((this.metricExtension.memoizedState & 0x80000000) != 0) {
			extensionHash = Protobuf.INSTANCE.schemaFor(this.metricExtension).computeHashCode(this.metricExtension);
		} else {
			extensionHash = this.metricExtension.memoizedHashCode;
			if (extensionHash == 0) {
				extensionHash = Protobuf.INSTANCE.schemaFor(this.metricExtension).computeHashCode(this.metricExtension);
				this.metricExtension.memoizedHashCode = extensionHash;
			}
		}

		// Booleans add 1231 for true and 1237 for false, the same values as Boolean.hashCode, so a
		// true isEventNameConstant folds in 1231.
		i = (((((i * 1000003) ^ (true != this.isEventNameConstant ? 1237 : 1231)) * 1000003) ^ metricHash) * 1000003) ^ extensionHash;
		i = (((((i * 1000003) ^ ((this.accountableComponentName == null) ? 0 : this.accountableComponentName.hashCode())) * 1000003) ^ ((this.sampleRatePermille == null) ? 0 : this.sampleRatePermille.hashCode())) * 1000003) ^ ((true != this.isUnsampled) ? 1237 : 1231);
		return (((i * 1000003) ^ ((this.debugLogsTime == null) ? 0 : this.debugLogsTime.hashCode())) * 1000003) ^ this.debugLogsSize;
	}

	public Metric(String str, boolean z, SessionRecord sessionRecord, ItemState itemState, String str2, Long l, boolean z2, DebugLogs debugLogs, int i)
	{
		this.customEventName = str;
		this.isEventNameConstant = z;
		this.metric = sessionRecord;
		this.metricExtension = itemState;
		this.accountableComponentName = str2;
		this.sampleRatePermille = l;
		this.isUnsampled = z2;
		this.debugLogsTime = debugLogs;
		this.debugLogsSize = i;
	}

	public static MetricBuilder newBuilder()
	{
		MetricBuilder builder = new MetricBuilder();
		// With debugLogsSize 0, the dispatcher's start index equals the log count, so no debug
		// entries are kept unless the caller raises it.
		builder.setIsEventNameConstant(false);
		builder.setIsUnsampled(false);
		builder.setDebugLogsSize(0);
		return builder;
	}

	@Override
	public final String toString()
	{
		String str = this.customEventName;
		boolean z = this.isEventNameConstant;
		String valueOf = String.valueOf(this.metric);
		String valueOf2 = String.valueOf(this.metricExtension);
		String str2 = this.accountableComponentName;
		Long l = this.sampleRatePermille;
		boolean z2 = this.isUnsampled;
		String valueOf3 = String.valueOf(this.debugLogsTime);
		int i = this.debugLogsSize;
		return "Metric{customEventName=" + str + ", isEventNameConstant=" + z + ", metric=" + valueOf + ", metricExtension=" + valueOf2 + ", accountableComponentName=" + str2 + ", sampleRatePermille=" + l + ", isUnsampled=" + z2 + ", debugLogsTime=" + valueOf3 + ", debugLogsSize=" + i + "}";
	}
}
