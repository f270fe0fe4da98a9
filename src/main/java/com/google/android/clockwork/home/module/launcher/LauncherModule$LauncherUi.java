/*
 * Implements LauncherController$Ui over a WearableRecyclerView inside a swipe-dismissable root
 * view, which it adds to the root view for launcher mode. The constructor builds the view tree,
 * adapter and animation helpers; initialize must then supply callbacks and animationCalculator
 * before show, hide or moveChildToPosition use them. show and hide run circular reveal and hide
 * animations from animationStartingLocation and hand completion to the $3 and $4 listeners, which
 * report back through LauncherCallbacks. Favorite moves run through moveChildToPosition with the
 * $5 and $6 listeners, and scrolling, launching and moving all find the current item with
 * getFocusedChild.
 */
package com.google.android.clockwork.home.module.launcher;

import com.google.common.base.Preconditions;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.provider.Settings;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.wear.widget.SwipeDismissFrameLayout;
import android.support.wear.widget.WearableLinearLayoutManager;
import android.support.wear.widget.WearableRecyclerView;
import android.support.wearable.input.WearableButtons;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.home2.module.launcher.JankRecordingOnScrollListener;
import com.google.android.clockwork.common.syshealthlogging.constants.PrimesEvents;
import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;
import com.google.android.clockwork.home.launcherdata.LauncherInfoProvider;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.view.Animations;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.wearable.app.R;
import com.google.android.clockwork.home.module.oobe.LauncherCallbacks;
import com.google.android.clockwork.home2.module.launcher.LauncherItemView;
import com.google.android.clockwork.home.common.uimode.UiMode;

final class LauncherModule$LauncherUi implements LauncherController$Ui {
  private final RecyclerView.OnScrollListener scrollListener;
  private final SwipeDismissFrameLayout.Callback swipeCallback;

  /** The root view of the tree added by this module. */
  public final SwipeDismissFrameLayout launcherRootView;

  /** The child of {@code launcherRootView} that is shown and animated. */
  public final WearableRecyclerView launcherView;

  public final boolean isScreenRound;

  private final LaunchTransition launchTransition;

  /**
   * Splash color used for launch transitions whose item color is 0.
   */
  private final int splashColor;
  /**
   * Fixed white clip background passed to every launch transition.
   */
  private final int clipBackgroundColor;
  private final RootView rootView;
  public final LauncherAdapter adapter;

  private final LauncherLayoutCallback childLayoutCallback;
  public final Interpolator fastOutSlowIn;

  private final LauncherModule$LauncherUi$EntryAnimationPredrawListener
      entryAnimationPredrawListener;

  /** Callbacks from {@code launcherController}. */
  public LauncherCallbacks callbacks;

  /** Calculates animation parameters. */
  private LauncherController$AnimationCalculator animationCalculator;

  private final LauncherModule$AnimationLocationProvider animationLocationProvider;
  /**
   * Reused point where the reveal and hide animations start; updateAnimationStartingLocation
   * rewrites it.
   */
  private final PointF animationStartingLocation;

  /**
   * List position that the entry pre-draw listener scrolls to on its first draw with children.
   */
  public int setLauncherPosition;

  public final LauncherModule module;

