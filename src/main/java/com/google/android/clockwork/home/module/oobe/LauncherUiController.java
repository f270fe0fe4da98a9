/*
 * Builds and drives the launcher list. The constructor inflates a swipe-dismiss root around a
 * WearableRecyclerView and adds snapping, edge-item centering, scroll-jank logging, a pre-draw
 * entry-animation listener, a round or rectangular layout callback and an icon-store adapter. It
 * then registers the root with RootView under MODE_LAUNCHER. initialize later supplies the data
 * provider, callbacks and animation calculator; until it runs, callbacks and animationCalculator
 * stay null. show reveals the list circularly from animationStartingLocation, which
 * updateAnimationStartingLocation derives from a hardware button or the display edge. Step
 * navigation and simulated launches all work from getFocusedChild, the child at or nearest the
 * vertical centre.
 */
package com.google.android.clockwork.home.module.oobe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.provider.Settings;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.wear.widget.SwipeDismissFrameLayout;
import android.support.wear.widget.WearableLinearLayoutManager;
import android.support.wear.widget.WearableRecyclerView;
import android.support.wearable.input.WearableButtons;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import com.google.android.clockwork.home2.module.launcher.JankRecordingOnScrollListener;
import com.google.android.clockwork.common.syshealthlogging.constants.PrimesEvents;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;
import com.google.android.clockwork.home.customizables.current.launcher.Assets$Drawables;
import com.google.android.clockwork.home.customizables.utils.AssetLoader;
import com.google.android.clockwork.home.module.launcher.CircularLauncherLayoutCallback;
import com.google.android.clockwork.home.module.launcher.IconStore;
import com.google.android.clockwork.home.module.launcher.LauncherAdapter;
import com.google.android.clockwork.home.module.launcher.LauncherController$AnimationCalculator;
import com.google.android.clockwork.home.module.launcher.LauncherLayoutCallback;
import com.google.android.clockwork.home.module.launcher.LauncherModule$AnimationLocationProvider;
import com.google.android.clockwork.home.module.launcher.LauncherUi$$Lambda$0;
import com.google.android.clockwork.home.module.launcher.LauncherUi$EntryAnimationPredrawListener;
import com.google.android.clockwork.home.module.launcher.LauncherUi$1;
import com.google.android.clockwork.home.module.launcher.LauncherUi$3;
import com.google.android.clockwork.home.launcherdata.LauncherInfoProvider;
import com.google.android.clockwork.home.module.launcher.LinearLauncherLayoutCallback;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.view.Animations;
import com.google.android.clockwork.home.view.LaunchTransition;

import com.google.common.base.Preconditions;

public final class LauncherUiController {
    /**
     * Null until initialize sets it; initialize throws rather than store null here.
     */
    public LauncherCallbacks callbacks;
    private final Context context;
    public final WearableRecyclerView launcherView;
    private final RootView rootView;
    public LauncherController$AnimationCalculator animationCalculator;
    /**
     * Mutated in place by updateAnimationStartingLocation and read by show, so show uses whatever
     * was last computed.
     */
    public final PointF animationStartingLocation;
    public final int splashColor;
    public final int clipBackgroundColor;
    private final LauncherModule$AnimationLocationProvider animationLocationProvider;
    private final LauncherLayoutCallback childLayoutCallback;
    public final Interpolator fastOutSlowIn;
    public final boolean isScreenRound;
    public final LaunchTransition launchTransition;
    public final LauncherAdapter adapter;
    public final LauncherUi$EntryAnimationPredrawListener entryAnimationPredrawListener;
    /**
     * Created during field initialisation, before the constructor body runs; it is attached only
     * as the constructor's last step.
     */
    private final RecyclerView.OnScrollListener scrollListener = new LauncherUi$1(this);
    public final SwipeDismissFrameLayout launcherRootView;
    /**
     * Last position passed to prepareEntryAnimationOfItemsToSetPosition, kept even when the view
     * couldn't scroll yet.
     */
    public int setLauncherPosition;

    /**
     * Prefers the location WearableButtons reports for button 4; without it, falls back to the
     * middle of the display's right edge, mirrored when the user rotation setting is 2 (180
     * degrees).
     */
    public final void updateAnimationStartingLocation() {
        WearableButtons.ButtonInfo buttonInfo = WearableButtons.getButtonInfo(this.context, 4);
        LauncherModule$AnimationLocationProvider animationLocationProvider = this.animationLocationProvider;
        PointF pointF = this.animationStartingLocation;
        if (buttonInfo == null) {
            // Example: a 400x400 display gives (400, 200); y uses integer division, so a height of
            // 401 also gives 200.
            animationLocationProvider.windowManager.getDefaultDisplay().getSize(animationLocationProvider.displaySize);
            pointF.x = animationLocationProvider.displaySize.x;
            pointF.y = animationLocationProvider.displaySize.y / 2;
            if (Settings.System.getInt(animationLocationProvider.contentResolver, "user_rotation", 0) == 2) {
                // Mirroring through the display centre turns (400, 200) into (0, 200).
                pointF.x = animationLocationProvider.displaySize.x - pointF.x;
                pointF.y = animationLocationProvider.displaySize.y - pointF.y;
                return;
            }
            return;
        }
        // A reported button position is used as-is, with no rotation adjustment.
        pointF.x = buttonInfo.x;
        pointF.y = buttonInfo.y;
    }

