/*
 * Owns the overlay window that shows one stream item as a heads-up notification. The constructor
 * picks one of two modes from a feature flag: interactive mode builds a
 * HeadsUpNotificationController with a card controller and swipe handler, while non-interactive
 * mode animates the layout with a ViewPropertyAnimator. showIcon may be called once; it builds the
 * card in interactive mode, adds the root view to the WindowManager and starts the appear
 * animation. onHide tears down by cancelling animations, detaching the view and reporting the item
 * id to listeners.
 */
package com.google.android.clockwork.home.hun;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;

import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.module.stream.cards.CardFactories;
import com.google.android.clockwork.home.module.stream.cards.CardFactory;
import com.google.android.clockwork.home.module.stream.cards.StreamCard;
import com.google.android.clockwork.home.module.stream.cards.SwipeHandler;
import com.google.android.clockwork.home.module.stream.cards.SwipeHandler$Swipable;
import com.google.android.clockwork.home.module.stream.icons.HunIconController;
import com.google.android.clockwork.home.module.stream.icons.StreamCardIconController;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressorImpl;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.wearable.app.R;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Internal class used to manage the HUN window. 
 */
public final class HeadsUpNotificationWindow
    implements SwipeHandler$Swipable, HeadsUpNotificationController.HeadsUpNotificationControllerListener {
  public final Context context;
  public final HomeVisitsLogger homeVisitsLogger;
  /**
   * Guards showIcon against a second call; it is set before the window is added, so a failed
   * attempt cannot be retried.
   */
  private boolean started = false;
  private final StreamItem streamItem;
  /**
   * Chooses the mode: controller is non-null only when true, animator only when false.
   */
  public final boolean interactiveHunEnabled;
  public final WindowManager windowManager;
  public final View rootView;
  public final HeadsUpNotificationLayout view;
  private final HunIconController iconController;
  public final HeadsUpNotificationController controller;
  public final ViewPropertyAnimator animator;
  public boolean appearing = false;
  public boolean ending = false;
  public boolean detachOnAttach = false;
  /**
   * Distance the non-interactive view starts below its resting place; 0 in interactive mode.
   */
  public final int fabHeight;

  /**
   * Raw list whose entries onHide casts to HeadsUpNotification$HeadsUpNotificationListener, so any
   * other type added here fails there.
   */
  public final List listeners = new ArrayList<>();

  /**
   * Reached from the controller once the card hides (this window registers itself in the
   * constructor) and after a swipe-away animation finishes.
   */
  public final void onHide() {
    // Null checks are needed because each mode leaves one of these two fields null.
    if ( this.animator != null )
    {
      this.animator.cancel();
    }
    if ( this.controller != null )
    {
      this.controller.cancelAnimators();
    }
    // WindowManager.removeView rejects a view that is not attached, so detaching happens only when
    // attached; listeners are still notified either way.
    if ( this.rootView.isAttachedToWindow() )
    {
      ((WindowManager)this.context.getSystemService("window")).removeView(rootView);
    }
    for ( HeadsUpNotification$HeadsUpNotificationListener hunl : (List<HeadsUpNotification$HeadsUpNotificationListener>) listeners )
    {
      hunl.onRemoved(streamItem.id);
    }
  }

  private final Animator.AnimatorListener animatorListener;
  public final View.OnTouchListener viewTouchListener;

  @SuppressLint("InflateParams")
  HeadsUpNotificationWindow(Context context, StreamItem streamItem, HomeVisitsLogger homeVisitsLogger) {    
    // Both listeners capture this before the other fields are assigned; animatorListener is
    // attached only in non-interactive mode and the touch listener only in showIcon's
    // non-interactive branch.
    animatorListener =  new HeadsUpNotification$1(this);
    viewTouchListener = new HeadsUpNotification$2(this);
    this.context = context;
    this.streamItem = streamItem;
    this.homeVisitsLogger = homeVisitsLogger;

    final boolean interactiveHunEnabled = FeatureFlags.INSTANCE.get(context).isHunInteractiveEnabled();
    this.interactiveHunEnabled = interactiveHunEnabled;

    this.context.setTheme(R.style.HomeTheme_Modal_Home);
    ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this.context, R.style.HomeTheme);
    // The cloned inflater applies HomeTheme to every view inflated below.
    LayoutInflater layoutInflater = ((LayoutInflater)this.context.getSystemService("layout_inflater")).cloneInContext(contextThemeWrapper);

    if (interactiveHunEnabled) {
      // Inflated without a parent because the root becomes its own window; its layout params are
      // supplied at addView.
      this.rootView = layoutInflater.inflate(R.layout.w2_heads_up_notification_layout, null);
    } else {
      this.rootView = layoutInflater.inflate(R.layout.w2_heads_up_notification_non_interactive_layout, null);
    }
    this.view = (HeadsUpNotificationLayout)this.rootView.findViewById(R.id.hun);
    final ViewStub viewStub = (ViewStub)this.view.findViewById(R.id.icons_stub);


    this.iconController = new HunIconController(this.context, viewStub);
    this.iconController.interactiveHunEnabled = this.interactiveHunEnabled;
    this.windowManager = (WindowManager)this.context.getSystemService("window");
    if ( this.interactiveHunEnabled )
    {
      // The card controller receives the icon's peek height so the card can line up with the
      // peeking icon.
      HeadsUpNotificationCardController controller = new HeadsUpNotificationCardController(streamItem, (ViewGroup)this.view.findViewById(R.id.card_wrapper), this.iconController.getPeekHeight());
      ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
      this.controller = new HeadsUpNotificationController(this.rootView, this.view, controller, this.iconController, new SwipeHandler( this, viewConfiguration.getScaledTouchSlop(), viewConfiguration.getScaledMinimumFlingVelocity() ), homeVisitsLogger);
      // Touch exploration being on switches the controller into accessibility mode.
      this.controller.a11yMode = ((AccessibilityManager)this.context.getSystemService("accessibility")).isTouchExplorationEnabled();
      this.controller.listeners.add(this);
      ((ViewGroup.MarginLayoutParams)viewStub.getLayoutParams()).setMargins(0, 0, 0, 0);
      this.animator = null;
      this.fabHeight = 0;
      // Tags the root view with the stream item id.
      this.rootView.setTag(this.streamItem.id);
    }
    else
    {
      // The non-interactive view starts this far below its resting place and slides up during the
      // appear animation.
      this.fabHeight = this.iconController.getPeekHeight();
      this.animator = this.view.animate();
      this.animator.setListener( this.animatorListener );
      this.controller = null;
    }
  }


  final boolean showIcon(ActivityStarter activityStarter)
  {
    if ( this.started ) {
      throw new IllegalStateException("Can't call start twice");
    }
    this.started = true;
    // Overlay window that never takes focus; the not-touch-modal flag lets touches outside it
    // reach windows behind, and the watch-outside flag reports them to this window.
    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    layoutParams.setTitle("HUN");
    if ( this.interactiveHunEnabled )
    {
      HeadsUpNotificationController controller = this.controller;
      StreamItem streamItem = this.streamItem;
      View rootView = this.rootView;
      LaunchTransition launchTransition = new LaunchTransition(rootView);

      // The icon is bound first, with no previous item.
      controller.iconController.onStreamItemChanged( null, streamItem );

      HeadsUpNotificationCardController cardController = controller.cardController;
      int widthPixels = controller.view.getResources().getDisplayMetrics().widthPixels;
      HomeVisitsLogger homeVisitsLogger = controller.homeVisitsLogger;

      // Used for a single factory lookup and destroyed once the card is built.
      CardFactories cardFactories = new CardFactories(null, true);
      CardFactory cardFactory = cardFactories.getCardFactory(cardFactories.getViewType(cardController.streamItem));

      // An item with no matching factory throws before the window is added, leaving started
      // already true.
      if ( cardFactory == null )
      {
        String string = String.valueOf(cardController.streamItem);
        // 21 is the length of the literal prefix, used as the builder's initial capacity.
        throw new IllegalStateException(new StringBuilder(21 + String.valueOf(string).length()).append("No factories for HUN ").append(string).toString());
      }
      cardController.windowWidth = widthPixels;
      Context context = cardController.parent.getContext();
      cardController.card = cardFactory.buildCard(context, cardController.parent, SwipeThresholdSuppressorImpl.getInstance(context), new HeadsUpNotificationDismisser(context), launchTransition, activityStarter, homeVisitsLogger);
      cardController.card.colorProvider = new HeadsUpNotificationCardController$1(context, context);
      cardController.card.setStreamItem(cardController.streamItem);
      // The card content is laid out fully expanded; visible expansion is driven through
      // setExpandProgress instead.
      cardController.card.setExpansion(1.0f, 1.0f, 0.0f, false, false);
      StreamCard streamCard = cardController.card;
      View iconView = ((StreamCardIconController)streamCard.iconController).icon;
      ViewGroup iconContainer = (ViewGroup)iconView;
      ViewGroup.MarginLayoutParams iconLp = (ViewGroup.MarginLayoutParams)iconContainer.getLayoutParams();
      // The card's own icon is hidden, so its bottom margin becomes the contents' top padding to
      // keep the text at the same height.
      streamCard.contents.setPadding(streamCard.container.getPaddingLeft(), iconLp.bottomMargin, streamCard.container.getPaddingRight(), streamCard.container.getPaddingBottom());
      iconContainer.setVisibility(View.GONE);
      streamCard.progressView.setVisibility(View.GONE);
      streamCard.indeterminateProgressLooper.stop();
      // The flag only takes effect through the visibility update that follows.
      streamCard.suppressInlineAction = true;
      streamCard.updateInlineActionVisibility();
      cardController.card.contents.setLongClickable(false);
      // The background view copies the card container's elevation and background so the circular
      // reveal looks like the card itself.
      cardController.cardBackground.setElevation(cardController.card.container.getElevation());
      cardController.cardBackground.setBackground(cardController.card.container.getBackground());
      cardController.parent.addView(cardController.card.container);

      // The card starts fully collapsed; the show animator raises this.
      cardController.setExpandProgress(0.0f);
      StreamCard streamCard2 = cardController.card;
      StreamCard.LaunchIntentWrapper launchIntentWrapper = new StreamCard.LaunchIntentWrapper(cardController, context);
      PendingIntent launchPI = streamCard2.getActivityLaunchIntent();
      HeadsUpNotificationCardController wrapperController = launchIntentWrapper.controller;
      Context mContext = launchIntentWrapper.context;
      StreamItemIdAndRevision id = wrapperController.streamItem.id;
      PendingIntent pendingIntent = launchPI;
      // The card's launch goes through a helper activity that receives the item id and the card's
      // own PendingIntent as extras.
      Intent intent = new Intent().setClassName(mContext, "com.google.android.clockwork.home.hun.HeadsUpNotificationLauncherHelperActivity");
      intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      intent.putExtra("extra_stream_item_id", id);
      intent.putExtra("extra_launch_intent", pendingIntent);
      // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier matching PendingIntent, and
      // FLAG_ONE_SHOT lets this one fire only once.
      streamCard2.wrappingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT);
      cardFactories.destroy();

      // The insets listener interface is hidden, so it is registered through reflection.
      Class<?> ovctilClass;
      Method addOlicilMethod; 
      ClassLoader classLoader = controller.getClass().getClassLoader();
      try {
        // When the hidden interface is absent, registration is skipped and the window works
        // without the insets listener.
        ovctilClass = Class.forName("android.view.ViewTreeObserver$OnComputeInternalInsetsListener");
      } catch (ClassNotFoundException e) {
        ovctilClass = null;
      }
      if ( ovctilClass != null )
      {
        // Every call on the proxy is forwarded to the handler bound to this controller.
        Object proxy = Proxy.newProxyInstance(classLoader, new Class[]{ovctilClass}, new InternalInsetsInvocationHandler(controller));
        try {
          // Looked up on the observer's runtime class; reflective failures are swallowed, leaving
          // the listener unregistered.
          addOlicilMethod = controller.view.getViewTreeObserver().getClass().getMethod("addOnComputeInternalInsetsListener", ovctilClass);
          addOlicilMethod.invoke(controller.view.getViewTreeObserver(), proxy);
        } catch (ReflectiveOperationException e) {}        
      }
      // -1 is MATCH_PARENT, so the interactive window fills the screen height instead of wrapping
      // its content.
      layoutParams.height = -1;
    }
    else
    {
      this.iconController.onStreamItemChanged(null, this.streamItem);
      // Starts offset and transparent; runIconAppearAnimator brings it to translation 0 and alpha
      // 1.
      this.view.setTranslationY(this.fabHeight);
      this.view.setOnTouchListener(this.viewTouchListener);
      this.view.setAlpha(0.0f);
    }
    try {
      // A stale window token makes addView throw; this is logged and counted, and the method
      // returns false.
      this.windowManager.addView(this.rootView, layoutParams);
      // The 500 ms duration is used only by the non-interactive path.
      this.runIconAppearAnimator(500L);
      return true;
    } catch (WindowManager.BadTokenException e) {
      String string = String.valueOf(e.getMessage());
      Log.e("HUN", string.length() != 0 ? "Failed to add HUN Icon to Window: ".concat(string) : new String("Failed to add HUN Icon to Window: "));
      this.homeVisitsLogger.incrementCounter(Counter.WEAR_HOME_HUN_WINDOW_TOKEN_EXCEPTION);
      return false;
    }
  }
  final void runIconAppearAnimator(long duration)
  {
    if ( this.interactiveHunEnabled )
    {
      // Other running animators are cancelled so they cannot fight the icon show animation.
      this.controller.cancelAnimators();
      this.controller.showIconAnimator.start();
      this.controller.homeVisitsLogger.incrementCounter(Counter.WEAR_HOME_HUN_SHOWN);
      return;
    }
    // Any running animation is cancelled first, and the start delay is reset to 0 so an earlier
    // delay does not carry over.
    this.animator.cancel();
    this.appearing = true;
    this.animator.setDuration(duration).alpha(1.0f).setStartDelay(0L).translationY(0.0f);
    this.animator.start();
  }

  @Override
  public final View getView()
  {
    return this.view;
  }

  @Override
  public final boolean canSwipe()
  {
    HeadsUpNotificationController controller = this.controller;
    // Requires interactive mode; swipes are allowed only once the card is expanded and the card
    // itself permits them.
    return controller.cardExpanded && controller.cardController.card.canSwipe();
  }

  @Override
  public final boolean shouldSuppressSwipeThreshold()
  {
    return false;
  }

  @Override
  public final void onSwipedAway()
  {
    // Only counts the dismissal; teardown waits for the swipe animation to finish.
    this.homeVisitsLogger.incrementCounter(Counter.WEAR_HOME_HUN_EXPANDED_SWIPE_DISMISSED);
  }

  @Override
  public final void onSwipedAwayAnimationComplete()
  {
    HeadsUpNotificationCardController cardController = this.controller.cardController;
    // The card is told it was swiped away before the window is torn down.
    cardController.card.onSwipedAway();
    this.onHide();
  }

  public final boolean isExpanded()
  {
    // The short-circuit keeps the null controller of non-interactive mode from being read.
    return this.interactiveHunEnabled && this.controller.cardExpanded;
  }
}
