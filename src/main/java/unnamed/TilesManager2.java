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
 * Nine untyped slots shared by two constructors, each storing different kinds of objects. Every
 * method casts a slot, so it only works on an instance built by the constructor that stored the
 * matching type (two more constructors are in TilesManager2Orphans).
 */
public final class TilesManager2
{
    public final Object executor;
    public final Object ambientHost;
    public final Object config;
	public final Object context;
	public final Object dataSource;
	public final Object initializedModel;
	public final Object metricDispatcher;
    public final Object model;
	public final Object storage;

	public TilesManager2(
			Provider system_delegating_data_storage,
			Provider tile_delegating_data_storage,
			Provider tile_request_requester,
			Provider update_requester,
			Provider update_client,
			Provider shared_preferences,
			Provider error_logger,
			Provider create_timeline_task_queued,
			Provider proto_string_dao)
	{
		this.model = system_delegating_data_storage;
		this.initializedModel = tile_delegating_data_storage;
		// Only the first two arguments may be null.
		this.ambientHost = Objects.requireNonNull(tile_request_requester);
		this.metricDispatcher = Objects.requireNonNull(update_requester);
		this.config = Objects.requireNonNull(update_client);
		this.executor = Objects.requireNonNull(shared_preferences);
		this.context = Objects.requireNonNull(error_logger);
		this.storage = Objects.requireNonNull(create_timeline_task_queued);
		this.dataSource = Objects.requireNonNull(proto_string_dao);
	}

	public TilesManager2(Context context,
						 ExecutorProvider executorProvider,
						 HomeVisitsLogger effectConfig,
						 Shim shim,
						 LauncherInfoProvider launcherDataSource,
						 LauncherHistoryManager launcherDispatcher,
						 LauncherInfoStore launcherModel,
						 AppIconLoader launcherStorage,
						 SplashColorCache launcherInitializer)
	{
		this.context = context;
		this.ambientHost = executorProvider;
		this.config = effectConfig;
		this.executor = shim;
		this.dataSource = launcherDataSource;
		this.metricDispatcher = launcherDispatcher;
		this.model = launcherModel;
		this.storage = launcherStorage;
		this.initializedModel = launcherInitializer;
	}

	/**
	 * The assistant's tiles manager: the parent dependencies hold the surface model, the tiles
	 * controller (in the first Shim) takes the tile update requests, and the second Shim makes the
	 * three named updaters on the light executor. The executor slot holds the initialized flag.
	 */
	public TilesManager2(Dependencies dataSource, CacheDataProvider ambientHost, Executor executor,
						 com.google.android.clockwork.home.flags.FeatureFlags flags, Shim tilesController, Shim updaters)
	{
		this.dataSource = dataSource;
		this.ambientHost = ambientHost;
		this.config = executor;
		this.context = flags;
		this.metricDispatcher = tilesController;
		this.executor = new AtomicBoolean();
		this.model = updaters.createExecutorTask("model", this::loadModel);
		this.initializedModel = updaters.createExecutorTask("modelWithInitialization", this::initializeModel);
		this.storage = updaters.createExecutorTask("background", this::updateInBackground);
	}

	/** The surface model that the parent dependencies hold. */
	public final ListenableFuture loadModel()
	{
		return Futures.immediateFuture(((DelegatingDependencies) this.dataSource).delegate.get());
	}

	/** The first call asks for a tile update before the model loads; later calls only load it. */
	public final ListenableFuture initializeModel()
	{
		if (((AtomicBoolean) this.executor).compareAndSet(false, true)) {
			requestUpdate();
		}
		return loadModel();
	}

	/** Asks for a tile update, then loads the model again. */
	public final ListenableFuture updateInBackground()
	{
		requestUpdate();
		return loadModel();
	}

	/** Starts the background updater: a tile update, then the model again. */
	public final void reload()
	{
		((JoviUpdater) this.storage).update();
	}

    public final void updateAmbientMode(final MultiTargetHolder controller, final boolean is_ambient)
    {
        ((ExecutorProvider) this.ambientHost).getBackgroundExecutor().execute(new LauncherItemLoadTask(this, is_ambient, controller));
    }

	public final void requestUpdate()
	{
		LogUtil.debugLoggable("TilesUpdateRequester", "requesting update");
		// -1 is passed as the user choice.
		int userChoice = -1;
		((CommonTilesDataController) ((Shim) this.metricDispatcher).delegate).refreshTileAt(userChoice);
	}

}