    public final void notifyItemsChanged() {
        this.adapter.notifyDataSetChanged();
    }

    @SuppressLint("InflateParams")
    public LauncherUiController(Context context, SwipeDismissFrameLayout.Callback callback, RootView rootView) {
        this.context = context;
        this.rootView = rootView;
        this.launcherRootView = (SwipeDismissFrameLayout) LayoutInflater.from(context).inflate(com.google.android.wearable.app.R.layout.w2_launcher_layout, null);
        // Starts hidden; swipe dismissal is disabled below, though the callback is still
        // registered.
        this.launcherRootView.setVisibility(View.INVISIBLE);
        this.launcherRootView.addCallback(callback);
        this.launcherRootView.setSwipeable(false);
        this.launcherRootView.setBackground(((AssetLoader) AssetLoader.INSTANCE.get(context)).getDrawable(context, Assets$Drawables.CUSTOMIZABLE_LAUNCHER_BACKGROUND));
        this.launcherView = (WearableRecyclerView) this.launcherRootView.findViewById(com.google.android.wearable.app.R.id.launcher_view);
        // Snapping makes scrolls settle on an item, which getFocusedChild's centre lookup relies
        // on.
        new LinearSnapHelper().attachToRecyclerView(this.launcherView);
        WearableRecyclerView wearableRecyclerView = this.launcherView;
        // The field is set directly, so the following steps repeat the setter's work: pad now if
        // children exist, otherwise flag padding to happen once they do.
        wearableRecyclerView.mEdgeItemsCenteringEnabled = true;
        if (wearableRecyclerView.mEdgeItemsCenteringEnabled) {
            if (wearableRecyclerView.getChildCount() > 0) {
                wearableRecyclerView.setupCenteredPadding();
            } else {
                wearableRecyclerView.mCenterEdgeItemsWhenThereAreChildren = true;
            }
        } else {
            if (wearableRecyclerView.mOriginalPaddingTop != Integer.MIN_VALUE) {
                wearableRecyclerView.setPadding(wearableRecyclerView.getPaddingLeft(), wearableRecyclerView.mOriginalPaddingTop, wearableRecyclerView.getPaddingRight(), wearableRecyclerView.mOriginalPaddingBottom);
            }
            wearableRecyclerView.mCenterEdgeItemsWhenThereAreChildren = false;
        }
        this.launcherView.addOnScrollListener(new JankRecordingOnScrollListener(PrimesEvents.HOME_LAUNCHER_SCROLL_JANK));
        this.entryAnimationPredrawListener = new LauncherUi$EntryAnimationPredrawListener(this);
        // The listener is kept in a field so prepareEntryAnimationOfItemsToSetPosition can arm it
        // later.
        this.launcherView.getViewTreeObserver().addOnPreDrawListener(this.entryAnimationPredrawListener);
        // With no item animator, notifyDataSetChanged rebinds items without change animations.
        this.launcherView.setItemAnimator(null);
        this.isScreenRound = this.launcherRootView.getResources().getConfiguration().isScreenRound();
        // Despite the field name, this loads the platform linear_out_slow_in interpolator.
        this.fastOutSlowIn = AnimationUtils.loadInterpolator(context, android.R.interpolator.linear_out_slow_in);
        // Round screens get the circular layout callback, all others the linear one; the choice is
        // fixed for this instance.
        if (this.isScreenRound) {
            this.childLayoutCallback = new CircularLauncherLayoutCallback(context);
        } else {
            this.childLayoutCallback = new LinearLauncherLayoutCallback(context);
        }
        this.launcherView.setLayoutManager(new WearableLinearLayoutManager(context, this.childLayoutCallback));
        this.rootView.addUiModeView(this.launcherRootView, UiMode.MODE_LAUNCHER, null, null);
        this.adapter = new LauncherAdapter(new IconStore(context.getPackageManager().getDefaultActivityIcon(), context.getDrawable(com.google.android.wearable.app.R.drawable.w2_launcher_recents_bg), context.getResources().getDimensionPixelSize(com.google.android.wearable.app.R.dimen.launcher_icon_height)));
        this.launcherView.setAdapter(this.adapter);
        this.launchTransition = new LaunchTransition(this.launcherView);
        this.launchTransition.setProgressListener(null);
        this.splashColor = ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableBackgroundDark(context);
        this.clipBackgroundColor = -1;
        this.animationLocationProvider = new LauncherModule$AnimationLocationProvider(context.getSystemService(WindowManager.class), context.getContentResolver());
        this.animationStartingLocation = new PointF();
        // Must follow the assignments of animationLocationProvider and animationStartingLocation,
        // which this call reads and writes.
        updateAnimationStartingLocation();
        this.launcherView.addOnScrollListener(this.scrollListener);
    }

