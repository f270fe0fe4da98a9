/*
 * Builds and owns the launcher's scrolling list and adds it to the home root view under
 * MODE_LAUNCHER. The list is a swipe-dismissable frame around a snapping WearableRecyclerView,
 * with a curved or linear item transformer, the AppGridAdapter and a launch transition helper. The
 * animator and scroll listeners read its fields and call into ambientController, which they
 * require to be set before they fire. It also finds the row at the list center and works out the
 * point stored in screenCenter.
 */
package unnamed;

import android.support.v7.widget.LinearSnapHelper;
import android.support.wearable.input.WearableButtons;
import com.google.android.clockwork.home.module.launcher.LauncherModule$AnimationLocationProvider;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import androidx.wear.ambient.MultiTargetHolder;
import androidx.wear.widget.SwipeDismissFrameLayout;
import android.support.wear.widget.WearableLinearLayoutManager;
import android.support.wear.widget.WearableRecyclerView;

import com.google.android.clockwork.sysui.common.views.LaunchTransitionDrawable;
import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;
import com.google.common.base.Preconditions;

public final class LauncherScrollController
{
    public final AppGridAdapter adapter;
    public final WearableRecyclerView recyclerView;
    private final HomeRootView rootView;
    public final SwipeDismissFrameLayout dismissLayout;
    public final LaunchTransitionHelper transitionHelper;
    public final StaggeredEntryDrawListener preDrawListener;
    public final boolean roundScreen;
    public final Interpolator interpolator;
    public final Shim jankLogger;
    private final Context context;
    private final ArcCarouselTransformer layoutTransformer;
    public final int mode;
    public final int scrollTarget;
    /**
     * Set after construction. Listeners that read it while it is still null throw
     * NullPointerException.
     */
    public MultiTargetHolder ambientController;
    private final LauncherModule$AnimationLocationProvider screenInfo;
    public final PointF screenCenter;
    public MultiTargetHolder pendingController;
    private final ActionUtils scrollListener;
    /**
     * Position that StaggeredEntryDrawListener scrolls to on the first draw that has children.
     */
    public int scrollOffset;
    
