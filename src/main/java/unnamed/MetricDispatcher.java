package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.common.flogger.GoogleLogger;
import javax.inject.Provider;

public final class MetricDispatcher
{
	public final Supplier transmitters;
	public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/libraries/performance/primes/metrics/core/MetricDispatcher");

	public MetricDispatcher(Provider provider)
	{
		// Transmitters come from the provider, sorted once on the first dispatch that reads them.
		this.transmitters = Suppliers.memoize(new SortedTransmittersProvider((Provider2) provider::get)::get);
	}
}
