/*
 * Drives the watch face picker screen: a horizontal carousel of favorite watch face previews and a
 * swipe-dismissable view listing all faces. onFinishInflate builds the carousel, its adapter, item
 * animator, drag helper, preview factory and size values, so it must run before any other method.
 * FavoritesAdapter holds the favorites, the current-face snapshot and the preview cache, and the
 * methods here change that state on the main thread and then call refresh. User interaction and
 * selection are reported through the PickerCallback from setCallback, and the focused preview is
 * pushed into the PickerController behind it. The visibility of dismissLayout tells all-faces mode
 * apart from carousel mode, and scrollLocked blocks touch while setWatchFace scrolls and zooms.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroupOverlay;
import android.view.ViewPropertyAnimator;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.wear.widget.SwipeDismissFrameLayout;

import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;
import com.google.android.clockwork.views.ButtonWithPercentPadding;

import java.util.List;

import unnamed.AllFacesHider;
import unnamed.AllFacesList;
import unnamed.AllFacesListener;
import unnamed.AllFacesViewHolder;
import com.google.android.clockwork.home.view.Animations;
import unnamed.AppServices;
import unnamed.ControllerCallback;
import unnamed.DismissCallback;
import unnamed.EduAnimationCallback;
import unnamed.EduOverlay;
import unnamed.EntryAnimation;
import unnamed.EntryAnimationListener;
import unnamed.EntryLayoutListener;
import unnamed.FaceEntry;
import unnamed.FavoriteViewHolder;
import unnamed.FavoritesAdapter;
import unnamed.FavoritesDragCallback;
import unnamed.FavoritesItemAnimator;
import unnamed.FavoritesScrollListener;
import unnamed.OverlayRemover;
import unnamed.PackageRefreshTask;
import unnamed.PickerAnimatorListener;
import unnamed.PickerCallback;
import unnamed.PickerController;
import unnamed.PickerEduOverlay;
import unnamed.PostLayoutAction;
import unnamed.PreviewCache;
import unnamed.PreviewDrawableFactories;
import unnamed.PreviewDrawableFactory;
import unnamed.PreviewSize;
import unnamed.RenderConfig;
import unnamed.RevealAnimator;
import unnamed.ScreenDimensions;
import unnamed.ScreenInfo;
import unnamed.ScrollEndAction;
import unnamed.SettingsRevealListener;
import unnamed.SizeUtil;
import unnamed.WatchFacePickerUi;
import unnamed.ejs;
import unnamed.kz;
import unnamed.sb;
import unnamed.tr;
import unnamed.ue;
import unnamed.vv;
import unnamed.vx;
import unnamed.vy;

public class WatchFacePickerView extends FrameLayout implements WatchFacePickerUi {
    public boolean landscape;
    public int itemPadding;
    private int pivotX;
    private int pivotY;
    public Drawable screenShape;
    public RecyclerView recyclerView;
    /**
     * Its visibility is the mode flag: showAllFaces makes it visible and show hides it, and touch
     * handling, closeAllFaces and scrollAllFaces check it.
     */
    public SwipeDismissFrameLayout dismissLayout;
    public AllFacesView allFacesView;
    private LinearLayoutManager layoutManager;
    private sb pickerSnapHelper;
    public FavoritesAdapter adapter;
    private ButtonWithPercentPadding appButton;
    private FavoritesItemAnimator itemAnimator;
    /**
     * Starts the settings reveal in launchSettings; a new reveal is skipped while one is running.
     */
    public RevealAnimator scrollHelper;
    public PreviewDrawableFactory drawableFactory;
    private boolean screenRound;
    /**
     * Used by most methods without a null check, so setCallback has to come first;
     * updateSelectedFace and showEduOverlay also cast it to ControllerCallback.
     */
    public PickerCallback callback;
    public EntryAnimation entryAnimation;
    /**
     * Set by setWatchFace while the carousel scrolls to the chosen face and cleared by show; while
     * true, every touch is intercepted and no interaction callbacks fire.
     */
    public boolean scrollLocked;
    /**
     * show cancels this and sets it to null so an unfinished animation cannot keep changing the
     * view after it is shown again.
     */
    public ViewPropertyAnimator pendingAnimator;
    private Interpolator interpolator;

    private final Runnable scrollEndAction = new ScrollEndAction(this);

    /**
     * Scale animation started by setWatchFace; show cancels it together with pendingAnimator.
     */
    private ViewPropertyAnimator scrollAnimator;
    private int screenWidth;
    private int previewWidth;
    private int previewHeight;
    /**
     * Horizontal space one carousel item takes, counting its border and item padding on both
     * sides; setWatchFace scrolls by whole multiples of it.
     */
    private int totalPreviewWidth;
    /**
     * Offset passed to scrollToPositionWithOffset so an item's centre lands on the screen centre;
     * see onFinishInflate for the derivation.
     */
    private int centerOffset;
    private EduOverlay eduOverlay;

    public final Runnable postLayoutAction = new PostLayoutAction(this);

    public final AnimatorListenerAdapter animatorListener = new PickerAnimatorListener(this);

    /**
     * Screen point that showAllFaces uses as the origin of the reveal animation.
     */
    public final Point anchorPoint = new Point();

    public WatchFacePickerView(Context context) {
        this(context, null);
    }

    public WatchFacePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WatchFacePickerView(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Snaps the target view to entryAnim.startScale and then grows it on both axes back to 1 over
     * 266 ms. With a start scale of 0.8 the view appears at 80% size and ends at full size.
     */
    @Override
    public final void animateEntry() {
        EntryAnimation entryAnim = entryAnimation;
        float startScale = entryAnim.startScale;
        entryAnim.targetView.setScaleX(startScale);
        entryAnim.targetView.setScaleY(startScale);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(entryAnim.targetView, "scaleX", new float[]{1.0F});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(entryAnim.targetView, "scaleY", new float[]{1.0F});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.setInterpolator(EntryAnimation.INTERPOLATOR);
        animatorSet.setDuration(266L);
        animatorSet.addListener(new EntryAnimationListener(entryAnim));
        animatorSet.start();
    }

    /**
     * Reports interaction start on ACTION_DOWN and end on ACTION_UP or ACTION_CANCEL, and a press
     * also dismisses the edu overlay. While scrolling is locked or the all-faces view is showing,
     * none of this happens and the event is only dispatched as usual.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (scrollLocked || dismissLayout.getVisibility() == View.VISIBLE) {
            return super.dispatchTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            callback.onInteractionStart();
            dismissEduOverlay();
        }
        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            callback.onInteractionEnd();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Intercepting while locked keeps every touch away from the carousel children until the
     * setWatchFace animation has finished.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollLocked) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Resets the view to carousel mode: running animations are stopped, the lock is lifted, and
     * the all-faces layout is hidden behind a fully opaque, visible carousel.
     */
    @Override
    public final void show() {
        Log.d("WFPView", "Showing picker view");

        if (pendingAnimator != null) {
            pendingAnimator.cancel();
            pendingAnimator = null;
        }
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }

        scrollLocked = false;

        setVisibility(VISIBLE);
        setAlpha(1f);
        dismissLayout.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
    }

    @Override
    public final void hide() {
        Log.d("WFPView", "Hiding picker view");

        // Clearing the fling listener means the next enterPickingState finds none set and attaches
        // a fresh sb without logging the reset error.
        setVisibility(GONE);
        recyclerView.setOnFlingListener(null);
        pickerSnapHelper = null;
        dismissEduOverlay();
    }

    @Override
    public final void clearCurrentSnapshot() {
        FavoritesAdapter favoritesAdapter = adapter;
        // The snapshot lives in adapter state that these methods change only after this
        // main-thread check.
        ThreadUtils.checkOnMainThread();
        if (Log.isLoggable("WFPView", 3)) {
            Log.d("WFPView", "Clearing current watchface snapshot");
        }
        favoritesAdapter.currentSnapshot = null;
        favoritesAdapter.refresh();
    }

    /**
     * Attaches a new sb to the carousel and then publishes whichever face is currently centred as
     * the selection.
     */
    @Override
    public final void enterPickingState() {
        if (Log.isLoggable("WFPView", 3)) {
            int scrollOffset = recyclerView.computeHorizontalScrollOffset();
            Log.d("WFPView",
                    "Entering picking state. Applying snap helper with current scroll offset = "
                            + scrollOffset);
        }

        // A listener still set here means hide did not run since the last picking state, so it is
        // removed before the new sb is attached.
        if (recyclerView.getOnFlingListener() != null) {
            Log.e("WFPView", "View was not reset properly. Resetting now.");
            recyclerView.setOnFlingListener(null);
        }
        pickerSnapHelper = new sb();
        pickerSnapHelper.a(recyclerView);
        updateSelectedFace();
    }

    /**
     * Switches to all-faces mode: the carousel is hidden, the all-faces view is reset to no offset
     * and full opacity, revealed from anchorPoint, and its list is aligned around half a preview
     * height.
     */
    @Override
    public final void showAllFaces() {
        dismissLayout.setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);
        AllFacesView allFaces = allFacesView;
        int x = anchorPoint.x;
        int y = anchorPoint.y;
        allFaces.setVisibility(VISIBLE);
        allFaces.setTranslationX(0.0F);
        allFaces.setTranslationY(0.0F);
        allFaces.setAlpha(1.0F);
        Animations.reveal(allFaces, allFaces.revealView, x, y, null);
        Animations.alignToCenter(allFaces.recyclerView, allFaces.previewHeight / 2);
    }

    /**
     * Turns the bitmap into a drawable with the preview factory, so it matches the favorites'
     * preview size, then stores it as the adapter's current snapshot and refreshes.
     */
    @Override
    public final void setCurrentSnapshot(Bitmap icon) {
        ejs.b(icon);
        FavoritesAdapter favoritesAdapter = adapter;
        BitmapDrawable snapshot = drawableFactory.createDrawable(icon);
        ThreadUtils.checkOnMainThread();
        ejs.b(snapshot);
        if (Log.isLoggable("WFPView", 3)) {
            Log.d("WFPView", "Updating current watchface snapshot");
        }
        favoritesAdapter.currentSnapshot = snapshot;
        favoritesAdapter.refresh();
    }

    /**
     * Returns true and starts closing the all-faces view when it is open; returns false in
     * carousel mode so the caller can handle the event itself.
     */
    @Override
    public final boolean closeAllFaces() {
        if (dismissLayout.getVisibility() == View.VISIBLE) {
            allFacesView.startReveal();
            recyclerView.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Replaces the adapter's favorites in place instead of swapping the list object, so holders of
     * that list see the new contents. Loads still pending in the preview cache belong to the old
     * list and are cancelled before refresh.
     */
    @Override
    public final void setFavoriteWatchFaces(List favorites, int currentFaceIndex,
                        boolean twoRow) {
        if (Log.isLoggable("WFPView", 3)) {
            Log.d("WFPView",
                    "setFavoriteWatchFaces: " + favorites.size() + ", current: "
                            + currentFaceIndex);
        }
        itemAnimator.twoRow = twoRow;
        FavoritesAdapter favoritesAdapter = adapter;
        ThreadUtils.checkOnMainThread();
        favoritesAdapter.watchFaces.clear();
        favoritesAdapter.watchFaces.addAll(favorites);
        favoritesAdapter.currentIndex = currentFaceIndex;
        favoritesAdapter.previewCache.cancelAll();
        favoritesAdapter.refresh();
    }

    /**
     * Asks the preview cache to preload every favorite in adapter order; an empty list does
     * nothing.
     */
    @Override
    public final void preloadPreviews() {
        List watchFaces = adapter.watchFaces;
        int size = watchFaces.size();
        for (int i = 0; i < size; i++) {
            WatchFaceInfo watchFace = (WatchFaceInfo) watchFaces.get(i);
            adapter.previewCache.preload(watchFace);
        }
    }

    /**
     * Animates the chosen face out of the all-faces view into the carousel. If the face is missing
     * from the list or its row is not laid out, the plain reveal is used instead.
     */
    @Override
    public final void exitAllFacesTo(WatchFaceInfo face) {
        AllFacesView allFaces = allFacesView;
        int targetWidth = previewWidth;
        int targetHeight = previewHeight;
        ViewGroupOverlay overlay = getOverlay();
        AllFacesList faceList = allFaces.faceList;
        FaceEntry entry = FaceEntry.of(face);
        // Positions can only be looked up once the list has finished setting up; during setup this
        // throws instead of returning a stale index.
        if (faceList.isSettingUp()) {
            throw new UnsupportedOperationException("Cannot get faces position during setup");
        }
        int position = faceList.items.indexOf(entry);
        if (position >= 0) {
            AllFacesViewHolder holder =
                    (AllFacesViewHolder) allFaces.recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                View preview = holder.previewView;
                int left = holder.a.getLeft();
                int cellWidth = allFaces.cellWidth;
                int top = holder.a.getTop();
                int cellHeight = allFaces.cellHeight;
                // Move the chosen preview into the overlay and grow it to the carousel's preview size.
                overlay.add(preview);
                // The scale turns the grid preview into carousel size, for example 200 / 100 = 2
                // on each axis. The translation moves the cell centre to the view centre: with
                // width 400, left 20 and cell width 120 it is 200 − 80 = 120.
                preview.animate().setInterpolator(Animations.INTERPOLATOR)
                        .scaleX((float) targetWidth / allFaces.previewWidth)
                        .scaleY((float) targetHeight / allFaces.previewHeight)
                        .translationX(allFaces.getWidth() / 2 - (left + cellWidth / 2))
                        .translationY(allFaces.getHeight() / 2 - (top + cellHeight / 2))
                        .withEndAction(new OverlayRemover(preview, overlay));
                // The rest of the all-faces view fades out and slides down by a fifth of its
                // height, then AllFacesHider runs when the animation ends.
                allFaces.animate().setInterpolator(Animations.INTERPOLATOR).alpha(0.0F)
                        .translationY(allFaces.getHeight() * 0.2F)
                        .withEndAction(new AllFacesHider(allFaces));
                return;
            }
            allFaces.startReveal();
            return;
        }
        allFaces.startReveal();
    }

    /**
     * Brackets the scroll with interaction start and end so the callback sees it like a touch; in
     * carousel mode only the two callbacks fire.
     */
    @Override
    public final void scrollAllFaces(int direction) {
        callback.onInteractionStart();
        if (dismissLayout.getVisibility() == VISIBLE) {
            allFacesView.scrollRecyclerBy(direction);
        }
        callback.onInteractionEnd();
    }

    @Override
    public final void setAllWatchFaces(List watchFaces) {
        allFacesView.bindFaces(watchFaces, null, false);
    }

    /**
     * The same callback is shared with the entry animation and its help overlay, so each of them
     * reports to the same receiver.
     */
    @Override
    public final void setCallback(PickerCallback callback) {
        this.callback = callback;
        EntryAnimation entryAnim = entryAnimation;
        entryAnim.callback = (PickerCallback) ejs.b(callback);
        entryAnim.helpOverlay.callback = callback;
    }

    @Override
    public final void setAllFacesActionVisible(boolean visible) {
        allFacesView.setActionVisible(visible);
    }

    /**
     * Scrolls the favorite at indexOf to the centre of the screen and announces the centred item
     * for accessibility. The check passes whether the index is inside [0, entry count) along with
     * the index itself.
     */
    @Override
    public final void focusFavoriteAtIndex(int indexOf) {
        ejs.a(indexOf >= 0 && indexOf < adapter.getEntryCount(), indexOf);

        if (Log.isLoggable("WFPView", 3)) {
            Log.d("WFPView", String.format(
                    "focusFavoriteAtIndex %d: screenWidth=%d, previewWidth=%d, previewHeight=%d,  totalPreviewWidth=%d, offset=%d",
                    indexOf,
                    screenWidth,
                    previewWidth,
                    previewHeight,
                    totalPreviewWidth,
                    centerOffset));
        }

        EntryAnimation entryAnim = entryAnimation;

        if (Log.isLoggable("WFPEntryAnim", 3)) {
            Log.d("WFPEntryAnim", "Notified of impending layout");
        }
        // Marks the layout as not ready and adds a layout-change listener before scrolling, so the
        // entry animation is told when the layout caused by the scroll finishes.
        entryAnim.layoutReady.set(false);

        EntryLayoutListener layoutListener = new EntryLayoutListener(entryAnim.layoutHandler);

        entryAnim.targetView.addOnLayoutChangeListener(layoutListener);
        // LinearLayoutManager measures the offset from the padded start. With padding 100 and
        // centerOffset −14, the item starts at 86 px, and a 228 px item then has its centre at 86
        // + 114 = 200, the middle of a 400 px screen.
        layoutManager.scrollToPositionWithOffset(indexOf,
                centerOffset);

        FavoriteViewHolder focusedVH = getFocusedViewHolder();
        if (focusedVH != null) {
            focusedVH.a.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    /**
     * Only one edu overlay is kept: an older one is dismissed before the new one replaces it. The
     * controller records that edu was shown and refreshes its state before the overlay appears.
     */
    @Override
    public final void showEduOverlay() {
        PickerEduOverlay eduOverlay = new PickerEduOverlay(getContext());
        Log.d("WFPView",
                "Showing edu overlay: " + eduOverlay.getClass().getSimpleName());

        if (this.eduOverlay != null) {
            this.eduOverlay.dismiss();
        }

        eduOverlay.animationCallback =
                (Animatable2.AnimationCallback) ejs.b(new EduAnimationCallback(this));
        this.eduOverlay = eduOverlay;

        ControllerCallback controllerCallback = (ControllerCallback) callback;
        PickerController homeView = controllerCallback.controller;
        homeView.eduState.shown = true;
        homeView.refreshState();
        eduOverlay.show();
    }

    /**
     * Empties the favorites, cancels pending preview loads and evicts every cached preview. The
     * carousel stays empty until setFavoriteWatchFaces supplies the list again.
     */
    @Override
    public final void trimMemory() {
        Log.d("WFPView", "trimMemory");
        FavoritesAdapter favoritesAdapter = adapter;
        ThreadUtils.checkOnMainThread();
        favoritesAdapter.watchFaces.clear();
        PreviewCache previewCache = favoritesAdapter.previewCache;
        previewCache.cancelAll();
        previewCache.cache.evictAll();
        favoritesAdapter.refresh();
    }

    /**
     * Hands the preview cache and the package name to a PackageRefreshTask that is started with no
     * arguments.
     */
    @Override
    public final void refreshPackage(String callerPackage) {
        new PackageRefreshTask(adapter.previewCache, callerPackage).executeTask(new Void[0]);
    }

    /**
     * The icon goes in the bottom drawable slot of the apps button. If the package is not
     * installed, the error is logged and the button keeps its old icon.
     */
    @Override
    public final void setAppsButtonIcon(String packageName) {
        try {
            Drawable shortcutIcon = getContext().getPackageManager()
                    .getApplicationIcon(packageName);
            appButton.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, null, shortcutIcon);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("WFPView", "Package name not found.", e);
        }
    }

    /**
     * Confirms the chosen face, zooming the carousel until the focused preview fills the view
     * width. A face that is not among the favorites, or is not laid out, or no centred item, ends
     * in onWatchFaceNotFound.
     */
    @Override
    public final void setWatchFace(WatchFaceInfo watchFace) {
        String valueOf = String.valueOf(watchFace);
        Log.d("WFPView", new StringBuilder(20 + String.valueOf(valueOf).length())
                .append("Setting watch face: ").append(valueOf).toString());
        int face = adapter.watchFaces.indexOf(watchFace);
        if (face < 0) {
            callback.onWatchFaceNotFound();
            return;
        }
        FavoriteViewHolder fromVh = (FavoriteViewHolder) recyclerView.findViewHolderForAdapterPosition(
                face);

        if (fromVh == null) {
            callback.onWatchFaceNotFound();
        } else {
            ue toVh = getFocusedViewHolder();

            if (toVh == null) {
                callback.onWatchFaceNotFound();
                return;
            }

            long startDelay = 0;
            // When the chosen face is not the centred one, the carousel scrolls by the difference
            // in positions times the item width. For example, moving from position 1 to 3 scrolls
            // 2 × 228 = 456 px. Touch is locked and the zoom waits 200 ms for this scroll.
            if (!toVh.equals(fromVh)) {
                int fromPos = toVh.d();
                int toPos = face;
                recyclerView.smoothScrollBy(
                        (toPos - fromPos) * totalPreviewWidth, 0);
                scrollLocked = true;
                startDelay = 200L;
            }

            // Scale is view width over preview width, so 400 / 200 = 2 makes the preview fill the
            // view; scrollEndAction runs when the 400 ms animation ends.
            float targetScale = (float) getWidth() / previewWidth;
            scrollAnimator = recyclerView.animate()
                    .setListener(animatorListener)
                    .setInterpolator(interpolator)
                    .scaleX(targetScale).scaleY(targetScale).setStartDelay(
                            startDelay)
                    .setDuration(400).withEndAction(scrollEndAction);
        }
    }

    @Override
    public final void setHelpTextOn(boolean helpTextOn) {
        entryAnimation.helpOverlay.helpTextOn = helpTextOn;
    }

    /**
     * Starts the settings reveal from the centred item's settings button, but only when that item
     * really shows correctTargetFace. Otherwise onSettingsUnavailable is called.
     */
    @Override
    public final void launchSettings(WatchFaceInfo correctTargetFace) {
        ImageView settingsButton = null;
        FavoriteViewHolder correctTargetVh = getFocusedViewHolder();
        if (correctTargetVh == null) {
            Log.w("WFPView",
                    "getFocusedSettingsButton: found no focused viewHolder");
        } else {
            int adapterVhPos = correctTargetVh
                    .d();
            // The position has to be inside the favorites and map to the requested face. The extra
            // slot after the last favorite, or an item still moving, would otherwise open settings
            // for the wrong face.
            if (adapterVhPos < 0 || adapterVhPos >= adapter.watchFaces.size()
                    || !((WatchFaceInfo) adapter.watchFaces.get(adapterVhPos)).equals(
                            correctTargetFace)) {
                Log.w("WFPView",
                        "getFocusedSettingsButton: wrong focused face.");
            } else {
                settingsButton = correctTargetVh.settingsButton;
            }
        }
        if (settingsButton != null) {
            int[] invokerLoc = new int[2];
            settingsButton.getLocationOnScreen(invokerLoc);
            RevealAnimator revealAnimator = scrollHelper;
            // The reveal grows from the button's on-screen location and size around pivotX and
            // pivotY, and a call made while a reveal is running is ignored.
            if (revealAnimator != null && !revealAnimator.isRunning()) {
                scrollHelper.start(invokerLoc, settingsButton.getWidth(),
                        settingsButton.getHeight(), pivotX,
                        pivotY,
                        new SettingsRevealListener(this));
            }
        } else {
            callback.onSettingsUnavailable();
        }
    }

    @Override
    public final int getPreviewWidth() {
        return previewWidth;
    }

    /**
     * Clearing the field lets touch, hide and showEduOverlay call this repeatedly without
     * dismissing the same overlay twice.
     */
    private final void dismissEduOverlay() {
        if (eduOverlay != null) {
            eduOverlay.dismiss();
            eduOverlay = null;
        }
    }

    /**
     * The focused item is the child under the carousel's centre point; null when a gap or nothing
     * lies there, and callers treat that as no focus.
     */
    private final FavoriteViewHolder getFocusedViewHolder() {
        View focusedView = recyclerView.findChildViewUnder(
                recyclerView.getWidth() / 2, recyclerView.getHeight() / 2);

        if (focusedView == null) {
            Log.w("WFPView", "getFocusedViewHolder: couldn't find a centred view");
            return null;
        } else {
            return (FavoriteViewHolder) recyclerView.getChildViewHolder(focusedView);
        }
    }

    /**
     * Announces the centred item and copies its face into the controller's selection. An item with
     * no adapter position, for example −1, matches neither branch and leaves the selection
     * unchanged.
     */
    public final void updateSelectedFace() {
        ue selectedVHObject = getFocusedViewHolder();
        if (selectedVHObject != null) {
            selectedVHObject.a.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED);

            int adapterVhPos = selectedVHObject.d();
            if (adapterVhPos >= 0 && adapterVhPos < adapter.watchFaces.size()) {
                WatchFaceInfo selectedWatchFace = (WatchFaceInfo) adapter.watchFaces.get(
                        adapterVhPos);
                PickerController controller = ((ControllerCallback) callback).controller;
                controller.selectedFace = selectedWatchFace;
                controller.onSelectionChanged();
            }
            // The slot after the last favorite selects the controller's last watch face.
            if (adapterVhPos == adapter.watchFaces.size()) {
                ControllerCallback controllerCallback = (ControllerCallback) callback;
                PickerController homeView = controllerCallback.controller;
                List faces = homeView.favorites;
                homeView.selectedFace = (WatchFaceInfo) faces.get(faces.size() - 1);
                controllerCallback.controller.onSelectionChanged();
            }
        }
    }

    /**
     * Builds the picker once its layout is inflated. The sizes are computed first, because the
     * preview factory, adapter, padding and entry animation all depend on them.
     */
    @Override
    protected final void onFinishInflate() {
        Log.d("WFPView", "onFinishInflate: start");
        super.onFinishInflate();

        setBackgroundColor(tr.a(getContext()));

        Configuration config = getResources().getConfiguration();

        screenRound = config.isScreenRound();
        // Wider than tall counts as landscape; a square screen is not landscape.
        landscape = config.screenHeightDp < config.screenWidthDp;

        // Preview size as a fraction of the screen
        float previewScale = getResources().getFraction(
                2131361869, 100, 1);
        // With base 100 the fraction comes back as a percentage. In landscape it is scaled by
        // height over width so the preview fits the shorter side: 50 on a 320 × 240 dp screen
        // becomes 50 × 240 / 320 = 37.5.
        if (landscape && config.screenWidthDp > 0 && config.screenHeightDp > 0) {
            previewScale = previewScale * config.screenHeightDp / config.screenWidthDp;
        }

        ScreenDimensions dimensionHelper = new ScreenDimensions(this);

        screenWidth = dimensionHelper.percentOfWidth(100);
        previewWidth = SizeUtil.adjust(dimensionHelper.percentOfWidth(previewScale));
        previewHeight = dimensionHelper.percentOfHeight(previewScale);

        itemPadding = getResources().getDimensionPixelSize(
                2131166455);
        int borderWidth = getResources().getDimensionPixelSize(
                2131166457);

        // For example, preview 200, border 4 and padding 10 give 200 + 8 + 20 = 228 px per item.
        totalPreviewWidth = previewWidth + borderWidth * 2 + itemPadding * 2;

        screenShape = new ScreenShapeDrawable((ScreenInfo) ScreenInfo.PROVIDER.get(getContext()),
                getResources().getColor(2131100747, null));

        drawableFactory = PreviewDrawableFactories.create(
                (RenderConfig) RenderConfig.PROVIDER.get(getContext()),
                (ScreenInfo) ScreenInfo.PROVIDER.get(getContext()),
                new PreviewSize(previewWidth, previewHeight),
                AppServices.from(getContext()));

        recyclerView = (RecyclerView) findViewById(2131428372);
        recyclerView.setHasFixedSize(true);
        interpolator = AnimationUtils.loadInterpolator(getContext(),
                android.R.interpolator.fast_out_slow_in);

        adapter = new FavoritesAdapter(this, previewWidth, previewHeight,
                screenRound);

        layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        // The side padding is half a preview width, so 100 px for a 200 px preview, and
        // centerOffset subtracts it again.
        int padding = (int) (0.5f * previewWidth);
        recyclerView.setPadding(padding, 0, padding, 0);

        // Half the space left beside one item, minus the padding. On a 400 px screen with 228 px
        // items and 100 px padding this gives (400 − 228) / 2 − 100 = −14.
        centerOffset = (screenWidth - totalPreviewWidth) / 2 - padding;
        entryAnimation = new EntryAnimation(recyclerView, animatorListener,
                screenWidth, previewWidth, totalPreviewWidth);

        recyclerView.addOnScrollListener(new FavoritesScrollListener(this));
        FavoritesAdapter adapter = this.adapter;
        FavoritesDragCallback dragCallback = new FavoritesDragCallback(adapter);
        // The drag helper is built from a callback over the same adapter, so drag moves reorder
        // the favorites list.
        vy itemTouchHelper = new vy(dragCallback);

        // Attach the drag helper to the carousel, detaching it from any previous one.
        RecyclerView target = recyclerView;
        // Ties the helper to the carousel. If it was attached to another list, its decoration,
        // listeners, recovering items and gesture objects are removed from that list first.
        RecyclerView previous = itemTouchHelper.p;
        if (previous != target) {
            if (previous != null) {
                previous.removeItemDecoration(itemTouchHelper);
                itemTouchHelper.p.removeOnItemTouchListener(itemTouchHelper.v);
                itemTouchHelper.p.removeOnChildAttachStateChangeListener(itemTouchHelper);
                for (int i = itemTouchHelper.n.size() - 1; i >= 0; i--) {
                    vx recoverAnimation = (vx) itemTouchHelper.n.get(0);
                    recoverAnimation.a();
                    itemTouchHelper.l.a(recoverAnimation.h);
                }
                itemTouchHelper.n.clear();
                itemTouchHelper.s = null;
                itemTouchHelper.b();
                vv gestureListener = itemTouchHelper.u;
                if (gestureListener != null) {
                    gestureListener.a = false;
                    itemTouchHelper.u = null;
                }
                if (itemTouchHelper.t != null) {
                    itemTouchHelper.t = null;
                }
            }
            // For the new list it reads two dimension resources and the touch slop, registers
            // itself as decoration, item-touch and child-attach listener, and creates its gesture
            // objects.
            itemTouchHelper.p = target;
            if (target != null) {
                Resources resources = target.getResources();
                itemTouchHelper.e = resources.getDimension(2131165768);
                itemTouchHelper.f = resources.getDimension(2131165767);
                itemTouchHelper.o = ViewConfiguration.get(itemTouchHelper.p.getContext()).getScaledTouchSlop();
                itemTouchHelper.p.addItemDecoration(itemTouchHelper);
                itemTouchHelper.p.addOnItemTouchListener(itemTouchHelper.v);
                itemTouchHelper.p.addOnChildAttachStateChangeListener(itemTouchHelper);
                itemTouchHelper.u = new vv(itemTouchHelper);
                Context helperContext = itemTouchHelper.p.getContext();
                vv newGestureListener = itemTouchHelper.u;
                itemTouchHelper.t = new kz(helperContext, newGestureListener);
            }
        }

        // setFavoriteWatchFaces writes its twoRow flag on this animator, so the animator is kept
        // in a field.
        itemAnimator = new FavoritesItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        dismissLayout = (SwipeDismissFrameLayout) findViewById(
                2131428418);
        dismissLayout.addCallback(new DismissCallback(this));

        allFacesView = (AllFacesView) findViewById(2131428366);
        allFacesView.setListener(new AllFacesListener(this));
        // The dismiss layout is given to the all-faces view as its placeholder.
        allFacesView.placeholderView = dismissLayout;

        scrollHelper = new RevealAnimator(recyclerView);
        pivotX = tr.b(getContext());
        // A pivotY of −1 is passed to every settings reveal that launchSettings starts.
        pivotY = -1;

        appButton = (ButtonWithPercentPadding) findViewById(
                2131428368);

        Log.d("WFPView", "onFinishInflate: end");
    }

}