    public LauncherScrollController(final Context context, final SwipeDismissFrameLayout.Callback swipeDismissListener, final HomeRootView homeRootView, final Shim jankLogger, final int mode) {
        this.ambientController = null;
        this.pendingController = null;
        this.scrollListener = new ScrollStateListener(this);
        this.context = context;
        this.rootView = homeRootView;
        this.jankLogger = jankLogger;
        this.dismissLayout = (SwipeDismissFrameLayout)LayoutInflater.from(context).inflate(2131624228, null);
        // Stays INVISIBLE until the reveal animation starts.
        this.dismissLayout.setVisibility(View.INVISIBLE);
        this.dismissLayout.addCallback(swipeDismissListener);
        // Swiping stays off until the reveal animation ends, when RevealAnimatorListener turns it
        // on.
        this.dismissLayout.setSwipeable(false);
        this.dismissLayout.setBackground(context.getDrawable(2131231153));
        this.recyclerView = (WearableRecyclerView)this.dismissLayout.findViewById(2131427973);
        new LinearSnapHelper().attachToRecyclerView(this.recyclerView);
        if (!this.recyclerView.getResources().getConfiguration().isScreenRound()) {
            this.recyclerView.mEdgeItemsCenteringEnabled = false;
        }
        else {
            this.recyclerView.mEdgeItemsCenteringEnabled = true;
            // Without children the padding cannot be set up yet, so the flag asks for centering
            // once children exist.
            if (this.recyclerView.getChildCount() > 0) {
                this.recyclerView.setupCenteredPadding();
            }
            else {
                this.recyclerView.mCenterEdgeItemsWhenThereAreChildren = true;
            }
        }
        this.recyclerView.addOnScrollListener(new ScrollJankListener(jankLogger, "HomeLauncherScrollJank"));
        // The listener is kept in a field so other code can set its needsStagger flag.
        this.recyclerView.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener = new StaggeredEntryDrawListener(this));
        // With no item animator, adapter notifications apply changes without RecyclerView's
        // default add, remove or move animations.
        this.recyclerView.setItemAnimator(null);
        this.roundScreen = this.dismissLayout.getResources().getConfiguration().isScreenRound();
        this.interpolator = AnimationUtils.loadInterpolator(context, android.R.interpolator.linear_out_slow_in);
        // Round screens get LauncherItemTransformer and others get LinearCarouselTransformer.
        // Either one goes to the layout manager, which calls it for each laid-out child.
        if (this.roundScreen) {
            this.layoutTransformer = new LauncherItemTransformer(context);
        }
        else {
            this.layoutTransformer = new LinearCarouselTransformer(context);
        }
        this.recyclerView.setLayoutManager(new WearableLinearLayoutManager(context, this.layoutTransformer));
        this.rootView.addChildView(this.dismissLayout, DisplayMode.MODE_LAUNCHER, null, null);
        final Drawable defaultActivityIcon = context.getPackageManager().getDefaultActivityIcon();
        final Drawable drawable = context.getDrawable(2131231934);
        Preconditions.checkNotNull(drawable);
        final int iconSize = context.getResources().getDimensionPixelSize(2131165864);
        this.adapter = new AppGridAdapter(new DataToStreamConverter(defaultActivityIcon, drawable, iconSize));
        this.recyclerView.setAdapter(this.adapter);
        this.transitionHelper = new LaunchTransitionHelper((View)this.recyclerView, (char[])null);
        ((LaunchTransitionDrawable)this.transitionHelper.drawable).setProgressListener(null);
        this.mode = mode;
        // Final and always -1.
        this.scrollTarget = -1;
        this.screenInfo = new LauncherModule$AnimationLocationProvider(context.getSystemService(WindowManager.class), context.getContentResolver());
        this.screenCenter = new PointF();
        // Must follow the screenInfo and screenCenter assignments, which updateCenter reads and
        // writes.
        this.updateCenter();
        this.recyclerView.addOnScrollListener(this.scrollListener);
    }
    
    public static final void animateIconScale(final ImageView imageView, final boolean b) {
        imageView.setVisibility(View.VISIBLE);
        // When b is true the icon grows from 0 to full size over 500 ms. When false it shrinks
        // from full size to 0 and then runs BugReportTask with the view.
        if (b) {
            imageView.setScaleX(0.0f);
            imageView.setScaleY(0.0f);
            imageView.animate().scaleX(1.0f).scaleY(1.0f).setInterpolator(RevealAnimations.INTERPOLATOR).setDuration(500L).start();
        }
        else {
            imageView.setScaleX(1.0f);
            imageView.setScaleY(1.0f);
            imageView.animate().scaleX(0.0f).scaleY(0.0f).setInterpolator(RevealAnimations.INTERPOLATOR).setDuration(500L).withEndAction(new BugReportTask(imageView, 6)).start();
        }
    }
    
    // Returns the child under the list center, or the child closest to it.
    public final View findCenterChild() {
        final View centered = this.recyclerView.findChildViewUnder(this.recyclerView.getWidth() / 2, this.recyclerView.getHeight() / 2);
        if (centered != null) {
            return centered;
        }
        // Throws IllegalStateException when the list has no children at all.
        Preconditions.checkState(this.recyclerView.getChildCount() > 0);
        final int centerY = this.recyclerView.getHeight() / 2;
        int i = this.recyclerView.getChildCount() - 1;
        View closest = null;
        int minDistance = Integer.MAX_VALUE;
        // Scans from the last child down, and the strict less-than means a tie keeps the higher
        // index. Example: with center 200 and children centered at 150 (index 0) and 250 (index
        // 1), both are 50 away and index 1 is returned.
        while (i >= 0) {
            final View child = this.recyclerView.getChildAt(i);
            final int abs = Math.abs(centerY - (child.getTop() + child.getHeight() / 2));
            if (abs < minDistance) {
                closest = child;
            }
            if (abs < minDistance) {
                minDistance = abs;
            }
            --i;
        }
        return closest;
    }
    
    public final void updateCenter() {
        final WearableButtons.ButtonInfo bounds = WearableButtons.getButtonInfo(this.context, 4);
        final LauncherModule$AnimationLocationProvider screenInfo = this.screenInfo;
        final PointF screenCenter = this.screenCenter;
        // With no button info, x becomes the display width and y half the height, e.g. (400, 200)
        // on a 400 × 400 display. When user_rotation equals 2 both are mirrored, giving (0, 200).
        if (bounds == null) {
            ((WindowManager)screenInfo.windowManager).getDefaultDisplay().getSize((Point)screenInfo.displaySize);
            screenCenter.x = (float)((Point)screenInfo.displaySize).x;
            screenCenter.y = ((Point)screenInfo.displaySize).y / 2.0f;
            if (Settings.System.getInt((ContentResolver)screenInfo.contentResolver, "user_rotation", 0) == 2) {
                screenCenter.x = ((Point)screenInfo.displaySize).x - screenCenter.x;
                screenCenter.y = ((Point)screenInfo.displaySize).y - screenCenter.y;
            }
        }
        else {
            // Otherwise the point is taken straight from the button's x and y.
            screenCenter.x = bounds.x;
            screenCenter.y = bounds.y;
        }
    }
    
    public final void notifyAdapter() {
        // Rebinds every row. With no item animator set, the change shows without animation.
        this.adapter.notifyDataSetChanged();
    }
}
