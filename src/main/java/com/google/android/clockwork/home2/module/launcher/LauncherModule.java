/*
 * Builds the watch launcher: a snapping, vertically scrolling list of apps that opens with a
 * circular reveal over the home screen and is driven by key, button, rotary and event-bus input.
 * The constructor builds the icon cache, info manager, history and rotary scroll handler;
 * initialize then builds a LauncherController and a LauncherUi and wires each to the other. Input
 * handlers and @Subscribe methods forward to the controller, which drives LauncherUi through
 * LauncherController$Ui, and LauncherUi reports animation and scroll results back through
 * mCallbacks. Calls must go constructor, initialize, then input and events, and destroy last,
 * because nearly every handler reads mLauncherController.
 */
package com.google.android.clockwork.home2.module.launcher;

import com.google.android.clockwork.home.common.uimode.UiMode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.wearable.input.WearableButtons;
import android.support.wearable.view.SwipeDismissFrameLayout;
import android.support.wearable.view.WearableRecyclerView;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewOverlay;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.common.views.BitmapDrawableFactory;
import com.google.android.clockwork.home.common.math.MathUtil;
import com.google.android.clockwork.home.common.prefs.PreferenceStore;
import com.google.android.clockwork.home.common.prefs.PreferenceStore$SharedPreferencesStoreFactory;
import com.google.android.clockwork.home.common.rotary.RotaryInputReader;
import com.google.android.clockwork.home.common.rotary.RotaryVelocityTrackerInterceptor;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.gesture.GestureRegistry;
import com.google.android.clockwork.home.logging.GesturesLogger;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.ScrollHandler;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.UiModule;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.view.Animations;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home2.activity.AmbientEvent;
import com.google.android.clockwork.home2.activity.HomeActivityFocusEvent;
import com.google.android.clockwork.home2.activity.HomeActivityLifecycleEvent;
import com.google.android.clockwork.home2.module.packagestatus.PackageChangedEvent;
import com.google.android.clockwork.home2.module.screenoff.ScreenOffEvent;
import com.google.android.clockwork.home2.module.shared.ItemLauncher;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.libraries.performance.primes.Primes;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.logging.Cw$CwLauncherLog;
import com.google.common.logging.Cw$CwLauncherLog$Builder;
import com.google.protobuf.GeneratedMessageLite;

public final class LauncherModule implements UiModule {
   public final Activity mActivity;
   public final HomeVisitsLogger mHomeVisitsLogger;
   public final CwEventLogger mCwEventLogger;
   public FeatureManager mFeatureManager;
   public final FeatureFlags mFeatureFlags;
   public final LauncherRotaryScrollHandler mRsbHandler;
   public LauncherIconCache mLauncherIconCache;
   public LauncherInfoManager mLauncherInfoManager;
   public LauncherHistory mLauncherHistory;
   public LauncherUi mLauncherUi;
   public LauncherController mLauncherController;
   /**
    * Key, main-button and home-focus input for the launcher; each method reads
    * mLauncherController, so it only works between initialize and destroy.
    */
   public final KeyEventHandler mKeyEventHandler = new KeyEventHandler() {
      public final boolean handleKeyEvent(int type, int keyCode, KeyEvent event) {
         LauncherController launcherController = LauncherModule.this.mLauncherController;
         // Only key codes 260, 261 and 262 with event type 3 are consumed; every other key returns
         // false so other handlers can take it.
         if(type == 3 && (keyCode == 262 || keyCode == 261 || keyCode == 260)) {
            GesturesLogger.logWristGestures(launcherController.mCwEventLogger, keyCode);
            switch(keyCode) {
            case 260:
               return launcherController.mUi.smoothScrollToPreviousPosition();
            case 261:
               return launcherController.mUi.smoothScrollToNextPosition();
            case 262:
               return launcherController.mUi.mimicFocusedItemLaunch();
            default:
               // Unreachable, because the guard above only admits the three codes that the cases
               // cover.
               throw new IllegalStateException();
            }
         } else {
            return false;
         }
      }

      // Returns false without acting while a show or hide transition is running or while the home
      // activity lacks focus, so a second press cannot start a second transition.
      public final boolean handleMainButtonPress(int buttonType) {
         LauncherController launcherController = LauncherModule.this.mLauncherController;
         if(launcherController.mTransitionInProgress || !launcherController.mHasFocus) {
            return false;
         } else {
            switch(buttonType) {
            // Button type 0 opens the launcher; the steps below prepare state before show() starts
            // the reveal.
            case 0:
               // The favorites education item is added only until the stored "favedudismissed"
               // flag turns true.
               if(!(Boolean)launcherController.mFavEduDismissed.getStoredValue()) {
                  launcherController.mUi.showFavEdu();
               }

               // Arms the entry animation before the reveal, so the items slide in on the first
               // frames the list draws.
               launcherController.mUi.prepareEntryAnimationOfItems();
               launcherController.mIsLauncherOpen = true;
               launcherController.mOpenLauncherTime = SystemClock.elapsedRealtime();
               // With logging off, the launcher log builder is null; otherwise it is a fresh
               // builder with both the launched and pinned flags false, to be filled in while the
               // launcher is open.
               if(!launcherController.mHomeVisitsLogger.cwEventLogger.isLoggingEnabled()) {
                  GeneratedMessageLite.Builder builder = null;
                  launcherController.mLauncherLog = (Cw$CwLauncherLog$Builder)builder;
               } else {
                  GeneratedMessageLite defaultInstance = Cw$CwLauncherLog.DEFAULT_INSTANCE;
                  GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder)defaultInstance.createBuilder();
                  builder.mergeFrom(defaultInstance);
                  launcherController.mLauncherLog = ((Cw$CwLauncherLog$Builder)builder).setHasLaunchedAnyApp(false).setHasPinnedAnyApp(false);
               }

               // Set before show() so that a button press arriving during the reveal is refused by
               // the guard above.
               launcherController.mTransitionInProgress = true;
               launcherController.mUi.show();
               return true;
            case 1:
            case 2:
            default:
               return false;
            // Type 3 closes the launcher with animation and counts the dismissal; types 1, 2 and
            // any others fall through to false.
            case 3:
               launcherController.mCwEventLogger.incrementCounter(Counter.LAUNCHER_DISMISS_VIA_BUTTON);
               launcherController.closeLauncher(true);
               return true;
            }
         }
      }

