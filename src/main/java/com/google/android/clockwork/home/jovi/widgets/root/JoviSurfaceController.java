/*
 * Builds the home surface when its view is created: it finds the recycler in the parent layout and
 * gives the MediaInteractionController a fresh RenderHost whose card lifecycle follows this
 * widget's owner. It then sets the adapter, decorations, layout manager and a new view pool,
 * subscribes a StateObserver to the card context, registers itself, and updates and reloads the
 * model. On each start it updates the model again, reloads when the flag source is enabled, and
 * may scroll back to the top; each stop records the time that check uses.
 */
package com.google.android.clockwork.home.jovi.widgets.root;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.home.jovi.rendering.ForcedLifecycleOwner;
import com.google.android.clockwork.home.jovi.rendering.SurfaceRenderer$1;
import com.google.android.clockwork.home.jovi.widget.LifecycleUtil$1;
import com.google.android.clockwork.home.jovi.widget.LoggingLifecycleObserver;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

import unnamed.AccentBarDecoration;
import unnamed.BadgeRenderer;
import unnamed.CardAdapter;
import unnamed.CardContext;
import unnamed.DispatchRunnable3;
import unnamed.ElapsedTimes;
import com.google.android.clockwork.home.flags.FeatureFlags;
import unnamed.HomeUpdateNotifController;
import unnamed.JoviIntentLauncher;
import unnamed.JoviUpdater;
import unnamed.LogUtil;
import unnamed.MediaInteractionController;
import unnamed.NoOpRenderer;
import unnamed.RecyclerPool;
import unnamed.RenderHost;
import unnamed.SurfaceRenderer;
import unnamed.RenderingItemDecoration;
import unnamed.RendererProvider;
import unnamed.RouteState;
import unnamed.SelectedBarDecoration;
import unnamed.StateObserver;
import unnamed.TilesManager2;
import unnamed.BaseWidget;

import com.google.common.base.Preconditions;

/**
 * Hosted by {@link
 * com.google.android.clockwork.home.jovi.widgets.root.JoviRootController}; shows the home
 * surface in a {@link RecyclerView}.
 */
public class JoviSurfaceController extends BaseWidget implements DefaultLifecycleObserver {

    /**
     * Set in createView before this observer is registered there, so onStart always finds it.
     */
    private RecyclerView recyclerView;
    private final HomeUpdateNotifController preferences;

    public final Resources resources;
    public final JoviIntentLauncher cardSource;
    private final ElapsedTimes clock;
    /**
     * Starts at 0, so the first start scrolls to the top once clock.getCreatedAt() reaches 10 000
     * ms.
     */
    private long lastStopTime = 0;
    private final TilesManager2 initializer;
    public final FeatureFlags dataSource;

    private final CardContext renderPipeline;
    public final MediaInteractionController surfaceState;

