/*
 * Builds and hosts the tray content for DisplayMode.MODE_JOVI. attachUiModeController inflates the
 * layout and hands it to attachWithHost with direction settings from ModeLayout. It then
 * subscribes the lifecycle owner to the tray state, moves the lifecycle to created, and queues a
 * TrayInitializeTask that later creates the MinusOneView. onBusReady releases that view and moves
 * the lifecycle to destroyed. The two stage checks require one attach before one teardown.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;
import com.google.common.base.Preconditions;

public class MinusOneTrayModule extends AbstractTrayMode {
    public final Activity activity;

    public final boolean showPreview;

    /**
     * Supplies the tray view: TrayInitializeTask casts its result to MinusOneView.
     */
    public final Provider3 backgroundPainter;
    /**
     * Shared with TrayInitializeTask, which checks its state before creating a view.
     */
    public final MinusOneLifecycleOwner lifecycleHolder;
    private final Provider2 drawableProvider;
    private final ModeLayout configProvider;

    /**
     * Null until TrayInitializeTask runs on the UI executor, and null again after onBusReady.
     */
    public MinusOneView view;

    protected MinusOneTrayModule(
            Activity activity,
            TileWrapper state,
            boolean showPreview,
            Provider3 backgroundPainter,
            Provider2 drawableProvider,
            ModeLayout configProvider) {
        super(DisplayMode.MODE_JOVI, state);
        this.activity = activity;

        this.showPreview = showPreview;
        this.backgroundPainter = backgroundPainter;
        this.drawableProvider = drawableProvider;
        this.configProvider = configProvider;

        lifecycleHolder = new MinusOneLifecycleOwner();
    }

    @Override
    public void attachUiModeController(
            UiModeController uiModeController, HomeRootView homeRootView) {

        // Inflated without a parent, so the inflate call attaches trayRoot to no view hierarchy.
        ViewGroup trayRoot = (ViewGroup) View.inflate(activity, 2131624078, null /* root */);
        final FrameLayout trayLayout = (FrameLayout) trayRoot.findViewById(R.id.minus_one_layout);

        // The background goes on the inner layout, not on the inflated root.
        Drawable background = (Drawable) drawableProvider.get();
        trayLayout.setBackground(background);

        // Every direction and key setting is looked up for MODE_JOVI, the same mode passed to the
        // superclass.
        attachWithHost(
                activity,
                uiModeController,
                homeRootView,
                trayRoot,
                trayLayout,
                new VisibilityAlphaUpdater(trayRoot, 2),
                configProvider.getOrigin(DisplayMode.MODE_JOVI),
                0.25F,
                configProvider.getPrevAction(DisplayMode.MODE_JOVI),
                configProvider.getNextAction(DisplayMode.MODE_JOVI),
                configProvider.getPrevKeyCode(DisplayMode.MODE_JOVI),
                configProvider.getNextKeyCode(DisplayMode.MODE_JOVI),
                null);

        WearableHelper state = getState();

        state.addTrayListener(lifecycleHolder);
        state.addTrayListener(new MultiStateCallback(trayLayout, 2));

        // Move the lifecycle holder from initialized to created.
        MinusOneLifecycleOwner lifecycleHolder = this.lifecycleHolder;
        // Throws IllegalStateException if attach runs twice on one module, because stage would
        // already be 2.
        Preconditions.checkState(lifecycleHolder.stage == 1);
        lifecycleHolder.stage = 2;
        lifecycleHolder.dispatchState();

        // The view is created on a later UI-executor pass; if onBusReady has destroyed the
        // lifecycle by then, TrayInitializeTask skips creating it.
        ExecutorProvider executorProvider = (ExecutorProvider) ExecutorManager.flags.get(activity);
        executorProvider.getUiExecutor().execute(new TrayInitializeTask(this, trayLayout, state, uiModeController));
    }

    /**
     * Sets visibility on direct children only; grandchildren keep their own flags, and an empty
     * group is left unchanged.
     */
    public static void setChildrenVisibility(ViewGroup viewGroup, int visibility) {
        final int childCount = viewGroup.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            child.setVisibility(visibility);
        }
    }

    @Override
    public final void onBusReady() {
        // The view may still be null if teardown happens before TrayInitializeTask has run.
        if (view != null) {
            view.release();
            view = null;
        }

        // Move the lifecycle holder from created to destroyed.
        MinusOneLifecycleOwner lifecycleHolder = this.lifecycleHolder;
        // Throws if attach never happened or if teardown runs a second time.
        Preconditions.checkState(lifecycleHolder.stage == 2);
        lifecycleHolder.stage = 3;
        lifecycleHolder.dispatchState();
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {}
}