  @SuppressLint("InflateParams")
  public LauncherModule$LauncherUi(
        LauncherModule module,
        RootView rootView) {
    this.module = module;
    scrollListener = new LauncherModule$LauncherUi$1(this);
    swipeCallback = new LauncherModule$LauncherUi$2(this);

    this.rootView = rootView;

    launcherRootView =
        (SwipeDismissFrameLayout)
            LayoutInflater.from(module.context).inflate(R.layout.w2_launcher_layout, null);
    // The root starts INVISIBLE and not swipeable; the reveal listener makes it visible and
    // swipeable once show() has run.
    launcherRootView.setVisibility(View.INVISIBLE);
    launcherRootView.addCallback(swipeCallback);
    launcherRootView.setSwipeable(false);
    launcherRootView.setBackground(
        ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableBackgroundDrawable(
                module.context, launcherRootView.getBackground()));

    launcherView =
        (WearableRecyclerView) launcherRootView.findViewById(R.id.launcher_view);
    // LinearSnapHelper lets scrolling settle with an item's center at the list's center.
    new LinearSnapHelper().attachToRecyclerView(launcherView);
    // Center the first and last items on screen.
    launcherView.mEdgeItemsCenteringEnabled = true;
    // With children already present the centering padding is applied at once; otherwise a flag
    // defers it until children exist.
    if (launcherView.mEdgeItemsCenteringEnabled) {
      if (launcherView.getChildCount() > 0) {
        launcherView.setupCenteredPadding();
      } else {
        launcherView.mCenterEdgeItemsWhenThereAreChildren = true;
      }
    } else {
      if (launcherView.mOriginalPaddingTop != Integer.MIN_VALUE) {
        launcherView.setPadding(launcherView.getPaddingLeft(), launcherView.mOriginalPaddingTop,
            launcherView.getPaddingRight(), launcherView.mOriginalPaddingBottom);
      }
      launcherView.mCenterEdgeItemsWhenThereAreChildren = false;
    }

    launcherView.addOnScrollListener(
        new JankRecordingOnScrollListener(PrimesEvents.HOME_LAUNCHER_SCROLL_JANK));

    entryAnimationPredrawListener = new LauncherModule$LauncherUi$EntryAnimationPredrawListener(this);
    // This listener is never removed here, so it runs before every frame of the list.
    launcherView.getViewTreeObserver().addOnPreDrawListener(entryAnimationPredrawListener);

    // With no item animator, adapter changes apply without RecyclerView's default animations;
    // moves are animated by moveChildToPosition instead.
    launcherView.setItemAnimator(null);

    Configuration configuration = launcherRootView.getResources().getConfiguration();
    isScreenRound = configuration.isScreenRound();

    fastOutSlowIn = AnimationUtils.loadInterpolator(
                module.context, android.R.interpolator.linear_out_slow_in);
    // Round screens lay children out with CircularLauncherLayoutCallback and others with
    // LinearLauncherLayoutCallback; isScreenRound also selects the entry-animation offsets.
    if (isScreenRound) {
      childLayoutCallback = new CircularLauncherLayoutCallback(module.context);
    } else {
      childLayoutCallback = new LinearLauncherLayoutCallback(module.context);
    }
    WearableLinearLayoutManager wearableLinearLayoutManager =
        new WearableLinearLayoutManager(module.context, childLayoutCallback);
    launcherView.setLayoutManager(wearableLinearLayoutManager);

    // Registers the root as the view shown for launcher mode.
    this.rootView.addUiModeView(launcherRootView, UiMode.MODE_LAUNCHER, null, null);

    IconStore iconStore =
        new IconStore(
            module.context.getPackageManager().getDefaultActivityIcon(),
            module.context.getDrawable(R.drawable.w2_launcher_recents_bg),
            module.context.getResources().getDimensionPixelSize(R.dimen.launcher_icon_height));
    // Icons for the adapter fall back to the package manager's default activity icon and are sized
    // to launcher_icon_height.
    this.adapter = new LauncherAdapter(iconStore);
    launcherView.setAdapter(this.adapter);

    launchTransition = new LaunchTransition(launcherView);
    launchTransition.setProgressListener(null);

    splashColor = ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer
            .getCustomizableBackgroundDark(module.context);
    clipBackgroundColor = Color.WHITE;
    animationLocationProvider =
        new LauncherModule$AnimationLocationProvider(
            module.context.getSystemService(WindowManager.class),
            module.context.getContentResolver());
    animationStartingLocation = new PointF();
    // The starting location is computed once here and again on each later
    // updateAnimationStartingLocation call.
    updateAnimationStartingLocation();

    launcherView.addOnScrollListener(scrollListener);
  }

