/*
 * Builds the tile carousel and drives it between ambient mode, edit mode and normal display. The
 * constructor connects the tiles model, pager, adapter, carousel controller, page indicator and
 * tray listener to views found in the root view. All later methods work on those shared views.
 * Ambient entry and exit share lastCommittedId and lastUpdateTime in TileVisibilityController, so
 * a short ambient spell can return to the same tile. Edit mode is tracked by
 * tilesLayout.settingsVisible, which updateEmptyState and showIndicator also read. Indicator
 * hiding uses one reusable Runnable posted on the indicator view.
 */
package unnamed;

import com.google.android.clockwork.common.time.DefaultClock;

import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesManager;
import com.google.android.clockwork.sysui.mainui.module.tiles.DefaultTileIndicatorDrawable;
import com.google.android.clockwork.sysui.mainui.module.tiles.FlatLayoutTileIndicatorDrawable;
import com.google.android.clockwork.sysui.mainui.module.tiles.TileIndicatorDrawable;

import com.google.common.base.Preconditions;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class TilesManager implements StateDumpable {
    /**
     * This is the tray. DebugShowTileCallback retracts it, and exitAmbientMode reopens it through
     * the tile view factory's owner.
     */
    public final WearableHelper tileController;
    private final TilePagerFactory pagerFactory;
    public final FrameLayout tileContainer;
    public final ViewPager viewPager;
    public final TileIndicatorDrawable indicatorDrawable;
    public final ImageView indicatorImage;
    public final TilesTutorialState hostBridge;
    /**
     * This field and scrollState below are public. Within this class they are only read, by
     * dumpState.
     */
    public int currentTile;
    public int scrollState;
    public final Context context;
    public final TileCarouselController tilesLayout;
    public final TilesController tilesModel;
    /**
     * Field initializers run before the constructor body, so the factory receives this manager
     * while its other fields are still unset.
     */
    public final TileViewFactory tileSelection = new TileViewFactory(this);
    private final Executor executor;
    /**
     * One shared instance lets cancelHide remove exactly what scheduleHide posted.
     */
    private final Runnable hideRunnable = new TilesIndicatorTask(this, 12);
    /**
     * Can be null, which is why both ambient methods check it before use.
     */
    public TileVisibilityController ambientController;

    /**
     * The order matters. The model's resumed flag, views and tile contents are set up before the
     * adapter and carousel are built. The pager stays hidden until updateEmptyState sees pages,
     * and the model gets the current configuration last.
     */
    public TilesManager(TilesController tilesModel, ViewGroup rootView, WearableHelper tileBinder,
                        TileConfigAccess protoTilesProvider, TilePagerFactory pagerFactory,
                        boolean isResumed, TileStyle tileStyle,
                        TilesTutorialState hostBridge, ExecutorProvider executors) {
        this.tileController = tileBinder;
        this.pagerFactory = pagerFactory;
        this.hostBridge = hostBridge;
        Executor executor = executors.getUiExecutor();
        this.executor = executor;
        tilesModel.isResumed = isResumed;
        this.tileContainer = rootView.findViewById(2131428066);
        this.viewPager = rootView.findViewById(2131428405);
        this.indicatorImage = rootView.findViewById(2131428404);
        // The same transformer object is set on the pager here and then handed to the carousel
        // controller and the tray listener.
        TileWrapper primaryRepository = new TileWrapper((int[]) null);
        this.viewPager.setPageTransformer(false, primaryRepository::applyPageTransform);
        this.context = rootView.getContext();
        // The model fills the tile view factory first and then registers it as a listener for
        // later changes.
        tilesModel.updateTileContents(tileSelection);
        tilesModel.listeners.add(tileSelection);
	ArrayList tileIds = new ArrayList();
        // The ids are collected into a list first and then refreshed one by one through the tile
        // manager.
        tilesModel.forEachTile(new IdCollector(tileIds, 0));
        int tileCount = tileIds.size();
        for(int tileIndex = 0; tileIndex < tileCount; ++tileIndex) {
            Integer tileId = (Integer)tileIds.get(tileIndex);
            tilesModel.tileManager.refreshTileAt(tileId);
        }
        this.ambientController = new TileVisibilityController(tilesModel, this.tileSelection, tilesModel.recorder);
        TilePagerAdapter adapterViewModel = new TilePagerAdapter(tilesModel, this.tileSelection);
        this.viewPager.setAdapter(adapterViewModel);
        WearableHelper dataBinder = new WearableHelper(protoTilesProvider, executor);
        TileCarouselController layout = new TileCarouselController(rootView.getResources().getDisplayMetrics(), this.viewPager, (ViewGroup)rootView.findViewById(2131428400), primaryRepository, protoTilesProvider, new ActivityIntentLauncher(this.context, 1),
                rootView.getResources().getConfiguration().isScreenRound(), dataBinder);
        this.tilesLayout = layout;
        // On an emulator the tutorial is marked completed before the carousel transition is set.
        if (AnimatorResources.isEmulator()) {
            this.hostBridge.markTutorialCompleted();
        }
        // refreshTiles repeats this same call to rebuild the transition later.
        this.tilesLayout.setTransition(this.tileSelection.createTileView(), this.pagerFactory);
        this.tileContainer.setOnLongClickListener(new TileEditLongClickListener(this));
        this.tilesModel = tilesModel;
        this.tileController.addTrayListener(new TilesTrayListener(this, primaryRepository));
        // The pager starts hidden. updateEmptyState shows it once the adapter reports at least one
        // page.
        this.viewPager.setVisibility(View.GONE);
        // A round screen gets DefaultTileIndicatorDrawable and any other screen gets
        // FlatLayoutTileIndicatorDrawable. Both use the same clock and style.
        if (this.context.getResources().getConfiguration().isScreenRound()) {
            this.indicatorDrawable = new DefaultTileIndicatorDrawable(rootView.getResources(), (ElapsedTimes) DefaultClock.INSTANCE.get(this.context), tileStyle);
        } else {
            this.indicatorDrawable = new FlatLayoutTileIndicatorDrawable(rootView.getResources(), (ElapsedTimes) DefaultClock.INSTANCE.get(this.context), tileStyle);
        }
        this.indicatorImage.setImageDrawable(this.indicatorDrawable);
        this.indicatorDrawable.attachToPager(this.viewPager, new TilePagerContentsProvider(adapterViewModel));
        this.viewPager.addOnPageChangeListener(new CarouselPageListener(this, tileBinder));
        tilesModel.onConfigurationChanged2(this.context.getResources().getConfiguration());
    }

    /**
     * With a count of 0, or no adapter at all, the empty container is shown at full alpha. An open
     * edit mode is also left without animation. A count of 1 or more shows the pager instead.
     */
    public final void updateEmptyState() {
	    if(this.viewPager.getAdapter() != null && this.viewPager.getAdapter().getCount() > 0) {
            this.viewPager.setVisibility(View.VISIBLE);
            this.tileContainer.setVisibility(View.GONE);
        } else {
            this.viewPager.setVisibility(View.GONE);
            this.tileContainer.setAlpha(1.0f);
            this.tileContainer.setVisibility(View.VISIBLE);
            if(this.tilesLayout.settingsVisible) {
                this.exitEditMode(false);
            }
        }
    }

    /**
     * Marks the model as in ambient. The current tile and time are kept only when the controller
     * is in the foreground and the model is not resumed. A foreground visit also closes any open
     * session. In the background the remembered tile is cleared so that exitAmbientMode will not
     * restore it. The ambient flag is then copied to the tile manager, tile updates are adjusted
     * and the renderer is told. The transition is paused even when there is no controller.
     */
    public final void enterAmbientMode() {
        TileVisibilityController controller = this.ambientController;
	    if (controller != null) {
            TilesController model = controller.controller;
            model.inAmbient = true;
            if (controller.isForeground) {
                if (!model.isResumed) {
                    // Remember the visible tile so it can be restored on a quick exit from ambient.
                    controller.lastCommittedId = controller.currentTileId;
                    controller.lastUpdateTime = controller.controller.clock.now();
                }
                TilesSessionLogger tracker = controller.recorder;
                if (tracker.sessionOpen) {
                    tracker.flushSession(HideReason.ENTER_AMBIENT);
                }
            } else {
                // With no remembered tile, exitAmbientMode takes the plain update path instead of
                // showing a page.
                controller.lastCommittedId = null;
            }
            TilesController updatedModel = controller.controller;
            // The tile manager keeps its own copy of the ambient flag, and this line brings it up
            // to date after the change above.
            updatedModel.tileManager.inAmbient = updatedModel.inAmbient;
            controller.setTileUpdatesAround(updatedModel.inAmbient, -1);
            ((ProtoTilesManager) ((TileWrapper) controller.controller.protoTilesProvider.get()).wrapped).getViewLifecycleCallbacks().onEnterAmbientMode();
        }

        if (this.tilesLayout != null) {
            this.tilesLayout.transition.pause();
        }

    }

    /**
     * Does nothing and logs a warning when edit mode is already on. It silently does nothing when
     * the tile backend is not connected. Otherwise it sets the flag, observes the adapter, removes
     * the page transformer, shrinks and offsets the pager, and animates the current tile and the
     * controls into view.
     */
    public final void enterEditMode(boolean playFeedback) {
	    if (this.tilesLayout.settingsVisible) {
            LogUtil.warn("TilesManager", "Tile is already in the edit mode");
        } else {
            CommonTilesDataController commonTileManager = this.tilesModel.tileManager;
            if (commonTileManager.tileBackendConnected.get()) {
                ((TileConfigManager) this.tilesLayout.secondaryRepository.wrapped).ensureLoaded();
                TileCarouselController layout = this.tilesLayout;
                layout.settingsVisible = true;
                layout.cancelAnimations();
                layout.getAdapter().registerDataSetObserver(layout.adapterObserver);
                layout.getAdapter().setLeadingEnabled(true);
                layout.pageChangeListener.onPageSelected(layout.pager.getCurrentItem());
                layout.pager.addOnPageChangeListener(layout.pageChangeListener);
                // The transformer is removed for editing; exitEditMode puts back the shared one.
                layout.pager.setPageTransformer(false, null);
                layout.root.setVisibility(View.VISIBLE);
                // Keeps three pages on each side attached while the pages are scaled down.
                layout.pager.setOffscreenPageLimit(3);
                // Scrolls left by 40% of the pager width. For example, a width of 400 gives -160.
                layout.scrollToFraction(-layout.pagerWidth * 0.4F);
                layout.applyScale(0.54F, false);
                layout.setForegroundEnabled(true);
                layout.setExpanded(true);
                ViewGroup item = layout.getAdapter().getTileView(layout.pager.getCurrentItem());
                item.setElevation(1.0f);
                layout.runAnimator(layout.showAnimator, item, new DeferredAction3(layout, item, 5));
                layout.runAnimatorOnView(layout.slideInAnimator, layout.titleView);
                layout.runAnimatorOnView(layout.enterAnimator, layout.previousButton);
                layout.runAnimatorOnView(layout.enterAnimator, layout.nextButton);
                layout.observeSettings();
                layout.runAnimatorOnView(layout.enterAnimator, layout.pageButton);
                // Without feedback, the animations just started are cancelled right away and no
                // haptic plays. With feedback, they keep running and a long-press haptic fires.
                if (!playFeedback) {
                    this.tilesLayout.cancelAnimations();
                    return;
                }
               this.viewPager.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            }
        }
    }

    /**
     * Clears the model's ambient flag. If a tile was remembered within the timeout, it reopens a
     * session, shows that tile and opens the tray; otherwise it only adjusts tile updates. Then it
     * clears the memory, copies the flag to the tile manager, updates each collected tile and
     * notifies the renderer. The transition resumes even when there is no controller.
     */
    public final void exitAmbientMode() {
        TileVisibilityController controller = this.ambientController;
	    if (controller != null) {
            TilesController model = controller.controller;
            model.inAmbient = false;
            // Return to the remembered tile only if ambient mode was left within the timeout.
            if (controller.lastCommittedId != null && model.clock.now() - controller.lastUpdateTime <= TimeUnit.SECONDS.toMillis(((Integer) controller.controller.resumeTimeoutSeconds.get()).intValue())) {
                // Example: with a timeout of 5 seconds and the tile remembered at 1000 ms, a time
                // of 4000 ms gives 3000 ≤ 5000 and takes this branch. A time of 7000 ms gives 6000
                // > 5000 and takes the else branch.
                TilesSessionLogger tracker = controller.recorder;
                // A new session is started only if none is open, so an existing session is not
                // restarted.
                if (!tracker.sessionOpen) {
                    tracker.beginSession(ShowReason.AUTO_RESUME);
                }
                controller.updateVisibilityForTiles(true);
                TileViewFactory selection = controller.dataSource;
                Integer pausedTile = controller.lastCommittedId;
                Preconditions.checkNotNull(pausedTile);
                // checkNotNull runs first, so showPage never receives null here.
                selection.showPage(pausedTile);
                controller.dataSource.owner.tileController.openIfClosed(false);
            } else {
                controller.setTileUpdatesAround(controller.controller.inAmbient, -1);
            }
            // Cleared on both branches, so the next exit never restores a stale tile.
            controller.lastCommittedId = null;
            TilesController updatedModel = controller.controller;
            updatedModel.tileManager.inAmbient = updatedModel.inAmbient;
            List tileIds = new ArrayList<>();
            LogUtil.debug("TilesController", "Tile refresh optimization is enabled.");
            // Collects the ids first and then calls maybeUpdateTile on each one with true.
            updatedModel.forEachTile(new IdCollector(tileIds, 1));
            int tileCount = tileIds.size();
            for (int tileIndex = 0; tileIndex < tileCount; tileIndex++) {
                int tileId = (Integer) tileIds.get(tileIndex);
                updatedModel.tileManager.maybeUpdateTile(tileId, true);
            }
            ((ProtoTilesManager) ((TileWrapper) controller.controller.protoTilesProvider.get()).wrapped).getViewLifecycleCallbacks().onExitAmbientMode();
        }

        if (this.tilesLayout != null) {
            this.tilesLayout.transition.resume();
        }

    }

    /**
     * The fade is skipped when the indicator is already gone. Otherwise it fades to 0 and then
     * runs the end task.
     */
    public final void hideIndicator() {
        if (this.indicatorImage.getVisibility() != View.GONE) {
            this.indicatorImage.animate().alpha(0.0F).withEndAction(new TilesIndicatorTask(this, 13));
        }
    }

    /**
     * Unlike enterEditMode, this method does not check whether edit mode is on, so it always runs
     * the exit animations. It clears the flag, puts back the shared page transformer, resets the
     * transition and animates the tile and controls out.
     */
    public final void exitEditMode(boolean isAnimated) {
	    TileCarouselController layout = this.tilesLayout;
        layout.settingsVisible = false;
        layout.cancelAnimations();
        layout.pageChangeListener.onPageSelected(layout.pager.getCurrentItem());
        layout.pager.removeOnPageChangeListener(layout.pageChangeListener);
        layout.pager.setPageTransformer(false, layout.primaryRepository::applyPageTransform);
        layout.setForegroundEnabled(false);
        layout.transition.reset();
        ViewGroup item = layout.getAdapter().getTileView(layout.pager.getCurrentItem());
        item.setElevation(1.0F);
        layout.runAnimator(layout.hideAnimator, layout.getAdapter().getTileView(layout.pager.getCurrentItem()), new DeferredAction3(layout, item, 2));
        layout.runAnimatorOnView(layout.slideOutAnimator, layout.titleView);
        layout.runAnimatorOnView(layout.exitAnimator, layout.previousButton);
        layout.runAnimatorOnView(layout.exitAnimator, layout.nextButton);
        layout.runAnimatorOnView(layout.exitAnimator, layout.pageButton);
        // When not animated, the exit animations are cancelled right after they start.
        if (!isAnimated) {
            this.tilesLayout.cancelAnimations();
        }

    }

    public final void refreshTiles() {
	this.tilesLayout.setTransition(this.tileSelection.createTileView(), this.pagerFactory);
    }

    /**
     * Each call posts the same Runnable again. cancelHide removes all pending posts of it.
     */
    public final void scheduleHide(long delayMs) {
	    this.indicatorImage.postDelayed(this.hideRunnable, delayMs);
    }

    /**
     * The indicator is shown only when the pager has no adapter or one with more than one page, and never in edit
     * mode. With a single page it stays as it is. Any pending hide is cancelled first, so a
     * scheduled hide cannot undo this call.
     */
    public final void showIndicator(boolean isAnimated) {
	    PagerAdapter pagerAdapter = viewPager.getAdapter();
        if (pagerAdapter == null || pagerAdapter.getCount() > 1) {
            if (!this.tilesLayout.settingsVisible) {
                cancelHide();
                indicatorImage.setVisibility(View.VISIBLE);
                // The second argument false keeps the drawable from restarting its animation.
                indicatorDrawable.setVisible(true, false);
                if (isAnimated) {
                    indicatorImage.animate().alpha(1.0F);
                } else {
                    indicatorImage.setAlpha(1.0F);
                }
            }
        }
    }

    /**
     * A static helper that leaves edit mode without animation.
     */
    public static void resetEditMode(TilesManager manager) {
        manager.exitEditMode(false);
    }

    public final void cancelHide() {
        indicatorImage.removeCallbacks(hideRunnable);
    }

    @Override
    public final void dumpState(IndentingPrinter indentingPrinter, boolean z) {
        indentingPrinter.println("TilesManager");
        indentingPrinter.increaseIndent();
        indentingPrinter.printlnKeyValue("scrollState", this.scrollState);
        indentingPrinter.printlnKeyValue("currentTile", this.currentTile);
        tilesModel.dumpState(indentingPrinter, z);
        indentingPrinter.decreaseIndent();
    }
}