    public final void initialize(LauncherInfoProvider launcherInfoProvider, LauncherCallbacks uiCallBacks,
            LauncherController$AnimationCalculator animationCalculator) {
        // The adapter receives both values before the null checks run.
        this.adapter.launcherInfoProvider = launcherInfoProvider;
        this.adapter.uiCallbacks = uiCallBacks;
        // Throws NullPointerException if either uiCallBacks or animationCalculator is null.
        this.callbacks = Preconditions.checkNotNull(uiCallBacks);
        this.animationCalculator = Preconditions.checkNotNull(animationCalculator);
    }

    /** Reveals the list circularly from the animation starting location. */
    public final void show() {
        Animations.animateCircularReveal(this.launcherRootView, this.launcherView,
                this.animationStartingLocation.x, this.animationStartingLocation.y, new LauncherUi$3(this));
    }

    public final void hideLaunchTransition() {
        this.launchTransition.drawable.cancelAndHide();
    }

    /**
     * Clicks the centre-most child as though tapped; it throws if there are no children, and
     * otherwise always returns true.
     */
    public final boolean mimicFocusedItemLaunch() {
        getFocusedChild().performClick();
        return true;
    }

    /**
     * Example: with 5 items and focus at position 3, scrolls to 4; at position 4 nothing moves,
     * but true is still returned.
     */
    public final boolean smoothScrollToNextPosition() {
        int position = this.launcherView.getChildAdapterPosition(getFocusedChild());
        if (position < this.adapter.getItemCount() - 1) {
            this.launcherView.smoothScrollToPosition(position + 1);
        }
        return true;
    }

    public final boolean smoothScrollToPreviousPosition() {
        int position = this.launcherView.getChildAdapterPosition(getFocusedChild());
        // Position 0 is the first item, so focus there stays put.
        if (position > 0) {
            this.launcherView.smoothScrollToPosition(position - 1);
        }
        return true;
    }

    public final void showFavEdu() {
        this.adapter.setShowFavEdu(true);
    }

    /**
     * Scrolls at once only when attached. Either way it records the position and arms the pre-draw
     * listener, and invalidate forces a draw pass so that listener runs.
     */
    public final void prepareEntryAnimationOfItemsToSetPosition(int position) {
        if (this.launcherView.isAttachedToWindow()) {
            this.launcherView.scrollToPosition(position);
        }
        this.setLauncherPosition = position;
        this.entryAnimationPredrawListener.shouldAnimateEntryOfItems = true;
        this.launcherView.invalidate();
    }

    /**
     * Scale is reset first so an interrupted animation restarts from its full extent. Showing
     * grows the view from 0 to 1 over 500 ms; hiding shrinks it from 1 to 0 and then runs
     * LauncherUi$$Lambda$0 with the view.
     */
    public static void animateFavIcon(ImageView imageView, boolean show) {
        imageView.setVisibility(View.VISIBLE);
        if (show) {
            imageView.setScaleX(0.0f);
            imageView.setScaleY(0.0f);
            imageView.animate().scaleX(1.0f).scaleY(1.0f).setInterpolator(Animations.DEFAULT_INTERPOLATOR).setDuration(500).start();
            return;
        }
        imageView.setScaleX(1.0f);
        imageView.setScaleY(1.0f);
        imageView.animate().scaleX(0.0f).scaleY(0.0f).setInterpolator(Animations.DEFAULT_INTERPOLATOR).setDuration(500).withEndAction(new LauncherUi$$Lambda$0(imageView)).start();
    }

    public final View getFocusedChild() {
        // Probes the centre point, e.g. (160, 160) on a 320x320 view.
        View findChildViewUnder = this.launcherView.findChildViewUnder(this.launcherView.getWidth() / 2, this.launcherView.getHeight() / 2);
        if (findChildViewUnder != null) {
            return findChildViewUnder;
        }
        // No child under the center: pick the one whose center is closest to the vertical middle.
        Preconditions.checkArgument(this.launcherView.getChildCount() > 0);
        int height = this.launcherView.getHeight() / 2;
        int i = -1;
        int childCount = this.launcherView.getChildCount() - 1;
        int i2 = Integer.MAX_VALUE;
        // Scans from the last child down with a strict less-than, so ties go to the higher index.
        // Example: with the centre at 160, children centred at 140 (index 0) and 180 (index 1) tie
        // at 20, and index 1 wins.
        while (childCount >= 0) {
            View childAt = this.launcherView.getChildAt(childCount);
            int abs = Math.abs(height - (childAt.getTop() + (childAt.getHeight() / 2)));
            if (abs < i2) {
                i = childCount;
                i2 = abs;
            }
            childCount--;
        }
        return this.launcherView.getChildAt(i);
    }
}
