/*
 * Hosts the watch face picker: a horizontal RecyclerView of favourite face previews that snaps to
 * the centred item, plus an all-faces panel inside a swipe-to-dismiss layout. A controller drives
 * it through the two Ui interfaces, and user actions go back through mUiCallbacks, which
 * setCallbacks must supply after inflation and before any touch, scroll or animation.
 * FavoritesAdapter binds previews from a FavoritesCache, or from the live snapshot for the current
 * face, and gives each face a stable id from WatchFaceIds. mIsAnimating is shared by the touch
 * handling and the animations: mListFreezingAnimatorListener sets it when an animation starts, and
 * only show() clears it. Choosing a face runs in steps: scroll it to the centre, zoom the list to
 * full width, fade the view out, then report onSetWatchFaceFinished.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.support.wearable.view.SwipeDismissFrameLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.views.BitmapDrawableFactory;
import com.google.android.clockwork.common.views.ScreenConfiguration;
import com.google.android.clockwork.home.common.math.MathUtil;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.view.Animations;
import com.google.android.clockwork.home.view.ClickPositionAwareLinearLayout;
import com.google.android.clockwork.home.view.EnableableItemAnimator;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home.view.Outlines;
import com.google.android.clockwork.home.view.ScreenPercentageCalculator;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;
import com.google.android.clockwork.home2.module.watchfacepicker.preview.CookieCutterFactory;
import com.google.android.clockwork.home2.module.watchfacepicker.preview.ScreenShapedCookieCutter;
import com.google.android.clockwork.home2.module.watchfacepicker.preview.WatchFacePreviewView;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * WatchFacePickerView controls both the zoomed in favourites list and the all-faces view.
 *
 * <p>The all-faces view is shown with a circular reveal from the show-all button and hidden
 * again by swiping it away.
 */