  @Override // LauncherController.Ui
  public void updateAnimationStartingLocation() {
    WearableButtons.ButtonInfo buttonInfo =
        WearableButtons.getButtonInfo(
            module.context, 4);
    if (buttonInfo == null) {
      // Determine start location for launcher animation. If we can't query the button info,
      // use the right edge, otherwise, use where the button actually is.
      Point point = animationLocationProvider.displaySize;
      animationLocationProvider.windowManager.getDefaultDisplay().getSize(point);
      PointF position = animationStartingLocation;
      position.x = point.x;
      // A 400x400 display starts at (400, 200), the middle of the right edge.
      position.y = point.y / 2;

      // If the user rotation is upside down, mirror to the opposite edge.
      int userRotation = Settings.System.getInt(animationLocationProvider.contentResolver,
          Settings.System.USER_ROTATION, 0);
      // The user rotation defaults to 0 when unset, so only an explicit ROTATION_180 mirrors; the
      // example above becomes (0, 200).
      if (userRotation == Surface.ROTATION_180) {
        position.x = point.x - position.x;
        position.y = point.y - position.y;
      }
    } else {
      // Button coordinates are used as given, with no rotation adjustment.
      animationStartingLocation.x = buttonInfo.x;
      animationStartingLocation.y = buttonInfo.y;
    }
  }

  @Override // LauncherController.Ui
  public void initialize(
      LauncherInfoProvider launcherInfoProvider,
      LauncherCallbacks uiCallBacks,
      LauncherController$AnimationCalculator animationCalculator) {
    adapter.launcherInfoProvider = launcherInfoProvider;
    adapter.uiCallbacks = uiCallBacks;
    // A null callback or calculator makes checkNotNull throw NullPointerException.
    callbacks = Preconditions.checkNotNull(uiCallBacks);
    this.animationCalculator = Preconditions.checkNotNull(animationCalculator);
  }

  @Override // LauncherController.Ui
  public void show() {
    // The reveal grows from animationStartingLocation, so that point should be current before
    // showing.
    LauncherModule$LauncherUi$3 animationHandler = new LauncherModule$LauncherUi$3(this);
    Animations.animateCircularReveal(
        launcherRootView,
        launcherView,
        animationStartingLocation.x,
        animationStartingLocation.y,
        animationHandler);
  }

  @Override // LauncherController.Ui
  public void hideLaunchTransition() {
    launchTransition.drawable.cancelAndHide();
  }

  @Override // LauncherController.Ui
  public void hide(boolean animate) {
    // Swipe is turned off first so that no swipe can start while the launcher hides.
    launcherRootView.setSwipeable(false);

    // If the list is not visible there is nothing to animate, so onTransitionCancelled is reported
    // instead of onHidden.
    if (launcherView.getVisibility() != View.VISIBLE) {
      callbacks.onTransitionCancelled();
    } else if (animate) {
      LauncherModule$LauncherUi$4 animationHandler = new LauncherModule$LauncherUi$4(this);
      Animations.animateCircularHide(
          launcherRootView,
          launcherView,
          animationStartingLocation.x,
          animationStartingLocation.y,
          animationHandler);
    } else {
      // Without animation the root becomes GONE and onHidden is reported at once.
      launcherRootView.setVisibility(View.GONE);
      callbacks.onHidden();
    }
  }

  @Override // LauncherController.Ui
  public void notifyItemMoved() {
    // Both notify methods refresh the whole adapter with notifyDataSetChanged; only this one
    // checks that it runs on the main thread.
    ThreadUtils.checkOnMainThread();
    adapter.notifyDataSetChanged();
  }

  @Override // LauncherController.Ui
  public void notifyItemsChanged() {
    adapter.notifyDataSetChanged();
  }

