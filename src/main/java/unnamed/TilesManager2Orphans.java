/*
 * Builds one object from two different sets of inputs and offers an asynchronous model load plus a
 * gate around metric dispatch and reads. The first constructor fills storage with an ActionHolder
 * built from the tiles backend's providers. The second wraps DependencyProvider kinds 3, 4 and 5
 * as named executor tasks. The fields are typed Object because each constructor puts different
 * kinds of values in them, so every method casts a field to the type it needs. The gate methods
 * check config.disabled and the ActionHolder's state before dispatching or reading anything.
 */
package unnamed;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import android.content.Context;
import androidx.wear.ambient.MultiTargetHolder;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.inject.Provider;

/**
 * Constructors of the TilesManager2 placeholder that nothing calls and whose parameter types are
 * declared nowhere, and loadModel, which only their DependencyProvider kind 3 calls; also the
 * metric gate members of that meaning that nothing in the build calls (dispatch, hasUpdate,
 * isReady, readLastUpdated, afterUpdate; Config and ResultMapper2 are declared nowhere) (split
 * from it). Out of the build.
 */
public final class TilesManager2Orphans {
    public final Object executor;
    public final Object ambientHost;
    public final Object config;
	public final Object context;
	public final Object dataSource;
	public final Object initializedModel;
	public final Object metricDispatcher;
    public final Object model;
	public final Object storage;

	public TilesManager2Orphans(
            MetricDispatcher metricDispatcher,
            Provider dataSource,
            Config config,
            TilesBackendDataController tilesBackend,
            Provider initializedModel,
            iwx context,
            iwx ambientHost,
            Provider model,
            Executor executor,
            Provider provider,
            Provider extraProvider
    )
    {
        // initializedModel is not stored as the raw provider; it is wrapped in a
        // SyncFeatureSupplier of kind 9.
        this.initializedModel = new SyncFeatureSupplier(initializedModel, 9);
        this.metricDispatcher = metricDispatcher;
        this.config = config;
        this.dataSource = dataSource;
        this.executor = executor;
        // Each tiles backend field is a Provider, read once here. The first three values must be
        // non-null or construction throws NullPointerException, and the fifth is unboxed to
        // boolean, so a null there also throws.
        this.storage = new ActionHolder(
            Objects.requireNonNull((Context) ((Provider) tilesBackend.provider).get()),
            Objects.requireNonNull((Executor) ((Provider) tilesBackend.store).get()),
            Objects.requireNonNull((SamplerConfig) ((Provider) tilesBackend.requester).get()),
            provider,
            (boolean) ((Provider) tilesBackend.context).get(),
            extraProvider
        );
        this.context = context;
        this.ambientHost = ambientHost;
        this.model = model;
    }

	public TilesManager2Orphans(CacheDataProvider dataSource, TilesDataSource ambientHost, Executor executor, FeatureFlags logger, Shim metricsUtil, Shim shim2)
	{
		this.dataSource = dataSource;
		this.ambientHost = ambientHost;
		this.config = executor;
		this.context = logger;
		this.metricDispatcher = metricsUtil;
		// In this layout executor holds an AtomicBoolean and config holds the Executor argument,
		// the reverse of the first constructor.
		this.executor = new AtomicBoolean();
		// Each DependencyProvider receives this instance, so kinds 3, 4 and 5 can read the fields
		// assigned above. Each task is created under the name passed first.
		this.model = shim2.createExecutorTask("model", new DependencyProvider(this, 3));
		this.initializedModel = shim2.createExecutorTask("modelWithInitialization", new DependencyProvider(this, 4));
		this.storage = shim2.createExecutorTask("background", new DependencyProvider(this, 5));
	}

	public final ListenableFuture loadModel()
	{
		// dataSource must be a DelegatingDependencies whose delegate yields the SurfaceModel. The
		// chain is RetailBidCollector, then DispatchFunction kind 5 (asynchronous), then
		// DataItemTransform kind 11, then MAP_5. A failure at any step fails the returned future.
		SurfaceModel model = (SurfaceModel) ((DelegatingDependencies) this.dataSource).delegate.get();
		// Every step runs on model.executor except the final ResultMapper2.MAP_5 mapping, which
		// runs on MoreExecutors.directExecutor().
		return Futures.transform(
				Futures.transform(
						Futures.transformAsync(CommonUtils.submitTask(new RetailBidCollector(model), model.executor),
								new DispatchFunction(Objects.requireNonNull(model.context), 5), model.executor),
						new DataItemTransform(model, 11), model.executor),
					ResultMapper2.MAP_5, MoreExecutors.directExecutor());
	}

	public final ListenableFuture dispatch(Metric metric)
	{
		ListenableFuture future;
		// When config is disabled, callers still get an already completed void future. Otherwise a
		// MetricDispatchTask is submitted on the executor field.
		if (((Config) this.config).disabled)
			future = CommonUtils.immediateVoidFuture();
		else
			future = CommonUtils.submitTask(new MetricDispatchTask(this, metric), (Executor) this.executor);

		return future;
	}

	public final boolean hasUpdate(String name)
	{
		// readLastUpdated returns -1 when config is disabled, the rate limit is exceeded or
		// storage is not enabled, so any of these reports no update.
		return this.readLastUpdated(name) != -1L;
	}

	public final boolean isReady()
	{
		// Because && short-circuits, the sampler is not asked about readiness when enabled is
		// false.
		return ((ActionHolder) this.storage).enabled && ((ActionHolder) this.storage).sampler.isReady();
	}

	public final long readLastUpdated(String s)
	{
		// The checks run in order: disabled config, then the rate limit, then enabled. The first
		// that fails returns -1 without reading the sampler, and isExceeded is consulted even when
		// storage is not enabled.
		if (((Config) this.config).disabled)
			return -1L;
		else if (((ActionHolder) this.storage).rateLimit.isExceeded())
			return -1L;
		else if (((ActionHolder) this.storage).enabled)
			return ((ActionHolder) this.storage).sampler.read(s);
		else
			return -1L;
	}

	public final ListenableFuture afterUpdate(ListenableFuture future)
	{
		// Only a CacheException is recovered, through ResultMapper2 kind 4 running on the Executor
		// held in config. Any other failure passes through unchanged.
		ListenableFuture attachedFuture = Futures.catching(future, CacheException.class,
				new ResultMapper2(4), (Executor) this.config);
		// DispatchCallback kind 1 observes the recovered future, not the input, and runs on
		// whichever thread completes it. That same recovered future is returned.
		CommonUtils.addCallback(attachedFuture, new DispatchCallback(this, 1), MoreExecutors.directExecutor()/*Executor*/);

		return attachedFuture;
	}
}