      // Focus value 3 closes the launcher at once, without animation, and consumes the event; any
      // other value is ignored.
      public final boolean handleHomeFocus(int focus) {
         LauncherController launcherController = LauncherModule.this.mLauncherController;
         switch(focus) {
         case 3:
            launcherController.closeLauncher(false);
            return true;
         default:
            return false;
         }
      }
   };
   /**
    * Rotary scroll handler built in the constructor and registered for scroll type 3 in
    * registerHandlers.
    */
   public final ScrollHandler mScrollHandler;
   /**
    * View side of the launcher: owns the inflated layout, the list, its adapter and every show,
    * hide, scroll and promote animation, and reports results to the controller through mCallbacks.
    */
   static final class LauncherUi implements LauncherController$Ui {
      /**
       * Pre-draw hook that positions the list on its first layout and plays the staggered slide-in
       * of the visible items once per prepareEntryAnimationOfItems call.
       */
      static final class EntryAnimationPredrawListener implements ViewTreeObserver.OnPreDrawListener {
         public final LauncherModule.LauncherUi ui;
         /**
          * Set by prepareEntryAnimationOfItems and cleared after one animated pass.
          */
         public boolean mShouldAnimateEntryOfItems;
         /**
          * True until the list first has children, so the initial scroll to position 1 happens
          * only once.
          */
         public boolean mRevealForFirstTime;

         EntryAnimationPredrawListener(LauncherModule.LauncherUi ui) {
            this.ui = ui;
            this.mRevealForFirstTime = true;
         }

         /**
          * Returning false cancels the current frame; every other path returns true and lets
          * drawing go on.
          */
         public final boolean onPreDraw() {
            if(this.ui.mLauncherView.getChildCount() > 0) {
               // The first frame with children is dropped after scrolling to position 1, so the
               // list is first drawn already at that position.
               if(this.mRevealForFirstTime) {
                  WearableRecyclerView wearableRecyclerView = this.ui.mLauncherView;
                  wearableRecyclerView.scrollToPosition(1);
                  this.mRevealForFirstTime = false;
                  return false;
               }

               // Each child is moved to a start offset and animated back to where layout placed
               // it.
               if(this.mShouldAnimateEntryOfItems) {
                  for(int i = 0; i < this.ui.mLauncherView.getChildCount(); ++i) {
                     View child = this.ui.mLauncherView.getChildAt(i);
                     int childTranslationX;
                     int childTranslationY;
                     // On a round screen each child starts at the place of the child after it, so
                     // the items appear to move along the curve; for the last visible child
                     // getChildAt(i + 1) returns null and its own height is used for both offsets.
                     if(this.ui.mIsScreenRound) {
                        View nextChild;
                        if(i == this.ui.mLauncherView.getChildCount()) {
                           nextChild = null;
                        } else {
                           WearableRecyclerView wearableRecyclerView = this.ui.mLauncherView;
                           int nextIndex = i + 1;
                           nextChild = wearableRecyclerView.getChildAt(nextIndex);
                        }

                        if(nextChild == null) {
                           childTranslationX = child.getHeight();
                        } else {
                           // Example: a child at left 40, y 100 with the next child at left 60, y
                           // 180 starts shifted by (20, 80) and slides back to (0, its old
                           // translation).
                           childTranslationX = nextChild.getLeft() - child.getLeft();
                        }

                        if(nextChild == null) {
                           childTranslationY = child.getHeight();
                        } else {
                           childTranslationY = (int)(nextChild.getY() - child.getY());
                        }
                     } else {
                        // On a square screen every item starts one item height lower and slides
                        // straight up.
                        childTranslationX = 0;
                        childTranslationY = child.getHeight();
                     }

                     // Read before the start offset is set, because it is the end value the
                     // animator returns to.
                     float currentTranslation = child.getTranslationY();
                     child.setTranslationX((float)childTranslationX);
                     child.setTranslationY((float)childTranslationY);
                     ViewPropertyAnimator childAnimator = child.animate().translationY(currentTranslation).translationX(0.0F).setInterpolator(this.ui.mFastOutSlowIn);
                     WearableRecyclerView wearableRecyclerView = this.ui.mLauncherView;
                     int height = wearableRecyclerView.getHeight();
                     int top = child.getTop();
                     // Items lower on the screen start later
                     childAnimator.setStartDelay(MathUtil.remap$514KIIA994KKI___0(height, top));
                  }

                  // Cleared so that later frames draw normally until the next
                  // prepareEntryAnimationOfItems call.
                  this.mShouldAnimateEntryOfItems = false;
               }

               return true;
            } else {
               return true;
            }
         }
      }

      /**
       * Listens to the scroll animator started by moveChildToPosition and moves the promoted view,
       * which sits in the list overlay, into the focused slot.
       */
      private final class PromoteAnimationListener extends AnimatorListenerAdapter {
         /**
          * True when the promoted view is not the focused one and so must travel to the focused
          * view's place.
          */
         public final boolean animateChild;
         public final View child;
         public final int childPosition;
         /**
          * Chooses whether the favorite icon is scaled in or out when the move ends.
          */
         public final boolean isBecomingFavorite;
         public final LauncherModule.LauncherUi ui;

         PromoteAnimationListener(LauncherModule.LauncherUi ui, boolean animate, View child, int childPosition, boolean isFavAnimation) {
            this.ui = ui;
            this.animateChild = animate;
            this.child = child;
            this.childPosition = childPosition;
            this.isBecomingFavorite = isFavAnimation;
         }

         public final void onAnimationStart(Animator animation) {
            // Block touches on the list while the item is being moved
            this.ui.mLauncherView.setOnTouchListener(new View.OnTouchListener() {
               public final boolean onTouch(View view, MotionEvent motionEvent) {
                  return true;
               }
            });
            // The icon and title scale back to 1 and the text container returns to 0 translation
            // while the whole view moves onto the focused view's x and y, all over 500 ms,
            // matching the 500 ms scroll.
            if(this.animateChild) {
               LauncherModule.LauncherUi ui = this.ui;
               View child = this.child;
               View newFocusedView = ui.getFocusedChild();
               ImageView icon = (ImageView)child.findViewById(R.id.icon);
               View title = child.findViewById(R.id.title);
               View textContainer = (ViewGroup)child.findViewById(R.id.title).getParent();
               ViewPropertyAnimator iconAnimation = icon.animate().scaleX(1.0F).scaleY(1.0F).setInterpolator(Animations.DEFAULT_INTERPOLATOR).setDuration(500L);
               iconAnimation.start();
               ViewPropertyAnimator titleAnimation = title.animate().scaleX(1.0F).scaleY(1.0F).setInterpolator(Animations.DEFAULT_INTERPOLATOR).setDuration(500L);
               titleAnimation.start();
               ViewPropertyAnimator textCAnimation = textContainer.animate().translationX(0.0F).setInterpolator(Animations.DEFAULT_INTERPOLATOR).setDuration(500L);
               textCAnimation.start();
               ViewPropertyAnimator viewAnimation = child.animate().x(newFocusedView.getX()).y(newFocusedView.getY()).setInterpolator(Animations.DEFAULT_INTERPOLATOR).setDuration(500L);
               viewAnimation.start();
            }

            // Tells the controller the promotion has started, passing the target adapter position.
            this.ui.launcherModule.mLauncherUi.mCallbacks.onPromoteAnimationStart(this.childPosition);
         }

         /**
          * By the end the list has scrolled so that the focused slot holds the promoted item; it
          * is made visible and its favorite icon is animated to the new state.
          */
         public final void onAnimationEnd(Animator animation) {
            View newFocusedView = this.ui.getFocusedChild();
            newFocusedView.setVisibility(0);
            ImageView image = (ImageView)newFocusedView.findViewById(R.id.fav_icon);
            boolean isUpdating = this.isBecomingFavorite;
            LauncherModule.LauncherUi.animateFavIcon((ImageView)image, isUpdating);
            // The overlay copy is dropped and the adapter hidden position is reset to -1 so the
            // row for the moved item draws again; touches are then restored by removing the
            // blocking listener.
            this.ui.mLauncherView.getOverlay().remove(this.child);
            this.ui.mAdapter.mHiddenPosition = -1;
            this.ui.mLauncherView.setOnTouchListener((View.OnTouchListener)null);
         }
      }

      /**
       * Inflated launcher layout; it is added to the root view under the launcher UI mode and is
       * made visible only when the reveal starts.
       */
      public final SwipeDismissFrameLayout mLauncherRootView;
      public final LauncherChildLayoutManager mChildLayoutManager;
      public final WearableRecyclerView mLauncherView;
      public final int mSplashColor;
      public final int mClipBackgroundColor;
      public final RecyclerView.OnScrollListener mScrollListener;
      /**
       * Read once from the configuration; it picks the layout manager and the entry animation
       * offsets.
       */
      public final boolean mIsScreenRound;
      public final LauncherAdapter mAdapter;
      public final RootView mRootView;
      public final LaunchTransition mLaunchTransition;
      /**
       * Center of the circular reveal and hide: the position of button 4 when the platform reports
       * it, else the middle of the right screen edge.
       */
      public final PointF mAnimationStartingLocation;
      public final LauncherModule launcherModule;
      /**
       * Set by initialize; show, hide, the scroll listener and the promote animations all call it,
       * so initialize must run first.
       */
      public LauncherController$UiCallbacks mCallbacks;
      /**
       * Set by initialize; gives the number of rows a promoted item moves in moveChildToPosition.
       */
      public LauncherController$AnimationCalculator mAnimationCalculator;
      public EntryAnimationPredrawListener mEntryAnimationPredrawListener;
      public Interpolator mFastOutSlowIn;

      /**
       * Builds the view tree and attaches it to the root view; callbacks are wired later by
       * initialize.
       */
      public LauncherUi(LauncherModule launcherModule, RootView rootView) {
         this.mScrollListener = new RecyclerView.OnScrollListener() {
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
               super.onScrollStateChanged(recyclerView, newState);
               // Only scroll state 2, which RecyclerView uses for settling after a fling or a
               // smooth scroll, reports true; idle and dragging report false.
               boolean isDown = newState == 2;
               LauncherUi.this.mCallbacks.onSmoothScrollStateChanged(isDown);
            }
         };
         this.launcherModule = launcherModule;
         this.mRootView = rootView;
         LayoutInflater layoutInflater = LayoutInflater.from(this.launcherModule.mActivity);
         SwipeDismissFrameLayout launcherRootView = (SwipeDismissFrameLayout)layoutInflater.inflate(R.layout.w2_launcher_layout, (ViewGroup)null);
         this.mLauncherRootView = launcherRootView;
         // Invisible (4) rather than gone, so the list is still laid out and the pre-draw listener
         // can run before the reveal.
         this.mLauncherRootView.setVisibility(4);
         View viewById = this.mLauncherRootView.findViewById(R.id.launcher_view);
         WearableRecyclerView wearableRecyclerView = (WearableRecyclerView)viewById;
         this.mLauncherView = wearableRecyclerView;
         // Snaps each scroll so one item rests at the center, which getFocusedChild depends on.
         new LinearSnapHelper().attachToRecyclerView(this.mLauncherView);
         WearableRecyclerView result = this.mLauncherView;
         result.mCenterEdgeItems = true;
         WearableRecyclerView launcherView;
         // The flag was set true just above, so only the first branch runs: centered padding is
         // applied now if children exist, otherwise it is deferred until they do.
         if(result.mCenterEdgeItems) {
            if(result.getChildCount() > 0) {
               result.setupCenteredPadding();
            } else {
               result.mCenterEdgeItemsWhenThereAreChildren = true;
            }
         } else {
            if(result.mOriginalPaddingTop != Integer.MIN_VALUE) {
               int left = result.getPaddingLeft();
               result.setPadding(left, result.mOriginalPaddingTop, result.getPaddingRight(), result.mOriginalPaddingBottom);
            }

            result.mCenterEdgeItemsWhenThereAreChildren = false;
         }

         launcherView = this.mLauncherView;
         JankRecordingOnScrollListener scrollListener = new JankRecordingOnScrollListener("HomeLauncherScrollJank");
         launcherView.addOnScrollListener(scrollListener);
         launcherView = this.mLauncherView;
         EntryAnimationPredrawListener predrawListener = new EntryAnimationPredrawListener(this);
         this.mEntryAnimationPredrawListener = predrawListener;
         launcherView.getViewTreeObserver().addOnPreDrawListener(this.mEntryAnimationPredrawListener);
         // No item animator, so notifyDataSetChanged applies changes at once, without default item
         // animations running alongside the entry and promote animations.
         this.mLauncherView.setItemAnimator((RecyclerView.ItemAnimator)null);
         this.mIsScreenRound = this.mLauncherRootView.getResources().getConfiguration().isScreenRound();
         // The linear_out_slow_in interpolator is loaded into mFastOutSlowIn and used for the
         // entry slide-in.
         int interpolatorResId = android.R.interpolator.linear_out_slow_in;
         Context activity = this.launcherModule.mActivity;
         this.mFastOutSlowIn = AnimationUtils.loadInterpolator(activity, interpolatorResId);
         Context activity1;
         // Round screens get the circular layout manager, others the linear one.
         if(this.mIsScreenRound) {
            activity1 = this.launcherModule.mActivity;
            CircularLauncherChildLayoutManager circularChildManger = new CircularLauncherChildLayoutManager(activity1);
            this.mChildLayoutManager = circularChildManger;
         } else {
            activity1 = this.launcherModule.mActivity;
            LinearLauncherChildLayoutManager childLayoutManager = new LinearLauncherChildLayoutManager(activity1);
            this.mChildLayoutManager = childLayoutManager;
         }

         this.mLauncherView.setLayoutManager(this.mChildLayoutManager);
         RootView root = this.mRootView;
         SwipeDismissFrameLayout rootLayout = this.mLauncherRootView;
         root.addUiModeView(rootLayout, UiMode.MODE_LAUNCHER, null, null);
         // Icons fall back to the package manager's default activity icon; the recents background
         // and the launcher icon height resource are passed along with it.
         IconStore iconStore = new IconStore(launcherModule.mActivity.getPackageManager().getDefaultActivityIcon(), launcherModule.mActivity.getDrawable(R.drawable.w2_launcher_recents_bg), launcherModule.mActivity.getResources().getDimensionPixelSize(R.dimen.launcher_icon_height));
         LauncherAdapter launcherAdapter = new LauncherAdapter(iconStore);
         this.mAdapter = launcherAdapter;
         this.mLauncherView.setAdapter(this.mAdapter);
         // Launch transition drawn from the list view; it is started by startLaunchTransition and
         // cancelled by hideLaunchTransition.
         this.mLaunchTransition = new LaunchTransition(this.mLauncherView, true);
         LaunchTransition launchTransition = this.mLaunchTransition;
         launchTransition.setProgressListener(null);
         Context activity2 = launcherModule.mActivity;
         int splashColor = R.color.w2_launcher_splash_color;
         this.mSplashColor = activity2.getColor(splashColor);
         this.mClipBackgroundColor = -1;
         Context activity3 = launcherModule.mActivity;
         int buttonId = 4;
         WearableButtons.ButtonInfo buttonInfo = WearableButtons.getButtonInfo(activity3, buttonId);
         if(buttonInfo == null) {
            // No button info: start the animation from the middle of the right edge
            Context context = launcherModule.mActivity;
            String name = "window";
            Object windowManagerObj = context.getSystemService(name);
            WindowManager windowManager = (WindowManager)windowManagerObj;
            Point screenSize = new Point();
            Display display = windowManager.getDefaultDisplay();
            display.getSize(screenSize);
            // Example: a 360 x 360 screen gives a reveal origin of (360, 180).
            PointF pointF = new PointF((float)screenSize.x, (float)(screenSize.y / 2));
            this.mAnimationStartingLocation = pointF;
         } else {
            this.mAnimationStartingLocation = new PointF((float)buttonInfo.x, (float)buttonInfo.y);
         }

         WearableRecyclerView launchWearable = this.mLauncherView;
         RecyclerView.OnScrollListener onScrollListener = this.mScrollListener;
         // Added after construction, so state changes report through mCallbacks, which stays null
         // until initialize runs.
         launchWearable.addOnScrollListener(onScrollListener);
      }

      /**
       * Shows the icon, then scales it 0 to 1 when visible is true; otherwise it scales 1 to 0 and
       * sets it gone (8) once the 500 ms shrink ends, so it no longer takes space.
       */
      static void animateFavIcon(final ImageView icon, boolean visible) {
         icon.setVisibility(0);
         if(visible) {
            icon.setScaleX(0.0F);
            icon.setScaleY(0.0F);
            ViewPropertyAnimator iconAnimation = icon.animate().scaleX(1.0F).scaleY(1.0F).setInterpolator(Animations.DEFAULT_INTERPOLATOR).setDuration(500L);
            iconAnimation.start();
         } else {
            icon.setScaleX(1.0F);
            icon.setScaleY(1.0F);
            ViewPropertyAnimator iconAnimation = icon.animate().scaleX(0.0F).scaleY(0.0F).setInterpolator(Animations.DEFAULT_INTERPOLATOR).setDuration(500L);
            Runnable endAction = new Runnable() {
               public final void run() {
                  icon.setVisibility(8);
               }
            };
            ViewPropertyAnimator iconAnimation1 = iconAnimation.withEndAction(endAction);
            iconAnimation1.start();
         }
      }

      /**
       * Returns the item the user is looking at: the child under the list center, or else the
       * child whose vertical center is nearest the list center.
       */
      final View getFocusedChild() {
         WearableRecyclerView wearableRecyclerView = this.mLauncherView;
         int width = this.mLauncherView.getWidth() / 2;
         int height = this.mLauncherView.getHeight() / 2;
         View child = wearableRecyclerView.findChildViewUnder((float)width, (float)height);
         if(child == null) {
            // Nothing under the center: take the child closest to the vertical center
            Preconditions.checkArgument(this.mLauncherView.getChildCount() > 0);
            child = null;

            int distanceFromCenter = Integer.MAX_VALUE;

            // Example: list height 400 gives center 200; a child at top 120 and height 100 is 30
            // away and wins over one at top 230 that is 80 away. Ties keep the higher index
            // because the comparison is strict and the loop runs downward.
            for(int i = this.mLauncherView.getChildCount() - 1; i >= 0; --i) {
               wearableRecyclerView = this.mLauncherView;
               View currentChild = wearableRecyclerView.getChildAt(i);
               int viewHeight = this.mLauncherView.getHeight();
               int centerY = viewHeight / 2;
               int childTop = currentChild.getTop();
               int childHalfHeight = currentChild.getHeight() / 2;
               int centerChildY = childTop + childHalfHeight;
               int dist = centerY - centerChildY;
               int absDist = Math.abs(dist);
               if(absDist < distanceFromCenter) {
                  child = currentChild;
                  distanceFromCenter = Math.abs(dist);
               }
            }
         }

         return child;
      }

      /**
       * Must run before any show, hide or scroll, since those paths call mCallbacks and
       * mAnimationCalculator.
       */
      public final void initialize(LauncherController$LauncherInfoProvider infoProvider, LauncherController$UiCallbacks callbacks, LauncherController$AnimationCalculator animationCalculator) {
         this.mAdapter.mLauncherInfoProvider = infoProvider;
         this.mAdapter.mUiCallbacks = callbacks;
         // A null callbacks or calculator throws NullPointerException here, though the adapter has
         // already taken both values.
         LauncherController$UiCallbacks checkedCallbacks = (LauncherController$UiCallbacks)Preconditions.<LauncherController$UiCallbacks>checkNotNull(callbacks);
         this.mCallbacks = checkedCallbacks;
         LauncherController$AnimationCalculator checkedCalculator = (LauncherController$AnimationCalculator)Preconditions.<LauncherController$AnimationCalculator>checkNotNull(animationCalculator);
         this.mAnimationCalculator = checkedCalculator;
      }

      /**
       * Starts a circular reveal from mAnimationStartingLocation; the root becomes visible only
       * when the animation starts, and a jank recording spans the reveal.
       */
      public final void show() {
         AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
            public final void onAnimationStart(Animator animator) {
               SwipeDismissFrameLayout rootView = LauncherUi.this.mLauncherRootView;
               rootView.setVisibility(0);
               Primes.primes.startJankRecorder("HomeLauncherRevealJank");
            }

            // A cancelled reveal reports onTransitionCancelled instead of onShown.
            public final void onAnimationCancel(Animator animator) {
               Primes.primes.stopJankRecorder("HomeLauncherRevealJank");
               LauncherController$UiCallbacks uiCallbacks = LauncherUi.this.mCallbacks;
               uiCallbacks.onTransitionCancelled();
            }

            public final void onAnimationEnd(Animator animator) {
               Primes.primes.stopJankRecorder("HomeLauncherRevealJank");
               LauncherController$UiCallbacks uiCallbacks = LauncherUi.this.mCallbacks;
               uiCallbacks.onShown();
            }
         };
         SwipeDismissFrameLayout launcherRootView = this.mLauncherRootView;
         WearableRecyclerView launcherView = this.mLauncherView;
         Animations.animateCircularReveal(launcherRootView, launcherView, this.mAnimationStartingLocation.x, this.mAnimationStartingLocation.y, animatorListener);
      }

      /**
       * Turns swipe-to-dismiss on or off; a dismiss listener that reports onLauncherDismissed is
       * installed only when dismissal is enabled.
       */
      public final void setDismissable(boolean userDismissable) {
         this.mLauncherRootView.mSwipeable = userDismissable;
         if(userDismissable) {
            this.mLauncherRootView.mDismissedListener = () -> this.mCallbacks.onLauncherDismissed();
         }
      }

      public final void reset() {
         this.mLauncherRootView.reset();
      }

      public final void hideLaunchTransition() {
         this.mLaunchTransition.drawable.cancelAndHide();
      }

      /**
       * Always reports exactly one outcome: onTransitionCancelled when the list view is not
       * visible (0), otherwise onHidden after an instant or animated hide, or
       * onTransitionCancelled when the animation is cancelled.
       */
      public final void hide(boolean animate) {
         if(this.mLauncherView.getVisibility() != 0) {
            LauncherController$UiCallbacks uiCallbacks = this.mCallbacks;
            uiCallbacks.onTransitionCancelled();
         } else if(!animate) {
            SwipeDismissFrameLayout rootView = this.mLauncherRootView;
            rootView.setVisibility(8);
            LauncherController$UiCallbacks uiCallbacks = this.mCallbacks;
            uiCallbacks.onHidden();
         } else {
            AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
               public final void onAnimationEnd(Animator animator) {
                  LauncherController$UiCallbacks uiCallbacks = LauncherUi.this.mCallbacks;
                  uiCallbacks.onHidden();
               }

               public final void onAnimationCancel(Animator animator) {
                  LauncherController$UiCallbacks uiCallbacks = LauncherUi.this.mCallbacks;
                  uiCallbacks.onTransitionCancelled();
               }
            };
            SwipeDismissFrameLayout launcherRootView = this.mLauncherRootView;
            WearableRecyclerView launcherView = this.mLauncherView;
            // Collapses toward the same point the reveal started from.
            Animations.animateCircularHide(launcherRootView, launcherView, this.mAnimationStartingLocation.x, this.mAnimationStartingLocation.y, animatorListener);
         }
      }

      /**
       * Must run on the main thread; checkOnMainThread enforces that before the full adapter
       * refresh.
       */
      public final void notifyItemMoved() {
         ThreadUtils.checkOnMainThread();
         this.mAdapter.notifyDataSetChanged();
      }

      public final void notifyItemsChanged() {
         this.mAdapter.notifyDataSetChanged();
      }

      /**
       * Moves the visible item tagged with withdata from fromPosition to toPosition, or only
       * animates its favorite icon when both are equal. withdata must be non-null; if no visible
       * child carries the tag, nothing happens.
       */
      public final void moveChildToPosition(int fromPosition, final int toPosition, Object withdata) {
         // Taken before anything moves; this throws if the list has no children.
         View focusedChild = this.getFocusedChild();
         int childCount = this.mLauncherView.getChildCount();

         for(int index = 0; index < childCount; ++index) {
            WearableRecyclerView recyclerView = this.mLauncherView;
            View itemView = recyclerView.getChildAt(index);
            Object tag = itemView.getTag(R.id.fav_tag_key);
            // Stops at the first match; later children are not checked.
            if(withdata.equals(tag)) {
               View viewForPromotion = itemView;
               if(itemView != null && this.mLauncherView.isAttachedToWindow()) {
                  // The tag is cleared so the same view is not matched again by another call
                  // during the move.
                  itemView.setTag(R.id.fav_tag_key, (Object)null);
                  if(fromPosition == toPosition) {
                     ImageView image = ((LauncherItemView)viewForPromotion).mFavIcon;
                     // The icon is shown when it is now hidden and hidden when it is now shown; no
                     // scroll is needed.
                     boolean isUpdating = image.getVisibility() != 0;
                     LauncherUi.animateFavIcon(image, isUpdating);
                     LauncherController$UiCallbacks uiCallbacks = this.launcherModule.mLauncherUi.mCallbacks;
                     uiCallbacks.onPromoteAnimationStart(toPosition);
                  } else {
                     // The adapter hides the row at fromPosition while a copy of the view travels
                     // in the overlay; PromoteAnimationListener resets this to -1 at the end.
                     this.mAdapter.mHiddenPosition = fromPosition;
                     int focusedPosition = WearableRecyclerView.getChildAdapterPosition(focusedChild);
                     LauncherController$AnimationCalculator animationCalculator = this.mAnimationCalculator;
                     // Rows from the calculator times item height; example: a delta of 2 rows with
                     // 100 px items gives dy 200.
                     int dy = animationCalculator.getItemAnimationDelta(toPosition, focusedPosition, fromPosition) * itemView.getHeight();
                     boolean animateChild = !focusedChild.equals(itemView);
                     // Moving toward a higher position counts as becoming a favorite, which picks
                     // the icon animation at the end.
                     boolean isBecomingFavorite = fromPosition < toPosition;
                     ViewOverlay overlay = this.mLauncherView.getOverlay();
                     boolean animateChild1 = animateChild;
                     // Adding a view that has a parent to a ViewGroupOverlay takes it out of that
                     // parent, so it can be drawn above the list while the list scrolls.
                     overlay.add(itemView);
                     final View promoteChild = itemView;
                     int promotePosition = toPosition;
                     boolean isBecomingFavorite1 = isBecomingFavorite;
                     ValueAnimator promoteAnimator = ValueAnimator.ofInt(new int[]{0, dy});
                     DecelerateInterpolator interpolator = new DecelerateInterpolator();
                     promoteAnimator.setInterpolator(interpolator);
                     // Scrolls by the change since the last frame, so the total scroll equals dy;
                     // example: values 0, 60, 150, 200 scroll by 60, 90 and 50.
                     ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
                        public int prevValue = 0;
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                           int animatedValue = ((Integer)valueAnimator.getAnimatedValue()).intValue();
                           int valueDiff = animatedValue - this.prevValue;
                           prevValue = animatedValue;
                           LauncherUi.this.mLauncherView.scrollBy(0, valueDiff);
                        }
                     };
                     promoteAnimator.addUpdateListener(updateListener);
                     LauncherModule.LauncherUi.PromoteAnimationListener promoteListener = new LauncherModule.LauncherUi.PromoteAnimationListener(this, animateChild1, promoteChild, promotePosition, isBecomingFavorite1);
                     promoteAnimator.addListener((Animator.AnimatorListener)promoteListener);
                     promoteAnimator.setDuration(500L);
                     promoteAnimator.start();
                  }

                  return;
               }

               return;
            }
         }

      }

      /**
       * Clicks the centered item as if tapped; always returns true so the key counts as handled.
       * Throws on an empty list.
       */
      public final boolean mimicFocusedItemLaunch() {
         WearableRecyclerView wearableRecyclerView = this.mLauncherView;
         View focusedChild = this.getFocusedChild();
         focusedChild.performClick();
         return true;
      }

      public final boolean smoothScrollToNextPosition() {
         View focusedChild = this.getFocusedChild();
         int currentPos = WearableRecyclerView.getChildAdapterPosition(focusedChild);
         // Example: with 10 items and position 9 focused nothing scrolls, yet true is still
         // returned so the key is consumed at the end of the list.
         if(currentPos < this.mAdapter.getItemCount() - 1) {
            WearableRecyclerView wearableRecyclerView = this.mLauncherView;
            int nextPos = currentPos + 1;
            wearableRecyclerView.smoothScrollToPosition(nextPos);
         }

         return true;
      }

      public final boolean smoothScrollToPreviousPosition() {
         View focusedChild = this.getFocusedChild();
         int currentPos = WearableRecyclerView.getChildAdapterPosition(focusedChild);
         // Position 0 has no previous item, so the scroll is skipped but true is still returned.
         if(currentPos > 0) {
            WearableRecyclerView wearableRecyclerView = this.mLauncherView;
            int previousPos = currentPos - 1;
            wearableRecyclerView.smoothScrollToPosition(previousPos);
         }

         return true;
      }

      /**
       * Vertical fling only; the result is RecyclerView's report of whether a fling actually
       * started.
       */
      public final boolean fling(int flingVelocity) {
         WearableRecyclerView wearableRecyclerView = this.mLauncherView;
         return wearableRecyclerView.fling(0, flingVelocity);
      }

      public final void stopScroll() {
         this.mLauncherView.stopScroll();
      }

      public final void showFavEdu() {
         this.mAdapter.setShowFavEdu(true);
      }

      public final void hideFavEdu() {
         this.mAdapter.setShowFavEdu(false);
      }

      /**
       * Arms the entry slide-in for the next frame; the scroll to position 1 only happens when the
       * list is in a window, and otherwise the pre-draw listener's first-reveal step positions it.
       */
      public final void prepareEntryAnimationOfItems() {
         if(this.mLauncherView.isAttachedToWindow()) {
            WearableRecyclerView wearableRecyclerView = this.mLauncherView;
            wearableRecyclerView.scrollToPosition(1);
         }

         this.mEntryAnimationPredrawListener.mShouldAnimateEntryOfItems = true;
         // Forces a redraw so the pre-draw listener runs and sees the armed flag.
         this.mLauncherView.invalidate();
      }

      /**
       * Ignored while a launch transition is already showing, so two launches cannot overlap;
       * mainThreadUiAction is handed to the transition.
       */
      public final void startLaunchTransition(int[] location, int width, int height, Runnable mainThreadUiAction) {
         if(this.mLaunchTransition != null && !this.mLaunchTransition.drawable.isShowing()) {
            this.mLaunchTransition.start(location, width, height, null, this.mSplashColor, this.mClipBackgroundColor, mainThreadUiAction);
         }

      }

      /**
       * Vertical scroll only; the rotary handler uses it for every rotary step.
       */
      public final void scrollBy(int scrollDistance) {
         this.mLauncherView.scrollBy(0, scrollDistance);
      }

      public final void performLongPressVibration() {
         this.mLauncherView.performHapticFeedback(0);
      }

      /**
       * Shows the toast_taking_bugreport string for the short duration (0).
       */
      public final void showInfo() {
         LauncherModule module = this.launcherModule;
         int stringId = R.string.toast_taking_bugreport;
         Toast.makeText(module.mActivity, stringId, 0).show();
      }
   }

   /**
    * Every argument except intent is null-checked and throws NullPointerException when null; the
    * controller and UI are built later by initialize.
    */
   public LauncherModule(Activity activity, HomeVisitsLogger homeVisitsLogger, CwEventLogger eventLogger, FeatureManager featureManager, FeatureFlags flags, Intent intent) {
      Activity checkedActivity = (Activity)Preconditions.checkNotNull(activity);
      this.mActivity = checkedActivity;
      HomeVisitsLogger checkedVisitsLogger = (HomeVisitsLogger)Preconditions.checkNotNull(homeVisitsLogger);
      this.mHomeVisitsLogger = checkedVisitsLogger;
      CwEventLogger checkedEventLogger = (CwEventLogger)Preconditions.checkNotNull(eventLogger);
      this.mCwEventLogger = checkedEventLogger;
      FeatureManager checkedFeatureManager = (FeatureManager)Preconditions.checkNotNull(featureManager);
      this.mFeatureManager = checkedFeatureManager;
      FeatureFlags checkedFlags = (FeatureFlags)Preconditions.checkNotNull(flags);
      this.mFeatureFlags = checkedFlags;
      PackageManager packageManager = this.mActivity.getPackageManager();
      Resources resources = activity.getResources();
      // Icons are loaded for the display's density so they match the screen.
      int imageDpi = resources.getDisplayMetrics().densityDpi;
      int imageDpi1 = imageDpi;
      XmlResourceParserProvider parser = new XmlResourceParserProvider(packageManager);
      ResourceIconProvider iconProvider = new ResourceIconProvider(packageManager, parser, imageDpi1);
      BitmapDrawableFactory iconFactory = (BitmapDrawableFactory)BitmapDrawableFactory.INSTANCE.get(this.mActivity);
      int iconHeightRes = R.dimen.launcher_icon_height;
      int iconSize = resources.getDimensionPixelSize(iconHeightRes);
      LauncherIconCache launcherIconCache = new LauncherIconCache(iconFactory, iconProvider, iconSize);
      this.mLauncherIconCache = launcherIconCache;
      Context applicationContext = activity.getApplicationContext();
      // The info manager starts with an empty list; items are loaded later by the fetcher.
      ImmutableList unmodifiableList = ImmutableList.of();
      HomeVisitsLogger homeVisitsLogger1 = this.mHomeVisitsLogger;
      LauncherIconCache iconCache = this.mLauncherIconCache;
      LocalBroadcastManager activityBroadcastManager = LocalBroadcastManager.getInstance(activity);
      LauncherInfoManager launcherInfoManager = new LauncherInfoManager(unmodifiableList, homeVisitsLogger1, intent, iconCache, activityBroadcastManager, activity.getPackageManager());
      this.mLauncherInfoManager = launcherInfoManager;
      LauncherInfoManager launcherInfoManager1 = this.mLauncherInfoManager;
      LauncherHistory launcherHistory = new LauncherHistory(applicationContext, launcherInfoManager1);
      this.mLauncherHistory = launcherHistory;
      // Rotary input path: scrolls the list by each rotary step and, when the feature flag allows,
      // turns fast rotation into a fling.
      ScrollHandler scrollHandler = new ScrollHandler() {
         public final boolean handleScrollEvent$514KOOBECHP6UQB45TR6IPBN5T6MUT39DTN4ATJ5DPQ3MAAQ0(MotionEvent event) {
            boolean shouldFling = false;
            // Reads the handler through the controller, so rotary events before initialize or
            // after destroy throw.
            LauncherRotaryScrollHandler rsbHandler = LauncherModule.this.mLauncherController.mRsbHandler;
            if(rsbHandler.mFlags.isRsbLauncherFlingEnabled()) {
               // While a smooth scroll runs with the fling guard on, the event is refused and left
               // unconsumed.
               if(rsbHandler.mIsSmoothScrolling && rsbHandler.mIsFlingGuardEnabled) {
                  return false;
               }

               // A new rotary step stops any smooth scroll so the two do not fight.
               if(rsbHandler.mIsSmoothScrolling) {
                  rsbHandler.mUi.stopScroll();
                  rsbHandler.mIsSmoothScrolling = false;
               }

               if(rsbHandler.mIsFlingGuardEnabled) {
                  rsbHandler.mHandler.removeCallbacks(rsbHandler.mFlingGuardRunnable);
               }

               int scrollDistance = Math.round(rsbHandler.mRotaryInputReader.getScrollDistance(event));
               // The first step of a rotary session starts a virtual position at 1000 and seeds
               // the velocity tracker with a down event there, since rotary events carry no touch
               // coordinates.
               if(!rsbHandler.mInRotaryMode) {
                  // Start tracking velocity from a fresh virtual position
                  rsbHandler.mInRotaryMode = true;
                  rsbHandler.mIsExpectingFling = false;
                  rsbHandler.mCurrentPosition = 1000;
                  rsbHandler.mLastVelocity = 0.0F;
                  RotaryVelocityTrackerInterceptor tracker = rsbHandler.mRotaryVelocityTracker;
                  Point startPoint = new Point(0, rsbHandler.mCurrentPosition);
                  if(tracker.mVelocityTracker == null) {
                     tracker.mVelocityTracker = VelocityTracker.obtain();
                  } else {
                     tracker.mVelocityTracker.clear();
                  }

                  MotionEvent downEvent = MotionEvent.obtain(event);
                  downEvent.setAction(0);
                  downEvent.setLocation((float)startPoint.x, (float)startPoint.y);
                  tracker.mVelocityTracker.addMovement(downEvent);
                  downEvent.recycle();
               }

               rsbHandler.mUi.scrollBy(scrollDistance);
               // The virtual position advances by each step, so the tracker sees steady y motion
               // it can turn into velocity.
               rsbHandler.mCurrentPosition = scrollDistance + rsbHandler.mCurrentPosition;
               RotaryVelocityTrackerInterceptor velocityTracker = rsbHandler.mRotaryVelocityTracker;
               Point point = new Point(0, rsbHandler.mCurrentPosition);
               if(velocityTracker.mVelocityTracker != null && (point.x >= 0 || point.y >= 0)) {
                  MotionEvent moveEvent = MotionEvent.obtain(event);
                  moveEvent.setAction(2);
                  moveEvent.setLocation((float)point.x, (float)point.y);
                  velocityTracker.mVelocityTracker.addMovement(moveEvent);
                  // Velocity is computed in units per second (1000 ms).
                  velocityTracker.mVelocityTracker.computeCurrentVelocity(1000);
                  moveEvent.recycle();
               }

               float velocity = velocityTracker.mVelocityTracker != null ? velocityTracker.mVelocityTracker.getYVelocity() : 0.0F;
               // Each new step cancels the pending end-of-scroll; it is posted again below unless
               // a fling is due or expected.
               rsbHandler.mHandler.removeCallbacks(rsbHandler.mEndRsbScrollRunnable);
               float clampedVelocity = MathUtil.clamp(velocity, -rsbHandler.mMaxFlingVelocity, rsbHandler.mMaxFlingVelocity);
               // Below 2000 per second the input is plain scrolling; above it a fling is chosen or
               // deferred.
               if(Math.abs(clampedVelocity) > 2000.0F) {
                  rsbHandler.mHandler.removeCallbacks(rsbHandler.mFlingTriggerRunnable);
                  if(rsbHandler.mLastVelocity != 0.0F && Math.abs(clampedVelocity) < Math.abs(rsbHandler.mLastVelocity)) {
                     // The rotation is slowing down: fling right away
                     shouldFling = true;
                  } else {
                     // Example: velocities of 3000 then 5000 store 5000 and defer; a next velocity
                     // of 4000 is lower, so the fling fires at once.
                     rsbHandler.mLastVelocity = clampedVelocity;
                     // Above 8000 per second the fling fires at once; in between it is deferred 20
                     // ms so a faster step can replace it.
                     if(Math.abs(clampedVelocity) > 8000.0F) {
                        shouldFling = true;
                     } else {
                        rsbHandler.mHandler.postDelayed(rsbHandler.mFlingTriggerRunnable, 20L);
                        rsbHandler.mIsExpectingFling = true;
                     }
                  }
               }

               if(shouldFling) {
                  rsbHandler.rsbFling();
               } else if(!rsbHandler.mIsExpectingFling) {
                  // With no fling due or expected, the session ends 300 ms after the last step.
                  rsbHandler.mHandler.postDelayed(rsbHandler.mEndRsbScrollRunnable, 300L);
               }

               return true;
            } else {
               // With fling off, each step just scrolls and pushes the end-of-scroll timer 300 ms
               // out.
               int scrollDistance = Math.round(rsbHandler.mRotaryInputReader.getScrollDistance(event));
               rsbHandler.mUi.scrollBy(scrollDistance);
               rsbHandler.mHandler.removeCallbacks(rsbHandler.mEndRsbScrollRunnable);
               rsbHandler.mHandler.postDelayed(rsbHandler.mEndRsbScrollRunnable, 300L);
               return true;
            }
         }
      };
      this.mScrollHandler = scrollHandler;
      Context context1 = this.mActivity.getApplicationContext();
      // The platform's scaled maximum fling velocity bounds the rotary fling through the clamp
      // above.
      int maxScrollFlingVelocity = ViewConfiguration.get(context1).getScaledMaximumFlingVelocity();
      LauncherRotaryScrollHandler rotaryScrollHandler = new LauncherRotaryScrollHandler(this.mFeatureFlags, new DefaultMinimalHandler(new Handler()), (RotaryInputReader)RotaryInputReader.INSTANCE.get(this.mActivity), new RotaryVelocityTrackerInterceptor(), maxScrollFlingVelocity);
      this.mRsbHandler = rotaryScrollHandler;
   }

   /**
    * Builds the controller and UI and wires them; must run once before input arrives, and the
    * steps below depend on their order.
    */
   public final void initialize(ModuleBus uiBus, RootView rootView) {
      Preconditions.checkNotNull(uiBus);
      // Registers this module for the @Subscribe methods below.
      uiBus.register(this);
      IExecutors executors = (IExecutors)Executors.INSTANCE.get(this.mActivity);
      Handler uiHandler = new Handler(this.mActivity.getMainLooper());
      // Items load on the user executor; results come back through a handler on the main looper.
      LauncherItemFetcher itemFetcher = new LauncherItemFetcher(this.mActivity, uiHandler, executors.getUserExecutor(), this.mHomeVisitsLogger, this.mFeatureManager, this.mLauncherHistory, this.mLauncherInfoManager, this.mLauncherIconCache);
      ItemLauncher itemLauncher = new ItemLauncher(this.mActivity, this.mActivity.getPackageManager(), LocalBroadcastManager.getInstance(this.mActivity), this.mHomeVisitsLogger);
      LauncherHistory launcherHistory = this.mLauncherHistory;
      LauncherInfoManager infoManager = this.mLauncherInfoManager;
      LauncherRotaryScrollHandler rsbHandler = this.mRsbHandler;
      FeatureFlags launcherFlags = this.mFeatureFlags;
      HomeVisitsLogger homeVisitsLogger = this.mHomeVisitsLogger;
      CwEventLogger eventLogger = this.mCwEventLogger;
      // The launcher order is stored under "launcherorder" in "launcherprefs" and the education
      // flag under "favedudismissed" in "favprefs"; the rotary handler built in the constructor is
      // shared with the controller.
      this.mLauncherController = new LauncherController(uiBus, itemFetcher, itemLauncher, launcherHistory, infoManager, this.mFeatureManager, PreferenceStore$SharedPreferencesStoreFactory.getStringSharedPreferenceStore(CwPrefs.wrap(this.mActivity, "launcherprefs"), "launcherorder"), PreferenceStore$SharedPreferencesStoreFactory.getBooleanSharedPreferenceStore(CwPrefs.wrap(this.mActivity, "favprefs"), "favedudismissed"), launcherFlags, new DefaultMinimalHandler(new Handler()), homeVisitsLogger, eventLogger, rsbHandler);
      // Built after the controller but before it is used, since its constructor needs the activity
      // and root view.
      this.mLauncherUi = new LauncherUi(this, rootView);
      LauncherController launcherController = this.mLauncherController;
      LauncherController$Ui launcherUi = this.mLauncherUi;
      Preconditions.checkNotNull(launcherUi);
      // The controller needs its UI set before the UI initialize call below and before the rotary
      // handler reads it.
      launcherController.mUi = launcherUi;
      LauncherController$MyCallbacks callbacks = new LauncherController$MyCallbacks(launcherController);
      LauncherController$LauncherAnimationCalculator calculator = new LauncherController$LauncherAnimationCalculator(launcherController);
      // Hands the UI the controller's data set, callbacks and animation calculator; after this,
      // show and hide can report back.
      launcherController.mUi.initialize(launcherController.mLauncherDataSet, callbacks, calculator);
      launcherController.mLauncherHistory.mCallback = launcherController.mLauncherHistoryCallback;
      // The true argument marks this as the first load; package changes reload with false.
      launcherController.mLauncherItemFetcher.load(launcherController.mLoaderCallback, true);
      boolean dismissOnSwipe = launcherController.mFlags.isLauncherDismissOnSwipeEnabled();
      launcherController.mUi.setDismissable(dismissOnSwipe);
      launcherController.mRsbHandler.mUi = (LauncherController$Ui)Preconditions.checkNotNull(launcherController.mUi);
   }

   /**
    * Unregisters receivers and listeners and drops the controller; any later input or bus event
    * reaches a null controller, so this must be the last call.
    */
   public final void destroy() {
      LauncherController launcherController = this.mLauncherController;
      launcherController.mUi = null;
      LauncherInfoManager infoManager = launcherController.mLauncherInfoManager;
      // The info manager receiver is unregistered only when present and then cleared, so that part
      // is not repeated.
      if(infoManager.mReceiver != null) {
         infoManager.mBroadcastManager.unregisterReceiver(infoManager.mReceiver);
         infoManager.mReceiver = null;
      }

      LauncherHistory launcherHistory = launcherController.mLauncherHistory;
      LocalBroadcastManager.getInstance(launcherHistory.mContext).unregisterReceiver(launcherHistory.mReceiver);
      launcherHistory.mCallback = null;
      launcherController.mFeatureManager.listeners.remove(launcherController.mFeatureChangeListener);
      // Resets the fetcher's first-load flag so a later load counts as first again.
      launcherController.mLauncherItemFetcher.mInitLoadComplete = false;
      this.mLauncherController = null;
   }

   /**
    * The launcher registers no gestures.
    */
   public final void registerGestureRecognizers(GestureRegistry gestureRegistry) {
   }

   /**
    * Ambient type 0 closes an open launcher without animation; other types are ignored.
    */
   @Subscribe
   public final void onAmbientEvent(AmbientEvent event) {
      LauncherController controller = this.mLauncherController;
      switch(event.type) {
      case 0:
         if(controller.mIsLauncherOpen) {
            controller.closeLauncher(false);
         }

         return;
      default:
         return;
      }
   }

   /**
    * Screen off closes an open launcher without animation.
    */
   @Subscribe
   public final void onScreenOffEvent(ScreenOffEvent event) {
      if(this.mLauncherController.mIsLauncherOpen) {
         this.mLauncherController.closeLauncher(false);
      }

   }

   /**
    * Package adds, changes, removals and permission-store updates drop every cached icon and
    * reload the list, so changed apps get fresh icons and entries; other actions are ignored.
    */
   @Subscribe
   public final void onPackageChangedEvent(PackageChangedEvent event) {
      LauncherController controller = this.mLauncherController;
      switch(event.mAction) {
      case "android.intent.action.PACKAGE_ADDED":
      case "android.intent.action.PACKAGE_CHANGED":
      case "android.intent.action.PACKAGE_REMOVED":
      case "com.google.android.clockwork.packagemanager.ACTION_PERMS_STORE_UPDATED":
         LauncherIconCache iconCache = controller.mLauncherInfoManager.mLauncherIconCache;
         iconCache.mCache.clear();
         controller.mLauncherItemFetcher.load(controller.mLoaderCallback, false);
         return;
      default:
      }
   }

   /**
    * Stores focus for the main-button guard, which refuses to open the launcher while home lacks
    * focus.
    */
   @Subscribe
   public final void onHomeActivityFocusChanged(HomeActivityFocusEvent event) {
      LauncherController controller = this.mLauncherController;
      boolean hasFocus = event.mHasFocus;
      controller.mHasFocus = hasFocus;
   }

   /**
    * Reacts by enum ordinal, so reordering HomeActivityLifecycleEvent changes which event hides
    * the launch transition; only ordinal 2 does so here.
    */
   @Subscribe
   public final void onHomeActivityLifecycle(HomeActivityLifecycleEvent event) {
      LauncherController controller = this.mLauncherController;
      switch(event.ordinal()) {
      case 2:
         LauncherController$Ui ui = controller.mUi;
         ui.hideLaunchTransition();
         return;
      default:
      }
   }

   /**
    * The key handler is registered for dispatch types 0 and 3, and the rotary scroll handler for
    * scroll type 3.
    */
   public final void registerHandlers(Registrar dispatchRegistrar, Registrar scrollRegistrar) {
      KeyEventHandler keyEventHandler = this.mKeyEventHandler;
      dispatchRegistrar.registerHandler(0, keyEventHandler);
      KeyEventHandler keyEventHandler1 = this.mKeyEventHandler;
      dispatchRegistrar.registerHandler(3, keyEventHandler1);
      ScrollHandler scrollHandler = this.mScrollHandler;
      scrollRegistrar.registerHandler(3, scrollHandler);
   }

   /**
    * Writes the controller's stored order, education flag, open state and times, then every unique
    * launcher entry; dumpProto is not used, and each increaseIndent is matched by a
    * decreaseIndent.
    */
   public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean dumpProto) {
      LauncherController controller = this.mLauncherController;
      indentingPrintWriter.println("LauncherController");
      indentingPrintWriter.increaseIndent();
      indentingPrintWriter.printPairLn("mLauncherPreferences", controller.mLauncherPreferences.getStoredValue());
      indentingPrintWriter.printPairLn("mFavEduDismissed", controller.mFavEduDismissed.getStoredValue());
      indentingPrintWriter.printPairLn("mOpenLauncherTime", controller.mOpenLauncherTime);
      indentingPrintWriter.printPairLn("mIsLauncherOpen", controller.mIsLauncherOpen);
      indentingPrintWriter.printPairLn("mTransitionInProgress", controller.mTransitionInProgress);
      indentingPrintWriter.printPairLn("displayedRecentCount", controller.mLauncherDataSet.getDisplayedRecentCount());
      indentingPrintWriter.print("\n");
      indentingPrintWriter.println("mAllLauncherInfos:");
      indentingPrintWriter.increaseIndent();

      for(int i = 0; i < controller.mLauncherDataSet.getUniqueItemCount(); ++i) {
         indentingPrintWriter.println(controller.mLauncherDataSet.getLauncherInfo(i));
      }

      indentingPrintWriter.decreaseIndent();
      indentingPrintWriter.decreaseIndent();
   }
}