  @Override // LauncherController.Ui
  public void moveChildToPosition(
      final int newPosition,
      final int oldPosition,
      final Object tag,
      final boolean addingToFavorites) {
    // recentIconView is the centered child at call time, where the scroll animation starts from.
    final View recentIconView = getFocusedChild();
    View foundView = null;
    // The moved item is found among the visible children by comparing tag with each child's
    // fav_tag_key tag.
    for (int i = 0; i < launcherView.getChildCount(); i++) {
      View child = launcherView.getChildAt(i);
      if (tag.equals(child.getTag(R.id.fav_tag_key))) {
        foundView = child;
        break;
      }
    }

    // If the tagged child is not visible or the list is detached, nothing happens and the
    // callbacks are not told that an animation started.
    if (foundView == null || !launcherView.isAttachedToWindow()) {
      return;
    }

    // Clear the tag so the item is not matched again.
    foundView.setTag(R.id.fav_tag_key, null);

    // With no position change, only the favorite badge toggles: a hidden badge is shown and a
    // visible one hidden, and the list does not scroll.
    if (newPosition == oldPosition) {
      ImageView favIcon = ((LauncherItemView) foundView).mFavIcon;
      animateFavIcon(favIcon, favIcon.getVisibility() != View.VISIBLE);

      callbacks.onPromoteAnimationStart(oldPosition);
      return;
    }

    // The destination item stays hidden in the adapter while the moved view animates in the
    // overlay; LauncherModule$LauncherUi$6 clears this at the end.
    adapter.hiddenPosition = newPosition;
    int startPosition =
        launcherView.getChildAdapterPosition(recentIconView);
    // If the centered child has no adapter position, the start falls back to the data set's item
    // count minus 2.
    if (startPosition == RecyclerView.NO_POSITION) {
      startPosition = animationCalculator.owner.launcherDataSet.getItemCount() - 2;
    }
    // Moving from centered position 5 to newPosition 2 gives offset -3, so 80 px items scroll by
    // -240 px; moving from top position 0 to 3 gives 3 - 0 - 1 = 2.
    int offset = newPosition - startPosition;
    // Adjust offset when the item moves from the top position.
    if (startPosition == oldPosition && oldPosition == 0) {
      offset -= 1;
    }
    int delta = foundView.getHeight() * offset;

    // The moved view animates itself only when it is not the centered child; otherwise only the
    // list scrolls.
    boolean shouldAnimateChild = !recentIconView.equals(foundView);

    // Adding the view to the overlay takes it out of the list, so the list scroll does not move
    // it.
    launcherView.getOverlay().add(foundView);
    ValueAnimator scrollAnimator = ValueAnimator.ofInt(0, delta);
    scrollAnimator.setInterpolator(new DecelerateInterpolator());
    scrollAnimator.addUpdateListener(new LauncherModule$LauncherUi$5(this));
    scrollAnimator.addListener(
        new LauncherModule$LauncherUi$6(this, shouldAnimateChild, foundView, oldPosition,
            addingToFavorites));
    // 500 ms matches the icon, title and position animations started in
    // LauncherModule$LauncherUi$6.
    scrollAnimator.setDuration(500L);
    scrollAnimator.start();
  }

  @Override // LauncherController.Ui
  public boolean mimicFocusedItemLaunch() {
    // Clicks the centered child as if it were tapped, and always reports handled.
    getFocusedChild().performClick();
    return true;
  }

  @Override // LauncherController.Ui
  public boolean smoothScrollToNextPosition() {
    View child = getFocusedChild();
    int userLogicalPosition = launcherView.getChildAdapterPosition(child);
    // At the last item nothing scrolls, yet true is returned, so the key is still consumed.
    if (userLogicalPosition < adapter.getItemCount() - 1) {
      launcherView.smoothScrollToPosition(userLogicalPosition + 1);
    }
    return true;
  }

  @Override // LauncherController.Ui
  public boolean smoothScrollToPreviousPosition() {
    View child = getFocusedChild();
    int userLogicalPosition = launcherView.getChildAdapterPosition(child);
    // At position 0 nothing scrolls, yet the key is still reported handled.
    if (userLogicalPosition > 0) {
      launcherView.smoothScrollToPosition(userLogicalPosition - 1);
    }
    return true;
  }

  @Override // LauncherController.Ui
  public boolean fling$514KIAAQ0(int velocity) {
    // Flings vertically only; RecyclerView's result is false when no fling starts.
    return launcherView.fling(0, velocity);
  }

  @Override // LauncherController.Ui
  public void stopScroll() {
    launcherView.stopScroll();
  }

  @Override // LauncherController.Ui
  public void showFavEdu() {
    adapter.setShowFavEdu(true);
  }