public class WatchFacePickerView extends FrameLayout implements WatchFacePickerController.Ui,
        com.google.android.clockwork.home.module.watchfacepicker.WatchFacePickerController.Ui {
    private static final String TAG = "WFPView";
    private static final String CACHE_TAG = "WFPFavoritesCache";
    /**
     * Tag used only for logging that the entry animator has been told a layout is coming.
     */
    private static final String ENTRY_ANIM_TAG = "WFPEntryAnim";

    public boolean mIsRound;
    /**
     * True when the screen is shorter than it is wide; previews are then narrowed and the settings
     * icon is aligned differently.
     */
    public boolean mIsChinDevice;

    /**
     * Full screen width in pixels, from ScreenPercentageCalculator at 100 percent.
     */
    public int mScreenWidth;
    /**
     * Side of each square preview in pixels, rounded to an even number so the half-width padding
     * below is exact.
     */
    public int mPreviewWidth;
    /**
     * Preview plus padding on both sides; this is the distance between the starts of neighbouring
     * items, and setWatchFace scrolls in multiples of it.
     */
    public int mTotalPreviewWidth;
    /**
     * Offset passed to scrollToPositionWithOffset so the chosen item lands centred on screen; see
     * the worked example in onFinishInflate.
     */
    public int mScrollOffset;

    public RecyclerView mFavoritesList;
    public FavoritesAdapter mFavoritesAdapter;
    public LinearSnapHelper mSnapHelper;
    public LinearLayoutManager mLayoutManager;

    public SwipeDismissFrameLayout mAllFacesSwipeLayout;
    public AllFacesView mAllFaces;
    /**
     * Window coordinates where the show-all button was tapped, set by mShowAllListener and used as
     * the centre of the circular reveal in showAllWatchFaces.
     */
    public Point mAllFacesRevealOrigin = new Point();

    public EnableableItemAnimator mFavoritesItemAnimator;

    public LaunchTransition mSettingsLaunchTransition;
    public int mSettingsLaunchSplashColor;
    public int mSettingsLaunchSplashClipBackgroundColor;

    public ScreenShapedCookieCutter mCookieCutter;
    /**
     * Animates this whole view's alpha while fading out after a face is set; show() cancels it.
     */
    public ViewPropertyAnimator mAnimator;
    /**
     * Animates the favourites list's scale when a face is chosen; show() cancels it.
     */
    public ViewPropertyAnimator mListAnimator;
    public WatchFacePickerEntryAnimator mEntryAnimator;
    public Interpolator mFastOutSlowIn;
    /**
     * At most one education overlay is kept here; a new one replaces the old, and a touch-down or
     * hide() removes it.
     */
    public WatchFacePickerOverlay mEduOverlay;

    public WatchFacePickerController.UiCallbacks mUiCallbacks;

    /**
     * While true, onInterceptTouchEvent takes all touches from the children and dispatchTouchEvent
     * skips the interaction callbacks.
     */
    public boolean mIsAnimating;

    public WatchFacePickerView(Context context) {
        this(context, null);
    }

    public WatchFacePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WatchFacePickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Reads the screen shape, derives the preview sizes and scroll offset, then builds the list,
     * adapter, entry animator, swipe handling and the all-faces panel. The cookie cutter must
     * exist before the adapter, because the adapter's constructor passes it to FavoritesCache.
     */
    @Override
    protected void onFinishInflate() {
        Log.d(TAG, "onFinishInflate: start");
        super.onFinishInflate();

        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        mIsRound = config.isScreenRound();
        // Compares dp sizes from the configuration, so no measured layout is needed yet.
        mIsChinDevice = config.screenHeightDp < config.screenWidthDp;

        // getFraction with base 100 returns the resource as a percentage, for example 60 for a 60%
        // fraction.
        float percentWidth = getResources().getFraction(
                R.fraction.w2_watchface_picker_favorites_size, 100, 1);
        // On a wide screen the percentage is scaled by height over width so the preview fits the
        // shorter side: 60% on a 320x290 dp screen becomes 60 * 290 / 320 = 54.375%. The
        // positive-size checks avoid dividing by zero.
        if (mIsChinDevice && config.screenWidthDp > 0 && 0 < config.screenHeightDp) {
            percentWidth = (percentWidth * config.screenHeightDp) / config.screenWidthDp;
            // If we need to support devices with height > width, then we might need to do the
            // reverse.
        }

        ScreenPercentageCalculator percentageCalculator = new ScreenPercentageCalculator(this);
        mScreenWidth = percentageCalculator.getPercentageOfScreenWidth(100);
        mPreviewWidth = MathUtil.roundToEven(percentageCalculator.getPercentageOfScreenWidth(
                percentWidth));
        // Example: a 320 px screen, a 160 px preview and 8 px padding give 160 + 2 * 8 = 176.
        mTotalPreviewWidth = mPreviewWidth + 2
                * getResources().getDimensionPixelSize(R.dimen.w2_watchface_picker_favorites_padding);

        // The cutter crops bitmaps to the screen shape at preview size; it is used for the live
        // snapshot and by the cache.
        mCookieCutter =
                CookieCutterFactory.create(
                        (BitmapDrawableFactory) BitmapDrawableFactory.INSTANCE.get(getContext()),
                        (ScreenConfiguration) ScreenConfiguration.INSTANCE.get(getContext()),
                        mPreviewWidth,
                        FeatureFlags.INSTANCE.get(getContext()));

        mFavoritesList = (RecyclerView) findViewById(R.id.watch_face_picker_list);
        mFavoritesList.setHasFixedSize(true);

        mFastOutSlowIn = AnimationUtils.loadInterpolator(getContext(),
                android.R.interpolator.fast_out_slow_in);

        mFavoritesAdapter = new FavoritesAdapter(mPreviewWidth, mIsRound);

        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                false);
        mFavoritesList.setLayoutManager(mLayoutManager);
        mFavoritesList.setAdapter(mFavoritesAdapter);

        // Adjust list offsets so it doesn't get clipped when scaling to full size.
        int offset = (int) (mPreviewWidth * 0.5f);
        mFavoritesList.setPadding(offset, 0, offset, 0);

        // This is the offset required to centre the given favourites preview in the screen.
        mScrollOffset = (mScreenWidth - mTotalPreviewWidth) / 2 - offset;

        // The entry animator gets the freezing listener, so its animations also block touches.
        mEntryAnimator = new WatchFacePickerEntryAnimator(mFavoritesList,
                mListFreezingAnimatorListener, mScreenWidth, mPreviewWidth, mTotalPreviewWidth);

        mFavoritesList.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        // A drag clears the controller's focus; when scrolling settles, the
                        // centred item is looked up again and reported.
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            mUiCallbacks.onFocusLost();
                        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            notifyControllerOfFocusedElement();
                        }
                    }
                });

        // Lets a favourite be swiped up to remove it; the rules for which items can be swiped are
        // in getRemoveTouchCallback.
        new ItemTouchHelper(mFavoritesAdapter.getRemoveTouchCallback()).attachToRecyclerView(
                mFavoritesList);

        // setFavoriteWatchFaces turns this animator on or off for each data change.
        mFavoritesItemAnimator = new EnableableItemAnimator();
        mFavoritesList.setItemAnimator(mFavoritesItemAnimator);

        mAllFacesSwipeLayout =
                (SwipeDismissFrameLayout) findViewById(R.id.wfp_all_faces_swipe_layout);
        // A swipe-dismiss of the all-faces panel goes through hideAllWatchFaces, so the panel's
        // own hide logic runs.
        mAllFacesSwipeLayout.addCallback(
                new SwipeDismissFrameLayout.Callback() {
                    @Override
                    public void onDismissed(SwipeDismissFrameLayout layout) {
                        hideAllWatchFaces();
                    }
                });

        mAllFaces = (AllFacesView) findViewById(R.id.watch_face_picker_all_faces);
        // Picking a face in the all-faces panel asks the controller to add it to the favourites.
        mAllFaces.setWatchFaceSelectedListener(
                new AllFacesView.Listener() {
                    @Override
                    public void onWatchFaceSelected(WatchFaceInfo info) {
                        mUiCallbacks.onAddWatchFaceToFavorites(info);
                    }

                    @Override
                    public void onGetMoreWatchFacesClicked() {
                        mUiCallbacks.onGetMoreWatchFacesClicked();
                    }
                });
        mAllFaces.mHideableContainer = mAllFacesSwipeLayout;

        // The settings launch splash is anchored on the favourites list and started by
        // animateSettingsLaunched.
        mSettingsLaunchTransition = new LaunchTransition(mFavoritesList);
        mSettingsLaunchSplashColor =
                getContext().getColor(R.color.w2_watch_face_picker_settings_splash);
        mSettingsLaunchSplashClipBackgroundColor = Color.WHITE;

        Log.d(TAG, "onFinishInflate: end");
    }

    /**
     * Returning true routes every touch to this view's own onTouchEvent, so list items and buttons
     * get nothing during an animation.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Don't allow interactions while animating in/out.
        return mIsAnimating || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean result;
        // While animating or while the all-faces panel is up, touches are passed on without
        // reporting interaction start and end to the controller.
        if (mIsAnimating || mAllFacesSwipeLayout.getVisibility() == View.VISIBLE) {
            result = super.dispatchTouchEvent(event);
        } else {
            // A touch-down also removes any education overlay.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mUiCallbacks.onUserInteractionStart();
                maybeHideEduOverlay();
            }

            if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                mUiCallbacks.onUserInteractionEnd();
            }

            result = super.dispatchTouchEvent(event);
        }
        return result;
    }

    /**
     * mEntryAnimator is created in onFinishInflate, so this must run after inflation. A null
     * argument is stored first and then rejected by checkNotNull.
     */
    @Override
    public final void setCallbacks(WatchFacePickerController.UiCallbacks callbacks) {
        mUiCallbacks = callbacks;
        mEntryAnimator.mUiCallbacks = Preconditions.checkNotNull(mUiCallbacks);
    }

    /** The launcher's picker module drives this view too, with its own controller's callbacks. */
    public boolean mTouchExplorationEnabled;

    /**
     * Callbacks for the other controller interface are forwarded by cast, which throws
     * ClassCastException unless the object also implements this package's UiCallbacks.
     */
    @Override
    public final void setCallbacks(
            com.google.android.clockwork.home.module.watchfacepicker.WatchFacePickerController.UiCallbacks
                    callbacks) {
        setCallbacks((WatchFacePickerController.UiCallbacks) callbacks);
    }

    @Override
    public final void setTouchExplorationEnabled(boolean isEnabled) {
        mTouchExplorationEnabled = isEnabled;
    }

    @Override
    public final void updatePlayStoreIcon(String packageName) {
        // This view's all-faces footer carries no store icon; its availability comes through
        // setGetMoreWatchFacesButtonAvailable.
    }

    @Override
    public final int getWatchfacePreviewSizePx() {
        return mPreviewWidth;
    }

    /**
     * The bitmap is cropped to the screen shape and then given to the adapter, which rebinds every
     * item.
     */
    @Override
    public final void setCurrentWatchFaceSnapshot(Bitmap bitmap) {
        Preconditions.checkNotNull(bitmap);
        mFavoritesAdapter.setCurrentWatchFaceDrawable(mCookieCutter.cut(bitmap));
    }

    @Override
    public final void clearCurrentWatchFaceSnapshot() {
        mFavoritesAdapter.clearCurrentWatchFaceDrawable();
    }

    @Override
    public final void setAllWatchFaces(List<WatchFaceInfo> watchFaces) {
        mAllFaces.setWatchFaces(watchFaces);
    }

    @Override
    public final void setFavoriteWatchFaces(List<WatchFaceInfo> faces, int currentWatch,
            boolean animate) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "setFavoriteWatchFaces: " + faces.size() + ", current: " + currentWatch);
        }
        // The animator flag is set before setData so the rebind it triggers uses the requested
        // setting.
        mFavoritesItemAnimator.enabled = animate;
        mFavoritesAdapter.setData(faces, currentWatch);
    }

    @Override
    public final void focusFavoriteAtIndex(int index) {
        // The bound is the adapter's item count, which includes the trailing show-all slot when it
        // is enabled.
        Preconditions.checkArgument(0 <= index && index < mFavoritesAdapter.getItemCount(), index);

        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, String.format(
                    "focusFavoriteAtIndex %d: screenWidth=%d,previewWidth=%d,offset=%d",
                    index,
                    mScreenWidth,
                    mTotalPreviewWidth,
                    mScrollOffset));
        }

        // Let the entry animator know that a layout is about to happen.
        if (Log.isLoggable(ENTRY_ANIM_TAG, Log.DEBUG)) {
            Log.d(ENTRY_ANIM_TAG, "Notified of impending layout");
        }
        // The flag and the one-shot layout listener are set before scrolling, so the entry
        // animator's runnable runs after the layout this scroll causes.
        mEntryAnimator.mAwaitingViewLayout = true;
        mEntryAnimator.mFavoritesList.addOnLayoutChangeListener(
                new OneShotLayoutListener(mEntryAnimator.mLayoutChangeRunnable));

        // As we are transitioning from state A to state A' (focus on new face), eventually during
        // A' we will reach the new face at index I. The issue is that we need to centre this new
        // face so we need to scroll to an offset so that the item ends up in the centre. The
        // offset below results stops the item from being clipped and moves it to the (0,0) side
        // of the screen. Since we know the width of the screen and the width of the item, we can
        // calculate the offset required to centre it from the origin (0,0).
        mLayoutManager.scrollToPositionWithOffset(index, mScrollOffset);
    }

    @Override
    public final void showAllWatchFaces() {
        // The swipe layout is reset from any earlier dismiss, and the panel's translation and
        // alpha are restored before the reveal starts at the recorded tap point.
        mAllFacesSwipeLayout.reset();
        mAllFacesSwipeLayout.setVisibility(View.VISIBLE);

        mAllFaces.setVisibility(View.VISIBLE);
        mAllFaces.setTranslationX(0f);
        mAllFaces.setTranslationY(0f);
        mAllFaces.setAlpha(1f);
        Animations.animateCircularReveal(mAllFaces, mAllFaces.mContentContainer,
                mAllFacesRevealOrigin.x, mAllFacesRevealOrigin.y, null);
        Animations.animateIn(mAllFaces.mAllFacesList, mAllFaces.mPreviewSize / 2);
    }

    /**
     * Hides the all faces view; returns whether it was showing.
     */
    @Override
    public final boolean hideAllWatchFaces() {
        // The swipe layout's visibility is the marker for the panel being shown;
        // dispatchTouchEvent and scrollBy check it too.
        if (mAllFacesSwipeLayout.getVisibility() == View.VISIBLE) {
            mAllFaces.hide();
            return true;
        }
        return false;
    }

    @Override
    public final void showDismissEduOverlay() {
        WatchFacePickerOverlay swipeToDismissEduOverlay =
                new WatchFacePickerSwipeToDismissEduOverlay(getContext());

        // Logs the overlay's simple class name.
        String valueOf = String.valueOf(swipeToDismissEduOverlay.getClass().getSimpleName());
        Log.d(TAG, valueOf.length() != 0 ? "Showing edu overlay: ".concat(valueOf)
            : new String("Showing edu overlay: "));

        // Removes any overlay that is already showing, so only one is on screen.
        if (mEduOverlay != null) {
            mEduOverlay.remove();
        }
        // The controller hears onOverlayStart before the overlay is added, and onOverlayEnd when
        // its drawable animation ends.
        swipeToDismissEduOverlay.setAnimationCallback(
                new Animatable2.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        mUiCallbacks.onOverlayEnd();
                    }
                });
        mEduOverlay = swipeToDismissEduOverlay;
        mUiCallbacks.onOverlayStart();
        swipeToDismissEduOverlay.addToWindow();
    }

    @Override
    public final void scrollBy(int dy) {
        // Only the all-faces list scrolls, vertically by dy; while the panel is hidden the call
        // does nothing.
        if (mAllFacesSwipeLayout.getVisibility() == View.VISIBLE) {
            mAllFaces.mAllFacesList.scrollBy(0, dy);
        }
    }

    @Override
    public final void animateSettingsLaunched(WatchFaceInfo watchface) {
        View settingsView;
        // The settings button is used only when the centred item's position is valid and its face
        // equals the one requested; otherwise completion is reported at once with no animation.
        FavoritesAdapter.Holder focusedViewHolder = getFocusedViewHolder();
        if (focusedViewHolder == null) {
            Log.w(TAG, "getFocusedSettingsButton: found no focused viewHolder");
            settingsView = null;
        } else if (focusedViewHolder.getAdapterPosition() >= 0
                && focusedViewHolder.getAdapterPosition() < mFavoritesAdapter.mFaces.size()
                && mFavoritesAdapter.mFaces.get(
                focusedViewHolder.getAdapterPosition()).equals(watchface)) {
            settingsView = focusedViewHolder.settingsButton;
        } else {
            Log.w(TAG, "getFocusedSettingsButton: wrong focused face.");
            settingsView = null;
        }
        if (settingsView == null) {
            // No animation to run, so report completion straight away.
            mUiCallbacks.onWatchFaceSettingsAnimationCompleted();
            return;
        }

        // Screen coordinates of the button anchor the splash transition.
        int[] location = new int[2];
        settingsView.getLocationOnScreen(location);

        // If a splash is already showing, nothing starts here and no completion is reported from
        // this call; otherwise completion is reported when the transition runs its end runnable.
        if (mSettingsLaunchTransition != null && !mSettingsLaunchTransition.drawable.isShowing()) {
            mSettingsLaunchTransition.start(location, settingsView.getWidth(),
                    settingsView.getHeight(), null, mSettingsLaunchSplashColor,
                    mSettingsLaunchSplashClipBackgroundColor,
                    new Runnable() {
                        @Override
                        public void run() {
                            mUiCallbacks.onWatchFaceSettingsAnimationCompleted();
                        }
                    }, null);
        }
    }

    @Override
    public final void animateIntentReceived() {
        mEntryAnimator.getZoomStraightOutAnimator().start();
    }

    @Override
    public final void show() {
        Log.d(TAG, "Showing picker view");
        // Pending fade and zoom animations are cancelled and mIsAnimating is cleared, so a shown
        // picker accepts touches again; this is the only place the flag is cleared.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mListAnimator != null) {
            mListAnimator.cancel();
            mListAnimator = null;
        }
        mIsAnimating = false;

        setVisibility(View.VISIBLE);
        setAlpha(1);
        // Each show starts with the all-faces panel hidden.
        mAllFacesSwipeLayout.setVisibility(View.GONE);
    }

    @Override
    public final void hide() {
        Log.d(TAG, "Hiding picker view");
        setVisibility(View.GONE);

        // Stop snapping.
        mFavoritesList.setOnFlingListener(null);
        mSnapHelper = null;

        maybeHideEduOverlay();
    }

    @Override
    public final void moveWatchFaceToFavorites(WatchFaceInfo watchFace) {
        // Hands the preview size and this view's overlay to the all-faces panel for its move
        // animation.
        mAllFaces.moveWatchFaceToFavorites(
                watchFace, mPreviewWidth, getOverlay());
    }

    @Override
    public final void removeCachedWatchFaceImagesInPackage(String packageName) {
        mFavoritesAdapter.invalidateCacheInPackage(packageName);
    }

    @Override
    public final void enterPickingState() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            int scroll = mFavoritesList.computeHorizontalScrollOffset();
            Log.d(TAG,
                    "Entering picking state. Applying snap helper with current scroll offset = "
                            + scroll);
        }

        // LinearSnapHelper.attachToRecyclerView throws IllegalStateException if a fling listener
        // is already set, so a leftover one is cleared first.
        if (mFavoritesList.getOnFlingListener() != null) {
            Log.e(TAG, "View was not reset properly. Resetting now.");
            mFavoritesList.setOnFlingListener(null);
        }

        mSnapHelper = new LinearSnapHelper();
        mSnapHelper.attachToRecyclerView(mFavoritesList);
        // No scroll-idle event has happened yet, so the initial centred face is reported directly.
        notifyControllerOfFocusedElement();
    }

    /**
     * Last step of the set-watch-face sequence: tells the controller the work is done.
     */
    public final Runnable mFinishSettingWatchFaceRunnable = new Runnable() {
        @Override
        public void run() {
            mUiCallbacks.onSetWatchFaceFinished();
        }
    };

    /**
     * Runs when the zoom ends: after a 150 ms delay this view fades to transparent, then the
     * finish runnable runs.
     */
    public final Runnable mFadeOutAndHideAfterSettingWatchFaceRunnable = new Runnable() {
        @Override
        public void run() {
            mAnimator = animate()
                    .setListener(mListFreezingAnimatorListener)
                    .setStartDelay(150L)
                    .alpha(0)
                    .withEndAction(mFinishSettingWatchFaceRunnable);
        }
    };

    /**
     * Only the animation start is handled, so the flag stays true after the animation ends until
     * show() resets it.
     */
    public final AnimatorListenerAdapter mListFreezingAnimatorListener =
            new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    mIsAnimating = true;
                }
            };

    @Override
    public final void setWatchFace(WatchFaceInfo watchFace) {
        Log.d(TAG, "Setting watch face: " + watchFace);

        // Any missing piece (face not in the favourites, its holder not laid out, or no centred
        // item) reports finished at once without animating.
        int selectedIndex = mFavoritesAdapter.mFaces.indexOf(watchFace);
        if (selectedIndex < 0) {
            mUiCallbacks.onSetWatchFaceFinished();
            return;
        }

        // findViewHolderForAdapterPosition returns null for an item that is not currently laid
        // out.
        ViewHolder holder = mFavoritesList.findViewHolderForAdapterPosition(selectedIndex);
        if (holder == null) {
            mUiCallbacks.onSetWatchFaceFinished();
            return;
        }

        ViewHolder focusedHolder = getFocusedViewHolder();
        if (focusedHolder == null) {
            mUiCallbacks.onSetWatchFaceFinished();
            return;
        }

        long animationDelay = 0L;
        // If another face is centred, the list scrolls by whole slots first and the zoom waits 200
        // ms. Example: focused index 2, selected 4, slot 176 px gives smoothScrollBy(352, 0).
        if (!focusedHolder.equals(holder)) {
            int delta = selectedIndex - focusedHolder.getAdapterPosition();
            mFavoritesList.smoothScrollBy(mTotalPreviewWidth * delta, 0);
            mIsAnimating = true;
            animationDelay = 200L;
        }

        // Scaling by view width over preview width makes the preview fill the view: 320 / 160 =
        // 2.0.
        float scaleFactor = getWidth() / (float) mPreviewWidth;
        mListAnimator = mFavoritesList.animate()
                .setListener(mListFreezingAnimatorListener)
                .setInterpolator(mFastOutSlowIn)
                .scaleX(scaleFactor)
                .scaleY(scaleFactor)
                .setStartDelay(animationDelay)
                .setDuration(400L)
                .withEndAction(mFadeOutAndHideAfterSettingWatchFaceRunnable);
    }

    @Override
    public final void setGetMoreWatchFacesButtonAvailable(boolean available) {
        mAllFaces.showFooter(available);
    }

    /**
     * Drops the favourites and their cached previews.
     */
    @Override
    public final void trimMemory() {
        Log.d(TAG, "trimMemory");
        // Clears the adapter's faces and both cache layers, and rebinds.
        mFavoritesAdapter.reset();
    }

    /**
     * Removes the current overlay, if any, and reports whether one was removed.
     */
    private final boolean maybeHideEduOverlay() {
        if (mEduOverlay != null) {
            mEduOverlay.remove();
            mEduOverlay = null;
            return true;
        }
        return false;
    }

    /**
     * The focused item is the child under the list's centre point; null comes back when nothing
     * lies there, as in an empty list or a gap between items. The cast assumes every child holder
     * is a Holder.
     */
    private final FavoritesAdapter.Holder getFocusedViewHolder() {
        int w = mFavoritesList.getWidth();
        int h = mFavoritesList.getHeight();
        View focusedView = mFavoritesList.findChildViewUnder(w / 2, h / 2);
        if (focusedView != null) {
            return (FavoritesAdapter.Holder) mFavoritesList.getChildViewHolder(focusedView);
        }
        Log.w(TAG, "getFocusedViewHolder: couldn't find a centred view");
        return null;
    }

    /**
     * Calculate the currently focused element (by position in the list) and notify the controller.
     */
    final void notifyControllerOfFocusedElement() {
        // NO_POSITION (-1) is skipped; an index equal to the face count is the show-all slot and
        // is reported as onAddMoreFocused.
        int index;
        ViewHolder focusedHolder = getFocusedViewHolder();
        if (focusedHolder != null && 0 <= (index = focusedHolder.getAdapterPosition())) {
            if (index < mFavoritesAdapter.mFaces.size()) {
                mUiCallbacks.onWatchFaceFocused(mFavoritesAdapter.mFaces.get(index));
            }
            if (index == mFavoritesAdapter.mFaces.size()) {
                mUiCallbacks.onAddMoreFocused();
            }
        }
    }

    /**
     * Binds the favourites plus an optional trailing show-all item, with stable ids per face.
     * Previews come from the live snapshot for the current face, from FavoritesCache's in-memory
     * images, or from a background load behind a placeholder.
     */
    public final class FavoritesAdapter extends RecyclerView.Adapter {
        public final int mPreviewSize;
        public final WatchFaceIds mIds;
        public final FavoritesCache mFavoritesCache;
        public final List<WatchFaceInfo> mFaces = new ArrayList<>();
        /**
         * Index of the face now on the watch; -1 marks none.
         */
        public int mCurrentFacePosition = -1;
        /**
         * Live, screen-shaped snapshot of the current face; when it is null the current face is
         * bound like any other.
         */
        public BitmapDrawable mCurrentFaceSnapshot;
        public boolean mIsRound;
        /**
         * When true, one extra show-all item follows the faces and swiping can be allowed.
         */
        public boolean mIsShowAllEnabled;
        /**
         * Turns the tap position inside the button into window coordinates for the reveal origin,
         * then tells the controller.
         */
        public final ClickPositionAwareLinearLayout.PositionAwareClickListener mShowAllListener =
                new ClickPositionAwareLinearLayout.PositionAwareClickListener() {
            @Override
            public void onClick(View view, int x, int y) {
                int[] xy = new int[2];
                view.getLocationInWindow(xy);
                mAllFacesRevealOrigin.set(xy[0] + x, xy[1] + y);
                mUiCallbacks.onShowAllWatchFacesClicked();
            }
        };

        public FavoritesAdapter(int previewSize, boolean isRound) {
            mPreviewSize = previewSize;
            mIsRound = isRound;
            mIds = new WatchFaceIds();
            // setHasStableIds must be called before the adapter has observers, which holds here
            // because the list gets the adapter only after construction.
            setHasStableIds(true);
            mFavoritesCache = new FavoritesCache(WatchFacePickerView.this.getContext(),
                    mCookieCutter);
        }

        /**
         * Main thread only. Copies the given list, stores the current index, resets the cache and
         * rebinds everything.
         */
        void setData(List<WatchFaceInfo> watchFaces, int currentWatch) {
            ThreadUtils.checkOnMainThread();
            mFaces.clear();
            mFaces.addAll(watchFaces);
            mCurrentFacePosition = currentWatch;
            mFavoritesCache.reset();
            notifyDataSetChanged();
        }

        /**
         * Main thread only; the snapshot is shown the next time the current face is bound, which
         * the full rebind triggers.
         */
        void setCurrentWatchFaceDrawable(BitmapDrawable heavyDrawable) {
            ThreadUtils.checkOnMainThread();
            Preconditions.checkNotNull(heavyDrawable);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Updating current watchface snapshot");
            }
            mCurrentFaceSnapshot = heavyDrawable;
            notifyDataSetChanged();
        }

        void clearCurrentWatchFaceDrawable() {
            ThreadUtils.checkOnMainThread();
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Clearing current watchface snapshot");
            }
            mCurrentFaceSnapshot = null;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Example: 3 faces with show-all enabled gives 4 items.
            return mFaces.size() + (mIsShowAllEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return mIsShowAllEnabled && position == mFaces.size()
                    ? ItemType.SHOW_ALL
                    : ItemType.WATCH_FACE;
        }

        @Override
        public long getItemId(int position) {
            // Long.MAX_VALUE marks the show-all item; face ids count up from 0, so they stay far
            // below it.
            return mIsShowAllEnabled && position == mFaces.size()
                    ? Long.MAX_VALUE
                    : mIds.getId(mFaces.get(position));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Log.d(TAG, "Creating favorite view holder of type: " + viewType);
            // The view type picks the layout, and the Holder constructor looks up the views that
            // layout provides.
            return new Holder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(viewType == ItemType.WATCH_FACE
                                    ? R.layout.w2_watchface_picker_item
                                    : R.layout.w2_watchface_picker_show_all_item,
                                    parent,
                                    false),
                    viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Holder h = (Holder) holder;
            if (h.getItemViewType() == ItemType.SHOW_ALL) {
                return;
            }
            WatchFaceInfo watch = mFaces.get(position);

            // Special handling for current watch (to show live screen image).
            if (position == mCurrentFacePosition && mCurrentFaceSnapshot != null) {
                Preconditions.checkNotNull(watch, "watchFace");
                Preconditions.checkNotNull(mCurrentFaceSnapshot, "snapshot");
                mFavoritesCache.mImages.put(watch, mCurrentFaceSnapshot);
                h.previewImage.setImageDrawable(mCurrentFaceSnapshot, false);
                Bitmap bitmap = mCurrentFaceSnapshot.getBitmap();
                if (bitmap != null) {
                    new FavoritesCache$BitmapSavingTask(mFavoritesCache, watch, bitmap)
                            .submitBackground();
                } else {
                    Log.w(CACHE_TAG, "Got null bitmap for " + watch);
                }
            } else {
                if (position == mCurrentFacePosition) {
                    Log.w(TAG,
                            "No snapshot for current face has been set - defaulting to next best "
                                    + "image");
                }

                Drawable cached = (Drawable) mFavoritesCache.mImages.get(watch);
                if (cached != null) {
                    if (Log.isLoggable(CACHE_TAG, Log.DEBUG)) {
                        Log.d(CACHE_TAG, "Found preview in cache: " + watch);
                    }
                    h.previewImage.setImageDrawable(cached, false);
                } else {
                    if (Log.isLoggable(CACHE_TAG, Log.DEBUG)) {
                        Log.d(CACHE_TAG, "Missed preview in cache, scheduling load: " + watch);
                    }
                    // On a cache miss a placeholder shows until the loader task, given the cache
                    // generation at this moment, supplies the preview.
                    h.previewImage.showPlaceHolder(mFavoritesCache.mLoadingPlaceholder);
                    new FavoritesCache$PreviewLoaderTask(mFavoritesCache, watch, h.previewImage,
                            mFavoritesCache.mCacheGeneration).submitUser();
                }
            }

            h.name.setText(watch.name);
            h.previewImage.setContentDescription(watch.name);

            // INVISIBLE keeps the button's layout space when the face has no configuration intent.
            h.settingsButton.setVisibility(
                    watch.wearConfigurationIntent != null ? View.VISIBLE : View.INVISIBLE);
            h.settingsButton.setContentDescription(
                    getResources().getString(R.string.w2_accessibility_wfp_settings,
                            watch.name));
        }

        void invalidateCacheInPackage(String packageName) {
            // Deletes the stored bitmaps for that package on a background task.
            new FavoritesCache$PackageBitmapDeletingTask(mFavoritesCache, packageName)
                    .submitBackground();
        }

        /**
         * Main thread only. Clears the faces, the cache state and all in-memory images; mIds is
         * left as it is.
         */
        void reset() {
            ThreadUtils.checkOnMainThread();
            mFaces.clear();
            mFavoritesCache.reset();
            mFavoritesCache.mImages.evictAll();
            notifyDataSetChanged();
        }

        ItemTouchHelper.SimpleCallback getRemoveTouchCallback() {
            // No drag directions; swipe up only. A swipe must cover 60% of the item, and a fling
            // must be six times the default escape velocity to count.
            return new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.UP) {
                @Override
                public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
                    return false;
                }

                @Override
                public float getSwipeThreshold(ViewHolder viewHolder) {
                    return 0.6f;
                }

                @Override
                public float getSwipeEscapeVelocity(float defaultValue) {
                    return defaultValue * 6.0f;
                }

                @Override
                public void onSwiped(ViewHolder viewHolder, int direction) {
                    // The controller is told first, then the in-memory preview and the stored
                    // bitmap are dropped.
                    int position = viewHolder.getAdapterPosition();

                    // Very rarely onSwiped can be called with a NO_POSITION value - order
                    // things carefully so we skip doing anything which could possibly crash.
                    if (0 <= position) {
                        WatchFaceInfo watch = mFaces.get(position);
                        mUiCallbacks.onRemoveWatchFaceFromFavorites(watch);
                        mFavoritesCache.mImages.remove(watch);
                        new FavoritesCache$BitmapDeletingTask(mFavoritesCache, watch)
                                .submitBackground();
                    }
                }

                @Override
                public int getSwipeDirs(RecyclerView recyclerView, ViewHolder viewHolder) {
                    // The show-all button can't be swiped, and neither can a face when it is the
                    // only one left, so the user can't delete the last face and get into an
                    // unstable state.
                    if (ItemType.SHOW_ALL == ((Holder) viewHolder).getItemViewType()) {
                        return 0;
                    }
                    // With show-all enabled, a count of 2 means one face plus the button, so the
                    // last face can't be removed. Without show-all, no face can be swiped.
                    if (recyclerView.getAdapter().getItemCount() <= 2) {
                        return 0;
                    }
                    return mIsShowAllEnabled ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
                }
            };
        }

        /**
         * For a show-all holder, previewImage, settingsButton and name stay null.
         */
        public final class Holder extends ViewHolder {
            public WatchFacePreviewView previewImage;
            public ImageView settingsButton;
            public TextView name;

            public Holder(View view, int viewType) {
                super(view);

                if (viewType == ItemType.WATCH_FACE) {
                    previewImage = (WatchFacePreviewView) view.findViewById(R.id.preview_image);
                    // The preview is forced to a square of mPreviewSize pixels.
                    ViewGroup.LayoutParams params = previewImage.getLayoutParams();
                    params.width = mPreviewSize;
                    params.height = mPreviewSize;
                    previewImage.setLayoutParams(params);
                    previewImage.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Each listener looks up the face by its current adapter
                                    // position rather than the position at bind time.
                                    int index = getAdapterPosition();
                                    // Very rarely onClick can be called with a NO_POSITION value
                                    // order things carefully so we skip doing anything which could
                                    // possibly crash.
                                    if (0 <= index) {
                                        WatchFaceInfo watch = mFaces.get(index);
                                        mUiCallbacks.onWatchFaceSelected(watch);
                                    }
                                }
                            });
                    previewImage.setOnLongClickListener(
                            new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View view) {
                                    int index = getAdapterPosition();
                                    // Very rarely onLongClick can be called with a NO_POSITION
                                    // value order things carefully so we skip doing anything
                                    // which could possibly crash.
                                    if (0 <= index) {
                                        WatchFaceInfo watch = mFaces.get(index);
                                        mUiCallbacks.onPromoteWatchFace(watch);
                                        return true;
                                    }
                                    return false;
                                }
                            });

                    // The outline follows the screen shape.
                    previewImage.setOutlineProvider(
                            mIsRound ? Outlines.ROUND_OUTLINE : Outlines.SQUARE_OUTLINE);

                    settingsButton = (ImageView) view.findViewById(R.id.watchface_settings);
                    settingsButton.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    int index = getAdapterPosition();
                                    // Very rarely onClick can be called with a NO_POSITION value
                                    // order things carefully so we skip doing anything which could
                                    // possibly crash.
                                    if (0 <= index) {
                                        WatchFaceInfo watch = mFaces.get(index);
                                        mUiCallbacks.onWatchFaceSettingsSelected(watch);
                                    }
                                }
                            });
                    if (mIsChinDevice) {
                        // On wide, short screens the settings icon is aligned to the start of its
                        // bounds.
                        settingsButton.setScaleType(ImageView.ScaleType.FIT_START);
                    }

                    name = (TextView) view.findViewById(R.id.watchface_name);
                } else if (viewType == ItemType.SHOW_ALL) {
                    ClickPositionAwareLinearLayout button =
                            (ClickPositionAwareLinearLayout) view.findViewById(R.id.show_all_btn);
                    // The show-all button gets the same square size as a preview, so it fills a
                    // slot like a face.
                    ViewGroup.LayoutParams params = button.getLayoutParams();
                    params.width = mPreviewSize;
                    params.height = mPreviewSize;
                    button.setLayoutParams(params);
                    button.setListener(mShowAllListener);
                }
            }
        }
    }

    /**
     * Hands out a stable id for each watch face, numbered in the order the faces are first seen,
     * so the RecyclerView can use stable ids.
     */
    static final class WatchFaceIds {
        public final HashMap<WatchFaceInfo, Long> mIds = new HashMap<>();
        public long mLastId = 0;

        /**
         * The first request for a face takes mLastId and increments it: A gives 0, B gives 1, A
         * again gives 0. Equal WatchFaceInfo objects share an id, and ids outlive setData and
         * reset.
         */
        long getId(WatchFaceInfo wf) {
            if (!mIds.containsKey(wf)) {
                mIds.put(wf, mLastId++);
            }
            return mIds.get(wf);
        }
    }

    /**
     * View type values returned by getItemViewType and checked in onCreateViewHolder, the Holder
     * constructor and getSwipeDirs.
     */
    static final class ItemType {
        static final int WATCH_FACE = 0;
        static final int SHOW_ALL = 1;
    }
}