    @Override
    protected final View createView() {
        LogUtil.debugLoggable("JoviSurfaceController", "onInitialize");

        ViewGroup layout = this.parent;
        // The parent must be assigned before createView runs; the recycler is looked up inside it,
        // not inflated here.
        Preconditions.checkNotNull(layout);

        RecyclerView surfaceView = layout.findViewById(R.id.jovi_home_surface);
        Preconditions.checkNotNull(surfaceView);
        this.recyclerView = surfaceView;

        MediaInteractionController surfaceRenderer = this.surfaceState;
        LifecycleOwner surfaceLifecycleOwner = getOwner();
        // currentTask is set to the adapter further down, so a second call on the same
        // MediaInteractionController throws IllegalStateException here.
        Preconditions.checkState(surfaceRenderer.currentTask == null, "Already initialized");

        Context context = surfaceView.getContext();
        Resources res = surfaceView.getResources();

        // Task Initialization
        surfaceRenderer.currentItem = new RenderHost();

        RendererProvider provider = new RendererProvider(surfaceRenderer);
        Object interactionHandler = surfaceRenderer.controller;

        RenderHost task = (RenderHost) surfaceRenderer.currentItem;
        // The RenderHost was just created, so its provider is null and this check passes on the
        // first call.
        Preconditions.checkState(task.provider == null, "Already initialized");
        task.provider = provider;
        task.renderRunnable = new DispatchRunnable3(task, 3);

        ForcedLifecycleOwner cardLifecycle =
                new ForcedLifecycleOwner(surfaceLifecycleOwner.getLifecycle());
        // The registry needs the finished owner as its argument, so it is set after construction.
        // It must exist before the next line adds the owner to the surface lifecycle, because
        // androidx delivers catch-up events during addObserver.
        cardLifecycle.lifecycleRegistry = new LifecycleRegistry(cardLifecycle);
        surfaceLifecycleOwner.getLifecycle().addObserver(cardLifecycle);
        task.lifecycleOwner = cardLifecycle;

        task.surfaceRenderer = new SurfaceRenderer(task);
        // The controller is cast to RouteState; any other type throws ClassCastException here.
        task.viewState = (RouteState) interactionHandler;

        task.lifecycleOwner.lifecycleRegistry.addObserver(new LoggingLifecycleObserver());

        surfaceLifecycleOwner.getLifecycle().addObserver(new SurfaceRenderer$1(task));

        // Adapter and View Initialization
        surfaceRenderer.currentTask =
                new CardAdapter(
                        ((RenderHost) surfaceRenderer.currentItem).lifecycleOwner,
                        (Collection) surfaceRenderer.queue,
                        context.getSystemService(LayoutInflater.class));
        // The adapter was built over the controller's queue with the card lifecycle owner, and
        // assigning it to currentTask is what the initialization check above tests.
        surfaceView.setAdapter((RecyclerView.Adapter) surfaceRenderer.currentTask);
        surfaceView.addItemDecoration(
                new RenderingItemDecoration(
                        new NoOpRenderer(),
                        new BadgeRenderer(res),
                        new AccentBarDecoration(res),
                        new SelectedBarDecoration(res)));
        surfaceView.setLayoutManager(new LinearLayoutManager(context));

        // Swap in the view pool: the recycler releases its views, detaches the old pool and
        // attaches the new one.
        RecyclerPool recyclerPool = new RecyclerPool();
        surfaceView.setRecycledViewPool(recyclerPool);

        CardContext cardContext = this.renderPipeline;
        surfaceLifecycleOwner = getOwner();
        StateObserver listener = new StateObserver(this, 0);
        // The listener is added here before LifecycleUtil$1 receives the same context and listener
        // on the owner's lifecycle.
        cardContext.addListener(listener);

        surfaceLifecycleOwner.getLifecycle().addObserver(
                new LifecycleUtil$1(cardContext, listener));

        // If the owner is already started, androidx dispatches onStart during this call, so a
        // model update, reload and scroll can run before the update and reload below.
        getOwner().getLifecycle().addObserver(this);

        // Initialize the Jovi model
        TilesManager2 surfaceInit = this.initializer;
        ((JoviUpdater) surfaceInit.initializedModel).update();
        // Reload always runs here, while onStart reloads only when the flag source is enabled.
        surfaceInit.reload();

        return this.recyclerView;
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        TilesManager2 joviModelUpdater = this.initializer;
        ((JoviUpdater) joviModelUpdater.model).update();

        // The initializer's context is cast to FeatureFlags and read on every start.
        if (((FeatureFlags) joviModelUpdater.context).isEnabled()) {
            joviModelUpdater.reload();
        }

        // recyclerView.scrollToPosition(0) is called only when the surface was not paused for a detail view and
        // at least 10 s have passed since the last stop. A stop at 50 000 and a start at 58 000
        // skips it, and a start at 60 000 does not.
        if (!((SharedPreferences) preferences.context).getBoolean("pref_key_paused_for_detail_view", false)
                && clock.getCreatedAt() - lastStopTime >= SCROLL_RESET_DELAY_MS) {
            recyclerView.scrollToPosition(0);
        }

        // Called after the preference has been read, so this start's scroll decision uses the
        // value from before the reset.
        preferences.setPausedForDetailView(false);
    }

    /**
     * Equals 10 000 ms; it is compared with >=, so exactly 10 s since the last stop is enough.
     */
    private static final long SCROLL_RESET_DELAY_MS = TimeUnit.SECONDS.toMillis(10);


    public JoviSurfaceController(
            CardContext renderPipeline,
            MediaInteractionController surfaceState,
            HomeUpdateNotifController preferences,
            ElapsedTimes clock,
            Resources res,
            JoviIntentLauncher cardSource,
            TilesManager2 initializer,
            FeatureFlags dataSource) {
        this.renderPipeline = renderPipeline;
        this.surfaceState = surfaceState;
        this.preferences = preferences;
        this.clock = clock;
        this.resources = res;
        this.cardSource = cardSource;
        this.initializer = initializer;
        this.dataSource = dataSource;
    }

    /**
     * Create, pause and resume fall through to the empty defaults.
     */
    @Override
    public final void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // Recorded on every stop and compared against the clock at the next start.
        lastStopTime = clock.getCreatedAt();
    }

}