  @Override // LauncherController.Ui
  public void hideFavEdu() {
    adapter.setShowFavEdu(false);
  }

  @Override // LauncherController.Ui
  public void prepareEntryAnimationOfItemsToSetPosition(int position) {
    // When detached, only the stored position is used; the pre-draw listener scrolls to it on its
    // first draw with children.
    if (launcherView.isAttachedToWindow()) {
      launcherView.scrollToPosition(position);
    }
    setLauncherPosition = position;
    entryAnimationPredrawListener.shouldAnimateEntryOfItems = true;
    // Invalidating forces a draw, so the pre-draw listener runs and starts the entry animation.
    launcherView.invalidate();
  }

  @Override // LauncherController.Ui
  public void startLaunchTransition(
      int[] startBoundsLeftTopWidthHeight,
      int startScrollOffset,
      int endScrollOffset,
      int itemColor,
      Runnable startItemLaunchCallback) {
    // A launch transition that is already showing is not restarted, so a second request is
    // dropped; an itemColor of 0 falls back to splashColor.
    if (launchTransition != null && !launchTransition.drawable.isShowing()) {
      launchTransition.start(
          startBoundsLeftTopWidthHeight,
          startScrollOffset,
          endScrollOffset,
          itemColor == 0 ? splashColor : itemColor,
          clipBackgroundColor,
          startItemLaunchCallback);
    }
  }

  @Override // LauncherController.Ui
  public void scrollBy(int distance) {
    launcherView.scrollBy(0, distance);
  }

  @Override // LauncherController.Ui
  public void performLongPressVibration() {
    launcherView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
  }

  @Override // LauncherController.Ui
  public void showInfo$514IILG_0() {
    // The toast always shows the toast_taking_bugreport string.
    Toast.makeText(module.context, R.string.toast_taking_bugreport, Toast.LENGTH_SHORT).show();
  }

  /**
   * Makes the badge visible, then scales it from 0 to 1 to show it, or from 1 to 0 and sets it
   * GONE at the end to hide it; starting scales are set explicitly, so an earlier partial
   * animation does not shorten this one.
   */
  static void animateFavIcon(final ImageView favIcon, boolean shouldShow) {
    favIcon.setVisibility(View.VISIBLE);
    if (shouldShow) {
      favIcon.setScaleX(0);
      favIcon.setScaleY(0);
      favIcon
          .animate()
          .scaleX(1)
          .scaleY(1)
          .setInterpolator(Animations.DEFAULT_INTERPOLATOR)
          .setDuration(500L)
          .start();
    } else {
      favIcon.setScaleX(1);
      favIcon.setScaleY(1);
      favIcon
          .animate()
          .scaleX(0)
          .scaleY(0)
          .setInterpolator(Animations.DEFAULT_INTERPOLATOR)
          .setDuration(500L)
          .withEndAction(() -> favIcon.setVisibility(View.GONE))
          .start();
    }
  }

  /**
   * Returns the child under the list's center or, when the center falls between children, the
   * child whose vertical center is nearest: center 200 with children centered at 150 and 260 picks
   * the first (50 versus 60). Ties go to the higher index, since the loop runs backwards and needs
   * a strictly smaller distance; a list with no children throws IllegalArgumentException.
   */
  final View getFocusedChild() {
    View child = launcherView.findChildViewUnder(launcherView.getWidth() / 2,
        launcherView.getHeight() / 2);
    if (child == null) {
      // The vertical center falls in a gap between items; use the closest child instead.
      Preconditions.checkArgument(launcherView.getChildCount() > 0);
      int center = launcherView.getHeight() / 2;
      int smallestDistance = Integer.MAX_VALUE;
      for (int i = launcherView.getChildCount() - 1; i >= 0; i--) {
        View laxChild = launcherView.getChildAt(i);
        int distance = Math.abs(center - (laxChild.getTop() + laxChild.getHeight() / 2));
        if (distance < smallestDistance) {
          child = laxChild;
          smallestDistance = distance;
        }
      }
    }
    return child;
  }
}
